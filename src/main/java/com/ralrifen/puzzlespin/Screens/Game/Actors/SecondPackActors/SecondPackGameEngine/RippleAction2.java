/*
 * Runs a looping idle animation on the neutral dots of a level grid. Each cycle waits three
 * seconds, picks a random direction, and asks every neutral dot to bounce after a delay set by its
 * row and column, so the bounces sweep across the board as a wave. The dot array is read fresh on
 * each cycle.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Random;

//below is the ripple action that is performed on neutral dots.


public class RippleAction2 extends SequenceAction {
    private int whichLevel;
    private LevelMaps2 levelMaps;
    private GameDot2[][] gameDots;
    private float xDelay;
    private float yDelay;
    private float xDirection;
    private float yDirection;

    //set up the action.
    public RippleAction2(GameDot2[][] dots, LevelMaps2 maps, int currentLevel){
        gameDots = dots;
        levelMaps = maps;
        whichLevel = currentLevel;
        RunnableAction rippleAction = new RunnableAction(){
            public void run(){
                runRipple();
            }
        };


        DelayAction delay = new DelayAction();
        delay.setDuration(3);

        SequenceAction everything = new SequenceAction();
        everything.addAction(delay);
        everything.addAction(rippleAction);

        RepeatAction repeatEverything = new RepeatAction();
        repeatEverything.setAction(everything);
        repeatEverything.setCount(RepeatAction.FOREVER);
        addAction(repeatEverything);

    }

    //workflow for rippling neutral dots.
    public void runRipple(){
        Random r = new Random();

        // xDirection falls in [-1, 1), and yDirection gets size 1 - |xDirection| with a random
        // sign, so |x| + |y| is 1; for example, x = 0.4 gives y = 0.6 or -0.6.
        xDirection = r.nextFloat() * 2 - 1;

        if(r.nextBoolean()){
            yDirection = 1 - Math.abs(xDirection);
        }else{
            yDirection = -(1 - Math.abs(xDirection));
        }


        for(int i = 0; i < levelMaps.getLevelSize(whichLevel).x; i = i + 1){
            for(int j = 0; j < levelMaps.getLevelSize(whichLevel).y; j = j + 1){
                if(gameDots[i][j] != null){
                    if(gameDots[i][j].getDotType() == GameDot2.DotType.NEUTRAL){
                        // Column j shifts the delay along xDirection and row i along yDirection,
                        // one fifth per step. With x = 0.4, y = -0.6, i = 3 and j = 5, the delay
                        // is 0.4 + 2 - 0.36 = 2.04 seconds.
                        xDelay = xDirection * j / 5;
                        yDelay = yDirection * i / 5;

                        DelayAction delayAction = new DelayAction(xDelay + 2 + yDelay);
                        gameDots[i][j].bounceNeutral(delayAction);
                    }
                }

            }
        }


    }


}
