/*
 * An image that loops a glow animation forever behind a level button, sized from the same
 * button-cell formula as the level table. BEACON grows and fades in and out each 1.5 s. BREATH
 * either scales and fades over 2 s or, in the four-argument constructor, only fades between full
 * opacity and lowerLimit. Each add method stores its loop in repeatAction, which fadeOut later
 * winds down before removing the image.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Pulse extends Image
{

    public enum PulseType
    {
        BREATH,
        BEACON
    }

    public RepeatAction repeatAction;
    /**
     * Minimum alpha of the breath fade. The three-argument constructor assigns it only after
     * addBreathActions has run, but the field is already 0 then, so that breath fades fully out.
     */
    public float lowerLimit;

    public Pulse(TextureRegion texture, float startScale, PulseType pulseType)
    {
        super(texture);
        // Button cell size times startScale. On an 800-wide screen the cell is 108, so a
        // startScale of 1.5 gives 162.
        setWidth((Gdx.graphics.getWidth() * 3 / 4) / 5 * 0.9f * startScale);
        setHeight((Gdx.graphics.getWidth() * 3 / 4) / 5 * 0.9f * startScale);
        // Centre origin so the scale actions pulse around the middle of the image.
        setOrigin(getWidth() / 2, getHeight() / 2);

        if (pulseType == PulseType.BEACON)
        {
            addBeaconAction();
        }
        else if (pulseType == PulseType.BREATH)
        {
            addBreathActions();
        }
        lowerLimit = 0;
    }

    public Pulse(TextureRegion texture, float startScale, PulseType pulseType, float lowerLimit)
    {
        super(texture);
        setWidth((Gdx.graphics.getWidth() * 3 / 4) / 5 * 0.9f * startScale);
        setHeight((Gdx.graphics.getWidth() * 3 / 4) / 5 * 0.9f * startScale);
        setOrigin(getWidth() / 2, getHeight() / 2);

        this.lowerLimit = lowerLimit;

        if (pulseType == PulseType.BEACON)
        {
            addBeaconAction();
        }
        else if (pulseType == PulseType.BREATH)
        {
            addBreathActionNoScaling();
        }

    }

    /**
     * Scale rises from 0.8 to 1.3 over 1.5 s while alpha rises to 1 and falls back to 0 over the
     * same 1.5 s. The second ScaleToAction has no duration and snaps back to 0.8 instantly, and
     * this happens while the image is fully transparent.
     */
    public void addBeaconAction()
    {
        setScale(0.8f);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(0.8f);

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(1.3f);
        scaleUpAction.setDuration(1.5f);
        scaleUpAction.setInterpolation(Interpolation.sine);

        SequenceAction scaleSequence = new SequenceAction(scaleUpAction, scaleDownAction);

        setColor(1f, 1f, 1f, 0f);
        AlphaAction alphaUpAction = new AlphaAction();
        alphaUpAction.setAlpha(1f);
        alphaUpAction.setDuration(0.75f);
        alphaUpAction.setInterpolation(Interpolation.sine);

        AlphaAction alphaDownAction = new AlphaAction();
        alphaDownAction.setAlpha(0f);
        alphaDownAction.setDuration(0.75f);
        alphaDownAction.setInterpolation(Interpolation.sine);

        SequenceAction alphaSequence = new SequenceAction(alphaUpAction, alphaDownAction);

        ParallelAction allActions = new ParallelAction(scaleSequence, alphaSequence);

        repeatAction = new RepeatAction();
        repeatAction.setAction(allActions);
        repeatAction.setCount(RepeatAction.FOREVER);

        addAction(repeatAction);
    }

    /**
     * A two-second cycle: scale 0.8 to 1.3 and back, in step with alpha 0 to 1 and back down to
     * lowerLimit.
     */
    public void addBreathActions()
    {
        setScale(0.8f);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(0.8f);
        scaleDownAction.setDuration(1.0f);
        scaleDownAction.setInterpolation(Interpolation.sine);

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(1.3f);
        scaleUpAction.setDuration(1.0f);
        scaleUpAction.setInterpolation(Interpolation.sine);

        SequenceAction scaleSequence = new SequenceAction(scaleUpAction, scaleDownAction);

        setColor(1f, 1f, 1f, 0f);
        AlphaAction alphaUpAction = new AlphaAction();
        alphaUpAction.setAlpha(1f);
        alphaUpAction.setDuration(1.0f);
        alphaUpAction.setInterpolation(Interpolation.sine);

        AlphaAction alphaDownAction = new AlphaAction();
        // lowerLimit is read when this method runs, not on each repeat.
        alphaDownAction.setAlpha(lowerLimit);
        alphaDownAction.setDuration(1.0f);
        alphaDownAction.setInterpolation(Interpolation.sine);

        SequenceAction alphaSequence = new SequenceAction(alphaUpAction, alphaDownAction);

        ParallelAction allActions = new ParallelAction(scaleSequence, alphaSequence);

        repeatAction = new RepeatAction();
        repeatAction.setAction(allActions);
        repeatAction.setCount(RepeatAction.FOREVER);

        addAction(repeatAction);
    }

    /**
     * Alpha only, at scale 1. The first pass starts from 0, and later passes fade up from
     * lowerLimit because an AlphaAction begins at the current alpha.
     */
    public void addBreathActionNoScaling()
    {
        setScale(1f);

        setColor(1f, 1f, 1f, 0f);
        AlphaAction alphaUpAction = new AlphaAction();
        alphaUpAction.setAlpha(1f);
        alphaUpAction.setDuration(1.0f);
        alphaUpAction.setInterpolation(Interpolation.sine);

        AlphaAction alphaDownAction = new AlphaAction();
        alphaDownAction.setAlpha(lowerLimit);
        alphaDownAction.setDuration(1.0f);
        alphaDownAction.setInterpolation(Interpolation.sine);

        SequenceAction alphaSequence = new SequenceAction(alphaUpAction, alphaDownAction);

        repeatAction = new RepeatAction();
        repeatAction.setAction(alphaSequence);
        repeatAction.setCount(RepeatAction.FOREVER);

        addAction(repeatAction);
    }

    /**
     * Requires repeatAction to have been set by one of the add methods. It lowers the loop's
     * repeat count, runs a one-second fade to zero, and then the runnable removes the image from
     * its parent.
     */
    public void fadeOut()
    {
        repeatAction.setCount(1);
        AlphaAction alphaDownAction = new AlphaAction();
        alphaDownAction.setAlpha(0);
        alphaDownAction.setDuration(1.0f);
        alphaDownAction.setInterpolation(Interpolation.sine);

        RunnableAction removeAction = new RunnableAction()
        {
            @Override
            public void run()
            {
                remove();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(alphaDownAction, removeAction);
        addAction(sequenceAction);
    }
}
