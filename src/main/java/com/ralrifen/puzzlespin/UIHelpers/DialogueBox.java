/*
 * A modal dialogue panel built as a scene2d group: a half-transparent tint covering the screen, a
 * nine-patch background the size of the group, and an exit button on top, with an optional title
 * added afterwards. The constructor lays these out and immediately calls openDialogue, which fades
 * the group in and pops its scale around its centre. exitOut is called from a tap on the tint. It
 * plays the fade in reverse and then removes the group from its parent, and it blocks touches
 * while it does so.
 */
package com.ralrifen.puzzlespin.UIHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.UIHelpers.ThemeDialogue.ExitButton;
import com.ralrifen.puzzlespin.UIHelpers.ThemeDialogue.ThemeCard;

public class DialogueBox extends Group {

    private DotSpin game;

    private Image dialogueTint;
    private Image dialogueBackground;
    private NinePatchDrawable drawable;
    private NinePatch dialogueBackground9Patch;
    private ShadedLabel titleLabel;

    private ThemeCard themeCard;
    private int whichCard;

    private ExitButton exitButton;

    public DialogueBox(DotSpin game, float width, float height){

        this.game = game;
        setWidth(width);
        setHeight(height);
        // Centres the box on the screen. Putting the origin at the box centre makes the scale pops
        // grow and shrink around its middle.
        setPosition(Gdx.graphics.getWidth()/2f, Gdx.graphics.getHeight()/2f, Align.center);
        setOrigin(getWidth()/2, getHeight()/2);
        // Starts fully transparent. The group alpha multiplies into every child, so when
        // openDialogue fades it to 1, the tint, background and button fade together.
        setColor(1f, 1f, 1f, 0f);

        addTint();
        addBackground();

        exitButton = new ExitButton(game, this);
        addActor(exitButton);
        // Added after the background and raised to the front, so it is drawn over the background
        // and receives taps before it.
        exitButton.toFront();

        openDialogue();
    }

    /**
     * Call this after construction, because the title takes the exit button's height and lines up
     * its top with the button's top; the label is at most 60% of the box width.
     */
    public void addTitle(String title){

        titleLabel = new ShadedLabel(title, Color.WHITE, Color.BLACK, 0.6f*getWidth(), exitButton.getHeight(), false);
        titleLabel.setPosition(getWidth()/2, exitButton.getY(Align.top), Align.top);
        addActor(titleLabel);
    }

    public void addTint(){

        dialogueTint = new Image(AssetLoader.uiAtlas.findRegion("shader"));
        // Twice the screen size and centred on the box, so the tint covers the whole screen
        // wherever the box sits. Any tap outside the background lands on the tint and closes the
        // dialogue.
        dialogueTint.setSize(Gdx.graphics.getWidth()*2f, Gdx.graphics.getHeight()*2f);
        dialogueTint.setPosition(getWidth()/2, getHeight()/2, Align.center);
        dialogueTint.setColor(1f, 1f, 1f, 0.5f);
        dialogueTint.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                exitOut();
            }
        });
        // Added before the background, so it is drawn behind it and the background catches taps
        // inside the box.
        addActor(dialogueTint);
    }

    public void addBackground(){

        dialogueBackground9Patch = AssetLoader.uiAtlas.createPatch("dialogue-background");
        // Each border is 2.5% of the width, so the middle parts make the patch exactly the box
        // size. For a 400x300 box the borders are 10 and the middle is 380 by 280.
        dialogueBackground9Patch.setMiddleWidth(getWidth()*0.95f);
        dialogueBackground9Patch.setMiddleHeight(getHeight()-0.05f*getWidth());
        dialogueBackground9Patch.setLeftWidth(getWidth()*0.025f);
        dialogueBackground9Patch.setRightWidth(getWidth()*0.025f);
        dialogueBackground9Patch.setTopHeight(getWidth()*0.025f);
        dialogueBackground9Patch.setBottomHeight(getWidth()*0.025f);
        dialogueBackground = new Image(new NinePatchDrawable(dialogueBackground9Patch));
        dialogueBackground.setWidth(getWidth());
        dialogueBackground.setHeight(getHeight());

        addActor(dialogueBackground);
    }

    public void openDialogue(){

        ColorAction dialogueAppear = new ColorAction();
        dialogueAppear.setEndColor(new Color(1f, 1f, 1f, 1f));
        dialogueAppear.setDuration(0.2f);
        addAction(dialogueAppear);

        // Scale goes from 1 to 1.1 and back to 1 over 0.2 s in total, the same time as the fade;
        // the two run side by side because each was added with its own addAction.
        ScaleToAction scaleUp = new ScaleToAction();
        scaleUp.setScale(1.1f);
        scaleUp.setDuration(0.1f);
        scaleUp.setInterpolation(Interpolation.sineOut);
        ScaleToAction scaleDown = new ScaleToAction();
        scaleDown.setScale(1f);
        scaleDown.setDuration(0.1f);
        scaleDown.setInterpolation(Interpolation.sineIn);
        SequenceAction scaleSequence = new SequenceAction(scaleUp, scaleDown);
        addAction(scaleSequence);
    }


    public void exitOut(){
        // Blocks further taps, so a second exit cannot be queued while the first one is playing.
        setTouchable(Touchable.disabled);

        ColorAction dialogueDisappear = new ColorAction();
        dialogueDisappear.setEndColor(new Color(1f, 1f, 1f, 0f));
        dialogueDisappear.setDuration(0.2f);
        addAction(dialogueDisappear);

        ScaleToAction scaleUp = new ScaleToAction();
        scaleUp.setScale(1.1f);
        scaleUp.setDuration(0.1f);
        scaleUp.setInterpolation(Interpolation.sineOut);
        ScaleToAction scaleDown = new ScaleToAction();
        scaleDown.setScale(1f);
        scaleDown.setDuration(0.1f);
        scaleDown.setInterpolation(Interpolation.sineIn);
        SequenceAction scaleSequence = new SequenceAction(scaleUp, scaleDown);
        addAction(scaleSequence);

        // The 0.2 s delay equals the fade length, so the box is removed only once it is invisible.
        DelayAction delay = new DelayAction(0.2f);
        RunnableAction exitDialogue = new RunnableAction(){
            @Override
            public void run() {
                DialogueBox.this.remove();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delay, exitDialogue);

        addAction(sequenceAction);
    }

    public ExitButton getExitButton() {
        return exitButton;
    }

    public ShadedLabel getTitleLabel() {
        return titleLabel;
    }
}
