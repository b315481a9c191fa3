/*
 * Works in the reverse direction to TransitionAnimation: the overlay starts fully in the given
 * colour and fades to transparent over 0.2 s. It then hands input back to the given stage and
 * removes itself. Input is off while it fades, so the new screen ignores taps until it is visible.
 */
package com.ralrifen.puzzlespin.UIHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class TransitionAnimationIn extends Image {

    /**
     * Stretched to the full screen size and tinted by the actor's colour, whatever the actor's own
     * size.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(getColor());
        ((TextureRegionDrawable)getDrawable()).draw(batch, getX(), getY(), getOriginX(), getOriginX(),
                Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    public TransitionAnimationIn(final Stage stage, TextureRegion region, Color transitionColor){
        super(region);

        Gdx.input.setInputProcessor(null);

        ColorAction colorAction = new ColorAction();
        // Ends as transparent white, so the tint also drifts toward white as the alpha falls.
        colorAction.setEndColor(new Color(1f, 1f, 1f, 0f));
        colorAction.setDuration(0.2f);

        RunnableAction ra = new RunnableAction();
        ra.setRunnable(new Runnable() {
            @Override
            public void run() {
                // Input is restored only here, after the fade, so the stage passed in must be the
                // one that should receive input next.
                Gdx.input.setInputProcessor(stage);
                remove();
            }
        });

        setColor(transitionColor);
        SequenceAction sa = new SequenceAction(colorAction, ra);
        addAction(sa);
    }
}
