/*
 * Fills the screen with an 8 by 8 grid of drifting ChaosDot actors and controls them as one group.
 * The dots start scattered and moving freely. setUpOrderedDots sends each dot back to its grid
 * slot, fallingBackToChaos drops one random dot every two seconds, and dropOffScreen drops every
 * dot and then removes this group. Each dot reads this group's size while it is built, so the size
 * must be set before setUpChaosDots runs.
 */
package com.ralrifen.puzzlespin.Screens.Home.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;

import java.util.Random;

public class BackGroundChaos extends Group {

    private ChaosDot[][] backgroundDots;

    private Random r;

    private float dotSize;

    public BackGroundChaos() {

        // initialize this group
        this.setWidth(Gdx.graphics.getWidth());
        this.setHeight(Gdx.graphics.getHeight());
        this.setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        // Touch is disabled so the background never takes input meant for the actors drawn above
        // it.
        this.setTouchable(Touchable.disabled);

        r = new Random();

        setUpChaosDots();
    }

    public void setUpChaosDots() {
        backgroundDots = new ChaosDot[8][8];
        // The screen width is an int, so both divisions truncate: a 1080 pixel width gives 1080 /
        // 8 = 135, then 135 / 3 = 45.
        dotSize = (Gdx.graphics.getWidth() / 8) / 3;

        for (int i = 0; i < 8; ++i) {
            for (int j = 0; j < 8; ++j) {
                // The grid slot for column i and row j: with width 1080 and dotSize 45, column 2
                // sits at x = 2 * 1125 / 8 = 281.25. The column index is also the color argument,
                // so each column shares one color.
                backgroundDots[i][j] = new ChaosDot(i * (this.getWidth() + dotSize) / 8, (j + 1) * (this.getHeight() - dotSize) / 8 + this.getY(), dotSize, i, this);
                addActor(backgroundDots[i][j]);
            }
        }
    }

    public void setUpOrderedDots() {
        for (int i = 0; i < 8; ++i) {
            for (int j = 0; j < 8; ++j) {
                backgroundDots[i][j].setOrdered();
            }
        }
    }

    public void fallingBackToChaos() {

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2f);

        RunnableAction dropRandomDot = new RunnableAction() {
            @Override
            public void run() {
                // Each pick is independent, so the same dot can be chosen more than once.
                backgroundDots[r.nextInt(8)][r.nextInt(8)].dropOffScreen();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayAction, dropRandomDot);

        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(sequenceAction);
        // The drops keep going for as long as this group is acted on.
        repeatAction.setCount(RepeatAction.FOREVER);

        this.addAction(repeatAction);

    }

    public void dropOffScreen() {

        DelayAction firstDelay = new DelayAction();
        firstDelay.setDuration(2f);

        // tell all the dots to then fall off the screen
        RunnableAction dropAllOff = new RunnableAction() {
            @Override
            public void run() {
                for (int i = 0; i < 8; ++i) {
                    for (int j = 0; j < 8; ++j) {
                        backgroundDots[i][j].dropOffScreen();
                    }
                }
            }
        };

        DelayAction secondDelay = new DelayAction();
        // Three seconds covers each dot's random delay of under a second plus its one second fall,
        // so the dots finish falling before the group is removed.
        secondDelay.setDuration(3f);

        RunnableAction removeThis = new RunnableAction() {
            @Override
            public void run() {
                remove();
            }
        };

        SequenceAction removeSequence = new SequenceAction(firstDelay, dropAllOff, secondDelay, removeThis);
        addAction(removeSequence);
    }

}
