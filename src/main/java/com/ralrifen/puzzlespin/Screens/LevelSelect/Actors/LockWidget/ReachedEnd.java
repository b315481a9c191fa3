/*
 * Shows an end-of-content panel with a message, a note and a rate button that opens a fixed web
 * URI, and keeps the panel aligned with a pack inside a snapping scroll plane. The constructor
 * lays out the rows, computes a centered resting position, queues an entry animation toward it,
 * then moves the panel off screen. While any action runs, act leaves positioning to the actions.
 * Once none remain, it recenters the panel horizontally on the pack every frame, following the
 * scroll.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.UIHelpers.Buttons.DSTextButton;
import com.ralrifen.puzzlespin.UIHelpers.SnapScrollPlane;

public class ReachedEnd extends Table {
    private SnapScrollPlane allPacks;
    private Table pack;
    private DSAssetManager manager;

    private Skin skin;
    private NinePatchDrawable background;
    private Color backgroundTint;

    public ReachedEnd(DSAssetManager manager, SnapScrollPlane allPacks, Table pack) {
        this.allPacks = allPacks;
        this.pack = pack;
        this.manager = manager;

        setTouchable(Touchable.enabled);

        skin = AssetLoader.skin;
        setWidth(Gdx.graphics.getWidth() * .75f);
        setHeight(Gdx.graphics.getWidth() * .75f);

        NinePatch backgroundNinePatch = new NinePatch(AssetLoader.uiAtlas.findRegion("table-background"), 90, 90, 90, 90);

        // The edge draw size is one fifteenth of the screen width, truncated by int division, and
        // it overrides the 90-pixel splits.
        float edges = Gdx.graphics.getWidth() / 15;
        backgroundNinePatch.setLeftWidth(edges);
        backgroundNinePatch.setRightWidth(edges);
        backgroundNinePatch.setTopHeight(edges);
        backgroundNinePatch.setBottomHeight(edges);

        background = new NinePatchDrawable(backgroundNinePatch);
        backgroundTint = new Color(.40784314f, .12156863f, .16470589f, 1);
        setBackground(background.tint(backgroundTint));

        Label title = new Label("More levels coming soon!",skin);
        // Scales the text so it spans seven eighths of the panel width, measured from its unscaled
        // width.
        title.setFontScale(getWidth() * 7f / 8 / title.getWidth());
        title.setAlignment(Align.center);
        add(title).padBottom(title.getPrefHeight() / 4);
        row();

        Label supportDev = new Label("Many who have finished rated the game.\nDon't miss out on supporting the dev!", skin);
        supportDev.setFontScale(getWidth() * 7f / 8 / supportDev.getWidth());
        supportDev.setAlignment(Align.center);
        add(supportDev).padBottom(title.getPrefHeight() / 2);
        row();

        DSTextButton rateButton = new DSTextButton(manager, "Rate Game", DSTextButton.ButtonColor.GREEN, 0, 0, getWidth() * .6f, true);
        rateButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.app");
            }
        });
        add(rateButton).width(getWidth() * .6f).align(Align.center);


        // Shrinks the table to fit its rows so that the centering below uses the real height.
        setHeight(getPrefHeight());

        setPosition(Gdx.graphics.getWidth() / 2,Gdx.graphics.getHeight() / 2, Align.center);

        // This must run before the next line, because the actions capture the centered position as
        // their target.
        addActions();

        // The panel starts twice the screen width to the right, off screen, until the actions
        // bring it in.
        setX(Gdx.graphics.getWidth() * 2);
    }

    private void addActions() {
        DelayAction delay = new DelayAction();
        delay.setDuration(.5f);

        MoveToAction endPosition = new MoveToAction();
        endPosition.setY(getY());
        endPosition.setX(getX());
        endPosition.setDuration(.5f);
        endPosition.setInterpolation(Interpolation.swingOut);

        // No duration is set, so this shift completes on the first frame and moves the panel right
        // by the screen height. A half-second delay follows, then a 0.5 s swingOut move back to
        // the captured spot.
        MoveByAction startPosition = new MoveByAction();
        startPosition.setAmountX(Gdx.graphics.getHeight());

        SequenceAction moveSequence = new SequenceAction(startPosition,delay,endPosition);
        addAction(moveSequence);
    }

    /**
     * Slides the panel left by the screen height with swingIn over half a second, then removes it
     * from its parent.
     */
    private void finishedActions(){
        MoveByAction endPosition = new MoveByAction();
        endPosition.setAmountX(-Gdx.graphics.getHeight());
        endPosition.setDuration(.5f);
        endPosition.setInterpolation(Interpolation.swingIn);

        RunnableAction endActor = new RunnableAction(){
            @Override
            public void run() {
                remove();
            }
        };

        SequenceAction moveSequence = new SequenceAction(endPosition,endActor);
        addAction(moveSequence);
    }

    @Override
    public void act(float delta) {
        if(!hasActions()){
            // The center X is the pack center minus the scroll offset minus half the pack's
            // horizontal padding; Y keeps its current center. For example, a pack center of 1500,
            // scroll of 1080 and padX of 40 give 400.
            setPosition(-allPacks.getVisualScrollX() + pack.getX(Align.center) - pack.getPadX() / 2, getY(Align.center), Align.center);
        }
        super.act(delta);
    }
}
