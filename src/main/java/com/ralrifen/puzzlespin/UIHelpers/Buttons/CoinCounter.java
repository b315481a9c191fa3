/*
 * Draws a coin-balance strip pinned to the top-left corner: a coin icon at the left, a bar behind,
 * a plus button at the right and a shaded number label between them, all sized from the group's
 * height. The constructor builds these in a fixed order because the number label is sized and
 * placed from the coin's right edge and the plus button's left edge. Pressing plus plays a click
 * sound when sound is on and adds a new ThemeDialogue to the stage.
 */
package com.ralrifen.puzzlespin.UIHelpers.Buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.UIHelpers.ShadedLabel;
import com.ralrifen.puzzlespin.UIHelpers.ThemeDialogue.ThemeDialogue;

public class CoinCounter extends Group
{
    private Image bar, coin;
    private Button plus;

    private ShadedLabel number;

    private DotSpin game;
    private Screen screen;

    private Border border;

    private Sound click;

    public CoinCounter(DotSpin game, Screen screen, Border border)
    {
        this.game = game;
        this.screen = screen;
        this.border = border;

        click = game.getManager().get("data/Sound/click.wav", Sound.class);

        // Height is a tenth of the screen width and width is three times that. On a 1080-wide
        // screen the strip is 324 by 108, with its top-left corner inset by 27 from the left and
        // top edges.
        setHeight(Gdx.graphics.getWidth() / 10f);
        setWidth(getHeight() * 3);
        setPosition(getHeight() / 4, Gdx.graphics.getHeight() - getHeight() / 4, Align.topLeft);

        addBar();
        addCoin();
        addPlus();
        addNumber();
    }

    public void addBar()
    {
        bar = new Image();
        bar.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("coin-plus-span-white")));
        // The bar is one height shorter than the group and centred, so it runs from the coin's
        // centre to the plus button's centre.
        bar.setWidth(getWidth() - getHeight());
        bar.setHeight(getHeight() * .65f);
        bar.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(bar);
    }

    public void addCoin()
    {
        coin = new Image();
        coin.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("coin")));
        coin.setWidth(getHeight());
        coin.setHeight(getHeight());
        coin.setPosition(0,0,Align.bottomLeft);

        addActor(coin);
    }

    public void addPlus()
    {
        // border must be non-null, because a switch on a null enum throws NullPointerException.
        switch(border)
        {
            case LIGHT:
                plus = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("plus-white")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("plus-white-tinted")));
                plus.setWidth(getHeight() * .7f);
                plus.setHeight(getHeight() * .7f);
                // Centred half a height in from the right edge, so the 0.7-height button sits over
                // the right end of the bar.
                plus.setPosition(getWidth() - getHeight() / 2, getHeight() / 2, Align.center);

                addActor(plus);
                break;
            case DARK:
                plus = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("plus-black")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("plus-black-tinted")));
                plus.setWidth(getHeight() * .7f);
                plus.setHeight(getHeight() * .7f);
                plus.setPosition(getWidth() - getHeight() / 2, getHeight() / 2, Align.center);

                addActor(plus);
        }

        // The listener is attached after the switch, so both variants behave alike; getStage()
        // needs the counter to be on a stage when plus is clicked.
        plus.addListener(new ClickListener()
        {   public void clicked(InputEvent event, float x, float y)
            {
                click();

                ThemeDialogue themeDialogue = new ThemeDialogue(game, 3);
                getStage().addActor(themeDialogue);
            }
        });
    }

    public void addNumber()
    {
        // The label box is 90% of the gap between coin and plus and 35% of the group's height.
        // With a height of 108 the coin ends at 108 and plus starts at 232.2, so the label is
        // about 111.8 wide and centred at x 170.1.
        number = new ShadedLabel("58", Color.WHITE, Color.DARK_GRAY, (plus.getX(Align.left) - coin.getX(Align.right)) * .9f, getHeight() * .35f, false);
        number.setPosition((coin.getX(Align.right) + plus.getX(Align.left)) / 2, getHeight() / 2, Align.center);

        addActor(number);
    }

    /**
     * Same pop-in as the achievements button: scale 0 about the centre, delayAmount seconds of
     * waiting, then half a second of swingOut growth to full size.
     */
    public void scaleIn(float delayAmount)
    {
        setScale(0);
        setOrigin(getWidth() / 2, getHeight() / 2);

        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1);
        scaleAction.setDuration(.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);


        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        addAction(sequence);

    }

    /**
     * Plays the click sound at 30% volume, and only when the save file has sound turned on.
     */
    public void click()
    {
        if(AssetLoader.saveFile.isSoundEnabled())
            click.play(.3f);
    }

    public enum Border
    {
        LIGHT, DARK;
    }

}
