/*
 * Builds the card that covers a locked level pack on the level-select screen and runs its unlock
 * animation. The constructor lays out a shadowed title, then either a donate button or an image
 * button, depending on three save-file flags, and finally stacks a padlock hinge and body over the
 * top edge. Each frame, act() moves the enclosing LevelPackLockedWrapper over the pack table,
 * taking the scroll plane's visual scroll into account. unlockPack() saves the unlock and stops
 * that tracking. It then blocks input while the hinge lifts, the padlock bursts and the card flies
 * off. Last, it hands control back and asks the tables to unlock whatever levels are now
 * available.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.LevelTables;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.NavigationButtons.DonationDialogue;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.Buttons.DSTextButton;
import com.ralrifen.puzzlespin.UIHelpers.SnapScrollPlane;

/**
 * Overlay shown over a locked level pack, with a padlock and a button to unlock it
 * (a donation button, or an unlock-all button for promotional installs).
 */
public class LevelPackLocked extends Table {

    private DotSpin game;
    private int whichPack;


    /**
     * Shared level tables: gives this card its pack table and is asked to unlock packs and levels.
     */
    private LevelTables allTables;
    /**
     * Pack table this card covers; its centre and preferred height drive the wrapper position in
     * act().
     */
    private Table pack;
    /**
     * Scroll plane holding every pack; its visual scroll offset turns the pack's content position
     * into a screen position.
     */
    private SnapScrollPlane allPacks;
    private LevelSelectScreen screen;
    private DSAssetManager manager;
    private Stage stage;
    /**
     * Parent group that is positioned every frame and sized by this constructor; it also receives
     * the pop-in scale.
     */
    private LevelPackLockedWrapper wrapper;

    /**
     * Padlock body that bursts when the pack unlocks; it is drawn above the hinge because it is
     * added after it.
     */
    private PadLock padLock;
    private Image padLockBar;

    /**
     * True while the wrapper should follow the pack. unlockAnimation() clears it so act() stops
     * overwriting positions during the fly-off.
     */
    private boolean lockedToTable;

    private NinePatchDrawable background;
    private Color backgroundTint;

    private Label title;

    private int levelsCompleted;
    private String levelName;

    private Image levelImage;
    private Image tokenImage;

    private String tokenName;
    private int tokensEarned;

    private DSTextButton unlockPackButton;
    private boolean unlockable;

    private DSTextButton unlockAllButton;
    private DSTextButton donateButton;
    private Vector2 position;

    private Skin skin;

    private Sound unlockSound;



    /**
     * Expects allTables to already hold a table for whichPack, and the wrapper to exist but not
     * yet be sized. The wrapper size set here is what its own scale-up origin is computed from.
     */
    public LevelPackLocked(SnapScrollPlane allPacks, LevelSelectScreen screen, Stage stage, LevelTables allTables, DotSpin dotBridge, int whichPack, LevelPackLockedWrapper wrapper){

        super();


        this.allPacks = allPacks;
        this.screen = screen;
        this.stage = stage;
        this.wrapper = wrapper;

        manager = dotBridge.getManager();

        this.allTables = allTables;
        pack = this.allTables.getPackTable(whichPack);

        this.whichPack = whichPack;
        this.game = dotBridge;

        // Starts tracking the pack so the first act() places the wrapper over it.
        lockedToTable = true;

        setTouchable(Touchable.enabled);
        // Hidden at first and shown by the delayed action queued just below, once the actor is
        // acted.
        setVisible(false);
        delayedVisibility();

        skin = AssetLoader.skin;

        // Square for now, 60% of the screen width. The height is replaced by the preferred height
        // once the rows are added. For example, a screen 1000 wide gives 600×600.
        setWidth(Gdx.graphics.getWidth()*0.6f);
        setHeight(Gdx.graphics.getWidth()*0.6f);

        // The 90-pixel borders set how the atlas region is split; the drawn border widths are then
        // rescaled to the padding below.
        NinePatch ninePatch = new NinePatch(AssetLoader.uiAtlas.findRegion("table-background"), 90,90,90,90);
        // Integer division happens before the float conversion, so a 1000-wide screen gives 66,
        // not 66.67. This keeps corner sizes in proportion to the screen.
        float padding = Gdx.graphics.getWidth()/15;

        ninePatch.setLeftWidth(padding);
        ninePatch.setRightWidth(padding);
        ninePatch.setTopHeight(padding);
        ninePatch.setBottomHeight(padding);

        background = new NinePatchDrawable(ninePatch);
        // Fixed RGB tint at full alpha; tint() returns a new tinted drawable, which is the one set
        // as the background.
        backgroundTint =  new Color(104f/255f, 31f/255f, 42f/255f, 1f);

        setBackground(background.tint(backgroundTint));

        Label.LabelStyle regularStyle = new Label.LabelStyle();
        regularStyle.font = AssetLoader.skin.getFont("titan-font");

        title = new Label("Pack Locked", regularStyle);
        // Scales the title so its width becomes 80% of the card width. With a 600-wide card and a
        // 300-wide label at scale 1, the scale is 480/300 = 1.6.
        title.setFontScale(getWidth()*0.8f / title.getWidth());

        Label.LabelStyle darkGreyStyle = new Label.LabelStyle();
        darkGreyStyle.font = AssetLoader.skin.getFont("titan-font");
        darkGreyStyle.fontColor = Color.DARK_GRAY;

        Label blackTitle = new Label("Pack Locked", darkGreyStyle);
        // Same scale as the title, so the grey copy lines up exactly underneath it.
        blackTitle.setFontScale(title.getFontScaleX());

        Group lockedMessageGroup = new Group();
        // Widens the group by one twentieth of the title height and raises its height by 5%, so
        // the offset copy still fits inside.
        lockedMessageGroup.setSize(title.getPrefWidth() + title.getPrefHeight() / 20, title.getPrefHeight()*1.05f);
        // The title sits raised by a twentieth of its height and the grey copy is shifted right by
        // the same amount. The grey copy is added first, so it shows as a drop shadow behind the
        // title.
        title.setPosition(0, title.getHeight() / 20, Align.left);
        blackTitle.setPosition(title.getHeight() / 20, 0, Align.left);

        lockedMessageGroup.addActor(blackTitle);
        lockedMessageGroup.addActor(title);

        // Bottom padding is 10% of the card width, which keeps the gap in proportion on any
        // screen.
        add(lockedMessageGroup).padBottom(getWidth() * 0.1f);
        row();

        // The donate path is taken only when all three save-file flags are false. If any one is
        // set, the image button that unlocks every pack is shown instead.
        if (!AssetLoader.saveFile.isAppTurbo() && !AssetLoader.saveFile.isTorroNix() && !AssetLoader.saveFile.isAppGratis()) {
            Label info = new Label("Please donate to unlock the final 15 levels.", skin);
            info.setWrap(true);
            info.setFontScale(getWidth() * 4f / info.getWidth());
            info.setAlignment(Align.center);

            // Dimensions are given as fractions of the screen width, so the button scales with the
            // display.
            donateButton = new DSTextButton(game.getManager(), "Unlock", DSTextButton.ButtonColor.GREEN, Gdx.graphics.getWidth() / 2f, Gdx.graphics.getWidth() * 0.07f, Gdx.graphics.getWidth() * 0.3f, true);
            donateButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Each click builds a new dialogue and adds it to this card's stage. Repeated
                    // clicks therefore stack dialogues.
                    DonationDialogue dialogue = new DonationDialogue(getScreen(), getGame());
                    getStage().addActor(dialogue);
                }
            });

            add(donateButton);

        } else {
            // Uses separate up and down images, so the button shows the tinted region while
            // pressed.
            Button button = new Button(new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("app-of-the-day")), new TextureRegionDrawable(AssetLoader.levelPacksAtlas.findRegion("app-of-the-day-tinted")));
            button.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Unlocks every pack through the shared tables, not just this card's pack.
                    getAllTables().unlockAllPacks();
                }
            });
            // Keeps a 4:3 shape at 90% of the card width. The cell below repeats these sizes
            // because the table cell decides the final layout size.
            button.setSize(getWidth() * 0.9f, (getWidth() * 0.9f) * 0.75f);

            add(button).width(getWidth() * 0.9f).height(getWidth() * 0.9f * 0.75f).padBottom(getWidth() * 0.05f).padRight(getWidth() * 0.025f).align(Align.center);
        }

        // The height is recomputed from the rows just added. The wrapper copies this final size
        // because it is what the wrapper's scale origin and act()'s placement rely on.
        setHeight(getPrefHeight());
        wrapper.setWidth(getWidth());
        wrapper.setHeight(getHeight());

        position = new Vector2();
        position.x = pack.getWidth()/2;
        position.y = pack.getHeight()/2;

        // The hinge is added directly as an actor, not as a cell, so the table layout does not
        // move it.
        padLockBar = new Image(AssetLoader.levelPacksAtlas.findRegion("padlock-hinge"));
        padLockBar.setWidth(getWidth()/2);
        // The 6.5/5 ratio makes the height 1.3 times the width. A 600-wide card gives a 300×390
        // image.
        padLockBar.setHeight(getWidth()/2*6.5f/5);
        // Bottom-centre anchoring puts the bottom a fifth of the image width below the card's top
        // edge. With a 300-wide image that is 60 below the top, so most of the lock sticks out
        // above the card.
        padLockBar.setPosition(getWidth()/2, getHeight() - padLockBar.getWidth()/5, Align.bottom);
        addActor(padLockBar);

        // The body uses the same size and anchor as the hinge so the two images overlap exactly
        // until the hinge is lifted.
        padLock = new PadLock(manager, AssetLoader.levelPacksAtlas.findRegion("padlock-main"));
        padLock.setWidth(getWidth()/2);
        padLock.setHeight(getWidth()/2*6.5f/5);
        padLock.setPosition(getWidth()/2, getHeight() - padLock.getWidth()/5, Align.bottom);
        addActor(padLock);



    }


    /**
     * Queues a 0.1 second delay and then makes the card visible. Actions only advance while the
     * actor is on a stage and being acted.
     */
    public void delayedVisibility(){

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(0.1f);

        RunnableAction run = new RunnableAction(){

            @Override
            public void run() {

                setVisible(true);

            }

        };

        SequenceAction showPack = new SequenceAction(delayAction, run);

        addAction(showPack);

    }


    private void addUnlockedLevelsMessage(int levelsCompleted){

        levelsCompleted -= (whichPack-2)*25;

        if (levelsCompleted < 0){

            levelsCompleted = 0;

        }

        Label levelRequirementMessage = new Label(levelsCompleted+"/25 completed", skin);
        RequirementListItem levelRequirement = new RequirementListItem(levelImage, levelRequirementMessage, getWidth());

        add(levelRequirement).padBottom(getWidth() * 1f / 20);

    }


    private void addNumberOfMedallionsMessage(){


        Label levelRequirementMessage = new Label(tokensEarned+"/10 earned", skin);
        RequirementListItem levelRequirement = new RequirementListItem(tokenImage, levelRequirementMessage, getWidth());

        add(levelRequirement).padBottom(getWidth() * 1f / 20);


    }


    /**
     * Entry point for unlocking this pack. The sound is fetched from the asset manager each time,
     * so it must already be loaded under that path.
     */
    public void unlockPack(){

        if (AssetLoader.saveFile.isSoundEnabled()) {

            unlockSound = getManager().get("data/Sound/chapterunlock.wav", Sound.class);
            unlockSound.play(1f);

        }

        unlockAnimation();

    }




    /**
     * Saves the unlock and disables input first, so the unlock is stored before any animation
     * runs. The timeline is: the hinge rises by a third of its height over 0.5 s, and in parallel
     * the card waits 0.5 s, bursts the padlock, waits 1 s, and flies up over 0.5 s. At about 2 s
     * input is restored and levels are unlocked.
     */
    private void unlockAnimation(){

        game.getAnalyticsEngine().sendEvent("Pack Unlocked", "Pack "+whichPack, "", whichPack);

        AssetLoader.saveFile.unlockLevelPack(whichPack);
        // Stops act() from moving the wrapper, which would otherwise fight the fly-off movement.
        lockedToTable = false;


        // Both actors are looked up by name on the stage root, so they must exist with exactly
        // these names. Only these two are re-enabled at the end; this card and its wrapper stay
        // untouchable.
        stage.getRoot().findActor("scrollPane").setTouchable(Touchable.disabled);
        stage.getRoot().findActor("optionsMenu").setTouchable(Touchable.disabled);
        setTouchable(Touchable.disabled);
        wrapper.setTouchable(Touchable.disabled);

        MoveByAction moveAction = new MoveByAction();
        // Moves the hinge actor alone, so it slides up off the padlock body and looks like the
        // shackle opening.
        moveAction.setAmount(0, padLockBar.getHeight()/3);
        moveAction.setDuration(0.5f);
        moveAction.setInterpolation(Interpolation.swingOut);
        padLockBar.addAction(moveAction);


        DelayAction delay = new DelayAction();
        delay.setDuration(0.5f);

        RunnableAction explode = new RunnableAction(){
            @Override
            public void run() {
                padLock.explode();
            }
        };

        DelayAction flyOffDelay = new DelayAction();
        flyOffDelay.setDuration(1f);

        MoveToAction endPosition = new MoveToAction();
        // The target is taken from the current position when the action is built: one screen
        // height straight up, relative to the wrapper.
        endPosition.setPosition(getX(), getY()+Gdx.graphics.getHeight());
        endPosition.setDuration(0.5f);
        endPosition.setInterpolation(Interpolation.swingIn);

        RunnableAction endActor = new RunnableAction(){
            @Override
            public void run() {
                stage.getRoot().findActor("scrollPane").setTouchable(Touchable.enabled);
                stage.getRoot().findActor("optionsMenu").setTouchable(Touchable.enabled);
                // Runs only after the card has left the screen. The tables then open whichever
                // levels of this pack are now playable.
                allTables.unlockAnyAvailableLevels(whichPack);
            }
        };

        // Runs the steps strictly in order on this card, while the hinge move runs in parallel on
        // its own actor.
        SequenceAction moveSequence = new SequenceAction(delay, explode, flyOffDelay , endPosition, endActor);

        addAction(moveSequence);

    }




    private void addActions(){

        MoveToAction endPosition = new MoveToAction();
        endPosition.setY(getY());
        endPosition.setX(getX());
        endPosition.setDuration(0.5f);
        endPosition.setInterpolation(Interpolation.swingOut);

        MoveByAction startPosition = new MoveByAction();
        startPosition.setAmountY(Gdx.graphics.getHeight());

        SequenceAction moveSequence = new SequenceAction(startPosition, endPosition);


        addAction(moveSequence);

    }

    private void finishedActions(){

        MoveByAction endPosition = new MoveByAction();
        endPosition.setAmountY(Gdx.graphics.getHeight());
        endPosition.setDuration(0.5f);
        endPosition.setInterpolation(Interpolation.swingIn);

        RunnableAction endActor = new RunnableAction(){
            @Override
            public void run() {
                remove();
            }
        };

        SequenceAction moveSequence = new SequenceAction(endPosition, endActor);

        addAction(moveSequence);
    }


    private void viewAd(){

        MoveByAction endPosition = new MoveByAction();
        endPosition.setAmountX(-Gdx.graphics.getHeight());
        endPosition.setDuration(0.5f);
        endPosition.setInterpolation(Interpolation.swingIn);

        RunnableAction endActor = new RunnableAction(){
            @Override
            public void run() {
                remove();
            }
        };

        SequenceAction moveSequence = new SequenceAction(endPosition, endActor);

        addAction(moveSequence);

    }




    private DotSpin getGame() {
        return game;
    }


    private void scaleUp(){
        setScale(0f);
        setOrigin(getWidth()/2,getHeight()/2);

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(2f);

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1f);
        scaleToAction.setDuration(1f);
        scaleToAction.setInterpolation(Interpolation.sineOut);

        SequenceAction sequenceAction = new SequenceAction(delayAction, scaleToAction);

        addAction(sequenceAction);
    }


    @Override
    public void act(float delta) {

        // follow the pack table while it scrolls, until the unlock animation starts
        if(lockedToTable){
            // Places the wrapper's bottom centre at the pack's horizontal centre, shifted by the
            // scroll offset and half the pack's horizontal padding. Its bottom lines up with the
            // pack's centre y minus half its preferred height. This runs before super.act, so
            // actions for this frame start from the tracked position.
            wrapper.setPosition(-allPacks.getVisualScrollX() + (pack.getX(Align.center)) - pack.getPadX()/2, pack.getY(Align.center) - pack.getPrefHeight()/2, Align.bottom);
        }

        super.act(delta);

    }

    /**
     * Called from the image-button listener to reach the shared tables.
     */
    public LevelTables getAllTables() {
        return allTables;
    }

    public DSAssetManager getManager() {
        return manager;
    }

    /**
     * Called from the donate listener to build the dialogue.
     */
    public LevelSelectScreen getScreen() {
        return screen;
    }

}
