/*
 * Builds the panel shown when a level runs out of turns: a tinted nine-patch box holding a title,
 * a one-line message, and buttons for level select and replay. The constructor lays out the table,
 * parks it centred above the visible screen, and queues a slide down to the screen centre. Each
 * button plays the click sound and adds a TransitionAnimation to the stage that leads to a freshly
 * built screen. The level-select button also fades the current screen's music first.
 * finishedActions slides the panel back up and then detaches it from its parent.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.ShadedLabel;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

public class OutOfMovesWidget extends Table {

    private DotSpin game;

    private DSAssetManager manager;

    private int levelSelected;

    private GameScreen screen;

    private Sound click;

    private Skin skin;

    private NinePatchDrawable background;

    private Color backgroundTint;

    /**
     * dotBridge supplies the asset manager, which must already hold the click sound. The level
     * number and the screen are kept so a button press can build the next screen.
     */
    public OutOfMovesWidget(final DotSpin dotBridge, int whichLevel, final GameScreen screen){

        game = dotBridge;

        manager = game.getManager();

        levelSelected = whichLevel;

        this.screen = screen;

        click = manager.get("data/Sound/click.wav", Sound.class);

        setTouchable(Touchable.enabled);

        skin = AssetLoader.skin;

        // Both sides start at three quarters of the screen width, so the title below is sized from
        // this square. The height is recomputed from the content further down.
        setWidth(Gdx.graphics.getWidth() * 0.75f);
        setHeight(Gdx.graphics.getWidth() * 0.75f);

        NinePatch backgroundNinePatch = new NinePatch(AssetLoader.uiAtlas.findRegion("table-background"), 90, 90, 90, 90);
        // Integer division truncates first, so a 1080-wide screen gives 72 and a 1000-wide one
        // gives 66. The 90-pixel borders of the atlas region are then drawn at this size on every
        // side.
        float edges = Gdx.graphics.getWidth() / 15;
        backgroundNinePatch.setLeftWidth(edges);
        backgroundNinePatch.setRightWidth(edges);
        backgroundNinePatch.setTopHeight(edges);
        backgroundNinePatch.setBottomHeight(edges);

        background = new NinePatchDrawable(backgroundNinePatch);
        backgroundTint = new Color(0.40784314f, 0.12156863f, 0.16470589f, 1);
        // tint returns a new tinted drawable, so the background field keeps the untinted
        // nine-patch.
        setBackground(background.tint(backgroundTint));

        // The title height is an eighth of the provisional panel height: on a 1080-wide screen
        // that is 810 / 8 = 101.25. Half of the title height is reused as the bottom padding of
        // both text rows.
        ShadedLabel title = new ShadedLabel("Out of turns!", Color.WHITE, Color.DARK_GRAY, 0, getHeight() / 8, false);
        add(title).colspan(3).padBottom(title.getHeight() / 2);

        row();

        Label message = new Label("Time to look closer.", skin);
        // Scales the font so the message spans half the panel width. On a 1080-wide screen the
        // panel is 810, so the text is stretched to 405 pixels whatever its unscaled width.
        message.setFontScale(((getWidth() * 4f / 8f)) / message.getWidth());
        message.setAlignment(Align.center);
        add(message).padBottom(title.getHeight() / 2).colspan(3);

        row();

        Button levelSelectButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-select")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-select-tinted")));
        levelSelectButton.setSize(Gdx.graphics.getWidth() / 12.f, Gdx.graphics.getWidth() / 12.f);
        levelSelectButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                click();
                getGameScreen().fadeMusicOut();
                // The LevelSelectScreen is constructed here, before the transition actor is added
                // to the stage. The replay button below does not fade the music.
                TransitionAnimation ta = new TransitionAnimation(game, new LevelSelectScreen(game, manager, Color.WHITE, levelSelected, -1), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                getStage().addActor(ta);
            }
        });
        add(levelSelectButton).width(Gdx.graphics.getWidth() / 12.f).height(Gdx.graphics.getWidth() / 12.f);

        Button replayButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("replay")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("replay-tinted")));
        // The height keeps the 400:358 proportion of the replay image, so a 1080-wide screen gives
        // 108 by about 96.7.
        replayButton.setSize(Gdx.graphics.getWidth() / 10.f, Gdx.graphics.getWidth() / 10.f / 400.f * 358.f);
        replayButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                click();
                // Starts a new GameScreen for the same level in the NEW state. It carries over the
                // rotation amount read from the current screen.
                TransitionAnimation ta = new TransitionAnimation(game, new GameScreen(game, manager, Color.WHITE, levelSelected, false, GameScreen.IncomingState.NEW, getGameScreen().getRotatedAmount()), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                getStage().addActor(ta);
            }
        });
        // The cell size repeats the button size because table layout sizes the actor from its cell
        // and overrides the setSize call above.
        add(replayButton).width(Gdx.graphics.getWidth() / 10.f).height(Gdx.graphics.getWidth() / 10.f / 400.f * 358.f);

        // Replaces the provisional square height with the height the rows need. The width stays at
        // three quarters of the screen.
        setHeight(getPrefHeight());

        // The centre starts at one and a half screen heights, computed in integer arithmetic (1920
        // gives 2880), so the panel stays off-screen until addActions moves it.
        setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() * 3/2, Align.center);

        addActions();

    }

    /**
     * Slides the panel down over half a second. swingOut overshoots past the centre before
     * settling.
     */
    private void addActions(){

        MoveToAction endPosition = new MoveToAction();
        // The panel's centre lands on the screen's centre.
        endPosition.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        endPosition.setDuration(0.5f);
        endPosition.setInterpolation(Interpolation.swingOut);

        SequenceAction moveSequence = new SequenceAction(endPosition);

        addAction(moveSequence);

    }

    public int getLevelNumber(){
        return levelSelected;
    }

    /**
     * Plays at 0.3 volume, and only when the save file has sound enabled.
     */
    public void click(){
        if(AssetLoader.saveFile.isSoundEnabled())
            click.play(0.3f);
    }

    /**
     * Moves the panel up by one screen height with swingIn. The removal sits in the same sequence,
     * so it waits for the slide to end.
     */
    public void finishedActions(){

        MoveByAction endPosition = new MoveByAction();
        endPosition.setAmountY(Gdx.graphics.getHeight());
        endPosition.setDuration(0.5f);
        endPosition.setInterpolation(Interpolation.swingIn);

        RunnableAction endActor = new RunnableAction(){
            @Override
            public void run() {
                remove();
            }
        };

        SequenceAction moveSequence = new SequenceAction(endPosition, endActor);

        addAction(moveSequence);
    }

    public GameScreen getGameScreen() {
        return screen;
    }
}
