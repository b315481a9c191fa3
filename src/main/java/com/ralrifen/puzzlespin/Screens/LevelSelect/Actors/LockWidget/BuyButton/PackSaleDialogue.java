/*
 * Shows a sale dialog built on DialogueBox with a title, a centered message and one image button.
 * The button closes the dialog and asks the platform resolver to buy the all-packs product. Layout
 * is computed once in the constructor from the dialog size and the inherited exit button's height.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget.BuyButton;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelTables;
import com.ralrifen.puzzlespin.UIHelpers.DialogueBox;

public class PackSaleDialogue extends DialogueBox{
    private LevelTables tables;
    private DotSpin game;

    public PackSaleDialogue(DotSpin DSgame, float width, float height, LevelTables allTables){
        super(DSgame, width, height);

        this.tables = allTables;
        this.game = DSgame;

        addTitle("Pack Sale!");

        Label saleMessage = new Label("Buy both packs for price of one.", AssetLoader.skin);
        // Scales the text to 90% of the dialog width, measured against its unscaled width: a
        // dialog of 600 and text of 300 give a scale of 1.8. Width and height are then reset to
        // the scaled preferred size.
        saleMessage.setFontScale(getWidth() * 9f / 10 / saleMessage.getWidth());
        saleMessage.setWidth(saleMessage.getPrefWidth());
        saleMessage.setHeight(saleMessage.getPrefHeight());
        saleMessage.setAlignment(Align.center);
        saleMessage.setPosition(getWidth() / 2, getHeight() - getExitButton().getHeight() * 1.5f, Align.top);
        addActor(saleMessage);

        Button buyAllButton = new Button(
                new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("buy-all-packs")),
                new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("buy-all-packs-tinted")));
        // The button is half the dialog width wide and 1.5 times that tall, e.g. a 600 dialog
        // gives 300 by 450.
        buyAllButton.setSize(getWidth() * .5f, getWidth() * .5f * 1.5f);
        buyAllButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                exitOut();
                game.getPlatformResolver().requestPurchase("all_packs_purchase");
            }
        });
        // The button is top-centered half an exit-button height below the message's bottom edge,
        // so it moves with the message.
        buyAllButton.setPosition(getWidth() / 2, saleMessage.getY(Align.bottom) - getExitButton().getHeight() * .5f, Align.top);
        addActor(buyAllButton);


    }
}
