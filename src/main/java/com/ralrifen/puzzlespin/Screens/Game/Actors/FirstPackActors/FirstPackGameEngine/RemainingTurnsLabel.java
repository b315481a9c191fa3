/*
 * Wraps one Label in a clipped table that starts at scale 0 and grows to its target scale after a
 * one-second pause. labelVanish shrinks it back to 0, and setText swaps the text in place.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class RemainingTurnsLabel extends Table {

    private Skin skin = AssetLoader.skin;

    private float scale;

    private Label label;

    private Color titleColor;

    public RemainingTurnsLabel(String text, float scale, boolean isNumber, Color titleColor){

        this.scale = scale;

        this.titleColor = titleColor;

        if(isNumber){
            // Number labels are measured with the single glyph "5" before the real text is set.
            // The font size therefore depends on the screen and scale, not on how many digits the
            // count has.
            label = new Label("5", skin, "default-font", titleColor);
            // Integer division comes first: 1080 / 14 = 77, so the sample is fitted to 77 pixels
            // and then multiplied by scale. labelAppear applies scale again as the actor scale.
            label.setFontScale((Gdx.graphics.getWidth() / 14 / label.getWidth()) * scale);
            label.setText(text);
        } else {
            label = new Label(text, skin, "default-font", titleColor);
            label.setFontScale((Gdx.graphics.getWidth() / 14 / label.getWidth()) * scale);
        }

        add(label);

        setClip(true);

        // Scaling pivots on the centre of the preferred size, so the label grows and shrinks in
        // place.
        setOrigin(getPrefWidth() / 2, getPrefHeight() / 2);

        setScale(0);

        labelAppear();
    }

    public void labelAppear(){

        DelayAction delay = new DelayAction(1f);


        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(scale);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);

        SequenceAction sequence = new SequenceAction(delay, scaleAction);

        addAction(sequence);

    }

    public void labelVanish(){

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingIn);

        // The label ends at scale 0 but stays on the stage.
        addAction(scaleAction);

    }

    public void setText(String text){
        label.setText(text);
    }

}
