/*
 * Turns the count of turns left at level end into one to five gold stars and plays them in on a
 * timeline of delayed actions, all queued on the levelComplete group. The constructor picks the
 * star count and calls the matching appear method, which builds the star fields and schedules each
 * star to spin, scale and fly into a row below the game engine, with rising pitched sounds. Later
 * runnables read those same star fields: with fewer than five stars they twinkle the stars, and
 * with five they collapse into a medallion. addButtons then shows replay, level-select and
 * next-level buttons, or on level 50 launches the story and fades the stars out. An appear method
 * must therefore run before addButtons or collapseStars touches any star.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.AccomplishmentMedallion;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.AccomplishmentStar;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.LevelCompleteLabel;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.GameEngine2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.RemainingTurns2;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

/**
 * Extends Group, yet every star, medallion and button is added to levelComplete rather than to
 * this group. All the scheduled delays therefore run on levelComplete's action clock and only
 * advance while that group is acting.
 */
public class AccomplishmentStars2 extends Group{

    private RemainingTurns2 remainingTurns;
    private GameEngine2 gameEngine;
    /**
     * Only the first numberOfStars of these are created; the rest stay null. The runnables and the
     * level-50 switch in addButtons touch only the stars that match the chosen count.
     */
    private AccomplishmentStar firstStar,secondStar,thirdStar,fourthStar,fifthStar;
    private AccomplishmentMedallion accomplishmentMedallion;
    private DSAssetManager manager;
    private LevelComplete2 levelComplete;
    private LevelCompleteLabel levelCompleteLabel;
    /**
     * numberOfStars is always 1 to 5 once the constructor's switch has run.
     */
    private int numberOfStars,previousNumberOfStars;

    private Sound placement,spawn,collapse;
    /**
     * Guards addButtons so the three buttons are built at most once, even though it can be reached
     * from the constructor and from later runnables.
     */
    private boolean buttonsShown;
    private Button replayButton,nextLevelButton,levelSelectButton;

    public AccomplishmentStars2(LevelComplete2 levelComplete, RemainingTurns2 remainingTurns, LevelCompleteLabel levelCompleteLabel, GameEngine2 gameEngine){
        this.levelComplete = levelComplete;
        this.remainingTurns = remainingTurns;
        this.levelCompleteLabel = levelCompleteLabel;
        this.gameEngine = gameEngine;
        this.manager = gameEngine.getGame().getManager();
        // AssetManager.get throws if the asset is not already loaded, so all three sounds must be
        // loaded before this actor is built.
        placement = manager.get("data/Sound/spawn.wav", Sound.class);
        spawn = manager.get("data/Sound/placement.wav", Sound.class);
        collapse = manager.get("data/Sound/medallion.wav",Sound.class);

        buttonsShown = false;
        // Zero turns left gives one star, and each extra turn adds one, up to 3 turns giving four
        // stars. Any value outside 0 to 3 falls to the default five-star path.
        switch(remainingTurns.getTurnsRemaining()){
            case 0:
                numberOfStars = 1;
                oneStarAppearAction();
                break;
            case 1:
                numberOfStars = 2;
                twoStarAppearAction();
                break;
            case 2:
                numberOfStars = 3;
                threeStarAppearAction();
                break;
            case 3:
                numberOfStars = 4;
                fourStarAppearAction();
                break;
            default:
                numberOfStars = 5;
                fiveStarAppearAction();
                break;
        }

        // Off level 50, the buttons are scheduled right away; their own scale-in is timed
        // independently of the stars. On level 50, addButtons is instead called from the twinkle
        // runnable or the medallion runnable, once the stars have settled.
        if(gameEngine.getWhichLevel()!=50){
        addButtons();
        }


    }

    public void oneStarAppearAction(){



        // Star size is one sixth of the label width. The star starts at scale 0 at the label's
        // centre and only joins the stage when its delayed runnable fires.
        firstStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/2,levelCompleteLabel.getY()+levelCompleteLabel.getHeight()/2f,Align.center);
        // The first star uses starAnimation, which does not consume a remaining turn and always
        // plays tone 1.
        starAnimation(Gdx.graphics.getWidth()/2,firstStar,1.5f);

        // The star starts at 1.5s and its 1.2s animation ends at 2.7s, so the twinkle at 3s comes
        // after it has landed.
        DelayAction delaySparklesAndButtons = new DelayAction();
        delaySparklesAndButtons.setDuration(3f);
        RunnableAction twinkleAndButtons = new RunnableAction(){
            @Override
            public void run() {
                firstStar.twinkle();
                remainingTurns.vanishRemainingTurns();
                if(gameEngine.getWhichLevel()==50){
                addButtons();
                }
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons,twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    public void twoStarAppearAction(){



        firstStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/2,levelCompleteLabel.getY()+levelCompleteLabel.getHeight()/2f,Align.center);
        // Offsets of plus and minus 0.6 star sizes put the two centres 1.2 sizes apart. For
        // example, with a label width of 600 the size is 100, so the centres sit at screen middle
        // minus 60 and plus 60.
        starAnimation(Gdx.graphics.getWidth()/2-levelCompleteLabel.getWidth()/6f*0.6f,firstStar,1.5f);


        secondStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        secondStar.setScale(0f);
        // Every star after the first starts from the centre of the remaining-turns display, so it
        // appears to fly out of the turn counter.
        secondStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+levelCompleteLabel.getWidth()/6f*0.6f,secondStar,1.7f,2);







        DelayAction delaySparklesAndButtons = new DelayAction();
        // The last star starts at 1.7s and lands at 2.9s, before this 3.2s twinkle.
        delaySparklesAndButtons.setDuration(3.2f);
        RunnableAction twinkleAndButtons = new RunnableAction(){
            @Override
            public void run() {
                firstStar.twinkle();
                secondStar.twinkle();;
                remainingTurns.vanishRemainingTurns();
                if(gameEngine.getWhichLevel()==50){
                addButtons();
                }
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons,twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    public void threeStarAppearAction(){



        firstStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/2,levelCompleteLabel.getY()+levelCompleteLabel.getHeight()/2f,Align.center);
        // For three stars the offsets are -1.2, 0 and +1.2 sizes, keeping the same 1.2-size
        // spacing as the two-star layout, centred on the screen middle.
        starAnimation(Gdx.graphics.getWidth()/2-levelCompleteLabel.getWidth()/6f*1.2f,firstStar,1.5f);



        secondStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        secondStar.setScale(0f);
        secondStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2,secondStar,1.7f,2);


        thirdStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        thirdStar.setScale(0f);
        thirdStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+levelCompleteLabel.getWidth()/6f*1.2f,thirdStar,1.9f,3);




        DelayAction delaySparklesAndButtons = new DelayAction();
        // The third star starts at 1.9s and lands at 3.1s, so the twinkle at 3.4s follows it by
        // 0.3s.
        delaySparklesAndButtons.setDuration(3.4f);
        RunnableAction twinkleAndButtons = new RunnableAction(){
            @Override
            public void run() {
                firstStar.twinkle();
                secondStar.twinkle();;
                thirdStar.twinkle();
                remainingTurns.vanishRemainingTurns();
                if(gameEngine.getWhichLevel()==50){
                addButtons();
                }
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons,twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    public void fourStarAppearAction(){



        firstStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/2,levelCompleteLabel.getY()+levelCompleteLabel.getHeight()/2f,Align.center);
        // For four stars the offsets are -1.8, -0.6, +0.6 and +1.8 sizes, giving an even row with
        // no star in the exact centre.
        starAnimation(Gdx.graphics.getWidth()/2-levelCompleteLabel.getWidth()/6f*1.8f,firstStar,1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        secondStar.setScale(0f);
        secondStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2-levelCompleteLabel.getWidth()/6f*0.6f,secondStar,1.7f,2);

        thirdStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        thirdStar.setScale(0f);
        thirdStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+levelCompleteLabel.getWidth()/6f*0.6f,thirdStar,1.9f,3);

        fourthStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        fourthStar.setScale(0f);
        fourthStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+levelCompleteLabel.getWidth()/6f*1.8f,fourthStar,2.1f,4);
        



        DelayAction delaySparklesAndButtons = new DelayAction();
        // The fourth star starts at 2.1s and lands at 3.3s, before this 3.6s twinkle.
        delaySparklesAndButtons.setDuration(3.6f);
        RunnableAction twinkleAndButtons = new RunnableAction(){
            @Override
            public void run() {
                firstStar.twinkle();
                secondStar.twinkle();;
                thirdStar.twinkle();
                fourthStar.twinkle();
                remainingTurns.vanishRemainingTurns();
                if(gameEngine.getWhichLevel()==50){
                addButtons();
                }
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons,twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    public void fiveStarAppearAction(){



        firstStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/2,levelCompleteLabel.getY()+levelCompleteLabel.getHeight()/2f,Align.center);
        // For five stars the offsets are -2.4, -1.2, 0, +1.2 and +2.4 sizes, so the third star
        // sits at the screen middle.
        starAnimation(Gdx.graphics.getWidth()/2-levelCompleteLabel.getWidth()/6f*2.4f,firstStar,1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        secondStar.setScale(0f);
        secondStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2-levelCompleteLabel.getWidth()/6f*1.2f,secondStar,1.7f,2);

        thirdStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        thirdStar.setScale(0f);
        thirdStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2,thirdStar,1.9f,3);

        fourthStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        fourthStar.setScale(0f);
        fourthStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+levelCompleteLabel.getWidth()/6f*1.2f,fourthStar,2.1f,4);

        fifthStar = new AccomplishmentStar(AssetLoader.goldStar,levelCompleteLabel.getWidth()/6f);
        fifthStar.setScale(0f);
        fifthStar.setPosition(Gdx.graphics.getWidth()/2,remainingTurns.getY()+remainingTurns.getHeight()/2f,Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+levelCompleteLabel.getWidth()/6f*2.4f,fifthStar,2.3f,5);

        // The fifth star starts at 2.3s and lands at 2.3 + 1.2 = 3.5s, so the collapse begins
        // exactly as the last star settles. The five-star path never twinkles.
        DelayAction delayCollapse = new DelayAction();
        delayCollapse.setDuration(3.5f);
        RunnableAction startCollapse = new RunnableAction(){
            @Override
            public void run() {
                collapseStars();

            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayCollapse,startCollapse);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Reads all five star fields, so it only works after fiveStarAppearAction has created them.
     */
    public void collapseStars(){
        collapseStar(firstStar);
        collapseStar(secondStar);
        collapseStar(thirdStar);
        collapseStar(fourthStar);
        collapseStar(fifthStar);
        // The third star is the one at screen centre. The medallion is built after 0.6s, which is
        // also the length of each collapse move and the moment each star removes itself.
        createMedallion(thirdStar);

        DelayAction delayVanishTurns = new DelayAction();
        // The turn counter is hidden 2s after the collapse starts, by which time the medallion has
        // appeared.
        delayVanishTurns.setDuration(2f);
        RunnableAction vanishTurns = new RunnableAction(){
            @Override
            public void run() {
                remainingTurns.vanishRemainingTurns();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayVanishTurns,vanishTurns);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * The star is captured as final so the delayed runnable can build the medallion from it after
     * the star itself may already be removed.
     */
    public void createMedallion( final AccomplishmentStar star){
        DelayAction delay = new DelayAction();
        delay.setDuration(0.6f);
        RunnableAction makeMedallion = new RunnableAction(){
            @Override
            public void run() {
                accomplishmentMedallion = new AccomplishmentMedallion(AssetLoader.accomplishmentMedallion2,star);
                levelComplete.addActor(accomplishmentMedallion);
                // The medallion field is assigned before this call, so the five-star branch of
                // addButtons can fade it out on level 50.
                if(gameEngine.getWhichLevel()==50){
                    addButtons();
                }
            }
        };

        SequenceAction sequence = new SequenceAction(delay,makeMedallion);
        levelComplete.addAction(sequence);


    }

    public void collapseStar( final AccomplishmentStar star){
        // Called once per star, so the five-star collapse plays this sound five times at once.
        if(AssetLoader.saveFile.isSoundEnabled()) {
            collapse.play(0.3f);
        }


        MoveToAction moveStarsTogether = new MoveToAction();
        moveStarsTogether.setDuration(0.6f);
        // Every star moves to the same point, 1.5 of firstStar's heights below the engine's y.
        // That is half a height below the row they landed in, at one height below.
        moveStarsTogether.setPosition(Gdx.graphics.getWidth()/2f,gameEngine.getY()-firstStar.getFullHeight()*1.5f);
        moveStarsTogether.setAlignment(Align.center);
        moveStarsTogether.setInterpolation(Interpolation.swingIn);


        // Removing the star only after its move completes keeps it visible for the whole swing-in.
        RunnableAction removeStar = new RunnableAction(){
            @Override
            public void run() {
                star.remove();
            }
        };

        SequenceAction collapseSequence = new SequenceAction(moveStarsTogether,removeStar);
        star.addAction(collapseSequence);



    }

    /**
     * Queues the first star's entrance after the given delay. When it fires, the scale, move and
     * rotation each run for 1.2s in parallel on the star.
     */
    public void starAnimation(final float xPosition ,final AccomplishmentStar star, float delay){
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);
        RunnableAction starAppear = new RunnableAction(){
            @Override
            public void run() {

                playSpawnSound(1);

                ScaleToAction scaleToAction = new ScaleToAction();
                scaleToAction.setDuration(1.2f);
                scaleToAction.setScale(1f);
                scaleToAction.setInterpolation(Interpolation.swingOut);
                star.addAction(scaleToAction);

                MoveToAction moveToAction = new MoveToAction();
                moveToAction.setDuration(1.2f);
                // The destination y is one full star height below the game engine's y, the same
                // row used by upperStarAnimation.
                moveToAction.setPosition(xPosition,gameEngine.getY()-star.getFullHeight());
                moveToAction.setAlignment(Align.center);
                moveToAction.setInterpolation(Interpolation.swing);
                star.addAction(moveToAction);

                RotateToAction rotateToAction = new RotateToAction();
                rotateToAction.setDuration(1.2f);
                rotateToAction.setRotation(0f);
                rotateToAction.setInterpolation(Interpolation.circleOut);
                // The rotation is set to 540 before rotating to 0, so the star spins one and a
                // half turns as it grows in.
                star.setRotation(540);
                star.addAction(rotateToAction);

                star.placementSparkle();



                // The star is added to levelComplete only now, so it is not drawn during the
                // delay.
                levelComplete.addActor(star);

            }
        };

        SequenceAction starSequence = new SequenceAction(delayAction,starAppear);
        levelComplete.addAction(starSequence);

    }

    /**
     * Same entrance as starAnimation, but each call also spends one remaining turn, calls
     * spawningStar, and uses whichStar (2 to 5) as the pitch step. Each later star therefore
     * sounds higher.
     */
    public void upperStarAnimation(final float xPosition ,final AccomplishmentStar star, float delay, final int whichStar){
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);
        RunnableAction starAppear = new RunnableAction(){
            @Override
            public void run() {
                playSpawnSound(whichStar);
                // Each upper star takes one turn. For example, 2 turns left gives three stars, and
                // the two upper stars bring the count to 0; 3 turns gives four stars and also ends
                // at 0.
                remainingTurns.decreaseTurnsRemaining();

                ScaleToAction scaleToAction = new ScaleToAction();
                scaleToAction.setDuration(1.2f);
                scaleToAction.setScale(1f);
                scaleToAction.setInterpolation(Interpolation.swingOut);
                star.addAction(scaleToAction);

                MoveToAction moveToAction = new MoveToAction();
                moveToAction.setDuration(1.2f);
                moveToAction.setPosition(xPosition,gameEngine.getY()-star.getFullHeight());
                moveToAction.setAlignment(Align.center);
                moveToAction.setInterpolation(Interpolation.swing);
                star.addAction(moveToAction);

                RotateToAction rotateToAction = new RotateToAction();
                rotateToAction.setDuration(1.2f);
                rotateToAction.setRotation(0f);
                rotateToAction.setInterpolation(Interpolation.circleOut);
                star.setRotation(540);
                star.addAction(rotateToAction);
                star.spawningStar();

                star.placementSparkle();

                levelComplete.addActor(star);

            }
        };

        SequenceAction starSequence = new SequenceAction(delayAction,starAppear);
        levelComplete.addAction(starSequence);

    }
    /**
     * The spawn sound plays immediately at the star's pitch. The placement sound is queued 1.2s
     * later, matching the length of the move, so it sounds as the star lands.
     */
    public void playSpawnSound(int whichStar){
        float frequency = frequencyGenerator(whichStar);
        if(AssetLoader.saveFile.isSoundEnabled()) {
            // Uses the volume, pitch and pan form of Sound.play, so the pitch argument raises the
            // tone. For example, the fifth star plays at about 1.337 times normal pitch.
            spawn.play(0.6f, 1f * frequency,0);
        }

        DelayAction delayAction = new DelayAction(1.2f);
        RunnableAction playPlacement = new RunnableAction(){
            @Override
            public void run() {
                if(AssetLoader.saveFile.isSoundEnabled()) {
                    placement.play(0.6f);
                }
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayAction,playPlacement);
        levelComplete.addAction(sequenceAction);

    }

    public float frequencyGenerator(int tone){
        double frequency = 1d;


        // Raises the base of 1 to the power of tone. Tone 1 gives about 1.060, tone 2 about 1.123
        // and tone 5 about 1.337.
        return (float)(frequency*Math.pow(1.05976402759552,tone));
    }

    public void addButtons() {

        // Off level 50, builds the buttons once, with buttonsShown blocking repeats. On level 50
        // it never builds them and instead starts the story.
        if (getLevelNumber() != 50 && !buttonsShown) {
            // Button heights are derived from the star row's y, so firstStar must already exist;
            // every appear method creates it first.
            float starYPosition = getGameEngine().getY() - getFirstStar().getFullHeight();

            replayButton = new Button(
                    new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("replay")),
                    new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("replay-tinted")));
            // The height keeps the replay texture's 400 by 358 proportions at one tenth of the
            // screen width.
            replayButton.setSize(Gdx.graphics.getWidth() / 10f, Gdx.graphics.getWidth() / 10f / 400f * 358f);
            // All three buttons share the y of 0.4 times the star row. Their x positions are one
            // quarter, about 0.583 and three quarters of the screen width.
            replayButton.setPosition(Gdx.graphics.getWidth() * 1f / 4f, starYPosition * 0.4f, Align.center);
            replayButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    click();
                    // Replay builds a fresh GameScreen for the same level, in NEW state, behind a
                    // white transition added to the engine's stage.
                    TransitionAnimation ta = new TransitionAnimation(getGameEngine().getGame(),
                            new GameScreen(getGameEngine().getGame(), manager, Color.WHITE, getLevelNumber(),false, GameScreen.IncomingState.NEW,0),
                            new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                    getGameEngine().getStage().addActor(ta);
                }
            });
            addButtonAction(replayButton, 0f);
            levelComplete.addActor(replayButton);

            levelSelectButton = new Button(
                    new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-select")),
                    new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-select-tinted")));
            levelSelectButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f);
            levelSelectButton.setPosition(Gdx.graphics.getWidth() * 0.5833334f, starYPosition * 0.4f, Align.center);
            levelSelectButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    click();
                    // Level select is handed the engine's previous star count, not numberOfStars.
                    TransitionAnimation ta = new TransitionAnimation(getGameEngine().getGame(),
                            new LevelSelectScreen(getGameEngine().getGame(), manager, Color.WHITE, getLevelNumber(),getPreviousNumberOfStars()),
                            new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                    getGameEngine().getStage().addActor(ta);
                }
            });
            addButtonAction(levelSelectButton, 0.2f);
            levelComplete.addActor(levelSelectButton);

            nextLevelButton = new Button(
                    new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play")),
                    new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("play-tinted")));
            nextLevelButton.setSize(Gdx.graphics.getWidth() / 12f, Gdx.graphics.getWidth() / 12f * 462f / 400f);
            nextLevelButton.setPosition(Gdx.graphics.getWidth() * 3f / 4f, starYPosition * 0.4f, Align.center);
            nextLevelButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    click();

                    // Next level opens the level after the engine's current one, in NEXT state.
                    TransitionAnimation ta = new TransitionAnimation(getGameEngine().getGame(),
                            new GameScreen(getGameEngine().getGame(), manager, Color.WHITE, gameEngine.getWhichLevel() + 1,true,GameScreen.IncomingState.NEXT,0),
                            new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                    getGameEngine().getStage().addActor(ta);
                }
            });
            addButtonAction(nextLevelButton, 0.3f);
            levelComplete.addActor(nextLevelButton);

            // Set only after all three buttons are added, so a later call skips the whole block.
            buttonsShown = true;
        }else if(getLevelNumber()==50){
            gameEngine.getGameScreen().launchStory();
            levelCompleteLabel.labelVanish(1);
            // Fades whichever stars exist for the chosen count. With five stars they were already
            // removed by the collapse, so the medallion fades instead.
            switch(numberOfStars){
            case 1:
                firstStar.starVanish(1);
                break;
            case 2:
                firstStar.starVanish(1);
                secondStar.starVanish(1);
                break;
            case 3:
                firstStar.starVanish(1);
                secondStar.starVanish(1);
                thirdStar.starVanish(1);
                break;
            case 4:
                firstStar.starVanish(1);
                secondStar.starVanish(1);
                thirdStar.starVanish(1);
                fourthStar.starVanish(1);
                break;
            case 5:
                accomplishmentMedallion.medallionVanish(2);

                break;
            }
        }
    }

    /**
     * Each button is shrunk to zero and then grows back with an overshooting swing after its own
     * delay: 0s for replay, 0.2s for level select and 0.3s for next level.
     */
    public void addButtonAction(Button button, float delayAmount) {
        button.setClip(true);
        button.setScale(0f);
        // The origin is set to the centre so the scale grows from the middle. This relies on
        // setSize having been called before this method.
        button.setOrigin(button.getWidth()/2f,button.getHeight()/2f);

        DelayAction delay = new DelayAction(delayAmount);

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);

        SequenceAction sequence = new SequenceAction(delay,scaleAction);
        button.addAction(sequence);
    }

    public void click() {
        if(AssetLoader.saveFile.isSoundEnabled()) {
        }
    }


    public AccomplishmentStars2 getThis(){return this;}

    public AccomplishmentStar getFirstStar() {
        return firstStar;
    }



    /**
     * The level number always comes from the engine, so all level-50 checks here agree with
     * GameEngine2.
     */
    public int getLevelNumber() {
        return gameEngine.getWhichLevel();
    }

    public int getNumberOfStars() {
        return numberOfStars;
    }

    /**
     * Delegates to the engine rather than reading the field of the same name.
     */
    public int getPreviousNumberOfStars() {
        return gameEngine.getPreviousNumberOfStars();
    }

    public GameEngine2 getGameEngine() {
        return gameEngine;
    }
}
