/*
 * Builds the home-screen logo from a square group of four dots on the left and a two-word text
 * group on the right, then schedules its animation. The constructor fetches two sounds from the
 * game's asset manager, sizes both children from one height, queues the timed actions and centres
 * the whole group on screen. The queued actions pop in the dots and first word, spin once while
 * the dots smile and the second word appears, and then hand over to the dot group's endless spin
 * loop.
 */
package com.ralrifen.puzzlespin.Screens.Home.Actors.LogoActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;

/**
 * Class representing the "Puzzle Spin" logo.
 */
public class LogoGroup extends Group{
    private LogoDotGroup logoDotGroup;
    private TextGroup textGroup;
    private Sound popSound;
    private Sound spinSound;
    private DotSpin game;

    /**
     * initialize DotSpin, sounds, and various objects
     * @param game DotSpin
     */
    public LogoGroup(DotSpin game) {
        this.game = game;
        popSound = game.getManager().get("data/Sound/ooh/ooh1.wav", Sound.class);
        spinSound = game.getManager().get("data/Sound/medallionsounds/medallionsound2.wav", Sound.class);
        // Everything scales with screen width: a 1080-pixel-wide screen gives a height of 180, so
        // the dot group is 180 by 180.
        float height = Gdx.graphics.getWidth()/6f;
        setHeight(height);
        logoDotGroup = new LogoDotGroup(height, game);
        addActor(logoDotGroup);
        // Called before textGroup is assigned; this works because the runnables read textGroup
        // only when the actions run, after construction.
        addLogoActions();
        textGroup = new TextGroup(height);
        addActor(textGroup);
        setSize(logoDotGroup.getWidth() + textGroup.getWidth(), height);
        // The centre sits at 45% of screen width and two thirds of screen height.
        setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*2f/3f, Align.center);
    }

    /** 'popup' dots and text**/
    public void addLogoActions() {
        DelayAction popDelay = new DelayAction(1f);
        RunnableAction popIn = new RunnableAction() {
            @Override
            public void run() {
                if(AssetLoader.saveFile.isSoundEnabled()) {
                    popSound.play(.5f);
                }
                logoDotGroup.scaleDotsUp();
                textGroup.addDotText();
            }
        };
        DelayAction spinDelay = new DelayAction(1f);
        RunnableAction spinOnce = new RunnableAction() {
            @Override
            public void run() {
                if(AssetLoader.saveFile.isSoundEnabled()) {
                    spinSound.play(.6f);
                }
                logoDotGroup.spinDots();
                logoDotGroup.smile();
                textGroup.addSpinText();
            }
        };

        DelayAction loopDelay = new DelayAction(5f);
        RunnableAction startSpinLoop = new RunnableAction() {
            @Override
            public void run() {
                logoDotGroup.spinDotsContinuously();
            }
        };
        // Timing from when the group starts acting: pop-in at 1 s, the single spin at 2 s, and the
        // continuous loop begins at 7 s.
        SequenceAction introSequence = new SequenceAction(popDelay, popIn, spinDelay, spinOnce);
        SequenceAction loopStartSequence = new SequenceAction(loopDelay, startSpinLoop);
        SequenceAction sequenceAction = new SequenceAction(introSequence, loopStartSequence);

        addAction(sequenceAction);
    }
}
