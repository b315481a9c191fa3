/*
 * Runs one puzzle level as a libGDX screen: show builds a scene2d stage with an entry transition
 * and a spinning background, then either starts the story or adds the puzzle actors for the
 * level's pack, and render advances and draws that stage each frame. Levels 1–25, 26–50 and 51–75
 * each use their own engine class, chosen by range and kept in a matching field. The engines and
 * option buttons receive this screen and can call back into its public methods. exitNext and
 * exitPrevious slide the current actors away, then after 0.2 s rebuild the adjacent level in place
 * on the same stage, resetting the shared per-level fields. Stars and progress are read and
 * written through the static AssetLoader.saveFile.
 */
package com.ralrifen.puzzlespin.Screens.Game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.GameEngine;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.LevelTracker;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.RemainingTurns;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.LevelComplete;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackStoryActors.StoryEngine;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.GameEngine2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.GameEngine3;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.OptionsButtons.OptionsButtons;
import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimationIn;

/**
 * The annotation only silences duplicate-code inspections for the near-identical per-pack branches
 * and the mirrored next/previous methods.
 */
@SuppressWarnings("Duplicates")
public class GameScreen implements Screen {

    private DotSpin game;
    private Stage stage;

    /**
     * 1-based level shown now; exitNext and exitPrevious change it in place, and every pack branch
     * keys off its range (up to 25, 50 or 75).
     */
    private int levelSelected;

    /**
     * Stars saved for this level before the current attempt, read when the level is set up; it
     * stays 5 for level 1 played without the story.
     */
    private int previousNumberOfStars;

    /**
     * Cleared by every level swap, so the story only ever runs for the level the screen was opened
     * with.
     */
    private boolean storyOn;


    /**
     * Makes levelCompleteSteps do its saving and add its actors once per level; each swap resets
     * it.
     */
    private boolean levelCompleteBegun;

    private Color transitionColor;

    //Only initialize if the specific level is selected
    private GameEngine gameEngine;
    private GameEngine2 gameEngine2;
    private GameEngine3 gameEngine3;

    private DSAssetManager manager;

    private OptionsButtons optionsButtons;

    private LevelComplete levelComplete;
    private LevelTracker levelTracker;

    private StoryEngine storyEngine;

    /**
     * NEW makes fresh option buttons and places actors directly; NEXT and PREVIOUS keep the
     * buttons already on the stage and slide the new actors in from one side.
     */
    public enum IncomingState {NEW, NEXT, PREVIOUS}

    private IncomingState incomingState;
    /**
     * Starting angle of the background in degrees; the live angle is read back through
     * getRotatedAmount.
     */
    private float rotatedAmount;

    private Image background;

    /**
     * The pending music volume step; each runnable restarts whatever sequence this field holds,
     * which makes the delay-and-step pair loop.
     */
    private SequenceAction fadeInSequence;

    /**
     * Shared with the engine and with LevelComplete; its turns left plus one becomes the star
     * count.
     */
    private RemainingTurns remainingTurns;

    private Music gameMusic;

    /**
     * Only stores state and reads saved data; no actors exist until show builds the stage.
     */
    public GameScreen(DotSpin game, DSAssetManager manager, Color transitionColor, int levelSelected, boolean storyOn,
                      IncomingState incomingState, float rotatedAmount) {
        this.game = game;
        this.transitionColor = transitionColor;
        this.levelSelected = levelSelected;
        this.storyOn = storyOn;
        this.manager = manager;
        this.incomingState = incomingState;
        this.rotatedAmount = rotatedAmount;

        game.getAnalyticsEngine().setTrackerScreenName("Level " + String.valueOf(levelSelected));

        levelCompleteBegun = false;

        previousNumberOfStars = 5;
        // Level 1 without the story keeps the default of 5; for example level 7 reads whatever
        // star count is saved for level 7.
        if (levelSelected > 1 || (levelSelected == 1 && isStoryOn())) {
            previousNumberOfStars = AssetLoader.saveFile.getStarsForLevel(this.levelSelected);
        }

        // The music must already be loaded in the asset manager before the screen is built.
        gameMusic = manager.get("data/Music/in_game_music.ogg", Music.class);
    }


    @Override
    public void show() {

        stage = new Stage(new ScreenViewport());

        // The listener sits on the stage itself, so the device back key is caught however focus
        // moves among actors.
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK) backButtonPressed();
                return super.keyDown(event, keycode);
            }
        });

        // Skipping the fade when music is already playing lets a track started by another screen
        // continue without restarting.
        if (AssetLoader.saveFile.isMusicEnabled() && !gameMusic.isPlaying()) {
            fadeMusicIn();
        }

        TransitionAnimationIn tai = new TransitionAnimationIn(stage, new TextureRegion(AssetLoader.emptyBar), transitionColor);
        stage.addActor(tai);

        background = new Image(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("background-first-pack")));
        int screenWidth = Gdx.graphics.getWidth();
        int screenHeight = Gdx.graphics.getHeight();
        // The background is a square 110% of the screen diagonal, so its corners stay off-screen
        // at any angle; for 1080x1920, 1080²+1920² = 4852800, sqrt gives 2202, and 2202*11/10 =
        // 2422 pixels.
        int backGroundDimensions = (screenWidth * screenWidth) + (screenHeight * screenHeight);
        backGroundDimensions = (int) Math.sqrt(backGroundDimensions) * 11 / 10;

        background.setSize(backGroundDimensions, backGroundDimensions);
        background.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        // The spin goes on from the rotation handed over by the screen before.
        background.setRotation(rotatedAmount);
        spinBackground();
        stage.addActor(background);


        // Only the first level of each pack (1, 26, 51) starts the story; for example 26 % 25 is
        // 1.
        if (levelSelected % 25 == 1 && storyOn && levelSelected <= 75) {
            launchStory();
        } else {
            addGameComponents();
        }

        // Input is routed to the stage only after all its actors and listeners exist.
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * Spin speed and direction follow the level's place in its pack; level 33 has index 7, so one
     * turn takes 28-7 = 21 s and 7/5 = 1 gives direction -1, while level 1 turns +360 degrees
     * every 28 s.
     */
    public void spinBackground() {
        // The origin is set after the size, so the square turns about its own centre and stays
        // centred on the screen.
        background.setOrigin(background.getWidth() / 2f, background.getHeight() / 2f);
        int level = (levelSelected - 1) % 25;
        float duration = 28 - level;
        float direction = (float) Math.pow(-1, level / 5);

        // Clearing first keeps repeated calls on a level swap from stacking several spins on the
        // background.
        background.clearActions();
        RotateByAction backgroundRotation = new RotateByAction();
        backgroundRotation.setAmount(360f * direction);
        backgroundRotation.setDuration(duration);
        RepeatAction continuousRotation = new RepeatAction();
        continuousRotation.setAction(backgroundRotation);
        continuousRotation.setCount(RepeatAction.FOREVER);
        background.addAction(continuousRotation);

    }

    /**
     * Starts playback silent and every 0.1 s raises the volume by 0.005 until it reaches 0.4,
     * about 80 steps or 8 s; the loop ends as soon as the track stops playing.
     */
    public void fadeMusicIn() {
        gameMusic.setLooping(true);
        gameMusic.setVolume(0f);
        gameMusic.play();
        DelayAction delay = new DelayAction(.1f);
        RunnableAction fadeIn = new RunnableAction() {
            @Override
            public void run() {
                if (!gameMusic.isPlaying()) {
                    return;
                } else if (gameMusic.getVolume() < .4f) {
                    gameMusic.setVolume(gameMusic.getVolume() + .005f);
                    fadeInSequence.restart();
                } else if (gameMusic.isPlaying()) {
                    // Pinning to exactly 0.4 removes any float overshoot left by the last 0.005
                    // step.
                    gameMusic.setVolume(.4f);
                }
            }
        };
        fadeInSequence = new SequenceAction(delay, fadeIn);
        stage.addAction(fadeInSequence);
    }

    /**
     * Stops playback at once, then queues the same delay-and-restart loop as fadeMusicIn, stepping
     * the volume down by 0.025 every 0.01 s only while the track still reports playing; it
     * reassigns fadeInSequence, the sequence that each runnable restarts.
     */
    public void fadeMusicOut() {
        gameMusic.stop();
        DelayAction delay = new DelayAction(.01f);
        RunnableAction fadeOut = new RunnableAction() {
            @Override
            public void run() {
                if (!gameMusic.isPlaying()) {
                    return;
                } else if (gameMusic.getVolume() > 0f) {
                    gameMusic.setVolume(gameMusic.getVolume() - .025f);
                    fadeInSequence.restart();
                } else if (gameMusic.isPlaying()) {
                    gameMusic.stop();
                }
            }
        };
        fadeInSequence = new SequenceAction(delay, fadeOut);
        stage.addAction(fadeInSequence);
    }

    /**
     * Each call makes a fresh turn counter and level tracker; the engine is chosen by range, so a
     * level above 75 gets neither an engine nor the counter and tracker.
     */
    public void addGameComponents() {
        remainingTurns = new RemainingTurns(levelSelected);
        levelTracker = new LevelTracker(levelSelected);

        // On NEXT and PREVIOUS the buttons from the earlier level are still on the stage and are
        // reused rather than rebuilt.
        if (incomingState != IncomingState.PREVIOUS && incomingState != IncomingState.NEXT) {
            optionsButtons = new OptionsButtons(game, this, 2);
            optionsButtons.setName("options-menu");
            stage.addActor(optionsButtons);
        }
        // Re-enables the buttons that exitNext and exitPrevious disabled for the duration of the
        // slide.
        optionsButtons.setTouchable(Touchable.enabled);

        if (levelSelected <= 25) {
            gameEngine = new GameEngine(game, this, remainingTurns, levelSelected);
            gameEngine.setName("game-engine");
            stage.addActor(gameEngine);
            stage.addActor(remainingTurns);
            stage.addActor(levelTracker);
        } else if (levelSelected > 25 && levelSelected <= 50) {
            gameEngine2 = new GameEngine2(game, this, remainingTurns, levelSelected);
            gameEngine2.setName("game-engine");
            stage.addActor(gameEngine2);
            stage.addActor(remainingTurns);
            stage.addActor(levelTracker);
        } else if (levelSelected > 50 && levelSelected <= 75) {
            gameEngine3 = new GameEngine3(game, this, remainingTurns, levelSelected);
            gameEngine3.setName("game-engine");
            stage.addActor(gameEngine3);
            stage.addActor(remainingTurns);
            stage.addActor(levelTracker);
        }

        // Sliding starts only after all actors are on the stage, so each offset is taken from the
        // position its constructor gave it.
        if (incomingState == IncomingState.PREVIOUS) {
            enterPrevious();
        } else if (incomingState == IncomingState.NEXT) {
            enterNext();
        }

    }

    /**
     * Arriving from the next level, the new actors start half a screen to the left and move right
     * into place.
     */
    public void enterPrevious() {
        slideInRight(levelTracker);
        slideInRight(remainingTurns);

        if (levelSelected <= 25) {
            slideInRight(gameEngine);
        } else if (levelSelected <= 50) {
            slideInRight(gameEngine2);
        } else if (levelSelected <= 75) {
            slideInRight(gameEngine3);
        }

    }

    /**
     * Shifts the actor left by half the screen width, then moves it back by the same amount over 1
     * s; with width 1080 an actor at x goes to x-540 and eases back to x.
     */
    public void slideInRight(Actor actor) {
        actor.setX(actor.getX() - (Gdx.graphics.getWidth() / 2));
        MoveByAction slideRight = new MoveByAction();
        slideRight.setAmount(Gdx.graphics.getWidth() / 2, 0);
        slideRight.setDuration(1f);
        slideRight.setInterpolation(Interpolation.sineOut);
        actor.addAction(slideRight);
    }

    /**
     * Arriving from the previous level, the new actors start half a screen to the right and move
     * left into place.
     */
    public void enterNext() {
        slideInLeft(levelTracker);
        slideInLeft(remainingTurns);

        if (levelSelected <= 25) {
            slideInLeft(gameEngine);
        } else if (levelSelected <= 50) {
            slideInLeft(gameEngine2);
        } else if (levelSelected <= 75) {
            slideInLeft(gameEngine3);
        }

    }

    /**
     * Mirror of slideInRight: the offset is to the right and the move goes left.
     */
    public void slideInLeft(Actor actor) {
        actor.setX(actor.getX() + (Gdx.graphics.getWidth() / 2));
        MoveByAction slideLeft = new MoveByAction();
        slideLeft.setAmount(-Gdx.graphics.getWidth() / 2, 0);
        slideLeft.setDuration(1f);
        slideLeft.setInterpolation(Interpolation.sineOut);
        actor.addAction(slideLeft);
    }

    /**
     * Tutorial engines get no turn counter, and no tracker is added; only level 1 or below, 26 and
     * 51 build anything, any other value adds nothing.
     */
    public void addTutorialComponents(int whichLevel) {
        if (whichLevel <= 1) {
            gameEngine = new GameEngine(game, this, null, whichLevel);
            gameEngine.setName("game-engine");
            stage.addActor(gameEngine);
        } else if (whichLevel == 26) {
            gameEngine2 = new GameEngine2(game, this, null, whichLevel);
            gameEngine2.setName("game-engine");
            stage.addActor(gameEngine2);
        } else if (whichLevel == 51) {
            gameEngine3 = new GameEngine3(game, this, null, whichLevel);
            gameEngine3.setName("game-engine");
            stage.addActor(gameEngine3);
        }
    }

    public void addCountDownAndPuzzle(int whichPack) {
        // The story path never ran addGameComponents, so the buttons are made here.
        optionsButtons = new OptionsButtons(game, this, 2);
        optionsButtons.setName("options-menu");
        stage.addActor(optionsButtons);

        // Pack 1 disables touches on the option buttons, while packs 2 and 3 add replay and
        // level-select buttons instead; any other pack value adds only the buttons.
        switch (whichPack) {
            case 1:
                optionsButtons.setButtonsTouchable(Touchable.disabled);
                remainingTurns = new RemainingTurns(levelSelected);
                gameEngine = new GameEngine(game, this, remainingTurns, levelSelected);
                gameEngine.setName("game-engine");
                levelTracker = new LevelTracker(levelSelected);
                stage.addActor(gameEngine);
                stage.addActor(remainingTurns);
                stage.addActor(levelTracker);
                break;
            case 2:
                optionsButtons.addReplayAndLevelSelect();
                remainingTurns = new RemainingTurns(levelSelected);
                gameEngine2 = new GameEngine2(game, this, remainingTurns, levelSelected);
                gameEngine2.setName("game-engine");
                levelTracker = new LevelTracker(levelSelected);
                stage.addActor(gameEngine2);
                stage.addActor(remainingTurns);
                stage.addActor(levelTracker);
                break;
            case 3:
                optionsButtons.addReplayAndLevelSelect();
                remainingTurns = new RemainingTurns(levelSelected);
                gameEngine3 = new GameEngine3(game, this, remainingTurns, levelSelected);
                gameEngine3.setName("game-engine");
                levelTracker = new LevelTracker(levelSelected);
                stage.addActor(gameEngine3);
                stage.addActor(remainingTurns);
                stage.addActor(levelTracker);
                break;
        }

        // Brought to the front because the engine and counters were added after the buttons and
        // would otherwise draw over them and take their touches.
        optionsButtons.toFront();
    }

    public void launchStory() {
        storyEngine = new StoryEngine(game, this, levelSelected);
        stage.addActor(storyEngine);
    }

    /**
     * Clears to black, then acting the stage runs every queued action: the spin, the music steps
     * and the delayed level swaps.
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    public int getLevelSelected() {
        return levelSelected;
    }

    /**
     * Inside the guard, the completion counter rises until it passes 15, and the rating dialog
     * appears only on the call that makes it exactly 15; at 14 it becomes 15 and shows the dialog,
     * at 15 it becomes 16 without one, and above 15 it stops counting.
     */
    public void levelCompleteSteps() {
        if (!levelCompleteBegun) {
            int levelsToReviewRequest = 15;
            if (AssetLoader.saveFile.getLevelsCompleted() <= levelsToReviewRequest) {
                AssetLoader.saveFile.setLevelsCompleted(AssetLoader.saveFile.getLevelsCompleted() + 1);
                if (AssetLoader.saveFile.getLevelsCompleted() == levelsToReviewRequest) {
                    game.getInterfaceHelpers().makeAlertDialog("Rate Puzzle Spin", "If you enjoy playing " +
                            "Puzzle Spin, please help me out by rating the app.", "Rate", "Later", "Never");

                }
            }

            levelCompleteBegun = true;

            // Pack number is (level-1)/25+1, so level 26 is pack 2; stars are saved only for
            // unlocked packs, and a pack's first level marks its flag with level/25+1, giving 1, 2
            // and 3 for levels 1, 26 and 51.
            if (!AssetLoader.saveFile.isLevelPackLocked((levelSelected - 1) / 25 + 1)) {
                updateSaveStateAndStarEvent();
                if (levelSelected % 25 == 1) {
                    AssetLoader.saveFile.setFirstLevelComplete(levelSelected / 25 + 1);
                }
            }

            // Story tutorial levels hand control back to the story, and other levels get a
            // LevelComplete overlay built with their pack's engine; the final else is reached by
            // 26 or 51 with the story on.
            if (levelSelected == 1 && isStoryOn()) {
                AssetLoader.saveFile.setFirstLevelComplete(1);
                storyEngine.addWhichLine();
                storyEngine.fadeOutTextAndPulse();
                storyEngine.setTutorialPulse(false);
                storyEngine.setTouchable(Touchable.enabled);
            } else if ((levelSelected > 1 && levelSelected <= 25) || (levelSelected == 1 && !isStoryOn())) {
                levelTracker.shrinkAway();
                levelComplete = new LevelComplete(remainingTurns, gameEngine, levelSelected, optionsButtons);
                stage.addActor(levelComplete);
            } else if ((levelSelected > 26 && levelSelected <= 50) || levelSelected == 26 && !isStoryOn()) {
                levelTracker.shrinkAway();
                levelComplete = new LevelComplete(remainingTurns, gameEngine2, levelSelected, optionsButtons);
                stage.addActor(levelComplete);
            } else if ((levelSelected > 51 && levelSelected <= 75) || levelSelected == 51 && !isStoryOn()) {
                levelTracker.shrinkAway();
                levelComplete = new LevelComplete(remainingTurns, gameEngine3, levelSelected, optionsButtons);
                stage.addActor(levelComplete);
            } else {
                storyEngine.addWhichLine();
                storyEngine.fadeOutTextAndPulse();
                storyEngine.setTutorialPulse(false);
                storyEngine.setTouchable(Touchable.enabled);
            }
        }

        // This is outside the guard, so every call re-enables the buttons and raises them above
        // the overlay just added.
        if (optionsButtons != null) {
            optionsButtons.setTouchable(Touchable.enabled);
            optionsButtons.toFront();
        }
    }

    /**
     * Stars are turns left plus one and are saved, with an analytics event, only when they beat
     * the stored count; 2 turns left gives 3 stars, which replaces a stored 2 but leaves a stored
     * 4 untouched. Levels 1, 26 and 51 fall to the last branch and always record 5.
     */
    public void updateSaveStateAndStarEvent() {
        if (levelSelected > 1 && levelSelected <= 25) {
            if (remainingTurns.getTurnsRemaining() + 1 > AssetLoader.saveFile.getStarsForLevel(levelSelected)) {
                int numOfStars = remainingTurns.getTurnsRemaining() + 1;
                game.getAnalyticsEngine().sendEvent("Level Completed", "Level " + String.valueOf(levelSelected),
                        String.valueOf(numOfStars) + " stars", numOfStars);
                AssetLoader.saveFile.setStarsForLevel(numOfStars, levelSelected);
            }
        } else if (levelSelected > 26 && levelSelected <= 75 && levelSelected != 51) {
            if (remainingTurns.getTurnsRemaining() + 1 > AssetLoader.saveFile.getStarsForLevel(levelSelected)) {
                int numOfStars = remainingTurns.getTurnsRemaining() + 1;
                game.getAnalyticsEngine().sendEvent("Level Completed", "Level " + String.valueOf(levelSelected),
                        String.valueOf(numOfStars) + " stars", numOfStars);
                AssetLoader.saveFile.setStarsForLevel(numOfStars, levelSelected);
            }
        } else {
            game.getAnalyticsEngine().sendEvent("Level Completed", "Level " + String.valueOf(levelSelected),
                    "5 stars", 5L);
            AssetLoader.saveFile.setStarsForLevel(5, levelSelected);
        }
    }

    /**
     * Moves the story to its next line and makes it touchable again once the tutorial rotation has
     * been made.
     */
    public void tutorialRotated() {
        storyEngine.addWhichLine();
        storyEngine.setTutorialPulse(false);
        storyEngine.fadeOutTextAndPulse();
        storyEngine.setTouchable(Touchable.enabled);
    }

    /**
     * Acts only on the first-pack engine field.
     */
    public void setGameEngineTouchable(Touchable which) {
        gameEngine.setTouchable(which);
    }

    /**
     * Hands a new HomeScreen to a TransitionAnimation placed on top of the stage.
     */
    public void goToHomeScreen() {
        TransitionAnimation ta = new TransitionAnimation(game, new HomeScreen(game, manager, Color.WHITE),
                new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
        stage.addActor(ta);
    }

    /**
     * Disables the buttons, slides the current actors right while fading them out, then after 0.2
     * s swaps in the previous level; levels are in rows of five, so a first-column level such as
     * 31 goes to 10, the last column of that row in the pack before, while 12 goes to 11.
     */
    public void exitPrevious() {
        optionsButtons.setTouchable(Touchable.disabled);
        slideRight(levelTracker);
        slideRight(remainingTurns);
        if (levelComplete != null) {
            slideRight(levelComplete);
        }
        if (levelSelected <= 25) {
            slideRight(gameEngine);
        } else if (levelSelected <= 50) {
            slideRight(gameEngine2);
        } else if (levelSelected <= 75) {
            slideRight(gameEngine3);
        }
        // Leaving a level with remainder 2 lands on a first-column level: Previous is always
        // removed in pack 1, and in packs 2 and 3 only while the first level of the pack before is
        // not complete.
        if (levelSelected % 5 == 2) {
            if (levelSelected <= 25) {
                optionsButtons.removePrevious();
            } else if (levelSelected <= 50 && levelSelected > 25 && !AssetLoader.saveFile.isFirstLevelComplete(1)) {
                optionsButtons.removePrevious();
            } else if (levelSelected > 50 && !AssetLoader.saveFile.isFirstLevelComplete(2)) {
                optionsButtons.removePrevious();
            }
        }
        // The 0.2 s delay matches the slide and fade, so actors are removed only once they have
        // left the screen.
        DelayAction delayNewLevel = new DelayAction(.2f);
        RunnableAction addNewLevel = new RunnableAction() {
            @Override
            public void run() {
                levelTracker.remove();
                remainingTurns.remove();
                if (levelSelected <= 25) {
                    gameEngine.remove();
                } else if (levelSelected <= 50) {
                    gameEngine2.remove();
                } else if (levelSelected <= 75) {
                    gameEngine3.remove();
                }
                if (levelComplete != null) {
                    levelComplete.remove();
                }
                // Swapped-in levels never run the story, which also makes level 1 fall back to the
                // default of 5 previous stars.
                storyOn = false;
                if (levelSelected % 5 == 1) {
                    levelSelected -= 21;
                } else {
                    levelSelected -= 1;
                }
                incomingState = IncomingState.PREVIOUS;

                game.getAnalyticsEngine().setTrackerScreenName("Level " + String.valueOf(levelSelected));

                levelCompleteBegun = false;

                previousNumberOfStars = 5;
                if (levelSelected > 1 || (levelSelected == 1 && isStoryOn())) {
                    previousNumberOfStars = AssetLoader.saveFile.getStarsForLevel(levelSelected);
                }
                // Respins for the new level's speed and direction; the angle carries on from where
                // the old spin left it.
                spinBackground();
                addGameComponents();

                // Arriving on a fourth-column level restores the Next button under the same pack
                // conditions that exitNext uses to remove it.
                if (levelSelected % 5 == 4) {
                    if (levelSelected > 50) {
                        optionsButtons.addNext();
                    } else if (levelSelected <= 25 && !AssetLoader.saveFile.isFirstLevelComplete(2)) {
                        optionsButtons.addNext();
                    } else if (levelSelected > 25 && levelSelected <= 50 && !AssetLoader.saveFile.isFirstLevelComplete(3)) {
                        optionsButtons.addNext();
                    }
                }

                optionsButtons.resetUndoAndLevelSelectButtons(levelSelected);
            }
        };
        SequenceAction startLevelSequence = new SequenceAction(delayNewLevel, addNewLevel);
        stage.addAction(startLevelSequence);
    }

    /**
     * The move and the fade are added as separate actions, so they run together over the same 0.2
     * s.
     */
    public void slideRight(Actor actor) {
        MoveByAction slideRight = new MoveByAction();
        slideRight.setAmount(Gdx.graphics.getWidth() / 2, 0);
        slideRight.setDuration(.2f);
        slideRight.setInterpolation(Interpolation.sineIn);
        actor.addAction(slideRight);
        AlphaAction fadeOut = new AlphaAction();
        fadeOut.setAlpha(0f);
        fadeOut.setDuration(.2f);
        actor.addAction(fadeOut);
    }

    /**
     * Mirror of exitPrevious: slides left and moves one level forward; a last-column level such as
     * 10 goes to 31, the first column of that row in the next pack.
     */
    public void exitNext() {
        optionsButtons.setTouchable(Touchable.disabled);
        slideLeft(levelTracker);
        slideLeft(remainingTurns);
        if (levelComplete != null) {
            slideLeft(levelComplete);
        }
        if (levelSelected <= 25) {
            slideLeft(gameEngine);
        } else if (levelSelected <= 50) {
            slideLeft(gameEngine2);
        } else if (levelSelected <= 75) {
            slideLeft(gameEngine3);
        }
        // Leaving a fourth-column level removes Next: always in pack 3, and in packs 1 and 2 only
        // while the first level of the next pack is not complete.
        if (levelSelected % 5 == 4) {
            if (levelSelected > 50) {
                optionsButtons.removeNext();
            } else if (levelSelected <= 25 && !AssetLoader.saveFile.isFirstLevelComplete(2)) {
                optionsButtons.removeNext();
            } else if (levelSelected > 25 && levelSelected <= 50 && !AssetLoader.saveFile.isFirstLevelComplete(3)) {
                optionsButtons.removeNext();
            }
        }
        DelayAction delayNewLevel = new DelayAction(.2f);
        RunnableAction addNewLevel = new RunnableAction() {
            @Override
            public void run() {
                levelTracker.remove();
                remainingTurns.remove();
                if (levelSelected <= 25) {
                    gameEngine.remove();
                } else if (levelSelected <= 50) {
                    gameEngine2.remove();
                } else if (levelSelected <= 75) {
                    gameEngine3.remove();
                }
                if (levelComplete != null) {
                    levelComplete.remove();
                }
                storyOn = false;
                if (levelSelected % 5 == 0) {
                    levelSelected += 21;
                } else {
                    levelSelected += 1;
                }
                incomingState = IncomingState.NEXT;

                game.getAnalyticsEngine().setTrackerScreenName("Level " + String.valueOf(levelSelected));

                levelCompleteBegun = false;

                previousNumberOfStars = 5;
                if (levelSelected > 1 || (levelSelected == 1 && isStoryOn())) {
                    previousNumberOfStars = AssetLoader.saveFile.getStarsForLevel(levelSelected);
                }
                spinBackground();
                addGameComponents();

                // Arriving on a second-column level restores Previous under the same conditions
                // that exitPrevious uses to remove it.
                if (levelSelected % 5 == 2) {
                    if (levelSelected <= 25) {
                        optionsButtons.addPrevious();
                    } else if (levelSelected <= 50 && levelSelected > 25 && !AssetLoader.saveFile.isFirstLevelComplete(1)) {
                        optionsButtons.addPrevious();
                    } else if (levelSelected > 50 && !AssetLoader.saveFile.isFirstLevelComplete(2)) {
                        optionsButtons.addPrevious();
                    }
                }
                optionsButtons.resetUndoAndLevelSelectButtons(levelSelected);
            }
        };
        SequenceAction startLevelSequence = new SequenceAction(delayNewLevel, addNewLevel);
        stage.addAction(startLevelSequence);
    }

    /**
     * Mirror of slideRight: moves half a screen left while fading to alpha 0 over 0.2 s.
     */
    public void slideLeft(Actor actor) {
        MoveByAction slideLeft = new MoveByAction();
        slideLeft.setAmount(-Gdx.graphics.getWidth() / 2, 0);
        slideLeft.setDuration(.2f);
        slideLeft.setInterpolation(Interpolation.sineIn);
        actor.addAction(slideLeft);
        AlphaAction fadeOut = new AlphaAction();
        fadeOut.setAlpha(0f);
        fadeOut.setDuration(.2f);
        actor.addAction(fadeOut);
    }

    public OptionsButtons getOptionsButtons() {
        return optionsButtons;
    }

    public boolean isStoryOn() {
        return storyOn;
    }

    public GameEngine2 getGameEngine2() {
        return gameEngine2;
    }

    public GameEngine3 getGameEngine3() {
        return gameEngine3;
    }

    public int getPreviousNumberOfStars() {
        return previousNumberOfStars;
    }

    public DSAssetManager getManager() {
        return manager;
    }

    /**
     * Acts only while the level-select button exists, is touchable and is at full scale, not in
     * the middle of a scale animation; after completion it passes the stars saved before the
     * attempt, otherwise -1.
     */
    public void backButtonPressed() {
        if (optionsButtons != null && optionsButtons.getLevelSelectButton() != null &&
                optionsButtons.getLevelSelectButton().isTouchable() &&
                optionsButtons.getLevelSelectButton().getScaleX() == 1) {
            if (levelCompleteBegun) {
                TransitionAnimation ta = new TransitionAnimation(game, new LevelSelectScreen(game, manager, Color.WHITE, levelSelected,
                        previousNumberOfStars), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                stage.addActor(ta);
            } else {
                TransitionAnimation ta = new TransitionAnimation(game, new LevelSelectScreen(game, manager, Color.WHITE, levelSelected, -1),
                        new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                stage.addActor(ta);
            }
        }
    }

    /**
     * Passes the undo to the engine for the level's pack; above 75 nothing happens.
     */
    public void undoMove() {
        if (levelSelected <= 25) {
            gameEngine.undoMove();
        } else if (levelSelected <= 50) {
            gameEngine2.undoMove();
        } else if (levelSelected <= 75) {
            gameEngine3.undoMove();
        }

    }

    public IncomingState getIncomingState() {
        return incomingState;
    }

    public Music getGameMusic() {
        return gameMusic;
    }

    /**
     * Returns the live angle, including all spin since show, not the starting angle stored in
     * rotatedAmount.
     */
    public float getRotatedAmount() {
        return background.getRotation();
    }
}
