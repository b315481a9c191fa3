/*
 * Builds and runs the level-select screen. The constructor takes the game, the asset manager, the
 * color of the incoming transition, and the last finished level with its previous star count.
 * show() then builds a Stage holding a background, a faint BackGroundChaos layer, the incoming
 * transition, a paging SnapScrollPlane filled with five level packs from LevelTables, an optional
 * lock overlay for pack 5, and the options buttons. The pop sounds, the music fades and the pack
 * unlock are all queued as actions on that stage, so they only advance while render() calls
 * stage.act. The back key and unlockAllPacks share the scroll pane's touchable state: while it is
 * disabled, the back key does nothing.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Home.Actors.BackGroundChaos;
import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelTables;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget.LevelPackLocked;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget.LevelPackLockedWrapper;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.NavigationButtons.LevelSelectOptionsButtons;
import com.ralrifen.puzzlespin.UIHelpers.SnapScrollPlane;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimationIn;

/**
 * This is the Level Select Screen for the Dot Spin App
 */

public class LevelSelectScreen implements Screen{

    private DotSpin game;
    private Color transitionColor;

    /**
     * These two values pick the page shown first and whether show plays the level-change
     * animations or only starts pulsing.
     */
    private int completedLevel, numberOfPreviousStars;
    private DSAssetManager manager;
    private BackGroundChaos backGroundChaos;

    private Stage stage;
    private Skin skin;

    private Sound pop;
    private Music themeMusic;

    private SnapScrollPlane scrollPane;
    private LevelPackLockedWrapper levelPackLocked, levelPackLocked2;
    private LevelSelectOptionsButtons optionsButtons;
    private LevelTables levelTables;
    /**
     * Shared by fadeMusicIn and fadeMusicOut. It holds whichever fade was started last, and each
     * fade's runnable restarts the sequence this field holds at that moment.
     */
    private SequenceAction fadeInSequence;

    public LevelSelectScreen(DotSpin game, DSAssetManager manager, Color transitionColor, int completedLevel, int numberOfPreviousStars) {
        this.game = game;
        this.transitionColor = transitionColor;
        this.completedLevel = completedLevel;
        this.numberOfPreviousStars = numberOfPreviousStars;
        this.manager = manager;

        // Setting analytics tracker screen name
        this.game.getAnalyticsEngine().setTrackerScreenName("Level Select Screen");

        // Both sounds are fetched once here and reused for every pop and every fade.
        pop = manager.get("data/Sound/pop.wav", Sound.class);

        themeMusic = manager.get("data/Music/theme_song.ogg", Music.class);

        // Registers this instance with the game, so the game keeps a reference to this screen.
        game.setLevelSelectScreen(this);

    }

    @Override
    public void show() {
        // A new Stage is made on every show call, sized in pixels by ScreenViewport. Every later
        // actor and action in this class lives on it.
        stage = new Stage(new ScreenViewport());

        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Only the back key is handled. It goes through backButtonPressed, which ignores
                // it while the scroll pane is disabled.
                if (keycode == Input.Keys.BACK) {
                    backButtonPressed();
                }
                return super.keyDown(event, keycode);
            }
        });

        // Initializes background image
        Image background = new Image(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("background-first-levelselect")));
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        background.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        // Actors draw in the order they are added, so the background goes first and everything
        // after it draws over it.
        stage.addActor(background);

        // Initializes Background Chaos
        backGroundChaos = new BackGroundChaos();
        // An alpha of 0.25 keeps the chaos layer faint over the background.
        backGroundChaos.setColor(1, 1, 1, 0.25f);
        stage.addActor(backGroundChaos);

        TransitionAnimationIn tai = new TransitionAnimationIn(stage, new TextureRegion(AssetLoader.emptyBar), transitionColor);
        stage.addActor(tai);

        // Generates level tables
        levelTables = new LevelTables(game, stage, completedLevel, numberOfPreviousStars, this);

        // Set up scrollplane
        scrollPane = new SnapScrollPlane();
        scrollPane.setFlingTime(0.1f);
        // This uses integer arithmetic: a 1080-pixel-wide screen gives 1080*3/40 = 81 pixels
        // between pages.
        scrollPane.setPageSpacing(Gdx.graphics.getWidth() * 3 / 40);

        // Adding pages
        scrollPane.addPages(levelTables.getFirstPack());
        scrollPane.addPages(levelTables.getSecondPack());
        scrollPane.addPages(levelTables.getThirdPack());
        scrollPane.addPages(levelTables.getFourthPack());
        scrollPane.addPages(levelTables.getFifthPack());
        scrollPane.setBounds(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        scrollPane.setName("scrollPane");
        scrollPane.setScrollX(777f);

        stage.addActor(scrollPane);

        // Add Level Pack wrapper if applicable
        if (AssetLoader.saveFile.isLevelPackLocked(5)) {
            levelPackLocked = new LevelPackLockedWrapper(scrollPane, this, stage, levelTables, game, 5);
            stage.addActor(levelPackLocked);
        }

        // Maps the last finished level to a page from 1 to 5 within its block of 25 levels. Level
        // 37 gives (36%25)/5+1 = 11/5+1 = 3, and level 25 gives 24/5+1 = 5. Level 0 gives
        // (-1%25)/5+1 = -1/5+1 = 1, because Java division truncates toward zero.
        int completedPane = (completedLevel-1)%25 / 5 + 1;

        scrollPane.setPage(completedPane);

        // Initializes the Options Menu
        optionsButtons = new LevelSelectOptionsButtons(game,this,2f);
        optionsButtons.setName("optionsMenu");
        stage.addActor(optionsButtons);

        // This is set after every actor is in place, so the stage receives touches and the back
        // key.
        Gdx.input.setInputProcessor(stage);

        // A positive completed level with a non-negative star count runs the change animations.
        // Any other pair, such as level 0 or a negative star count, only starts the pulsing.
        if (completedLevel > 0 && numberOfPreviousStars >= 0) {
            levelTables.levelChangeAnimations();
        } else {
            levelTables.startPulsing();
        }

        if (AssetLoader.saveFile.isSoundEnabled()) playPopSounds();
        // Checking isPlaying keeps an already playing theme running, without a restart or a new
        // fade.
        if (AssetLoader.saveFile.isMusicEnabled() && !themeMusic.isPlaying()) {
            fadeMusicIn();
        }

    }

    /**
     * Plays a timed sequence of rising pop sounds.
     */
    public void playPopSounds() {

        // Each pop is its own delay-then-run sequence on the stage, so all eight count down side
        // by side. Pop k waits 1 + k*0.125 s, from 1.0 s up to 1.875 s, and plays tone k. The
        // stage from show must already exist.
        DelayAction delay1 = new DelayAction(1f);
        RunnableAction playPop1 = new RunnableAction() {
            @Override
            public void run() {
                // Sound.play takes volume, pitch and pan: full volume, centered, with the pitch
                // from frequencyGenerator.
                pop.play(1.0f, frequencyGenerator(0), 0);
            }
        };
        stage.addAction(new SequenceAction(delay1, playPop1));

        DelayAction delay2 = new DelayAction(1f + 0.125f);
        RunnableAction playPop2 = new RunnableAction() {
            @Override
            public void run() {
                pop.play(1.0f, frequencyGenerator(1), 0);
            }
        };
        stage.addAction(new SequenceAction(delay2, playPop2));


        DelayAction delay3 = new DelayAction(1f + 0.25f);
        RunnableAction playPop3 = new RunnableAction() {
            @Override
            public void run() {
                pop.play(1.0f, frequencyGenerator(2), 0);
            }
        };
        stage.addAction(new SequenceAction(delay3, playPop3));

        DelayAction delay4 = new DelayAction(1f + 0.375f);
        RunnableAction playPop4 = new RunnableAction() {
            @Override
            public void run() {
                pop.play(1.0f, frequencyGenerator(3), 0);
            }
        };
        stage.addAction(new SequenceAction(delay4, playPop4));

        DelayAction delay5 = new DelayAction(1f + 0.5f);
        RunnableAction playPop5 = new RunnableAction() {
            @Override
            public void run() {
                pop.play(1.0f, frequencyGenerator(4), 0);
            }
        };
        stage.addAction(new SequenceAction(delay5, playPop5));

        DelayAction delay6 = new DelayAction(1f + 0.625f);
        RunnableAction playPop6 = new RunnableAction() {
            @Override
            public void run() {
                pop.play(1.0f, frequencyGenerator(5), 0);
            }
        };
        stage.addAction(new SequenceAction(delay6, playPop6));

        DelayAction delay7 = new DelayAction(1f + 0.75f);
        RunnableAction playPop7 = new RunnableAction() {
            @Override
            public void run() {
                pop.play(1.0f, frequencyGenerator(6), 0);
            }
        };
        stage.addAction(new SequenceAction(delay7, playPop7));

        DelayAction delay8 = new DelayAction(1f + 0.875f);
        RunnableAction playPop8 = new RunnableAction() {
            @Override
            public void run() {
                pop.play(1.0f, frequencyGenerator(7), 0);
            }
        };
        stage.addAction(new SequenceAction(delay8, playPop8));

    }

    /**
     * Starts the looping theme at volume 0 and raises it in steps of 0.005 until it reaches 0.4,
     * which takes about 80 steps. After the first 0.1 s delay, the runnable restarts the sequence
     * once per step.
     */
    public void fadeMusicIn() {
        themeMusic.setLooping(true);
        themeMusic.setVolume(0);
        themeMusic.play();
        DelayAction delay = new DelayAction(0.1f);
        RunnableAction fadeIn = new RunnableAction() {

            @Override
            public void run() {
                if (themeMusic.isPlaying() && themeMusic.getVolume() < 0.4f) {
                    themeMusic.setVolume(themeMusic.getVolume()+0.005f);
                    // Restarting the held sequence runs another step. Once the volume reaches 0.4
                    // or more, the else branch pins it at exactly 0.4 and the chain ends. If the
                    // music is no longer playing, neither branch runs and the chain also ends.
                    fadeInSequence.restart();
                } else if (themeMusic.isPlaying()) {
                    themeMusic.setVolume(0.4f);
                }
            }
        };
        fadeInSequence = new SequenceAction(delay, fadeIn);
        stage.addAction(fadeInSequence);
    }

    /**
     * Stops the theme at once, then queues a step that lowers the volume by 0.025 and restarts
     * itself while the music is still playing above volume 0.
     */
    public void fadeMusicOut() {
        themeMusic.stop();
        DelayAction delay = new DelayAction(0.01f);
        RunnableAction fadeOut = new RunnableAction() {

            @Override
            public void run() {
                if (themeMusic.isPlaying() && themeMusic.getVolume() > 0) {
                    themeMusic.setVolume(themeMusic.getVolume()-0.025f);
                    fadeInSequence.restart();
                } else if (themeMusic.isPlaying()) {
                    themeMusic.stop();
                }
            }
        };
        // This replaces fadeInSequence, so a fade-in that is still running will restart this
        // sequence instead of its own.
        fadeInSequence = new SequenceAction(delay, fadeOut);
        stage.addAction(fadeInSequence);
    }

    /**
     * Generates the playback pitch for the given tone step
     * @param tone which tone step to generate
     * @return the pitch multiplier for that step
     */
    public float frequencyGenerator(int tone){
        double frequency = 1;
        // The pitch grows geometrically with the tone: tone 0 gives 1.0, tone 1 about 1.06, and
        // tone 7 about 1.50, so the eight pops rise steadily.
        return (float) (frequency*Math.pow(1.05976402759552, tone));
    }


    @Override
    public void render(float delta) {

        // Clears to a fixed off-white before each frame, using RGB 244, 243, 240 scaled to the 0–1
        // range.
        Gdx.gl.glClearColor(244.f/255.f, 243.f/255.f, 240.f/255.f, 1.f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Uses Gdx.graphics.getDeltaTime instead of the delta argument. Every delay action in this
        // class counts down on this call.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

    }

    public SnapScrollPlane getScrollPane() {
        return scrollPane;
    }

    /**
     * Nothing is rebuilt here, so the sizes read from Gdx.graphics in show stay as they were.
     */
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

    public DSAssetManager getManager() {
        return manager;
    }

    public void backButtonPressed() {
        // The scroll pane doubles as a busy flag: unlockAllPacks disables it, and while it is
        // disabled the back key starts no transition.
        if (scrollPane.isTouchable()) {
            // A fresh HomeScreen is built here and handed to the transition actor, which is added
            // on top of the stage.
            TransitionAnimation ta = new TransitionAnimation(
                    game,
                    new HomeScreen(game, manager, Color.WHITE),
                    new TextureRegion(AssetLoader.emptyBar),
                    Color.WHITE);

            stage.addActor(ta);
        }
    }

    public void setPackPage(int packPage) {
        scrollPane.setPage(packPage);
    }

    /**
     * Only valid when show created the pack-5 wrapper, which happens only if pack 5 was locked at
     * that time; otherwise levelPackLocked is null.
     */
    public LevelPackLocked getLevelPackLocked() {
        return levelPackLocked.getLevelPackLocked();
    }

    public void unlockAllPacks() {
        // The unlock goes to the save file before the animation starts.
        AssetLoader.saveFile.unlockLevelPack(5);
        // All input on the stage is disabled until the unlock animation has run. The third action
        // in the sequence turns input back on. The scroll pane, which the back key reads as the
        // busy flag, stays off until unlockPack has run.
        stage.getRoot().setTouchable(Touchable.disabled);
        scrollPane.setTouchable(Touchable.disabled);
        // Turns to page 5 during the one-second delay, before unlockPack runs.
        setPackPage(5);
        DelayAction delayAction = new DelayAction(1f);
        RunnableAction unlockPack = new RunnableAction() {@Override
            public void run() {
            // This path relies on pack 5 having been locked when show ran, since
            // getLevelPackLocked reads the wrapper made there.
            getLevelPackLocked().unlockPack();
            }};
        RunnableAction enableInput = new RunnableAction() {@Override
            public void run() {
            stage.getRoot().setTouchable(Touchable.enabled);
            }};
        SequenceAction sequenceAction = new SequenceAction(delayAction, unlockPack, enableInput);
        stage.addAction(sequenceAction);
    }


}
