/*
 * Shows a loading screen that draws a logo and a progress bar on a white background while the
 * shared asset manager loads. show builds the stage once. Each render then advances loading and
 * copies the manager's progress into the bar. On the first frame the manager reports completion,
 * render adds a TransitionAnimation that fades to white and switches the game to a new HomeScreen.
 * The doneLoading flag links the two methods so that this transition is created only once.
 */
package com.ralrifen.puzzlespin.Screens.Splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;
import com.ralrifen.puzzlespin.Screens.Splash.Actors.LoadingBar;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

public class SplashScreen implements Screen {

    private DotSpin game;
    private DSAssetManager manager;
    private Stage stage;

    private Image logo;
    private TextureRegionDrawable barKnob, emptyBar, fullBar;
    private ProgressBar.ProgressBarStyle barStyle;
    private ProgressBar bar;

    private float scale;
    private float barWidth;
    private boolean doneLoading;

    public SplashScreen(DotSpin game, DSAssetManager manager){
        this.game = game;
        this.manager = manager;
    }

    @Override
    public void show() {
        stage = new Stage(new ScreenViewport());

        logo = new Image(AssetLoader.logo);

        // Scale that takes the logo to 70% of the screen width; the height is multiplied by it
        // below to keep the aspect ratio. For example, a 1000-wide screen and a 500x200 logo give
        // 1.4, so the logo becomes 700x280.
        scale = Gdx.graphics.getWidth()*0.7f / logo.getWidth();

        logo.setWidth(Gdx.graphics.getWidth()*0.7f);
        logo.setHeight(logo.getHeight()*scale);
        // Centred horizontally, with its centre at 55% of the screen height.
        logo.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()*11f/20f, Align.center);

        barKnob = new TextureRegionDrawable(new TextureRegion(AssetLoader.barKnob));
        emptyBar = new TextureRegionDrawable(new TextureRegion(AssetLoader.emptyBar));
        fullBar = new TextureRegionDrawable(new TextureRegion(AssetLoader.fullBar));

        scale = Gdx.graphics.getWidth()*0.7f / emptyBar.getMinWidth();

        // The track is 60% of the screen width and 2 pixels high; the filled part gets the same
        // height so the two lines coincide.
        emptyBar.setMinWidth(Gdx.graphics.getWidth()*0.60f);
        emptyBar.setMinHeight(2f);
        fullBar.setMinHeight(emptyBar.getMinHeight());
        barKnob.setMinWidth(emptyBar.getMinHeight());
        barKnob.setMinHeight(0);
        barKnob.setMinWidth(0);
        barStyle = new ProgressBar.ProgressBarStyle(emptyBar, barKnob);
        // knobBefore draws fullBar over the track from the start up to the current value, which is
        // what makes the progress visible.
        barStyle.knobBefore = fullBar;
        bar = new LoadingBar(0f, 1f, 0.1f, false, barStyle);

        stage.addActor(logo);
        stage.addActor(bar);

        // Reset on every show, so each showing waits for completion before it adds a transition.
        doneLoading = false;

        if(AssetLoader.saveFile.isLevelPackLocked(5)){
            game.getInterfaceHelpers().checkTorroNix();
        }
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // update is called first, so loading still advances on every frame; the flag stops later
        // frames from adding a second transition after completion has been reported.
        if(manager.update() && !doneLoading){

            TransitionAnimation ta = new TransitionAnimation(game, new HomeScreen(game, manager, Color.WHITE), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);

            stage.addActor(ta);
            doneLoading = true;
        }

        // The bar's range of 0 to 1 takes the manager's progress value directly.
        bar.setValue(manager.getProgress());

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

    public DotSpin getGame() {
        return game;
    }

    public DSAssetManager getManager() {
        return manager;
    }
}
