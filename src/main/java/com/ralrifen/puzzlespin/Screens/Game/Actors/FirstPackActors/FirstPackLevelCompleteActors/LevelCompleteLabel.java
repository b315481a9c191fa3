/*
 * Shows a title in a light font over a dark-gray drop shadow, and pops it in by scaling from zero
 * after a one-second delay. Once fully grown, it starts a particle burst centered on itself. The
 * burst is kept in levelCompleteStars: act advances it each frame and disposes it once it reports
 * complete, while draw renders it over the text as long as explodingGold is set. labelVanish
 * shrinks the group back to zero after a caller-chosen delay.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class LevelCompleteLabel extends Group {
    private Color titleColor;
    private Label label;
    private float scale;
    private Skin skin;
    private LevelCompleteStars levelCompleteStars;
    private boolean explodingGold = false;

    public LevelCompleteLabel(String title, float scale) {
        skin = AssetLoader.skin;
        this.scale = scale;

        Label.LabelStyle titleStyle = new Label.LabelStyle();
        titleStyle.font = AssetLoader.skin.getFont("titan-font");
        titleStyle.fontColor = new Color(0.9529412f, 0.9529412f, 1f, 1f);
        label = new Label(title, titleStyle);
        // Sizes the text so its unscaled width fills two thirds of the screen, times scale. The
        // integer product is divided before the float division: a 1080-wide screen gives 720, so a
        // 300-wide label with scale 1 gets 2.4.
        float fontScale = Gdx.graphics.getWidth() * 2 / 3 / label.getWidth() * scale;
        label.setFontScale(fontScale);

        /** Shadow **/
        Label.LabelStyle shadowStyle = new Label.LabelStyle();
        shadowStyle.font = AssetLoader.skin.getFont("titan-font");
        shadowStyle.fontColor = Color.DARK_GRAY;
        Label labelShadow = new Label(label.getText(), shadowStyle);
        // The shadow copies the computed font scale so both texts match glyph for glyph.
        labelShadow.setFontScale(label.getFontScaleX());

        setSize(label.getPrefWidth()+(label.getPrefHeight()/20f), label.getHeight()*1.05f);
        // The label is raised and the shadow shifted right by one twentieth of the label height,
        // so the dark copy shows below and to the right.
        label.setPosition(0, (label.getHeight()/20f));
        labelShadow.setPosition((label.getHeight()/20f), 0);

        addActor(labelShadow);
        addActor(label);

        setWidth(Gdx.graphics.getWidth()* 2/3);
        setHeight(label.getPrefHeight());
        // A centered origin makes the scale actions grow and shrink the group about its middle. It
        // uses the size set just above, which replaces the one from the earlier setSize.
        setOrigin(getWidth() / 2, getHeight() / 2);

        setScale(0);
        labelAppear();
        playSound();
    }

    public void labelAppear() {
        DelayAction delay = new DelayAction(1f);

        ScaleToAction scale = new ScaleToAction();
        scale.setScale(1f);
        scale.setDuration(0.5f);
        scale.setInterpolation(Interpolation.swingOut);

        RunnableAction explosion = new RunnableAction() {
            @Override
            public void run() {
                // Brings the group in front of its siblings so the burst it draws is not covered
                // by them.
                toFront();
                // The flag and the effect are set in the same run call, so act and draw never see
                // the flag without an effect to use.
                explodingGold = true;
                levelCompleteStars =new LevelCompleteStars(getThis());
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delay, scale, explosion);
        addAction(sequenceAction);
    }

    public void playSound() {
    }

    public void labelVanish(float delay) {
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        ScaleToAction scalingDown = new ScaleToAction();
        scalingDown.setScale(0f);
        scalingDown.setDuration(0.5f);
        scalingDown.setInterpolation(Interpolation.swingIn);

        SequenceAction sequenceAction = new SequenceAction(delayAction, scalingDown);
        addAction(sequenceAction);
    }

    public void act(float delta) {
        super.act(delta);
        if (explodingGold) {
            if (levelCompleteStars.isComplete()) {
                levelCompleteStars.dispose();
                explodingGold = false;
            }
            levelCompleteStars.update(delta);
        }
    }

    public void draw(Batch batch, float parentAlpha) {
        // The stars are drawn after the children so they render over the label and its shadow.
        super.draw(batch, parentAlpha);
        if (explodingGold) {
            levelCompleteStars.draw(batch);
        }
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * Needed inside the anonymous RunnableAction, where this refers to the action rather than to
     * the label.
     */
    public LevelCompleteLabel getThis() {
        return this;
    }
}
