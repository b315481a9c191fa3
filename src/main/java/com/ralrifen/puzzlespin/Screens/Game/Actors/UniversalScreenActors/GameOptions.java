package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors;

import com.ralrifen.puzzlespin.DotSpin;

/**
 * game options for the game screen. ex: pause game, restart level, select different levels
 */

public class GameOptions { //TODO fill out class

    /**
     * creates a Game Options object that will be added into game screen's stage
     *
     * @param dotBridge  reference to main game
     * @param whichLevel level id
     */
    public GameOptions(int tintScreen, DotSpin dotBridge, int whichLevel) {

    }
}
