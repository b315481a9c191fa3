/*
 * Builds the star rating shown when a level is finished, and times its animations and sounds. The
 * constructor turns the remaining-turn count into one to five stars and calls the matching appear
 * method. That method creates each star at scale zero and queues delayed actions on the shared
 * LevelComplete group; those actions add the stars to the group, fly them into a row and later
 * make them twinkle. The five-star path instead pulls all stars together and swaps them for a
 * medallion picked by level number. The remaining-turns display counts down as each extra star
 * appears and is hidden afterwards, and a flag makes the option-button listener switch happen only
 * once.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.GameEngine;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.RemainingTurns;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.OptionsButtons.OptionsButtons;

import java.util.Random;

public class AccomplishmentStars extends Group {
    private AccomplishmentMedallion accomplishmentMedallion;
    /**
     * Stars are only filled up to the chosen count, so a three-star result leaves fourthStar and
     * fifthStar null. Only the five-star path may hand all five to collapseStar.
     */
    private AccomplishmentStar firstStar;
    private AccomplishmentStar secondStar;
    private AccomplishmentStar thirdStar;
    private AccomplishmentStar fourthStar;
    private AccomplishmentStar fifthStar;
    private LevelComplete levelComplete;
    private int previousNumberOfStars;
    private RemainingTurns remainingTurns;
    private LevelCompleteLabel levelCompleteLabel;
    private GameEngine gameEngine;
    private OptionsButtons optionsButtons;
    private DSAssetManager manager;
    private Sound click;
    private Sound placement;
    private Sound spawn;
    private Sound collapse;
    /**
     * Six clips, one of which is picked at random to play after the medallion forms.
     */
    private Sound [] oooSound;
    /**
     * Set by the first addButtons call that passes the level check, so later calls from the
     * delayed runnables do nothing.
     */
    private boolean buttonsShown;
    private int numberOfStars;

    public AccomplishmentStars(LevelComplete levelComplete, RemainingTurns remainingTurns, LevelCompleteLabel levelCompleteLabel, GameEngine gameEngine, OptionsButtons optionsButtons){
        this.levelComplete = levelComplete;
        this.remainingTurns = remainingTurns;
        this.levelCompleteLabel = levelCompleteLabel;
        this.gameEngine = gameEngine;
        this.optionsButtons = optionsButtons;
        // Every sound is fetched here with get, so all of these files must already be loaded in
        // the asset manager before this group is built.
        this.manager = gameEngine.getGame().getManager();
        this.click = manager.get("data/Sound/click.wav", Sound.class);
        this.placement = manager.get("data/Sound/spawn.wav", Sound.class);
        this.spawn = manager.get("data/Sound/placement.wav", Sound.class);
        this.collapse = manager.get("data/Sound/medallion.wav", Sound.class);
        this.oooSound = new Sound [6];
        // Index i holds medallionsound(i+1), so the array covers medallionsound1 to
        // medallionsound6.
        for (int i = 0; i < 6; i++) {
            oooSound [i] = manager.get("data/Sound/medallionsounds/medallionsound" + Integer.toString(i + 1) + ".wav");
        }
        this.buttonsShown = false;

        // Maps turns left to stars: 0 gives 1, 1 gives 2, 2 gives 3, 3 gives 4, and anything else
        // gives 5, including values above 3 or below 0. For example, 2 turns left gives three
        // stars.
        switch (remainingTurns.getTurnsRemaining()){
            case 0:
                this.numberOfStars = 1;
                oneStarAppearAction();
                break;
            case 1:
                this.numberOfStars = 2;
                twoStarAppearAction();
                break;
            case 2:
                this.numberOfStars = 3;
                threeStarAppearAction();
                break;
            case 3:
                this.numberOfStars = 4;
                fourStarAppearAction();
                break;
            default:
                this.numberOfStars = 5;
                fiveStarAppearAction();
                break;
        }
        // Each appear method assigns firstStar before this point, so getFirstStar inside
        // addButtons is not null here.
        addButtons();
    }

    /**
     * Star width w is a sixth of the label width. The single star starts at the label's centre,
     * appears after 1.5 s, settles at the screen centre 1.2 s later (2.7 s), and twinkles at 3 s.
     */
    public void oneStarAppearAction(){
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        firstStar.setScale(0);
        firstStar.setPosition(Gdx.graphics.getWidth() / 2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2, Align.center);
        starAnimation(Gdx.graphics.getWidth() / 2, firstStar, 1.5f);
        DelayAction delaySparklesAndButtons = new DelayAction();
        delaySparklesAndButtons.setDuration(3);
        RunnableAction twinkleAndButtons = new RunnableAction() {
            @Override
            public void run() {
                firstStar.twinkle();
                remainingTurns.vanishRemainingTurns();
                addButtons();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons, twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Two stars sit 0.6w either side of the centre, so their centres are 1.2w apart. With a 600 px
     * label, w is 100 and the stars land 60 px left and right of the middle.
     */
    public void twoStarAppearAction(){
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        firstStar.setScale(0);
        firstStar.setPosition(Gdx.graphics.getWidth()/2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2, Align.center);
        starAnimation(Gdx.graphics.getWidth()/2 - (levelCompleteLabel.getWidth()/6 * .6f),firstStar, 1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        secondStar.setScale(0);
        // Later stars start at the centre of the remaining-turns display, so they appear to come
        // out of the counter, while the first star comes from the label.
        secondStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        // The fourth argument sets the spawn pitch, and the 0.2 s extra delay staggers it after
        // the first star.
        upperStarAnimation(Gdx.graphics.getWidth()/2 + (levelCompleteLabel.getWidth()/6 * .6f),secondStar, 1.7f, 2);



        DelayAction delaySparklesAndButtons = new DelayAction();
        // The last star appears at 1.7 s and lands at 2.9 s, so the 3.5 s delay starts the twinkle
        // after every star has settled.
        delaySparklesAndButtons.setDuration(3.5f);
        RunnableAction twinkleAndButtons = new RunnableAction() {
            @Override
            public void run() {
                firstStar.twinkle();
                secondStar.twinkle();
                remainingTurns.vanishRemainingTurns();
                addButtons();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons, twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Three stars land at -1.2w, 0 and +1.2w from the centre, appearing at 1.5, 1.7 and 1.9 s. The
     * last lands at 3.1 s and all twinkle at 4 s.
     */
    public void threeStarAppearAction(){
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        firstStar.setScale(0);
        firstStar.setPosition(Gdx.graphics.getWidth()/2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2, Align.center);
        starAnimation(Gdx.graphics.getWidth()/2 - (levelCompleteLabel.getWidth()/6 * 1.2f), firstStar, 1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        secondStar.setScale(0);
        secondStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2,secondStar, 1.7f, 2);

        thirdStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        thirdStar.setScale(0);
        thirdStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+ (levelCompleteLabel.getWidth()/6 * 1.2f), thirdStar, 1.9f, 3);

        DelayAction delaySparklesAndButtons = new DelayAction();
        delaySparklesAndButtons.setDuration(4f);
        RunnableAction twinkleAndButtons = new RunnableAction() {
            @Override
            public void run() {
                firstStar.twinkle();
                secondStar.twinkle();
                thirdStar.twinkle();
                remainingTurns.vanishRemainingTurns();
                addButtons();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons, twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Four stars land at ±0.6w and ±1.8w, keeping the 1.2w spacing. The last appears at 2.1 s,
     * lands at 3.3 s, and the twinkle follows at 3.6 s.
     */
    public void fourStarAppearAction(){
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        firstStar.setScale(0);
        firstStar.setPosition(Gdx.graphics.getWidth()/2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2, Align.center);
        starAnimation(Gdx.graphics.getWidth()/2 - (levelCompleteLabel.getWidth()/6 * 1.8f),firstStar, 1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        secondStar.setScale(0);
        secondStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2 - (levelCompleteLabel.getWidth()/6 * .6f),secondStar, 1.7f, 2);

        thirdStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        thirdStar.setScale(0);
        thirdStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2 + (levelCompleteLabel.getWidth()/6 * .6f),thirdStar, 1.9f, 3);

        fourthStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        fourthStar.setScale(0);
        fourthStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+ (levelCompleteLabel.getWidth()/6 * 1.8f),fourthStar, 2.1f, 4);

        DelayAction delaySparklesAndButtons = new DelayAction();
        delaySparklesAndButtons.setDuration(3.6f);
        RunnableAction twinkleAndButtons = new RunnableAction() {
            @Override
            public void run() {
                firstStar.twinkle();
                secondStar.twinkle();
                thirdStar.twinkle();
                fourthStar.twinkle();
                remainingTurns.vanishRemainingTurns();
                addButtons();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons, twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Five stars land at 0, ±1.2w and ±2.4w. The last one appears at 2.3 s and lands at exactly
     * 3.5 s, which matches the collapse delay below, so the row merges as soon as it is complete.
     * This path has no twinkle; the buttons come through createMedallion instead.
     */
    public void fiveStarAppearAction(){
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        firstStar.setScale(0);
        firstStar.setPosition(Gdx.graphics.getWidth()/2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2, Align.center);
        starAnimation(Gdx.graphics.getWidth()/2 - (levelCompleteLabel.getWidth()/6 * 2.4f),firstStar, 1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        secondStar.setScale(0);
        secondStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2 - (levelCompleteLabel.getWidth()/6 * 1.2f),secondStar, 1.7f, 2);

        thirdStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        thirdStar.setScale(0);
        thirdStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2,thirdStar, 1.9f, 3);

        fourthStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        fourthStar.setScale(0);
        fourthStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+ (levelCompleteLabel.getWidth()/6 * 1.2f),fourthStar, 2.1f, 4);

        fifthStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth()/6);
        fifthStar.setScale(0);
        fifthStar.setPosition(Gdx.graphics.getWidth()/2, remainingTurns.getY() + remainingTurns.getHeight() / 2, Align.center);
        upperStarAnimation(Gdx.graphics.getWidth()/2+ (levelCompleteLabel.getWidth()/6 * 2.4f),fifthStar, 2.3f, 5);

        DelayAction delayCollapse = new DelayAction();
        delayCollapse.setDuration(3.5f);
        RunnableAction startCollapse = new RunnableAction() {
            @Override
            public void run() {
                collapseStars();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delayCollapse, startCollapse);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Plays the collapse sound, moves all five stars to one point, and queues the medallion and
     * the random clip at 0.6 s and the hiding of the turn counter at 2 s. It reads every star
     * field, so it needs all five stars to exist.
     */
    public void collapseStars(){
        if(AssetLoader.saveFile.isSoundEnabled())
            this.collapse.play(1f);
        collapseStar(firstStar);
        collapseStar(secondStar);
        collapseStar(thirdStar);
        collapseStar(fourthStar);
        collapseStar(fifthStar);
        // The third star is the middle one at the screen centre, the same x the other stars
        // converge to.
        createMedallion(thirdStar);
        if(AssetLoader.saveFile.isSoundEnabled()) {
            // The sound setting is read when the clip is scheduled, not when it plays 0.6 s later.
            DelayAction delayOooSound = new DelayAction(.6f);
            RunnableAction playOooSound = new RunnableAction() {
                @Override
                public void run() {
                    // nextInt(6) returns 0 to 5, so any of the six clips can be chosen.
                    Random r = new Random();
                    oooSound[r.nextInt(6)].play(0.6f);
                }
            };
            SequenceAction oooSequence = new SequenceAction(delayOooSound, playOooSound);
            levelComplete.addAction(oooSequence);
        }

        DelayAction delayVanishTurns = new DelayAction();
        delayVanishTurns.setDuration(2f);
        RunnableAction vanishTurns = new RunnableAction() {
            @Override
            public void run() {
                remainingTurns.vanishRemainingTurns();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delayVanishTurns, vanishTurns);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Queues three rising notes of the placement clip, at tones 6, 7 and 8, 0.2 s apart starting
     * 0.2 s from now. Their pitches are about 1.417, 1.501 and 1.591.
     */
    public void playCollapseSound(){
        DelayAction firstNoteDelay = new DelayAction(.2f);
        RunnableAction playFirstNote = new RunnableAction() {
            @Override
            public void run() {
                if (AssetLoader.saveFile.isSoundEnabled()) {
                    float frequency = frequencyGenerator(6);
                    placement.play(0.6f, 1 * frequency, 0);
                }
            }
        };

        DelayAction secondNoteDelay = new DelayAction(.2f);
        RunnableAction playSecondNote = new RunnableAction() {
            @Override
            public void run() {
                if (AssetLoader.saveFile.isSoundEnabled()) {
                    float frequency = frequencyGenerator(7);
                    placement.play(0.6f, 1 * frequency, 0);
                }
            }
        };

        DelayAction thirdNoteDelay = new DelayAction(.2f);
        RunnableAction playThirdNote = new RunnableAction() {
            @Override
            public void run() {
                if (AssetLoader.saveFile.isSoundEnabled()) {
                    float frequency = frequencyGenerator(8);
                    placement.play(0.6f, 1 * frequency, 0);
                }
            }
        };

        // Nesting two sequences inside a third runs all six steps in order, so the result is
        // delay, note, delay, note, delay, note.
        SequenceAction firstHalf = new SequenceAction(firstNoteDelay, playFirstNote, secondNoteDelay);
        SequenceAction secondHalf = new SequenceAction(playSecondNote,thirdNoteDelay, playThirdNote);
        SequenceAction sequenceAction = new SequenceAction(firstHalf, secondHalf);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Waits 0.6 s, the same time as the collapse move, so the medallion appears just as the stars
     * arrive. The image depends on the level: up to 25, up to 50, or up to 75. It then calls
     * addButtons.
     */
    public void createMedallion(final AccomplishmentStar star){
        DelayAction delay = new DelayAction();
        delay.setDuration(.6f);
        RunnableAction makeMedallion = new RunnableAction() {
            @Override
            public void run() {
                if (getLevelNumber() <= 25)
                    accomplishmentMedallion = new AccomplishmentMedallion(AssetLoader.accomplishmentMedallion, star);
                else if (getLevelNumber() <= 50)
                    accomplishmentMedallion = new AccomplishmentMedallion(AssetLoader.accomplishmentMedallion2, star);
                else if (getLevelNumber() <= 75)
                    accomplishmentMedallion = new AccomplishmentMedallion(AssetLoader.accomplishmentMedallion3, star);
                levelComplete.addActor(accomplishmentMedallion);
                addButtons();
            }
        };
        SequenceAction sequence = new SequenceAction(delay, makeMedallion);
        levelComplete.addAction(sequence);
    }

    /**
     * Moves the star's centre to the screen centre at 1.5 full star heights below the engine's y,
     * which is half a height lower than the row. swingIn pulls back before it accelerates in. The
     * star is then detached from its parent. firstStar's height stands for every star, since all
     * are built with the same width.
     */
    public void collapseStar(final AccomplishmentStar star){
        MoveToAction moveStarsTogether = new MoveToAction();
        moveStarsTogether.setDuration(0.6f);
        moveStarsTogether.setPosition(Gdx.graphics.getWidth()/2f, gameEngine.getY() - (firstStar.getFullHeight() * 1.5f));
        moveStarsTogether.setAlignment(Align.center);
        moveStarsTogether.setInterpolation(Interpolation.swingIn);
        RunnableAction removeStar = new RunnableAction() {
            @Override
            public void run() {
                star.remove();
            }
        };
        SequenceAction collapseSequence = new SequenceAction(moveStarsTogether, removeStar);
        star.addAction(collapseSequence);
    }

    /**
     * Used only for the first star. After the delay, scaling from 0 to 1, moving to the row, and
     * spinning happen together over 1.2 s, because each is added to the star as its own action
     * instead of in a sequence. The star is only added to the group when this runnable fires, so
     * it is not drawn before that.
     */
    public void starAnimation(final float xPosition, final AccomplishmentStar star, float delay){
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);
        RunnableAction starAppear = new RunnableAction() {
            @Override
            public void run() {
                playSpawnSound(1);
                ScaleToAction scaleToAction = new ScaleToAction();
                scaleToAction.setDuration(1.2f);
                scaleToAction.setScale(1);
                scaleToAction.setInterpolation(Interpolation.swingOut);
                star.addAction(scaleToAction);
                MoveToAction moveToAction = new MoveToAction();
                moveToAction.setDuration(1.2f);
                // The row sits one full star height below the engine's y; collapseStar reuses this
                // reference point.
                moveToAction.setPosition(xPosition, gameEngine.getY() - star.getFullHeight());
                moveToAction.setAlignment(Align.center);
                moveToAction.setInterpolation(Interpolation.swing);
                star.addAction(moveToAction);
                RotateToAction rotateToAction = new RotateToAction();
                rotateToAction.setDuration(1.2f);
                rotateToAction.setRotation(0);
                rotateToAction.setInterpolation(Interpolation.circleOut);
                // The rotation is set before the action first runs, so RotateTo starts from 540
                // and spins the star one and a half turns back to 0.
                star.setRotation(360 + 180);
                star.addAction(rotateToAction);
                star.placementSparkle();
                levelComplete.addActor(star);
            }
        };
        SequenceAction starSequence = new SequenceAction(delayAction, starAppear);
        levelComplete.addAction(starSequence);
    }

    /**
     * Same flight as starAnimation, with three differences: it lowers the counter, it calls
     * spawningStar, and whichStar (2 to 5) raises the spawn pitch for each later star.
     */
    public void upperStarAnimation(final float xPosition, final AccomplishmentStar star, float delay, final int whichStar){
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);
        RunnableAction starAppear = new RunnableAction() {
            @Override
            public void run() {
                playSpawnSound(whichStar);
                // One decrement for each extra star. With 2 turns left, three stars appear and the
                // counter drops twice, from 2 to 0, as they spawn.
                remainingTurns.decreaseTurnsRemaining();
                ScaleToAction scaleToAction = new ScaleToAction();
                scaleToAction.setDuration(1.2f);
                scaleToAction.setScale(1);
                scaleToAction.setInterpolation(Interpolation.swingOut);
                star.addAction(scaleToAction);
                MoveToAction moveToAction = new MoveToAction();
                moveToAction.setDuration(1.2f);
                moveToAction.setPosition(xPosition, gameEngine.getY() - star.getFullHeight());
                moveToAction.setAlignment(Align.center);
                moveToAction.setInterpolation(Interpolation.swing);
                star.addAction(moveToAction);
                RotateToAction rotateToAction = new RotateToAction();
                rotateToAction.setDuration(1.2f);
                rotateToAction.setRotation(0);
                rotateToAction.setInterpolation(Interpolation.circleOut);
                star.setRotation(360 + 180);
                star.addAction(rotateToAction);
                star.spawningStar();
                star.placementSparkle();
                levelComplete.addActor(star);
            }
        };
        SequenceAction starSequence = new SequenceAction(delayAction, starAppear);
        levelComplete.addAction(starSequence);
    }

    /**
     * Plays the spawn clip at once, pitched by the star's index, then queues the placement clip at
     * normal pitch after 1.2 s. That delay matches the flight time, so it sounds as the star
     * lands.
     */
    public void playSpawnSound(int whichStar){
        // For example, star 1 gives a pitch of about 1.060 and star 5 about 1.337, so each later
        // star sounds higher.
        float frequency = frequencyGenerator(whichStar);
        if (AssetLoader.saveFile.isSoundEnabled())
            spawn.play(0.6f, 1 * frequency, 0);
        DelayAction delayAction = new DelayAction(1.2f);
        RunnableAction playPlacement = new RunnableAction() {
            @Override
            public void run() {
                if (AssetLoader.saveFile.isSoundEnabled())
                    placement.play(.6f);
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delayAction, playPlacement);
        levelComplete.addAction(sequenceAction);
    }

    // Pitch factor that rises by a fixed ratio per tone step
    public float frequencyGenerator(int tone){
        // Tone 0 returns 1. Each step multiplies by about 1.0598, so tone 2 gives about 1.123 and
        // tone 8 about 1.591.
        double frequency = 1;
        return (float)(frequency * Math.pow(1.05976402759552, tone));
    }

    /**
     * Returns at once if the level number is 0 or the flag is already set. Because the constructor
     * calls this after firstStar exists, the first call switches the level-select listener, and
     * the delayed calls from the twinkle and medallion runnables then do nothing.
     */
    public void addButtons(){
        if(getLevelNumber() != 0 && !buttonsShown) {
            float buttonPosition = getGameEngine().getY() - getFirstStar().getFullHeight();
            buttonsShown = true;
            optionsButtons.changeLevelSelectListener();
        }
    }

    /**
     * Starts the button at scale 0 with its origin at the centre, so it grows out from the middle.
     * After delayAmount seconds, it scales to 1 over 0.5 s, overshooting slightly with swingOut.
     */
    public void addButtonAction(Button button, float delayAmount){
        button.setClip(true);
        button.setScale(0);
        button.setOrigin(button.getWidth()/2, button.getHeight()/2);
        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);
        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);
    }

    /**
     * Plays the click at 0.3 volume, only when sound is enabled in the save file.
     */
    public void click(){
        if(AssetLoader.saveFile.isSoundEnabled())
            click.play(0.3f);
    }

    /**
     * Lets anonymous runnables inside this class reach the outer group, since this inside them
     * refers to the runnable.
     */
    public AccomplishmentStars getThis(){
        return this;
    }

    public AccomplishmentStar getFirstStar(){
        return firstStar;
    }

    /**
     * The level number read from the engine. It decides the medallion image and whether addButtons
     * acts.
     */
    public int getLevelNumber(){
        return gameEngine.getWhichLevel();
    }

    public int getNumberOfStars(){
        return numberOfStars;
    }

    public int getPreviousNumberOfStars(){
        return gameEngine.getPreviousNumberOfStars();
    }

    public GameEngine getGameEngine(){
        return gameEngine;
    }
}
