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
    private Sound start1;
    private Sound start2;
    private DotSpin game;

    /**
     * initialize DotSpin, sounds, and various objects
     * @param game DotSpin
     */
    public LogoGroup(DotSpin game) {
        this.game = game;
        // Both sounds must already be loaded in the asset manager, or get throws.
        start1 = game.getManager().get("data/Sound/ooh/ooh1.wav", Sound.class);
        start2 = game.getManager().get("data/Sound/medallionsounds/medallionsound2.wav", Sound.class);
        // The logo height is a sixth of the screen width, and the dot group is that same size
        // square.
        float height = Gdx.graphics.getWidth()/6f;
        setHeight(height);
        logoDotGroup = new LogoDotGroup(height, game);
        addActor(logoDotGroup);
        // Actions are added before textGroup is created. This works only because the runnables
        // read textGroup later, after a delay.
        addLogoActions();
        textGroup = new TextGroup(height);
        addActor(textGroup);
        // Width is taken after textGroup exists, since it depends on the measured label width.
        setSize(logoDotGroup.getWidth() + textGroup.getWidth(), height);
        // Centered slightly left of the screen middle and two thirds of the way up.
        setPosition(Gdx.graphics.getWidth()*0.45f, Gdx.graphics.getHeight()*2f/3f, Align.center);
    }

    /** 'popup' dots and text**/
    public void addLogoActions() {
        DelayAction delay1 = new DelayAction(1f);
        RunnableAction runnable1 = new RunnableAction() {
            @Override
            public void run() {
                if(AssetLoader.saveFile.isSoundEnabled()) {
                    start1.play(.5f);
                }
                logoDotGroup.scaleDotsUp();
                textGroup.addDotText();
            }
        };
        DelayAction delay2 = new DelayAction(1f);
        RunnableAction runnable2 = new RunnableAction() {
            @Override
            public void run() {
                if(AssetLoader.saveFile.isSoundEnabled()) {
                    start2.play(.6f);
                }
                logoDotGroup.spinDots();
                logoDotGroup.smile();
                textGroup.addSpinText();
            }
        };

        DelayAction delay3 = new DelayAction(5f);
        RunnableAction runnable3 = new RunnableAction() {
            @Override
            public void run() {
                logoDotGroup.spinDotsContinuously();
            }
        };
        // Timeline: at 1s the dots pop and "Puzzle" types. At 2s there is one spin with smiles and
        // "Spin" types. At 7s the looping spins start.
        SequenceAction sequenceAction1 = new SequenceAction(delay1, runnable1, delay2, runnable2);
        SequenceAction sequenceAction2 = new SequenceAction(delay3, runnable3);
        SequenceAction sequenceAction = new SequenceAction(sequenceAction1, sequenceAction2);

        addAction(sequenceAction);
    }
}
