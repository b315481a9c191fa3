/*
 * A square group, one screen width on each side, that ignores input and owns an 8×8 grid of
 * BackgroundDot2, animating the whole set. setUpChaosDots must run first to create the dots, and
 * setUpOrderedDots then sends each dot to its grid walk. The spin methods rotate the group about
 * its centre, and shrinkAway swells it, collapses it and removes it.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackStoryActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import java.util.Random;

public class DotBackground2 extends Group {

    /**
     * Indexed [i][j], with i as the column (x) and j as the row (y); null until setUpChaosDots
     * runs.
     */
    private BackgroundDot2[][] backgroundDots2;

    private float dotSize;

    private RepeatAction spinningAction;

    private float spiralSpeed;

    public DotBackground2() {


        setWidth(Gdx.graphics.getWidth());
        setHeight(Gdx.graphics.getWidth());
        // Centring at (W/2, W/2) puts the lower-left corner at the origin.
        setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getWidth()/2, Align.center);
        setTouchable(Touchable.disabled);

        random = new Random();
        spiralSpeed = -0.5f;

    }


    private Random random;

    public void setUpChaosDots() {
        backgroundDots2 = new BackgroundDot2[8][8];
        // Uses integer division: on a 1080-pixel-wide screen, 1080/8 = 135 and 135/3 = 45, so each
        // dot is 45 pixels.
        dotSize = Gdx.graphics.getWidth()/ 8 / 3;

        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                // Grid points run from 0 to the full side in steps of a seventh, so the eight
                // columns and rows include both edges.
                backgroundDots2[i][j] = new BackgroundDot2(i * getWidth() / 7, j * getHeight() / 7,
                        dotSize, i, this, decideDirection(i, j),
                        i, j);

                addActor(backgroundDots2[i][j]);
            }
        }
    }

    /**
     * Maps index parity to a starting direction: (even, even) gives RIGHT, (even, odd) DOWN, (odd,
     * even) UP and (odd, odd) LEFT.
     */
    public BackgroundDot2.Direction decideDirection(int i, int j) {
        switch (i % 2) {
            case 0:
                switch (j % 2) {
                    case 0:
                        return BackgroundDot2.Direction.RIGHT;
                    case 1:
                        return BackgroundDot2.Direction.DOWN;
                }
                break;
            case 1:
                switch (j % 2) {
                    case 0:
                        return BackgroundDot2.Direction.UP;
                    case 1:
                        return BackgroundDot2.Direction.LEFT;
                }
                break;
        }
        return null;
    }

    public void setUpOrderedDots(){
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 8; j++) {
                backgroundDots2[i][j].setOrdered();
            }
        }
    }

    /**
     * Turns -0.5 degrees every 0.1 s, a steady 5 degrees per second clockwise, forever.
     */
    public void spiralIntoChaos(){
        setOrigin(getWidth()/2, getHeight() /2);

        RotateByAction rotateByAction = new RotateByAction();
        rotateByAction.setDuration(0.1f);
        rotateByAction.setAmount(-0.5f);

        spinningAction = new RepeatAction();
        spinningAction.setAction(rotateByAction);
        spinningAction.setCount(RepeatAction.FOREVER);

        addAction(spinningAction);
    }

    /**
     * The runnable finishes at once, so the forever repeat calls spiralMore once per frame. This
     * spin runs alongside any earlier one, and the field now points at the new repeat.
     */
    public void speedUpSpiral(){
        setOrigin(getWidth()/2, getHeight() /2);

        RunnableAction runnableAction = new RunnableAction(){
            @Override
            public void run() {
                spiralMore();
            }
        };

        spinningAction = new RepeatAction();
        spinningAction.setAction(runnableAction);
        spinningAction.setCount(RepeatAction.FOREVER);

        addAction(spinningAction);
    }

    /**
     * Each frame grows spiralSpeed by 1% and adds a 0.1 s rotation of that amount, so several
     * rotations overlap and the group turns about spiralSpeed degrees per frame. Starting from
     * -0.5, the growth stops once the speed reaches -25, after about 394 frames.
     */
    public void spiralMore(){


        if(spiralSpeed > -25) {
            spiralSpeed *= 1.01f;
        }

        RotateByAction rotateByAction = new RotateByAction();
        rotateByAction.setDuration(0.1f);
        rotateByAction.setAmount(spiralSpeed);

        addAction(rotateByAction);
    }


    /**
     * Scales around the current origin, which the spin methods set to the centre: up to 1.5 over
     * 0.75 s, holds for 1 s, collapses in 0.2 s, then detaches itself from its parent.
     */
    public void shrinkAway() {
        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setDuration(0.75f);
        scaleUpAction.setScale(1.5f);
        scaleUpAction.setInterpolation(Interpolation.sine);

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(1f);

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setDuration(0.2f);
        scaleToAction.setScale(0f);
        scaleToAction.setInterpolation(Interpolation.bounceIn);

        RunnableAction runnableAction = new RunnableAction(){
            @Override
            public void run() {
                getThis().remove();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(scaleUpAction, delayAction, scaleToAction
        , runnableAction);

        addAction(sequenceAction);

    }

    /**
     * Inside the anonymous runnable, this would refer to the runnable, so the group is fetched
     * through this method.
     */
    public DotBackground2 getThis(){
        return this;
    }

}
