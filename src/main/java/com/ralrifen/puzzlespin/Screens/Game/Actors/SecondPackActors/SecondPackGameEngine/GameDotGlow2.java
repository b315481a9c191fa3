/*
 * Draws a glow image over a GameDot2 and animates its scale around the glow's own center. Its size
 * and position are copied from the dot when it is built, and each frame it re-centres on the dot
 * while the dot reports it is rotating. The expand methods show the glow and pulse it up, while
 * the contract and squeeze methods shrink it. An expand removes any stored contract sequence, so a
 * hide that is still pending cannot fire after the glow is shown again. The starting-point call
 * enlarges the glow and pops it in after a fixed delay.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class GameDotGlow2 extends Image {

    private SequenceAction expandSequence;
    private SequenceAction contractSequence;
    private TextureRegion textureRegion;
    private GameDot2 dot;
    private boolean isStartingPoint;

    /**
     * Bounds are copied once from the dot, so the glow matches the dot's size and position at
     * construction time but does not follow later changes to them, except for re-centring in act.
     */
    public GameDotGlow2(TextureRegion textureRegion, GameDot2 dot) {
        super(textureRegion);
        this.dot = dot;
        setSize(this.dot.getWidth(), this.dot.getHeight());
        setPosition(this.dot.getX(), this.dot.getY());
        isStartingPoint = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Re-centring happens only while the dot rotates; at other times the glow keeps its last
        // position, including any offset applied by a move action.
        if(this.dot.isRotating()) {
            setPosition(dot.getX(Align.center), dot.getY(Align.center), Align.center);
        }
    }

    public void expandGlow() {
        // Scale actions grow from the origin, so it is reset to the centre before each animation
        // so the glow swells evenly on all sides.
        setOrigin(getWidth() / 2, getHeight() / 2);
        setVisible(true);

        ScaleToAction scaleUpAction = new ScaleToAction();
        // The glow overshoots to 1.9 times its size over 0.2 s, then settles back to 1.6 over the
        // next 0.2 s, for a 0.4 s pulse.
        scaleUpAction.setScale(2f * .95f);
        scaleUpAction.setDuration(0.2f);
        scaleUpAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(2f * .80f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        expandSequence = new SequenceAction(scaleUpAction, scaleDownAction);

        removeAction(contractSequence);
        addAction(expandSequence);
    }

    /**
     * Same pulse as expandGlow, but shown at once and held at its current scale until the given
     * delay ends.
     */
    public void delayedExpand(float delayDuration) {
        setOrigin(getWidth() / 2, getHeight() / 2);
        setVisible(true);

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delayDuration);

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(2f * .95f);
        scaleUpAction.setDuration(0.2f);
        scaleUpAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(2f * .80f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        expandSequence = new SequenceAction(delayAction, scaleUpAction, scaleDownAction);

        removeAction(contractSequence);
        addAction(expandSequence);
    }

    public void contractGlow() {
        setOrigin(getWidth() / 2, getHeight() / 2);
        ScaleToAction scaleDownAction = new ScaleToAction();
        // The glow shrinks to 0.7 times its size, then is hidden, so it stays invisible until an
        // expand call makes it visible again.
        scaleDownAction.setScale(2f * .35f);
        scaleDownAction.setDuration(.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        RunnableAction disappearAction = new RunnableAction() {
            @Override
            public void run() {
                setVisible(false);
            }
        };

        contractSequence = new SequenceAction(scaleDownAction, disappearAction);
        addAction(contractSequence);
    }

    /**
     * The caller supplies the delay, which lets it set when the squeeze starts; the glow shrinks
     * to 0.8 and stays visible.
     */
    public void squeezeGlow(DelayAction delayAction) {
        setOrigin(getWidth() / 2, getHeight() / 2);
        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(2f * .40f);
        scaleDownAction.setDuration(.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);
        SequenceAction squeezeAction = new SequenceAction(delayAction, scaleDownAction);

        addAction(squeezeAction);
    }

    public void isStartingPoint() {
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(1.3f);

        setVisible(true);
        // Width and height grow by 1.6, so the half-size offsets below are based on the enlarged
        // size.
        setWidth(getWidth() * 1.6f);
        setHeight(getHeight() * 1.6f);
        setPosition(dot.getX() + dot.getWidth() / 2, dot.getY() + dot.getHeight() / 2, Align.center);

        // With no duration set, this move finishes on its first update, shifting the glow by half
        // its size before the delayed move brings it back.
        MoveByAction moveToCenter = new MoveByAction();
        moveToCenter.setAmountY(getHeight() / 2);
        moveToCenter.setAmountX(getWidth() / 2);
        addAction(moveToCenter);

        MoveByAction moveToStartingPoint = new MoveByAction();
        moveToStartingPoint.setAmountY(-getHeight() / 2);
        moveToStartingPoint.setAmountX(-getWidth() / 2);
        moveToStartingPoint.setDuration(.5f);
        moveToStartingPoint.setInterpolation(Interpolation.swingOut);

        // Scale zero keeps the glow unseen during the 1.3 s delay; it then grows to full size
        // while sliding back over 0.5 s with a swing overshoot.
        setScale(0);
        ScaleToAction scaleUp = new ScaleToAction();
        scaleUp.setScale(1.0f);
        scaleUp.setDuration(.5f);
        scaleUp.setInterpolation(Interpolation.swingOut);

        ParallelAction actOut = new ParallelAction(scaleUp, moveToStartingPoint);
        SequenceAction sequenceAction = new SequenceAction(delayAction, actOut);

        addAction(sequenceAction);
    }
}
