/*
 * Builds the full-screen layer shown when a second-pack puzzle is finished. It sizes itself to the
 * screen and places a "Puzzle N complete!" label just above the game board. It then creates the
 * star display, handing it this group, the turn counter, the label and the engine, and exposes the
 * game object and level number for those helpers.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.LevelCompleteLabel;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.GameEngine2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.RemainingTurns2;

public class LevelComplete2 extends Group {

    private RemainingTurns2 remainingTurns2;
    private GameEngine2 gameEngine2;
    private int whichLevel;

    private LevelCompleteLabel levelCompleteLabel;
    private AccomplishmentStars2 accomplishmentStars;

    public LevelComplete2(RemainingTurns2 remainingTurns2, GameEngine2 gameEngine2,
                          int whichLevel) {
        this.remainingTurns2 = remainingTurns2;
        this.gameEngine2 = gameEngine2;
        this.whichLevel = whichLevel;

        setWidth(Gdx.graphics.getWidth());
        setHeight(Gdx.graphics.getHeight());

        levelCompleteLabel = new LevelCompleteLabel("Puzzle " + whichLevel + " complete!", 1);
        // The label's centre sits 1.5 label heights above the top of the engine's bounds,
        // horizontally centred on the screen, so the engine must already be positioned and sized
        // when this runs.
        levelCompleteLabel.setPosition(Gdx.graphics.getWidth() / 2,
                gameEngine2.getY() + gameEngine2.getHeight() + levelCompleteLabel.getHeight() * 1.5f,
                Align.center);
        addActor(levelCompleteLabel);

        accomplishmentStars = new AccomplishmentStars2(this, remainingTurns2, levelCompleteLabel,
                gameEngine2);
    }


    public DotSpin getGame(){
        return gameEngine2.getGame();
    }

    public int getWhichLevel() {
        return whichLevel;
    }
}
