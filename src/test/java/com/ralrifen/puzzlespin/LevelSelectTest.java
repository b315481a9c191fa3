/*
 * Tests of the level-select screen, most of them reaching it through Player from a fresh launch.
 * They check which level buttons a save leaves playable and what those buttons start, the dialogue
 * of a completed level, the home button and back key, and the sound choice across a restart. They
 * also cover donations, where IAP's static paying flag decides whether a purchase succeeds and its
 * owned set holds products already bought. Button images are told apart by their atlas region
 * names, read through Player.region.
 */
package com.ralrifen.puzzlespin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.android.IAP;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackStoryActors.StoryEngine;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelSelectButton;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget.LevelPackLocked;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.NavigationButtons.DonationDialogue;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.PastLevelDialogue.GoldStar;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.PastLevelDialogue.PlayLastLevel;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.Buttons.DSTextButton;
import com.ralrifen.puzzlespin.UIHelpers.SnapScrollPlane;
import com.ralrifen.puzzlespin.UIHelpers.SoundFXButton;
import com.ralrifen.puzzlespin.UIHelpers.ThemeDialogue.ExitButton;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest extends DeviceTest {

    /**
     * Set by launch(), which any test must call, directly or through levelSelect(), before it uses
     * player.
     */
    private Player player;

    @Test
    public void dragsSettleOnTheNextAndPreviousPackPage() {
        levelSelect();
        assertEquals(1, player.pageShown());
        player.dragLeft();
        assertEquals(2, player.pageShown());
        player.dragRight();
        assertEquals(1, player.pageShown());
    }

    @Test
    public void aNewSaveOffersOnlyTheFirstLevelOfEachRowAndItStartsTheStory() {
        levelSelect();
        List<Integer> playable = new ArrayList<>();
        for (LevelSelectButton button : device.find(LevelSelectButton.class)) {
            // A button still drawn with the level-incomplete region is locked; any other region
            // counts as playable.
            if (!Player.region(button.buttonImage.getDrawable()).equals("level-incomplete")) playable.add(button.getLevelNumber());
        }
        // Levels 1, 26 and 51 are the first of the three rows of 25.
        assertEquals(List.of(1, 26, 51), playable);

        device.tap(player.button(2));
        device.waitSeconds(1);
        // Level 2 is locked, so tapping it must leave level select on screen.
        assertTrue(device.screen() instanceof LevelSelectScreen);

        device.tap(player.button(1));
        device.waitForScreen(GameScreen.class);
        assertNotNull(device.findOne(StoryEngine.class));
        // One tap pushes exactly one game screen.
        assertEquals(1, device.screens.stream().filter(s -> s instanceof GameScreen).count());
    }

    @Test
    public void aCompletedRowOpensItsLevelsInEveryUnlockedPack() {
        launch();
        AssetLoader.saveFile.setFirstLevelComplete(1);
        player.toLevelSelect();
        // Completing row 1's first level opens row 1's levels in packs 1 to 4, such as 2, 5, 6 and
        // 16; level 21 stays locked in the unpaid Extreme pack, and 27, in row 2, stays locked
        // too.
        for (int level : new int[] {2, 5, 6, 16}) {
            assertFalse(Player.region(player.button(level).buttonImage.getDrawable()).equals("level-incomplete"));
        }
        assertEquals("level-incomplete", Player.region(player.button(21).buttonImage.getDrawable()));
        assertEquals("level-incomplete", Player.region(player.button(27).buttonImage.getDrawable()));
        device.tap(player.button(2));
        device.waitForScreen(GameScreen.class);
        assertEquals(2, ((GameScreen) device.screen()).getLevelSelected());
        // No story engine here: only level 1 opens with its story.
        assertTrue(device.find(StoryEngine.class).isEmpty());
    }

    @Test
    public void aCompletedLevelOpensItsDialogueWithPlayTutorialAndExit() {
        launch();
        // Three stars on level 1 make it completed, so tapping it opens the dialogue instead of
        // the level.
        AssetLoader.saveFile.setStarsForLevel(3, 1);
        player.toLevelSelect();
        device.tap(player.button(1));
        device.waitSeconds(0.5f);
        device.findOne(PlayLastLevel.class);
        assertTrue(device.texts().contains("Puzzle 1"));
        // One GoldStar is shown per saved star.
        assertEquals(3, device.find(GoldStar.class).size());

        device.tap(device.findOne(ExitButton.class));
        device.waitSeconds(0.5f);
        assertTrue(device.find(PlayLastLevel.class).isEmpty());

        device.tap(player.button(1));
        device.waitSeconds(0.5f);
        // Tutorial replays level 1 with its story.
        device.tap(device.findWithText(DSTextButton.class, "Tutorial"));
        device.waitForScreen(GameScreen.class);
        assertNotNull(device.findOne(StoryEngine.class));
    }

    @Test
    public void homeButtonAndBackKeyReturnHomeButNotWhileThePagerIsBusy() {
        levelSelect();
        device.tap(device.findWithImage(Button.class, "home-button"));
        device.waitForScreen(HomeScreen.class);

        device.waitSeconds(3);
        // The same point that Player.toLevelSelect taps to leave home.
        device.tap(540, 1280);
        device.waitForScreen(LevelSelectScreen.class);
        device.waitSeconds(3);
        // With the pager untouchable, back is expected to be ignored; once the pager is touchable
        // again, back returns home.
        device.findOne(SnapScrollPlane.class).setTouchable(Touchable.disabled);
        device.back();
        device.waitSeconds(0.5f);
        assertTrue(device.screen() instanceof LevelSelectScreen);
        device.findOne(SnapScrollPlane.class).setTouchable(Touchable.enabled);
        device.back();
        device.waitForScreen(HomeScreen.class);
    }

    @Test
    public void theSoundChoiceOutlivesARestart() {
        levelSelect();
        device.tap(device.findOne(SoundFXButton.class));
        // From both on, the first tap gives music off and sound on, and the second gives music on
        // and sound off, the state checked after the relaunch.
        device.tap(device.findOne(SoundFXButton.class));
        device.stop();
        launch();
        assertTrue(AssetLoader.saveFile.isMusicEnabled());
        assertFalse(AssetLoader.saveFile.isSoundEnabled());
        // The relaunched button also draws the restored state.
        assertEquals("music-on-fx-off-black", Player.region(device.findOne(SoundFXButton.class).getDrawable()));
    }

    @Test
    public void unpaidDonationsLeaveTheExtremePackLocked() {
        levelSelect();
        for (String product : new String[] {"COFFEE", "LUNCH", "DINNER"}) {
            device.tap(device.findWithText(DSTextButton.class, "Donate"));
            device.waitSeconds(0.5f);
            device.findOne(DonationDialogue.class);
            // Each product's button region is its lower-case name plus -donation, for example
            // coffee-donation.
            device.tap(device.findWithImage(Button.class, product.toLowerCase() + "-donation"));
            device.waitSeconds(0.5f);
            // Without payment, the dialogue still closes after each choice.
            assertTrue(device.find(DonationDialogue.class).isEmpty());
        }
        device.waitSeconds(1);
        assertTrue(AssetLoader.saveFile.isLevelPackLocked(5));
        // Nothing was bought, and no toast was shown for any attempt.
        assertTrue(IAP.owned.isEmpty());
        assertTrue(device.toasts.isEmpty());
        assertTrue(device.findOne(LevelPackLocked.class).isVisible());
    }

    @Test
    public void aPaidDonationUnlocksTheExtremePackThenLaterOnesAreThanked() {
        launch();
        AssetLoader.saveFile.setFirstLevelComplete(1);
        player.toLevelSelect();
        // From here each purchase succeeds.
        IAP.paying = true;
        DSTextButton unlock = device.findWithText(DSTextButton.class, "Unlock");
        // The Unlock button sits on a pack page that may be off screen; showPageOf drags the pager
        // until the button is shown.
        player.showPageOf(unlock);
        device.tap(unlock);
        device.waitSeconds(0.5f);
        device.tap(device.findWithImage(Button.class, "lunch-donation"));
        // The bought product's id uses an underscore, lunch_donation, unlike its button region
        // lunch-donation; the pack unlocks without any wait.
        assertEquals(List.of("lunch_donation"), new ArrayList<>(IAP.owned));
        assertFalse(AssetLoader.saveFile.isLevelPackLocked(5));
        device.waitSeconds(5);
        // After the unlock, the pager is expected to rest on page 5, the Extreme pack, with its
        // lock hidden.
        assertEquals(5, player.pageShown());
        LevelPackLocked lock = device.findOne(LevelPackLocked.class);
        assertFalse(device.shown(lock));

        device.tap(device.findWithText(DSTextButton.class, "Donate"));
        device.waitSeconds(0.5f);
        device.tap(device.findWithImage(Button.class, "coffee-donation"));
        device.waitSeconds(0.5f);
        // A donation made while the pack is already open is only thanked.
        assertEquals("Thanks for the donation!\n It goes a long way.", device.toasts.get(device.toasts.size() - 1));

        // The unlocked pack's open row starts its level once.
        device.tap(player.button(21));
        // One tap starts one transition, not several.
        assertEquals(1, device.find(TransitionAnimation.class).size());
        device.waitForScreen(GameScreen.class);

        device.stop();
        // Reloaded after the device stops, the unlock is still saved.
        AssetLoader.loadPrefs();
        assertFalse(AssetLoader.saveFile.isLevelPackLocked(5));
    }

    @Test
    public void anEarlierDonationIsRestoredAtStart() {
        // Owned before launch: the start-up restore must unlock pack 5 and show exactly one toast.
        IAP.owned.add("dinner_donation");
        device = Device.launch(null);
        device.waitForScreen(HomeScreen.class);
        assertFalse(AssetLoader.saveFile.isLevelPackLocked(5));
        assertEquals(List.of("Donation previously made.\nContent now unlocked!"), device.toasts);
    }

    private void levelSelect() {
        launch();
        player.toLevelSelect();
    }

    /**
     * Each call starts a fresh game; theSoundChoiceOutlivesARestart calls it again after
     * device.stop() to test a relaunch.
     */
    private void launch() {
        player = new Player();
        device = player.device;
    }

}
