/*
 * Owns the 8 by 8 grid of background dots and the dot of power, and passes each story phase on to
 * them. setUpChaosDots must run before any method that walks the grid. setUpDotOfPower must run
 * before circleAroundDotOfPower, shrinkAway or finalShrink, since they use the dot it creates.
 * Timed phases are queued as actions on this group, so they run only while it acts on a stage.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackStoryActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import java.util.Random;

public class ThirdPackBackground extends Group{

    private BackgroundDot3[][] backgroundDots;

    private DotOfPower dotOfPower;

    private float dotSize;

    private Random r;

    public ThirdPackBackground(){
        setWidth(Gdx.graphics.getWidth());
        setHeight(Gdx.graphics.getWidth());
        // A square with sides equal to the screen width, centred at half that width, which puts
        // its lower-left corner at the origin.
        setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getWidth() / 2, Align.center);
        setTouchable(Touchable.disabled);

        r = new Random();
    }

    public void setUpDotOfPower(){
        // Integer arithmetic, since the screen width is an int: a 1080 wide screen gives 1080 / 8
        // = 135, then / 3 = 45, times 2 = 90, which becomes the core size.
        dotSize = Gdx.graphics.getWidth() / 8 / 3 * 2;
        dotOfPower = new DotOfPower(dotSize, getWidth() / 2, getHeight() * 0.8f);
    addActor(dotOfPower);
}

    public void setUpChaosDots(){
        backgroundDots = new BackgroundDot3[8][8];

        // Background dots are a third of an eighth of the screen width, 45 on a 1080 wide screen;
        // this overwrites the value set in setUpDotOfPower.
        dotSize = Gdx.graphics.getWidth() / 8 / 3;

        for(int i = 0; i < 8; i++){
            for(int j = 0; j < 8; j++){
                // The ordered spots step by an eighth across and up; with a 1080 group and 45
                // dots, i = 0, j = 0 gives about (140.6, 129.4). Dots sharing j share a height,
                // and j % 2 sends even j right and odd j left in setOrdered.
                backgroundDots[i][j] = new BackgroundDot3((i + 1) * (getWidth() + dotSize) / 8, ((j + 1) * (getHeight() - dotSize) / 8) + getY(), dotSize, i, j, this, j % 2);
                addActor(backgroundDots[i][j]);
            }
        }
    }

    public void setUpOrderedDotsDelay(float delayAmount){
        DelayAction delay = new DelayAction();
        delay.setDuration(delayAmount);

        RunnableAction setEmUp = new RunnableAction(){
            @Override
            public void run(){
                setUpOrderedDots();
            }
        };

        SequenceAction sequence = new SequenceAction(delay, setEmUp);
        addAction(sequence);
    }

    public void setUpOrderedDots(){
        for(int i = 0; i < 8; i++){
            for(int j = 0; j < 8; j++){
                backgroundDots[i][j].setOrdered();
            }
        }
    }

    public void circleAroundDotOfPower(){
        for(int i = 0; i < 8; i++){
            for(int j = 0; j < 8; j++){
                backgroundDots[i][j].moveAroundDotOfPower(dotOfPower);
            }
        }
    }

    public void approachingHorde(){
        for(int i = 0; i < 8; i++){
            for(int j = 0; j < 8; j++){
                backgroundDots[i][j].approachingHorde();
            }
        }
    }

    public void shrinkAway(){
        dotOfPower.shrinkAway();

        for(int i = 0; i < 8; i++){
            for(int j = 0; j < 8; j++){
                backgroundDots[i][j].shrinkAway();
            }
        }
    }

    public void finalShrink(){
        dotOfPower.shrinkAway();

        for(int i = 0; i < 8; i++){
            for(int j = 0; j < 8; j++){
                backgroundDots[i][j].finalShrink();
            }
        }
    }

    public void fallingBackToChaos(){
        DelayAction delay = new DelayAction();
        delay.setDuration(2);

        RunnableAction fallingToChaos = new RunnableAction(){
            @Override
            public void run(){
                // Every 2 seconds one random dot is dropped; the same dot can be picked again, and
                // the loop runs for as long as the group acts.
                backgroundDots[r.nextInt(8)][r.nextInt(8)].dropOffScreen();
            }
        };

        SequenceAction sequence = new SequenceAction(delay, fallingToChaos);

        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(sequence);
        repeatAction.setCount(RepeatAction.FOREVER);

        addAction(repeatAction);
    }

    public void dropOffScreen(){
        DelayAction firstDelay = new DelayAction();
        firstDelay.setDuration(2f);

        RunnableAction dropAllOff = new RunnableAction(){
            @Override
            public void run(){
                for(int i = 0; i < 8; i++){
                    for(int j = 0; j < 8; j++){
                        backgroundDots[i][j].dropOffScreen();
                    }
                }
            }
        };

        DelayAction secondDelay = new DelayAction();
        secondDelay.setDuration(3f);

        RunnableAction removeThis = new RunnableAction(){
            @Override
            public void run(){
                remove();
            }
        };

        // The 3 second second wait outlasts each dot's drop, which is under 1 second of delay plus
        // a 1 second fall, before the whole background is removed.
        SequenceAction removeSequence = new SequenceAction(firstDelay, dropAllOff, secondDelay, removeThis);
        addAction(removeSequence);
    }
}
