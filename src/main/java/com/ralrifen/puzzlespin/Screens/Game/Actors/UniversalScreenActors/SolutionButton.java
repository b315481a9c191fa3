package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.OutOfMovesWidget;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.OptionsButtons.OptionsButtons;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors.SolutionBulbTemp;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors.SolutionConfirmation;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors.SolutionGlow;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors.StoreDialogue;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.Pulse;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

/**
 * The solutionButton actor. This actor has 2 states which determines whether the bulb is lit or not.
 * (see the 3 constructors below)
 */
public class SolutionButton extends Group {

    // Variables
    private int whichLevel;
    private boolean solution;   // if the solution to this level has already been found
    private boolean sparkling; // is the sparkle going around the border of the bulb?
    private int numberOfNewSolutions;

    // Optional variables
    private OutOfMovesWidget outOfMovesWidget; // if the user is out of moves, the out of moves widget holding this button
    private boolean isStoreButton; // if this button belongs to the store dialogue
    private OptionsButtons optionsButtons; // if called from the options button popup
    private StoreDialogue storeDialogue; // if store button

    // Game Engine
    private DotSpin game;
    private DSAssetManager manager;

    // UI Elements
    private Image bulbImage;
    private Pulse pulse;
    private SolutionGlow solutionSparkle;
    private Label.LabelStyle labelStyle;
    private Label cornerNumber;
    private SequenceAction scaleSequence;

    // Colors
    private Color shadeColor;

    // Sound
    private Sound touchSound;


    /**
     * Called from the options buttons popup. Named the solutionButton, but the button is actually the bulb
     * @param game (DotSpin) the game object
     * @param optionsButtons (OptionsButtons) the actor from the button pop up
     * @param whichLevel (int) which level this solution button is referencing
     * @param solution (boolean) is the solution to this level already been found
     * @param delay (float) time intended to wait before scaling in
     */
    public SolutionButton(DotSpin game, OptionsButtons optionsButtons, int whichLevel, boolean solution, float delay) {
        this.game = game;
        this.manager = game.getManager();
        this.optionsButtons = optionsButtons;
        this.whichLevel = whichLevel;
        this.solution = solution;
        this.isStoreButton = false;
        setUpLabelStyle();
        touchSound = this.manager.get("data/Sound/pop.wav", Sound.class);
        this.setWidth(Gdx.graphics.getWidth()/12f);
        // The bulb keeps a 3.5:5.5 aspect ratio. A 1080 px wide screen gives a width of 90 and a
        // height of about 141.4.
        this.setHeight(this.getWidth() * 5.5f / 3.5f);
        // Only this constructor sets a position. In the other two, the parent places the button.
        setPosition(Gdx.graphics.getWidth() * (1/3f), Gdx.graphics.getWidth()/12f, Align.center);
        shadeColor = new Color(0.9529412f,0.9529412f,1f,1f);
        addPulse();
        addBulb();
        addNumber();
        addClickListener();
        // scaleIn sets the scale to 0 and then starts the sparkle after the grow animation ends.
        scaleIn(delay);
        // This runs before any queued action fires. addSolutionSparkle, called later from
        // scaleIn's sequence, is what turns sparkling on; setting it false here does not cancel
        // that.
        sparkling = false;
    }

    /**
     * Called if the level ends and user is out of turns
     * @param game (DotSpin) the game object
     * @param outOfMovesWidget (OutOfMovesWidget) the parent class of this solutionButton
     * @param whichLevel (int) which level the solution button is currently on (to see if the solution has been found already)
     * @param solution (boolean) if the solution has been found already
     */
    public SolutionButton(DotSpin game, OutOfMovesWidget outOfMovesWidget, int whichLevel, boolean solution) {
        this.game = game;
        this.manager = game.getManager();
        this.whichLevel = whichLevel;
        this.solution = solution;
        this.outOfMovesWidget = outOfMovesWidget;
        setUpLabelStyle();
        touchSound = this.manager.get("data/Sound/pop.wav", Sound.class);
        this.setWidth(Gdx.graphics.getWidth()/12f);
        this.setHeight(this.getWidth() * 5.5f / 3.5f);
        shadeColor = new Color(0.9529412f,0.9529412f,1f,1f);
        addPulse();
        addBulb();
        addNumber();
        addClickListenerOutOfTurns();
        // These two constructors never call scaleIn, so the sparkle has to be started by its own
        // delayed action instead.
        addDelayedSolutionSparkle();
        sparkling = false;
    }

    /**
     * Called from the store button's popup
     * @param game (DotSpin) the game object
     * @param storeDialogue (StoreDialogue) the parent class of this solutionButton
     * @param whichLevel (int) the level which has no solutions currently
     * @param solution (boolean) not applicable
     */
    public SolutionButton(DotSpin game, StoreDialogue storeDialogue, int whichLevel, boolean solution) {
        this.game = game;
        this.manager = game.getManager();
        this.whichLevel = whichLevel;
        this.solution = solution;
        this.storeDialogue = storeDialogue;
        this.isStoreButton = true;
        setUpLabelStyle();
        touchSound = this.manager.get("data/Sound/pop.wav", Sound.class);
        this.setWidth(Gdx.graphics.getWidth()/12f);
        this.setHeight(this.getWidth() * 5.5f / 3.5f);
        shadeColor = new Color(0.9529412f,0.9529412f,1f,1f);
        addPulse();
        addBulb();
        addNumber();
        addClickListenerStoreDialogue();
        addDelayedSolutionSparkle();
        sparkling = false;
    }


    /**
     * Just the glowing yellow circle behind the bulb (NOT the sparkling)
     */
    public void addPulse() {
        // The pulse exists only when the solution is already shown, so pulse stays null otherwise.
        if(AssetLoader.saveFile.isSolutionShown(whichLevel)) {
            pulse = new Pulse(AssetLoader.gameAtlas.findRegion("pulse-yellow"), 0.9f, Pulse.PulseType.BREATH, 0.2f);
            pulse.setColor(shadeColor);
            pulse.setPosition(getWidth()/2f, getHeight() * 352/550f, Align.center);
            addActor(pulse);
        }
    }

    /**
     * The image of the lightbulb (either dark or light)
     */
    public void addBulb() {
        // Both branches lay out the image the same way. Only the atlas region changes between the
        // dark and the lit bulb.
        if(!AssetLoader.saveFile.isSolutionShown(whichLevel)) {
            bulbImage = new Image(AssetLoader.gameAtlas.findRegion("solution-empty"));
            bulbImage.setWidth(getWidth());
            bulbImage.setHeight(getHeight());
            bulbImage.setPosition(0, 0, Align.bottomLeft);
            // The origin is placed at the centre so bumpUpOne's scale bump grows the bulb around
            // its middle.
            bulbImage.setOrigin(getWidth() / 2, getHeight() / 2);
            bulbImage.setColor(shadeColor);
            addActor(bulbImage);
        } else {
            bulbImage = new Image(AssetLoader.gameAtlas.findRegion("solution-full"));
            bulbImage.setWidth(getWidth());
            bulbImage.setHeight(getHeight());
            bulbImage.setPosition(0, 0, Align.bottomLeft);
            bulbImage.setOrigin(getWidth() / 2, getHeight() / 2);
            bulbImage.setColor(shadeColor);
            addActor(bulbImage);
        }
    }

    /**
     * For putting a number on the corner for how many solutions it has.
     * The label is only added while the solution to this level has not been shown
     */
    public void addNumber() {
        // When the solution is shown, cornerNumber is never created and stays null.
        if(!AssetLoader.saveFile.isSolutionShown(whichLevel)) {
            cornerNumber = new Label("" + AssetLoader.saveFile.getNumberOfSolutions(), labelStyle);
            // The font is scaled so the label is about 1/2.5 of the bulb's height. It is measured
            // against the label's unscaled height, so this must run before the size is reset from
            // the pref values.
            cornerNumber.setFontScale(((getHeight() / cornerNumber.getHeight()) / 2.5f));
            cornerNumber.setWidth(cornerNumber.getPrefWidth());
            cornerNumber.setHeight(cornerNumber.getPrefHeight());
            // 372/550 places the number at the same vertical spot as the bulb artwork. The pulse
            // in addPulse uses 352/550.
            cornerNumber.setPosition(getWidth() / 2, getHeight() * 372 / 550f, Align.center);
            // A count of zero shows no number rather than "0". bumpUpOne relies on this empty text
            // meaning zero.
            if (AssetLoader.saveFile.getNumberOfSolutions() == 0) {
                cornerNumber.setText("");
            }
            addActor(cornerNumber);
        }
    }

    /**
     * Just the labelstyle for the lightbult number
     */
    public void setUpLabelStyle() {
        labelStyle = new Label.LabelStyle(AssetLoader.maiandraFont, Color.WHITE);
    }

    /**
     * Adds the sparkle after a delay of 0.6 seconds
     */
    public void addDelayedSolutionSparkle() {
        DelayAction delayAction = new DelayAction(0.6f);
        RunnableAction startSparkle = new RunnableAction() {
            @Override
            public void run() {
                addSolutionSparkle();
            }
        };
        SequenceAction sequenceAction = new SequenceAction(delayAction, startSparkle);
        addAction(sequenceAction);
    }

    /**
     * Adds the SolutionGlow (sparkling border, white or yellow) on the bulb
     */
    public void addSolutionSparkle() {
        // The glow colour follows the saved state at the time the glow is created. It stays that
        // colour even if the state changes later.
        if(AssetLoader.saveFile.isSolutionShown(whichLevel)) {
            solutionSparkle = new SolutionGlow(this, SolutionGlow.SolutionGlowType.WHITE);
        } else {
            solutionSparkle = new SolutionGlow(this, SolutionGlow.SolutionGlowType.YELLOW);
        }
        sparkling = true;
    }

    /**
     * Add click listener for when created with the options buttons
     */
    public void addClickListener() {
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                click();
                // Level 4 is handled separately. On an unrevealed solution it spends one solution
                // and opens it at once, with no confirmation or store dialogue and no check that
                // the count is above zero.
                if(whichLevel!= 4) {
                    if (AssetLoader.saveFile.isSolutionShown(whichLevel)) {
                        game.getAnalyticsEngine().sendEvent("Solution Shown", "Level " + String.valueOf(whichLevel), "", 0);
                        TransitionAnimation ta = new TransitionAnimation(game,
                                new GameScreen(game, manager, Color.WHITE, whichLevel, false, true, GameScreen.IncomingState.NEW),
                                new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                        getStage().addActor(ta);
                    } else if (AssetLoader.saveFile.getNumberOfSolutions() > 0) {
                        // The option buttons, the engine and this bulb are all disabled, so
                        // nothing else can be tapped while the confirmation popup is open.
                        optionsButtons.setButtonsTouchable(Touchable.disabled);
                        // The game engine actor is looked up by the name "game-engine". If no
                        // actor has that name, findActor returns null and this line throws.
                        getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
                        getThis().setTouchable(Touchable.disabled);
                        SolutionConfirmation solutionConfirmation = new SolutionConfirmation(game, optionsButtons, whichLevel);
                        optionsButtons.addActor(solutionConfirmation);
                        optionsButtons.toFront();
                        toFront();
                    } else {
                        optionsButtons.setButtonsTouchable(Touchable.disabled);
                        getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
                        getThis().setTouchable(Touchable.disabled);
                        storeDialogue = new StoreDialogue(manager, getThis(), optionsButtons);
                        optionsButtons.addActor(storeDialogue);
                        optionsButtons.toFront();
                        toFront();
                    }
                } else {
                    if (AssetLoader.saveFile.isSolutionShown(whichLevel)) {
                        game.getAnalyticsEngine().sendEvent("Solution Shown", "Level " + String.valueOf(whichLevel), "", 0);
                        TransitionAnimation ta = new TransitionAnimation(game,
                                new GameScreen(game, manager, Color.WHITE, whichLevel, false, true, GameScreen.IncomingState.NEW),
                                new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                        getStage().addActor(ta);
                    } else {
                        AssetLoader.saveFile.setSolutionShown(whichLevel);
                        // The shown flag is written before the count is decremented. Only this
                        // button's checks read the flag, so the order matters for how the next
                        // click behaves.
                        AssetLoader.saveFile.setNumberOfSolutions(AssetLoader.saveFile.getNumberOfSolutions() - 1);
                        game.getAnalyticsEngine().sendEvent("Solution Shown", "Level " + String.valueOf(whichLevel), "", 0);
                        TransitionAnimation ta = new TransitionAnimation(game,
                                new GameScreen(game, manager, Color.WHITE, whichLevel, false, true, GameScreen.IncomingState.NEW),
                                new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                        getStage().addActor(ta);
                    }
                }
            }
        });
    }

    /**
     * Called if the user runs out of moves and they want a hint
     */
    public void addClickListenerOutOfTurns() {
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                click();
                // An already revealed solution is reopened without spending anything. Only the
                // analytics event is sent.
                if(AssetLoader.saveFile.isSolutionShown(whichLevel)) {
                    game.getAnalyticsEngine().sendEvent("Solution Shown", "Level " + String.valueOf(whichLevel), "", 0);
                    TransitionAnimation ta = new TransitionAnimation(game,
                            new GameScreen(game, manager, Color.WHITE, whichLevel, false, true, GameScreen.IncomingState.NEW),
                            new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                    getStage().addActor(ta);
                } else if(AssetLoader.saveFile.getNumberOfSolutions() > 0) {
                    outOfMovesWidget.setTouchable(Touchable.disabled);
                    getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
                    getThis().setTouchable(Touchable.disabled);
                    // finishedActions is called on the widget before the popup is added to the
                    // stage.
                    outOfMovesWidget.finishedActions();
                    SolutionConfirmation solutionConfirmation = new SolutionConfirmation(game, whichLevel);
                    getStage().addActor(solutionConfirmation);
                } else {
                    outOfMovesWidget.setTouchable(Touchable.disabled);
                    getStage().getRoot().findActor("game-engine").setTouchable(Touchable.disabled);
                    // Disabling this bulb also stops a second confirmation popup from being
                    // created.
                    getThis().setTouchable(Touchable.disabled); // so there cannot be 2 store dialogues made
                    outOfMovesWidget.finishedActions();
                    storeDialogue = new StoreDialogue(game, outOfMovesWidget.getGameScreen(), whichLevel);
                    getStage().addActor(storeDialogue);
                }
            }
        });
    }

    /**
     * Called when the user presses on it from the store dialogue.
     */
    public void addClickListenerStoreDialogue() {
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                click();

                // The count is checked before spending, so the saved number of solutions never
                // goes below zero from this path. A click with zero solutions does nothing.
                if (AssetLoader.saveFile.getNumberOfSolutions() > 0) {
                    AssetLoader.saveFile.setSolutionShown(whichLevel);
                    AssetLoader.saveFile.setNumberOfSolutions(AssetLoader.saveFile.getNumberOfSolutions() - 1);
                    game.getAnalyticsEngine().sendEvent("Solution Shown", "Level " + String.valueOf(whichLevel), "", 0);

                    TransitionAnimation ta = new TransitionAnimation(game,
                            new GameScreen(game, manager, Color.WHITE, whichLevel, false, true, GameScreen.IncomingState.NEW),
                            new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                    getStage().addActor(ta);
                }
            }
        });
    }

    /**
     * When the solution is finally pressed, it plays the touch sound (if sound settings is on)
     */
    public void click(){
        if(AssetLoader.saveFile.isSoundEnabled()){
            touchSound.play(1);
        }
    }

    /**
     * Scales the button in after a delay, then starts the sparkle
     * @param delayFloat (float) a float of when to scale in
     */
    public void scaleIn(float delayFloat){
        this.setScale(0);
        // The origin is moved to the centre so the scale grows outward from the middle rather than
        // from the bottom-left corner.
        this.setOrigin(getWidth()/2,  getHeight()/2);
        DelayAction delay = new DelayAction(delayFloat);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);
        RunnableAction startSparkle = new RunnableAction() {
            @Override
            public void run() {
                addSolutionSparkle();
            }
        };
        // The delay, the grow and the sparkle start run in order. The sparkle only begins once the
        // button has reached full size.
        scaleSequence = new SequenceAction(delay, scaleAction, startSparkle);
        addAction(scaleSequence);
    }

    /**
     * Stops the scale in sequence.
     */
    public void stopScaling(){
        // Removing the sequence leaves the current scale as it is. Afterwards the sequence is
        // reset so it can be reused.
        removeAction(scaleSequence);
        scaleSequence.reset();
    }


    /**
     * Stops the sparkle and scales the button down to nothing.
     * @param delayFloat (float) delay before scaling out
     */
    public void scaleOut(float delayFloat){
        // The sparkle stops drawing and updating immediately, before the delayed shrink begins.
        sparkling = false;
        this.setOrigin(getWidth()/2,  getHeight()/2);
        DelayAction delay = new DelayAction(delayFloat);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingIn);
        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        addAction(sequence);
    }

    /**
     * sparkle movement is managed here
     * @param delta (float) change in time
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if(sparkling){
            // solutionSparkle is only created by addSolutionSparkle, which is also where sparkling
            // becomes true. That makes this dereference safe. A finished glow is restarted here,
            // so it loops for as long as sparkling stays true.
            if(solutionSparkle.isComplete()){
                solutionSparkle.start();
            }
            solutionSparkle.update(delta);
        }
    }

    /**
     * Draws the sparkly border behind the bulb graphic, or on top of it once the solution is shown
     * @param batch (Batch) the root batch
     * @param parentAlpha (float) alpha of its parents
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The sparkle is drawn before the group's children while the solution is unrevealed, so
        // the dark bulb covers it and only the border shows. Once the solution is shown it is
        // drawn after the children instead, on top of the lit bulb.
        if(sparkling && !AssetLoader.saveFile.isSolutionShown(whichLevel)) {
            solutionSparkle.draw(batch);
        }
        super.draw(batch, parentAlpha);
        if(sparkling && AssetLoader.saveFile.isSolutionShown(whichLevel)){
            solutionSparkle.draw(batch);
        }
    }

    /**
     * Called when the user receives multiple, new solutions
     * @param numberOfNewSolutions (int) instead of +1 bulbs, we can do +5
     */
    public void addNewSolutions(int numberOfNewSolutions){
        // disable any clicking while animating the new bulbs
        getStage().getRoot().setTouchable(Touchable.disabled);
        // The saved total is raised right away by the full amount. The corner label only catches
        // up one step at a time as each temporary bulb calls bumpUpOne.
        AssetLoader.saveFile.setNumberOfSolutions(AssetLoader.saveFile.getNumberOfSolutions() + numberOfNewSolutions);
        this.numberOfNewSolutions = numberOfNewSolutions;
        RunnableAction runnableAction = new RunnableAction() {
            @Override
            public void run() {
                addOneSolution();
            }
        };
        DelayAction delay = new DelayAction(0.5f);
        SequenceAction sequence = new SequenceAction(runnableAction, delay);
        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(sequence);
        // The repeat count equals the number of new solutions, and each step lasts 0.5 s. For 5
        // new solutions, input stays disabled for about 2.5 s.
        repeatAction.setCount(numberOfNewSolutions);
        RunnableAction setTouchableAgain = new RunnableAction() {
            @Override
            public void run() {
                // Input on the whole stage is re-enabled only after the repeat finishes. If this
                // button is removed from the stage first, the action never runs and getStage()
                // would be null.
                getStage().getRoot().setTouchable(Touchable.enabled);
            }
        };
        SequenceAction sequenceAction = new SequenceAction(repeatAction, setTouchableAgain);
        addAction(sequenceAction);
    }

    /**
     * Adds one temporary bulb for a newly received solution
     */
    public void addOneSolution() {
        // Each temporary bulb gets this button as its owner. That lets it call back into
        // bumpUpOne.
        SolutionBulbTemp solutionImage = new SolutionBulbTemp(manager, AssetLoader.gameAtlas.findRegion("solution-empty"), shadeColor, this);
        addActor(solutionImage);
    }

    /**
     * Adds one to the corner number and bumps the bulb and number
     */
    public void bumpUpOne(){
        // An empty label stands for zero (see addNumber), so it is turned into "0" before parsing.
        // Otherwise Integer.parseInt would throw on "".
        if(cornerNumber.getText().toString().contentEquals("")) {
            cornerNumber.setText("0");
        }
        // The label text must stay a plain integer for this parse to work.
        cornerNumber.setText(""+(Integer.parseInt(cornerNumber.getText().toString())+1));
        // The width and position are recomputed because the text may have gained a digit, for
        // example going from 9 to 10. Align.center keeps it centred at 372/550 of the height.
        cornerNumber.setWidth(cornerNumber.getPrefWidth());
        cornerNumber.setPosition(getWidth() / 2, getHeight() * 372 / 550f, Align.center);

        ScaleToAction scaleUp = new ScaleToAction();
        scaleUp.setScale(1.3f);
        scaleUp.setDuration(0.1f);
        scaleUp.setInterpolation(Interpolation.sineOut);
        ScaleToAction scaleDown = new ScaleToAction();
        scaleDown.setScale(1f);
        scaleDown.setDuration(0.1f);
        scaleDown.setInterpolation(Interpolation.sineIn);
        SequenceAction bumpSequence = new SequenceAction(scaleUp, scaleDown);

        bulbImage.addAction(bumpSequence);

        // An action runs on one actor only, so the number gets its own copy of the bump.
        cornerNumber.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.1f, Interpolation.sineOut),
                Actions.scaleTo(1f, 1f, 0.1f, Interpolation.sineIn)));
    }

    /**
     * Convenience
     * @return (SolutionButton) THis solution button
     */
    public SolutionButton getThis() {
        return this;
    }

    /**
     * Convenience
     * @return (int) the current level number
     */
    public int getWhichLevel() {
        return whichLevel;
    }

    /**
     * Convenience
     * @return (DotSpin) The game object
     */
    public DotSpin getGame() {
        return game;
    }
}
