/*
 * Makes an invisible button over the square whose corners are four neighbouring dots of a GameDot
 * grid, and turns those four dots a quarter turn when clicked. A move first rotates the dots
 * within the array, updating each dot's own indices. It then animates every dot to the spot it now
 * holds, so the GameEngine calls that follow see the new layout at once while the motion plays for
 * rotateDuration. The four dots' bridges are torn down and the engine recomputes connections,
 * completion and turns. A click is queued on the engine, and undoMove applies the reverse
 * permutation and gives the turn back, while solutionClick makes the same turn without queueing it
 * or locking input.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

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

import java.util.ArrayList;

public class TouchArea extends Button {
    /**
     * Held by reference, so the swaps below rewrite the caller's array; (i, j) is the corner whose
     * neighbours at i+1 and j+1 complete the square.
     */
    private GameDot[][] gameDot;
    private int i, j;

    private GameEngine gameEngine;

    private Interpolation rotateInterpolation;
    private float rotateDuration;

    private float xHolder, yHolder;

    private int depthHolder;
    private GameDot.DotColor colorHolder;

    private ArrayList<GameDot> dotsConnectedToHolder;
    private ArrayList<BridgeLine> toBridgeLinesHolder;
    private ArrayList<BridgeLine> fromBridgeLinesHolder;

    private GameDot gameDotHolder;
    private ArrayList<GameDot> dotsConnectedFromHolder;

    public TouchArea(Skin skin, int i, int j, GameDot[][] dot, GameEngine engine){
        super(skin);

        this.gameDot = dot;
        this.i = i;
        this.j = j;

        this.gameEngine = engine;

        // Alpha 0 hides the button without stopping it from taking touches.
        setColor(1,1,1,0);
        // Spans from the centre of dot[i][j] to the centres of its neighbours: with dot[i][j] at x
        // 100 and width 40, and dot[i][j+1] at x 180, the area starts at x 120 and is 80 wide. i+1
        // and j+1 must be valid indices.
        setBounds(dot[i][j].getX()+dot[i][j].getWidth()/2, dot[i][j].getY()+dot[i][j].getHeight()/2,
                dot[i][j+1].getX() - dot[i][j].getX(), dot[i+1][j].getY() - dot[i][j].getY());

        // On level 1 only the area at i 2, j 3 gets a listener, so every other square ignores
        // clicks; on other levels each area responds.
        if(getGameEngine().getWhichLevel() != 1 || (i == 2 && j == 3)) {
            addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The index swap must come before rotateDots, which reads its targets from
                    // dots still resting in their old places.
                    setDotsRotating(true);
                    changeDotIndexes();
                    rotateDots();
                    disableTouchDuringRotation();

                    // Levels above 0 run a full move; level 0 or below reports the turn to the
                    // engine and strips every listener from this area, so it answers one click
                    // only.
                    if (getGameEngine().getWhichLevel() > 0) {
                        destroySurroundingBridges();
                        gameEngine.checkIfDotsAreStillConnected();
                        gameEngine.removeUnconnectedDots();
                        gameEngine.expandConnections();
                        gameEngine.checkIfLevelCompleted();
                        gameEngine.decreaseRemainingTurns();
                        gameEngine.addToLastMoveQueue(getThis());
                        gameEngine.checkIfOutOfMoves();
                    } else{
                        gameEngine.tutorialRotated();
                        TouchArea.this.clearListeners();
                    }
                }
            });
        }


        rotateInterpolation = Interpolation.linear;
        // The same duration times the move actions and the delay that ends the rotation, so touch
        // returns as the dots land.
        rotateDuration = 0.2f;

        dotsConnectedToHolder = new ArrayList<GameDot>();
        toBridgeLinesHolder = new ArrayList<BridgeLine>();
        fromBridgeLinesHolder = new ArrayList<BridgeLine>();
    }

    /**
     * Reverses a clockwise move on this square with the counterclockwise swap and animation,
     * rebuilds connections and gives one turn back; unlike a click, it does not queue the move.
     */
    public void undoMove(){
        setDotsRotating(true);
        changeDotIndexesCC();
        rotateDotsCC();
        disableTouchDuringRotation();
        destroySurroundingBridges();
        gameEngine.checkIfDotsAreStillConnected();
        gameEngine.removeUnconnectedDots();
        gameEngine.expandConnections();
        gameEngine.checkIfLevelCompleted();
        gameEngine.increaseRemainingTurns();
        gameEngine.checkIfOutOfMoves();
    }

    /**
     * Makes a clockwise move without disabling touch or queueing it, and takes the turn before the
     * swap rather than after the checks.
     */
    public void solutionClick(){
        setDotsRotating(true);
        gameEngine.decreaseRemainingTurns();
        changeDotIndexes();
        rotateDots();
        destroySurroundingBridges();
        gameEngine.checkIfDotsAreStillConnected();
        gameEngine.removeUnconnectedDots();
        gameEngine.expandConnections();
        gameEngine.checkIfLevelCompleted();
        // The dots stop rotating once they have landed, as in disableTouchDuringRotation.
        addAction(new SequenceAction(new DelayAction(rotateDuration), new RunnableAction(){
            @Override
            public void run() {
                setDotsRotating(false);
            }
        }));
    }

    /**
     * Flags the four dots at their current indices; the swaps keep the same four dots inside the
     * square, so the calls before and after a swap reach the same dots.
     */
    public void setDotsRotating(boolean which){
        gameDot[i][j].setRotating(which);
        gameDot[i][j+1].setRotating(which);
        gameDot[i+1][j+1].setRotating(which);
        gameDot[i+1][j].setRotating(which);
    }

    //When touch area is clicked the four dots surrounding area need to rotate clockwise

    public void changeDotIndexes(){
        // The dot at [i][j] is set aside because its slot is written first; then [i][j+1] goes to
        // [i][j], [i+1][j+1] to [i][j+1], [i+1][j] to [i+1][j+1], and the saved dot to [i+1][j],
        // with setIandJ keeping each dot's indices in step with its slot.
        GameDot gameDotHolder = gameDot[i][j];
        gameDot[i][j] = gameDot[i][j+1];
        gameDot[i][j].setIandJ(i,j);
        gameDot[i][j+1] = gameDot[i+1][j+1];
        gameDot[i][j+1].setIandJ(i,j+1);
        gameDot[i+1][j+1] = gameDot[i+1][j];
        gameDot[i+1][j+1].setIandJ(i+1,j+1);
        gameDot[i+1][j] = gameDotHolder;
        gameDot[i+1][j].setIandJ(i+1,j);
    }

    //Allow indexes of dots to change as well as change the dots dot index variables as well

    public void changeDotIndexesCC(){
        // Exact inverse of changeDotIndexes, so applying one after the other restores the grid.
        GameDot gameDotHolder = gameDot[i][j];
        gameDot[i][j] = gameDot[i+1][j];
        gameDot[i][j].setIandJ(i,j);
        gameDot[i+1][j] = gameDot[i+1][j+1];
        gameDot[i+1][j].setIandJ(i+1,j);
        gameDot[i+1][j+1] = gameDot[i][j+1];
        gameDot[i+1][j+1].setIandJ(i+1,j+1);
        gameDot[i][j+1] = gameDotHolder;
        gameDot[i][j+1].setIandJ(i,j+1);
    }

    public void rotateDotsCC(){
        // Targets are read now, before any dot moves: the dot now in [i+1][j] came from [i+1][j+1]
        // and still sits there, so moveUpAction aims at that spot and goes to the dot now in
        // [i+1][j+1].
        final MoveToAction moveUpAction = new MoveToAction();
        moveUpAction.setPosition(gameDot[i+1][j].getX(), gameDot[i+1][j].getY());
        moveUpAction.setDuration(rotateDuration);
        moveUpAction.setInterpolation(rotateInterpolation);

        final MoveToAction moveRightAction = new MoveToAction();
        moveRightAction.setPosition(gameDot[i+1][j+1].getX(), gameDot[i+1][j+1].getY());
        moveRightAction.setDuration(rotateDuration);
        moveRightAction.setInterpolation(rotateInterpolation);

        final MoveToAction moveDownAction = new MoveToAction();
        moveDownAction.setPosition(gameDot[i][j+1].getX(), gameDot[i][j+1].getY());
        moveDownAction.setDuration(rotateDuration);
        moveDownAction.setInterpolation(rotateInterpolation);

        final MoveToAction moveLeftAction = new MoveToAction();
        moveLeftAction.setPosition(gameDot[i][j].getX(), gameDot[i][j].getY());
        moveLeftAction.setDuration(rotateDuration);
        moveLeftAction.setInterpolation(rotateInterpolation);

        // Each dot gets the action aimed at the spot of the slot it now holds.
        gameDot[i][j].addAction(moveDownAction);
        gameDot[i+1][j].addAction(moveLeftAction);
        gameDot[i+1][j+1].addAction(moveUpAction);
        gameDot[i][j+1].addAction(moveRightAction);
    }

    public void rotateDots(){
        // Targets are read at once, so this must follow changeDotIndexes: the dot now in [i+1][j]
        // still sits on the [i][j] spot, so moveLeftAction aims there and goes to the dot now in
        // [i][j], which came from [i][j+1].
        final MoveToAction moveUpAction = new MoveToAction();
        moveUpAction.setPosition(gameDot[i + 1][j + 1].getX(), gameDot[i + 1][j + 1].getY());
        moveUpAction.setDuration(rotateDuration);
        moveUpAction.setInterpolation(rotateInterpolation);

        final MoveToAction moveRightAction = new MoveToAction();
        moveRightAction.setPosition(gameDot[i][j + 1].getX(), gameDot[i][j + 1].getY());
        moveRightAction.setDuration(rotateDuration);
        moveRightAction.setInterpolation(rotateInterpolation);

        final MoveToAction moveDownAction = new MoveToAction();
        moveDownAction.setPosition(gameDot[i][j].getX(), gameDot[i][j].getY());
        moveDownAction.setDuration(rotateDuration);
        moveDownAction.setInterpolation(rotateInterpolation);

        final MoveToAction moveLeftAction = new MoveToAction();
        moveLeftAction.setPosition(gameDot[i + 1][j].getX(), gameDot[i + 1][j].getY());
        moveLeftAction.setDuration(rotateDuration);
        moveLeftAction.setInterpolation(rotateInterpolation);

        gameDot[i][j].addAction(moveLeftAction);
        gameDot[i + 1][j].addAction(moveUpAction);
        gameDot[i + 1][j + 1].addAction(moveRightAction);
        gameDot[i][j + 1].addAction(moveDownAction);
    }

    public void disableTouchDuringRotation(){
        // Needs this area to be on a stage whose root holds an actor named game-engine; the
        // options-menu actor is optional and is locked only when present.
        getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
        if(getStage().getRoot().findActor("options-menu") != null){
            getStage().getRoot().findActor("options-menu").setTouchable(Touchable.disabled);
        }
        DelayAction delay = new DelayAction();
        delay.setDuration(rotateDuration);

        RunnableAction stopRotatingRefresh = new RunnableAction(){
            @Override
            public void run() {
                setDotsRotating(false);
                // The finished state is read at the end of the delay, after the click's completion
                // check has run, so if the engine reports finished by then, input stays disabled.
                if(!TouchArea.this.getGameEngine().isFinished()) {
                    getStage().getRoot().findActor("game-engine").setTouchable(Touchable.enabled);
                    if (getStage().getRoot().findActor("options-menu") != null) {
                        getStage().getRoot().findActor("options-menu").setTouchable(Touchable.enabled);
                    }
                }
            }
        };

        SequenceAction sequence = new SequenceAction(delay, stopRotatingRefresh);
        this.addAction(sequence);
    }

    //Disable touch while the dots are rotating
    //Make rotating false once it's done rotating and then renable touch unless the level is finished

    public void destroySurroundingBridges(){
        destroySurroundingBridgesForDot(gameDot[i][j]);
        destroySurroundingBridgesForDot(gameDot[i][j+1]);
        destroySurroundingBridgesForDot(gameDot[i+1][j+1]);
        destroySurroundingBridgesForDot(gameDot[i+1][j]);
    }

    public void destroySurroundingBridgesForDot(GameDot whichDot){
        whichDot.destroyAllConnections();
    }

    //When touch area is pressed the four dots around it need to destroy their connections

    public GameEngine getGameEngine(){
        return gameEngine;
    }

    /**
     * Lets the anonymous listener pass the area itself, since inside the listener this names the
     * listener.
     */
    public TouchArea getThis(){
        return this;
    }

}
