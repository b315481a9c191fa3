/*
 * Builds a fixed-size group whose only child is a nine-patch panel, tinted by buy type and
 * stretched to the group's size. The constructor stores the pack number and buy type, sizes the
 * group, then builds the background.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget.BuyButton;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class BuyButton extends Group{
    private NinePatchDrawable background;
    private Image backgroundImage;
    private Color backgroundTint;

    private int whichPack;

    private BuyType buyType;

    public BuyButton(int whichPack, BuyType buyType, float width, float height){
        this.whichPack = whichPack;
        this.buyType = buyType;

        setWidth(width);
        setHeight(height);

        setUpBackground();
    }

    public void setUpBackground() {
        // The atlas region is split 90 pixels in from each side. Those sizes are then replaced by
        // a screen-relative edge.
        NinePatch backgroundNinePatch = new NinePatch(AssetLoader.uiAtlas.findRegion("table-background"), 90, 90, 90, 90);

        // Int division truncates here: a 1080-wide screen gives 72, a 1000-wide one gives 66.
        float edges = Gdx.graphics.getWidth() / 15;
        backgroundNinePatch.setLeftWidth(edges);
        backgroundNinePatch.setRightWidth(edges);
        backgroundNinePatch.setTopHeight(edges);
        backgroundNinePatch.setBottomHeight(edges);

        background = new NinePatchDrawable(backgroundNinePatch);

        // PACK_TWO and PACK_THREE get the same skin color and ALL_PACKS gets another; a null
        // buyType throws NullPointerException at this switch.
        switch(buyType){
            case PACK_TWO:
                backgroundTint = new Color(AssetLoader.skin.getColor("facebook-blue"));
                break;
            case PACK_THREE:
                backgroundTint = new Color(AssetLoader.skin.getColor("facebook-blue"));
                break;
            case ALL_PACKS:
                backgroundTint = new Color(AssetLoader.skin.getColor("green"));
                break;
        }

        backgroundImage = new Image(background.tint(backgroundTint));
        // The image is sized from the group, which the constructor sized first, so the panel fills
        // it; each further call to this method adds another image.
        backgroundImage.setWidth(getWidth());
        backgroundImage.setHeight(getHeight());
        addActor(backgroundImage);
    }

    public enum BuyType{
        PACK_TWO, PACK_THREE, ALL_PACKS
    }
}
