/*
 * Builds a square, tinted panel asking whether to show a solution, with a drop-shadowed title and
 * a line giving the solutions left from the save file, and slides it in from above on
 * construction. The two constructors build the same layout and differ only in the wording for
 * exactly one solution and in taking an options-buttons argument. The exit animations slide the
 * panel up one screen height and then remove it. getLevelNumber returns the level number passed
 * in.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.OptionsButtons.OptionsButtons;

public class SolutionConfirmation extends Table {

    private DotSpin game;
    private Skin skin;
    private int levelSelected;
    private NinePatchDrawable background;
    private Color backgroundTint;
    private OptionsButtons optionsButtons;

    public SolutionConfirmation(DotSpin dotBridge, OptionsButtons optionsButtons, int levelSelected) {
        this.game = dotBridge;
        this.levelSelected = levelSelected;
        this.setTouchable(Touchable.enabled);
        this.skin = AssetLoader.skin;

        // Height also uses the screen width, so the panel is square: 810 by 810 on a 1080-wide
        // screen.
        this.setWidth(Gdx.graphics.getWidth() * 0.75f);
        this.setHeight(Gdx.graphics.getWidth() * 0.75f);

        // The nine-patch keeps 90-pixel borders on each side unstretched while the centre
        // stretches to the panel size; tint returns a tinted copy, so the background field itself
        // stays untinted.
        background = new NinePatchDrawable(new NinePatch(AssetLoader.uiAtlas.findRegion("table-background"), 90, 90, 90, 90));
        backgroundTint = new Color(104f/255f, 31f/255f, 42f/255f, 1f);
        this.setBackground(background.tint(backgroundTint));

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = AssetLoader.skin.getFont("titan-font");
        Label title = new Label("Show solution?", style);
        // Scales the title so its text spans 80% of the panel. The label's width here is its
        // unscaled text width, so with an 810 panel and 400-wide text the scale is 648/400 = 1.62.
        title.setFontScale((this.getWidth() * (0.8f)) / title.getWidth());

        Label.LabelStyle shadowStyle = new Label.LabelStyle();
        shadowStyle.font = AssetLoader.skin.getFont("titan-font");
        shadowStyle.fontColor = Color.DARK_GRAY;
        Label titleShadow = new Label("Show solution?", shadowStyle);
        // The shadow reuses the title's scale, so both strings are the same size and only their
        // offset differs.
        titleShadow.setFontScale(title.getFontScaleX());

        Group titleGroup = new Group();
        // The group has no layout of its own, so its size is what the table sees; the extra width
        // and height leave room for the shadow's offset.
        titleGroup.setSize(title.getPrefWidth() + title.getPrefHeight()/20f, title.getPrefHeight() * 1.05f);

        // The title is raised and the shadow shifted right by the same twentieth of the title
        // height, so the shadow shows down and to the right; adding the shadow first draws it
        // underneath.
        title.setPosition(0f, title.getHeight()/20f, Align.bottomLeft);
        titleShadow.setPosition(title.getHeight() / 20f, 0, Align.bottomLeft);

        titleGroup.addActor(titleShadow);
        titleGroup.addActor(title);

        // Both rows span two columns.
        this.add(titleGroup).padBottom(title.getPrefHeight()/2f).colspan(2);
        this.row();

        Label unlockMessage = new Label("You have " + AssetLoader.saveFile.getNumberOfSolutions() + " solutions left.", skin);
        // Exactly one solution swaps in singular wording; any other count keeps the plural form,
        // for example "You have 0 solutions left."
        if (AssetLoader.saveFile.getNumberOfSolutions() == 1) {
            unlockMessage.setText("You only have 1 solution left.");
        }
        // Fits the message to seven-eighths of the panel width: with an 810 panel, 708.75 divided
        // by the unscaled preferred width.
        unlockMessage.setFontScale(this.getWidth() * (7f/8f) / unlockMessage.getPrefWidth());
        unlockMessage.setAlignment(Align.center);

        this.add(unlockMessage).padBottom(title.getPrefHeight()/2f).colspan(2);
        this.row();

        addActions();
    }

    /**
     * Builds the same panel as the other constructor, without the options-buttons argument and
     * with plainer wording for a single remaining solution.
     */
    public SolutionConfirmation(DotSpin dotBridge, int levelSelected) {
        this.game = dotBridge;
        this.levelSelected = levelSelected;
        this.setTouchable(Touchable.enabled);
        this.skin = AssetLoader.skin;

        this.setWidth(Gdx.graphics.getWidth() * 0.75f);
        this.setHeight(Gdx.graphics.getWidth() * 0.75f);

        background = new NinePatchDrawable(new NinePatch(AssetLoader.uiAtlas.findRegion("table-background"), 90, 90, 90, 90));
        backgroundTint = new Color(104f/255f, 31f/255f, 42f/255f, 1f);
        this.setBackground(background.tint(backgroundTint));

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = AssetLoader.skin.getFont("titan-font");
        Label title = new Label("Show solution?", style);
        title.setFontScale((this.getWidth() * (0.8f)) / title.getWidth());

        Label.LabelStyle shadowStyle = new Label.LabelStyle();
        shadowStyle.font = AssetLoader.skin.getFont("titan-font");
        shadowStyle.fontColor = Color.DARK_GRAY;
        Label titleShadow = new Label("Show solution?", shadowStyle);
        titleShadow.setFontScale(title.getFontScaleX());

        Group titleGroup = new Group();
        titleGroup.setSize(title.getPrefWidth() + title.getPrefHeight()/20f, title.getPrefHeight() * 1.05f);
        title.setPosition(0f, title.getHeight()/20f, Align.bottomLeft);
        titleShadow.setPosition(title.getHeight() / 20f, 0, Align.bottomLeft);
        titleGroup.addActor(titleShadow);
        titleGroup.addActor(title);

        this.add(titleGroup).padBottom(title.getPrefHeight()/2f).colspan(2);
        this.row();

        Label unlockMessage = new Label("You have " + AssetLoader.saveFile.getNumberOfSolutions() + " solutions left.", skin);
        if (AssetLoader.saveFile.getNumberOfSolutions() == 1) {
            unlockMessage.setText("You have 1 solution left.");
        }
        unlockMessage.setFontScale(this.getWidth() * (7f/8f) / unlockMessage.getPrefWidth());
        unlockMessage.setAlignment(Align.center);

        this.add(unlockMessage).padBottom(title.getPrefHeight()/2f).colspan(2);
        this.row();

        addActions();
    }

    /**
     * Enter animation: an instant jump up by a screen height, then a half-second swing back down
     * by the same height, to wherever the panel was placed.
     */
    private void addActions() {
        MoveByAction endPosition = new MoveByAction();
        endPosition.setAmountY(-Gdx.graphics.getHeight());
        endPosition.setDuration(.5f);
        // swingOut overshoots the target slightly before settling, so the panel bounces as it
        // lands.
        endPosition.setInterpolation(Interpolation.swingOut);

        MoveByAction startPosition = new MoveByAction();
        // This move has no duration, so it completes on the first act and the sequence then starts
        // the slide down; since both moves are relative, their net change is zero.
        startPosition.setAmountY(Gdx.graphics.getHeight());

        SequenceAction moveSequence = new SequenceAction(startPosition, endPosition);

        this.addAction(moveSequence);
    }

    /**
     * Exit: a half-second swingIn slide up by one screen height. Because both steps are in one
     * sequence, the runnable removes the panel from its parent only after the move finishes.
     */
    private void finishedActions() {
        MoveByAction endPosition = new MoveByAction();
        endPosition.setAmountY(Gdx.graphics.getHeight());
        endPosition.setDuration(.5f);
        endPosition.setInterpolation(Interpolation.swingIn);

        RunnableAction endActor = new RunnableAction() {
            @Override
            public void run() {
                remove();
            }
        };

        SequenceAction moveSequence = new SequenceAction(endPosition, endActor);

        this.addAction(moveSequence);
    }

    /**
     * Performs the same slide-up-and-remove exit as finishedActions.
     */
    private void viewAd() {
        MoveByAction endPosition = new MoveByAction();
        endPosition.setAmountY(Gdx.graphics.getHeight());
        endPosition.setDuration(.5f);
        endPosition.setInterpolation(Interpolation.swingIn);

        RunnableAction endActor = new RunnableAction() {
            @Override
            public void run() {
                remove();
            }
        };

        SequenceAction moveSequence = new SequenceAction(endPosition, endActor);

        this.addAction(moveSequence);
    }

    public int getLevelNumber() {
        return levelSelected;
    }
}
