/*
 * Builds and runs one puzzle level as a scene2d group: it places dots from the level map, adds a
 * touch area over every 2x2 block of present dots, and grows bridge lines outward from the source
 * dot by a breadth-first search. The constructor must call setUpDots before setUpTouchAreas, and
 * setUpConnections before expandConnections, because each step reads the grid or list the step
 * before it fills. The dot grid, connectorList, popList and closestDistance are shared by the
 * search, sound and animation methods, and firstRound switches the delays between absolute and
 * relative timing. Turns are counted only on levels above 1, or on level 1 when the story is off.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;

// This group contains the game dots, the touch areas and the connectors
// (bridge lines).

@SuppressWarnings("FieldCanBeLocal")
public class GameEngine extends Group {

    private DotSpin game;
    private DSAssetManager manager;
    private int whichLevel;
    private GameScreen.IncomingState incomingState;

    private Sound complete;
    private Sound[] popSound;
    private Sound[] finalPopSound;
    private Sound[] oohSound;
    private Sound outOfMovesSound;
    private Sound dingSound;
    private ArrayList<Integer> popList;
    /**
     * Moves are kept last-in-first-out, so undoMove always reverts the most recent one.
     */
    private Stack<TouchArea> previousMoves;
    private Random random;

    /**
     * Stays at 5 on levels where turns are not counted; otherwise it holds the stars saved for
     * this level.
     */
    private int previousNumberOfStars;
    /**
     * Assigned only under the same level and story condition that gates every turn update, so it
     * stays null on the other levels.
     */
    private RemainingTurns remainingTurns;

    private GameScreen gameScreen;
    private LevelMaps levelMaps;
    private GameDot[][] dot;
    private TouchArea[][] touchArea;
    private List<BridgeLine> connectorList;
    /**
     * True only while the constructor builds the level, so intro sounds and expansions use
     * absolute distances and a longer start delay.
     */
    private boolean firstRound;
    private boolean finished;
    private boolean closestDotFound;
    /**
     * Depth of the first new bridge made during a search; sound, explosion and expansion delays
     * are measured from this depth.
     */
    private int closestDistance;
    private float anchorPositionX;
    private float anchorPositionY;
    private int numberOfEnds;
    private int numberOfEndsConnected;

    private RippleAction rippleAction;

    //Constructor for when playing actual levels
    public GameEngine(DotSpin game, GameScreen gameScreen, RemainingTurns remainingTurns, int whichLevel) {

        this.game = game;
        manager = game.getManager();
        this.whichLevel = whichLevel;
        this.incomingState = incomingState; // Technically not used

        complete = manager.get("data/Sound/complete.wav",Sound.class);

        popSound = new Sound[12];
        // Sound files are numbered from 1, so index i loads file i + 1; for example, popSound[0]
        // is connect1.wav.
        for (int i = 0; i < 12; i++) {
            popSound[i] = manager.get("data/Sound/connect/connect" + Integer.toString(i + 1) + ".wav", Sound.class);
        }

        finalPopSound = new Sound[7];
        for (int i = 0; i < 7; i++) {
            finalPopSound[i] = manager.get("data/Sound/finalconnect/finalconnect" + Integer.toString(i + 1) + ".wav", Sound.class);
        }

        oohSound = new Sound[4];
        for (int i = 0; i < 4; i++) {
            oohSound[i] = manager.get("data/Sound/ooh/ooh" + Integer.toString(i + 1) + ".wav", Sound.class);
        }

        outOfMovesSound = manager.get("data/Sound/outofturns.wav", Sound.class);
        dingSound = manager.get("data/Sound/ding.wav", Sound.class);

        //Need popList to keep list of distances, so sounds can be played only
        //once, based on distanceFromSource.
        popList = new ArrayList<Integer>();

        previousMoves = new Stack<TouchArea>();

        random = new Random();

        // This is the default when turns are not counted, for example on level 0 or on level 1
        // with the story on.
        previousNumberOfStars = 5;
        if ((whichLevel > 1) || (whichLevel == 1 && !gameScreen.isStoryOn())) {
            this.remainingTurns = remainingTurns;

            previousNumberOfStars = AssetLoader.saveFile.getStarsForLevel(whichLevel);
        }

        this.gameScreen = gameScreen;
        levelMaps = new LevelMaps();
        connectorList = new ArrayList<BridgeLine>();

        firstRound = true;

        // Width is 97% of the screen width, scaled by the number of column gaps over 9: a
        // 10-column level fills the full 97%, and a 6-column level uses 5/9 of it.
        setWidth((Gdx.graphics.getWidth() * 0.97f) * (levelMaps.getLevelSize(whichLevel).x - 1) / 9);
        // Height keeps the gap ratio, (rows-1)/(columns-1) times the width; with 6 columns and 8
        // rows the height is 7/5 of the width.
        setHeight(((levelMaps.getLevelSize(whichLevel).y - 1) / (levelMaps.getLevelSize(whichLevel).x - 1))
                * getWidth());
        setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);

        //Ripple stuff
        anchorPositionX = getX();
        anchorPositionY = getY();

        // Dots must exist before the touch areas, which check the four dots around each cell.
        setUpDots();
        setUpTouchAreas();
        // Level 0 gets dots and touch areas but no source, end or bridges.
        if (whichLevel > 0) {
            setUpConnections();
            expandConnections();
        }
        setTouchableUntilAnimationFinished();

        // Cleared once building is done, so later sounds and expansions are timed relative to
        // closestDistance.
        firstRound = false;

        rippleAction = new RippleAction(dot, levelMaps, whichLevel);
        addAction(rippleAction);

        if (AssetLoader.saveFile.isSoundEnabled()) {
            playIntroSound();
        }
    }

    public GameEngine() {
    }

    public void setUpDots() {

        // The level size stores columns in x and rows in y, so the grid is indexed [row][column].
        int[] size = {(int) levelMaps.getLevelSize(whichLevel).y, (int) levelMaps.getLevelSize(whichLevel).x};
        dot = new GameDot[size[0]][size[1]];

        for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y; i++) {
            for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x; j++) {
                // The map is read bottom row first: with 8 rows, i = 0 reads map row 7. A zero
                // entry leaves that grid cell null.
                if (levelMaps.getLevelMap(whichLevel)[(int) levelMaps.getLevelSize(whichLevel).y - i - 1][j] != 0) {
                    dot[i][j] = new GameDot(levelMaps.getLevelMap(whichLevel)
                            [(int) levelMaps.getLevelSize(whichLevel).y - i - 1][j], i, j, this);
                    dot[i][j].appearAction();
                    addActor(dot[i][j]);
                }
            }
        }
    }

    public void setUpTouchAreas() {

        int[] size = {(int) levelMaps.getLevelSize(whichLevel).y, (int) levelMaps.getLevelSize(whichLevel).x};
        touchArea = new TouchArea[size[0]][size[1]];

        // The loops stop one short of each edge so i + 1 and j + 1 stay in range; the last row and
        // column of touchArea are therefore always null.
        for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y - 1; i++) {
            for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x - 1; j++) {
                // A touch area exists only where all four corner dots exist.
                if (dot[i][j] != null && dot[i + 1][j] != null && dot[i][j + 1] != null && dot[i + 1][j + 1] != null) {
                    touchArea[i][j] = new TouchArea(AssetLoader.skin, i, j, dot, this);
                    addActor(touchArea[i][j]);
                }
            }
        }
    }

    public void decreaseRemainingTurns() {
        // Uses the same condition under which remainingTurns was assigned.
        if ((whichLevel > 1) || (whichLevel == 1 && !gameScreen.isStoryOn())) {
            remainingTurns.decreaseTurnsRemaining();
        }
    }

    public void addToLastMoveQueue(TouchArea touchArea) {
        previousMoves.push(touchArea);
    }

    public void increaseRemainingTurns() {
        if ((whichLevel > 1) || (whichLevel == 1 && !gameScreen.isStoryOn())) {
            remainingTurns.increaseTurnsRemaining();
        }
    }

    public void checkIfOutOfMoves() {
        // The finished flag makes the out-of-moves widget appear at most once, and it also blocks
        // this path after a level is completed.
        if ((whichLevel != 1 || !gameScreen.isStoryOn()) && !finished
                && (remainingTurns.getTurnsRemaining() == 0)) {
            finished = true;

            // Both actors are looked up by name on the stage root, so further taps on the menu and
            // on the board are ignored while the widget shows.
            getStage().getRoot().findActor("options-menu").setTouchable(Touchable.disabled);
            getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);

            if (AssetLoader.saveFile.isSoundEnabled()) {
                outOfMovesSound.play(0.8f);
            }

            OutOfMovesWidget outOfMovesWidget = new OutOfMovesWidget(game, whichLevel, getGameScreen());
            getStage().addActor(outOfMovesWidget);

            gameScreen.getOptionsButtons().vanish();
        }
    }

    // Breadth-first search from the source dot, one depth level per pass
    // over the dot array.
    public void setUpConnections() {

        // Set source dot as source
        dot[levelMaps.getStartingPositionI(whichLevel)]
                [levelMaps.getStartingPositionJ(whichLevel)].setDotType(GameDot.DotType.SOURCE);

        // During the first round the distance is used as is, so -1 gives a delay of 2.0 - 0.2 =
        // 1.8 s, which is before any depth-0 bridge.
        playSound(-1, GameDot.DotType.CONNECTOR);

        // Set end dot as end
        dot[levelMaps.getEndingPositionI(whichLevel)]
                [levelMaps.getEndingPositionJ(whichLevel)].setDotType(GameDot.DotType.END);

        // First set-up connectors closest to source (sets closestDistance)
        closestDotFound = false;
        // The first pass links the source's neighbours at depth 0, and the loop below then widens
        // one depth per pass.
        dot[levelMaps.getStartingPositionI(whichLevel)][levelMaps.getStartingPositionJ(whichLevel)].expand();
        findSurroundingDots(dot[levelMaps.getStartingPositionI(whichLevel)]
                [levelMaps.getStartingPositionJ(whichLevel)], 0);

        int depth = 1;
        boolean stillRedDotsToGrow = true;
        while (stillRedDotsToGrow) {
            // The loop ends after a full pass finds no dot at the current depth, meaning no
            // further dot can be reached.
            stillRedDotsToGrow = false; // Will be true again once dots
            // at the current depth are found...
            for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y; i++) {
                for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x; j++) {
                    // connectTwoDots gives each newly reached dot depth + 1, so it is picked up in
                    // the next pass.
                    if (dot[i][j] != null && dot[i][j].getDistanceFromSource() == depth) {
                        stillRedDotsToGrow = true;
                        findSurroundingDots(dot[i][j], depth);
                    }
                }
            }
            depth++;
        }
    }

    public void findSurroundingDots(GameDot centerDot, int distanceFromSource) {

        // Neighbours are checked left, i - 1, right, then i + 1, and each check is bounds-guarded
        // and skips null cells.
        if (centerDot.getJ() > 0 && dot[centerDot.getI()][centerDot.getJ() - 1] != null) {
            checkConnection(centerDot, dot[centerDot.getI()][centerDot.getJ() - 1], distanceFromSource);
        }
        if (centerDot.getI() > 0 && dot[centerDot.getI() - 1][centerDot.getJ()] != null) {
            checkConnection(centerDot, dot[centerDot.getI() - 1][centerDot.getJ()], distanceFromSource);
        }
        if (centerDot.getJ() < getLevelMaps().getLevelSize(whichLevel).x - 1 && dot[centerDot.getI()][centerDot.getJ() + 1] != null) {
            checkConnection(centerDot, dot[centerDot.getI()][centerDot.getJ() + 1], distanceFromSource);
        }
        if (centerDot.getI() < getLevelMaps().getLevelSize(whichLevel).y - 1 && dot[centerDot.getI() + 1][centerDot.getJ()] != null) {
            checkConnection(centerDot, dot[centerDot.getI() + 1][centerDot.getJ()], distanceFromSource);
        }
    }

    public void checkConnection(GameDot firstDot, GameDot secondDot, int distanceFromSource) {
        // Only END and CONNECTOR dots can receive a link; the source and any other types are
        // ignored.
        switch (secondDot.getDotType()) {
            case END:
            case CONNECTOR:
                connectTwoDots(firstDot, secondDot, distanceFromSource);
                break;
            default:
                break;
        }
    }

    public void connectTwoDots(GameDot firstDot, GameDot secondDot, int distanceFromSource) {

        // First, check if necessary to delete backwards connections...
        if (firstDot.isConnectedFrom(secondDot) && secondDot.getDistanceFromSource() > firstDot.getDistanceFromSource()) {
            firstDot.disconnectFrom(secondDot);
            secondDot.disconnectTo(firstDot);
            secondDot.contract();
        }

        // A bridge is created only when no link exists in either direction, so a pair never gets
        // two bridges.
        if (!firstDot.isConnectedTo(secondDot) && !firstDot.isConnectedFrom(secondDot)) {
            if (!closestDotFound) {
                // The first new bridge of a search fixes closestDistance; for example, if it
                // appears at depth 3, later delays count from 3.
                closestDistance = distanceFromSource;
                closestDotFound = true;
            }

            BridgeLine bridgeLine = new BridgeLine(AssetLoader.gameAtlas.findRegion("red-line"), firstDot, secondDot, distanceFromSource);
            connectorList.add(bridgeLine);
            addActor(bridgeLine);
            // Sent to the back so lines draw beneath the dots.
            bridgeLine.toBack();

            firstDot.connectTo(secondDot, bridgeLine);
            secondDot.setStillConnected(true);
            // The lower distance is kept: a reset dot at 100 reached from depth 2 becomes 3, but a
            // dot already at 2 stays at 2.
            if (secondDot.getDistanceFromSource() > distanceFromSource) {
                secondDot.connectFrom(firstDot, bridgeLine, distanceFromSource + 1);
            } else {
                //Keep the lower distance...
                secondDot.connectFrom(firstDot, bridgeLine, secondDot.getDistanceFromSource());
            }
        } else if (firstDot.isConnectedTo(secondDot) && !secondDot.isStillConnected()) {
            secondDot.setStillConnected(true);
            secondDot.setDistanceFromSource(distanceFromSource + 1);
        }
    }

    public void checkIfDotsAreStillConnected() {

        //Reset all dots, then search again from the source dot...
        for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y; i++) {
            for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x; j++) {
                if (dot[i][j] != null) {
                    dot[i][j].setStillConnected(false);
                    // 100 marks a dot as unreached; it is higher than any depth the search assigns
                    // before reaching it, so connectTwoDots replaces it.
                    dot[i][j].setDistanceFromSource(100);
                }
            }
        }
        // Clearing popList lets each relative distance play one sound again in this rebuild, and
        // resetting closestDotFound lets the first new bridge set closestDistance afresh. If no
        // new bridge is made, the old value stays.
        popList.clear();
        closestDotFound = false;
        dot[levelMaps.getStartingPositionI(whichLevel)]
                [levelMaps.getStartingPositionJ(whichLevel)]
                .setStillConnected(true);
        dot[levelMaps.getStartingPositionI(whichLevel)]
                [levelMaps.getStartingPositionJ(whichLevel)]
                .setDistanceFromSource(0);
        // The source keeps distance 0 and stillConnected, so the search restarts from it exactly
        // as in setUpConnections.
        findSurroundingDots(dot[levelMaps.getStartingPositionI(whichLevel)]
                [levelMaps.getStartingPositionJ(whichLevel)], 0);

        int depth = 1;
        boolean stillRedDotsToGrow = true;
        while (stillRedDotsToGrow) {
            stillRedDotsToGrow = false; // Will be true again once dots
            // at the current depth are found...
            for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y; i++) {
                for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x; j++) {
                    if (dot[i][j] != null && dot[i][j].getDistanceFromSource() == depth) {
                        stillRedDotsToGrow = true;
                        findSurroundingDots(dot[i][j], depth);
                    }
                }
            }
            depth++;
        }
    }

    public void removeUnconnectedDots() {
        for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y; i++) {
            for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x; j++) {
                // Only dots the last search did not reach lose their connections, so this must run
                // after checkIfDotsAreStillConnected.
                if (dot[i][j] != null && !dot[i][j].isStillConnected()) {
                    dot[i][j].destroyAllConnections();
                }
            }
        }
    }

    public void removeConnector(BridgeLine whichConnector) {
        // The bridge is dropped from both the list and its parent, so expandConnections no longer
        // sees it.
        connectorList.remove(whichConnector);
        whichConnector.remove();
    }

    public void expandConnections() {
        for (BridgeLine connector : connectorList) {
            // Only bridges not yet expanded animate, so calling this after each search plays only
            // the new links.
            if (!connector.isExpanded()) {

                connector.expand(firstRound, closestDistance);

                // When expanding also check if sound should be played
                playSound(connector.getDistanceFromSource(), connector.getSecondDot().getDotType());
            }
        }
    }

    public void playSound(int connectorDistance, final GameDot.DotType type) {
        // After the first round, distance is measured from closestDistance: a connector at 5 with
        // closestDistance 3 gives 2, and a delay of 2 × 0.2 + 0.05 = 0.45 s.
        int distance = connectorDistance - closestDistance;
        if (firstRound) {
            distance = connectorDistance;
        }
        // Distances go into popList only when sound is on, and popList is cleared only at a
        // rebuild, so each distance sounds at most once per search.
        if (!popList.contains(distance)) { // Make sure one sound
            // per distance...
            if (AssetLoader.saveFile.isSoundEnabled()) {
                popList.add(distance);

                float delayTime;
                DelayAction delay = new DelayAction();

                if (firstRound) {
                    // On the first round, distance 2 waits 2.0 + 0.4 = 2.4 s, after the 2-second
                    // intro while touch is disabled.
                    delayTime = 2.0f + (distance * 0.2f);
                    delay.setDuration(delayTime);
                } else {
                    delayTime = (distance * 0.2f) + 0.05f;
                    delay.setDuration(delayTime);
                }

                RunnableAction playPop = new RunnableAction() {
                    @Override
                    public void run() {
                        // Bridges into an END dot draw from the 7 final sounds; every other type
                        // draws from the 12 pop sounds, at full volume, normal pitch and centre
                        // pan.
                        if (type == GameDot.DotType.END) {
                            int i = random.nextInt(7);
                            finalPopSound[i].play(1.0f, 1.0f, 0.0f);
                        } else {
                            int i = random.nextInt(12);
                            popSound[i].play(1.0f, 1.0f, 0.0f);
                        }
                    }
                };
                SequenceAction sequence = new SequenceAction(delay, playPop);
                addAction(sequence);
            }
        }
    }

    public void playIntroSound() {
        //No intro sound on level zero.
        if (whichLevel != 0) {
            DelayAction delay = new DelayAction(0.6f);
            RunnableAction playStart = new RunnableAction() {
                @Override
                public void run() {
                    int i = random.nextInt(4);
                    oohSound[i].play(1.0f, 1.0f, 0.0f);
                }
            };
            SequenceAction sequence = new SequenceAction(delay, playStart);
            addAction(sequence);
        }
    }

    public float frequencyGenerator(int tone) {

        double frequency = 1.0f;
        // Returns 1.05976402759552 raised to tone + 1; for example, tone 0 gives about 1.06.
        return (float) (frequency * Math.pow(1.05976402759552, (tone + 1)));

    }

    public void setTouchableUntilAnimationFinished() {
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2.0f);
        RunnableAction resetTouchable = new RunnableAction() {
            @Override
            public void run() {
                //Only re-enable touch for levels above zero.
                if (whichLevel > 0) {
                    setTouchable(Touchable.enabled); // Set back after in-game animations
                }
            }
        };
        SequenceAction touchableSequence = new SequenceAction(delayAction, resetTouchable);
        // Touch is disabled at once and re-enabled 2 s later by the queued action, which covers
        // the appear and first expansion animations.
        setTouchable(Touchable.disabled);
        addAction(touchableSequence);
    }

    public void checkIfLevelCompleted() {
        numberOfEnds = 0;
        numberOfEndsConnected = 0;

        // The level counts as complete once the ending dot was reached in the latest search, so
        // this must follow checkIfDotsAreStillConnected.
        if (dot[levelMaps.getEndingPositionI(whichLevel)]
                [levelMaps.getEndingPositionJ(whichLevel)].isStillConnected()) {
            finished = true;

            fireWorks();

            getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
        }
    }

    public void undoMove() {
        if (!previousMoves.empty()) {
            // The move is reverted before it is popped; an empty stack makes undo do nothing.
            previousMoves.peek().undoMove();
            previousMoves.pop();
        }
    }


    public void fireWorks() {
        for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y; i++) {
            for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x; j++) {
                // Each reached END dot not yet finished explodes, delayed 0.2 s per step past
                // closestDistance; an end at 6 with closestDistance 3 waits 0.6 s.
                if (dot[i][j] != null && dot[i][j].isStillConnected()
                        && dot[i][j].getDotType() == GameDot.DotType.END && !dot[i][j].isFinished()) {
                    dot[i][j].explodeGold(0.2f * (dot[i][j].getDistanceFromSource() - closestDistance));
                    completeSound(dot[i][j].getDistanceFromSource());
                }
            }
        }
    }

    public void completeSound(final int finalDistance) {
        if (AssetLoader.saveFile.isSoundEnabled()) {
            // The same end at 6 waits 0.1 + 0.6 = 0.7 s, so the sound follows its burst by 0.1 s.
            DelayAction delay = new DelayAction(0.1f + 0.2f * (finalDistance - closestDistance));
            RunnableAction playCompleteSound = new RunnableAction() {
                @Override
                public void run() {
                    complete.play(0.5f);
                }
            };
            SequenceAction sequence = new SequenceAction(delay, playCompleteSound);
            addAction(sequence);
        }
    }

    public void dingSound() {
        if (AssetLoader.saveFile.isSoundEnabled()) {
            dingSound.play(0.5f);
        }
    }


    //Getters:

    public LevelMaps getLevelMaps() {
        return levelMaps;
    }

    public int getWhichLevel() {
        return whichLevel;
    }

    public boolean isFinished() {
        return finished;
    }

    public GameScreen getGameScreen() {
        return gameScreen;
    }


    public int getPreviousNumberOfStars() {
        return previousNumberOfStars;
    }

    public DotSpin getGame() {
        return game;
    }

    public void tutorialRotated(){
        // Setting finished blocks the out-of-moves check while the tutorial board leaves the
        // screen.
        gameScreen.tutorialRotated();
        finished = true;

        DelayAction shrinkDelay = new DelayAction(2.0f);
        RunnableAction shrinkDots = new RunnableAction() {
            @Override
            public void run() {
                for (int i = 0; i < levelMaps.getLevelSize(whichLevel).y; i++) {
                    for (int j = 0; j < levelMaps.getLevelSize(whichLevel).x; j++) {
                        if (dot[i][j] != null) {
                            dot[i][j].shrinkAway();
                        }
                    }
                }
            }
        };

        DelayAction removeDelay = new DelayAction(0.8f);
        RunnableAction removeEngine = new RunnableAction() {
            @Override
            public void run() {
                remove();
            }
        };

        // Dots shrink 2 s after the call, and the group removes itself from its parent 0.8 s
        // later, 2.8 s in all.
        SequenceAction sequence = new SequenceAction(shrinkDelay, shrinkDots, removeDelay, removeEngine);
        addAction(sequence);

    }
}
