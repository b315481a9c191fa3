/*
 * An invisible button covering the two-by-two block of dots anchored at gameDot[i][j]. A tap turns
 * those four dots one step clockwise, and undoMove turns them back. Each turn first rewrites the
 * shared grid array and each dot's own i and j, then animates each dot toward the position of the
 * dot that came from its new slot, so the swap must run before the animation. It then breaks the
 * bridges of the four moved dots and has the game engine recheck connections, remove unconnected
 * dots, expand connections and test for completion.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.BridgeLine;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.GameDot;

import java.util.ArrayList;

public class TouchArea3 extends Button {

    /**
     * Swaps below change this array in place, so every holder of the same array reference sees the
     * new layout.
     */
    private GameDot3[][] gameDot;
    private int i;
    private int j;
    private GameEngine3 gameEngine;
    /**
     * Counts taps on this area in level 51; the second tap locks the area, and undoMove counts one
     * back.
     */
    private int tutorialCountdown;

    private GameDot gameDotHolder;
    private ArrayList<BridgeLine> fromBridgeLinesHolder;
    private ArrayList<BridgeLine> toBridgeLinesHolder;
    private int depthHolder;
    private ArrayList<GameDot> dotsConnectedFromHolder;
    private ArrayList<GameDot> dotsConnectedToHolder;

    private Interpolation rotateInterpolation;
    private float rotateDuration;

    public TouchArea3(Skin skin, int i, int j, GameDot3[][] gameDot, GameEngine3 gameEngine) {

        super(skin);
        this.gameDot = gameDot;
        this.i = i;
        this.j = j;
        this.gameEngine = gameEngine;

        // Alpha 0 hides the button while it still takes touches.
        setColor(1, 1, 1, 0);

        tutorialCountdown = 0;
        // Spans from the centre of dot [i][j] to the centre of dot [i+1][j+1]. For example, dots
        // at x 100 and 160, each 40 wide, give a left edge of 120 and a width of 60. Needs
        // [i+1][j] and [i][j+1] to exist and be non-null.
        setBounds(gameDot[i][j].getX() + gameDot[i][j].getWidth() / 2,
                gameDot[i][j].getY() + gameDot[i][j].getHeight() / 2,
                gameDot[i + 1][j].getX() - gameDot[i][j].getX(),
                gameDot[i][j + 1].getY() - gameDot[i][j].getY());

        // On level 51, only the areas at (1,3) and (3,4) get a listener and all others stay inert.
        // On every other level, each area responds.
        if (getGameEngine().getWhichLevel() != 51 || (i == 1 && j == 3) || (i == 3 && j == 4)) {

            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    setDotsRotating(true);
                    if (getGameEngine().getWhichLevel() == 51) {
                        tutorialCountdown++;
                        if (tutorialCountdown == 2) {
                            setTouchable(Touchable.disabled);
                        }
                    }

                    if (getGameEngine().getWhichLevel() > 0) {
                        // Turns are only counted for levels above 0
                        gameEngine.decreaseRemainingTurns();
                    }

                    // Indexes are swapped before the animation reads positions, and bridges are
                    // destroyed before the engine rechecks connections, so each check sees the new
                    // layout.
                    changeDotIndexes();
                    rotateDots();
                    disableTouchDuringRotation();
                    destroySurroundingBridges();
                    gameEngine.checkIfDotsAreStillConnected();
                    gameEngine.removeUnconnectedDots();
                    gameEngine.expandConnections();
                    gameEngine.checkIfLevelCompleted();

                    gameEngine.addToLastMoveQueue(getThis());

                    // Levels 51 and below skip the out-of-moves check, even though levels above 0
                    // still spend turns.
                    if (getGameEngine().getWhichLevel() > 51) {
                        gameEngine.checkIfOutOfMoves();
                    }

                }
            });

        }

        // These are read only when a rotation runs, so setting them after the listener is added is
        // fine.
        rotateInterpolation = Interpolation.linear;
        rotateDuration = 0.2f;

    }

    /**
     * Reverses one click: counter-clockwise swap and animation plus one turn returned. The level
     * is not rechecked for completion. On level 51 it also gives back the tap to the two-tap
     * countdown.
     */
    public void undoMove() {

        setDotsRotating(true);
        if (getGameEngine().getWhichLevel() == 51) {
            tutorialCountdown--;
            setTouchable(Touchable.enabled);
        }
        // The counter-clockwise swap exactly reverses changeDotIndexes, so the four dots return to
        // the slots they held before the tap.
        changeDotIndexesCC();
        rotateDotsCC();
        disableTouchDuringRotation();
        destroySurroundingBridges();
        gameEngine.checkIfDotsAreStillConnected();
        gameEngine.removeUnconnectedDots();
        gameEngine.expandConnections();

        gameEngine.increaseRemainingTurns();

    }

    /**
     * Runs the same clockwise turn as a tap, but always spends a turn whatever the level. It does
     * not lock touch for the animation, skips the out-of-moves check and is not added to the
     * last-move queue.
     */
    public void solutionClick() {

        setDotsRotating(true);

        gameEngine.decreaseRemainingTurns();

        changeDotIndexes();
        rotateDots();
        destroySurroundingBridges();
        gameEngine.checkIfDotsAreStillConnected();
        gameEngine.removeUnconnectedDots();
        gameEngine.expandConnections();
        gameEngine.checkIfLevelCompleted();

    }

    /**
     * A tap sets this before moving the dots, and the delayed runnable in
     * disableTouchDuringRotation clears it once the animation time has passed.
     */
    public void setDotsRotating(boolean which) {

        gameDot[i][j].setRotating(which);
        gameDot[i][j + 1].setRotating(which);
        gameDot[i + 1][j + 1].setRotating(which);
        gameDot[i + 1][j].setRotating(which);

    }

    /**
     * Clockwise swap: [i][j] takes [i+1][j], [i+1][j] takes [i+1][j+1], [i+1][j+1] takes [i][j+1],
     * and [i][j+1] takes the saved original [i][j]. setIandJ keeps each dot's own indexes matching
     * its slot. The local holder is needed because [i][j] is overwritten first.
     */
    public void changeDotIndexes() {  // Rotate clockwise

        GameDot3 gameDotHolder = gameDot[i][j];

        gameDot[i][j] = gameDot[i + 1][j];
        gameDot[i][j].setIandJ(i, j);

        gameDot[i + 1][j] = gameDot[i + 1][j + 1];
        gameDot[i + 1][j].setIandJ(i + 1, j);

        gameDot[i + 1][j + 1] = gameDot[i][j + 1];
        gameDot[i + 1][j + 1].setIandJ(i + 1, j + 1);

        gameDot[i][j + 1] = gameDotHolder;
        gameDot[i][j + 1].setIandJ(i, j + 1);

    }

    /**
     * Expects changeDotIndexes to have run. No dot has moved on screen yet, so each target is read
     * from the dot that came out of the wanted slot. For example, the dot now at [i][j+1] came
     * from [i][j] and is sent to where the dot now at [i+1][j+1], formerly at [i][j+1], still
     * stands. Targets are fixed when setPosition is called, before any action runs.
     */
    public void rotateDots() {  // Rotate clockwise

        MoveToAction moveUpAction = new MoveToAction();
        moveUpAction.setPosition(gameDot[i + 1][j + 1].getX(), gameDot[i + 1][j + 1].getY());
        moveUpAction.setDuration(rotateDuration);
        moveUpAction.setInterpolation(rotateInterpolation);

        MoveToAction moveRightAction = new MoveToAction();
        moveRightAction.setPosition(gameDot[i + 1][j].getX(), gameDot[i + 1][j].getY());
        moveRightAction.setDuration(rotateDuration);
        moveRightAction.setInterpolation(rotateInterpolation);

        MoveToAction moveDownAction = new MoveToAction();
        moveDownAction.setPosition(gameDot[i][j].getX(), gameDot[i][j].getY());
        moveDownAction.setDuration(rotateDuration);
        moveDownAction.setInterpolation(rotateInterpolation);

        MoveToAction moveLeftAction = new MoveToAction();
        moveLeftAction.setPosition(gameDot[i][j + 1].getX(), gameDot[i][j + 1].getY());
        moveLeftAction.setDuration(rotateDuration);
        moveLeftAction.setInterpolation(rotateInterpolation);

        gameDot[i][j].addAction(moveLeftAction);
        gameDot[i + 1][j].addAction(moveDownAction);
        gameDot[i + 1][j + 1].addAction(moveRightAction);
        gameDot[i][j + 1].addAction(moveUpAction);

    }

    /**
     * Inverse of changeDotIndexes: [i][j] takes [i][j+1], [i][j+1] takes [i+1][j+1], [i+1][j+1]
     * takes [i+1][j], and [i+1][j] takes the saved original [i][j].
     */
    public void changeDotIndexesCC() {  // Rotate counter clockwise

        GameDot3 gameDotHolder = gameDot[i][j];

        gameDot[i][j] = gameDot[i][j + 1];
        gameDot[i][j].setIandJ(i, j);

        gameDot[i][j + 1] = gameDot[i + 1][j + 1];
        gameDot[i][j + 1].setIandJ(i, j + 1);

        gameDot[i + 1][j + 1] = gameDot[i + 1][j];
        gameDot[i + 1][j + 1].setIandJ(i + 1, j + 1);

        gameDot[i + 1][j] = gameDotHolder;
        gameDot[i + 1][j].setIandJ(i + 1, j);

    }

    /**
     * Uses the same read-before-move scheme as rotateDots, mirrored, and likewise needs
     * changeDotIndexesCC to run first.
     */
    public void rotateDotsCC() {  // Rotate counter clockwise

        MoveToAction moveUpAction = new MoveToAction();
        moveUpAction.setPosition(gameDot[i][j + 1].getX(), gameDot[i][j + 1].getY());
        moveUpAction.setDuration(rotateDuration);
        moveUpAction.setInterpolation(rotateInterpolation);

        MoveToAction moveRightAction = new MoveToAction();
        moveRightAction.setPosition(gameDot[i + 1][j + 1].getX(), gameDot[i + 1][j + 1].getY());
        moveRightAction.setDuration(rotateDuration);
        moveRightAction.setInterpolation(rotateInterpolation);

        MoveToAction moveDownAction = new MoveToAction();
        moveDownAction.setPosition(gameDot[i + 1][j].getX(), gameDot[i + 1][j].getY());
        moveDownAction.setDuration(rotateDuration);
        moveDownAction.setInterpolation(rotateInterpolation);

        MoveToAction moveLeftAction = new MoveToAction();
        moveLeftAction.setPosition(gameDot[i][j].getX(), gameDot[i][j].getY());
        moveLeftAction.setDuration(rotateDuration);
        moveLeftAction.setInterpolation(rotateInterpolation);

        gameDot[i][j].addAction(moveDownAction);
        gameDot[i + 1][j].addAction(moveRightAction);
        gameDot[i + 1][j + 1].addAction(moveUpAction);
        gameDot[i][j + 1].addAction(moveLeftAction);

    }

    /**
     * Locks the actors named game-engine and, if present, options-menu for exactly rotateDuration,
     * the length of the move animations. Needs this area to be on a stage holding an actor named
     * game-engine; only options-menu may be absent.
     */
    public void disableTouchDuringRotation() {

        getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
        if (getStage().getRoot().findActor("options-menu") != null) {
            getStage().getRoot().findActor("options-menu").setTouchable(Touchable.disabled);
        }

        DelayAction delay = new DelayAction();
        delay.setDuration(rotateDuration);

        RunnableAction stopRotatingRefresh = new RunnableAction() {
            @Override
            public void run() {

                setDotsRotating(false);
                // Touch stays off once the engine reports the game finished, so a completing tap
                // leaves the board locked.
                if (!getGameEngine().isFinished()) {
                    getStage().getRoot().findActor("game-engine").setTouchable(Touchable.enabled);
                    if (getStage().getRoot().findActor("options-menu") != null) {
                        getStage().getRoot().findActor("options-menu").setTouchable(Touchable.enabled);
                    }
                }

            }
        };

        SequenceAction sequence = new SequenceAction(delay, stopRotatingRefresh);
        addAction(sequence);

    }

    /**
     * Reads the slots after the swap, so it acts on the same four dots whatever their new places.
     */
    public void destroySurroundingBridges() {

        destroySurroundingBridgesForDot(gameDot[i][j]);
        destroySurroundingBridgesForDot(gameDot[i][j + 1]);
        destroySurroundingBridgesForDot(gameDot[i + 1][j + 1]);
        destroySurroundingBridgesForDot(gameDot[i + 1][j]);

    }

    public void destroySurroundingBridgesForDot(GameDot3 whichDot) {

        // Each of the three colours clears its own kind of bridge; any other colour leaves the dot
        // untouched.
        switch(whichDot.getDotColor()) {
            case RED:
                whichDot.destroyAllConnections(GameDot3.Dot3Color.RED);
                break;
            case BLUE:
                whichDot.destroyAllConnections(GameDot3.Dot3Color.BLUE);
                break;
            case REDBLUE:
                whichDot.destroyAllConnections(GameDot3.Dot3Color.REDBLUE);
                break;
        }

    }

    public GameEngine3 getGameEngine() {
        return gameEngine;
    }

    /**
     * Lets the anonymous ClickListener pass this area, since this inside the listener refers to
     * the listener itself.
     */
    public TouchArea3 getThis() {
        return this;
    }

}
