/*
 * Shows a popup panel centred on the screen. It holds a half-transparent tint that covers the
 * screen, a nine-patch background, and a ThemeCard opened on the starting tab. The panel starts
 * fully transparent and fades in over 0.2 seconds with a brief 1.1 scale bounce. exitOut disables
 * touch, fades out with the same bounce, and removes the group once 0.2 seconds have passed.
 * Tapping the tint also calls exitOut.
 */
package com.ralrifen.puzzlespin.UIHelpers.ThemeDialogue;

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

public class ThemeDialogue extends Group
{
    private DotSpin game;

    private Image dialogueBackground;
    private NinePatch dialogueBackground9Patch;
    private ExitButton exitButton;

    private NinePatchDrawable drawable;

    private Image dialogueTint;
    private ThemeCard themeCard;

    private int whichCard;

    public ThemeDialogue(DotSpin game, int whichCard)
    {
        this.game = game;
        this.whichCard = whichCard;

        // Both sides come from the screen width. For example, a 1080-wide screen gives a 972 x
        // 1458 panel.
        this.setWidth(Gdx.graphics.getWidth() * 0.9f);
        this.setHeight(Gdx.graphics.getWidth() * 0.9f * 1.5f);

        this.setPosition(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() / 2f, Align.center);

        // must do this for scale animation
        this.setOrigin(getWidth() / 2f, getHeight() / 2f);

        // The group's alpha multiplies into every child, so all content starts invisible and fades
        // in together.
        this.setColor(1f, 1f, 1f, 0f);

        // The tint is added first so it draws beneath everything else. Hits are tested from the
        // topmost child down, so taps on the panel land on the background or card, and only taps
        // outside reach the tint.
        addTint();

        addBackground();

        // The card copies this group's size, so setWidth and setHeight must run before it is
        // built.
        themeCard = new ThemeCard(game, this, whichCard);
        addActor(themeCard);

        exitButton.toFront();

        openDialogue();
    }

    public void addTint()
    {
        dialogueTint = new Image(AssetLoader.uiAtlas.findRegion("shader"));

        // The tint is twice the screen size in each direction and centred on the centred panel, so
        // it covers the whole screen.
        dialogueTint.setSize(Gdx.graphics.getWidth() * 2f, Gdx.graphics.getHeight() * 2f);
        dialogueTint.setPosition(this.getWidth() / 2f, this.getHeight() / 2f, Align.center);

        dialogueTint.setColor(1f, 1f, 1f, 0.5f);

        dialogueTint.addListener(new ClickListener()
        {

            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                exitOut();
            }
        });

        addActor(dialogueTint);
    }

    public void addBackground()
    {
        dialogueBackground9Patch = AssetLoader.uiAtlas.createPatch("dialogue-background");

        // The 95% middle plus two 2.5% edges equals the full width. The height subtracts the same
        // 5% of width, so the patch matches the group exactly.
        dialogueBackground9Patch.setMiddleWidth(this.getWidth() * 0.95f);
        dialogueBackground9Patch.setMiddleHeight(this.getHeight() - this.getWidth() * 0.05f);

        dialogueBackground9Patch.setLeftWidth(this.getWidth() * 0.025f);
        dialogueBackground9Patch.setRightWidth(this.getWidth() * 0.025f);
        dialogueBackground9Patch.setTopHeight(this.getWidth() * 0.025f);
        dialogueBackground9Patch.setBottomHeight(this.getWidth() * 0.025f);

        dialogueBackground = new Image(new NinePatchDrawable(dialogueBackground9Patch));

        dialogueBackground.setWidth(this.getWidth());
        dialogueBackground.setHeight(this.getHeight());

        addActor(dialogueBackground);
    }

    public void openDialogue()
    {
        // A ColorAction starts from the group's current color, so this fades the alpha from 0 to
        // 1. It runs alongside the 0.2 second scale pulse, since both are added separately.
        ColorAction dialogueAppear = new ColorAction();
        dialogueAppear.setEndColor(new Color(1f, 1f, 1f, 1f));
        dialogueAppear.setDuration(0.2f);

        addAction(dialogueAppear);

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

    public void exitOut()
    {
        // Disabling touch on the group also blocks its children, so the tint or the exit button
        // cannot start exitOut again during the fade.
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

        // The 0.2 second delay matches both the fade and the two 0.1 second scale steps, so
        // removal waits until both animations finish.
        DelayAction delay = new DelayAction(0.2f);

        RunnableAction exitDialogue = new RunnableAction()
        {
            @Override
            public void run()
            {
                remove();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delay, exitDialogue);

        addAction(sequenceAction);
    }

    public ExitButton getExitButton()
    {
        return exitButton;
    }
}
