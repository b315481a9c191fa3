/*
 * A pack heading label that starts at zero scale and swings up to full size after half a second.
 * It is dark grey for an unlocked pack and grey for a locked one. unlockPack shrinks it to
 * nothing, switches the colour to dark grey and grows it back. The colour switch happens at zero
 * scale, so it is never seen mid-change.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class PackTitle extends Table
{

    private Label titleLabel;
    private Label titleLabelShadow;
    private Color titleColor;
    /**
     * Each title gets its own style instance, so changing its font colour in unlockPack does not
     * recolour any other title.
     */
    private Label.LabelStyle style = new Label.LabelStyle();

    public PackTitle(String text, Skin skin, int packNumber) {

        style.font = AssetLoader.skin.getFont("titan-font");
        if (!AssetLoader.saveFile.isLevelPackLocked(packNumber)) {
            style.fontColor = Color.DARK_GRAY;
        } else {
            style.fontColor = Color.GRAY;
        }
        titleLabel = new Label(text, style);
        // Font scale = screen width / unscaled label height / 14. A 1080-wide screen with a
        // 40-high label gives about 1.93.
        titleLabel.setFontScale(Gdx.graphics.getWidth() / titleLabel.getHeight() / 14);
        add(titleLabel);

        // Sizing to the label and setting the origin at the centre makes the scale actions grow
        // and shrink around the middle. Scale 0 keeps the title hidden until the intro action
        // runs.
        setClip(true);
        setSize(titleLabel.getPrefWidth(), titleLabel.getPrefHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        setScale(0f);

        DelayAction delay = new DelayAction(0.5f);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1.0f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);
        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        addAction(sequence);


    }

    /**
     * Takes one second in total: 0.5 s down, the colour change at the smallest point, then 0.5 s
     * back up with an overshoot.
     */
    public void unlockPack()
    {
        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(0.0f);
        scaleDownAction.setDuration(0.5f);
        scaleDownAction.setInterpolation(Interpolation.swingIn);

        RunnableAction turnBlack = new RunnableAction()
        {
            @Override
            public void run()
            {
                // Changes the colour in the style object the label was built with, rather than
                // replacing the label.
                style.fontColor = Color.DARK_GRAY;
            }
        };

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(1.0f);
        scaleUpAction.setDuration(0.5f);
        scaleUpAction.setInterpolation(Interpolation.swingOut);

        SequenceAction sequence = new SequenceAction(scaleDownAction, turnBlack, scaleUpAction);
        addAction(sequence);
    }

}
