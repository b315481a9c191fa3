/*
 * Draws a square close button in the top right corner of a dialogue box, made of a nine-patch
 * background with an "x" label on top. Clicking it plays a click sound if sound is enabled, then
 * calls exitOut on the dialogue. The constructor sets the size before it calls addBackground and
 * addX, because both read the group's width and height.
 */
package com.ralrifen.puzzlespin.UIHelpers.ThemeDialogue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.UIHelpers.DialogueBox;
import com.ralrifen.puzzlespin.UIHelpers.ShadedLabel;

/**
 * This group draws the exit button in the top right corner of a dialogue box.
 */
public class ExitButton extends Group
{
    private Image background;
    private NinePatch background9Patch;

    private ShadedLabel xLabel;

    private DotSpin game;
    private DialogueBox dialogue;

    private Sound click;

    public ExitButton(DotSpin game, DialogueBox dialogue)
    {
        this.game = game;
        this.dialogue = dialogue;

        click = game.getManager().get("data/Sound/click.wav", Sound.class);

        // Both sides are 10% of the dialogue's width, so the button stays square even though the
        // dialogue is taller than it is wide.
        this.setWidth(dialogue.getWidth() * 0.1f);
        this.setHeight(dialogue.getWidth() * 0.1f);

        // The top right corner is inset from the right and top edges by 2.5% of the dialogue
        // width. For example, a 600-wide dialogue gets a 60x60 button inset by 15 on both sides.
        this.setPosition(dialogue.getWidth() - dialogue.getWidth() * 0.025f, dialogue.getHeight() - dialogue.getWidth() * 0.025f, Align.topRight);

        addBackground();
        addX();

        addExitListener();
    }

    public void addBackground()
    {
        background9Patch = AssetLoader.uiAtlas.createPatch("exit-background");

        // The 70% middle plus two 15% edges add up to the full button width in each direction, so
        // the patch draws at the same size as the Image below.
        background9Patch.setMiddleWidth(this.getWidth() * 0.7f);
        background9Patch.setMiddleHeight(this.getWidth() * 0.7f);

        background9Patch.setLeftWidth(this.getWidth() * 0.15f);
        background9Patch.setRightWidth(this.getWidth() * 0.15f);
        background9Patch.setTopHeight(this.getWidth() * 0.15f);
        background9Patch.setBottomHeight(this.getWidth() * 0.15f);

        background = new Image(new NinePatchDrawable(background9Patch));

        background.setWidth(this.getWidth());
        background.setHeight(this.getHeight());

        addActor(background);
    }

    public void addX()
    {
        xLabel = new ShadedLabel("x", Color.WHITE, Color.BLACK, this.getWidth() * 0.9f, this.getHeight() * 0.9f, false);

        // The label is centred at 49% across and 57% up the button, a little left of and above the
        // middle.
        xLabel.setPosition(this.getWidth() * 0.49f, this.getHeight() * 0.57f, Align.center);

        addActor(xLabel);
    }

    /**
     * Clicking the button tells the dialogue box to exit.
     */
    public void addExitListener()
    {
        addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                click();
                dialogue.exitOut();
            }
        });
    }

    public void click()
    {
        // The sound plays at volume 0.3, and only while the save file reports sound as enabled.
        if (AssetLoader.saveFile.isSoundEnabled())
            click.play(0.3f);
    }
}
