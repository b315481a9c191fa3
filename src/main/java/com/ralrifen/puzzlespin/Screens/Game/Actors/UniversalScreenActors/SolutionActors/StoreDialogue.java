package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.OptionsButtons.OptionsButtons;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionButton;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

public class StoreDialogue extends Table{

	private DSAssetManager manager;
	
	private SolutionButton solutionButton;
	private OptionsButtons optionsButtons;
	
	private int levelSelected;
	
	private Skin skin;
	private NinePatchDrawable background;
	private Color backgroundTint;
	
	private StoreListItem betaUserSolutions;
	
	private DotSpin game;
	
	private GameScreen screen;
	
	private Sound click;
	
	public StoreDialogue(DSAssetManager manager, SolutionButton solutionButton, OptionsButtons optionsButtons){
		this.manager = manager;
		this.solutionButton = solutionButton;
		this.optionsButtons = optionsButtons;
		// The level is read once here. getLevelNumber keeps returning this value even if the
		// button later changes.
		levelSelected = solutionButton.getWhichLevel();
		
		
		this.setTouchable(Touchable.enabled);
		
		//This is the skin which holds our various style and texture data
		skin = AssetLoader.skin;
		
		//Set the size of the dialog
		this.setWidth(Gdx.graphics.getWidth() * .75f);
		// The height matches the width, so the dialog starts square, at 75% of screen width. For
		// example, a 1080-pixel screen gives 810 by 810.
		this.setHeight(Gdx.graphics.getWidth() * .75f);
		
		//Create a background for the dialog
		background = new NinePatchDrawable(new NinePatch(AssetLoader.uiAtlas.findRegion("table-background"), 90, 90, 90, 90));
		
		//Tint the background so that it is red and more smokey looking
		backgroundTint = new Color(104f/255f, 31f/255f, 42f/255f, 1f);
		this.setBackground(background.tint(backgroundTint));

		
		//Create a new style for the title and shadow
		LabelStyle style = new LabelStyle();
		//Add the title font for this label
		style.font = AssetLoader.skin.getFont("titan-font");
		//Set the font color;
		style.fontColor = skin.getColor("tinted-white");
		//Set the text for the title
		Label title = new Label("Solutions", style);
		//Set the font scale of the title
		title.setFontScale(.6f * this.getWidth()/title.getWidth());
		
		LabelStyle shadowStyle = new LabelStyle();
		shadowStyle.font = AssetLoader.skin.getFont("titan-font");
		shadowStyle.fontColor = Color.DARK_GRAY;
		Label titleShadow = new Label("Solutions", shadowStyle);
		//Set the scale to be the same as the title
		titleShadow.setFontScale(title.getFontScaleX());
		
		//Create a group to hold the two labels
		Group titleGroup = new Group();
		//Set the group to the same size as the title appended
		titleGroup.setSize(title.getPrefWidth() + (title.getPrefHeight()/20f), title.getPrefHeight() * 1.05f);
		//Offset the title by 5% of its height and place it forwards of the shadow
		title.setPosition(0, title.getHeight()/20f, Align.bottomLeft);
		//Offset the shadow sideways by 5% of the title's height
		titleShadow.setPosition(title.getHeight()/20f, 0, Align.bottomLeft);
		
		//First add the shadow to the group
		titleGroup.addActor(titleShadow);
		//Then add the actual label next, this forces it to be on top
		titleGroup.addActor(title);
		
		// colspan(1) is used because this variant has no button row, so every row is a single
		// column.
		this.add(titleGroup).padBottom(title.getPrefHeight()/2f).colspan(1);	
		this.row();
		
		Image line = new Image(AssetLoader.gameAtlas.findRegion("solution-store-line"));
		// The line is 90% of the dialog width and one two-hundredth of it thick. An 810-pixel
		// dialog gives a line of 729 by 4.05.
		line.setSize(this.getWidth() * .9f, this.getWidth()/200f);
		// The cell width and height are set explicitly, so the table lays the line out at this
		// size.
		this.add(line).padBottom(title.getPrefHeight()/4f).width(this.getWidth() * .9f).height(this.getWidth() * .005f);
		this.row();
		
		if (!AssetLoader.saveFile.isBetaSolutions()){
			//The free pack has not been claimed yet
			betaUserSolutions = new StoreListItem(new Image(AssetLoader.gameAtlas.findRegion("store-three-solutions")), "Beta User Pack", "FREE", this.getWidth(), Color.GREEN);
			this.add(betaUserSolutions).padBottom(title.getPrefHeight()/4f);
			
			//Add a click listener
			betaUserSolutions.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// The free pack is granted only once. The save flag records the claim for
					// later dialogs, and disabling touch stops a second claim while this one is
					// open.
					solutionButton.getGame().getAnalyticsEngine().sendEvent("Free Solutions Given", "Level " + getLevelNumber(), "", 0);
					// Brings the solution button to the top of its parent's draw order, above its
					// siblings.
					solutionButton.toFront();
					betaUserSolutions.changeCostTo("CLAIMED", Color.RED);
					solutionButton.addNewSolutions(3);
					// The flag is set only after the three solutions are added, so a dialog built
					// later shows the pack as CLAIMED.
					AssetLoader.saveFile.setBetaSolutions(true);
					betaUserSolutions.setTouchable(Touchable.disabled);
				}
			});
			
		} else {
			//The free pack was already claimed
			betaUserSolutions = new StoreListItem(new Image(AssetLoader.gameAtlas.findRegion("store-three-solutions")), "Beta User Pack", "CLAIMED", this.getWidth(), Color.RED);
			this.add(betaUserSolutions).padBottom(title.getPrefHeight()/4f);
		}
		
		this.row();
		
		Image line2 = new Image(AssetLoader.gameAtlas.findRegion("solution-store-line"));
		line2.setSize(this.getWidth() * .9f, this.getWidth()/200f);
		this.add(line2).padBottom(title.getPrefHeight()/2f).width(this.getWidth() * .9f).height(this.getWidth() * .005f);
		this.row();
		
		addActions();
	}
	
	
	/**
	 * Builds the end-of-level variant, with a bottom row of level select, solution and replay
	 * buttons, which is why every full-width row here uses colspan(3).
	 */
	public StoreDialogue(DotSpin dotGame, GameScreen screen, int whichLevel){
		game = dotGame;
		manager = game.getManager();
		this.screen = screen;
		this.levelSelected = whichLevel;
		
		click = manager.get("data/Sound/click.wav");
		
		this.setTouchable(Touchable.enabled);
		
		//This is the skin which holds our various style and texture data
		skin = AssetLoader.skin;
		
		//Set the size of the dialog
		this.setWidth(Gdx.graphics.getWidth() * .75f);
		// This square height is only a starting value; it is replaced by the preferred height once
		// all rows are added.
		this.setHeight(Gdx.graphics.getWidth() * .75f);
		
		//Create a background for the dialog
		background = new NinePatchDrawable(new NinePatch(AssetLoader.uiAtlas.findRegion("table-background"), 90, 90, 90, 90));
		
		//Tint the background so that it is red and more smokey looking
		backgroundTint = new Color(104f/255f, 31f/255f, 42f/255f, 1f);
		this.setBackground(background.tint(backgroundTint));

		
		//Create a new style for the title and shadow
		LabelStyle style = new LabelStyle();
		//Add the title font for this label
		style.font = AssetLoader.skin.getFont("titan-font");
		//Set the font color;
		style.fontColor = skin.getColor("tinted-white");
		//Set the text for the title
		Label title = new Label("Solutions", style);
		//Set the font scale of the title
		title.setFontScale(.6f * this.getWidth()/title.getWidth());
		
		LabelStyle shadowStyle = new LabelStyle();
		shadowStyle.font = AssetLoader.skin.getFont("titan-font");
		shadowStyle.fontColor = Color.DARK_GRAY;
		Label titleShadow = new Label("Solutions", shadowStyle);
		//Set the scale to be the same as the title
		titleShadow.setFontScale(title.getFontScaleX());
		
		//Create a group to hold the two labels
		Group titleGroup = new Group();
		//Set the group to the same size as the title appended
		titleGroup.setSize(title.getPrefWidth() + (title.getPrefHeight()/20f), title.getPrefHeight() * 1.05f);
		//Offset the title by 5% of its height and place it forwards of the shadow
		title.setPosition(0, title.getHeight()/20f, Align.bottomLeft);
		//Offset the shadow sideways by 5% of the title's height
		titleShadow.setPosition(title.getHeight()/20f, 0, Align.bottomLeft);
		
		//First add the shadow to the group
		titleGroup.addActor(titleShadow);
		//Then add the actual label next, this forces it to be on top
		titleGroup.addActor(title);
		
		this.add(titleGroup).padBottom(title.getPrefHeight()/2f).colspan(3);	
		this.row();
		
		Image line = new Image(AssetLoader.gameAtlas.findRegion("solution-store-line"));
		line.setSize(this.getWidth() * .9f, this.getWidth()/200f);
		this.add(line).padBottom(title.getPrefHeight()/4f).width(this.getWidth() * .9f).height(this.getWidth() * .005f).colspan(3);
		this.row();
		
		if (!AssetLoader.saveFile.isBetaSolutions()){
			//The free pack has not been claimed yet
			betaUserSolutions = new StoreListItem(new Image(AssetLoader.gameAtlas.findRegion("store-three-solutions")), "Beta User Pack", "FREE", this.getWidth(), Color.GREEN);
			this.add(betaUserSolutions).padBottom(title.getPrefHeight()/4f).colspan(3);
			
			//Add a click listener
			betaUserSolutions.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// solutionButton is read when the click happens, not when the listener is
					// created, so it refers to the button assigned further down in this
					// constructor.
					solutionButton.getGame().getAnalyticsEngine().sendEvent("Free Solutions Given", "Level " + getLevelNumber(), "",1);
					solutionButton.toFront();
					betaUserSolutions.changeCostTo("CLAIMED", Color.RED);
					solutionButton.addNewSolutions(3);
					AssetLoader.saveFile.setBetaSolutions(true);
					betaUserSolutions.setTouchable(Touchable.disabled);
					
				}
			});
			
		} else {
			//The free pack was already claimed
			betaUserSolutions = new StoreListItem(new Image(AssetLoader.gameAtlas.findRegion("store-three-solutions")), "Beta User Pack", "CLAIMED", this.getWidth(), Color.RED);
			this.add(betaUserSolutions).padBottom(title.getPrefHeight()/4f).colspan(3);
		}
		
		
		this.row();
		
		Image line2 = new Image(AssetLoader.gameAtlas.findRegion("solution-store-line"));
		line2.setSize(this.getWidth() * .9f, this.getWidth()/200f);
		this.add(line2).padBottom(title.getPrefHeight()/2f).width(this.getWidth() * .9f).height(this.getWidth() * .005f).colspan(3);
		this.row();

		
		final Button levelSelectButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-select")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-select-tinted")));
		// The setSize call is ignored inside a table. The cell width and height where the button
		// is added set its real size.
		levelSelectButton.setSize(Gdx.graphics.getWidth()/12f, Gdx.graphics.getWidth()/12f);
		levelSelectButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				click();
				// The -1 is passed through to LevelSelectScreen unchanged.
				TransitionAnimation ta = new TransitionAnimation(game, new LevelSelectScreen(game, manager, Color.WHITE, levelSelected, -1), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
				getStage().addActor(ta);
			}
		});
		
		this.add(levelSelectButton).width(Gdx.graphics.getWidth()/12f).height(Gdx.graphics.getWidth()/12f);
		
		// The solution button takes this dialog as an argument and fills the middle cell of the
		// bottom row.
		solutionButton = new SolutionButton(game, this, whichLevel, screen.isSolution());
		this.add(solutionButton);
		
		final Button replayButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("replay")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("replay-tinted")));
		// The height keeps the 400 by 358 aspect ratio of the replay image.
		replayButton.setSize(Gdx.graphics.getWidth()/10f, (Gdx.graphics.getWidth()/10f)/400f*358f);
		replayButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				click();
				// Starts the same level again as a fresh game, using the NEW incoming state.
				TransitionAnimation ta = new TransitionAnimation(game, new GameScreen(game, manager, Color.WHITE, levelSelected, false, false, GameScreen.IncomingState.NEW), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
				getStage().addActor(ta);
			}
		});
		
		this.add(replayButton).width(Gdx.graphics.getWidth()/10f).height((Gdx.graphics.getWidth()/10f)/400f*358f);
		
		
		//Fit the height to the contents
		this.setHeight(this.getPrefHeight());
		
		//Center on screen
		this.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, Align.center);
		
		addActions();
	}
	
	
	/**
	 * Slides the dialog in from above. The first MoveBy has no duration, so the dialog first jumps
	 * up by one screen height and then swings back down by the same height over half a second,
	 * ending wherever it was placed, even after this runs.
	 */
	private void addActions(){
		MoveByAction endPosition = new MoveByAction();
		endPosition.setAmountY(-Gdx.graphics.getHeight());
		endPosition.setDuration(.5f);
		endPosition.setInterpolation(Interpolation.swingOut);
		
		MoveByAction startPosition = new MoveByAction();
		startPosition.setAmountY(Gdx.graphics.getHeight());
		
		final SequenceAction moveSequence = new SequenceAction(startPosition, endPosition);
		
		
		this.addAction(moveSequence);
	}
	
	/**
	 * Gives input back to the options buttons, the actor named "game-engine" and the solution
	 * button, then slides the dialog off the top and removes it. This needs the dialog to be on a
	 * stage whose root holds an actor with that name.
	 */
	private void finishedActions(){
		
		optionsButtons.setButtonsTouchable(Touchable.enabled);
		getStage().getRoot().findActor("game-engine").setTouchable(Touchable.enabled);
		solutionButton.setTouchable(Touchable.enabled);
		
		MoveByAction endPosition = new MoveByAction();
		endPosition.setAmountY(Gdx.graphics.getHeight());
		endPosition.setDuration(.5f);
		endPosition.setInterpolation(Interpolation.swingIn);
		
		// Removal runs only after the slide-out finishes, so the exit animation is visible before
		// the dialog leaves the stage.
		RunnableAction endActor = new RunnableAction(){
			@Override
			public void run() {
				remove();
			}
		};
		
		final SequenceAction moveSequence = new SequenceAction(endPosition, endActor);
		
		this.addAction(moveSequence);		
	}
	
	/**
	 * Same slide-out and removal as finishedActions, but it does not restore touch on the other
	 * actors.
	 */
	private void viewAd(){
		MoveByAction endPosition = new MoveByAction();
		endPosition.setAmountY(Gdx.graphics.getHeight());
		endPosition.setDuration(.5f);
		endPosition.setInterpolation(Interpolation.swingIn);
		
		RunnableAction endActor = new RunnableAction(){
			@Override
			public void run() {
				remove();
			}
		};
		
		final SequenceAction moveSequence = new SequenceAction(endPosition, endActor);
		
		this.addAction(moveSequence);		
	}
	
	public int getLevelNumber(){
		return levelSelected;
	}
	
	public void click(){
		// The sound plays only when it is enabled in the save file, at 30% volume.
		if (AssetLoader.saveFile.isSoundEnabled()){
			click.play(.3f);
		}
	}

	
}
