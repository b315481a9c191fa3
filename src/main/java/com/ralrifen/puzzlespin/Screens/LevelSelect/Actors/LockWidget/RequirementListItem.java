/*
 * Lays out one row of a requirement list, an icon and a wrapping label, with every size a
 * twentieth-based share of the given width.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class RequirementListItem extends Table{
    private Image image;
    private Label text;

    public RequirementListItem(Image image, Label text,float width){
        this.image = image;
        this.text = text;

        setWidth(width);

        add(image).padLeft(width * 1f / 20).padRight(width * 1f / 20).width(width * 4f / 20).height(width * 4f / 20).left();

        // Scales the label so its height becomes one tenth of the width, e.g. a width of 400 and a
        // height of 20 give a scale of 2.
        text.setFontScale(2 * width / 20 / text.getHeight());
        text.setWrap(true);

        add(text).width(width * 14f / 20).padRight(width * 1f / 20);
    }
}
