/*
 * Draws the two logo words in one shared dark-gray style and reveals them a few letters at a time.
 * Each label is built with its full word so it can be measured and scaled to the group height,
 * then emptied so nothing shows until addDotText or addSpinText runs.
 */
package com.ralrifen.puzzlespin.Screens.Home.Actors.LogoActors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class TextGroup extends Group{
    private Label dot;
    private Label spin;
    private Label.LabelStyle style;

    /**
     * Create a TextGroup
     * @param height Height
     */
    public TextGroup(float height) {
        setHeight(height);
        // Origin at 1.2 times the height: the dot group is one height wide, so this leaves a gap
        // of 0.2 height, and a height of 180 puts the text at x 216.
        setPosition(1.2f*height,0f, Align.bottomLeft); //just to the right of the logo dots

        //setup the style, dark gray font, Titan one
        style= new Label.LabelStyle();
        style.font = AssetLoader.titanFont;
        style.fontColor = Color.DARK_GRAY;

        /**Setup Dot text**/
        dot = new Label("Puzzle", style);
        // Scales the word so its drawn height is 65% of the group height; if the unscaled label
        // measures 40 and the height is 180, the scale is 117 / 40, about 2.9.
        dot.setFontScale(height*.65f/dot.getHeight());
        // Width and height are refreshed from the preferred size because the new font scale
        // changed it.
        dot.setWidth(dot.getPrefWidth());
        dot.setHeight(dot.getPrefHeight());
        dot.setPosition(0f,0.45f*height, Align.bottomLeft);
        // Cleared after sizing, so the label keeps the full word's box while starting blank.
        dot.setText("");
        addActor(dot);

        /**Setup Spin text**/
        spin = new Label("Spin", style);
        spin.setFontScale(height*.65f/spin.getHeight());
        spin.setWidth(spin.getPrefWidth());
        spin.setHeight(spin.getPrefHeight());
        // The top sits at 0.55 height and the first word's bottom at 0.45 height, so the two boxes
        // overlap by a tenth of the height.
        spin.setPosition(0f,0.55f*height, Align.topLeft);
        spin.setText("");
        addActor(spin);

        setWidth(spin.getWidth()); //group width taken from the spin label
    }

    /** text sequence for first action **/
    public void addDotText() {
        final float delay = .033f;

        // The first stage shows at once; the later stages arrive through actions, finishing about
        // 0.066 s later.
        dot.setText("Pu");

        DelayAction delay1 = new DelayAction(delay);
        RunnableAction setDO = new RunnableAction() {
            @Override
            public void run() {
                dot.setText("Puzz");
            }
        };

        DelayAction delay2 = new DelayAction(delay);
        RunnableAction setDOT = new RunnableAction() {
            @Override
            public void run() {
                dot.setText("Puzzle");
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delay1, setDO, delay2, setDOT);
        addAction(sequenceAction);
    }

    /** text sequence for second action **/
    public void addSpinText() {
        final float delay = .033f;

        // Shows S at once, then Sp, Spi and Spin at about 0.033, 0.066 and 0.099 s.
        spin.setText("S");

        DelayAction delay1 = new DelayAction(delay);
        RunnableAction setSp = new RunnableAction() {
            @Override
            public void run() {
                spin.setText("Sp");
            }
        };

        DelayAction delay2 = new DelayAction(delay);
        RunnableAction setSpi = new RunnableAction() {
            @Override
            public void run() {
                spin.setText("Spi");
            }
        };

        DelayAction delay3 = new DelayAction(delay);
        RunnableAction setSpin = new RunnableAction() {
            @Override
            public void run() {
                spin.setText("Spin");
            }
        };

        SequenceAction sequenceAction1 = new SequenceAction(delay1, setSp, delay2, setSpi);
        SequenceAction sequenceAction2 = new SequenceAction(delay3, setSpin);

        // The inner sequences run back to back, so the three delays add up.
        SequenceAction sequenceAction = new SequenceAction(sequenceAction1, sequenceAction2);
        addAction(sequenceAction);
    }
}
