/*
 * Builds a screen-sized group for a solved level: a Puzzle N complete! label placed above the game
 * engine actor, followed by an AccomplishmentStars built from this group, the label, the turns
 * counter, the engine and the options buttons. The group keeps the level number and reaches the
 * game through the engine.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.GameEngine;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.RemainingTurns;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.OptionsButtons.OptionsButtons;

public class LevelComplete extends Group{
    private int whichLevel;
    private RemainingTurns remainingTurns;

    private LevelCompleteLabel levelCompleteLabel;
    private AccomplishmentStars accomplishmentStars;
    private GameEngine gameEngine;
    private OptionsButtons optionsButtons;

    public LevelComplete(RemainingTurns remainingTurns, GameEngine gameEngine, int whichLevel, OptionsButtons optionsButtons){
        this.remainingTurns = remainingTurns;
        this.gameEngine = gameEngine;
        this.whichLevel = whichLevel;
        this.optionsButtons = optionsButtons;

        setWidth(Gdx.graphics.getWidth());
        setHeight(Gdx.graphics.getHeight());

        // Levels are numbered 1 to 5 within each group of five, shifted by five for every row of
        // 25 levels before it. Level 7 shows as 2; level 27 shows as 7; level 25 shows as 5.
        int levelDisplayed = (((whichLevel - 1) % 5) + 1) + (((whichLevel - 1) / 25) * 5);

        levelCompleteLabel = new LevelCompleteLabel("Puzzle " + levelDisplayed + " complete!", 1f);
        // The label is centred across the screen, and its centre sits one and a half label heights
        // above the top edge of the game engine actor.
        levelCompleteLabel.setPosition(Gdx.graphics.getWidth() / 2, gameEngine.getY() + gameEngine.getHeight() + (levelCompleteLabel.getHeight() * 1.5f), Align.center);
        this.addActor(levelCompleteLabel);

        // Created after the label is positioned and added, so it receives a label already in
        // place.
        accomplishmentStars = new AccomplishmentStars(this, remainingTurns, levelCompleteLabel, gameEngine, optionsButtons);
    }

    public DotSpin getGame() {
        return gameEngine.getGame();
    }

    public int getWhichLevel(){
        return whichLevel;
    }

}
