/*
 * Builds the row of controls along the bottom of the level select screen: a home button, a donate
 * button and a sound toggle, each a child of this zero-sized group. Each control starts at scale
 * zero and pops in after its own delay, staggered by 0.15 seconds from the caller's delay. Clicks
 * hand off to the stage: home adds a transition to a new home screen, and donate adds a donation
 * dialogue. vanish later disables input on the home and sound buttons and shrinks them away.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.NavigationButtons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Home.HomeScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.Buttons.Achievements;
import com.ralrifen.puzzlespin.UIHelpers.Buttons.CoinCounter;
import com.ralrifen.puzzlespin.UIHelpers.Buttons.DSTextButton;
import com.ralrifen.puzzlespin.UIHelpers.SoundFXButton;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

public class LevelSelectOptionsButtons extends Group {
    private DotSpin game;
    private LevelSelectScreen screen;
    private Sound click;
    private Button homeButton;
    private SoundFXButton soundFXButton;
    private Button themesButton;
    private Achievements achievements;
    private CoinCounter coinCounter;
    private DSTextButton donateButton;

    public LevelSelectOptionsButtons(DotSpin game, LevelSelectScreen screen, float delay) {
        this.game = game;
        this.screen = screen;
        // The sound must already be loaded by the asset manager, because get only looks it up and
        // does not load it.
        this.click = game.getManager().get("data/Sound/click.wav", Sound.class);

        // With a zero size at the origin, the children's positions below are plain screen-pixel
        // offsets from the group's bottom-left corner.
        setSize(0,0);
        setPosition(0,0,Align.bottomLeft);

        homeButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("home-button")),
                                new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("home-button-down")));
        // Width is a tenth of the screen width and height keeps a 255/400 ratio; on a 1080-wide
        // screen that is 108 by about 68.9.
        homeButton.setSize(Gdx.graphics.getWidth()/10f, Gdx.graphics.getWidth()/10f * 255/400f);
        // Both coordinates derive from the screen width, so the spot scales with width only; at
        // 1080 the centre is about (98.2, 77.1).
        homeButton.setPosition(Gdx.graphics.getWidth() * 1f/11, Gdx.graphics.getWidth() * 1f/14, Align.center);
        homeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The click plays before the transition actor is added, so the sound starts on the
                // press itself.
                click();
                TransitionAnimation ta = new TransitionAnimation(getGame(),
                        new HomeScreen(getGame(), getGame().getManager(), Color.WHITE),
                        new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                getStage().addActor(ta);
            }
        });
        addButtonAction(homeButton, delay);
        addActor(homeButton);

        // The button is centred at half the screen width and 7% of the width up, and is 30% of the
        // width wide.
        donateButton = new DSTextButton(game.getManager(), "Donate", DSTextButton.ButtonColor.PURPLE, Gdx.graphics.getWidth()/2f, Gdx.graphics.getWidth()*0.07f, Gdx.graphics.getWidth() * 0.3f, true);
        donateButton.addListener(new ClickListener() {
                                    @Override
                                    public void clicked(InputEvent event, float x, float y) {
                                        DonationDialogue donationDialogue = new DonationDialogue(getScreen(), getGame());
                                        getStage().addActor(donationDialogue);
                                    }
                                });
        // Donate is a Group rather than a Button, so it uses the group overload and has no
        // clipping set.
        addGroupAction(donateButton, delay + 0.15f);
        addActor(donateButton);


        soundFXButton = new SoundFXButton(game.getManager(), Gdx.graphics.getWidth()/9f, true);
        soundFXButton.setPosition(Gdx.graphics.getWidth() * 11f/12, Gdx.graphics.getWidth() * 1f/12, Align.center);
        // The sound toggle appears last, 0.3 seconds after the caller's delay and 0.15 after
        // donate.
        addButtonAction(soundFXButton, delay + 0.3f);
        addActor(soundFXButton);
    }

    /**
     * The button's size must be set before this call, because the origin is taken from its current
     * width and height so it grows from its centre. Scale goes 0 to 1 over 0.5 seconds after the
     * delay, and swingOut overshoots slightly past 1 before settling.
     */
    public void addButtonAction(Button button, float delayAmount){
        button.setClip(true);
        button.setScale(0f);
        button.setOrigin(button.getWidth()/2, button.getHeight()/2);
        DelayAction delay = new DelayAction(delayAmount);

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);

        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);
    }

    /**
     * Same pop-in as the Button overload, without the clip flag.
     */
    public void addGroupAction(Group group, float delayAmount){
        group.setScale(0f);
        group.setOrigin(group.getWidth()/2, group.getHeight()/2);
        DelayAction delay = new DelayAction(delayAmount);

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);

        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        group.addAction(sequence);
    }

    /**
     * Same pop-in for Image actors, again without the clip flag.
     */
    public void addButtonAction(Image button, float delayAmount){
        button.setScale(0f);
        button.setOrigin(button.getWidth()/2, button.getHeight()/2);
        DelayAction delay = new DelayAction(delayAmount);

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);

        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);
    }

    /**
     * Input is disabled before the shrink starts so neither button can be pressed while animating
     * out; the sound button starts 0.1 seconds after home.
     */
    public void vanish(){
        setButtonsTouchable(Touchable.disabled);
        scaleButtonDown(homeButton, 0f);
        scaleButtonDown(soundFXButton, 0.1f);
    }

    /**
     * Reverse of the pop-in: scales to 0 over 0.5 seconds, and swingIn pulls back slightly before
     * collapsing toward the centre origin.
     */
    public void scaleButtonDown(Button button, float delayAmount){
        button.setClip(true);
        button.setOrigin(button.getWidth()/2, button.getHeight()/2);
        DelayAction delay = new DelayAction(delayAmount);

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingIn);

        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);
    }

    public void scaleButtonDown(Image button, float delayAmount){
        button.setOrigin(button.getWidth()/2, button.getHeight()/2);
        DelayAction delay = new DelayAction(delayAmount);

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingIn);

        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        button.addAction(sequence);
    }

    /**
     * Applies only to the home and sound buttons.
     */
    public void setButtonsTouchable(Touchable which){
        homeButton.setTouchable(which);
        soundFXButton.setTouchable(which);
    }

    /**
     * Plays at 0.3 volume, and only when the save file has sound enabled.
     */
    public void click(){
        if (AssetLoader.saveFile.isSoundEnabled()){
            click.play(0.3f);
        }
    }

    public DotSpin getGame() {
        return game;
    }

    public LevelSelectScreen getScreen() {
        return screen;
    }
}
