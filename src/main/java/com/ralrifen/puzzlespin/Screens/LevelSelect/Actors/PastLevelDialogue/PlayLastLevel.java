/*
 * Dialogue for a level picked on the level select screen: a title with the displayed number, a row
 * of gold stars matching the stars saved for the level, and a Play button. For the first level of
 * each block of 25 it also adds a Tutorial button, and the two buttons sit side by side. Either
 * button fades the screen's music and adds a transition to a new GameScreen for the stored level
 * number.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.PastLevelDialogue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.Buttons.DSTextButton;
import com.ralrifen.puzzlespin.UIHelpers.DialogueBox;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

public class PlayLastLevel extends DialogueBox {

    private NinePatchDrawable background;
    private Color backgroundTint;
    private LevelSelectScreen levelSelectScreen;
    private DotSpin game;
    private Skin skin;
    /**
     * Index used for saved stars and for starting the game; displayedNumber is used only in the
     * title.
     */
    private int levelNumber;
    private int displayedNumber;

    public PlayLastLevel(LevelSelectScreen levelSelectScreen, DotSpin dotBridge, int levelSelected, int displayedLevel) {
        // The box is 75% of the screen width wide and 44% of the width tall.
        super(dotBridge, Gdx.graphics.getWidth()*0.75f, Gdx.graphics.getWidth()*0.44f);

        this.levelSelectScreen = levelSelectScreen;
        this.game = dotBridge;
        this.skin = AssetLoader.skin;
        this.levelNumber = levelSelected;
        this.displayedNumber = displayedLevel;

        addTitle("Puzzle " + displayedNumber);

        Table goldStarTable = new Table();
        // One star per saved star; a level with zero stars leaves the table empty, and three stars
        // add three cells.
        for (int i = 1; i <= AssetLoader.saveFile.getStarsForLevel(levelSelected); i++){
            GoldStar star = new GoldStar(AssetLoader.goldStar, getExitButton().getHeight()*1.5f);
            // The cell uses the same 248/261 height ratio as GoldStar, so each cell matches the
            // star's own size, with 1/12 of the exit-button height padded on each side.
            goldStarTable.add(star).height(getExitButton().getHeight()*1.5f * 248/261f).width(getExitButton().getHeight()*1.5f).padLeft(getExitButton().getHeight()/12f).padRight(getExitButton().getHeight()/12f);
        }
        // The table's top edge sits 2.5 exit-button heights below the box's top.
        goldStarTable.setPosition(getWidth()/2, getHeight()-getExitButton().getHeight()*2.5f, Align.top);
        addActor(goldStarTable);

        // The screen-based position passed here is overwritten by the setPosition calls below.
        DSTextButton confirmButton = new DSTextButton(game.getManager(), "Play", DSTextButton.ButtonColor.GREEN, Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()*1f/3, getWidth() * 0.45f, true);
        confirmButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Music fades before the transition so it does not cut off abruptly when the game
                // screen takes over.
                getLevelSelectScreen().fadeMusicOut();
                TransitionAnimation ta = new TransitionAnimation(game,
                        new GameScreen(game, game.getManager(), Color.WHITE, levelNumber, false, GameScreen.IncomingState.NEW, 0f),
                        new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                getStage().addActor(ta);
            }
        });
        // Centred horizontally, 1.5 exit-button heights below the star table's y.
        confirmButton.setPosition(getWidth()/2, goldStarTable.getY()-getExitButton().getHeight()*1.5f, Align.top);
        addActor(confirmButton);

        // Every 25th level starting at 1 opens a new world, which also offers its tutorial
        if (levelSelected % 25 == 1) {
            // Levels 1, 26 and 51 give a remainder of 1 and qualify; 25 and 50 give 0, so they
            // show only Play.
            DSTextButton storyButton = new DSTextButton(game.getManager(), "Tutorial", DSTextButton.ButtonColor.PURPLE, Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()*1f/3, getWidth() * 0.45f, true);
            storyButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    getLevelSelectScreen().fadeMusicOut();
                    TransitionAnimation ta = new TransitionAnimation(game,
                            new GameScreen(game, game.getManager(), Color.WHITE, levelNumber, true, GameScreen.IncomingState.NEW, 0f),
                            new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
                    getStage().addActor(ta);
                }
            });

            // Play moves to 73.5% and Tutorial to 26.5% of the box width, mirrored 0.235 either
            // side of the centre.
            confirmButton.setPosition(getWidth()*0.735f, goldStarTable.getY()-getExitButton().getHeight()*1.5f, Align.top);
            storyButton.setPosition(getWidth()*0.265f, goldStarTable.getY()-getExitButton().getHeight()*1.5f, Align.top);
            addActor(storyButton);
        }
    }

    public LevelSelectScreen getLevelSelectScreen() {
        return levelSelectScreen;
    }
}
