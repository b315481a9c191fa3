/*
 * Repeats forever: waits three seconds, then sends a wave of bounces across the blue dots of a
 * level grid in a random direction. Each dot's bounce is delayed by two seconds plus an offset
 * that grows with its column and row along that direction. Dots farther along the wave therefore
 * start later.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Random;

public class RippleAction extends SequenceAction {

    //Keep track of all 2D array GameDots. We'll loop through and bounce the blue ones
    private GameDot[][] gameDots;

    private LevelMaps levelMaps;

    //Level used to look up the grid size
    private int whichLevel;

    //Direction the ripple travels across the grid.
    private float xDirection;
    private float yDirection;

    private float xDelay;
    private float yDelay;

    /**
     * gameDots is indexed [row][column] and must cover the size that levelMaps reports for
     * whichLevel.
     */
    public RippleAction(GameDot[][] gameDots, LevelMaps levelMaps, int whichLevel){
        this.gameDots = gameDots;
        this.levelMaps = levelMaps;
        this.whichLevel = whichLevel;

        RunnableAction rippleAction = new RunnableAction(){

            @Override
            public void run() {
                runRipple();
            }

        };

        DelayAction delay = new DelayAction();
        delay.setDuration(3f);

        SequenceAction everything = new SequenceAction();

        everything.addAction(delay);
        everything.addAction(rippleAction);

        RepeatAction repeatEverything = new RepeatAction();
        repeatEverything.setAction(everything);
        // With FOREVER this sequence never completes, so it runs until it is removed from its
        // actor.
        repeatEverything.setCount(RepeatAction.FOREVER);
        addAction(repeatEverything);
    }

    public void runRipple(){

        //Pick a random direction; |xDirection| + |yDirection| is always 1.
        Random r = new Random();
        xDirection = (r.nextFloat() * 2) - 1;
        if (r.nextBoolean())
            yDirection = 1 - Math.abs(xDirection);
        else
            yDirection = - (1 - Math.abs(xDirection));

            for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y; i++) {
                for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x; j++) {
                    // Null cells are skipped, and only BLUE dots bounce.
                    if (gameDots[i][j] != null) {
                        if (gameDots[i][j].getDotColor() == GameDot.DotColor.BLUE) {
                            // The delay is 2 + (xDirection·column + yDirection·row) / 5 seconds.
                            // With xDirection 0.5 and yDirection -0.5, the dot at row 4, column 2
                            // waits 2 + 0.2 - 0.4 = 1.8 seconds.
                            xDelay = xDirection * j / 5f;
                            yDelay = yDirection * i / 5f;
                            DelayAction delayAction = new DelayAction(xDelay + 2 + yDelay);
                            gameDots[i][j].bounceNeutral(delayAction);
                        }
                    }
                }
            }
    }
}
