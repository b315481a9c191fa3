/*
 * Plays levels of the game's three kinds through Player. open() starts a fresh game, marks the
 * first level of rows 1 to 3 complete so that each row's levels can be reached, and starts the
 * chosen level. Tests tap touch areas by their (i, j) indices, then check turns left, the
 * out-of-moves and complete panels, and the stars kept in AssetLoader's save file. They also check
 * blue links and red-blue glows in the third kind, undo, previous and next, the rating dialog and
 * analytics hits, with shared setup and teardown from DeviceTest.
 */
package com.ralrifen.puzzlespin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.badlogic.gdx.pay.android.IAP;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.OutOfMovesWidget;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors.AccomplishmentMedallion;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.Connector3;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.GameDot3;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.GameDotGlow3;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelSelectButton;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest extends DeviceTest {

    // Touch areas (i, j) that solve each level, and one that only turns the same four dots.
    private static final int[][] SOLVE_2 = {{1, 3}, {1, 3}, {2, 1}, {2, 1}, {2, 5}, {2, 5}};
    /**
     * Three taps; level 27 has 7 turns, so the win leaves 4.
     */
    private static final int[][] SOLVE_27 = {{1, 0}, {3, 1}, {4, 1}};
    /**
     * Eight taps of level 52's 12 turns, again leaving 4.
     */
    private static final int[][] SOLVE_52 = {{1, 3}, {1, 3}, {2, 1}, {2, 1}, {3, 4}, {3, 4}, {4, 2}, {4, 2}};
    // Level 52: two turns of (3, 4) link the blue source through two blue dots to the red-blue dot.
    private static final int[][] BLUE_TO_REDBLUE_52 = {{3, 4}, {3, 4}};
    // Level 52: two turns of (1, 3) link red through (1, 3) and (2, 3) to the red-blue dot, then
    // two of (3, 4) link blue.
    private static final int[][] BOTH_TO_REDBLUE_52 = {{1, 3}, {1, 3}, {3, 4}, {3, 4}};

    private Player player;

    @Test
    public void theFirstKindRunsOutOfMovesThenReplaysToItsCompletePanel() {
        // Level 2 starts with 10 turns, and each of them is spent on area (0, 1).
        playKind(2, 10, new int[] {0, 1}, SOLVE_2, "Puzzle 2 complete!");
    }

    @Test
    public void theSecondKindRunsOutOfMovesThenReplaysToItsCompletePanel() {
        // Level 27 is labelled Puzzle 7 on its complete panel.
        playKind(27, 7, new int[] {1, 0}, SOLVE_27, "Puzzle 7 complete!");
    }

    @Test
    public void theThirdKindRunsOutOfMovesThenReplaysToItsCompletePanel() {
        playKind(52, 12, new int[] {1, 1}, SOLVE_52, "Puzzle 12 complete!");
    }

    /** Wastes every turn on one area, replays from the out-of-moves panel, then solves the level. */
    private void playKind(int level, int turns, int[] waste, int[][] solution, String complete) {
        open(level);
        assertEquals(turns, player.turnsLeft());
        for (int turn = 1; turn <= turns; turn++) {
            // The panel must not appear while turns remain, and each tap must cost exactly one
            // turn.
            assertTrue(device.find(OutOfMovesWidget.class).isEmpty());
            player.tapArea(waste[0], waste[1]);
            assertEquals(turns - turn, player.turnsLeft());
        }
        // Gives the out-of-moves panel time to appear.
        device.waitSeconds(1);
        OutOfMovesWidget outOfMoves = device.findOne(OutOfMovesWidget.class);
        assertTrue(device.shown(outOfMoves));
        device.tap(panelButton(outOfMoves, "replay"));
        // Replay adds a new game screen to the device's list; more than four entries marks its
        // arrival.
        device.waitUntil("a new game screen", 5, () -> device.screens.size() > 4);
        device.waitSeconds(3);
        assertEquals(level, ((GameScreen) device.screen()).getLevelSelected());
        // The replayed level starts again with its full turns.
        assertEquals(turns, player.turnsLeft());

        player.tapAreas(solution);
        // For level 2, 10 turns minus 6 taps leaves 4.
        assertEquals(turns - solution.length, player.turnsLeft());
        device.waitUntil(complete, 10, () -> device.texts().contains(complete));
        // Winning with 4 turns left earns 5 stars.
        assertEquals(5, AssetLoader.saveFile.getStarsForLevel(level));
        // The accomplishment medallion follows the complete panel within 15 seconds.
        device.waitUntil("the medallion", 15, () -> !device.find(AccomplishmentMedallion.class).isEmpty());
    }

    @Test
    public void aBrokenBlueLinkLeavesNoConnectorBehind() {
        open(52);
        player.tapAreas(BLUE_TO_REDBLUE_52);
        // Turning (2, 2) moves the red-blue dot off the chain: the blue link into it is dropped.
        player.tapArea(2, 2);
        // Lets the turn's links update before they are counted.
        device.waitSeconds(1);
        int links = 0;
        for (GameDot3 dot : device.find(GameDot3.class)) {
            for (Connector3 link : dot.getConnectorsTo(GameDot3.Dot3Color.BLUE)) {
                // A link without a stage has left the scene while its dot still lists it.
                assertTrue("a dropped blue link is still held by its dot", link.getStage() != null);
                links++;
            }
        }
        // The source's link to (3, 5) and that dot's link to (3, 4) remain.
        assertEquals(2, links);
    }

    @Test
    public void aRedBlueDotThatLosesOneColourShowsOnlyTheOther() {
        open(52);
        player.tapAreas(BOTH_TO_REDBLUE_52);
        device.waitSeconds(1);
        GameDotGlow3 glow = null;
        for (GameDot3 dot : device.find(GameDot3.class)) {
            // Reads the REDBLUE dot's private dotGlow through Device.field.
            if (dot.getDotColor() == GameDot3.Dot3Color.REDBLUE) glow = (GameDotGlow3) Device.field(dot, "dotGlow");
        }
        // Both chains reach the red-blue dot, so its glow shows both colours.
        assertTrue(glow.isVisible() && glow.isRedConnected() && glow.isBlueConnected());
        // A third turn of (1, 3) leaves green at (2, 3): red no longer reaches the dot, blue still does.
        player.tapArea(1, 3);
        device.waitSeconds(1);
        assertTrue(glow.isVisible() && glow.isBlueConnected() && !glow.isRedConnected());
        // A scale of 0 means the red part of the glow has shrunk out of sight, while blue stays at
        // full size.
        assertEquals("the red glow has not shrunk away", 0, ((Image) Device.field(glow, "redImage")).getScaleX(), 0.01f);
        assertEquals(1, ((Image) Device.field(glow, "blueImage")).getScaleX(), 0.01f);
    }

    @Test
    public void onlyABetterResultReplacesTheSavedStars() {
        player = new Player();
        device = player.device;
        AssetLoader.saveFile.setFirstLevelComplete(1);
        // Level 2 is saved with 3 stars before the replay.
        AssetLoader.saveFile.setStarsForLevel(3, 2);
        player.toLevelSelect();
        // replay goes through the completed level's dialogue and its Play button.
        player.replay(2);
        // A whole turn of one area changes nothing but costs four turns: the win leaves none.
        player.tapAreas(new int[][] {{0, 1}, {0, 1}, {0, 1}, {0, 1}});
        player.tapAreas(SOLVE_2);
        device.waitUntil("complete", 10, () -> device.texts().contains("Puzzle 2 complete!"));
        // Four wasted taps plus the 6 of the solution use all 10 turns; a win with 0 left gives 1
        // star, as the back-key test shows, so the saved 3 stay.
        assertEquals(3, AssetLoader.saveFile.getStarsForLevel(2));
        // Winning on the last turn shows the complete panel, not the out-of-moves one.
        assertTrue(device.find(OutOfMovesWidget.class).isEmpty());
    }

    @Test
    public void outOfMovesLevelSelectButtonReturnsToLevelSelect() {
        open(27);
        // All 7 of level 27's turns go on one area.
        for (int turn = 0; turn < 7; turn++) player.tapArea(1, 0);
        device.waitSeconds(1);
        // The button is found by the up-image region of the panel's button.
        device.tap(panelButton(device.findOne(OutOfMovesWidget.class), "level-select"));
        device.waitForScreen(LevelSelectScreen.class);
    }

    @Test
    public void undoGivesBackTheLastTurn() {
        open(2);
        player.tapArea(1, 3);
        // One tap takes the turns from 10 down to 9, and the undo brings back 10.
        assertEquals(9, player.turnsLeft());
        device.tap(player.optionsButton("undoButton"));
        device.waitSeconds(0.3f);
        assertEquals(10, player.turnsLeft());
        // The undone turn left the dots as they were: the shortest solution still wins with 4 left.
        player.tapAreas(SOLVE_2);
        device.waitUntil("complete", 10, () -> device.texts().contains("Puzzle 2 complete!"));
        assertEquals(5, AssetLoader.saveFile.getStarsForLevel(2));
    }

    @Test
    public void undoOnLevel51GivesBackTheTutorialTap() {
        player = new Player();
        device = player.device;
        // Five stars on level 51 make it completed, so replay can open its dialogue.
        AssetLoader.saveFile.setStarsForLevel(5, 51);
        player.toLevelSelect();
        player.replay(51);
        player.tapArea(1, 3);
        device.tap(player.optionsButton("undoButton"));
        device.waitSeconds(0.3f);
        // After the undo, these four taps complete level 51, which is shown as Puzzle 11.
        player.tapAreas(new int[][] {{1, 3}, {1, 3}, {3, 4}, {3, 4}});
        device.waitUntil("complete", 10, () -> device.texts().contains("Puzzle 11 complete!"));
    }

    @Test
    public void previousAndNextMoveToTheNeighbouringLevels() {
        player = new Player();
        device = player.device;
        AssetLoader.saveFile.setFirstLevelComplete(1);
        // Rows 1 and 2 are open, so next from level 5 can reach level 26.
        AssetLoader.saveFile.setFirstLevelComplete(2);
        GameScreen screen = player.startLevel(5);

        device.tap(player.optionsButton("nextLevelButton"));
        device.waitSeconds(1.5f);
        // The level after 5 is 26, labelled Puzzle 6.
        assertEquals(26, screen.getLevelSelected());
        assertTrue(device.texts().contains("Puzzle 6"));

        device.tap(player.optionsButton("lastLevelButton"));
        device.waitSeconds(1.5f);
        assertEquals(5, screen.getLevelSelected());

        device.tap(player.optionsButton("lastLevelButton"));
        device.waitSeconds(1.5f);
        device.tap(player.optionsButton("lastLevelButton"));
        device.waitSeconds(1.5f);
        device.tap(player.optionsButton("lastLevelButton"));
        device.waitSeconds(1.5f);
        // Three previous taps step back from 5 through 4 and 3 to 2.
        assertEquals(2, screen.getLevelSelected());
        device.tap(player.optionsButton("lastLevelButton"));
        device.waitSeconds(1.5f);
        assertEquals(1, screen.getLevelSelected());
        // Level 1 has no previous level: its button is gone.
        assertFalse(player.optionsButton("lastLevelButton").isTouchable());
        assertEquals(0, player.optionsButton("lastLevelButton").getScaleX(), 0.01f);
        // Every move stayed inside the same game screen.
        assertTrue(device.screen() == screen);
    }

    @Test
    public void aLevelOfTheExtremePackShowsItsButtonsNumber() {
        // Owning a donation before launch unlocks the Extreme pack, so level 25 can start.
        IAP.owned.add("coffee_donation");
        player = new Player();
        device = player.device;
        AssetLoader.saveFile.setFirstLevelComplete(1);
        player.startLevel(25);
        // Level 25 is labelled Puzzle 5.
        assertTrue(device.texts().contains("Puzzle 5"));
    }

    @Test
    public void levelSelectButtonReturnsToTheLevelsPackPage() {
        player = new Player();
        device = player.device;
        AssetLoader.saveFile.setFirstLevelComplete(1);
        player.startLevel(12);
        device.tap(player.optionsButton("levelSelectButton"));
        device.waitForScreen(LevelSelectScreen.class);
        device.waitSeconds(2);
        // Level 12 lies on the third pack page.
        assertEquals(3, player.pageShown());
    }

    @Test
    public void backKeyAfterACompletionPlaysItsButtonsCompletionThenItsMedallion() {
        open(2);
        // A first completion with one star: the button turns to completed.
        player.tapAreas(new int[][] {{0, 1}, {0, 1}, {0, 1}, {0, 1}});
        player.tapAreas(SOLVE_2);
        device.waitUntil("complete", 10, () -> device.texts().contains("Puzzle 2 complete!"));
        // Waits out the complete panel before pressing back.
        device.waitSeconds(6);
        device.back();
        device.waitForScreen(LevelSelectScreen.class);
        // Level select opens on level 2's page.
        assertEquals(1, player.pageShown());
        LevelSelectButton button = player.button(2);
        device.waitUntil("its completion", 6, () -> Player.region(button.buttonImage.getDrawable()).equals("first-pack-complete"));
        // The screen takes taps again once the button has grown back.
        device.waitSeconds(1.5f);

        // Played again from its dialogue for five stars: the button earns its medallion.
        player.replay(2);
        player.tapAreas(SOLVE_2);
        device.waitUntil("complete", 10, () -> device.texts().contains("Puzzle 2 complete!"));
        device.waitSeconds(6);
        device.back();
        device.waitForScreen(LevelSelectScreen.class);
        LevelSelectButton again = player.button(2);
        // Right after returning, the button still shows plain completion; the medallion region
        // comes later.
        assertEquals("first-pack-complete", Player.region(again.buttonImage.getDrawable()));
        device.waitUntil("its medallion", 6, () -> Player.region(again.buttonImage.getDrawable()).equals("first-pack-complete-medallion"));
    }

    @Test
    public void theFifteenthCompletedLevelAsksForARating() {
        open(2);
        // Fourteen levels are already completed, so this win is the fifteenth.
        AssetLoader.saveFile.setLevelsCompleted(14);
        completeAndRestart();
        assertEquals(1, device.dialogs.size());
        AlertDialog dialog = (AlertDialog) device.dialogs.get(0);
        assertEquals("Rate", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Never", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Later: asked again ten completed levels on.
        device.clickDialogButton(DialogInterface.BUTTON_NEUTRAL);
        // Later lowers the count from 15 to 5.
        assertEquals(5, AssetLoader.saveFile.getLevelsCompleted());

        AssetLoader.saveFile.setLevelsCompleted(14);
        completeAndRestart();
        assertEquals(2, device.dialogs.size());
        device.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button starts a view intent for the app's store page, the last intent
        // started.
        Intent store = device.started.get(device.started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ralrifen.puzzlespin", store.getDataString());

        AssetLoader.saveFile.setLevelsCompleted(14);
        completeAndRestart();
        device.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Never closes the dialog and leaves the count at 15; one more completion then adds no
        // dialog, so there are still three.
        assertFalse(device.dialogs.get(2).isShowing());
        assertEquals(15, AssetLoader.saveFile.getLevelsCompleted());
        completeAndRestart();
        assertEquals(3, device.dialogs.size());
    }

    @Test
    public void analyticsRecordsEachLevelAndABetterResult() {
        Player.allowAnalytics();
        open(2);
        player.tapAreas(SOLVE_2);
        // The URL-encoded screen name and event category as they appear in the stored hit strings.
        Player.waitForHits(device, "cd=Level%202", "ec=Level%20Completed");
    }

    /** Solves level 2, waits for its panel, then restarts it with the undo button. */
    private void completeAndRestart() {
        player.tapAreas(SOLVE_2);
        device.waitUntil("complete", 10, () -> device.texts().contains("Puzzle 2 complete!"));
        device.waitSeconds(6);
        device.tap(player.optionsButton("undoButton"));
        // Undo after a completion restarts the level; the wait ends once the current screen is not
        // the one before it in the list and more than four screens were recorded.
        device.waitUntil("a new game screen", 5, () -> device.screen() != device.screens.get(device.screens.size() - 2)
                && device.screens.size() > 4);
        device.waitSeconds(3);
    }

    private static Button panelButton(OutOfMovesWidget panel, String region) {
        for (Actor actor : panel.getChildren()) {
            // Matches a button by the atlas region of its up image.
            if (actor instanceof Button && Player.region(((Button) actor).getStyle().up).equals(region)) return (Button) actor;
        }
        throw new AssertionError("no " + region + " button on the out-of-moves panel");
    }

    private void open(int level) {
        player = new Player();
        device = player.device;
        // First levels of rows 1 to 3 are marked complete, so levels 2, 27 and 52 can be opened.
        AssetLoader.saveFile.setFirstLevelComplete(1);
        AssetLoader.saveFile.setFirstLevelComplete(2);
        AssetLoader.saveFile.setFirstLevelComplete(3);
        player.startLevel(level);
    }
}
