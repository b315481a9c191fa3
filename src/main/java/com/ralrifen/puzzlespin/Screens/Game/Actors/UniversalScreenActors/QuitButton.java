package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

/**
 * button that represents going back to normal screen when pressed
 */
public class QuitButton extends TextButton {
    /**
     * Ratio of requested height to the skin's natural height, e.g. 60 requested over a 40 tall
     * style gives 1.5.
     */
    private float scale;
    private Image leftCap, rightCap, leftCapTinted, rightCapTinted;

    private Vector2 screenCoordinates;

    /**
     * creates button that has pill like caps on either side and text
     *
     * @param text      of button
     * @param skin      uses this skin's styling
     * @param styleName name of style to use
     * @param height    how tall button should be
     */
    public QuitButton(String text, Skin skin, String styleName, float height) {
        super(text, skin, styleName);

        scale = height / getHeight();
        getLabel().setFontScale(scale);

        // Unlike the label scaling, this also grows the button itself, so every later getHeight
        // call sees the requested height.
        setHeight(getHeight() * scale);

        //pad the bottom of the label
        getLabelCell().padBottom(getLabelCell().getPrefHeight() * 0.18f);

        //pill shaped button "caps"
        leftCap = new Image(AssetLoader.uiAtlas.findRegion("button-left"));
        rightCap = new Image(AssetLoader.uiAtlas.findRegion("button-right"));

        //set color of button caps when not pressed
        leftCap.setColor(191f / 255f, 61f / 255f, 54f / 255f, 1);
        // Caps are half as wide as the button is tall, so at height 60 each cap is 30 by 60.
        leftCap.setSize(getHeight() / 2f, getHeight());
        leftCap.setPosition(getX(), getY());

        rightCap.setColor(191f / 255f, 61f / 255f, 54f / 255f, 1);
        rightCap.setSize(getHeight() / 2f, getHeight());
        // Right cap starts one pixel inside the body so no gap shows at the seam.
        rightCap.setPosition(getX() + getWidth() - 1, getY());

        //set color of button caps when pressed
        leftCapTinted = new Image(AssetLoader.uiAtlas.findRegion("button-left"));
        rightCapTinted = new Image(AssetLoader.uiAtlas.findRegion("button-right"));

        leftCapTinted.setColor(165f / 255f, 40f / 255f, 37f / 255f, 1);
        leftCapTinted.setSize(getHeight() / 2f, getHeight());
        // These starting positions are overwritten on the first act call.
        leftCapTinted.setPosition(getX() - getHeight() / 2f, getY());

        rightCapTinted.setColor(165f / 255f, 40f / 255f, 37f / 255f, 1);
        rightCapTinted.setSize(getHeight() / 2f, getHeight());
        rightCapTinted.setPosition(getX() + getWidth() - 1, getY());

    }

    /**
     * position caps in according to new scrolled position
     *
     * @param delta time since last call
     */
    @Override
    public void act(float delta) {
        super.act(delta);

        // Only the y of the converted origin is used; x comes from getX, so the caps track the
        // parent's position rather than the screen.
        screenCoordinates = screenToLocalCoordinates(new Vector2(0,0));
        //TODO account for -1 disappearing side button when activated
        //left cap
        leftCap.setPosition(getX() - leftCap.getWidth(), Gdx.graphics.getHeight() - screenCoordinates.y - 1);
        //right cap
        rightCap.setPosition(getX() + getWidth() - 1, Gdx.graphics.getHeight() - screenCoordinates.y - 1);

        //pressed version
        //left cap
        leftCapTinted.setPosition(getX() - leftCap.getWidth(), Gdx.graphics.getHeight() - screenCoordinates.y - 1);
        //right cap
        rightCapTinted.setPosition(getX() + getWidth() - 1, Gdx.graphics.getHeight() - screenCoordinates.y - 1);

        //make sure the button is properly sized to the caps
        leftCap.setSize(getHeight() / 2f, getHeight());
        // Re-sized every frame because layout can change the button's height after construction.
        rightCap.setSize(getHeight() / 2f, getHeight());
        leftCapTinted.setSize(getHeight() / 2f, getHeight());
        rightCapTinted.setSize(getHeight() / 2f, getHeight());
    }

    /**
     * draws button, as well as does further customization on button image
     *
     * @param batch       for rendering image
     * @param parentAlpha alpha blending amount
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Caps are drawn after the body so they sit on top of its edges.
        super.draw(batch, parentAlpha);

        // Exactly one pair is drawn per frame, chosen by the current pressed state.
        if(isPressed()) {
            //draw pressed version
            leftCapTinted.draw(batch, parentAlpha);
            rightCapTinted.draw(batch, parentAlpha);
        }else {
            //draw normal versions
            leftCap.draw(batch, parentAlpha);
            rightCap.draw(batch, parentAlpha);
        }
    }
}
