/*
 * The title screen, built fresh in show: a stage holding an incoming transition, a full-screen
 * background, a faint backdrop, the logo, a play button that grows in after a delay, and the
 * options buttons. The play button starts a transition to the level-select screen, and the BACK
 * key quits the app. The theme music fades in through a repeating stage action whose sequence is
 * held in a shared field, which fadeMusicOut replaces with its own. The stage exists only after
 * show, so addStartButton and both fade methods depend on show having run.
 */
package com.ralrifen.puzzlespin.Screens.Home;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Home.Actors.BackGroundChaos;
import com.ralrifen.puzzlespin.Screens.Home.Actors.LogoActors.LogoGroup;
import com.ralrifen.puzzlespin.Screens.Home.Actors.MainScreenOptionsButtons;
import com.ralrifen.puzzlespin.Screens.Home.Actors.Title;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimationIn;

// The beginning Screen of the game. Makes good use of - and is inherently instrumental in starting - the
// TransitionAnimation class.
public class HomeScreen implements Screen {

    private Skin skin;
    private BackGroundChaos backGroundChaos;
    private LogoGroup logoGroup;
    private MainScreenOptionsButtons optionsButtons;
    private Title title;
    /**
     * This one field is shared by both fade methods, so the runnable that restarts it always
     * restarts whichever sequence was stored last.
     */
    private SequenceAction fadeInSequence;
    private Music themeMusic;
    private Sound click;

    private DSAssetManager manager;

    private DotSpin game;
    private Stage stage;

    private Color transitionColor;


    public HomeScreen(DotSpin game, DSAssetManager manager, Color transitionColor) {
        this.game = game;
        this.transitionColor = transitionColor;
        this.manager = manager;
        game.getAnalyticsEngine().setTrackerScreenName("Home Screen");
        // Both assets must already be loaded in the manager, because get is called here rather
        // than queued.
        click = manager.get("data/Sound/click.wav", Sound.class);
        themeMusic = manager.get("data/Music/theme_song.ogg", Music.class);
    }


    public void show() {

        // Each call to show replaces the stage, so actors and actions from an earlier showing are
        // not carried over.
        stage = new Stage(new ScreenViewport());


        // To handle the back button
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                if (keycode == Input.Keys.BACK) {
                    backButtonPressed();
                }
                // The keydown is passed on to the default listener result, so the event is still
                // handled normally after the back check.
                return super.keyDown(event, keycode);
            }
        });



        TransitionAnimationIn tai = new TransitionAnimationIn(stage, new TextureRegion
                (AssetLoader.emptyBar), transitionColor);

        // Actors draw in the order they are added, so each later addActor call draws on top of the
        // earlier ones.
        stage.addActor(tai);

        Image background = new Image(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("background-first-levelselect")));
        // The background is stretched to the full window and centred on it.
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        background.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        stage.addActor(background);


        backGroundChaos = new BackGroundChaos();
        // Alpha 0.25 makes the backdrop a faint overlay on the background.
        backGroundChaos.setColor(1f, 1f, 1f, 0.25f);
        stage.addActor(backGroundChaos);
        // The isPlaying check stops an already-playing theme from being restarted at zero volume.
        if (AssetLoader.saveFile.isMusicEnabled() && !themeMusic.isPlaying()) {
            fadeMusicIn();
        }
        title = new Title();
        logoGroup = new LogoGroup(game);
        stage.addActor(logoGroup);
        skin = AssetLoader.skin;
        addStartButton();
        optionsButtons = new MainScreenOptionsButtons(manager, game, this, 2.3f);
        stage.addActor(optionsButtons);


        // The stage becomes the input processor only after all actors and listeners are attached.
        Gdx.input.setInputProcessor(stage);
    }

    // adds the start button
    public void addStartButton() {
        Button startButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play")),
                new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play-tinted")));
        // The button is a sixth of the screen width, with a height of 462/400 of that; a
        // 1080-pixel-wide screen gives about 180 by 208.
        startButton.setSize(Gdx.graphics.getWidth() / 6f, Gdx.graphics.getWidth() / 6f * 462f / 400f);
        startButton.setPosition(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() / 3f, Align.center);
        startButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                click();
                TransitionAnimation ta = new TransitionAnimation(game, new LevelSelectScreen
                        (game, manager, Color.WHITE, -1, 0), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                stage.addActor(ta);
            }
        });
        // A two-second delay before the button grows in.
        addButtonAction(startButton, 2f);
        stage.addActor(startButton);
    }

    // an action to be added to the buttons on the homescreen. Gives them a 'funnel and swing out' effect.
    public void addButtonAction(Button button, float delayAmount) {
        // The button starts at scale zero. The origin is set to its centre after its size is
        // known, so the swing-out grows the button from the middle.
        button.setClip(true);
        button.setScale(0f);
        button.setOrigin(button.getWidth() / 2f, button.getHeight() / 2f);
        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);
        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);
    }

    public void click() {
        if (AssetLoader.saveFile.isSoundEnabled()) {
            click.play(0.3f);
        }
    }

    // Gradually fades in the menu music and keeps it looping, which can in turn be stopped by the
    // fadeMusicOut() method.
    public void fadeMusicIn() {
        themeMusic.setLooping(true);
        // Playback starts at volume 0 so that the fade can raise it step by step.
        themeMusic.setVolume(0f);
        themeMusic.play();

        DelayAction delay = new DelayAction(0.1f);
        RunnableAction fadeIn = new RunnableAction() {
            @Override
            public void run() {
                // Each step adds 0.005, so about 80 steps take the volume from 0 to 0.4.
                // Restarting the sequence makes the step repeat for as long as the music plays and
                // stays below 0.4.
                if (themeMusic.isPlaying() && themeMusic.getVolume() < 0.4f) {
                    themeMusic.setVolume(themeMusic.getVolume() + 0.005f);
                    fadeInSequence.restart();
                } else if (themeMusic.isPlaying()) {
                    // The volume is clamped to exactly 0.4 once the steps reach or pass it.
                    themeMusic.setVolume(0.4f);
                }
            }
        };

        fadeInSequence = new SequenceAction(delay, fadeIn);

        stage.addAction(fadeInSequence);
    }

    // Stops the menu music; the fade steps only run while the music is still playing.
    public void fadeMusicOut() {
        themeMusic.stop();
        DelayAction delay = new DelayAction(0.01f);
        RunnableAction fadeOut = new RunnableAction() {
            @Override
            public void run() {
                if (themeMusic.isPlaying() && themeMusic.getVolume() > 0f) {
                    themeMusic.setVolume(themeMusic.getVolume() - 0.025f);
                    fadeInSequence.restart();
                } else if (themeMusic.isPlaying()) {
                    themeMusic.stop();
                }
            }
        };

        fadeInSequence = new SequenceAction(delay, fadeOut);
        stage.addAction(fadeInSequence);
    }

    public void render(float delta) {

        // Clears the screen to an off-white with RGB values 244, 243 and 240 out of 255 before the
        // stage draws.
        Gdx.gl.glClearColor((float) 244 / 255, (float) 243 / 255, (float) 240 / 255, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Acting the stage also advances the stage-level fade actions, so the fades only progress
        // while render is being called.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

    }

    // Background blur attempt; currently does nothing.
    public void blurAttempt() {
    }

    public void resize(int width, int height) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void hide() {
    }

    public void dispose() {
    }


    public DSAssetManager getManager() {
        return manager;
    }

    // Called when the back button is pressed
    public void backButtonPressed() {
        // Quits the whole application, not just this screen.
        Gdx.app.exit();
    }

    public DotSpin getGame() {
        return game;
    }
}
