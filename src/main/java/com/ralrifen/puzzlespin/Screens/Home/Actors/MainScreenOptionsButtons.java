/*
 * Holds the home screen's sound effects button, animates it in and out, and plays a click sound.
 * The constructor places the button using the screen width and schedules its pop-in. vanish
 * disables touch and schedules the matching shrink. The addButtonAction and scaleButtonDown
 * overloads for Button and Image build the same delayed scale animation and differ only in
 * clipping.
 */
package com.ralrifen.puzzlespin.Screens.Home.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;
import com.ralrifen.puzzlespin.UIHelpers.SoundFXButton;

public class MainScreenOptionsButtons extends Group {

    private SoundFXButton soundFXButton;
    private Sound click;
    private DSAssetManager manager;
    private DotSpin game;
    private HomeScreen screen;

    public MainScreenOptionsButtons(DSAssetManager manager, DotSpin game, HomeScreen screen, float delay) {

        this.game = game;
        this.screen = screen;
        this.manager = manager;

        click = manager.get("data/Sound/click.wav", Sound.class);

        // The group has zero size at the origin and serves only as a container, so the positions
        // of its children are screen coordinates.
        this.setSize(0, 0);
        this.setPosition(0, 0, Align.bottomLeft);

        // sound button
        soundFXButton = new SoundFXButton(manager, Gdx.graphics.getWidth() / 9f, true);
        // Both coordinates come from the screen width, which keeps the button one twelfth of the
        // width in from the right and bottom edges; a 1080 pixel width centers it at (990, 90).
        soundFXButton.setPosition(Gdx.graphics.getWidth() * 11f / 12f, Gdx.graphics.getWidth() * 1f / 12f, Align.center);
        // delay adds to the 0.3 second base delay, so the caller can stagger this button against
        // other entry animations.
        addButtonAction(soundFXButton, 0.3f + delay);
        addActor(soundFXButton);

    }

    public void addButtonAction(Button button, float delayAmount) {

        // Clipping is turned on only in the Button overload; the Image overload leaves it out.
        button.setClip(true);
        button.setScale(0f);
        // Starting at scale zero with the origin at the center makes the button grow out of its
        // middle, and swingOut overshoots 1 briefly before it settles.
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);

        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction action = new ScaleToAction();
        action.setScale(1f);
        action.setDuration(0.5f);
        action.setInterpolation(Interpolation.swingOut);

        SequenceAction sequence = new SequenceAction(delay, action);
        button.addAction(sequence);
    }

    public void addButtonAction(Image img, float delayAmount) {
        img.setScale(0f);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);

        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction action = new ScaleToAction();
        action.setScale(1f);
        action.setDuration(0.5f);
        action.setInterpolation(Interpolation.swingOut);

        SequenceAction sequence = new SequenceAction(delay, action);
        img.addAction(sequence);
    }

    public void vanish() {

        // Touch is disabled first so the button cannot be pressed while it shrinks away.
        setButtonsTouchable(Touchable.disabled);
        scaleButtonDown(soundFXButton, .3f);
    }

    public void scaleButtonDown(Button button, float delayAmount) {

        button.setClip(true);
        button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);

        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction action = new ScaleToAction();
        action.setScale(0f);
        action.setDuration(0.5f);
        // swingIn pulls back slightly before shrinking to zero, mirroring the swingOut entry.
        action.setInterpolation(Interpolation.swingIn);

        SequenceAction sequence = new SequenceAction(delay, action);
        button.addAction(sequence);
    }

    public void scaleButtonDown(Image img, float delayAmount) {

        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);

        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction action = new ScaleToAction();
        action.setScale(0f);
        action.setDuration(0.5f);
        action.setInterpolation(Interpolation.swingIn);

        SequenceAction sequence = new SequenceAction(delay, action);
        img.addAction(sequence);
    }

    public void setButtonsTouchable(Touchable touchable) {
        soundFXButton.setTouchable(touchable);
    }

    public void click() {
        // The click plays at 0.3 volume, and only when the save file has sound enabled.
        if (AssetLoader.saveFile.isSoundEnabled()) {
            click.play(0.3f);
        }
    }

    /**
     * Returns the game passed to the constructor.
     */
    public DotSpin getGame() {
        return game;
    }

    /**
     * Returns the home screen passed to the constructor.
     */
    public HomeScreen getScreen() {
        return screen;
    }

}
