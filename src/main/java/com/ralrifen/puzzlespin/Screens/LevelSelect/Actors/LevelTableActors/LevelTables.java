/*
 * Builds a horizontal row of five pack tables, each holding a title and a three-by-five grid of
 * level buttons whose states come from the save file, and then drives the unlock and completion
 * animations on those buttons. The constructor calls addPack once per pack, which fills the
 * parallel arrays packTables, levelSelectButtons and levelTitles at pack index minus one. The
 * later methods (levelChangeAnimations, the unlock methods and startDelayedPulse) look buttons up
 * through those arrays, so they depend on construction having finished. The pack-number parameters
 * of the lookup and unlock methods are 1-based.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors;

import static com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelSelectButton.ButtonState.COMPLETED;
import static com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelSelectButton.ButtonState.CURRENT;
import static com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelSelectButton.ButtonState.GREY;
import static com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelSelectButton.ButtonState.MEDALLION;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;

public class LevelTables extends Table
{

    private DotSpin game;
    /**
     * The level just finished and the stars it had before; levelChangeAnimations compares them
     * with the saved stars to pick which animation to play.
     */
    private int completedLevel;
    private int numberOfPreviousStars;
    private Stage stage;
    private LevelSelectScreen screen;
    private Skin skin;
    /**
     * The next three arrays are each sized five and indexed by pack index, so entry 2 of each
     * belongs to the third pack.
     */
    private Table[] packTables;
    private LevelSelectButton[][] levelSelectButtons;
    private PackTitle[] levelTitles;
    private String[] titleNames;

    public LevelTables(DotSpin dotBridge, Stage stage, int completedLevel, int numberOfPreviousStars, LevelSelectScreen screen)
    {
        game = dotBridge;
        this.completedLevel = completedLevel;
        this.numberOfPreviousStars = numberOfPreviousStars;
        this.stage = stage;
        this.screen = screen;
        skin = AssetLoader.skin;
        packTables = new Table[5];
        levelSelectButtons = new LevelSelectButton[5][];
        levelTitles = new PackTitle[5];
        titleNames = new String[]{"Easy Peasy", "Little Tougher", "Getting There", "Pretty Difficult", "Extreme!"};

        for (int i = 0; i < 5; i++)
        {
            addPack(packTables, levelTitles, i, levelSelectButtons, titleNames[i]);
            add(packTables[i]);
        }
        // Only the outer packs get extra padding, 1/8 of the screen width on the far left and far
        // right of the row.
        packTables[0].padLeft(Gdx.graphics.getWidth()/8);
        packTables[4].padRight(Gdx.graphics.getWidth()/8);
        setPosition(Gdx.graphics.getWidth() / 8 + this.getPrefWidth() / 2, Gdx.graphics.getHeight() / 2, Align.left);

    }

    /**
     * Puts a title spanning all five columns on top, then three rows of five buttons.
     * Gdx.graphics.getWidth() is an int, so the cell size uses integer division. On an 800-wide
     * screen: 800*3/4 = 600, /5 = 120, so a button is 108 with 6 padding on each side, filling the
     * 120 slot exactly.
     */
    public void addPack(Table[] packTables, PackTitle[] titles, int packIndex, LevelSelectButton[][] buttons, String titleName) //Adds actors to pack
    {

        boolean pulsing;
        packTables[packIndex] = new Table();
        buttons[packIndex] = new LevelSelectButton[15];
        titles[packIndex] = new PackTitle(titleName, skin, packIndex + 1);

        packTables[packIndex].setWidth(Gdx.graphics.getWidth() * 3 / 4);
        packTables[packIndex].setHeight(Gdx.graphics.getWidth() * 3 / 4);
        packTables[packIndex].add(titles[packIndex]).colspan(5).padBottom((((Gdx.graphics.getWidth() * 3 / 4) / 5)) * 0.05f);

        packTables[packIndex].row();
        pulsing = false;
        for (int i = 0; i < 3; i++) //Add level buttons, define states and placement
        {



            // Read once per row and applied to every button in that row.
            boolean rowUnlocked = AssetLoader.saveFile.isFirstLevelComplete(i + 1);
            for (int j = 0; j < 5; j++)
            {

                int levelOfButton = i * 5 + j + 1;
                // Each row spans 25 levels across the five packs, and each pack holds five
                // consecutive ones. For pack index 2, row 1, column 3: levelNumber = 25 + 10 + 4 =
                // 39, while levelOfButton = 9.
                int levelNumber = i * 25 + packIndex * 5 + j + 1;
                int currentIndex = i * 5 + j;
                LevelSelectButton.ButtonState whichState = GREY;

                // Buttons 1, 6 and 11 are the first of each row. By operator precedence they count
                // as CURRENT only in the first pack, even when their row is not unlocked.
                int[] tutorialLevels = {1,6,11};
                // In a locked pack every button stays GREY, whatever stars it has.
                if (!AssetLoader.saveFile.isLevelPackLocked(packIndex + 1))
                {
                    // Five or more stars gives MEDALLION, one to four gives COMPLETED, and zero
                    // stars falls through to the unlock check.
                    if (AssetLoader.saveFile.getStarsForLevel(levelNumber) >= 5)
                    {
                        whichState = MEDALLION;
                    }
                    else if (AssetLoader.saveFile.getStarsForLevel(levelNumber) > 0)
                    {
                        whichState = COMPLETED;
                    }
                    else if (rowUnlocked || contains(tutorialLevels, levelOfButton) && packIndex == 0)
                    {
                        whichState = CURRENT;
                    }
                }
                buttons[packIndex][i * 5 + j] = new LevelSelectButton(levelOfButton, packIndex + 1, levelNumber, whichState, this.screen, game);

                // Only the first CURRENT button in row-major order pulses, so each pack shows at
                // most one pulsing button.
                if (!pulsing)
                {
                    if(whichState == CURRENT)
                    {
                        buttons[packIndex][i * 5 + j].pulse();
                        pulsing = true;
                    }
                }

                packTables[packIndex].add(buttons[packIndex][currentIndex]).width((Gdx.graphics.getWidth() * 3 / 4) / 5 * 0.9f).height((Gdx.graphics.getWidth() * 3 / 4) / 5 * 0.9f).pad((((Gdx.graphics.getWidth() * 3 / 4) / 5)) * 0.05f);

            }
            packTables[packIndex].row();


        }
    }

    /**
     * Linear scan that does not stop at the first match. An empty array gives false.
     */
    public boolean contains(int[] array, int key) {
        boolean contains = false;
        for (int i : array) {
            if (i == key) {
                contains = true;
            }
        }
        return contains;
    }


    /**
     * Maps completedLevel back to its pack and button, using the inverse of the levelNumber
     * formula in addPack. For level 39: (38 % 25) / 5 + 1 = pack 3, and (38 % 5 + 1) + 5 * (38 /
     * 25) = 4 + 5 = button 9, so the array slot is 8.
     */
    public void levelChangeAnimations()
    {

        int whichPackFinished = ((completedLevel - 1) % 25) / 5 + 1;
        int whichButton = (((completedLevel - 1) % 5 + 1) + 5 * ((completedLevel - 1) / 25));

        System.out.println("Which pack finished: " + whichPackFinished + " Completed Level: " + completedLevel);

        // A first completion starts the button from its CURRENT look, and reaching five stars
        // starts it from COMPLETED. Both cases turn off touch on the actors named "scrollPane" and
        // "optionsMenu", which must exist on the stage root, while completeLevel plays.
        if(numberOfPreviousStars == 0)
        {

            stage.getRoot().findActor("scrollPane").setTouchable(Touchable.disabled);
            stage.getRoot().findActor("optionsMenu").setTouchable(Touchable.disabled);
            getSelectedPack(whichPackFinished)[whichButton - 1].changeStyle(CURRENT);
            getSelectedPack(whichPackFinished)[whichButton - 1].completeLevel(true, completedLevel);
        }
        else if(numberOfPreviousStars < 5 && AssetLoader.saveFile.getStarsForLevel(completedLevel) == 5)
        {
            stage.getRoot().findActor("scrollPane").setTouchable(Touchable.disabled);
            stage.getRoot().findActor("optionsMenu").setTouchable(Touchable.disabled);
            getSelectedPack(whichPackFinished)[whichButton - 1].changeStyle(COMPLETED);
            getSelectedPack(whichPackFinished)[whichButton - 1].completeLevel(true, completedLevel);
        }
        else
        {
            // No state change to show, so only the first buttons of the qualifying packs are
            // pulsed.
            startDelayedPulse(1.5f);
        }
    }


    /**
     * Returns the live array, so changes to its buttons show up in the table.
     */
    public LevelSelectButton[] getSelectedPack(int whichPack)
    {
        return levelSelectButtons[whichPack - 1];
    }


    public void unlockFirstLevelOfPack(int whichPack) //Unlocks the first level of a pack and highlights its title
    {
        // The unlock starts after 0.5 s, and the pulse after 1.5 s, once the unlock has had time
        // to play.
        levelSelectButtons[whichPack - 1][0].unlockLevel(0.5f);
        startDelayedPulse(1.5f, whichPack);
        levelTitles[whichPack - 1].unlockPack();
    }

    /**
     * The row of button i is i / 5 + 1. Each button in a row whose isFirstLevelComplete holds
     * unlocks with a 0.05 s stagger per index; for i = 7 the unlock delay is 0.85 s and the pulse
     * delay 1.85 s. Only the first unlocked button pulses. The title is unlocked even if no row
     * qualifies.
     */
    public void unlockAnyAvailableLevels(int whichPack)
    {
        boolean pulsing = false;

        for (int i = 0; i < 15; i++)
        {
            if (AssetLoader.saveFile.isFirstLevelComplete((i / 5) + 1))
            {
                levelSelectButtons[whichPack - 1][i].unlockLevel(0.5f + (i * 0.05f));
                if (!pulsing)
                {
                    levelSelectButtons[whichPack - 1][i].delayedPulse(1.5f + (i * 0.05f));
                    pulsing = true;
                }
            }
        }
        levelTitles[whichPack - 1].unlockPack();
    }


    /**
     * Pulses the first button of each pack whose pack is not locked and whose isFirstLevelComplete
     * check, called with the pack number, is false.
     */
    public void startDelayedPulse(float delayAmount)
    {
        for (int i = 0; i < 5; i++)
        {
            if (!AssetLoader.saveFile.isFirstLevelComplete(i + 1) && !AssetLoader.saveFile.isLevelPackLocked(i+1))
            {
                levelSelectButtons[i][0].delayedPulse(delayAmount);
            }
        }
    }

    /**
     * Single-pack form of the method above; which is 1-based.
     */
    public void startDelayedPulse(float delayAmount, int which)
    {
        if (!AssetLoader.saveFile.isFirstLevelComplete(which) && !AssetLoader.saveFile.isLevelPackLocked(which))
        {
            levelSelectButtons[which - 1][0].delayedPulse(delayAmount);
        }
    }

    public void startPulsing()
    {

        if (!AssetLoader.saveFile.isFirstLevelComplete(1))
        {
        }
    }

    public Table getFirstPack()
    {
        return packTables[0];
    }

    public Table getSecondPack()
    {
        return packTables[1];
    }

    public Table getThirdPack()
    {
        return packTables[2];
    }

    public Table getFourthPack()
    {
        return packTables[3];
    }

    public Table getFifthPack()
    {
        return packTables[4];
    }

    /**
     * Takes a 1-based pack number, so getPackTable(1) is the same table as getFirstPack().
     */
    public Table getPackTable(int i)
    {
        return packTables[i - 1];
    }

    public void unlockAllPacks()
    {
        screen.unlockAllPacks();
    }


}
