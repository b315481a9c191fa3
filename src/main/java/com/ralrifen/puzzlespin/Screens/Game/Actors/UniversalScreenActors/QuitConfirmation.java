package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ralrifen.puzzlespin.DotSpin;

/**
 * actor that gives confirmation button for quitting back to game
 * options is a transparent layer that appears over current stage
 */

public class QuitConfirmation extends Table {
    //holds variables used for background rendering
    private NinePatchDrawable background;
    /**
     * Unassigned so far; the constructor sets none of these fields.
     */
    private Color backgroundTint;

    private Skin skin; //skin we are using

    private DotSpin game; //reference to game class
    private int levelSelected; //holds information about current level being played
    /**
     * Both arguments are ignored; the table is built empty.
     */
    public QuitConfirmation(DotSpin dotBridge, int levelSelected) { //TODO implement

    }
}
