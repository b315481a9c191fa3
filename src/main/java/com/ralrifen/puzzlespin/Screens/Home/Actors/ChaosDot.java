/*
 * A single colored dot that drifts at a constant velocity and wraps around the edges of its parent
 * BackGroundChaos, moved each frame by act. Sequences of scene2d actions change its behavior:
 * scaleIn pops it into view, setOrdered returns it to its start slot and switches it to a steady
 * sideways drift, and dropOffScreen sends it falling while it shrinks. The updateMovement flag
 * decides whether act applies the velocity. The runnable steps turn it off before a MoveToAction
 * takes control of the position and turn it back on afterward.
 */
package com.ralrifen.puzzlespin.Screens.Home.Actors;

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

public class ChaosDot extends Image {

    private Vector2 velocity;
    private float size;
    private BackGroundChaos parent;
    private Random r;
    /**
     * The grid slot handed in by the parent, used as the center target in setOrdered.
     */
    private Vector2 startPosition = new Vector2();
    private MoveToAction fallOffAction;
    private boolean toRight;

    private ChaosDotColor dotColor;
    private float alpha;

    /**
     * When true, act moves the dot by its velocity each frame; it is false while a move action
     * controls the position.
     */
    private boolean updateMovement;

    public ChaosDot(float x, float y, float size, int color, BackGroundChaos parent) {
        startPosition.x = x;
        startPosition.y = y;
        this.size = size;
        this.parent = parent;

        // The color index wraps every four, so index 5 picks RED.
        switch (color % 4) {

            case 0:
                dotColor = ChaosDotColor.BLUE;
                this.setDrawable(new TextureRegionDrawable(AssetLoader.blueDot));
                break;
            case 1:
                dotColor = ChaosDotColor.RED;
                this.setDrawable(new TextureRegionDrawable(AssetLoader.redDot));
                break;
            case 2:
                dotColor = ChaosDotColor.GREEN;
                this.setDrawable(new TextureRegionDrawable(AssetLoader.greenDot));
                break;
            case 3:
                dotColor = ChaosDotColor.YELLOW;
                this.setDrawable(new TextureRegionDrawable(AssetLoader.yellowDot));
                break;

        }

        setSize(size, size);

        r = new Random();

        // initial position
        setPosition(r.nextFloat() * parent.getWidth(), r.nextFloat() * parent.getHeight(), Align.center);

        // initial velocity
        velocity = new Vector2();
        // Each component is uniform in [-w/20, w/20) pixels per second; for a 1080 pixel wide
        // parent that runs from -54 up to just under 54.
        velocity.x = r.nextFloat() * this.parent.getWidth() / 10 - this.parent.getWidth() / 20;
        velocity.y = r.nextFloat() * this.parent.getHeight() / 10 - this.parent.getHeight() / 20;

        scaleIn();

        updateMovement = true;
    }

    public void scaleIn() {

        // The origin sits at the center so the dot grows from its middle rather than from its
        // bottom-left corner.
        this.setOrigin(this.getWidth() / 2, this.getHeight() / 2);
        this.setScale(0f);

        // wait for a bit
        DelayAction delayAction = new DelayAction();
        // The delay falls between one and two seconds, so the dots pop in at staggered times.
        delayAction.setDuration(r.nextFloat() + 1);

        // scale in
        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1f);
        scaleToAction.setDuration(0.2f);

        SequenceAction sequenceAction = new SequenceAction(delayAction, scaleToAction);
        this.addAction(sequenceAction);

    }

    @Override
    public void act(float delta) {
        super.act(delta);

        if (updateMovement) {
            this.setPosition(this.getX() + (velocity.x * delta), this.getY() + (velocity.y * delta));
            // keep the positioning at bounds
            checkBounce();
        }
    }

    /**
     * The dot wraps instead of bouncing: when it leaves past one edge it reappears just outside
     * the opposite edge. For example, an x greater than the parent width jumps to minus the dot's
     * own width.
     */
    public void checkBounce() {
        if (this.getX() > parent.getWidth()) {
            this.setX(-this.getWidth());
        } else if (this.getX() < -this.getWidth()) {
            this.setX(parent.getWidth());
        }

        if (this.getY() > parent.getHeight()) {
            this.setY(-this.getHeight());
        } else if (this.getY() < -this.getHeight()) {
            this.setY(parent.getHeight());
        }
    }

    public void setOrdered() {

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2f);

        RunnableAction changeMotion = new RunnableAction() {
            @Override
            public void run() {
                updateMovement = false;

                // The horizontal speed becomes a tenth of the parent width per second, leftward
                // unless toRight is true, with no vertical motion.
                velocity.x = parent.getWidth() / 10;
                if (!toRight) {
                    velocity.x = -velocity.x;
                }

                velocity.y = 0f;
            }
        };

        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setPosition(startPosition.x, startPosition.y, Align.center);
        moveToAction.setDuration(1f);
        moveToAction.setInterpolation(Interpolation.sineIn);

        RunnableAction updateAgain = new RunnableAction() {
            @Override
            public void run() {
                ChaosDot.this.updateMovement = true;
            }
        };

        // Movement stops before the move so act does not compete with the MoveToAction. It resumes
        // afterward, leaving the dot drifting sideways from its slot.
        SequenceAction sequenceAction = new SequenceAction(delayAction, changeMotion, moveToAction, updateAgain);

        this.addAction(sequenceAction);
    }

    public void dropOffScreen() {
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(r.nextFloat());

        fallOffAction = new MoveToAction();
        // The target height is one parent height below the dot's position at the moment this
        // method is called, not where the dot is after the delay.
        fallOffAction.setY(this.getY() - parent.getHeight());
        fallOffAction.setDuration(1f);
        fallOffAction.setInterpolation(Interpolation.sineIn);

        ScaleToAction scaleOutAction = new ScaleToAction();
        scaleOutAction.setScale(0f);
        scaleOutAction.setDuration(.6f);

        RunnableAction turnOffMovement = new RunnableAction() {
            @Override
            public void run() {
                updateMovement = false;
                // This runs as the parallel step starts. It sets the horizontal target to where
                // the current drift would carry the dot during the one second fall; for example,
                // 40 pixels per second puts the target 40 pixels further right.
                fallOffAction.setX(getX() + (velocity.x * fallOffAction.getDuration()));
            }
        };

        ParallelAction parallelAction = new ParallelAction();
        parallelAction.addAction(fallOffAction);
        parallelAction.addAction(scaleOutAction);
        parallelAction.addAction(turnOffMovement);

        SequenceAction sequenceAction = new SequenceAction(delayAction, parallelAction);

        this.addAction(sequenceAction);
    }

    public enum ChaosDotColor {BLUE, RED, GREEN, YELLOW}

}
