/*
 * Shows a donation dialog built on DialogueBox: a title, a wrapped message and a table of three
 * image buttons over a row of price labels. Each button closes the dialog and asks the platform
 * resolver to purchase its own product ID. Sizes and spacing come from the screen width and the
 * inherited exit button's height, all set once in the constructor. The owning level select screen
 * is kept for callers through the getter.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.NavigationButtons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.DialogueBox;
import com.ralrifen.puzzlespin.UIHelpers.ShadedLabel;

public class DonationDialogue extends DialogueBox {
    private NinePatchDrawable background;
    private Color backgroundTint;

    private LevelSelectScreen levelSelectScreen;
    private DotSpin game;

    private Skin skin;

    private Button coffeeDonation;
    private Button lunchDonation;
    private Button dinnerDonation;

    private ShadedLabel coffeeLabel;
    private ShadedLabel lunchLabel;
    private ShadedLabel dinnerLabel;

    public DonationDialogue(LevelSelectScreen levelSelectScreen, DotSpin dotBridge){
        // The dialog is three quarters of the screen width wide and 0.56 of it tall, e.g. 1080
        // gives 810 by about 605.
        super(dotBridge, Gdx.graphics.getWidth() * .75f, Gdx.graphics.getWidth() * .56f);

        this.levelSelectScreen = levelSelectScreen;
        game = dotBridge;

        skin = AssetLoader.skin;

        addTitle("Donate");

        Label unlockMessage = new Label("Puzzle spin was created by a single developer. Please donate to show your support and unlock the final 15 levels!", skin);
        // The scale is three dialog widths over the unscaled text width, e.g. a dialog of 810 and
        // text of 1620 give 1.5. Wrapping below then fits the text into 80% of the dialog width.
        unlockMessage.setFontScale(getWidth() * 3f / unlockMessage.getWidth());
        unlockMessage.setWidth(getWidth() * .8f);
        // The height is five times the preferred height measured before wrapping is enabled, which
        // reserves room for several wrapped lines.
        unlockMessage.setHeight(unlockMessage.getPrefHeight() * 5);
        unlockMessage.setWrap(true);
        unlockMessage.setAlignment(Align.center);
        unlockMessage.setPosition(getWidth() / 2,getTitleLabel().getY(Align.bottom), Align.top);
        addActor(unlockMessage);

        Table donationButtonTable = new Table();
        coffeeDonation = new Button(
                new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("coffee-donation")),
                new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("coffee-donation-tinted")));
        coffeeDonation.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                exitOut();
                game.getPlatformResolver().requestPurchase("coffee_donation");
            }
        });
        // The width is 1.5 exit-button heights and the height is that times 400/460, e.g. an exit
        // height of 100 gives 150 by about 130.
        donationButtonTable.add(coffeeDonation).height(getExitButton().getHeight() * 1.5f * 400f / 460f).width(getExitButton().getHeight() * 1.5f);

        lunchDonation = new Button(
                new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("lunch-donation")),
                new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("lunch-donation-tinted")));
        lunchDonation.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                exitOut();
                game.getPlatformResolver().requestPurchase("lunch_donation");
            }
        });
        // Same width as the first button with a 400/518 ratio; padding of one exit-button height
        // on each side spaces the three buttons apart.
        donationButtonTable.add(lunchDonation).height(getExitButton().getHeight() * 1.5f * 400f / 518f).width(getExitButton().getHeight() * 1.5f).padLeft(getExitButton().getHeight()).padRight(getExitButton().getHeight());

        dinnerDonation = new Button(
                new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("dinner-donation")),
                new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("dinner-donation-tinted")));
        dinnerDonation.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                exitOut();
                game.getPlatformResolver().requestPurchase("dinner_donation");
            }
        });
        // This button is larger: 1.8 exit-button heights wide, with a height of 400/569 of that.
        donationButtonTable.add(dinnerDonation).height(getExitButton().getHeight() * 1.8f * 400f / 569f).width(getExitButton().getHeight() * 1.8f);
        // The table is placed one title height below the message, before its second row is added.
        donationButtonTable.setPosition(getWidth() / 2, unlockMessage.getY(Align.bottom) - getTitleLabel().getHeight(), Align.top);
        // Starts the row of price labels, one under each button in the same column order.
        donationButtonTable.row();

        coffeeLabel = new ShadedLabel("$1",Color.WHITE, Color.BLACK,0,getExitButton().getHeight() / 2,false);
        // Only the first label gets extra right padding; every label sits a quarter exit-button
        // height below its button.
        donationButtonTable.add(coffeeLabel).padRight(getExitButton().getHeight() / 2).padTop(getExitButton().getHeight() / 4);
        lunchLabel = new ShadedLabel("$5",Color.WHITE, Color.BLACK,0,getExitButton().getHeight() / 2,false);
        donationButtonTable.add(lunchLabel).padTop(getExitButton().getHeight() / 4);
        dinnerLabel = new ShadedLabel("$10",Color.WHITE, Color.BLACK,0,getExitButton().getHeight() / 2,false);
        donationButtonTable.add(dinnerLabel).padTop(getExitButton().getHeight() / 4);
        donationButtonTable.setHeight(donationButtonTable.getMaxHeight());
        addActor(donationButtonTable);

    }

    public LevelSelectScreen getLevelSelectScreen(){
        return levelSelectScreen;
    }
}
