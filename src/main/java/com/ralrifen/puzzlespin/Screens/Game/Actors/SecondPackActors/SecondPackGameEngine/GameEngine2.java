/*
 * Runs one puzzle board, laid out as a grid of dots read from a level map, and links connector and
 * end dots outward from source dots in rings of growing distance. The constructor sizes and
 * centres the board, then calls setUpDots, setUpConnections, setUpTouchAreas and expandConnections
 * in that order, because links need the dots and touch areas need the full grid. After a move,
 * checkIfDotsAreStillConnected reruns the same flood, and removeUnconnectedDots and
 * expandConnections then drop or animate links. The undo history, turn counting and end checks
 * share the dot grid, the connector list and the finished flag. Sounds and animations are delayed
 * scene2d actions timed by each link's distance from its source.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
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

public class GameEngine2 extends GameEngine {

    /**
     * Every link created by connectTwoDots, kept so expandConnections can find the ones not yet
     * expanded and removeConnector can forget one.
     */
    private List<Connector2> connector2List;
    /**
     * Indexed [i][j], where i is the column and j counts rows up from the bottom row of the level
     * map; cells with no dot stay null, so each grid walk checks for null.
     */
    private GameDot2[][] dot;
    private TouchArea2[][] touchArea2;
    /**
     * True only while the constructor builds the first links, which switches playSound and
     * Connector2.expand to the longer opening timing.
     */
    private boolean firstRound;
    private LevelMaps2 levelMaps2;
    private float anchorPositionX;
    private float anchorPositionY;
    private GameScreen gameScreen;
    private int previousNumberOfStars;
    /**
     * Distances of pop sounds queued since the last reconnection pass;
     * checkIfDotsAreStillConnected clears it.
     */
    private ArrayList<Integer> popList;
    private Sound[] popSound;
    private Sound[] finalPopSound;
    /**
     * Touch areas in the order they were recorded, so undoMove always reverts the latest one
     * first.
     */
    private Stack<TouchArea2> previousMoves;
    private Sound[] oohSound;
    private Sound complete;

    /**
     * One flag per source, indexed by that source's order in getStartingPositions, telling whether
     * the current pass has already recorded closestDistance for it.
     */
    private List<Boolean> closestDotFound;
    /**
     * Depth of the first new link recorded for a source in the current pass; a later source can
     * overwrite it. playSound subtracts it so that, after the first round, the nearest new link
     * sounds with almost no delay.
     */
    private int closestDistance;
    private Sound dingSound;

    private DotSpin game;
    private DSAssetManager manager;

    private int numberOfEnds;
    private int numberOfEndsConnected;
    /**
     * Set once, either by running out of turns or by completing the level; both checks test it so
     * their end sequences cannot both run, or run twice.
     */
    private boolean finished;

    private Random r;
    private RemainingTurns remainingTurns;
    private int whichLevel;

    private Sound outOfMovesSound;

    private int furthestDistanceFromEnd;

    private RippleAction2 rippleAction;


    public GameEngine2(DotSpin game, GameScreen gameScreen, RemainingTurns remainingTurns,int whichLevel){

        this.game= game;
        this.manager=game.getManager();
        this.whichLevel=whichLevel;
        r= new Random();

        // A turn counter is kept only past level 26, or on level 26 with the story off; on other
        // levels remainingTurns stays null, and decreaseRemainingTurns uses the same test.
        if (whichLevel>26||(whichLevel==26&&!gameScreen.isStoryOn())) {
            this.remainingTurns = remainingTurns;
        }

        previousNumberOfStars=AssetLoader.saveFile.getStarsForLevel(whichLevel);

        popSound = new Sound [12];
        for(int i=0;i<12;i++){
            popSound[i] = manager.get("data/Sound/connect/connect"+Integer.toString(i+1)+".wav", Sound.class);
        }

        finalPopSound = new Sound [7];
        for(int i=0;i<7;i++){
            finalPopSound[i] = manager.get("data/Sound/finalconnect/finalconnect"+Integer.toString(i+1)+".wav", Sound.class);
        }

        oohSound = new Sound [4];
        for(int i=0;i<4;i++){
            oohSound[i] = manager.get("data/Sound/ooh/ooh"+Integer.toString(i+1)+".wav", Sound.class);
        }

        complete= manager.get("data/Sound/complete.wav",Sound.class);
        outOfMovesSound = manager.get("data/Sound/outofturns.wav",Sound.class);

        popList = new ArrayList<Integer>();
        previousMoves = new Stack<TouchArea2>();
        this.gameScreen=gameScreen;
        levelMaps2=new LevelMaps2();
        connector2List=new ArrayList<Connector2>();
        firstRound = true;
        // The board width is a share of 97% of the screen width, scaled by the number of gaps
        // between columns over 9. For example, a 10-column level on a 1000-pixel screen gives 970
        // * 9 / 9 = 970.
        setWidth((Gdx.graphics.getWidth()* .97f) * (levelMaps2.getLevelSize(whichLevel).x - 1) / 9);
        // Height keeps the gaps square: with 7 rows and 10 columns it is 6 / 9 of the width, about
        // 647. getLevelSize returns floats, so the division is not truncated.
        setHeight(((levelMaps2.getLevelSize(whichLevel).y - 1)/(levelMaps2.getLevelSize(whichLevel).x - 1))* getWidth());
        // Centring on the screen here means the anchor values read next are the centred corner.
        setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, Align.center);
        anchorPositionX=this.getX();
        anchorPositionY=this.getY();
        setUpDots();
        setUpConnections();
        setUpTouchAreas();
        expandConnections();
        // Touch is blocked for the 2 seconds that match the 2-second base delay of the first round
        // of pop sounds in playSound.
        setTouchableUntilAnimationFinished();
        firstRound = false;

        rippleAction = new RippleAction2(dot, levelMaps2,whichLevel);
        this.addAction(rippleAction);

        if(AssetLoader.saveFile.isSoundEnabled()){
            playIntroSound();
        }
    }


    /**
     * Creates one dot for each nonzero map cell: 1 gives a neutral dot, 2 a connector, 3 a source
     * and 4 an end. Any other value leaves the cell null.
     */
    public void setUpDots(){

        dot = new GameDot2[(int)levelMaps2.getLevelSize(whichLevel).x][(int)levelMaps2.getLevelSize(whichLevel).y];

        for(int i=0;i<levelMaps2.getLevelSize(whichLevel).x;i++){
            for(int j=0;j<levelMaps2.getLevelSize(whichLevel).y;j++) {
                // Map rows are read bottom-up, so row y - j - 1 feeds grid row j. With 7 rows, j =
                // 0 reads map row 6.
                if (levelMaps2.getLevelMap(whichLevel)[(int)levelMaps2.getLevelSize(whichLevel).y-j-1][i] == 1) {
                    dot[i][j] = new GameDot2(AssetLoader.greenDot, i , j, GameDot2.DotType.NEUTRAL, this);
                    dot[i][j].appearAction();
                    addActor(dot[i][j]);
                }else if(levelMaps2.getLevelMap(whichLevel)[(int)levelMaps2.getLevelSize(whichLevel).y-j-1][i] == 2){
                    dot[i][j] = new GameDot2(AssetLoader.darkBlueDot, i, j, GameDot2.DotType.CONNECTOR, this);
                    dot[i][j].appearAction();
                    addActor(dot[i][j]);
                }else if(levelMaps2.getLevelMap(whichLevel)[(int)levelMaps2.getLevelSize(whichLevel).y-j-1][i] == 3){
                    dot[i][j] = new GameDot2(AssetLoader.darkBlueDot, i, j, GameDot2.DotType.SOURCE, this);
                    dot[i][j].appearAction();
                    addActor(dot[i][j]);
                }else if(levelMaps2.getLevelMap(whichLevel)[(int)levelMaps2.getLevelSize(whichLevel).y-j-1][i] == 4){
                    dot[i][j] = new GameDot2(AssetLoader.darkBlueDot, i, j, GameDot2.DotType.END, this);
                    dot[i][j].appearAction();
                    addActor(dot[i][j]);
                }
            }
        }

    }


    /**
     * One touch area is placed at each 2x2 block whose four corner dots all exist, keyed by its
     * lower-left corner. The last column and row of the array therefore stay null.
     */
    public void setUpTouchAreas(){
        touchArea2 = new TouchArea2[(int)levelMaps2.getLevelSize(whichLevel).x][(int)levelMaps2.getLevelSize(whichLevel).y];

        for(int i=0;i< levelMaps2.getLevelSize(whichLevel).x-1;i++){
            for(int j=0;j< levelMaps2.getLevelSize(whichLevel).y-1;j++){
                if(dot[i][j]!=null&&dot[i+1][j]!=null&&dot[i][j+1] != null &&dot[i+1][j+1] != null){
                    touchArea2[i][j] = new TouchArea2(AssetLoader.skin, i, j, dot, GameEngine2.this);
                    addActor(touchArea2[i][j]);
                }
            }
        }
    }

    public void decreaseRemainingTurns(){
        if(whichLevel>26||(whichLevel==26&&!gameScreen.isStoryOn())) {
            remainingTurns.decreaseTurnsRemaining();
        }
    }

    public void addToLastMoveQueue(TouchArea2 touchArea){
        previousMoves.push(touchArea);
    }

    public void increaseRemainingTurns() {
        // This test differs from the one that decides whether remainingTurns is set, so it is
        // reached on levels 2 to 26 as well.
        if(whichLevel>1||(whichLevel==1&&!gameScreen.isStoryOn())) {
            remainingTurns.increaseTurnsRemaining();
        }
    }

    public void checkIfOutOfMoves(){

        // Only an unfinished game that has hit zero turns ends here. Setting finished first keeps
        // a second call from stacking another widget and sound.
        if(finished==false&&remainingTurns.getTurnsRemaining()==0){
            finished = true;
            if(AssetLoader.saveFile.isSoundEnabled()){
                outOfMovesSound.play(.8f);
            }
            // The actors are looked up by name on the stage root, so both names must be set where
            // those actors are created.
            this.getStage().getRoot().findActor("options-menu").setTouchable(Touchable.disabled);
            this.getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
            OutOfMovesWidget outOfMovesWidget = new OutOfMovesWidget(game,whichLevel,gameScreen);
            this.getStage().addActor(outOfMovesWidget);
            gameScreen.getOptionsButtons().vanish();
        }
    }

    /**
     * Builds the first set of links as a breadth-first flood. Each source links its neighbours at
     * depth 0, then each sweep grows from every dot whose distance equals the current depth.
     */
    public void setUpConnections(){

        int sourceDot = 0;

        // A distance of -1 with firstRound true schedules this pop at 2 - 0.2 = 1.8 seconds, just
        // before the depth-0 links.
        playSound(-1, GameDot2.DotType.CONNECTOR);

        closestDotFound=new ArrayList<Boolean>();

        for(Vector2 position: levelMaps2.getStartingPositions(whichLevel)){
            dot[(int)position.x][(int)position.y].expand();
            // The index inserted here is the source's position in the starting list, which
            // closestDotFound and every link made from this source use.
            closestDotFound.add(sourceDot,false);
            List<Integer> source = new ArrayList<Integer>();
            source.add(sourceDot);

            findSurroundingDots(dot[(int)position.x][(int)position.y], sourceDot,0);

            sourceDot++;
        }

        int depth=1;
        boolean stillDotsToGrow = true;

        // The loop stops after a sweep finds no dot at the current depth, so it runs one sweep
        // past the deepest dot.
        while(stillDotsToGrow==true) {
            stillDotsToGrow = false;

            for (int i = 0; i < levelMaps2.getLevelSize(whichLevel).x; i++) {
                for (int j = 0; j < levelMaps2.getLevelSize(whichLevel).y; j++) {
                    if(dot[i][j]!=null){
                        if(dot[i][j].getDistanceFromSource()==depth){

                            stillDotsToGrow=true;
                            findSurroundingDots(dot[i][j],dot[i][j].getSourceDot(),depth);
                        }
                    }
                }
            }

            depth++;
        }
    }


    /**
     * Checks the four orthogonal neighbours in the order below, left, above and right. Bounds and
     * null tests keep edge dots and holes from being touched.
     */
    public void findSurroundingDots(GameDot2 centerDot, int sourceDot,int distanceFromSource){

        if(centerDot.getJ()>0&&dot[centerDot.getI()][centerDot.getJ()-1]!=null){
            checkConnection(centerDot, dot[centerDot.getI()][centerDot.getJ()-1],sourceDot,distanceFromSource);
        }

        if(centerDot.getI()>0&&dot[centerDot.getI()-1][centerDot.getJ()]!=null){
            checkConnection(centerDot, dot[centerDot.getI()-1][centerDot.getJ()],sourceDot,distanceFromSource);
        }

        if(centerDot.getJ()<(getLevelMaps2().getLevelSize(whichLevel).y-1)&&dot[centerDot.getI()][centerDot.getJ()+1]!=null){
            checkConnection(centerDot, dot[centerDot.getI()][centerDot.getJ()+1],sourceDot,distanceFromSource);
        }

        if(centerDot.getI()<(getLevelMaps2().getLevelSize(whichLevel).x-1)&&dot[centerDot.getI()+1][centerDot.getJ()]!=null){
            checkConnection(centerDot, dot[centerDot.getI()+1][centerDot.getJ()],sourceDot,distanceFromSource);
        }
    }



    public void checkConnection(GameDot2 firstDot, GameDot2 secondDot, int sourceDot, int distanceFromSource){
        // Only connector and end neighbours receive links. Neutral and source dots are skipped, so
        // a flood never passes through them.
        switch(secondDot.getDotType()){
            case CONNECTOR:
                connectTwoDots(firstDot, secondDot,sourceDot,distanceFromSource);
                break;
            case END:
                connectTwoDots(firstDot, secondDot,sourceDot,distanceFromSource);
                break;
            default:
        }
    }

    public void connectTwoDots(GameDot2 firstDot, GameDot2 secondDot, int sourceDot, int distanceFromSource){

        // A link that runs from the farther dot to the nearer one is taken apart and the farther
        // dot contracts, so that the link below can be rebuilt in the direction the flood is
        // going.
        if(firstDot.isConnectedFrom(secondDot)==true){
            if(secondDot.getDistanceFromSource()>firstDot.getDistanceFromSource()){
                firstDot.disconnectFrom(secondDot);
                secondDot.disconnectTo(firstDot);
                secondDot.contract();
            }
        
        }

        // A new link is made only when none exists in either direction, so repeated passes do not
        // stack connectors between the same pair.
        if(firstDot.isConnectedTo(secondDot) == false&&firstDot.isConnectedFrom(secondDot)==false) {

            if(closestDotFound.get(sourceDot)==false){
                closestDistance = distanceFromSource;
                closestDotFound.set(sourceDot,true);
            }

            Connector2 connector = new Connector2(AssetLoader.gameAtlas.findRegion("blue-line"), firstDot, secondDot,sourceDot,distanceFromSource);
            connector2List.add(connector);
            this.addActor(connector);
            // Moved to the back so lines are drawn beneath the dots.
            connector.toBack();
            firstDot.connectTo(secondDot, connector);
            secondDot.setStillConnected(true);
            // The target takes this source and distance + 1 only if that is nearer than what it
            // already holds. After a reset to 100, any reached dot takes the first distance
            // offered. For example, from depth 2 it becomes 3 and is grown in the next sweep.
            if(secondDot.getDistanceFromSource()>distanceFromSource){
                secondDot.connectFrom(firstDot, connector,sourceDot,distanceFromSource+1);
            }else{
                secondDot.connectFrom(firstDot,connector,secondDot.getSourceDot(),secondDot.getDistanceFromSource());
            }

        }else if(firstDot.isConnectedTo(secondDot) == true&&secondDot.isStillConnected()==false){
            secondDot.setStillConnected(true);
            secondDot.setDistanceFromSource(distanceFromSource+1);
        }
    }

    /**
     * Marks every dot unreached at distance 100 so connectTwoDots accepts any smaller distance,
     * then reruns the breadth-first flood from each source at depth 0. After this,
     * isStillConnected and getDistanceFromSource describe the board as it now stands.
     */
    public void checkIfDotsAreStillConnected(){

        for(int i=0;i<levelMaps2.getLevelSize(whichLevel).x;i++){
            for(int j=0;j<levelMaps2.getLevelSize(whichLevel).y;j++){
                if(dot[i][j]!=null){
                    dot[i][j].setStillConnected(false);
                    dot[i][j].setDistanceFromSource(100);
                }
            }
        }

        int sourceDot = 0;

        popList.clear();

        for(Vector2 position: levelMaps2.getStartingPositions(whichLevel)) {
            dot[(int) position.x][(int) position.y].setStillConnected(true);
            dot[(int) position.x][(int) position.y].setDistanceFromSource(0);
            // Reset per source so this pass records a fresh closestDistance for the first new link
            // it makes.
            closestDotFound.set(sourceDot,false);
            findSurroundingDots((dot[(int) position.x][(int) position.y]), sourceDot, 0);
            sourceDot++;

        }

        int depth = 1;
        boolean stillDotsToGrow = true;

        while(stillDotsToGrow == true) {
            stillDotsToGrow = false;

            for (int i = 0; i < levelMaps2.getLevelSize(whichLevel).x; i++) {
                for (int j = 0; j < levelMaps2.getLevelSize(whichLevel).y; j++) {
                    if (dot[i][j] != null) {
                        if (dot[i][j].getDistanceFromSource() == depth) {
                            stillDotsToGrow = true;
                            findSurroundingDots(dot[i][j], dot[i][j].getSourceDot(), depth);
                        }
                    }
                }
            }

            depth++;
        }
    }


    /**
     * Dots the last flood did not reach lose all their links. It relies on
     * checkIfDotsAreStillConnected having run first, since it reads only the flags that pass set.
     */
    public void removeUnconnectedDots(){
        for(int i=0;i<levelMaps2.getLevelSize(whichLevel).x;i++){
            for(int j=0;j<levelMaps2.getLevelSize(whichLevel).y;j++){
                if(dot[i][j]!=null){
                    if(dot[i][j].isStillConnected()==false){
                        dot[i][j].destroyAllConnections();
                    }
                }
            }
        }
    }


    /**
     * Drops the link from both the list and its parent group, so expandConnections no longer sees
     * it and it is no longer drawn.
     */
    public void removeConnector(Connector2 whichConnector){
        connector2List.remove(whichConnector);
        whichConnector.remove();
    }

    /**
     * Each link is expanded and sounded once, since expanded links are skipped on later calls.
     */
    public void expandConnections(){
        for(Connector2 connector :connector2List){
            if(connector.isExpanded() == false) {
                connector.expand( firstRound, closestDistance);
                playSound(connector.getDistanceFromSource(),connector.getSecondDot().getDotType());
            }
        }
    }

    public void playSound(int connectorDistance, final GameDot2.DotType type){

        // After the first round, timing is relative to the nearest new link. A link at 5 with
        // closestDistance 3 plays after 2 * 0.2 + 0.05 = 0.45 seconds.
        int distance= connectorDistance-closestDistance;

        if(firstRound==true){
            distance = connectorDistance;
            }

        if(AssetLoader.saveFile.isSoundEnabled()){

            popList.add(distance);

            DelayAction delay = new DelayAction();
            if(firstRound==true) {
                // The first round waits 2 seconds for the board to appear, then 0.2 seconds per
                // ring: a link at 3 sounds at 2.6 seconds.
                delay.setDuration(2f+distance*.2f);
            }else{
                delay.setDuration(distance*.2f+.05f);
            }
            RunnableAction playPop = new RunnableAction(){
                @Override
                public void run() {

                    // Links into an end dot pick one of the 7 final sounds; all others pick one of
                    // the 12 pop sounds.
                    if(type== GameDot2.DotType.END){
                        int i = r.nextInt(7);
                        finalPopSound[i].play(1f,1f,0f);
                    }else{
                        int i = r.nextInt(12);
                        popSound[i].play(1f,1f,0f);
                    }
                }
            };

            SequenceAction sequence = new SequenceAction(delay, playPop);
            this.addAction(sequence);

        }
    }


    public void playIntroSound(){

        // The intro sound plays 0.6 seconds after the board is built, chosen from the 4 ooh
        // sounds.
        DelayAction delay = new DelayAction(.6f);
        RunnableAction playStart = new RunnableAction(){
            @Override
            public void run() {
                int i = r.nextInt(4);
                oohSound[i].play(1f,1f,0f);
            }
        };

        SequenceAction sequence = new SequenceAction(delay, playStart);
        this.addAction(sequence);
    }

    public float frequencyGenerator(int tone){

        final double frequency= 1;

        // Returns 1.05976402759552 raised to tone + 1, so tone 0 gives about 1.06 and each step up
        // multiplies by the same ratio.
        return (float)(frequency * Math.pow(1.05976402759552, tone + 1.0F));

    }

    public void setTouchableUntilAnimationFinished(){
        // Disables touch now and re-enables it when the 2-second delay ends.
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2f);
        RunnableAction resetTouchable = new RunnableAction() {
            @Override
            public void run() {
                setTouchable(Touchable.enabled);
            }
        };

        SequenceAction touchableSequence = new SequenceAction(delayAction,resetTouchable);
        setTouchable(Touchable.disabled);
        this.addAction(touchableSequence);
    }

    public void checkIfLevelCompleted(){
        numberOfEnds = 0;
        numberOfEndsConnected = 0;

        // Counts end positions and how many the last flood reached; all must be reached to finish.
        for(Vector2 position: levelMaps2.getEndingPositions(whichLevel)){
            numberOfEnds++;
            if(dot[(int)position.x][(int)position.y].isStillConnected()){
                numberOfEndsConnected++;
            }
        }
        if(numberOfEndsConnected==numberOfEnds&&finished==false){

            float longestDelay=0;

            for(Vector2 position: levelMaps2.getEndingPositions(whichLevel)) {
                if (dot[(int) position.x][(int) position.y].isStillConnected()) {
                    completeSound(dot[(int) position.x][(int) position.y].getDistanceFromSource());

                    // Each end's delay is its distance * 0.2 + 1.1 seconds, matching
                    // completeSound. An end at 4 gives 1.9 seconds, and the longest such value
                    // sets when the level-complete steps begin.
                    if (dot[(int) position.x][(int) position.y].getDistanceFromSource() * .2f + .1f + 1f>longestDelay) {
                        longestDelay = dot[(int) position.x][(int) position.y].getDistanceFromSource() * .2f + .1f + 1f;
                    }
                }
            }

            finished=true;

            this.getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
            // The options menu is blocked only past level 26; on lower levels it stays usable
            // during the end sequence.
            if(whichLevel>26) {
                this.getStage().getRoot().findActor("options-menu").setTouchable(Touchable.disabled);
            }
            finalFlowSequence();

            DelayAction delayAction = new DelayAction(longestDelay);
            RunnableAction startCompleting = new RunnableAction() {
                @Override
                public void run() {
                    getGameScreen().levelCompleteSteps();
                }
            };

            SequenceAction sequenceAction = new SequenceAction(delayAction,startCompleting);
            this.addAction(sequenceAction);

        }

    }

    /**
     * Reverts the latest recorded move and then removes it; an empty history does nothing.
     */
    public void undoMove(){
        if(!previousMoves.empty()) {
            previousMoves.peek().undoMove();
            previousMoves.pop();
        }
    }

    /**
     * Delayed by distance * 0.2 + 1.1 seconds, the same timing checkIfLevelCompleted uses for its
     * longest delay.
     */
    public void completeSound(int finalDistance){
        if(AssetLoader.saveFile.isSoundEnabled()) {
            DelayAction delay = new DelayAction(finalDistance * .2f + .1f + 1f);
            RunnableAction playCompleteSound = new RunnableAction() {
                @Override
                public void run() {
                    complete.play(.5f);
                }
            };

            SequenceAction sequence = new SequenceAction(delay, playCompleteSound);
            this.addAction(sequence);
        }
    }

    /**
     * Waits 1 second, then runs expandFlow followed by a 2-second pause, repeating until the
     * action is removed from the engine.
     */
    public void finalFlowSequence(){

        DelayAction delayFlowSequence = new DelayAction(1f);

        RunnableAction flowAction= new RunnableAction() {
            @Override
            public void run() {
                expandFlow();
            }
        };

        DelayAction delay = new DelayAction();
        delay.setDuration(2f);

        SequenceAction everything = new SequenceAction(flowAction, delay);
        RepeatAction repeatEverything = new RepeatAction();
        repeatEverything.setAction(everything);
        repeatEverything.setCount(RepeatAction.FOREVER);

        SequenceAction delayAndEverything = new SequenceAction(delayFlowSequence,repeatEverything);

        this.addAction(delayAndEverything);
    }

    public void expandFlow(){
        for(int i=0;i<levelMaps2.getLevelSize(whichLevel).x;i++){
            for(int j=0;j<levelMaps2.getLevelSize(whichLevel).y;j++){
                if(dot[i][j]!=null) {
                    if (dot[i][j].isStillConnected()) {
                        // Each reached dot pulses 0.2 seconds later per step of distance, so the
                        // pulse travels outward from the sources.
                        dot[i][j].delayedExpand(dot[i][j].getDistanceFromSource() * .2f);

                        // End dots not yet marked finished also burst gold, on the same delay as
                        // their pulse.
                        if(dot[i][j].getDotType() == GameDot2.DotType.END&&dot[i][j].isFinished()==false){
                            dot[i][j].explodeGold(dot[i][j].getDistanceFromSource() * .2f);
                        }
                    }
                }
            }
        }
    }

    public void dingSound(){
        if(AssetLoader.saveFile.isSoundEnabled()) {
            // The ding sound is fetched from the asset manager on each call, and only when sound
            // is enabled.
            dingSound = manager.get("data/Sound/ding.wav",Sound.class);
            dingSound.play(1f);
        }
    }

    @Override
    public int getWhichLevel() {
        return whichLevel;
    }

    public LevelMaps2 getLevelMaps2() {
        return levelMaps2;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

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
