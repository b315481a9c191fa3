/*
 * A touch-disabled square group, screen width on each side, that holds an 8 by 8 grid of
 * BackgroundDots. setUpChaosDots must run before the other methods, since they index
 * backgroundDots. setUpOrderedDots sends every dot back to its grid slot. fallingBackToChaos drops
 * one random dot every 2 seconds, without end. dropOffScreen drops all dots after 2 seconds and
 * removes the group 3 seconds later.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackStoryActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import java.util.Random;

public class DotBackground extends Group {
    private float dotSize;
    private BackgroundDot[][] backgroundDots;
    private Random r;

    public DotBackground() {
        super();
        setWidth(Gdx.graphics.getWidth());
        setHeight(Gdx.graphics.getWidth());
        // Centering at half the width on both axes puts the bottom-left corner at the origin.
        setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getWidth()/2, Align.center);
        setTouchable(Touchable.disabled);
        r = new Random();
    }

    public void setUpChaosDots() {
        backgroundDots = new BackgroundDot[8][8];

        // Integer division: a 1080-wide screen gives 135, then 45.
        dotSize = Gdx.graphics.getWidth()/8/3;
        for (int i=0; i < 8; i++) {
            for (int j=0; j < 8; j++) {
                // Dot (i, j) gets start x (i+1)(W+d)/8 and start y (j+1)(H-d)/8 plus the group's
                // y. With W = H = 1080 and d = 45, dot (0, 0) starts near (140.6, 129.4). Color
                // comes from i, so each column shares a color. Even j rows move right and odd rows
                // move left.
                backgroundDots[i][j] = new BackgroundDot((((i+1)*(getWidth()+dotSize))/8f), (((j+1)*(getHeight()-dotSize))/8f) + getY(), dotSize, i, this, j%2);
                addActor(backgroundDots[i][j]);
            }
        }
    }

    public void setUpOrderedDots() {
        for( int i =0; i<8; i++){
            for(int j=0; j<8; j++){
                backgroundDots[i][j].setOrdered();
            }
        }
    }

    public void fallingBackToChaos() {
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2f);

        RunnableAction fallingToChaos = new RunnableAction() {
            @Override
            public void run() {
                // Picks with replacement, so the same dot can be dropped more than once.
                backgroundDots[r.nextInt(8)][r.nextInt(8)].dropOffScreen();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayAction, fallingToChaos);
        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(sequenceAction);
        repeatAction.setCount(RepeatAction.FOREVER);
        addAction(repeatAction);
    }

    public void dropOffScreen() {
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2f);

        RunnableAction dropAllOff = new RunnableAction() {
            @Override
            public void run() {
                // Each dot waits under a second and then falls for one, so all dots finish within
                // 2 seconds, inside the 3-second wait before removal.
                for(int i =0; i<8; i++){
                    for(int j=0; j<8; j++){
                        backgroundDots[i][j].dropOffScreen();
                    }
                }
            }
        };

        DelayAction removeDelay = new DelayAction();
        removeDelay.setDuration(3f);

        RunnableAction removeThis = new RunnableAction() {
            @Override
            public void run() {
                remove();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delayAction, dropAllOff, removeDelay, removeThis);
        addAction(sequenceAction);
    }
}
