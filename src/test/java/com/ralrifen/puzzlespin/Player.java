package com.ralrifen.puzzlespin;

import android.Manifest;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.RemainingTurns;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelSelectButton;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.PackTitle;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.Buttons.DSTextButton;

import device.Device;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

/** Plays the game on the device stand-in as a person would: taps, drags and waits. */
class Player {

    final Device device;

    /** Starts the game and waits on the home screen until its buttons have scaled in. */
    Player() {
        device = Device.launch(null);
        device.waitForScreen(HomeScreen.class);
        device.waitSeconds(3);
    }

    void toLevelSelect() {
        // x 540 is the middle of the 1080-wide screen that these helpers assume.
        device.tap(540, 1280);
        device.waitForScreen(LevelSelectScreen.class);
        device.waitSeconds(3);
    }

    /** From the home screen, taps the level's button and waits until the level can be played. */
    GameScreen startLevel(int level) {
        toLevelSelect();
        device.tap(button(level));
        device.waitForScreen(GameScreen.class);
        device.waitSeconds(3);
        return (GameScreen) device.screen();
    }

    /** From level select, opens a completed level's dialogue and plays the level without its story. */
    GameScreen replay(int level) {
        device.tap(button(level));
        device.waitSeconds(0.5f);
        device.tap(device.findWithText(DSTextButton.class, "Play"));
        device.waitForScreen(GameScreen.class);
        device.waitSeconds(3);
        return (GameScreen) device.screen();
    }

    /** The level's button, with its pack page dragged into view. */
    LevelSelectButton button(int level) {
        for (LevelSelectButton button : device.find(LevelSelectButton.class)) {
            if (button.getLevelNumber() == level) {
                // Drags only to bring the button into view. The first button found with that
                // number is returned.
                showPageOf(button);
                return button;
            }
        }
        throw new AssertionError("no button for level " + level);
    }

    void showPageOf(Actor actor) {
        // At most five drags, one per pack page. If the actor is still not shown after them, the
        // loop ends without failing.
        for (int i = 0; i < 5 && !device.shown(actor); i++) {
            // If the actor's left edge lies past 1080, the right edge of the screen, its page is
            // to the right, so drag left. Otherwise drag right.
            if (device.onScreen(actor, 0, 0).x > 1080) dragLeft();
            else dragRight();
        }
    }

    void dragLeft() {
        // A 500-pixel drag in 10 steps, which reads as a drag rather than a tap. The 1.5-second
        // wait lets the pager snap.
        device.drag(800, 1200, 300, 1200, 10);
        device.waitSeconds(1.5f);
    }

    void dragRight() {
        device.drag(300, 1200, 800, 1200, 10);
        device.waitSeconds(1.5f);
    }

    /** The pack page (1-5) nearest the middle of the screen. */
    int pageShown() {
        // Stays 0 when no pack titles are found.
        int page = 0;
        float best = Float.MAX_VALUE;
        List<PackTitle> titles = device.find(PackTitle.class);
        for (int i = 0; i < titles.size(); i++) {
            // A title's parent is its pack's table, and the page is judged by that table's centre.
            Table pack = (Table) titles.get(i).getParent();
            // Distance of the table's horizontal centre from x 540, the middle of the screen.
            float distance = Math.abs(device.onScreen(pack, pack.getWidth() / 2, 0).x - 540);
            if (distance < best) {
                best = distance;
                // Pages are numbered by the order of their titles in find, starting at 1.
                page = i + 1;
            }
        }
        return page;
    }

    /** Taps between the four dots of the newest engine's touch area (i, j), then waits out its turn. */
    void tapArea(int i, int j) {
        Button found = null;
        for (Button area : device.find(Button.class)) {
            // Matched by a class-name prefix and the fields i and j, read by reflection. If
            // several match, the last one found is kept.
            if (area.getClass().getSimpleName().startsWith("TouchArea")
                    && (Integer) Device.field(area, "i") == i && (Integer) Device.field(area, "j") == j) {
                found = area;
            }
        }
        if (found == null) throw new AssertionError("no touch area " + i + "," + j);
        device.tap(found);
        device.waitSeconds(0.3f);
    }

    void tapAreas(int[][] areas) {
        for (int[] area : areas) tapArea(area[0], area[1]);
    }

    int turnsLeft() {
        return device.findOne(RemainingTurns.class).getTurnsRemaining();
    }

    /** One of the in-game buttons (lastLevelButton, undoButton, levelSelectButton, nextLevelButton). */
    Button optionsButton(String name) {
        // Reads the field of that name by reflection, so renaming the field breaks this.
        return (Button) Device.field(((GameScreen) device.screen()).getOptionsButtons(), name);
    }

    /** Grants what Google Analytics needs to record hits; without it, it records none. */
    static void allowAnalytics() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET);
    }

    /** Waits until Google Analytics has stored hits with each of the parts; looks once a second. */
    static void waitForHits(Device device, String... parts) {
        // Looks up to 30 times, once a second, then fails showing everything that was stored.
        for (int second = 0; second < 30; second++) {
            device.waitSeconds(1);
            String hits = storedHits(device);
            boolean all = true;
            // Every part must appear somewhere in the stored hits, not necessarily in one hit.
            for (String part : parts) all &= hits.contains(part);
            if (all) return;
        }
        throw new AssertionError("no stored hits with " + String.join(", ", parts) + " in: " + storedHits(device));
    }

    private static String storedHits(Device device) {
        File file = device.activity.getDatabasePath("google_analytics_v4.db");
        // No database yet means no hits yet.
        if (!file.exists()) return "";
        StringBuilder hits = new StringBuilder();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT hit_string FROM hits2", null)) {
            while (cursor.moveToNext()) hits.append(cursor.getString(0)).append('\n');
        } catch (RuntimeException e) {
            // Any failure while reading counts as no hits, and the next look tries again.
            return "";
        }
        return hits.toString();
    }

    static String region(Drawable drawable) {
        // Works only for drawables cut from a texture atlas; any other drawable throws
        // ClassCastException.
        return ((AtlasRegion) ((TextureRegionDrawable) drawable).getRegion()).name;
    }
}
