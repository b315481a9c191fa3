/*
 * Robolectric tests of startup and the home screen. Each test launches the game, either directly
 * or through Player, which also waits for home. It then taps, waits or presses back and checks the
 * screen shown, the save file in AssetLoader, toasts or stored analytics hits. DeviceTest's setup
 * keeps billing unpaid with nothing owned, which is why the Extreme pack is expected to be locked.
 */
package com.ralrifen.puzzlespin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.Home.Actors.LogoActors.LogoDotGroup;
import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.Screens.Splash.SplashScreen;
import com.ralrifen.puzzlespin.UIHelpers.SoundFXButton;

import device.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndHomeTest extends DeviceTest {

    @Test
    public void launchFillsTheLoadingBarThenShowsHome() {
        device = Device.launch(null);
        assertTrue(device.screen() instanceof SplashScreen);
        ProgressBar bar = device.findOne(ProgressBar.class);
        float first = bar.getValue();
        // The bar's value is read before this poll of up to ten seconds, so the check below shows
        // that loading started short of full rather than already done.
        device.waitUntil("loaded", 10, () -> bar.getValue() == 1f);
        assertTrue(first < 1f);
        device.waitForScreen(HomeScreen.class);

        // Nothing bought, no promotion: the Extreme pack stays locked, with no toast.
        assertTrue(AssetLoader.saveFile.isLevelPackLocked(5));
        assertFalse(AssetLoader.saveFile.isTorroNix());
        assertTrue(device.toasts.isEmpty());
    }

    @Test
    public void analyticsRecordsTheHomeScreenView() {
        // Granted before launch so that the home screen view can be stored as a hit.
        Player.allowAnalytics();
        device = Device.launch(null);
        device.waitForScreen(HomeScreen.class);
        Player.waitForHits(device, "cd=Home%20Screen");
    }

    @Test
    public void playButtonOpensLevelSelect() {
        device = new Player().device;
        device.tap(device.findWithImage(Button.class, "play"));
        device.waitForScreen(LevelSelectScreen.class);
    }

    @Test
    public void soundButtonCyclesMusicAndSoundAndTheSaveFileKeepsIt() {
        device = new Player().device;
        SoundFXButton button = device.findOne(SoundFXButton.class);
        // Expected music and sound after each tap, starting from a fresh save's both-on state;
        // four taps come back to both on, so a fifth gives music off and sound on.
        boolean[][] cycle = {{false, true}, {true, false}, {false, false}, {true, true}};
        for (boolean[] musicAndSound : cycle) {
            device.tap(button);
            assertEquals(musicAndSound[0], AssetLoader.saveFile.isMusicEnabled());
            assertEquals(musicAndSound[1], AssetLoader.saveFile.isSoundEnabled());
        }
        device.tap(button);
        // Rereading the save from disk shows that the fifth tap's state was written out, not only
        // kept in memory.
        AssetLoader.loadPrefs();
        assertFalse(AssetLoader.saveFile.isMusicEnabled());
        assertTrue(AssetLoader.saveFile.isSoundEnabled());
    }

    @Test
    public void aTruncatedSaveFileIsReplacedByANewOne() {
        device = new Player().device;
        AssetLoader.saveFile.setStarsForLevel(4, 2);
        FileHandle save = Gdx.files.local("save/save_v1.bin");
        byte[] whole = save.readBytes();
        // Cutting the file to its first 100 bytes leaves it unusable: the four stars just set on
        // level 2 are expected gone, pack 1 open, and a full-size file written back.
        save.writeBytes(Arrays.copyOf(whole, 100), false);
        AssetLoader.loadPrefs();
        assertEquals(0, AssetLoader.saveFile.getStarsForLevel(2));
        assertFalse(AssetLoader.saveFile.isLevelPackLocked(1));
        assertEquals(whole.length, save.length());
    }

    @Test
    public void tappingTheLogoSpinsItsDots() {
        device = new Player().device;
        LogoDotGroup dots = device.findOne(LogoDotGroup.class);
        device.waitSeconds(1);
        float before = dots.getRotation();
        // The one-second wait lets earlier movement finish, so before is a settled angle; one tap
        // is expected to lower the rotation by 90 within half a second.
        device.tap(dots);
        device.waitSeconds(0.5f);
        assertEquals(before - 90, dots.getRotation(), 0.01f);
    }

    @Test
    public void backKeyOnHomeEndsTheApp() {
        device = new Player().device;
        device.back();
        assertTrue(device.activity.isFinishing());
    }
}
