/*
 * One colored dot drifting inside its parent DotBackground. After a random delay it scales in,
 * then moves by a random velocity each frame, wrapping horizontally and bouncing vertically.
 * setOrdered glides it back to its start position and switches it to a steady sideways drift.
 * dropOffScreen makes it fall and shrink to nothing. updateMovement pauses the per-frame movement
 * in act while a move-to action is driving the position, so the two never add together.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackStoryActors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

import java.util.Random;

public class BackgroundDot extends Image{
    private boolean toRight;
    private float size;
    private float alpha;
    private BackgroundDotColor dotColor;
    private DotBackground parent;
    private MoveToAction fallOffAction;
    public enum BackgroundDotColor{
        BLUE,
        RED,
        GREEN,
        YELLOW
    }

    private Random r;

    private Vector2 startPosition = new Vector2();
    private Vector2 velocity;
    private boolean updateMovement;

    /**
     * A toRight argument of 0 means rightward and any other value means leftward. The color is
     * reduced modulo 4, so a color of 5 picks RED.
     */
    public BackgroundDot(float initialXPosition, float initialYPosition, float size, int color, DotBackground parent, int toRight) {
        startPosition.x = initialXPosition;
        startPosition.y = initialYPosition;

        this.size = size;
        this.parent = parent;


        if (toRight == 0) {
            this.toRight = true;
        } else {
            this.toRight = false;
        }

        switch (color % 4) {
            case 0:
                dotColor = BackgroundDotColor.BLUE;
                setDrawable(new TextureRegionDrawable(AssetLoader.blueDot));
                break;
            case 1:
                dotColor = BackgroundDotColor.RED;
                setDrawable(new TextureRegionDrawable(AssetLoader.redDot));
                break;
            case 2:
                dotColor = BackgroundDotColor.GREEN;
                setDrawable(new TextureRegionDrawable(AssetLoader.greenDot));
                break;
            case 3:
                dotColor = BackgroundDotColor.YELLOW;
                setDrawable(new TextureRegionDrawable(AssetLoader.yellowDot));
                break;
        }


        setSize(size, size);
        r = new Random();

        // The first placement is random anywhere in the parent; startPosition is used only by
        // setOrdered. setSize must come first because Align.center offsets by half the size.
        setPosition(r.nextFloat() * parent.getWidth(), r.nextFloat() * parent.getHeight(), Align.center);

        velocity = new Vector2();
        // Each velocity component is in pixels per second, between minus and plus one twentieth of
        // the parent size. For a 1080-wide parent, x lands between -54 and 54.
        velocity.x = ((r.nextFloat()*(parent.getWidth())/10f))-(parent.getWidth()/20f);
        velocity.y = ((r.nextFloat()*(parent.getHeight())/10f))-(parent.getHeight()/20f);

        scaleIn();
        updateMovement = true;
    }

    public void scaleIn() {
        // A centered origin makes the dot grow out of its middle; it needs the size set in the
        // constructor.
        setOrigin(getWidth()/2, getHeight()/2);
        setScale(0f);
        DelayAction delayAction = new DelayAction();
        // The random 1 to 2 second delay staggers when the dots appear.
        delayAction.setDuration(1f + r.nextFloat());

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1f);
        scaleToAction.setDuration(0.2f);

        SequenceAction sequenceAction = new SequenceAction(delayAction, scaleToAction);
        addAction(sequenceAction);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(updateMovement) {
            setPosition(getX() + (velocity.x * delta), getY() + (velocity.y * delta));
            checkBounce();
        }
    }

    /**
     * Horizontally, once the dot fully leaves one side it reappears just outside the other, so it
     * wraps. Vertically, it is clamped to the range 0 to parent height minus its own height, and
     * its y velocity is reversed.
     */
    public void checkBounce(){
        if(getX() > parent.getWidth()){
            setX(-this.getWidth());
        }
        else if(getX() < -this.getWidth()){
            setX(parent.getWidth());
        }

        if(getY() > parent.getHeight()-this.getHeight()){
            setY( parent.getHeight()-this.getHeight());

            velocity.y = -velocity.y;
        }
        else if(getY() <  0){
            setY(0);
            velocity.y = -velocity.y;

        }
    }

    public void setOrdered() {
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2f);

        RunnableAction changeMotion = new RunnableAction(){

            @Override
            public void run() {
                // Movement is paused so act does not fight the move-to. The new velocity only
                // takes effect once updateMovement is turned back on: one tenth of the parent
                // width per second, for example 108 px/s at width 1080, with the sign taken from
                // toRight.
                updateMovement = false;
                velocity.x = parent.getWidth()/10;
                if (!toRight) {
                    velocity.x = -velocity.x;
                }
                velocity.y = 0f;
            }
        };

        MoveToAction moveTo = new MoveToAction();
        // Returns the dot's center to its grid slot over one second; the dot then drifts sideways
        // in its row, wrapping at the edges.
        moveTo.setPosition(startPosition.x, startPosition.y, Align.center);
        moveTo.setDuration(1f);
        moveTo.setInterpolation(Interpolation.sineIn);

        RunnableAction updateAgain = new RunnableAction(){

            @Override
            public void run() {
                updateMovement = true;
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayAction, changeMotion, moveTo, updateAgain);
        addAction(sequenceAction);
    }

    public void dropOffScreen() {
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(r.nextFloat());

        fallOffAction = new MoveToAction();
        // The target y is fixed one parent height below the position at call time, not at the end
        // of the random delay of up to one second.
        fallOffAction.setY(getY() - parent.getHeight());
        fallOffAction.setDuration(1.0f);
        fallOffAction.setInterpolation(Interpolation.sineIn);

        //shrink to nothing while falling
        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(0f);
        scaleToAction.setDuration(0.6f);

        RunnableAction turnOffUpdate = new RunnableAction(){

            @Override
            public void run() {
                updateMovement = false;
                // The target x extends the current horizontal velocity over the fall's duration,
                // so the dot keeps drifting sideways while it falls; act's own movement is stopped
                // so it does not add to the move.
                fallOffAction.setX(getX() + (velocity.x*fallOffAction.getDuration()));
            }
        };

        ParallelAction parallelAction = new ParallelAction();
        parallelAction.addAction(fallOffAction);
        parallelAction.addAction(scaleToAction);
        parallelAction.addAction(turnOffUpdate);

        SequenceAction sequenceAction = new SequenceAction(delayAction, parallelAction);

        addAction(sequenceAction);
    }
}
