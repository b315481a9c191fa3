/*
 * DEVICE STAND-IN: runs AndroidLauncher under Robolectric as a phone would. It drives the frames
 * that a GL thread would draw (with real frame times), sends taps, drags and the back key to the
 * game's view, reports the screens the game sets, toasts, dialogs and the activities it starts
 * (nothing handles them here), and reads the screen from the current Stage, since nothing is drawn.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrifen.puzzlespin.AndroidLauncher;
import com.ralrifen.puzzlespin.DotSpin;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public class Device {

    private static final long FRAME_NANOS = 1_000_000_000L / 60;
    private static final int[] DIALOG_BUTTONS = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;
    public final List<String> toasts = new ArrayList<>();
    public final List<Dialog> dialogs = new ArrayList<>();
    public final List<Screen> screens = new ArrayList<>();
    public final List<Intent> started = new ArrayList<>();

    private final GL10 gl10 = FakeGL.gl10();
    private final PrintStream out;
    private long lastFrame = System.nanoTime();
    private boolean stopped;

    private Device(PrintStream out) {
        this.out = out;
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each launch is a new process: Google Analytics 8.4.0 keeps its context in these two
        // singletons, which would otherwise still hold an earlier test's application.
        forgetSingleton("com.google.android.gms.analytics.internal.zzf");
        forgetSingleton("com.google.android.gms.measurement.zzg");
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(FakeGL.gl20());
        graphics.onSurfaceCreated(gl10, null);
        View view = graphics.getView();
        graphics.onSurfaceChanged(gl10, view.getWidth(), view.getHeight());
        report();
    }

    /** Starts the game; out, if not null, gets each screen, toast, dialog and started activity as it appears. */
    public static Device launch(PrintStream out) {
        return new Device(out);
    }

    public DotSpin game() {
        return (DotSpin) activity.getApplicationListener();
    }

    public Screen screen() {
        return game().getScreen();
    }

    /** The current screen's stage (every screen keeps it in a field named stage). */
    public Stage stage() {
        return (Stage) field(screen(), "stage");
    }

    /** One frame of 1/60 s, then what the main thread has queued (toasts, dialogs, finish). */
    public void frame() {
        long wait = lastFrame + FRAME_NANOS - System.nanoTime();
        if (wait > 0) pause(wait);
        lastFrame = System.nanoTime();
        graphics.onDrawFrame(gl10);
        shadowOf(Looper.getMainLooper()).idle();
        report();
    }

    public void waitSeconds(float seconds) {
        for (int i = 0; i < seconds * 60; i++) frame();
    }

    /** Runs frames until the condition holds; fails after the given seconds. */
    public void waitUntil(String what, float seconds, BooleanSupplier condition) {
        for (int i = 0; i < seconds * 60 && !condition.getAsBoolean(); i++) frame();
        if (!condition.getAsBoolean()) throw new AssertionError("not within " + seconds + " s: " + what);
    }

    public void waitForScreen(Class<? extends Screen> type) {
        waitUntil(type.getSimpleName(), 30, () -> type.isInstance(screen()) && stage() != null);
    }

    /** A tap at screen pixels from the top left. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    /** A tap on the middle of an actor as it stands on the screen now. */
    public void tap(Actor actor) {
        Vector2 centre = onScreen(actor, actor.getWidth() / 2, actor.getHeight() / 2);
        tap(centre.x, centre.y);
    }

    /** A finger drawn from one point to another over the given frames, then lifted. */
    public void drag(float fromX, float fromY, float toX, float toY, int frames) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        frame();
        for (int i = 1; i <= frames; i++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / frames, fromY + (toY - fromY) * i / frames);
            frame();
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
        frame();
    }

    public void back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        frame();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frame();
    }

    /** Screen pixels (from the top left) of a point given in the actor's own coordinates. */
    public Vector2 onScreen(Actor actor, float x, float y) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(x, y));
        return actor.getStage().stageToScreenCoordinates(point);
    }

    /** Every actor of the given type on the current stage, in drawing order. */
    public <T extends Actor> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    public <T extends Actor> T findOne(Class<T> type) {
        List<T> found = find(type);
        if (found.isEmpty()) throw new AssertionError("no " + type.getSimpleName() + " on " + screen());
        return found.get(0);
    }

    /** The first actor of the type whose labels read the given text. */
    public <T extends Actor> T findWithText(Class<T> type, String text) {
        for (T actor : find(type)) if (textIn(actor).equals(text)) return actor;
        throw new AssertionError("no " + type.getSimpleName() + " \"" + text + "\" on " + screen());
    }

    /** The first actor of the type that shows the named atlas region. */
    public <T extends Actor> T findWithImage(Class<T> type, String region) {
        for (T actor : find(type)) if (image(actor).equals(" (" + region + ")")) return actor;
        throw new AssertionError("no " + type.getSimpleName() + " (" + region + ") on " + screen());
    }

    /** Visible labels' texts on the current stage. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Label label : find(Label.class)) if (shown(label)) texts.add(label.getText().toString());
        return texts;
    }

    /** Whether an actor and all that hold it are visible and it lies at least partly on the screen. */
    public boolean shown(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) if (!a.isVisible()) return false;
        if (actor.getStage() == null) return false;
        Vector2 low = onScreen(actor, 0, 0), high = onScreen(actor, actor.getWidth(), actor.getHeight());
        return low.x != high.x && low.y != high.y && Math.max(low.x, high.x) > 0 && Math.min(low.x, high.x) < graphics.getWidth()
                && Math.max(low.y, high.y) > 0 && Math.min(low.y, high.y) < graphics.getHeight();
    }

    /** Prints each visible control (an actor that listens for input) and text on the screen, and an Android dialog over it. */
    public void show(PrintStream to) {
        to.println("screen " + screen().getClass().getSimpleName() + " (" + graphics.getWidth() + "x" + graphics.getHeight() + ")");
        showChildren(stage().getRoot(), to);
        for (Dialog dialog : dialogs) if (dialog.isShowing()) to.println("  " + describe(dialog));
    }

    private void showChildren(Group group, PrintStream to) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) continue;
            boolean control = actor.getListeners().size > 0 && !(actor instanceof ScrollPane);
            if ((control || actor instanceof Label) && shown(actor)) {
                String text = textIn(actor);
                if (control || !text.isEmpty()) {
                    Vector2 a = onScreen(actor, 0, 0), b = onScreen(actor, actor.getWidth(), actor.getHeight());
                    to.printf("  %s %s%s [%d,%d - %d,%d]%s%n", control ? "control" : "text", actor.getClass().getSimpleName(),
                            image(actor), Math.round(Math.min(a.x, b.x)), Math.round(Math.min(a.y, b.y)),
                            Math.round(Math.max(a.x, b.x)), Math.round(Math.max(a.y, b.y)),
                            text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"");
                }
                if (control) continue;
            }
            if (actor instanceof Group) showChildren((Group) actor, to);
        }
    }

    /** The atlas region an image or button shows (a group: its first image), as " (name)". */
    private static String image(Actor actor) {
        if (actor instanceof Group && !(actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Button)) {
            for (Actor child : ((Group) actor).getChildren()) if (child instanceof Image && child.isVisible()) return image(child);
            return "";
        }
        Drawable drawable = actor instanceof Image ? ((Image) actor).getDrawable()
                : actor instanceof com.badlogic.gdx.scenes.scene2d.ui.Button ? ((com.badlogic.gdx.scenes.scene2d.ui.Button) actor).getStyle().up : null;
        if (drawable instanceof TextureRegionDrawable && ((TextureRegionDrawable) drawable).getRegion() instanceof AtlasRegion) {
            return " (" + ((AtlasRegion) ((TextureRegionDrawable) drawable).getRegion()).name + ")";
        }
        return "";
    }

    private String textIn(Actor actor) {
        if (actor instanceof Label) return readable((Label) actor);
        StringBuilder text = new StringBuilder();
        if (actor instanceof Group) {
            for (Label label : collect((Group) actor, Label.class, new ArrayList<>())) {
                String line = readable(label);
                if (label.isVisible() && label.getColor().a > 0 && !line.isEmpty() && text.indexOf(line) < 0) {
                    text.append(text.length() > 0 ? " " : "").append(line);
                }
            }
        }
        return text.toString();
    }

    /** A label's text as it reads: colour markup left out, and nothing from a [CLEAR] on. */
    private static String readable(Label label) {
        String text = label.getText().toString();
        int clear = text.indexOf("[CLEAR]");
        return (clear < 0 ? text : text.substring(0, clear)).replaceAll("\\[[A-Z#0-9]*\\]", "");
    }

    /** Taps the button of the Android dialog shown last. */
    public void clickDialogButton(int which) {
        AlertDialog dialog = (AlertDialog) dialogs.get(dialogs.size() - 1);
        dialog.getButton(which).performClick();
        frame();
    }

    /** Taps the button that reads the given text on the Android dialog shown last. */
    public void press(String text) {
        if (!dialogs.isEmpty() && dialogs.get(dialogs.size() - 1) instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) dialogs.get(dialogs.size() - 1);
            for (int which : DIALOG_BUTTONS) {
                Button button = dialog.getButton(which);
                if (dialog.isShowing() && button != null && button.getText().toString().equals(text)) {
                    clickDialogButton(which);
                    return;
                }
            }
        }
        throw new AssertionError("no dialog button \"" + text + "\" shown");
    }

    /** Ends the app. A finishing activity waits in its pause for a GL frame: one is drawn for it. */
    public void stop() {
        if (stopped) return;
        stopped = true;
        Thread glThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                if (Boolean.TRUE.equals(field(graphics, "destroy"))) graphics.onDrawFrame(gl10);
                pause(5_000_000L);
            }
        });
        if (activity.isFinishing()) glThread.start();
        try {
            controller.pause().stop().destroy();
        } finally {
            glThread.interrupt();
        }
    }

    /** Robolectric's SystemClock only moves a fake clock: this waits for real. */
    private static void pause(long nanos) {
        try {
            Thread.sleep(nanos / 1_000_000L, (int) (nanos % 1_000_000L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    private void report() {
        Screen screen = game().getScreen();
        if (screen != null && (screens.isEmpty() || screens.get(screens.size() - 1) != screen)) {
            screens.add(screen);
            log("screen " + screen.getClass().getSimpleName());
        }
        while (toasts.size() < ShadowToast.shownToastCount()) {
            toasts.add(ShadowToast.getTextOfLatestToast());
            log("toast \"" + ShadowToast.getTextOfLatestToast().replace('\n', ' ') + "\"");
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialogs.contains(dialog) || !dialog.isShowing()) continue;
            dialogs.add(dialog);
            log(describe(dialog));
        }
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(intent);
            log("started activity " + intent.getAction() + " " + intent.getDataString());
        }
    }

    /** A dialog as one line: its title, its message and its buttons. */
    private static String describe(Dialog dialog) {
        StringBuilder text = new StringBuilder("dialog");
        CharSequence title = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getTitle() : null;
        if (title != null) text.append(" \"").append(title).append('"');
        for (int id : new int[] {android.R.id.title, android.R.id.message}) {
            View view = dialog.findViewById(id);
            if (view == null) view = dialog.getWindow().getDecorView().findViewById(id);
            if (view instanceof TextView) text.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (dialog instanceof AlertDialog) {
            for (int which : DIALOG_BUTTONS) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && button.getVisibility() == View.VISIBLE) text.append(" [").append(button.getText()).append(']');
            }
        }
        return text.toString();
    }

    private void log(String line) {
        if (out != null) out.println(line);
    }

    private static <T extends Actor> List<T> collect(Group group, Class<T> type, List<T> found) {
        for (Actor actor : group.getChildren()) {
            if (type.isInstance(actor)) found.add(type.cast(actor));
            if (actor instanceof Group) collect((Group) actor, type, found);
        }
        return found;
    }

    private static void forgetSingleton(String className) {
        try {
            Class<?> type = Class.forName(className);
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a field that the game keeps to itself, for reading the screen. */
    public static Object field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(owner.getClass() + " has no field " + name);
    }
}
