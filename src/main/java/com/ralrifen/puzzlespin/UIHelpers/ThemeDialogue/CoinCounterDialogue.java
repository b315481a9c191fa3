/*
 * Builds a coin image with a count label to its right, both sized from 70% of the given title
 * label's height. The group's width is the coin plus a 10% gap plus the label, so the label's
 * right edge lands exactly on the group's right edge.
 */
package com.ralrifen.puzzlespin.UIHelpers.ThemeDialogue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.UIHelpers.ShadedLabel;

public class CoinCounterDialogue extends Group
{
    private ShadedLabel title;
    private Image coin;
    private ShadedLabel numberOfCoins;

    public CoinCounterDialogue(ShadedLabel title)
    {
        this.title = title;
        this.setHeight(title.getHeight() * 0.7f);

        coin = new Image(AssetLoader.uiAtlas.findRegion("coin"));
        coin.setSize(this.getHeight(), this.getHeight());
        numberOfCoins = new ShadedLabel("538", Color.WHITE, Color.BLACK, 0, this.getHeight(), false);

        // For example, with a height of 40 and a label 60 wide, the coin is 40x40 and the group is
        // 40*1.1 + 60 = 104 wide.
        this.setWidth(coin.getWidth() * 1.1f + numberOfCoins.getWidth());

        coin.setPosition(0, 0, Align.bottomLeft);
        numberOfCoins.setPosition(this.getWidth(), 0, Align.bottomRight);

        addActor(coin);
        addActor(numberOfCoins);
    }
}
