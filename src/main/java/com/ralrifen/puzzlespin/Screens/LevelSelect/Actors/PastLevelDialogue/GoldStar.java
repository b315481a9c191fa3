/*
 * Shows a gold star as an image sized from one width value, with its height held in a fixed ratio
 * and its origin centred so scale actions work around its middle.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.PastLevelDialogue;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class GoldStar extends Image{

    private boolean sparkling, twinkling, spawning;
    private float fullWidth, fullHeight;
    private Vector2 screenCoordinates, lastCoordinates;

    public GoldStar(TextureRegion textureRegion, float width) {
        super(textureRegion);

        setWidth(width);
        // Height is 248/261 of the width, so a 261-pixel-wide star is 248 tall.
        setHeight(width * 248/261f);
        setOrigin(getWidth()/2, getHeight()/2);

        fullWidth = width;
        fullHeight = width * 248/261f;

        // Computed in the constructor, before the star has a parent, so it reflects only the
        // star's own position at creation.
        screenCoordinates = localToStageCoordinates(new Vector2(0,0));
        lastCoordinates = screenCoordinates;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }
}
