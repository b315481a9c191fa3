/*
 * A store row laid out as a table, with a square image on the left and a two-row text table beside
 * it that holds a description above a price. Each text line is a group in which a dark-gray shadow
 * label sits under the coloured label, offset down and to the right. createText builds both lines
 * and keeps references to the price label, its shadow and its style. changeCostTo uses these to
 * shrink the price to nothing, swap its text and colour, and grow it back.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class StoreListItem extends Table {

    private Image image;
    private Group descriptionText;
    private Group costText;
    private float width;
    private Skin skin;
    private Table textTable;
    private Label costLabel;
    private Label costLabelShadow;
    private Group textGroup;
    private Color priceColor;
    private Label.LabelStyle costLabelStyle;

    public StoreListItem(Image image, String description, String cost, float width, Color costColor) {
        this.width = width;
        this.image = image;
        this.skin = AssetLoader.skin;
        this.setWidth(width);
        // The row height is 7/20 of the width plus 10%; a width of 400 gives 154.
        this.setHeight(7f * width / 20f * 1.1f);
        // The image cell is square at 4/20 of the width, with 1/20 padding on each side; a width
        // of 400 gives an 80-pixel image with 20 pixels on each side.
        add(image).padLeft(width / 20f).padRight(width / 20f).width(width * 4f / 20f).height(width * 4f / 20f).left();
        // A null colour selects the description path. The cost line must be the second call,
        // because only the non-null path fills the cost fields used by changeCostTo.
        descriptionText = createText(description, null);
        costText = createText(cost, costColor);
        textTable = new Table();
        textTable.setWidth(width * 0.6f);
        textTable.setHeight(width * 0.2f);
        textTable.add(descriptionText).align(Align.left);
        textTable.row();
        textTable.add(costText).align(Align.left);
        add(textTable);
    }


    /**
     * A null color makes a description label scaled to 12/20 of the width; any other color makes
     * the cost label and stores it in costLabel, costLabelShadow and costLabelStyle.
     */
    public Group createText(String text, Color color) {
        Label label;
        Label labelShadow;
        Group labelGroup;
        if (color == null) {
            Label.LabelStyle labelStyle = new Label.LabelStyle();
            labelStyle.font = AssetLoader.skin.getFont("titan-font");
            labelStyle.fontColor = skin.getColor("tinted-white");
            label = new Label(text, labelStyle);
            // The scale is the target width divided by the label's unscaled width, so the text
            // spans 12/20 of the row; for a row width of 400 and a natural width of 120, the scale
            // is 240 / 120 = 2.
            label.setFontScale(width * 12f / 20f / label.getWidth());
            Label.LabelStyle labelShadowStyle = new Label.LabelStyle();
            labelShadowStyle.font = AssetLoader.skin.getFont("titan-font");
            labelShadowStyle.fontColor = Color.DARK_GRAY;
            labelShadow = new Label(text, labelShadowStyle);
            labelShadow.setFontScale(label.getFontScaleX());
            labelGroup = new Group();
            // The group is widened by the shadow offset and made 5% taller, so the shifted shadow
            // fits inside its bounds.
            labelGroup.setSize(label.getPrefWidth() + (label.getPrefHeight() / 20f), label.getPrefHeight() * 1.05f);
            // The label is lifted by 1/20 of its height and the shadow is shifted right by the
            // same amount, which leaves the shadow peeking out below and to the right.
            label.setPosition(0f, label.getPrefHeight() / 20f);
            labelShadow.setPosition(label.getPrefHeight() / 20f, 0f);
            // The shadow is added first so that it draws beneath the coloured label.
            labelGroup.addActor(labelShadow);
            labelGroup.addActor(label);
        } else {
            costLabelStyle = new Label.LabelStyle();
            costLabelStyle.font = AssetLoader.skin.getFont("titan-font");
            // The colours are compared by reference, so only the shared Color.GREEN and Color.RED
            // constants set a font colour here.
            if (color == Color.GREEN) {
                costLabelStyle.fontColor = new Color(0f, 0.9f, 0f, 1f);
            } else if (color == Color.RED) {
                costLabelStyle.fontColor = skin.getColor("red");
            }

            costLabel = new Label(text, costLabelStyle);
            // The scale makes the label's height 9% of the row width; a width of 400 gives text 36
            // pixels tall.
            costLabel.setFontScale((width * 0.1f * 0.9f) / (costLabel.getHeight()));
            Label.LabelStyle labelShadowStyle = new Label.LabelStyle();
            labelShadowStyle.font = AssetLoader.skin.getFont("titan-font");
            labelShadowStyle.fontColor = Color.DARK_GRAY;
            labelShadow = new Label(text, labelShadowStyle);
            costLabelShadow = labelShadow;
            labelShadow.setFontScale(costLabel.getFontScaleX());
            labelGroup = new Group();
            // Unlike the description, the cost group has a fixed size of 0.6 by 0.1 of the row
            // width, whatever its text.
            labelGroup.setSize(width * 0.6f, width * 0.1f);
            costLabel.setPosition(0f, costLabel.getPrefHeight() / 20f);
            labelShadow.setPosition(costLabel.getPrefHeight() / 20f, 0f);
            labelGroup.addActor(labelShadow);
            labelGroup.addActor(costLabel);
        }

        return labelGroup;
    }

    /**
     * changeCostTo only works after a cost label was created, since it uses costLabel,
     * costLabelShadow and costLabelStyle.
     */
    public void changeCostTo(final String newText, final Color newColor) {


        // Clipping is turned off on the row and the text table so the price is not cut at their
        // bounds while it scales, because swingOut overshoots past full size.
        setClip(false);
        textTable.setClip(false);
        // The group takes the label's preferred width and a centred origin, so the scaling shrinks
        // toward and grows from the middle of the price text.
        costText.setWidth(costLabel.getPrefWidth());
        costText.setOrigin(costText.getWidth() / 2f, costText.getHeight() / 2f);
        ScaleToAction scaleDown = new ScaleToAction();
        scaleDown.setScale(0f);
        scaleDown.setDuration(0.5f);
        scaleDown.setInterpolation(Interpolation.swingIn);
        RunnableAction turnRed = new RunnableAction() {
            @Override
            public void run() {
                // This runs at the midpoint, while the price is scaled to zero. It changes the
                // shared cost style's colour, where GREEN gives green and any other colour gives
                // red, and it puts the new text on both the label and its shadow.
                costLabelStyle.fontColor = newColor == Color.GREEN ? new Color(0f, 0.9f, 0f, 1f) : new Color(0.9f, 0.0f, 0.0f, 1f);
                costLabel.setText(newText);
                costLabelShadow.setText(newText);
            }
        };

        ScaleToAction scaleUp = new ScaleToAction();
        scaleUp.setScale(1f);
        scaleUp.setDuration(0.5f);
        scaleUp.setInterpolation(Interpolation.swingOut);

        // The full animation takes one second: half a second shrinking, the instant swap, then
        // half a second growing.
        SequenceAction changeColorSequence = new SequenceAction(scaleDown, turnRed, scaleUp);

        costText.addAction(changeColorSequence);


    }
}
