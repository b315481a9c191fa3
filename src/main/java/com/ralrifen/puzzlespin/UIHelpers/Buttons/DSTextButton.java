/*
 * Builds a resizable text button from three image slices: a left cap, a stretched centre and a
 * right cap. Each slice has a tinted twin for the pressed look, and the text label is drawn over a
 * coloured, slightly offset shadow copy. The constructor sets the group's size and position first,
 * because slicing, layout and label scaling read getWidth, getHeight or buttonHeight. It then adds
 * the images, hides the tinted set, adds the labels and attaches the touch listener. changeColor
 * swaps each slice's drawable and the text colour in place. GREY buttons keep their text colour
 * when pressed and play no click.
 */
package com.ralrifen.puzzlespin.UIHelpers.Buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;

public class DSTextButton extends Group
{
    /**
     * Each regular slice has a tinted twin at the same spot. At rest only the regular ones are
     * visible; while an accepted touch is down only the tinted ones are.
     */
    private Image left, leftTinted, center, centerTinted, right, rightTinted;
    private Label textLabel;
    private Label textLabelShadow;
    private String text;
    private ButtonColor buttonColor;
    /**
     * Copies of the constructor's width and centre point; positionImages lays out the slices from
     * width rather than getWidth.
     */
    private float width, x, y;
    private boolean listItem;

    private DSAssetManager manager;

    private Sound click;

    /**
     * Height of every slice and of the group: a tenth of the screen width for list items and 0.13
     * of it otherwise, so 108 or about 140 on a 1080-wide screen.
     */
    private float buttonHeight;

    public DSTextButton(DSAssetManager manager, String text, ButtonColor buttonColor, float x, float y, float width, boolean listItem)
    {
        this.text = text;
        this.buttonColor = buttonColor;
        this.width = width;
        this.x = x;
        this.y = y;
        this.listItem = listItem;
        this.manager = manager;

        click = manager.get("data/Sound/click.wav", Sound.class);

        if(listItem)
        {
            buttonHeight = Gdx.graphics.getWidth() * .1f;
        }
        else
        {
            buttonHeight = Gdx.graphics.getWidth() * .13f;
        }

        setHeight(buttonHeight);
        setWidth(width);

        // x and y give the button's centre, not its bottom-left corner.
        setPosition(x, y, Align.center);

        // Order matters: positionImages and addImages use the images importImages creates,
        // hideTinted must follow them, and addLabel reads the size set above.
        importImages();
        positionImages();
        addImages();

        hideTinted();

        addLabel();

        addTouchListeners();

        // The origin is centred so that scale actions applied from outside grow the button about
        // its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
    }

    public void importImages()
    {
        // Loads one atlas region set per colour. For GREY the tinted twins load the same regions
        // as the regular slices, so pressing shows no change in the images.
        switch (buttonColor)
        {
            case GREEN:
                left = new Image(AssetLoader.uiAtlas.findRegion("green-text-button-left"));
                leftTinted = new Image(AssetLoader.uiAtlas.findRegion("green-text-button-left-tinted"));

                center = new Image(AssetLoader.uiAtlas.findRegion("green-text-button"));
                centerTinted = new Image(AssetLoader.uiAtlas.findRegion("green-text-button-tinted"));

                right = new Image(AssetLoader.uiAtlas.findRegion("green-text-button-right"));
                rightTinted = new Image(AssetLoader.uiAtlas.findRegion("green-text-button-right-tinted"));
                break;
            case RED:
                left = new Image(AssetLoader.uiAtlas.findRegion("red-text-button-left"));
                leftTinted = new Image(AssetLoader.uiAtlas.findRegion("red-text-button-left-tinted"));

                center = new Image(AssetLoader.uiAtlas.findRegion("red-text-button"));
                centerTinted = new Image(AssetLoader.uiAtlas.findRegion("red-text-button-tinted"));

                right = new Image(AssetLoader.uiAtlas.findRegion("red-text-button-right"));
                rightTinted = new Image(AssetLoader.uiAtlas.findRegion("red-text-button-right-tinted"));
                break;
            case BLUE:
                left = new Image(AssetLoader.uiAtlas.findRegion("blue-text-button-left"));
                leftTinted = new Image(AssetLoader.uiAtlas.findRegion("blue-text-button-left-tinted"));

                center = new Image(AssetLoader.uiAtlas.findRegion("blue-text-button"));
                centerTinted = new Image(AssetLoader.uiAtlas.findRegion("blue-text-button-tinted"));

                right = new Image(AssetLoader.uiAtlas.findRegion("blue-text-button-right"));
                rightTinted = new Image(AssetLoader.uiAtlas.findRegion("blue-text-button-right-tinted"));
                break;
            case PURPLE:
                left = new Image(AssetLoader.uiAtlas.findRegion("purple-text-button-left"));
                leftTinted = new Image(AssetLoader.uiAtlas.findRegion("purple-text-button-left-tinted"));

                center = new Image(AssetLoader.uiAtlas.findRegion("purple-text-button"));
                centerTinted = new Image(AssetLoader.uiAtlas.findRegion("purple-text-button-tinted"));

                right = new Image(AssetLoader.uiAtlas.findRegion("purple-text-button-right"));
                rightTinted = new Image(AssetLoader.uiAtlas.findRegion("purple-text-button-right-tinted"));
                break;
            case GREY:
                left = new Image(AssetLoader.uiAtlas.findRegion("grey-text-button-left"));
                leftTinted = new Image(AssetLoader.uiAtlas.findRegion("grey-text-button-left"));

                center = new Image(AssetLoader.uiAtlas.findRegion("grey-text-button"));
                centerTinted = new Image(AssetLoader.uiAtlas.findRegion("grey-text-button"));

                right = new Image(AssetLoader.uiAtlas.findRegion("grey-text-button-right"));
                rightTinted = new Image(AssetLoader.uiAtlas.findRegion("grey-text-button-right"));
                break;
        }
    }

    /**
     * Needs the labels to exist, since changeImages writes the shadow's style. The drawables of
     * the existing images are replaced rather than the actors, so sizes, positions and visibility
     * stay as they were.
     */
    public void changeColor(ButtonColor newColor)
    {
        buttonColor = newColor;
        changeImages();
        changeFontColor();
    }

    public void changeImages()
    {
        switch (buttonColor)
        {
            case GREEN:
                left.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("green-text-button-left")));
                leftTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("green-text-button-left-tinted")));

                center.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("green-text-button")));
                centerTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("green-text-button-tinted")));

                right.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("green-text-button-right")));
                rightTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("green-text-button-right-tinted")));

                // Edits the shadow label's own style object in place, so the shadow picks up the
                // new colour the next time it is drawn.
                textLabelShadow.getStyle().fontColor = AssetLoader.skin.getColor("tinted-green");
                break;
            case RED:
                left.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("red-text-button-left")));
                leftTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("red-text-button-left-tinted")));

                center.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("red-text-button")));
                centerTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("red-text-button-tinted")));

                right.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("red-text-button-right")));
                rightTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("red-text-button-right-tinted")));

                textLabelShadow.getStyle().fontColor = AssetLoader.skin.getColor("tinted-red");
                break;
            case BLUE:
                left.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("blue-text-button-left")));
                leftTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("blue-text-button-left-tinted")));

                center.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("blue-text-button")));
                centerTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("blue-text-button-tinted")));

                right.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("blue-text-button-right")));
                rightTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("blue-text-button-right-tinted")));

                textLabelShadow.getStyle().fontColor = AssetLoader.skin.getColor("tinted-facebook-blue");
                break;
            case PURPLE:
                left.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("purple-text-button-left")));
                leftTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("purple-text-button-left-tinted")));

                center.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("purple-text-button")));
                centerTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("purple-text-button-tinted")));

                right.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("purple-text-button-right")));
                rightTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("purple-text-button-right-tinted")));

                textLabelShadow.getStyle().fontColor = AssetLoader.skin.getColor("tinted-purple");
                break;
            case GREY:
                left.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("grey-text-button-left")));

                center.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("grey-text-button")));

                right.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("grey-text-button-right")));
                break;
        }
    }

    /**
     * Resets the resting text colour: a light grey of 229/255 on each channel for GREY, and white
     * for the other colours.
     */
    public void changeFontColor()
    {
        if(buttonColor == ButtonColor.GREY)
        {
            Color greyColor = new Color(229f / 255f, 229f / 255f, 229f / 255f, 1);
            textLabel.setColor(greyColor);
        }
        else
            textLabel.setColor(Color.WHITE);
    }

    public void positionImages()
    {
        // Each cap is half a height wide, so the centre stretches over width minus one height.
        // With width 400 and height 130 the caps are 65 wide and the centre 270 wide at x 65, with
        // the right cap at 335. width should be at least buttonHeight, or the centre gets a
        // negative width.
        left.setSize(buttonHeight / 2, buttonHeight);
        leftTinted.setSize(buttonHeight / 2, buttonHeight);
        right.setSize(buttonHeight / 2, buttonHeight);
        rightTinted.setSize(buttonHeight / 2, buttonHeight);
        center.setSize(width - buttonHeight, buttonHeight);
        centerTinted.setSize(width - buttonHeight, buttonHeight);

        left.setPosition(0, 0);
        leftTinted.setPosition(0, 0);
        center.setPosition(buttonHeight / 2, 0);
        centerTinted.setPosition(buttonHeight / 2, 0);
        right.setPosition(width - buttonHeight / 2, 0);
        rightTinted.setPosition(width - buttonHeight / 2, 0);
    }

    public void addImages()
    {
        // Each tinted slice is added right after its regular one, so it is drawn above it.
        addActor(left);
        addActor(leftTinted);
        addActor(center);
        addActor(centerTinted);
        addActor(right);
        addActor(rightTinted);
    }


    public void addLabel()
    {
        // Both labels use titan-font but have separate style objects, so recolouring the shadow's
        // style never touches the main text.
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = AssetLoader.skin.getFont("titan-font");

        textLabel = new Label(text, style);

        Label.LabelStyle shadowStyle = new Label.LabelStyle();
        shadowStyle.font = AssetLoader.skin.getFont("titan-font");
        // Black is the fallback shadow colour; it stays for GREY, which no case below overrides.
        shadowStyle.fontColor = AssetLoader.skin.getColor("black");

        switch (buttonColor)
        {
            case GREEN:
                shadowStyle.fontColor = AssetLoader.skin.getColor("tinted-green");
                break;
            case RED:
                shadowStyle.fontColor = AssetLoader.skin.getColor("tinted-red");
                break;
            case BLUE:
                shadowStyle.fontColor = AssetLoader.skin.getColor("tinted-facebook-blue");
                break;
            case PURPLE:
                shadowStyle.fontColor = AssetLoader.skin.getColor("tinted-purple");
                break;
        }

        textLabelShadow = new Label(text, shadowStyle);

        // The first scale makes the text about 55% of the button height; the label's height here
        // is still its unscaled preferred height, so a 130-high button and a 50-high line give
        // 1.43. If the scaled text is wider than the centre span (width minus height), the check
        // below rescales from the still-unscaled width. For example, a 220-wide line on a 400-wide
        // button gets 270/220, about 1.23.
        textLabel.setFontScale(getHeight() / textLabel.getHeight() * .55f);

        // shrink the text to fit between the rounded ends
        if(textLabel.getPrefWidth() > getWidth() - getHeight())
            textLabel.setFontScale((getWidth() - getHeight()) / textLabel.getWidth());

        // The size is taken from the final scale, so the centring below uses the real text box.
        textLabel.setWidth(textLabel.getPrefWidth());
        textLabel.setHeight(textLabel.getPrefHeight());

        textLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // Only GREY gets a non-white resting colour; the other colours keep the label's default
        // white tint.
        if(buttonColor == ButtonColor.GREY)
        {
            Color greyColor = new Color(229f / 255f, 229f / 255f, 229f / 255f, 1);
            textLabel.setColor(greyColor);
        }

        // The shadow copies the text's scale and width and sits one twentieth of the text height
        // to the right of and below the text. It is added first so it is drawn underneath.
        textLabelShadow.setFontScale(textLabel.getFontScaleX());
        textLabelShadow.setWidth(textLabel.getWidth());
        textLabelShadow.setPosition(textLabel.getX(Align.center) + textLabel.getHeight() / 20, textLabel.getY(Align.center) - textLabel.getHeight() / 20, Align.center);

        addActor(textLabelShadow);
        addActor(textLabel);
    }

    public void addTouchListeners()
    {
        addListener(new ClickListener()
        {
            // Pressed look: tinted images are shown and regular ones hidden for the whole time an
            // accepted touch is down.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // Returns false when ClickListener rejects the touch, so no pressed look is shown
                // and this listener gets no touchUp for that touch.
                if (!super.touchDown(event, x, y, pointer, button)) return false;
                showTinted();
                hideRegular();

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // Runs on each release of an accepted touch, even one that ends outside the
                // button, so the regular look is restored and the click sound plays either way;
                // clicked() is not overridden.
                super.touchUp(event, x, y, pointer, button);

                showRegular();
                hideTinted();

                click();
            }
        });
    }

    public void click()
    {
        // Plays at 30% volume only when sound is enabled in the save file, and never for GREY
        // buttons.
        if(AssetLoader.saveFile.isSoundEnabled() && buttonColor != ButtonColor.GREY)
            click.play(.3f);
    }

    public void hideTinted()
    {
        leftTinted.setVisible(false);
        centerTinted.setVisible(false);
        rightTinted.setVisible(false);
    }

    /**
     * Pressed text turns light grey, except on GREY buttons, whose text colour stays as set.
     */
    public void showTinted()
    {
        leftTinted.setVisible(true);
        centerTinted.setVisible(true);
        rightTinted.setVisible(true);

        if(buttonColor != ButtonColor.GREY)
            textLabel.setColor(Color.LIGHT_GRAY);
    }

    public void hideRegular()
    {
        left.setVisible(false);
        center.setVisible(false);
        right.setVisible(false);
    }

    public void showRegular()
    {
        left.setVisible(true);
        center.setVisible(true);
        right.setVisible(true);

        if(buttonColor != ButtonColor.GREY)
            textLabel.setColor(Color.WHITE);
    }

    /**
     * Returns the height chosen at construction from listItem; later setHeight calls on the group
     * do not change it.
     */
    public float getButtonHeight()
    {
        return buttonHeight;
    }

    public static enum ButtonColor
    {
        GREEN, BLUE, RED, PURPLE, GREY;
    }
}
