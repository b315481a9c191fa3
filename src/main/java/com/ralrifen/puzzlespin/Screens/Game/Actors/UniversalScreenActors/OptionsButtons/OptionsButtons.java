/*
 * Builds the bottom row of up to five in-game controls (previous level, undo, level select, sound
 * toggle, next level) as one scene2d Group, and animates them in and out. The constructor decides
 * from the level number and the save file whether the previous and next buttons exist, then pops
 * each button in with a staggered delay when the screen arrived as NEW. The owning GameScreen
 * later calls the public methods to shrink, restore or re-wire buttons as the level state changes.
 * Click listeners call back into that screen. They read the whichLevel field when they fire, so
 * changing it retargets them.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.OptionsButtons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

public class OptionsButtons extends Group {

    // Used for game-wide things
    private DotSpin game;
    /**
     * Taken from the game once, and reused by every listener that builds a new screen.
     */
    private DSAssetManager manager;

    // Used to determine which call to make
    private GameScreen screen;

    // Keeps track of level we're on
    private int whichLevel;

    // Click sound
    private Sound click;

    // Buttons on the bottom to replay level, go to level select, sound option, etc
    private Button lastLevelButton;
    /**
     * Both are created unconditionally in the constructor, so later methods use them without null
     * checks.
     */
    private Button undoButton, levelSelectButton;
    private SoundFXButton soundFXButton;
    /**
     * Stays null when the constructor's level test fails, until addNext, addEverything or
     * showNextLevelButton creates it. lastLevelButton is also null in that case until addPrevious
     * runs.
     */
    private Button nextLevelButton;

    /**
     * The delay argument offsets the whole entrance. Buttons follow it at +0, +0.1, +0.2 and +0.3
     * seconds, and only when the screen's incoming state is NEW.
     */
    public OptionsButtons(DotSpin game, GameScreen screen, float delay) {

        // Store values from parameters
        this.game = game;
        // The manager must already hold the click sound loaded, because get() is called on it in
        // the next step.
        manager = game.getManager();
        this.screen = screen;
        // Read once here. Only resetUndoAndLevelSelectButtons changes it afterwards.
        whichLevel = screen.getLevelSelected();

        // Initialize with sound from the manager
        click = manager.get("data/Sound/click.wav", Sound.class);

        // Set size and position for group
        setSize(0, 0);
        // A zero-size group at the origin keeps each child's local coordinates equal to the
        // parent's, so the screen-width-based positions below land where they are computed.
        setPosition(0, 0, Align.bottomLeft);

        //////////////////////////////////////////////////////////////////
        // LAST LEVEL BUTTON
        if (whichLevel % 5 != 1 || (((whichLevel > 25 && whichLevel <= 50) && AssetLoader.saveFile.isFirstLevelComplete(1)) || whichLevel > 50 && AssetLoader.saveFile.isFirstLevelComplete(2))) {
            // Set up last level button textures
            TextureRegion lastLevelImage = new TextureRegion(AssetLoader.uiAtlas.findRegion("play"));
            // The previous button reuses the "play" art mirrored horizontally, so it points the
            // other way. Both the normal and the tinted (pressed) region are flipped so they
            // match.
            lastLevelImage.flip(true, false);
            TextureRegion lastLevelImageTinted = new TextureRegion(AssetLoader.uiAtlas.findRegion("play-tinted"));
            lastLevelImageTinted.flip(true, false);
            lastLevelButton = new Button(new TextureRegionDrawable(lastLevelImage), new TextureRegionDrawable(lastLevelImageTinted));
            // Set size and position for button
            lastLevelButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f * 462f / 400f);
            // Buttons sit at 1/6, 1/3, 1/2, 2/3 and 5/6 of the screen width, all at height
            // width/12. For a 1200-pixel-wide screen that gives x = 200, 400, 600, 800 and 1000 at
            // y = 100. This button is then 100 by 115.5 pixels.
            lastLevelButton.setPosition(Gdx.graphics.getWidth() * 0.16666666f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
            // Add button listener
            lastLevelButton.addListener(
                    new ClickListener() {
                        public void clicked(InputEvent evt, float x, float y) {
                            click();
                            // The screen handles the transition, rather than this group building a
                            // new screen.
                            getScreen().exitPrevious();
                        }
                    }
            );
            // Animate in
            if (screen.getIncomingState() == GameScreen.IncomingState.NEW) {
                addButtonAction(lastLevelButton, delay);
            } else if (screen.getIncomingState() == GameScreen.IncomingState.NEXT && whichLevel % 25 == 2) {
                // When arriving from the previous level with whichLevel % 25 == 2 (levels 2, 27,
                // 52…), the button pops in with no delay. In every other non-NEW arrival it is
                // added at full scale with no animation.
                addButtonAction(lastLevelButton, 0);
            }
            // Add button to group
            addActor(lastLevelButton);
        }

        //////////////////////////////////////////////////////////////////
        // UNDO BUTTON
        // Set up undo button textures
        undoButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("replay")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("replay-tinted")));
        // Set size and position for button
        undoButton.setSize(Gdx.graphics.getWidth() / 10f, Gdx.graphics.getWidth() / 10f / 400f * 358);
        // Undo is wider, at width/10, and keeps a 358:400 aspect. At 1200 pixels wide that is 120
        // by 107.4.
        undoButton.setPosition(Gdx.graphics.getWidth() * 0.3333333f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
        // Add button listener
        undoButton.addListener(
                new ClickListener() {
                    public void clicked(InputEvent evt, float x, float y) {
                        click();
                        getScreen().undoMove();
                    }
                }
        );
        // Animate in
        if (screen.getIncomingState() == GameScreen.IncomingState.NEW)
            addButtonAction(undoButton, delay + .1f);
        // Add button to group
        addActor(undoButton);

        //////////////////////////////////////////////////////////////////
        // LEVEL SELECT BUTTON
        // Set up level select button textures
        levelSelectButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-select")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-select-tinted")));
        // Set size and position for button
        levelSelectButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f);
        levelSelectButton.setPosition(Gdx.graphics.getWidth() * 1 / 2f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
        // Add button listener
        levelSelectButton.addListener(
                new ClickListener() {

                    public void clicked(InputEvent evt, float x, float y) {
                        click();
                        // Music fades before the transition actor is added, and whichLevel is read
                        // at click time. The -1 is the star-count argument that
                        // changeLevelSelectListener replaces with the screen's previous star
                        // count.
                        screen.fadeMusicOut();
                        TransitionAnimation ta = new TransitionAnimation(getGame(), new LevelSelectScreen(getGame(), manager, Color.WHITE, whichLevel, -1), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                        // The transition runs as an actor on this group's stage, so the group must
                        // still be on a stage when clicked.
                        getStage().addActor(ta);
                    }
                }
        );
        // Animate in
        if (screen.getIncomingState() == GameScreen.IncomingState.NEW)
            addButtonAction(levelSelectButton, delay + .2f);
        // Add button to group
        addActor(levelSelectButton);


        //////////////////////////////////////////////////////////////////
        // Sound on/off button
        soundFXButton = new SoundFXButton(manager, Gdx.graphics.getWidth() / 9f, false);
        // SoundFXButton sizes itself from the width passed in, so only its position is set here.
        soundFXButton.setPosition(Gdx.graphics.getWidth() * 0.6666667f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
        // Animate in
        if (screen.getIncomingState() == GameScreen.IncomingState.NEW)
            addButtonAction(soundFXButton, delay + .3f);
        // Add button to group
        addActor(soundFXButton);


        //////////////////////////////////////////////////////////////////
        // NEXT LEVEL BUTTON
        if (whichLevel % 5 != 0 || ((whichLevel <= 25 && AssetLoader.saveFile.isFirstLevelComplete(2)) || (whichLevel > 25 && whichLevel <= 50 && AssetLoader.saveFile.isFirstLevelComplete(3)))) {

            // Set up next level button textures
            nextLevelButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play-tinted")));
            // Set size and position for button
            nextLevelButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f * 462f / 400f);
            // Same size and aspect as the previous button, mirrored to the 5/6 position. At 1200
            // pixels wide that is x = 1000.
            nextLevelButton.setPosition(Gdx.graphics.getWidth() * 0.8333334f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
            // Add button listener
            nextLevelButton.addListener(
                    new ClickListener() {
                        public void clicked(InputEvent evt, float x, float y) {
                            click();
                            getScreen().exitNext();
                        }
                    }
            );
            // Animate in
            if (screen.getIncomingState() == GameScreen.IncomingState.NEW) {
                addButtonAction(nextLevelButton, delay + .3f);
            } else if (screen.getIncomingState() == GameScreen.IncomingState.PREVIOUS && whichLevel % 25 == 24) {
                // Mirror of the previous button's rule. Arriving from the next level with
                // whichLevel % 25 == 24 (levels 24, 49…) pops this button in immediately.
                addButtonAction(nextLevelButton, 0);
            }
            // Add button to group
            addActor(nextLevelButton);
        }
    }

    /**
     * Resets scale to 0 first, so the button always grows from nothing even if it was partly
     * visible. The origin is set to the centre so it grows in place rather than from its
     * bottom-left corner. The button's size must already be set, or the origin is wrong. The
     * swingOut curve overshoots 1 slightly before settling over 0.5 seconds.
     */
    public void addButtonAction (Button button, float delayAmount) {
        button.setClip(true);
        button.setScale(0);
        button.setOrigin(button.getWidth()/2, button.getHeight()/2);
        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);
        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);
    }

    // Overload for the image buttons
    public void addButtonAction (Image button, float delayAmount) {
        // Same entrance as the Button overload, without the setClip call.
        button.setScale(0);
        button.setOrigin(button.getWidth()/2, button.getHeight()/2);
        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);
        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);
    }

    /**
     * Touch is disabled before the shrink so no click can fire during the 0.5-second animation.
     * The buttons then shrink left to right with delays of 0, 0, 0.2, 0.3 and 0.4 seconds. They
     * stay in the group at scale 0 rather than being removed.
     */
    public void vanish() {

        // Make the buttons untouchable
        setButtonsTouchable(Touchable.disabled);

        // Scale the buttons down
        if (lastLevelButton != null)
            scaleButtonDown(lastLevelButton, .0f);
        // Only the two optional buttons need null checks, since the other three always exist after
        // construction.
        scaleButtonDown(undoButton, .0f);
        scaleButtonDown(levelSelectButton, .2f);
        scaleButtonDown(soundFXButton,.3f);
        if (nextLevelButton != null)
            scaleButtonDown(nextLevelButton,.4f);

    }

    /**
     * Requires lastLevelButton to exist; otherwise this throws a NullPointerException. It shrinks
     * in 0.2 seconds with swingIn but stays in the group, so addPrevious can bring the same
     * instance back.
     */
    public void removePrevious() {
        lastLevelButton.setTouchable(Touchable.disabled);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0);
        scaleAction.setDuration(0.2f);
        scaleAction.setInterpolation(Interpolation.swingIn);
        lastLevelButton.addAction(scaleAction);
    }

    public void addPrevious() {

        // Create last level button if it doesn't exist
        if (lastLevelButton == null) {
            // Set up last level button textures
            TextureRegion lastLevelImage = new TextureRegion(AssetLoader.uiAtlas.findRegion("play"));
            lastLevelImage.flip(true, false);
            TextureRegion lastLevelImageTinted = new TextureRegion(AssetLoader.uiAtlas.findRegion("play-tinted"));
            lastLevelImageTinted.flip(true, false);
            lastLevelButton = new Button(new TextureRegionDrawable(lastLevelImage), new TextureRegionDrawable(lastLevelImageTinted));
            // Set size and position for button
            lastLevelButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f * 462f / 400f);
            lastLevelButton.setPosition(Gdx.graphics.getWidth() * 0.16666666f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
            // Add button listener
            lastLevelButton.addListener(
                    new ClickListener() {
                        public void clicked(InputEvent evt, float x, float y) {
                            click();
                            getScreen().exitPrevious();
                        }
                    }
            );
            addActor(lastLevelButton);
        }

        // Touch is re-enabled because removePrevious or vanish may have disabled it. The pop-in
        // has no delay.
        lastLevelButton.setTouchable(Touchable.enabled);
        addButtonAction(lastLevelButton, 0);

    }

    public void removeNext() {
        // Same precondition and 0.2-second shrink as removePrevious, applied to the next button.
        nextLevelButton.setTouchable(Touchable.disabled);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0);
        scaleAction.setDuration(0.2f);
        scaleAction.setInterpolation(Interpolation.swingIn);
        nextLevelButton.addAction(scaleAction);
    }

    public void addNext() {

        // Create next level button if it doesn't exist
        if (nextLevelButton == null) {
            // Set up next level button textures
            nextLevelButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play-tinted")));
            // Set size and position for button
            nextLevelButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f * 462f / 400f);
            nextLevelButton.setPosition(Gdx.graphics.getWidth() * 0.8333334f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
            // Add button listener
            nextLevelButton.addListener(
                    new ClickListener() {
                        public void clicked(InputEvent evt, float x, float y) {
                            click();
                            getScreen().exitNext();
                        }
                    }
            );
            addActor(nextLevelButton);
        }

        // Restores input and replays the entrance, whether the button was just created or was
        // shrunk earlier.
        nextLevelButton.setTouchable(Touchable.enabled);
        addButtonAction(nextLevelButton, 0);

    }

    // Overload for buttons; the one below handles images
    public void scaleButtonDown (Button button, float delayAmount) {

        // Scales toward 0 around the centre over 0.5 seconds after the given delay. swingIn first
        // grows slightly before collapsing.
        button.setClip(true);
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingIn);
        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);

    }

    public void scaleButtonDown (Image button, float delayAmount) {

        // Image counterpart of the shrink, without clipping.
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingIn);
        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);

    }

    /**
     * Cancels any pending or running animation on the three fixed buttons. Each stays at whatever
     * scale it had reached, and the next button is left untouched.
     */
    public void onlySolutions() {

        // Remove all actions
        undoButton.clearActions();
        levelSelectButton.clearActions();
        soundFXButton.clearActions();

    }

    /**
     * Like onlySolutions, but also stops the next button's animation when it exists.
     */
    public void addNothing() {

        // Remove all actions from previous things
        undoButton.clearActions();
        levelSelectButton.clearActions();
        soundFXButton.clearActions();
        if (nextLevelButton != null)
            nextLevelButton.clearActions();

    }

    /**
     * Replays the entrance for the fixed buttons, with undo at 0, level select at 0.2 and sound at
     * 0.3 seconds. The next button then follows at 0.4 seconds.
     */
    public void addEverything() {

        // Add general things
        addButtonAction(undoButton, 0);
        addButtonAction(levelSelectButton, 0.2f);
        addButtonAction(soundFXButton,0.3f);

        // Create next level button if it doesn't exist
        if (nextLevelButton == null) {

            // Next level button
            nextLevelButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play-tinted")));
            // Set size and position for button
            nextLevelButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f * 462f / 400f);
            nextLevelButton.setPosition(Gdx.graphics.getWidth() * 0.8333334f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
            // Add button listener
            nextLevelButton.addListener(
                    new ClickListener() {
                        public void clicked(InputEvent evt, float x, float y) {
                            click();
                            // whichLevel is read at click time, so a later
                            // resetUndoAndLevelSelectButtons call changes which level this opens.
                            TransitionAnimation ta = new TransitionAnimation(getGame(), new GameScreen(getGame(), manager, Color.WHITE, whichLevel+1, true, GameScreen.IncomingState.NEXT, getScreen().getRotatedAmount()), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                            getStage().addActor(ta);
                        }
                    }
            );
            // Add button to group
            addActor(nextLevelButton);
        }
        // Animate in next level button
        addButtonAction(nextLevelButton,0.4f);

    }

    /**
     * A tighter stagger than addEverything (0, 0.1 and 0.2 seconds). It leaves the previous and
     * next buttons untouched.
     */
    public void addReplayAndLevelSelect() {

        // Animate in the undo (replay), level select and sound buttons
        addButtonAction(undoButton, 0);
        addButtonAction(levelSelectButton, 0.1f);
        addButtonAction(soundFXButton,0.2f);

    }

    /**
     * Does nothing if the next button already exists, so calling it twice neither re-animates nor
     * adds a second listener.
     */
    public void showNextLevelButton() {

        // Create and add the next level button
        if (nextLevelButton == null) {
            nextLevelButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play-tinted")));
            // Set size and position for button
            nextLevelButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f * 462f / 400f);
            nextLevelButton.setPosition(Gdx.graphics.getWidth() * 0.8333334f, Gdx.graphics.getWidth() * 1 / 12f, Align.center);
            // Add button listener
            nextLevelButton.addListener(
                    new ClickListener() {
                        public void clicked(InputEvent evt, float x, float y) {
                            click();
                            // Unlike addEverything's version, the new screen is built in NEW
                            // state, so its buttons get the full delayed entrance.
                            TransitionAnimation ta = new TransitionAnimation(getGame(), new GameScreen(getGame(), manager, Color.WHITE, whichLevel+1, true, GameScreen.IncomingState.NEW, getScreen().getRotatedAmount()), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                            getStage().addActor(ta);
                        }
                    }
            );
            // Animate in
            addButtonAction(nextLevelButton,0);
            // Add button to group
            addActor(nextLevelButton);
        }
    }

    /**
     * Replaces every listener on both buttons. Level select now reports the screen's previous star
     * count instead of -1. Undo no longer undoes a move; it reloads the same level as a new
     * GameScreen in NEW state.
     */
    public void changeLevelSelectListener() {

        // clearListeners drops the constructor's listener, so only the one added below fires.
        levelSelectButton.clearListeners();

        levelSelectButton.addListener(
                new ClickListener() {
                    public void clicked(InputEvent evt, float x, float y) {
                        click();
                        screen.fadeMusicOut();
                        TransitionAnimation ta = new TransitionAnimation(getGame(), new LevelSelectScreen(getGame(), manager, Color.WHITE, whichLevel, getScreen().getPreviousNumberOfStars()), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                        getStage().addActor(ta);
                    }
                }
        );

        undoButton.clearListeners();

        undoButton.addListener(
                new ClickListener() {
                    public void clicked(InputEvent evt, float x, float y) {
                        click();
                        TransitionAnimation ta = new TransitionAnimation(getGame(), new GameScreen(getGame(), manager, Color.WHITE, whichLevel, false, GameScreen.IncomingState.NEW, getScreen().getRotatedAmount()), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                        getStage().addActor(ta);
                    }
                }
        );

    }

    public void setButtonsTouchable(Touchable which) {

        if (lastLevelButton != null)
            lastLevelButton.setTouchable(which);
        undoButton.setTouchable(which);
        levelSelectButton.setTouchable(which);
        soundFXButton.setTouchable(which);
        if (nextLevelButton != null)
            nextLevelButton.setTouchable(which);

    }

    /**
     * Reverses changeLevelSelectListener. The field is updated first because every listener in
     * this group reads whichLevel when clicked, not when created. Setting it retargets level
     * select, this undo, and any next button built by addEverything or showNextLevelButton.
     */
    public void resetUndoAndLevelSelectButtons(int newWhichLevel) {

        whichLevel = newWhichLevel;

        levelSelectButton.clearListeners();

        levelSelectButton.addListener(
                new ClickListener() {
                    public void clicked(InputEvent evt, float x, float y) {
                        click();
                        screen.fadeMusicOut();
                        // Back to -1 for the star argument, as in the constructor's listener.
                        TransitionAnimation ta = new TransitionAnimation(getGame(), new LevelSelectScreen(getGame(), manager, Color.WHITE, whichLevel, -1), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                        getStage().addActor(ta);
                    }
                }
        );

        undoButton.clearListeners();

        undoButton.addListener(
                new ClickListener() {
                    public void clicked(InputEvent evt, float x, float y) {
                        click();
                        // Undo returns to calling the screen's undoMove rather than rebuilding the
                        // level.
                        getScreen().undoMove();
                    }
                }
        );

    }

    /**
     * The sound setting is checked on every click, so toggling it takes effect immediately. When
     * enabled, the click plays at volume 0.3.
     */
    public void click() {
        if (AssetLoader.saveFile.isSoundEnabled())
            click.play(0.3f);
    }

    public DotSpin getGame() {return game;}
    public GameScreen getScreen() {return screen;}
    /**
     * Exposes the level select button so callers can act on it directly, for example to change its
     * touchability or actions.
     */
    public Button getLevelSelectButton() {return levelSelectButton;}

}
