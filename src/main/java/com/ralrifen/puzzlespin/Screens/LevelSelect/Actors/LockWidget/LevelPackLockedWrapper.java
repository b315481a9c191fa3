/*
 * Holds one LevelPackLocked card and gives it a pop-in scale animation. The card's constructor
 * sizes this group, and only then is the scale origin taken from that size. Position is set every
 * frame by the card's act() while it tracks its pack.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelTables;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.SnapScrollPlane;

/**
 * Group holding a LevelPackLocked overlay; it pops in with a short scale animation after a delay.
 */
public class LevelPackLockedWrapper extends Group {

    private DotSpin game;
    private int whichPack;

    private LevelPackLocked levelPackLocked;

    private LevelTables allTables;
    private SnapScrollPlane allPacks;
    private LevelSelectScreen screen;
    private Stage stage;


    public LevelPackLockedWrapper(SnapScrollPlane allPacks, LevelSelectScreen screen, Stage stage, LevelTables allTables, DotSpin dotBridge, int whichPack){

        super();

        // The card is built first because its constructor sets this group's width and height.
        // scaleUp() below needs those values for its origin.
        levelPackLocked = new LevelPackLocked(allPacks, screen, stage, allTables, dotBridge, whichPack, this);

        this.allPacks = allPacks;
        this.screen = screen;
        this.stage = stage;

        this.game = dotBridge;
        this.whichPack = whichPack;

        addActor(levelPackLocked);



        // Must run after the card is created; otherwise the origin would be computed from a zero
        // size.
        scaleUp();

    }





    /**
     * Scales about the centre. The group starts at zero scale, waits 1 s, grows to 1.05 over 0.3 s
     * and settles to 1 over 0.1 s, so the card overshoots slightly and pops in about 1.4 s after
     * creation.
     */
    private void scaleUp(){

        setOrigin(getWidth()/2, getHeight()/2);

        setScale(0f);

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(1f);

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1.05f);
        scaleToAction.setDuration(0.3f);
        scaleToAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(1f);
        scaleDownAction.setDuration(0.1f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        SequenceAction sequenceAction = new SequenceAction(delayAction, scaleToAction, scaleDownAction);

        addAction(sequenceAction);
    }


    public LevelPackLocked getLevelPackLocked() {
        return levelPackLocked;
    }

}
