package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.GameEngine;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.OutOfMovesWidget;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.RemainingTurns;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Stack;

/**
 * Main class for game engine. The engine builds the 2D array of dots, tells them what to connect to and when to connect
 * It adds them as actors to the stage. It also adds in the connectors and touch areas. The engine controls when the
 * level is completed or when the player is out of moves and also controls the undo function.
 */
public class GameEngine3 extends GameEngine {
    // Some values for dealing with reading the level maps
    private GameDot3[][] dot;
    private int numberOfEnds;
    private int numberOfEndsConnected;
    private int closestRedDistance;
    private int closestBlueDistance;
    private int furthestDistanceFromEnd;
    private List<GameDot3> closestDotFound;

    // This hold a 2D array of touch areas. Touch areas are places between 4 dots that draw new connecting lines
    private TouchArea3[][] touchArea;

    // Holds the remaining turns actor
    private RemainingTurns remainingTurns;

    // Holds the sounds
    private Sound[] popSound;
    private Sound[] finalPopSound;
    private Sound[] oohSound;
    private Sound dingSound;
    private Sound shakeSound;
    private Sound complete;
    private Sound outOfMovesSound;

    // Boolean for if this is the first round of connections. In the first round sound delays use the connector's own
    // distance, in later rounds they are measured from the closest newly connected distance
    private boolean firstRound;

    // Holds a list of previous moves for the undo function. Stores the touch areas that were tapped.
    private Stack<TouchArea3> previousMoves;

    // The number is how many connections away the dot is. Stops sounds being played twice for the same distance away
    private ArrayList<Integer> popList;

    // Number of previous stars achieved on this level
    private int previousNumberOfStars;

    // Main game screen to use methods from.
    private GameScreen gameScreen;
    // Main game class to use methods from
    private DotSpin game;
    private DSAssetManager manager;

    // Which level is currently being played
    private int whichLevel;
    // Creating an instance of levelMaps3 that will hold all the level map information
    private LevelMaps3 levelMaps3;
    // An array of all the connector3 lines
    private List<Connector3> connector3List;

    // Other members of the GameEngine class
    private boolean finished;  // The engine will set this as true when a level finishes or when a player is out of moves
    // It stops the level from being finished a second time
    private Random r;   // Random used to pick which variant of a sound is played
    private float anchorPositionX;  // Defines where x-coordinate dots appear relative to
    private float anchorPositionY;  // Defines where y-coordinate dots appear relative to
    private float shakeScale;

    // Ripple action applied to the dots when the level starts
    private RippleAction3 rippleAction;
    // You can apply a shake action
    private SequenceAction shakeSequence;

    public GameEngine3(DotSpin game, GameScreen gameScreen, RemainingTurns remainingTurns, int whichLevel) {

        // Copies the level number that the player will be playing into a member field
        this.game = game;
        manager = game.getManager();
        this.whichLevel = whichLevel;

        // Loads up all the sounds
        popSound = new Sound[12];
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
        complete = manager.get("data/Sound/complete.wav", Sound.class);
        outOfMovesSound = manager.get("data/Sound/outofturns.wav", Sound.class);

        // Creates new instances of some members of the class
        popList = new ArrayList<Integer>();
        previousMoves = new Stack<TouchArea3>();
        r = new Random();

        // Keeps the remainingTurns actor on levels that count turns
        if (whichLevel > 51 || (whichLevel == 51 && !gameScreen.isStoryOn())) {
            this.remainingTurns = remainingTurns;
        }

        // Gets the previous number of stars achieved on the level if any
        previousNumberOfStars = AssetLoader.saveFile.getStarsForLevel(whichLevel);

        // Saves a copy of gameScreen to use its methods
        this.gameScreen = gameScreen;

        // Creates a new instances of levelMaps3 to access the level maps.
        levelMaps3 = new LevelMaps3();

        // Creates a new list to hold connected dots
        connector3List = new ArrayList<Connector3>();

        // Sets firstRound as true as this is the first round
        firstRound = true;

        // Sets the size and position of the gameEngine widget. The width is scaled from 0.97 of the screen width by the
        // number of columns, the height keeps the level's aspect ratio, and it sits dead centre on the screen.
        setWidth(Gdx.graphics.getWidth() * 0.97f * ((levelMaps3.getLevelSize(whichLevel).x - 1) / 9));
        // Height is (rows - 1) / (columns - 1) times the width, so spacing matches on both axes.
        // On a 10 by 13 level, 12 / 9 of the width becomes the height.
        setHeight(((levelMaps3.getLevelSize(whichLevel).y - 1) / (levelMaps3.getLevelSize(whichLevel).x - 1)) * getWidth());
        setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);

        // Sets anchor positions for dots and connectors to appear relative to
        anchorPositionX = this.getX();
        anchorPositionY = this.getY();

        // Runs some methods to build up the level
        setUpDots();
        setUpConnections();
        setUpTouchAreas();
        expandConnections();
        // This must run after expandConnections, so the engine stays untouchable until the opening
        // animations end.
        setTouchableUntilAnimationFinished();

        // This must be cleared only after the first expandConnections. Later sound delays are then
        // measured from the closest new connection, not from the start.
        firstRound = false;

        // Creates a new ripple action then adds it to the engine
        rippleAction = new RippleAction3(dot, levelMaps3, whichLevel);
        addAction(rippleAction);

        // Plays the intro sound effect
        if (AssetLoader.saveFile.isSoundEnabled()) {
            playIntroSound();
        }
    }

    // This method builds the 2D array of dots
    @Override
    public void setUpDots() {

        // The map is indexed [row][column] with row 0 at the top, while dot is indexed [i][j] with
        // j counting up from the bottom. So the map row is size.y - j - 1. On a 10-row level, j =
        // 0 reads map row 9.
        dot = new GameDot3[(int) levelMaps3.getLevelSize(whichLevel).x][(int) levelMaps3.getLevelSize(whichLevel).y];

        for (int i = 0; i < levelMaps3.getLevelSize(whichLevel).x; i++) {
            for (int j = 0; j < levelMaps3.getLevelSize(whichLevel).y; j++) {

                // A 0 in the map leaves a hole in the grid, so only non-zero entries get a dot
                if (levelMaps3.getLevelMap(whichLevel)[(int) levelMaps3.getLevelSize(whichLevel).y - j - 1][i] != 0) {

                    // This adds dots to the array and aligns them in an x by y sized grid
                    dot[i][j] = new GameDot3(levelMaps3.getLevelMap(whichLevel)[(int) levelMaps3.getLevelSize(whichLevel).y - j - 1][i], i, j, this);
                    dot[i][j].appearAction();
                    // Adds each dot to the game engine as an actor
                    addActor(dot[i][j]);
                }
            }
        }
    }

    // This method builds a 2D array of touchAreas which are the squares between 4 dots. They have to start and finish in
    // certain places due to touch area objects needing neighbouring dots
    @Override
    public void setUpTouchAreas() {

        touchArea = new TouchArea3[(int) levelMaps3.getLevelSize(whichLevel).x][(int) levelMaps3.getLevelSize(whichLevel).y];

        for (int i = 0; i < (levelMaps3.getLevelSize(whichLevel).x - 1); i++) {
            for (int j = 0; j < (levelMaps3.getLevelSize(whichLevel).y - 1); j++) {

                // Only adds touch areas if all dots exist around that touch area
                if (dot[i][j] != null && dot[i + 1][j] != null && dot[i][j + 1] != null && dot[i + 1][j + 1] != null) {

                    touchArea[i][j] = new TouchArea3(AssetLoader.skin, i, j, dot, this);
                    addActor(touchArea[i][j]);
                }
            }
        }
    }

    // This method checks if the current level will require the loss or won of turns and does so if it will
    @Override
    public void decreaseRemainingTurns() {
        // This is the same level test the constructor uses to keep remainingTurns. On other levels
        // that field stays null, so this guard must stay in step with the constructor.
        if (whichLevel > 51 || (whichLevel == 51 && !gameScreen.isStoryOn())) {
            remainingTurns.decreaseTurnsRemaining();
        }
    }

    // This method adds a touch area to the previous moves stack
    public void addToLastMoveQueue(TouchArea3 touchArea) {
        previousMoves.push(touchArea);
    }

    // This method checks if the current level will require the loss or won of turns and does so if it will
    @Override
    public void increaseRemainingTurns() {
        if (whichLevel > 51 || (whichLevel == 51 && !gameScreen.isStoryOn())) {
            remainingTurns.increaseTurnsRemaining();
        }
    }

    // This method checks if the remainingTurns have reached zero. If so then you get the out of moves widget
    @Override
    public void checkIfOutOfMoves() {
        // The finished check means the out-of-moves path runs at most once, and never after a win.
        if (!finished && remainingTurns.getTurnsRemaining() == 0) {
            finished = true;
            if (AssetLoader.saveFile.isSoundEnabled()) {
                outOfMovesSound.play(0.8f);
            }

            // Disables touches on the options menu and the engine.
            getStage().getRoot().findActor("options-menu").setTouchable(Touchable.disabled);
            getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);

            // Creates out of moves widget
            OutOfMovesWidget outOfMovesWidget = new OutOfMovesWidget(game, whichLevel, gameScreen);
            getStage().addActor(outOfMovesWidget);
            gameScreen.getOptionsButtons().vanish();
        }
    }

    // Sets up the connections.
    @Override
    public void setUpConnections() {

        int sourceDot = 0;

        // Plays a starting connection sound
        playSound(-1, 0, GameDot3.DotType.CONNECTOR);

        // Holds the source dots whose closest distance has already been recorded
        closestDotFound = new ArrayList<GameDot3>();

        for (Vector2 position : levelMaps3.getStartingPositions(whichLevel)) {
            int currentConnection = 0;

            // Expands the starting dot! The expand method animates the size of the dot from small to the desired size
            dot[(int) position.x][(int) position.y].expand(dot[(int) position.x][(int) position.y].getDotColor());

            List<Integer> source = new ArrayList<Integer>();
            source.add(sourceDot);

            // Finds surrounding dots to connect to.
            findSurroundingDots(dot[(int) position.x][(int) position.y], dot[(int) position.x][(int) position.y], currentConnection);

            // Increments the source dot label by one.
            sourceDot += 1;
        }

        // The grid is spread out breadth-first, one ring at a time. Each pass grows every dot
        // whose distance equals currentDistance. The loop stops on the first pass that finds no
        // dot at that distance. Red is finished before blue starts.
        int currentDistance = 1;
        boolean stillRedDotsToGrow = true;

        while (stillRedDotsToGrow) {
            stillRedDotsToGrow = false;

            for (int i = 0; i < levelMaps3.getLevelSize(whichLevel).x; i++) {
                for (int j = 0; j < levelMaps3.getLevelSize(whichLevel).y; j++) {

                    if (dot[i][j] != null) {

                        // Only dots at exactly this distance are grown, so a dot reached on this
                        // pass at distance + 1 waits until the next pass.
                        if (dot[i][j].getDistanceFromSource(GameDot3.Dot3Color.RED) == currentDistance) {
                            stillRedDotsToGrow = true;
                            findSurroundingDots(dot[i][j], dot[i][j].getSourceDot(GameDot3.Dot3Color.RED), currentDistance);
                        }
                    }
                }
            }
            currentDistance++;
        }

        currentDistance = 1;
        boolean stillBlueDotsToGrow = true;

        while (stillBlueDotsToGrow) {

            stillBlueDotsToGrow = false;

            for (int i = 0; i < levelMaps3.getLevelSize(whichLevel).x; i++) {
                for (int j = 0; j < levelMaps3.getLevelSize(whichLevel).y; j++) {

                    if (dot[i][j] != null) {

                        if (dot[i][j].getDistanceFromSource(GameDot3.Dot3Color.BLUE) == currentDistance) {

                            stillBlueDotsToGrow = true;
                            findSurroundingDots(dot[i][j], dot[i][j].getSourceDot(GameDot3.Dot3Color.BLUE), currentDistance);
                        }
                    }
                }
            }
            currentDistance++;
        }
    }

    // This method finds all the surrounding dots of a selected dot.
    public void findSurroundingDots(GameDot3 centerDot, GameDot3 sourceDot, int distanceFromSource) {

        // Finds any dot at j - 1
        if (centerDot.getJ() > 0) {
            if (dot[centerDot.getI()][centerDot.getJ() - 1] != null) {
                checkConnection(centerDot, dot[centerDot.getI()][centerDot.getJ() - 1], sourceDot, distanceFromSource);
            }
        }

        // Finds any dot to the left of selected dot
        if (centerDot.getI() > 0) {
            if (dot[centerDot.getI() - 1][centerDot.getJ()] != null) {
                // Repeats the connection checks for each dot found around the selected dot
                checkConnection(centerDot, dot[centerDot.getI() - 1][centerDot.getJ()], sourceDot, distanceFromSource);
            }
        }

        // Finds any dot at j + 1
        if (centerDot.getJ() < (getLevelMaps3().getLevelSize(whichLevel).y - 1)) {
            if (dot[centerDot.getI()][centerDot.getJ() + 1] != null) {
                checkConnection(centerDot, dot[centerDot.getI()][centerDot.getJ() + 1], sourceDot, distanceFromSource);
            }
        }

        // Finds any dot to the right of selected dot
        if (centerDot.getI() < (getLevelMaps3().getLevelSize(whichLevel).x - 1)) {
            if (dot[centerDot.getI() + 1][centerDot.getJ()] != null) {
                checkConnection(centerDot, dot[centerDot.getI() + 1][centerDot.getJ()], sourceDot, distanceFromSource);
            }
        }
    }

    // This method checks if you can create a connection between dots
    public void checkConnection(GameDot3 firstDot, GameDot3 secondDot, GameDot3 sourceDot, int distanceFromSource) {

        switch (secondDot.getDotType()) {

            case CONNECTOR:
                // A dot joins the chain only if it matches the source's colour or is REDBLUE, so
                // REDBLUE dots can carry both chains. Other dot types never connect.
                if (secondDot.getDotColor() == sourceDot.getDotColor() || secondDot.getDotColor() == GameDot3.Dot3Color.REDBLUE) {
                    connectTwoDots(firstDot, secondDot, sourceDot, distanceFromSource);
                }
                break;

            case END:
                if (secondDot.getDotColor() == sourceDot.getDotColor() || secondDot.getDotColor() == GameDot3.Dot3Color.REDBLUE) {
                    connectTwoDots(firstDot, secondDot, sourceDot, distanceFromSource);
                }
                break;
        }
    }

    // This method will control creating the connections between two dots, creating new connector lines and adding them to the engine.
    // It also tells the dots what they are connected to and from
    public void connectTwoDots(GameDot3 firstDot, GameDot3 secondDot, GameDot3 sourceDot, int distanceFromSource) {

        // If the first dot is connected from the second dot but the second dot is further from the source,
        // that connection is removed so it can be remade the other way round
        if (firstDot.isConnectedFrom(secondDot, sourceDot.getDotColor())) {
            if (secondDot.getDistanceFromSource(sourceDot.getDotColor()) > firstDot.getDistanceFromSource(sourceDot.getDotColor())) {
                firstDot.disconnectFrom(secondDot);
                secondDot.disconnectTo(firstDot);
                secondDot.contract(sourceDot.getDotColor());
            }
        }

        // Checks if these two dots are not already connected and don't share a connector line. If not then it will add a new connector line
        if (!firstDot.isConnectedTo(secondDot, sourceDot.getDotColor()) && !firstDot.isConnectedFrom(secondDot, sourceDot.getDotColor())) {

            // Records the lowest connected distance between connector and source dot
            switch (sourceDot.getDotColor()) {
                case RED:
                    // Adds sourceDot to closestDotFound list so only the first new connection sets the closest distance
                    if (!(closestDotFound.contains(sourceDot))) {
                        // The value is distanceFromSource + 1 because the new connector ends one
                        // step further from the source than the dot it grows from.
                        closestRedDistance = distanceFromSource + 1;
                        closestDotFound.add(sourceDot);
                    }
                    break;

                case BLUE:
                    // Adds sourceDot to closestDotFound list so only the first new connection sets the closest distance
                    if (!(closestDotFound.contains(sourceDot))) {
                        closestBlueDistance = distanceFromSource + 1;
                        closestDotFound.add(sourceDot);
                    }
                    break;
            }

            // Creates a new connection line
            Connector3 connector = new Connector3(AssetLoader.gameAtlas.findRegion("blue-line"), firstDot, secondDot, sourceDot, distanceFromSource);
            if (sourceDot.getDotColor() == GameDot3.Dot3Color.RED) {
                connector = new Connector3(AssetLoader.gameAtlas.findRegion("red-line"), firstDot, secondDot, sourceDot, distanceFromSource);
            }
            // Adds it to the connector line list
            connector3List.add(connector);
            // Adds the new connector as an actor to the engine
            addActor(connector);
            // This draws connector lines behind the dots.
            connector.toBack();

            // Informs the first dot that it's connected to the second dot
            firstDot.connectTo(secondDot, connector, sourceDot.getDotColor());

            // Marks the second dot as still connected
            secondDot.setStillConnected(true, sourceDot.getDotColor());

            // Informs the second dot that it's connected from the first dot, keeping the shorter distance from the source
            if (secondDot.getDistanceFromSource(sourceDot.getDotColor()) > distanceFromSource + 1) {
                secondDot.connectFrom(firstDot, connector, sourceDot, distanceFromSource + 1);
            } else {
                secondDot.connectFrom(firstDot, connector, secondDot.getSourceDot(sourceDot.getDotColor()), secondDot.getDistanceFromSource(sourceDot.getDotColor()));
            }
        }

        // If the dots are already connected, the second dot is marked as still connected so it isn't destroyed
        // with the disconnected lines
        else if (firstDot.isConnectedTo(secondDot, sourceDot.getDotColor())) {
            // Only the first time it is reached; its distance from the source is updated as well
            if (!secondDot.isStillConnected(sourceDot.getDotColor())) {
                secondDot.setStillConnected(true, sourceDot.getDotColor());
                secondDot.setDistanceFromSource((distanceFromSource + 1), sourceDot.getDotColor());
            }
        }
    }

    // This method checks if the dots are still connected to that source
    @Override
    public void checkIfDotsAreStillConnected() {

        // Each dot is set to false by default until the connections are remade
        for (int i = 0; i < levelMaps3.getLevelSize(whichLevel).x; i++) {
            for (int j = 0; j < levelMaps3.getLevelSize(whichLevel).y; j++) {
                if (dot[i][j] != null) {
                    dot[i][j].setStillConnected(false, GameDot3.Dot3Color.RED);
                    dot[i][j].setStillConnected(false, GameDot3.Dot3Color.BLUE);

                    dot[i][j].setDistanceFromSource(100, GameDot3.Dot3Color.RED);
                    dot[i][j].setDistanceFromSource(100, GameDot3.Dot3Color.BLUE);
                }
            }
        }

        popList.clear();
        closestDotFound.clear();

        for (Vector2 position : levelMaps3.getStartingPositions(whichLevel)) {
            int currentConnection = 0;

            // Finds surrounding dots to connect to.
            dot[(int) position.x][(int) position.y].setStillConnected(true, dot[(int) position.x][(int) position.y].getDotColor());
            dot[(int) position.x][(int) position.y].setDistanceFromSource(0, dot[(int) position.x][(int) position.y].getDotColor());
            findSurroundingDots(dot[(int) position.x][(int) position.y], dot[(int) position.x][(int) position.y], currentConnection);
        }

        int currentDistance = 1;
        boolean stillRedDotsToGrow = true;
        boolean stillBlueDotsToGrow = true;

        // Red and blue grow in the same passes here. The loop continues while either colour still
        // has dots at the current distance.
        while (stillRedDotsToGrow || stillBlueDotsToGrow) {
            stillRedDotsToGrow = false;
            stillBlueDotsToGrow = false;
            for (int i = 0; i < levelMaps3.getLevelSize(whichLevel).x; i++) {
                for (int j = 0; j < levelMaps3.getLevelSize(whichLevel).y; j++) {

                    if (dot[i][j] != null) {
                        if (dot[i][j].getDistanceFromSource(GameDot3.Dot3Color.RED) == currentDistance) {
                            stillRedDotsToGrow = true;
                            findSurroundingDots(dot[i][j], dot[i][j].getSourceDot(GameDot3.Dot3Color.RED), currentDistance);
                        }

                        if (dot[i][j].getDistanceFromSource(GameDot3.Dot3Color.BLUE) == currentDistance) {
                            stillBlueDotsToGrow = true;
                            findSurroundingDots(dot[i][j], dot[i][j].getSourceDot(GameDot3.Dot3Color.BLUE), currentDistance);
                        }
                    }
                }
            }
            currentDistance++;
        }
    }

    // This method looks for dots that are no longer connected to a source and destroys their connections
    @Override
    public void removeUnconnectedDots() {
        for (int i = 0; i < levelMaps3.getLevelSize(whichLevel).x; i++) {
            for (int j = 0; j < levelMaps3.getLevelSize(whichLevel).y; j++) {
                // Red and blue are handled separately, so a REDBLUE dot can lose one colour's
                // connections and keep the other's.
                if (dot[i][j] != null && !dot[i][j].isStillConnected(GameDot3.Dot3Color.RED)) {
                    dot[i][j].destroyAllConnections(GameDot3.Dot3Color.RED);
                }

                if (dot[i][j] != null && !dot[i][j].isStillConnected(GameDot3.Dot3Color.BLUE)) {
                    dot[i][j].destroyAllConnections(GameDot3.Dot3Color.BLUE);
                }
            }
        }
    }

    // This method removes the connector from the list and removes the actor
    public void removeConnector(Connector3 whichConnector) {
        connector3List.remove(whichConnector);
        whichConnector.remove();
    }

    // This method runs through the list of connectors and expands each one. It also plays sounds
    @Override
    public void expandConnections() {
        // Only connectors that are not yet expanded are animated, so earlier lines are not
        // replayed after a move.
        for (Connector3 connector : connector3List) {

            // If it hasn't already been expanded then it will be expanded now
            if (!connector.isExpanded()) {
                if (connector.getColour() == GameDot3.Dot3Color.RED) {
                    connector.expand(firstRound, closestRedDistance);
                    playSound(connector.getDistanceFromSource(), closestRedDistance, connector.getSecondDot().getDotType());
                } else {
                    connector.expand(firstRound, closestBlueDistance);
                    playSound(connector.getDistanceFromSource(), closestBlueDistance, connector.getSecondDot().getDotType());
                }
            }
        }
    }

    // This method chooses a sound for the connections
    public void playSound(int connectorDistance, int closestDistance, GameDot3.DotType type) {
        // After the first round, distance is counted from the closest new connection. A connector
        // at 5 with closest 4 gives distance 2, so a delay of 0.05 + 0.4 seconds. In the first
        // round the raw distance is used with a 2 second offset, so the pops come after the dots
        // appear.
        int distance = connectorDistance - closestDistance + 1;
        if (firstRound) {
            distance = connectorDistance;
        }

        // This checks if a sound has already been added to the pop sound list
        if (!popList.contains(distance) && (AssetLoader.saveFile.isSoundEnabled())) {

            // Adds it to the list so the same distance isn't scheduled twice
            popList.add(distance);

            // delay before a sound is played
            DelayAction delay = new DelayAction();
            if (firstRound) {
                delay.setDuration(2.0f + (0.2f * distance));
            } else {
                delay.setDuration(0.05f + (0.2f * distance));
            }

            // Action that plays a random pop sound
            RunnableAction playPop = new RunnableAction() {
                @Override
                public void run() {
                    if (type == GameDot3.DotType.END) {
                        // The bound must match the array sizes loaded in the constructor: 7 final
                        // pops and 12 connect pops.
                        finalPopSound[r.nextInt(7)].play(1.0f, 1.0f, 0);
                    } else {
                        popSound[r.nextInt(12)].play(1.0f, 1.0f, 0);
                    }
                }
            };

            SequenceAction sequence = new SequenceAction(delay, playPop);
            addAction(sequence);
        }
    }

    @Override
    public void playIntroSound() {
        DelayAction delay = new DelayAction(0.6f);

        RunnableAction playStart = new RunnableAction() {
            @Override
            public void run() {
                oohSound[r.nextInt(4)].play(1.0f, 1.0f, 0);
            }
        };

        SequenceAction sequence = new SequenceAction(delay, playStart);
        addAction(sequence);
    }

    @Override
    public float frequencyGenerator(int tone) {
        double frequency = 1.0;
        // Each step in tone raises the value by the same ratio, starting from tone + 1. Tone 0
        // gives about 1.06.
        return (float) (frequency * Math.pow(1.05976402759552, tone + 1f));
    }

    // This method stops the user from tapping the engine during the opening animations of the dots and connections
    @Override
    public void setTouchableUntilAnimationFinished() {

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2f);

        RunnableAction resetTouchable = new RunnableAction() {
            @Override
            public void run() {
                setTouchable(Touchable.enabled);
            }
        };

        SequenceAction touchableSequence = new SequenceAction(delayAction, resetTouchable);
        // The engine is disabled before the delayed re-enable is queued, so taps are blocked for
        // the full 2 seconds.
        setTouchable(Touchable.disabled);
        addAction(touchableSequence);
    }

    // This method is to check if all the end points on the level have been connected or not
    @Override
    public void checkIfLevelCompleted() {
        numberOfEnds = 0;
        numberOfEndsConnected = 0;

        for (Vector2 position : levelMaps3.getEndingPositions(whichLevel)) {
            numberOfEnds++;
            // An end counts only when it is connected in its own colour.
            if (dot[(int) position.x][(int) position.y].isStillConnected(dot[(int) position.x][(int) position.y].getDotColor())) {
                // This adds to the number of ends which still have a complete connection back to the source
                numberOfEndsConnected++;
            }
        }

        // If the number of connections reach the number of ends then the player has won and a few actions will occur
        if (numberOfEndsConnected == numberOfEnds && !finished) {
            // Changes the finished value to true which allows disabling of the engine widget.
            finished = true;

            // Explodes the connected end dots and plays the complete sounds
            fireWorks();

            // Disables the engine from any touch actions
            getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
            if (whichLevel > 51) {
                getStage().getRoot().findActor("options-menu").setTouchable(Touchable.disabled);
            }
        }
    }

    @Override
    public void fireWorks() {
        for (int i = 0; i < levelMaps3.getLevelSize(whichLevel).x; i++) {
            for (int j = 0; j < levelMaps3.getLevelSize(whichLevel).y; j++) {
                if (dot[i][j] != null && dot[i][j].isStillConnected(GameDot3.Dot3Color.RED) && dot[i][j].getDotType() == GameDot3.DotType.END && !dot[i][j].isFinished()) {
                    // The gold burst is staggered by 0.2 seconds for each step beyond the closest
                    // distance. An end at distance 6 with closest 4 bursts after 0.4 seconds.
                    dot[i][j].explodeGold((dot[i][j].getDistanceFromSource(dot[i][j].getDotColor()) - closestRedDistance) * 0.2f);
                    completeSound(dot[i][j].getDistanceFromSource(dot[i][j].getDotColor()), closestRedDistance);
                }
                if (dot[i][j] != null && dot[i][j].isStillConnected(GameDot3.Dot3Color.BLUE) && dot[i][j].getDotType() == GameDot3.DotType.END && !dot[i][j].isFinished()) {
                    dot[i][j].explodeGold((dot[i][j].getDistanceFromSource(dot[i][j].getDotColor()) - closestBlueDistance) * 0.2f);
                    completeSound(dot[i][j].getDistanceFromSource(dot[i][j].getDotColor()), closestBlueDistance);
                }
            }
        }
    }

    // This method enables the undo moves feature. The game will take back 1 move from the player and undo their current
    // position to how it was just before they tapped the last touchArea.
    // This works by calling undo on the last move added to the stack and then removing it from the stack
    @Override
    public void undoMove() {
        if (!previousMoves.empty()) {
            // The touch area undoes itself before it is popped, so the stack still holds it while
            // undoMove runs.
            previousMoves.peek().undoMove();
            previousMoves.pop();
        }
    }

    public void completeSound(int finalDistance, int closestDistance) {

        if (AssetLoader.saveFile.isSoundEnabled()) {
            // This uses the same 0.2 second stagger as explodeGold, plus 0.1 seconds, so each
            // completion sound follows its burst.
            DelayAction delay = new DelayAction(0.2f * (finalDistance - closestDistance) + 0.1f);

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

    @Override
    public void dingSound() {
        if (AssetLoader.saveFile.isSoundEnabled()) {
            // The ding is fetched from the manager on first use rather than in the constructor.
            dingSound = manager.get("data/Sound/ding.wav", Sound.class);
            dingSound.play(1.0f);
        }
    }

    public LevelMaps3 getLevelMaps3() {
        return levelMaps3;
    }

    @Override
    public int getWhichLevel() {
        return whichLevel;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public GameScreen getGameScreen() {
        return gameScreen;
    }

    @Override
    public int getPreviousNumberOfStars() {
        return previousNumberOfStars;
    }

    @Override
    public DotSpin getGame() {
        return game;
    }
}
