/*
 * Plays the third pack's level-complete reward animation. The number of remaining turns picks one
 * to five gold stars, which fly in one after another, spinning and growing, to a row just below
 * the game board. Every delay and animation is scheduled as an action on the LevelComplete3 group
 * passed in, and each star is added to that group as a child only when its turn comes, so the
 * timing depends on that group being acted on. The first star starts at the completion label and
 * the rest start at the remaining-turns display, each taking one turn off it as it leaves. One to
 * four stars end in a twinkle, while five stars collapse into the middle and are replaced by a
 * medallion. On level 75 the end of the sequence calls launchStory on the game screen and fades
 * out the label and the stars or medallion.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackLevelCompleteActors;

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
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.AccomplishmentMedallion;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.AccomplishmentStar;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.LevelCompleteLabel;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.RemainingTurns2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.GameEngine3;

public class AccomplishmentStars3 extends Group {
    /**
     * Stars beyond numberOfStars are never created and stay null; only the five-star path fills
     * all five fields.
     */
    private AccomplishmentStar firstStar;
    private AccomplishmentStar secondStar;
    private AccomplishmentStar thirdStar;
    private AccomplishmentStar fourthStar;
    private AccomplishmentStar fifthStar;
    /**
     * Group that owns every scheduled action and receives each star and the medallion as children.
     */
    private LevelComplete3 levelComplete;
    /**
     * Assigned only in the five-star path, 0.6 s after the collapse starts, and null until then.
     */
    private AccomplishmentMedallion accomplishmentMedallion;
    private RemainingTurns2 remainingTurns;
    private LevelCompleteLabel levelCompleteLabel;
    private GameEngine3 gameEngine;
    private DSAssetManager manager;
    private Sound placement;
    private Sound spawn;
    private Sound collapse;
    /**
     * Set once in the constructor to a value from 1 to 5; addButtons reads it to decide which
     * actors to fade.
     */
    private int numberOfStars;
    private int previousNumberOfStars;
    private boolean buttonsShown;

    public AccomplishmentStars3(final LevelComplete3 levelCompleteGroup, final RemainingTurns2 remainingTurnsActor, final LevelCompleteLabel levelCompleteLabel,
                                final GameEngine3 gameEngineActor) {
        levelComplete = levelCompleteGroup;
        remainingTurns = remainingTurnsActor;
        this.levelCompleteLabel = levelCompleteLabel;
        gameEngine = gameEngineActor;
        // The three sounds are fetched once here and reused for every star and the collapse.
        manager = gameEngineActor.getGame().getManager();
        placement = manager.get("data/Sound/spawn.wav", Sound.class);
        spawn = manager.get("data/Sound/placement.wav", Sound.class);
        collapse = manager.get("data/Sound/medallion.wav", Sound.class);
        buttonsShown = false;
        // Stars equal remaining turns plus one: 0 turns gives 1 star and 3 gives 4. Any other
        // value, including 4 or more or a negative one, falls to default and gives 5.
        switch (remainingTurns.getTurnsRemaining()) {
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

        // Runs after the switch, so numberOfStars is already set when addButtons reads it.
        if (gameEngine.getWhichLevel() != 75) {
            addButtons();
        }
    }

    /**
     * One star, centred on screen. It appears at 1.5 s, scales and moves over 1.2 s until 2.7 s,
     * and the twinkle fires at 3.0 s, 0.3 s after it settles.
     */
    public void oneStarAppearAction() {
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/ 2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2f, Align.center);

        starAnimation(Gdx.graphics.getWidth()/ 2, firstStar, 1.5f);

        DelayAction delaySparklesAndButtons = new DelayAction();
        delaySparklesAndButtons.setDuration(3f);

        RunnableAction twinkleAndButtons = new RunnableAction() {
            @Override
            public void run() {
                firstStar.twinkle();
                // Runs here only for one to four stars; in the five-star path collapseStars clears
                // the turns display instead.
                remainingTurns.vanishRemainingTurns();

                // Level 75 gets its buttons only after the stars finish, while other levels got
                // them right away in the constructor.
                if (gameEngine.getWhichLevel() == 75) {
                    addButtons();
                }

            }
        };

        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons, twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Two stars sit 0.6 star widths either side of centre, where a star width is label width / 6.
     * With a 600 px label on a 1080 px screen the width is 100, so they land at x 480 and 600.
     */
    public void twoStarAppearAction() {
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/ 2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2f, Align.center);

        starAnimation(Gdx.graphics.getWidth()/ 2 - (levelCompleteLabel.getWidth() / 6f) * 0.6f, firstStar, 1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        secondStar.setScale(0f);
        // Later stars start at the centre of the remaining-turns display rather than at the label,
        // so they fly out from it.
        secondStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 + (levelCompleteLabel.getWidth() / 6f) * 0.6f, secondStar, 1.7f, 2);

        DelayAction delaySparklesAndButtons = new DelayAction();
        // The second star starts at 1.7 s and settles at 2.9 s, so 3.2 s keeps the same 0.3 s gap
        // before the twinkle.
        delaySparklesAndButtons.setDuration(3.2f);

        RunnableAction twinkleAndButtons = new RunnableAction() {
            @Override
            public void run() {
                firstStar.twinkle();
                secondStar.twinkle();
                remainingTurns.vanishRemainingTurns();

                if (gameEngine.getWhichLevel() == 75) {
                    addButtons();
                }

            }
        };

        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons, twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Three stars sit at -1.2, 0 and +1.2 star widths from centre. Each extra star starts 0.2 s
     * later and pushes the twinkle delay back by 0.2 s, here to 3.4 s.
     */
    public void threeStarAppearAction() {
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/ 2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2f, Align.center);

        starAnimation(Gdx.graphics.getWidth()/ 2 - (levelCompleteLabel.getWidth() / 6f) * 1.2f, firstStar, 1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        secondStar.setScale(0f);
        secondStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 , secondStar, 1.7f, 2);

        thirdStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        thirdStar.setScale(0f);
        thirdStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 + (levelCompleteLabel.getWidth() / 6f) * 1.2f, thirdStar, 1.9f, 3);

        DelayAction delaySparklesAndButtons = new DelayAction();
        delaySparklesAndButtons.setDuration(3.4f);

        RunnableAction twinkleAndButtons = new RunnableAction() {
            @Override
            public void run() {
                firstStar.twinkle();
                secondStar.twinkle();
                thirdStar.twinkle();
                remainingTurns.vanishRemainingTurns();

                if (gameEngine.getWhichLevel() == 75) {
                    addButtons();
                }

            }
        };

        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons, twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Four stars sit at ±0.6 and ±1.8 star widths. That keeps the 1.2-width spacing of the odd
     * counts, shifted half a step so the row stays centred.
     */
    public void fourStarAppearAction() {
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/ 2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2f, Align.center);

        starAnimation(Gdx.graphics.getWidth()/ 2 - (levelCompleteLabel.getWidth() / 6f) * 1.8f, firstStar, 1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        secondStar.setScale(0f);
        secondStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 - (levelCompleteLabel.getWidth() / 6f) * 0.6f, secondStar, 1.7f, 2);

        thirdStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        thirdStar.setScale(0f);
        thirdStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 + (levelCompleteLabel.getWidth() / 6f) * 0.6f, thirdStar, 1.9f, 3);

        fourthStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        fourthStar.setScale(0f);
        fourthStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 + (levelCompleteLabel.getWidth() / 6f) * 1.8f, fourthStar, 2.1f, 4);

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

                if (gameEngine.getWhichLevel() == 75) {
                    addButtons();
                }

            }
        };

        SequenceAction sequenceAction = new SequenceAction(delaySparklesAndButtons, twinkleAndButtons);
        levelComplete.addAction(sequenceAction);
    }

    /**
     * Five stars sit at 0, ±1.2 and ±2.4 star widths. The last starts at 2.3 s and settles at 3.5
     * s, exactly when the collapse is scheduled, so these stars never twinkle.
     */
    public void fiveStarAppearAction() {
        firstStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        firstStar.setScale(0f);
        firstStar.setPosition(Gdx.graphics.getWidth()/ 2, levelCompleteLabel.getY() + levelCompleteLabel.getHeight() / 2f, Align.center);

        starAnimation(Gdx.graphics.getWidth()/ 2 - (levelCompleteLabel.getWidth() / 6f) * 2.4f, firstStar, 1.5f);

        secondStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        secondStar.setScale(0f);
        secondStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 - (levelCompleteLabel.getWidth() / 6f) * 1.2f, secondStar, 1.7f, 2);

        thirdStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        thirdStar.setScale(0f);
        thirdStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2, thirdStar, 1.9f, 3);

        fourthStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        fourthStar.setScale(0f);
        fourthStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 + (levelCompleteLabel.getWidth() / 6f) * 1.2f, fourthStar, 2.1f, 4);

        fifthStar = new AccomplishmentStar(AssetLoader.goldStar, levelCompleteLabel.getWidth() / 6f);
        fifthStar.setScale(0f);
        fifthStar.setPosition(Gdx.graphics.getWidth()/ 2, remainingTurns.getY() + remainingTurns.getHeight() / 2f, Align.center);

        upperStarAnimation(Gdx.graphics.getWidth()/ 2 + (levelCompleteLabel.getWidth() / 6f) * 2.4f, fifthStar, 2.3f, 5);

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
     * Reached only from the five-star path, where all five star fields are set, so no collapseStar
     * call receives null.
     */
    public void collapseStars() {
        if (AssetLoader.saveFile.isSoundEnabled()) {
            collapse.play(1.0f);
        }

        // All five move to the same point over 0.6 s and each removes itself from its parent when
        // it arrives.
        collapseStar(firstStar);
        collapseStar(secondStar);
        collapseStar(thirdStar);
        collapseStar(fourthStar);
        collapseStar(fifthStar);
       
        // The middle star is passed to the medallion. Its creation waits the same 0.6 s that the
        // collapse move takes, so it appears as the stars finish moving in.
        createMedallion(thirdStar);
        
        DelayAction delayVanishTurns = new DelayAction();
        // The remaining-turns display is cleared 2 s after the collapse begins.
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

    public void createMedallion(final AccomplishmentStar star) {
        DelayAction delay = new DelayAction();
        delay.setDuration(0.6f);
        
        RunnableAction makeMedallion = new RunnableAction() {
            @Override
            public void run() {
                // The field must be set before addButtons runs below, because for five stars on
                // level 75 addButtons fades this medallion.
                accomplishmentMedallion = new AccomplishmentMedallion(AssetLoader.accomplishmentMedallion3, star);
                levelComplete.addActor(accomplishmentMedallion);

                if (gameEngine.getWhichLevel() == 75) {
                    addButtons();
                }
            }
        };

        SequenceAction sequence = new SequenceAction(delay, makeMedallion);
        levelComplete.addAction(sequence);
    }

    /**
     * Moves the star to screen centre, 1.5 star heights below the board's bottom edge, which is
     * lower than the row at one height. swingIn pulls back before accelerating in, and the star is
     * removed from its parent once the move ends.
     */
    public void collapseStar(final AccomplishmentStar star) {
        MoveToAction moveStarsTogether = new MoveToAction();
        moveStarsTogether.setDuration(0.6f);
        // Uses firstStar's height for every star; all stars are built with the same size argument.
        moveStarsTogether.setPosition(Gdx.graphics.getWidth() / 2f, gameEngine.getY() - firstStar.getFullHeight() * 1.5f);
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
     * Schedules the first star. After the delay it plays the tone for star 1, then scales from 0
     * to 1, moves to its row slot and spins back to upright, all over 1.2 s. It is added to the
     * group only at that point, so it is not drawn while waiting.
     */
    public void starAnimation(final float xPosition, final AccomplishmentStar star, float delay) {

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        RunnableAction starAppear = new RunnableAction() {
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
                // The row's y is one full star height below the board's bottom edge, the same for
                // every star.
                moveToAction.setPosition(xPosition, gameEngine.getY() - star.getFullHeight());
                moveToAction.setAlignment(Align.center);
                moveToAction.setInterpolation(Interpolation.swing);
                star.addAction(moveToAction);

                RotateToAction rotateToAction = new RotateToAction();
                rotateToAction.setDuration(1.2f);
                rotateToAction.setRotation(0f);
                rotateToAction.setInterpolation(Interpolation.circleOut);
                // Starting at 540 degrees makes the RotateToAction turn the star 1.5 times back to
                // 0, easing out.
                star.setRotation(360f * 1.5f);
                star.addAction(rotateToAction);

                star.placementSparkle();
                // Added after its actions are attached; they start ticking once the group acts on
                // the star.
                levelComplete.addActor(star);
            }
        };

        SequenceAction starSequence = new SequenceAction(delayAction, starAppear);
        levelComplete.addAction(starSequence);
    }

    /**
     * Works like starAnimation but for stars 2 to 5. whichStar sets the pitch, and each call takes
     * one turn off the display, so n stars remove n - 1 turns in total.
     */
    public void upperStarAnimation(final float xPosition, final AccomplishmentStar star, float delay, final int whichStar) {

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        RunnableAction starAppear = new RunnableAction() {
            @Override
            public void run() {
                playSpawnSound(whichStar);
                remainingTurns.decreaseTurnsRemaining();

                ScaleToAction scaleToAction = new ScaleToAction();
                scaleToAction.setDuration(1.2f);
                scaleToAction.setScale(1f);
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
                rotateToAction.setRotation(0f);
                rotateToAction.setInterpolation(Interpolation.circleOut);
                star.setRotation(360f * 1.5f);
                star.addAction(rotateToAction);

                // spawningStar is called only for these later stars, not for the first.
                star.spawningStar();
                star.placementSparkle();
                levelComplete.addActor(star);
            }
        };

        SequenceAction starSequence = new SequenceAction(delayAction, starAppear);
        levelComplete.addAction(starSequence);
    }

    /**
     * Plays the spawn tone at volume 0.6 with the pitch from frequencyGenerator, then schedules
     * the placement sound 1.2 s later, when the star's 1.2 s move ends. Both check the saved sound
     * setting at the moment they play.
     */
    public void playSpawnSound(int whichStar) {
        float frequency = frequencyGenerator(whichStar);

        if (AssetLoader.saveFile.isSoundEnabled()) {
            spawn.play(0.6f, 1f * frequency, 0);
        }

        DelayAction delayAction = new DelayAction(1.2f);
        RunnableAction playPlacement = new RunnableAction() {
            @Override
            public void run() {
                if (AssetLoader.saveFile.isSoundEnabled()) {
                    placement.play(0.6f);
                }
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayAction, playPlacement);
        levelComplete.addAction(sequenceAction);
    }

    // Pitch multiplier that rises with each star
    public float frequencyGenerator(int tone) {
        // Returns 1.05976402759552 raised to the power tone. Tone 0 gives 1, tone 1 about 1.060,
        // tone 2 about 1.123 and tone 5 about 1.337.
        double frequency = 1.0f;
        return (float) (frequency * Math.pow(1.05976402759552, tone));
    }

    /**
     * Acts only when the level is 75. It launches the story on the game screen and fades the label
     * along with whatever reward is showing: the stars for one to four, or the medallion for five.
     * For any other level the call has no effect.
     */
    public void addButtons() {
            
        if (getLevelNumber() == 75) {
            gameEngine.getGameScreen().launchStory();
            levelCompleteLabel.labelVanish(1f);

            // numberOfStars decides which fields exist. For 5 the stars have already removed
            // themselves, so only the medallion is faded, over 2 s instead of 1.
            switch (numberOfStars) {

                case 1:
                    firstStar.starVanish(1f);
                    break;

                case 2:
                    firstStar.starVanish(1f);
                    secondStar.starVanish(1f);
                    break;

                case 3:
                    firstStar.starVanish(1f);
                    secondStar.starVanish(1f);
                    thirdStar.starVanish(1f);
                    break;

                case 4:
                    firstStar.starVanish(1f);
                    secondStar.starVanish(1f);
                    thirdStar.starVanish(1f);
                    fourthStar.starVanish(1f);
                    break;

                case 5:
                    accomplishmentMedallion.medallionVanish(2f);
                    break;
            }
        }


    }
    
    public AccomplishmentStars3 getThis() {
        return this;
    }
    
    public AccomplishmentStar getFirstStar() {
        return firstStar;
    }
    
    /**
     * Read live from the game engine each time rather than stored.
     */
    public int getLevelNumber() {
        return gameEngine.getWhichLevel();
    }

    public int getNumberOfStars() {
        return numberOfStars;
    }

    public int getPreviousNumberOfStars() {
        // Delegates to the game engine.
        return gameEngine.getPreviousNumberOfStars();
    }

    public GameEngine3 getGameEngine() {
        return gameEngine;
    }

}
