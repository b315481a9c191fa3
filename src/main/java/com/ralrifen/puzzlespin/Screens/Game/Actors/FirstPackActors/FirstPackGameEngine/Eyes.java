/*
 * Draws a pair of eyes that blink at random intervals by cropping the texture from top and bottom
 * toward its middle. Two FloatActions, top and bottom, hold the fraction cropped from each edge;
 * blink animates them and draw reads them every frame. blinkLoop reschedules itself after each
 * blink, so blinking continues as long as the actor keeps acting. When happy is set, only the
 * upper half of the image is drawn.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class Eyes extends Image {

    /**
     * Fractions (0 to 0.5) of the height hidden from the top and bottom. The initial instances are
     * never added to the actor, so their value stays 0 and the eyes draw fully open.
     */
    private FloatAction top = new FloatAction(),
    bottom = new FloatAction();
    /**
     * A private copy whose y and height are rewritten every draw, leaving the region passed to the
     * Image untouched.
     */
    private TextureRegion region;
    /**
     * Original bounds. Each crop is computed from these rather than from the mutated copy, so
     * changes never accumulate.
     */
    private int regionY, regionHeight;
    private Face face;
    private boolean happy;

    public Eyes(TextureRegion region, Face face) {
        super(region);
        this.region = new TextureRegion(region);
        regionY = region.getRegionY();
        regionHeight = region.getRegionHeight();
        this.face = face;
        happy = false;
        // Width is 70% of the face. Height keeps a 104:240 ratio to that width, and the eyes are
        // centred in the face.
        setWidth(face.getWidth() * 0.7f);
        setHeight(getWidth() * 104f / 240f);
        setPosition(face.getWidth() / 2, face.getHeight() / 2, Align.center);
        blinkLoop();

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!happy) {
            // Example: regionHeight 104, top = bottom = 0.25. The source starts 26 px lower with
            // height 52, and is drawn a quarter of the way up at half height, so the eye closes
            // toward its middle.
            region.setRegionY(regionY + (int) (regionHeight * top.getValue()));
            region.setRegionHeight((int) (regionHeight * (1 - bottom.getValue() - top.getValue())));
            batch.draw(region, getX(), getY() + (getHeight() * top.getValue()), getWidth(), getHeight() * (1 - bottom.getValue() - top.getValue()));
        } else {
            region.setRegionHeight((int) (regionHeight * 0.5f));
            batch.draw(region, getX(), getY() + (getHeight() * 0.5f), getWidth(), getHeight() * (0.5f));
        }

    }

    public void blinkLoop() {
        // Waits a random 1 to 5 s.
        DelayAction delayAction = new DelayAction(1f + (float) Math.random() * 4);
        RunnableAction run = new RunnableAction() {
            @Override
            public void run() {
                blink();
                // Re-arms the loop after each blink.
                blinkLoop();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayAction, run);
        addAction(sequenceAction);
    }

    public void blink() {
        // The fields are replaced rather than reset, so draw follows the new actions. Both close 0
        // to 0.5 over 0.2 s in parallel; at 0.5 each the drawn height is 0.
        top = new FloatAction(0f, 0.5f);
        bottom = new FloatAction(0f, 0.5f);
        top.setDuration(0.2f);
        bottom.setDuration(0.2f);
        // Runs once top finishes, reopening both edges over another 0.2 s.
        RunnableAction reverse = new RunnableAction() {
            @Override
            public void run() {
                top = new FloatAction(0.5f, 0f);
                bottom = new FloatAction(0.5f, 0f);
                top.setDuration(0.2f);
                bottom.setDuration(0.2f);
                addAction(top);
                addAction(bottom);
            }
        };
        SequenceAction sequenceAction = new SequenceAction(top, reverse);
        addAction(sequenceAction);
        addAction(bottom);

    }
}
