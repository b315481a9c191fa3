/*
 * A full-screen overlay actor that fades from transparent to a chosen colour over 0.2 s and then
 * tells the game to show the next screen. Input is switched off when it is created, so taps cannot
 * act on the old screen during the fade.
 */
package com.ralrifen.puzzlespin.UIHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrifen.puzzlespin.DotSpin;

public class TransitionAnimation extends Image {

    final DotSpin game;
    /**
     * Draws the region stretched to the whole screen size and tinted with the actor's colour, so
     * the actor's own size does not matter.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor());
        ((TextureRegionDrawable)getDrawable()).draw(batch, getX(), getY(), getOriginX(), getOriginX(),
                Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    public TransitionAnimation(final DotSpin game, final Screen toScreen, TextureRegion region, Color transitionColor){
        super(region);

        this.game = game;

        Gdx.input.setInputProcessor(null);

        ColorAction colorAction = new ColorAction();
        colorAction.setEndColor(transitionColor);
        colorAction.setDuration(0.2f);

        RunnableAction ra = new RunnableAction();
        ra.setRunnable(new Runnable() {
            @Override
            public void run() {
                game.setScreen(toScreen);
            }
        });

        // The actor is made transparent before the colour action starts, so the action fades from
        // invisible white to the transition colour; setScreen runs only after the fade has
        // finished.
        setColor(1f, 1f, 1f, 0f);
        SequenceAction sa = new SequenceAction(colorAction, ra);
        addAction(sa);
    }
}
