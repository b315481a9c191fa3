/*
 * Repeats forever: waits three seconds, then makes every neutral dot in the grid bounce, each with
 * its own delay, so the bounces sweep across the board as a wave. The wave's direction is picked
 * at random on each pass. Null cells and non-neutral dots are skipped.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Random;

public class RippleAction3 extends SequenceAction {

    private GameDot3[][] gameDots;
    private LevelMaps3 levelMaps;
    private int whichLevel;

    private float xDirection;
    private float yDirection;
    private float xDelay;
    private float yDelay;

    public RippleAction3(GameDot3[][] gameDots, LevelMaps3 levelMaps, int whichLevel) {

        this.gameDots = gameDots;
        this.levelMaps = levelMaps;
        this.whichLevel = whichLevel;

        RunnableAction rippleAction = new RunnableAction() {
            @Override
            public void run() {
                runRipple();
            }
        };

        DelayAction delay = new DelayAction();
        delay.setDuration(3);

        // The three-second wait comes first, so the first ripple starts three seconds after this
        // action begins, and each later one follows three seconds after the previous.
        SequenceAction everything = new SequenceAction();
        everything.addAction(delay);
        everything.addAction(rippleAction);

        RepeatAction repeatEverything = new RepeatAction();
        repeatEverything.setAction(everything);
        repeatEverything.setCount(RepeatAction.FOREVER);

        addAction(repeatEverything);

    }

    public void runRipple() {

        Random random = new Random();
        // xDirection is in [-1, 1) and yDirection takes the remainder with a random sign, so |x| +
        // |y| is always 1 and the wave's slope is shared between the two axes.
        xDirection = random.nextFloat() * 2 - 1;
        if (random.nextBoolean()) {
            yDirection = 1 - Math.abs(xDirection);
        }
        else {
            yDirection = -(1 - Math.abs(xDirection));
        }

        // The loop bounds come from the level size, so that size must not exceed the dimensions of
        // the gameDots array.
        for (int i = 0; i < levelMaps.getLevelSize(whichLevel).x; i++) {
            for (int j = 0; j < levelMaps.getLevelSize(whichLevel).y; j++) {
                if (gameDots[i][j] != null) {
                    if (gameDots[i][j].getDotType() == GameDot3.DotType.NEUTRAL) {
                        // Each index step shifts the delay by a fifth of a second along the chosen
                        // direction, on top of a 2 second base. With x 0.5, y -0.5, i 4 and j 2,
                        // the delay is 2 + 0.2 - 0.4 = 1.8.
                        xDelay = xDirection * j / 5f;
                        yDelay = yDirection * i / 5f;
                        DelayAction delayAction = new DelayAction(2 + xDelay + yDelay);
                        gameDots[i][j].bounceNeutral(delayAction);
                    }
                }
            }
        }

    }

}
