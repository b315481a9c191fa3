/*
 * Builds the full-screen group shown when a third-pack puzzle is solved. It places a completion
 * label above the game board, then creates AccomplishmentStars3, which at once schedules its star
 * animation on this group.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.LevelCompleteLabel;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.RemainingTurns2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.GameEngine3;

public class LevelComplete3 extends Group {
    private RemainingTurns2 remainingTurns;
    private LevelCompleteLabel levelCompleteLabel;
    private GameEngine3 gameEngine;
    private AccomplishmentStars3 accomplishmentStars;
    private int whichLevel;

    public LevelComplete3(final RemainingTurns2 remainingTurns, final GameEngine3 gameEngine, int whichLevel) {
        this.remainingTurns = remainingTurns;
        this.gameEngine = gameEngine;
        this.whichLevel = whichLevel;

        setWidth(Gdx.graphics.getWidth());
        setHeight(Gdx.graphics.getHeight());

        levelCompleteLabel = new LevelCompleteLabel("Puzzle " + whichLevel + " complete!", 1f);
        // The label is centred horizontally, with its centre 1.5 label heights above the board's
        // top edge.
        levelCompleteLabel.setPosition(Gdx.graphics.getWidth()/ 2, gameEngine.getY() + gameEngine.getHeight() + levelCompleteLabel.getHeight() * 1.5f, Align.center);
        addActor(levelCompleteLabel);

        // Created after the label is placed, because the star code reads the label's width and
        // position to size and start the stars.
        accomplishmentStars = new AccomplishmentStars3(this, remainingTurns, levelCompleteLabel, gameEngine);
  
    }

    public DotSpin getGame() {
        return gameEngine.getGame();
    }

    public int getWhichLevel() {
        return whichLevel;
    }



}
