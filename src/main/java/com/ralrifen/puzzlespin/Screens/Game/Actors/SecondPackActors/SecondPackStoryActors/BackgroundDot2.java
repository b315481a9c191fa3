/*
 * A single dot of the animated story background, with two motion modes that its DotBackground2
 * parent switches between. In free mode, act drifts the dot at a constant random velocity and
 * wraps it across a margin around the parent. setOrdered stops the drift, glides the dot to its
 * grid point and starts a repeating step walk along the grid that turns at the edges. scaleIn pops
 * the dot in after a random delay, and dropOffScreen makes it fall and shrink. The parent's width
 * and height are read on every use, so the parent must be sized before dots are built.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackStoryActors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

import java.util.Random;

public class BackgroundDot2 extends Image {

    public enum BackgroundDotColor {
        BLUE,
        RED,
        GREEN,
        YELLOW
    }

    public enum Direction {
        UP,
        RIGHT,
        DOWN,
        LEFT
    }

    /**
     * Parent whose width and height set the spawn area, velocity range, wrap limits and grid step
     * size.
     */
    private DotBackground2 parent;

    private Direction direction;
    private float size;

    private BackgroundDotColor dotColor;

    //moving
    private Vector2 startPosition;
    private Vector2 velocity;
    /**
     * While true, act moves the dot by velocity each frame; setOrdered and dropOffScreen clear it
     * so that actions alone drive the position.
     */
    private boolean updateMovement;

    private Random random;

    //for organized movement
    private boolean toRight;


    //for disappearing
    private float alpha;
    private MoveToAction fallOffAction;

    /**
     * x and y are the dot's grid point, stored for setOrdered, not where it appears: the dot
     * starts at a random spot inside the parent and stays invisible until scaleIn finishes.
     */
    public BackgroundDot2(float x, float y, float size, int column, DotBackground2 parent,
                          Direction direction, int i, int j) {

        startPosition = new Vector2();
        startPosition.x = x;
        startPosition.y = y;

        this.size = size;
        this.parent = parent;
        this.direction = direction;

        // The colour depends only on the parity of j: even j gives blue and odd j gives red,
        // whatever the parity of i.
        switch (i % 2) {
            case 0:
                switch (j % 2) {
                    case 0:
                        dotColor = BackgroundDotColor.BLUE;
                        setDrawable(new TextureRegionDrawable(AssetLoader.blueDot));
                        break;
                    case 1:
                        dotColor = BackgroundDotColor.RED;
                        setDrawable(new TextureRegionDrawable(AssetLoader.redDot));
                        break;
                }
                break;
            case 1:
                switch (j % 2) {
                    case 0:
                        dotColor = BackgroundDotColor.BLUE;
                        setDrawable(new TextureRegionDrawable(AssetLoader.blueDot));
                        break;
                    case 1:
                        dotColor = BackgroundDotColor.RED;
                        setDrawable(new TextureRegionDrawable(AssetLoader.redDot));
                        break;
                }
                break;
        }


        setSize(size, size);

        random = new Random();
        setPosition(random.nextFloat() * parent.getWidth(), random.nextFloat() * parent.getHeight(), Align.center);

        velocity = new Vector2();
        // Each component is uniform in [-size/20, size/20) per second; for example, a 700-wide
        // parent gives x speeds between -35 and 35 pixels per second.
        velocity.x = random.nextFloat() * parent.getWidth() / 10 - parent.getWidth() / 20;
        velocity.y = random.nextFloat() * parent.getHeight() / 10 - parent.getHeight() / 20;

        scaleIn();


        updateMovement = true;
    }

    public void scaleIn() {
        // A centred origin makes the scale grow from the middle of the dot rather than from its
        // corner.
        setOrigin(getWidth() / 2, getHeight() / 2);
        setScale(0);
        DelayAction delay = new DelayAction();
        // Waits 1 to 2 seconds before the 0.2 s pop to full size, and the dot keeps drifting while
        // it is hidden.
        delay.setDuration(random.nextFloat() + 1);

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1);
        scaleToAction.setDuration(0.2f);

        SequenceAction sequence = new SequenceAction(delay, scaleToAction);

        addAction(sequence);

    }

    /**
     * Actions run first, then the free drift is applied scaled by delta, so drift speed does not
     * depend on frame rate.
     */
    public void act(float delta) {
        super.act(delta);
        if (updateMovement) {
            setPosition(getX() + velocity.x * delta, getY() + velocity.y * delta);
            checkBounce();
        }
    }


    /**
     * Wraps rather than bounces: a dot that passes 1/14 of the parent beyond either edge reappears
     * on the opposite side. With a parent width of 700 and a dot width of 29, the limits are 735.5
     * and -64.5, so an x of 736 becomes -64.5. Because the tests are strict, a dot placed exactly
     * on a limit is not wrapped back on the next frame.
     */
    public void checkBounce() {
        if (getX() > parent.getWidth() * 15 / 14 - getWidth() / 2) {
            setX(-parent.getWidth() * 1 / 14 - getWidth() / 2);
        } else if (getX() < -parent.getWidth() * 1 / 14 - getWidth() / 2) {
            setX(parent.getWidth() * 15 / 14 - getWidth() / 2);
        }

        if (getY() > parent.getHeight() * 15 / 14 - getHeight() / 2) {
            setY(-parent.getHeight() * 1 / 14 - getHeight() / 2);
        } else if (getY() < -parent.getHeight() * 1 / 14 - getHeight() / 2) {
            setY(parent.getHeight() * 15 / 14 - getHeight() / 2);
        }

    }

    /**
     * After 2 s the drift stops, the dot glides for 1 s until its centre lands on its grid point,
     * and then the grid walk starts. Drift is stopped before the glide so that act does not fight
     * the move.
     */
    public void setOrdered() {
        DelayAction delay = new DelayAction();
        delay.setDuration(2);

        RunnableAction changeMotion = new RunnableAction() {
            @Override
            public void run() {
                updateMovement = false;
            }
        };

        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setPosition(startPosition.x, startPosition.y, Align.center);
        moveToAction.setDuration(1);
        moveToAction.setInterpolation(Interpolation.sineIn);

        RunnableAction updateAgain = new RunnableAction() {
            @Override
            public void run() {
                startOrganizedMotion();
            }
        };

        SequenceAction sequence = new SequenceAction(delay, changeMotion, moveToAction, updateAgain);

        addAction(sequence);
    }

    /**
     * Repeats a 0.5 s wait followed by one moveAround call, forever. Each step's 0.2 s move ends
     * before the next check, so every decision sees a settled position.
     */
    public void startOrganizedMotion() {
        DelayAction delay = new DelayAction();
        delay.setDuration(0.5f);

        RunnableAction changeMotion = new RunnableAction() {
            @Override
            public void run() {
                moveAround();
            }
        };

        SequenceAction sequence = new SequenceAction(delay, changeMotion);

        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(sequence);
        repeatAction.setCount(RepeatAction.FOREVER);

        addAction(repeatAction);

    }

    /**
     * Queues one 0.2 s step of a seventh of the parent's size. UP and DOWN walk a column until the
     * dot's centre passes 6.5/7 or 0.5/7 of the height, then shift one column (UP shifts left,
     * DOWN shifts right) and reverse. RIGHT and LEFT do the same along rows, shifting up or down.
     * For example, a dot moving UP at grid row 6 passes the test (6 ≤ 6.5) and steps to row 7; at
     * row 7 the test fails, so it moves a column left and turns DOWN.
     */
    public void moveAround() {

        MoveByAction moveByAction = new MoveByAction();
        moveByAction.setDuration(0.2f);

        SequenceAction sequenceAction = new SequenceAction();
        switch (direction) {
            case UP:
                // The test uses the centre before this step is applied, which keeps the walk on
                // grid rows 0 to 7.
                if (getY() + getHeight() / 2 <= parent.getHeight() * 6.5f / 7) {
                    moveByAction.setAmount(0, parent.getHeight() / 7);
                    sequenceAction.addAction(moveByAction);
                } else {
                    moveByAction.setAmount(-parent.getWidth() / 7, 0);
                    sequenceAction.addAction(moveByAction);
                    direction = Direction.DOWN;
                }
                break;
            case RIGHT:
                if (getX() + getWidth() / 2 <= parent.getWidth() * 6.5f / 7) {
                    moveByAction.setAmount(parent.getWidth() / 7, 0);
                    sequenceAction.addAction(moveByAction);
                } else {
                    moveByAction.setAmount(0, parent.getHeight() / 7);
                    sequenceAction.addAction(moveByAction);
                    direction = Direction.LEFT;
                }
                break;
            case DOWN:
                if (getY() + getHeight() / 2 >= parent.getHeight() * .5f / 7) {
                    moveByAction.setAmount(0, -parent.getHeight() / 7);
                    sequenceAction.addAction(moveByAction);
                } else {
                    moveByAction.setAmount(parent.getWidth() / 7, 0);
                    sequenceAction.addAction(moveByAction);
                    direction = Direction.UP;
                }
                break;
            case LEFT:
                if (getX() + getWidth() / 2 >= parent.getWidth() * .5f / 7) {
                    moveByAction.setAmount(-parent.getWidth() / 7, 0);
                    sequenceAction.addAction(moveByAction);
                } else {
                    moveByAction.setAmount(0, -parent.getHeight() / 7);
                    sequenceAction.addAction(moveByAction);
                    direction = Direction.RIGHT;
                }
                break;
        }

        addAction(sequenceAction);
    }


    /**
     * After a random delay under 1 s, the dot falls one parent height over 1 s while shrinking to
     * nothing in 0.6 s. The fall's target y is fixed from the y at the time of this call, so drift
     * during the delay is not counted.
     */
    public void dropOffScreen() {
        DelayAction delay = new DelayAction();
        delay.setDuration(random.nextFloat());

        fallOffAction = new MoveToAction();
        fallOffAction.setY(getY() - parent.getHeight());
        fallOffAction.setDuration(1);
        fallOffAction.setInterpolation(Interpolation.sineIn);

        ScaleToAction scaleOutAction = new ScaleToAction();
        scaleOutAction.setScale(0);
        scaleOutAction.setDuration(0.6f);

        RunnableAction turnOffMovement = new RunnableAction() {
            @Override
            public void run() {
                updateMovement = false;

                // Sets the horizontal target to where one second of the current velocity would
                // carry the dot, so it keeps its sideways drift while falling.
                fallOffAction.setX(getX() + velocity.x * fallOffAction.getDuration());

            }
        };

        ParallelAction parallelAction = new ParallelAction();
        parallelAction.addAction(fallOffAction);
        parallelAction.addAction(scaleOutAction);
        parallelAction.addAction(turnOffMovement);

        SequenceAction sequence = new SequenceAction(delay, parallelAction);

        addAction(sequence);
    }


}
