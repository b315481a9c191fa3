/*
 * Plays levels 1, 26 and 51 from level select with a simulated player. The tests check that each
 * story line appears in order and in full, and that the scripted taps get through the tutorial
 * puzzles. Finishing a level must return to level select with the level saved at five stars. Each
 * test must call begin first: it sets the player, the device field and the story engine that
 * readLine, shown and nextLine read.
 */
package com.ralrifen.puzzlespin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackStoryActors.StoryEngine;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelSelectButton;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class StoryTest extends DeviceTest {

    private Player player;
    private StoryEngine story;

    @Test
    public void level1TellsItsLinesRunsBothTutorialsAndOpensTheRow() throws Exception {
        begin(1);
        readLine(1, "script_1_1");
        player.tapArea(0, 0);
        readLine(2, "script_1_2");
        nextLine();
        readLine(3, "script_1_3");
        player.tapAreas(new int[][] {{2, 3}, {2, 3}});
        readLine(4, "script_1_4");
        nextLine();
        opensTheRow(1, 2);
    }

    @Test
    public void level26TellsItsLinesRunsItsTutorialAndOpensTheRow() throws Exception {
        tellsTwoLinesAroundItsTutorial(26, new int[][] {{1, 0}, {1, 0}, {4, 0}, {4, 0}});
    }

    @Test
    public void level51TellsItsLinesRunsItsTutorialAndOpensTheRow() throws Exception {
        tellsTwoLinesAroundItsTutorial(51, new int[][] {{1, 3}, {1, 3}, {3, 4}, {3, 4}});
    }

    /** Levels 26 and 51: the first line, the tutorial puzzle solved by the given taps, the second line. */
    private void tellsTwoLinesAroundItsTutorial(int level, int[][] solution) throws Exception {
        begin(level);
        // Story keys follow "script_<level>_<line>", for example "script_26_2".
        readLine(1, "script_" + level + "_1");
        player.tapAreas(solution);
        readLine(2, "script_" + level + "_2");
        nextLine();
        opensTheRow(level, level + 1);
    }

    @Test
    public void aTapSpeedsTheTextThenMovesOn() throws Exception {
        begin(1);
        readLine(1, "script_1_1");
        player.tapArea(0, 0);
        String line = text("script_1_2");
        device.waitUntil("line 2 starts", 5, () -> !shown().isEmpty() && line.startsWith(shown()));
        // Letter by letter the line takes over five seconds; sped up, under two and a half.
        nextLine();
        // Accepts the shown text with at most its last character missing, the same tolerance
        // readLine uses.
        device.waitUntil("the whole line", 2.5f, () -> shown().length() >= line.length() - 1);
        device.waitSeconds(0.5f);
        nextLine();
        // A second tap, once the line is whole, must advance the private whichLine counter to 3.
        device.waitUntil("line 3", 5, () -> (Integer) Device.field(story, "whichLine") == 3);
    }

    private void begin(int level) {
        player = new Player();
        device = player.device;
        player.toLevelSelect();
        device.tap(player.button(level));
        device.waitForScreen(GameScreen.class);
        story = device.findOne(StoryEngine.class);
    }

    /** Waits until the line is the one shown and all of it has appeared. */
    private void readLine(int line, String key) throws Exception {
        String text = text(key);
        // Three checks must hold together: the line number, the shown text being a prefix of the
        // full text, and that text being at most one character short.
        device.waitUntil(key, 20, () -> (Integer) Device.field(story, "whichLine") == line
                && text.startsWith(shown()) && shown().length() >= text.length() - 1);
        device.waitSeconds(0.5f);
    }

    private static String text(String key) throws Exception {
        Properties lines = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/strings/strings.properties")) {
            lines.load(in);
        }
        // A missing key gives null here, which the later startsWith calls would reject with a
        // NullPointerException.
        return lines.getProperty(key);
    }

    /** A tap on the story, above the puzzle. */
    private void nextLine() {
        device.tap(540, 300);
    }

    /** The part of the story's current line that has appeared. */
    private String shown() {
        String markup = story.getText() == null ? "" : story.getText().getText().toString();
        // For "[WHITE]Hel[CLEAR]lo", start is 0 and end is 10, giving "Hel". Without [CLEAR] the
        // text runs to the end; without [WHITE] nothing counts as shown.
        int start = markup.indexOf("[WHITE]"), end = markup.indexOf("[CLEAR]");
        return start < 0 ? "" : markup.substring(start + 7, end < 0 ? markup.length() : end);
    }

    private void opensTheRow(int level, int next) {
        device.waitForScreen(LevelSelectScreen.class);
        // Groups levels by 25: level 1 gives 1, 26 gives 2, 51 gives 3.
        assertTrue(AssetLoader.saveFile.isFirstLevelComplete((level - 1) / 25 + 1));
        assertEquals(5, AssetLoader.saveFile.getStarsForLevel(level));
        LevelSelectButton button = player.button(level);
        // The medallion can appear after the screen changes, so this polls for up to eight
        // seconds.
        device.waitUntil("its completion", 8, () -> Player.region(button.buttonImage.getDrawable()).endsWith("-complete-medallion"));
        // The next level's button must show some region other than "level-incomplete".
        assertFalse(Player.region(player.button(next).buttonImage.getDrawable()).equals("level-incomplete"));
    }
}
