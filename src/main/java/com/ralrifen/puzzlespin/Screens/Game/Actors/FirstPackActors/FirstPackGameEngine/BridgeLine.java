/*
 * Draws a connector bar between two dots. The bar starts collapsed to zero height and is re-aimed
 * every frame while either dot rotates. expand waits a delay that grows with the connector's
 * distance from the source, then calls secondDot.expand() and grows the bar to full height.
 * shrinkAndRemove collapses the bar again, unregisters it from the first dot's engine and detaches
 * it from its parent. positionLine holds all of the geometry, so the constructor and act both rely
 * on it.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class BridgeLine extends Image {


    public enum Intro {GROWING, ROTATING, STARTING}

    /**
     * Straight-line distance between the two dots' lower-left corners. positionLine recomputes it
     * and uses it both as the bar's width and as the divisor for the angle.
     */
    private float bridgeLength;
    private GameDot sourceDot, firstDot, secondDot;
    /**
     * Steps from the source, supplied by the caller. expand turns it into a staggered delay, 0.2 s
     * per step.
     */
    private int distanceFromSource;
    /**
     * Becomes true as soon as expand is called, before the animation plays. Nothing in this class
     * sets it back to false.
     */
    private boolean expanded;

    public BridgeLine() {
    }

    /**
     * The bar is laid out immediately, then given a y-scale of 0 so it has no visible thickness
     * until expand scales it to (1, 1).
     */
    public BridgeLine(TextureRegion region, GameDot firstDot, GameDot secondDot, int distanceFromSource) {
        super(region);

        this.firstDot = firstDot;
        this.secondDot = secondDot;
        this.distanceFromSource = distanceFromSource;
        positionLine();
        setScale(1, 0);
        expanded = false;
        toBack();

    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Geometry is only recomputed while an endpoint rotates. Any other move of a dot is picked
        // up only by an explicit positionLine call.
        if (firstDot.isRotating() || secondDot.isRotating()) {
            positionLine();
        }
    }

    public GameDot getFirstDot() {
        return firstDot;
    }

    public GameDot getSecondDot() {
        return secondDot;
    }

    public void positionLine() {
        // Adjust size and rotation
        bridgeLength = (float) (Math.sqrt(((secondDot.getX() - firstDot.getX()) * (secondDot.getX() - firstDot.getX())) + ((secondDot.getY() - firstDot.getY()) * (secondDot.getY() - firstDot.getY()))));
        // Thickness is 30% of the first dot's height. Length spans the full gap between the dots.
        setSize(bridgeLength, firstDot.getHeight() * 0.3f);
        // Anchors the bar's left-middle point at the first dot's centre, so it extends from that
        // centre toward the second dot.
        setPosition(firstDot.getX(Align.center), firstDot.getY(Align.center), Align.left);
        // Pivot at left-middle, so rotation swings the far end around the first dot's centre and
        // y-scaling thins the bar symmetrically.
        setOrigin(0, getHeight() / 2);
        // asin only yields -90..90 degrees, so when the second dot lies to the left the angle is
        // mirrored as 180 minus it. 57.2957... converts radians to degrees. Example: dx = -30, dy
        // = 40, length 50, asin(0.8) = 53.13, rotation = 126.87, pointing up-left.
        if (secondDot.getX() - firstDot.getX() >= 0.0f) {
            setRotation((float) (Math.asin((((secondDot.getY() - firstDot.getY()) / bridgeLength))) * 57.29577951308232));
        } else {
            setRotation((float) (180 - (Math.asin((((secondDot.getY() - firstDot.getY()) / bridgeLength))) * 57.29577951308232)));
        }

    }

    /**
     * Shrinking starts after the given delay.
     */
    public void shrinkAndRemove(float delay) {
        //shrinks and removes itself from the parent;
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);
        // Sequence: wait `delay`, flatten the height to 0 over 0.2 s with sineIn, then remove the
        // connector.
        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1, 0);
        scaleToAction.setDuration(0.2f);
        scaleToAction.setInterpolation(Interpolation.sineIn);
        RunnableAction endLine = new RunnableAction() {
            @Override
            public void run() {
                // Inside the anonymous action `this` is the action, so getThis supplies the bar.
                // It is unregistered from the engine before leaving the stage.
                firstDot.getEngine().removeConnector(getThis());
                remove();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delayAction, scaleToAction, endLine);
        this.addAction(sequenceAction);


    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Example: in the first round, distance 5 waits 2 + 1 = 3 s. Later, distance 5 with
     * closestDistance 3 waits 0.4 s. A negative difference is clamped to 0.
     */
    public void expand(boolean firstRound, int closestDistance) {


        expanded = true;
        int finalDelay = distanceFromSource - closestDistance;
        if (finalDelay < 0) {
            finalDelay = 0;
        }
        final DelayAction delay = new DelayAction();
        if (firstRound) {
            delay.setDuration(2f + (distanceFromSource * 0.2f));
        } else {
            delay.setDuration(finalDelay * 0.2f);
        }
        RunnableAction runnableAction = new RunnableAction() {
            @Override
            public void run() {
                // The next dot's expansion fires before this bar grows, so the wave moves on while
                // the bar animates over 0.15 s.
                secondDot.expand();

            }
        };
        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1, 1);
        scaleToAction.setDuration(0.15f);
        scaleToAction.setInterpolation(Interpolation.sineOut);


        SequenceAction sequenceAction = new SequenceAction(delay, runnableAction, scaleToAction);
        this.addAction(sequenceAction);

    }

    /**
     * Lets anonymous inner actions reach the enclosing bar.
     */
    public BridgeLine getThis() {
        return this;
    }

    public int getDistanceFromSource() {
        return distanceFromSource;
    }
}
