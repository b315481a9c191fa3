/*
 * Draws a line of text with a drop shadow by stacking two labels in one group: the shadow label in
 * the shadow colour behind, and the main label in the text colour in front. The font scale is
 * chosen so the text fills the given height, and is shrunk further if the text would be wider than
 * a non-zero width. setText keeps both labels showing the same string.
 */
package com.ralrifen.puzzlespin.UIHelpers;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class ShadedLabel extends Group {

    private String text;
    private Color textColour;
    private Color shadowColour;
    private float width;
    private float height;
    private boolean wrap;

    private Label label;
    private Label labelShadow;

    public ShadedLabel(String text, Color textColour, Color shadowColour, float width, float height, boolean wrap){

        this.text = text;
        this.textColour = textColour;
        this.shadowColour = shadowColour;
        this.width = width;
        this.height = height;
        this.wrap = wrap;

        setSize(width, height);

        Label.LabelStyle style = new Label.LabelStyle();
        style.font = AssetLoader.skin.getFont("titan-font");
        style.fontColor = textColour;
        label = new Label(text, style);
        // At this point the label's width and height are still its unscaled preferred size, so
        // this makes the text exactly as tall as height. For example, a height of 40 on a 20-high
        // label gives a scale of 2.
        label.setFontScale(height/label.getHeight());

        // A width of 0 means there is no limit. Otherwise, if text 100 wide unscaled becomes 200
        // at scale 2 and the limit is 150, the scale is recomputed from the unscaled width as
        // 150/100 = 1.5.
        if(width != 0 && label.getPrefWidth() > width){
            label.setFontScale(width/label.getWidth());
        }
        else{
            // With no limit, or when the text fits, the group takes the text's own width. This
            // assigns the parameter, and the positioning below then uses it.
            width = label.getPrefWidth();
            setWidth(width);
        }
        label.setSize(label.getPrefWidth(), label.getPrefHeight());

        Label.LabelStyle shadowStyle = new Label.LabelStyle();
        shadowStyle.font = AssetLoader.skin.getFont("titan-font");
        shadowStyle.fontColor = shadowColour;
        labelShadow = new Label(text, shadowStyle);
        labelShadow.setFontScale(label.getFontScaleX());
        labelShadow.setSize(labelShadow.getPrefWidth(), labelShadow.getPrefHeight());

        label.setPosition(width / 2, height/2, Align.center);
        // Offsets the shadow to the right and down by a twentieth of the text height.
        labelShadow.setPosition(width/2 + label.getHeight()/20, height/2 - label.getHeight()/20, Align.center);

        addActor(labelShadow);
        addActor(label);
    }

    public void setText(String text){
        this.text = text;
        label.setText(text);
        labelShadow.setText(text);
    }
}
