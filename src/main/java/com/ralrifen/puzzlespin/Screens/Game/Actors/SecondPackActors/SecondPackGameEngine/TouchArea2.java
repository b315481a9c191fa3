/*
 * An invisible button over the square between four neighbouring dots, (i, j), (i+1, j), (i+1, j+1)
 * and (i, j+1), that turns those dots a quarter turn. A move first swaps the four array cells and
 * their stored indexes, then animates each dot to the spot of the cell it now belongs to. It then
 * breaks the four dots' bridges and lets the game engine recheck, prune and expand connections and
 * test for a win. A click also costs a turn, locks input for the animation and is handed to the
 * engine as the last move. undoMove runs the reverse turn and gives the turn back, while
 * solutionClick makes a move without the lock or the queue.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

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

//below is the touch area between four dots. It contains the code executed when clicked on.

public class TouchArea2 extends Button{
    private GameDot2[][] gameDot;
    private int i;
    private int j;
    private GameEngine2 gameEngine;
    private int tutorialCountdown;
    private Interpolation rotateInterpolation;
    private float rotateDuration;

    private ArrayList<GameDot> dotsConnectedFromHolder;
    private ArrayList<GameDot> dotsConnectedToHolder;
    private ArrayList<BridgeLine> fromBridgeLinesHolder;
    private ArrayList<BridgeLine> toBridgeLinesHolder;
    private GameDot gameDotHolder;
    private int depthHolder;


    //set some local values and apply onclick listener.
    public TouchArea2(Skin skin, int x, int y, GameDot2[][] dots, GameEngine2 engine){
        super(skin);
        gameDot = dots;
        i = x;
        j = y;
        gameEngine = engine;
        setColor(1, 1, 1, 0);

        tutorialCountdown = 0;

        // The area runs from the centre of dot (i, j) to the centres of its right and upper
        // neighbours, so i + 1 and j + 1 must be filled cells of the array.
        setBounds(dots[i][j].getX() + dots[i][j].getWidth() / 2, dots[i][j].getY() + dots[i][j].getHeight() / 2, dots[i + 1][j].getX() - dots[i][j].getX(), dots[i][j + 1].getY() - dots[i][j].getY());

        // On level 26 only the areas at (1, 0) and (4, 0) get a listener; on every other level
        // every area does.
        if(getGameEngine().getWhichLevel() != 26 || (i == 1 && j == 0) || (i == 4 && j ==0)){
            addListener(new ClickListener(){
                public void clicked(InputEvent event, float x, float y){

                    setDotsRotating(true);

                    //tutorial level: this area stops responding after two clicks.
                    if(getGameEngine().getWhichLevel() == 26){
                        tutorialCountdown = tutorialCountdown + 1;
                        // The counter only grows, so once disabled the area is not re-enabled
                        // here.
                        if(tutorialCountdown == 2){
                            setTouchable(Touchable.disabled);
                        }
                    }

                    gameEngine.decreaseRemainingTurns();

                    // Indexes must change before rotateDots, which reads target positions from the
                    // rearranged cells while the dots still stand at their old spots.
                    changeDotIndexes();
                    rotateDots();
                    disableTouchDuringRotation();
                    destroySurroundingBridges();
                    gameEngine.checkIfDotsAreStillConnected();
                    gameEngine.removeUnconnectedDots();
                    gameEngine.expandConnections();
                    gameEngine.checkIfLevelCompleted();

                    gameEngine.addToLastMoveQueue(getThis());

                    // The out-of-moves check is skipped on level 26 and below.
                    if(getGameEngine().getWhichLevel() > 26){
                        gameEngine.checkIfOutOfMoves();
                    }
                }
            });
        }

        rotateInterpolation = Interpolation.linear;
        rotateDuration = 0.2f;

    }

    //reverses a move by rotating the dots counterclockwise.

    public void undoMove(){
        // Runs the same steps as a click, with the cells rearranged counterclockwise before the
        // dots animate. The turn is added back before the out-of-moves check.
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


    //contains the executions for a click during solution playback.
    public void solutionClick(){
        // Unlike a click, this path does not lock touch, queue the move or check for running out
        // of moves.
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
     * Set to true at the start of a move and back to false by disableTouchDuringRotation once
     * rotateDuration has passed.
     */
    public void setDotsRotating(boolean which){
        gameDot[i][j].setRotating(which);
        gameDot[i][j + 1].setRotating(which);
        gameDot[i + 1][j + 1].setRotating(which);
        gameDot[i + 1][j].setRotating(which);
    }


    //underlying workflow for rotating dots in a clockwise fashion.

    public void changeDotIndexes(){
        // Clockwise shift: (i, j) takes the dot from (i+1, j), (i+1, j) takes the one from (i+1,
        // j+1), (i+1, j+1) takes the one from (i, j+1), and (i, j+1) gets the saved old (i, j)
        // dot. Each moved dot is told its new indexes.
        GameDot2 gameDotHolder = gameDot[i][j];

        gameDot[i][j] = gameDot[i + 1][j];
        gameDot[i][j].setIandJ(i, j);

        gameDot[i + 1][j] = gameDot[i + 1][j + 1];
        gameDot[i + 1][j].setIandJ(i + 1, j);

        gameDot[i + 1][j + 1] = gameDot[i][j + 1];
        gameDot[i + 1][j + 1].setIandJ(i + 1, j + 1);

        gameDot[i][j + 1] = gameDotHolder;
        gameDot[i][j + 1].setIandJ(i, j + 1);

    }

    public void rotateDots(){


        // Targets are read now, before any action runs, so each is the current spot of a dot that
        // is leaving it. For example, the dot now at (i, j+1), which was the old (i, j) dot, is
        // sent up to where the old (i, j+1) dot stands.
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

    public void changeDotIndexesCC() {
            // Counterclockwise shift, the inverse of changeDotIndexes: (i, j) takes the dot from
            // (i, j+1), which takes the one from (i+1, j+1), which takes the one from (i+1, j),
            // which gets the saved old (i, j) dot.
            GameDot2 gameDotHolder = gameDot[i][j];

            gameDot[i][j] = gameDot[i][j + 1];
            gameDot[i][j].setIandJ(i, j);

            gameDot[i][j + 1] = gameDot[i + 1][j + 1];
            gameDot[i][j + 1].setIandJ(i, j + 1);

            gameDot[i + 1][j + 1] = gameDot[i + 1][j];
            gameDot[i + 1][j + 1].setIandJ(i + 1, j + 1);

            gameDot[i + 1][j] = gameDotHolder;
            gameDot[i + 1][j].setIandJ(i + 1, j);

    }


    public void rotateDotsCC(){
            // As in rotateDots, each target is the current spot of the dot that used to own the
            // cell being moved into, and all four moves share rotateDuration and
            // rotateInterpolation.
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


    public void disableTouchDuringRotation(){

        // Blocks input on the actor named game-engine, and on options-menu when that exists, so no
        // other move starts while the dots animate. The area must be on a stage that holds a
        // game-engine actor.
        getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);

        if(getStage().getRoot().findActor("options-menu") != null){
            getStage().getRoot().findActor("options-menu").setTouchable(Touchable.disabled);
        }

        // The delay equals rotateDuration, so input returns as the movement ends. Once the engine
        // reports it is finished, input stays off.
        DelayAction delay = new DelayAction();
        delay.setDuration(rotateDuration);
        RunnableAction stopRotatingRefresh = new RunnableAction(){
            public void run(){
                setDotsRotating(false);
                if(!getGameEngine().isFinished()){
                    getStage().getRoot().findActor("game-engine").setTouchable(Touchable.enabled);
                    if(getStage().getRoot().findActor("options-menu") != null){
                        getStage().getRoot().findActor("options-menu").setTouchable(Touchable.enabled);
                    }
                }
            }
        };

        SequenceAction sequence = new SequenceAction(delay, stopRotatingRefresh);
        addAction(sequence);

    }

    public void destroySurroundingBridges(){

        // All connections of the four turned dots are dropped. Each move then calls the engine to
        // recheck, prune and expand connections from this state.
        gameDot[i][j].destroyAllConnections();
        gameDot[i][j + 1].destroyAllConnections();
        gameDot[i + 1][j + 1].destroyAllConnections();
        gameDot[i + 1][j].destroyAllConnections();
    }

    public GameEngine2 getGameEngine() {
        return gameEngine;
    }

    public TouchArea2 getThis() {
        return this;
    }

}
