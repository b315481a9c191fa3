/*
 * Builds one level tile for the level select grid as a scene2d Group. The tile holds a regular
 * image and a pressed (tinted) image, a number label with an offset shadow, and click handling.
 * The constructor sizes the group from the screen width and picks images and label colours from
 * the pack colour band (button numbers 1–5, 6–10, 11–15) and the state. It then scales the tile in
 * after a delay based on its grid position. Pressing swaps to the tinted image, and a click either
 * opens a replay dialog or starts the level through a transition, a choice fixed when the
 * listeners are added. completeLevel and unlockLevel queue shrink, restyle and grow sequences,
 * while act and draw drive the optional pulse and explosion effects.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.PastLevelDialogue.PlayLastLevel;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

public class LevelSelectButton extends Group {

	//Objects
	public Image buttonImage;
	/**
	 * Pressed-state image. It stays null for a button built as GREY until changeImages gives the
	 * button a coloured state, which is why the code below checks the state or null before
	 * touching it.
	 */
	public Image buttonImageTinted;
	private Label textLabelShadow;
	private Label textLabel;
	private Skin skin;

	private DotSpin game;
	private DSAssetManager manager;

	private LevelSelectScreen screen;

	private int numberOfButton;
	private int whichLevel;
	/**
	 * Decides which images, label colours and touch reactions apply. After construction it changes
	 * only through changeStyle.
	 */
	private ButtonState buttonState;
	/**
	 * Set only in the constructor, from the band numberOfButton falls in.
	 */
	private ButtonColour buttonColour;

	private float scale;
	private int packNumber;
	private Sound touchSound;
	private LevelCompleteExplosion levelCompleteExplosion;
	/**
	 * Once explode sets this, nothing resets it, so act and draw keep updating and drawing
	 * levelCompleteExplosion on every frame after that.
	 */
	private boolean exploding;
	private Sound levelCompleteSound;
	private Pulse pulse;
	/**
	 * Set by pulse. While it is true, act moves the pulse each frame and draw may render it.
	 */
	private boolean pulsing;

	public enum ButtonState {
		COMPLETED, MEDALLION, CURRENT, GREY
	};

	public enum ButtonColour {
		RED, BLUE, GREEN
	};

	public LevelSelectButton(int numberOfButton, int packNumber, int whichLevel,
							 ButtonState buttonState, LevelSelectScreen screen, DotSpin dotBridge) {

		this.game = dotBridge;
		this.manager = game.getManager();
		this.screen = screen;

		// Buttons 1–5 get RED, 6–10 get BLUE and 11–15 get GREEN. The same bands pick the pulse
		// texture in pulse().
		if (numberOfButton <= 5) {
			this.buttonColour = ButtonColour.RED;
		} else if (numberOfButton <= 10) {
			this.buttonColour = ButtonColour.BLUE;
		} else if (numberOfButton <= 15) {
			this.buttonColour = ButtonColour.GREEN;
		}

		this.numberOfButton = numberOfButton;
		this.whichLevel = whichLevel;
		this.buttonState = buttonState;
		this.packNumber = packNumber;

		// The tile is square. With a screen width of 1080, the int arithmetic gives 1080*3/4/5 =
		// 162, and 162 * 0.9 = 145.8. The size must be set before positionImages and addLabel,
		// which read the width and height.
		this.setHeight((Gdx.graphics.getWidth() * 3 / 4 / 5) * 0.9f);
		this.setWidth((Gdx.graphics.getWidth() * 3 / 4 / 5) * 0.9f);

		// Images are created, sized and added before the label, so the label children are drawn on
		// top. hideTinted then leaves only the regular image visible at rest.
		this.importImages();

		this.positionImages();
		this.addImages();

		this.hideTinted();
		// addLabel scales the font from the height set above. Its changeFontColor call needs both
		// labels, which addLabel creates first.
		this.addLabel();

		this.addTouchListeners();

		// Prepare LevelSelectButton for animated appearance
		setOrigin(getWidth() / 2, getHeight() / 2);
		// Scale 0 keeps the tile invisible until the sequence below grows it.
		setScale(0);

		// Animate button's appearance
		DelayAction delayAction = new DelayAction(1
				+ (numberOfButton - 1) % 5 / 8f
				+ (float) (Math.floor((numberOfButton - 1) % 25 / 5) / 16f));
		// The origin is placed at the centre, so scaling grows and shrinks the tile from its
		// middle rather than its corner.
		this.setOrigin(
				Gdx.graphics.getWidth() * 3 / 4 / 5 * 0.9f / 2,
				Gdx.graphics.getWidth() * 3 / 4 / 5 * 0.9f / 2);
		ScaleToAction scaleAction = new ScaleToAction();
		scaleAction.setScale(1);
		scaleAction.setDuration(0.5f);
		// swingOut overshoots past scale 1 before settling.
		scaleAction.setInterpolation(Interpolation.swingOut);
		// The delay is 1 + column/8 + row/16 seconds, using (n-1)%5 as the column and (n-1)%25/5
		// as the row in int division. For button 7: column 1 gives 0.125 and row 1 gives 0.0625,
		// so the total is 1.1875 s. Tiles pop in left to right and row by row.
		SequenceAction sequenceAction = new SequenceAction(delayAction,
				scaleAction);
		this.addAction(sequenceAction);

		exploding = false;
		pulsing = false;
	}

	/*
	 * Chooses correct images based on the color assigned to the button (buttonColour) and the state
     * of the button (buttonState)
	 */
	public void importImages() {
		// Every colour uses the shared level-incomplete region for GREY and leaves
		// buttonImageTinted unassigned.
		switch (buttonColour) {
			case RED:
				switch (this.buttonState) {
					case COMPLETED:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("first-pack-complete"));
						this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("first-pack-complete-tinted"));
						break;
					case MEDALLION:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("first-pack-complete-medallion"));
						this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("first-pack-complete-medallion-tinted"));
						break;
					case CURRENT:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("first-pack-current"));
						this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("first-pack-current-tinted"));
						break;
					case GREY:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("level-incomplete"));
						break;
				}
				break;
			case BLUE:
				switch (this.buttonState) {
					case COMPLETED:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("second-pack-complete"));
						this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("second-pack-complete-tinted"));
						break;
					case MEDALLION:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("second-pack-complete-medallion"));
						this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("second-pack-complete-medallion-tinted"));
						break;
					case CURRENT:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("second-pack-current"));
						this.buttonImageTinted = new Image(
								AssetLoader.uiAtlas.findRegion("second-pack-current-tinted"));
						break;
					case GREY:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("level-incomplete"));
						break;
				}
				break;
			case GREEN:
				switch (this.buttonState) {
					case COMPLETED:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("third-pack-complete"));
						this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("third-pack-complete-tinted"));
						break;
					case MEDALLION:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("third-pack-complete-medallion"));
						this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("third-pack-complete-medallion-tinted"));
						break;
					case CURRENT:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("third-pack-current"));
						this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("third-pack-current-tinted"));
						break;
					case GREY:
						this.buttonImage = new Image(AssetLoader.uiAtlas.findRegion("level-incomplete"));
						break;
				}
				break;
		}
	}

	/*
	 * Sets the button to the given button state and updates the Button image and text color
     * accordingly
	 */
	public void changeStyle(ButtonState newState) {
		// The state is stored first because changeImages and changeFontColor both read it.
		this.buttonState = newState;
		changeImages();
		changeFontColor();
	}

	/*
	 * Changes the button images based on the current buttonColor and buttonState
	 */
	public void changeImages() {
		// Swaps drawables on the existing Image actors, so their size, position and child order
		// carry over.
		switch (buttonColour) {
			case RED:
				switch (this.buttonState) {
					case COMPLETED:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("first-pack-complete")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("first-pack-complete-tinted")));
						} else {
							// Reached when the button started as GREY and has no tinted image yet.
							// The image is created, sized to the tile and moved to the front of
							// the child list so it draws beneath the regular image and labels.
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("first-pack-complete-tinted"));
							this.buttonImageTinted.setSize(getWidth(), getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case MEDALLION:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("first-pack-complete-medallion")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("first-pack-complete-medallion-tinted")));
						} else {
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("first-pack-complete-medallion-tinted"));
							this.buttonImageTinted.setSize(getWidth(), getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case CURRENT:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("first-pack-current")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("first-pack-current-tinted")));
						} else {
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("first-pack-current-tinted"));
							this.buttonImageTinted.setSize(getWidth(), getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case GREY:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-incomplete")));
						break;
				}
				break;
			case BLUE:
				switch (this.buttonState) {
					case COMPLETED:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("second-pack-complete")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("second-pack-complete-tinted")));
						} else {
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("second-pack-complete-tinted"));
							this.buttonImageTinted.setSize(getWidth(), getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case MEDALLION:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("second-pack-complete-medallion")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("second-pack-complete-medallion-tinted")));
						} else {
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("second-pack-complete-medallion-tinted"));
							this.buttonImageTinted.setSize(getWidth(), getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case CURRENT:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("second-pack-current")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("second-pack-current-tinted")));
						} else {
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("second-pack-current-tinted"));
							this.buttonImageTinted.setSize(this.getWidth(), this.getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case GREY:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-incomplete")));
						break;
				}
				break;
			case GREEN:
				switch (this.buttonState) {
					case COMPLETED:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("third-pack-complete")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("third-pack-complete-tinted")));
						} else {
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("third-pack-complete-tinted"));
							this.buttonImageTinted.setSize(getWidth(), getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case MEDALLION:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("third-pack-complete-medallion")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("third-pack-complete-medallion-tinted")));
						} else {
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("third-pack-complete-medallion-tinted"));
							this.buttonImageTinted.setSize(getWidth(), getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case CURRENT:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("third-pack-current")));
						if (this.buttonImageTinted != null) {
							this.buttonImageTinted.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("third-pack-current-tinted")));
						} else {
							this.buttonImageTinted = new Image(AssetLoader.uiAtlas.findRegion("third-pack-current-tinted"));
							this.buttonImageTinted.setSize(getWidth(), getHeight());
							addActor(buttonImageTinted);
							buttonImageTinted.toBack();
						}
						break;
					case GREY:
						this.buttonImage.setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("level-incomplete")));
						break;
				}
				break;
		}
		// Leaves the tinted image hidden so the tile rests showing its regular image.
		this.buttonImageTinted.setVisible(false);
	}

	/*
	 * Changes the label text color based on the current buttonColor and buttonState
	 */
	public void changeFontColor() {
		// COMPLETED and MEDALLION use white text with a tinted pack-colour shadow. CURRENT uses
		// pack-colour text with a tinted-white shadow. GREY uses tinted-white text with a dark
		// grey shadow in every band.
		switch (buttonColour) {
			case RED:
				switch (this.buttonState) {
					case COMPLETED:
						textLabel.setColor(Color.WHITE);
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-red"));
						break;
					case MEDALLION:
						textLabel.setColor(Color.WHITE);
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-red"));
						break;
					case CURRENT:
						textLabel.setColor(AssetLoader.skin.getColor("red"));
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case GREY:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						textLabelShadow.setColor(Color.DARK_GRAY);
						break;
				}
				break;
			case BLUE:
				switch (this.buttonState) {
					case COMPLETED:
						textLabel.setColor(Color.WHITE);
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-facebook-blue"));
						break;
					case MEDALLION:
						textLabel.setColor(Color.WHITE);
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-facebook-blue"));
						break;
					case CURRENT:
						textLabel.setColor(AssetLoader.skin.getColor("facebook-blue"));
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case GREY:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						textLabelShadow.setColor(Color.DARK_GRAY);
						break;
				}
				break;
			case GREEN:
				switch (this.buttonState) {
					case COMPLETED:
						textLabel.setColor(Color.WHITE);
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-green"));
						break;
					case MEDALLION:
						textLabel.setColor(Color.WHITE);
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-green"));
						break;
					case CURRENT:
						textLabel.setColor(AssetLoader.skin.getColor("green"));
						textLabelShadow.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case GREY:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						textLabelShadow.setColor(Color.DARK_GRAY);
						break;
				}
				break;
		}
	}

	/*
	 * Changes the label text color based on the current buttonColor and buttonState while the
     * tinted image is shown
	 */
	public void changeFontColorTinted() {
		// Only the text colour changes and the shadow keeps its colour. There is no GREY case
		// because the only caller, showTinted, skips GREY.
		switch (buttonColour) {
			case RED:
				switch (this.buttonState) {
					case COMPLETED:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case MEDALLION:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case CURRENT:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-red"));
						break;
				}
				break;
			case BLUE:
				switch (this.buttonState) {
					case COMPLETED:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case MEDALLION:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case CURRENT:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-facebook-blue"));
						break;
				}
				break;
			case GREEN:
				switch (this.buttonState) {
					case COMPLETED:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case MEDALLION:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-white"));
						break;
					case CURRENT:
						textLabel.setColor(AssetLoader.skin.getColor("tinted-green"));
						break;
				}
				break;
		}
	}

	/*
	 * Sets the size of the images to that of the button
	 */
	public void positionImages() {
		// A GREY button has no tinted image to size.
		this.buttonImage.setSize(this.getWidth(), this.getHeight());
		if (buttonState != ButtonState.GREY) {
			this.buttonImageTinted.setSize(this.getWidth(), this.getHeight());
		}
	}

	/*
	 * Adds both images to the button
	 */
	public void addImages() {
		// The regular image is added first. Both images sit at the same place, and the tinted one
		// is hidden by hideTinted right after.
		this.addActor(buttonImage);
		if (buttonState != ButtonState.GREY) {
			this.addActor(buttonImageTinted);
		}
	}

	/*
	 * Adds the text label to the button, using the correct level number
	 */
	public void addLabel() {
		Label.LabelStyle style = new Label.LabelStyle();

		int labelNumber = numberOfButton;

		// Button number 0 is shown as 25.
		if (labelNumber == 0) {
			labelNumber = 25;
		}

		style.font = AssetLoader.skin.getFont("titan-font");

		textLabel = new Label(labelNumber + "", style);

		// Create a shadow on the text
		Label.LabelStyle shadowStyle = new Label.LabelStyle();
		shadowStyle.font = AssetLoader.skin.getFont("titan-font");
		textLabelShadow = new Label(labelNumber + "", shadowStyle);
		// Scales the digits to about 40% of the tile height. For example, a tile 145.8 high with a
		// label 50 high at scale 1 gives 145.8 / 50 * 0.4 = 1.1664.
		textLabel.setFontScale((((getHeight()) / textLabel.getHeight()) * .4f));

		changeFontColor();

		if (textLabel.getPrefWidth() > this.getWidth() - this.getHeight()) {

		}

		// The label is resized to its scaled preferred size so that centring on the next line uses
		// the scaled dimensions.
		textLabel.setWidth(textLabel.getPrefWidth());
		textLabel.setHeight(textLabel.getPrefHeight());
		textLabel.setPosition(this.getWidth() / 2, this.getHeight() / 2,
				Align.center);

		this.textLabelShadow.setFontScale(this.textLabel.getFontScaleX());
		this.textLabelShadow.setWidth(this.textLabel.getWidth());
		// The shadow copies the text scale and sits one twentieth of the label height to the right
		// and below. A label 60 high gives a 3-unit offset.
		this.textLabelShadow.setPosition(textLabel.getX(Align.center)
								+ this.textLabel.getHeight() / 20,
						this.textLabel.getY(Align.center)
								- this.textLabel.getHeight() / 20,
						Align.center);

		// The shadow is added before the text so it is drawn behind it.
		addActor(textLabelShadow);
		addActor(textLabel);
	}

	/*
	 * Assigns touch listeners to the button based on its current state
	 */
	public void addTouchListeners() {

		// This listener only swaps the images and colours between press and release. GREY buttons
		// ignore touches here.
		this.addListener(new ClickListener() {

			// Activates the tinted image
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				if (buttonState != ButtonState.GREY) {
					showTinted();
					hideRegular();
				}

				// Returning super's result lets ClickListener keep tracking the touch, so touchUp
				// and clicked are delivered to this listener.
				return super.touchDown(event, x, y, pointer, button);
			}

			// Activates the regular image after touch raises
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (buttonState != ButtonState.GREY) {
					showRegular();
					hideTinted();
				}
			}
		});

		// If the player has played this level, allow them to revisit it and do
        // better to earn a medallion
		if (AssetLoader.saveFile.getStarsForLevel(this.whichLevel) > 0) {
			// The stars are read once, when this method runs. Which click behaviour the tile gets
			// is fixed at that point, and a later changeStyle does not swap it.
			this.addListener(new ClickListener() {

                // Show the replayPreviousLevel dialogue
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (buttonState != ButtonState.GREY) {
						click();

						// The dialog receives both the internal level number and the number shown
						// on the tile.
						PlayLastLevel playLastLevel = new PlayLastLevel(screen,
                                game, getLevelNumber(), getDisplayedNumber());

						getStage().addActor(playLastLevel);
					}
				}
			});
		} else {
			this.addListener(new ClickListener() {

                // Starts the level
				@Override
				public void clicked(InputEvent event, float x, float y) {
					if (buttonState != ButtonState.GREY) {
						click();

						// Fade LevelSelectscreen's music to prepare for game music
						getScreen().fadeMusicOut();

						// Disable screen to avoid double-button pressing glitches
						getStage().getRoot().findActor("scrollPane")
								.setTouchable(Touchable.disabled);
						// Both named actors must exist on the stage root for this to work, because
						// findActor returns null when no actor has that name.
						getStage().getRoot().findActor("optionsMenu")
								.setTouchable(Touchable.disabled);

						// Create and add the transition animation to go to the
						// next screen
						TransitionAnimation ta = new TransitionAnimation(game,
								new GameScreen(game, manager, Color.WHITE,
										whichLevel, true,
										GameScreen.IncomingState.NEW, 0.0f),
								new TextureRegion(AssetLoader.emptyBar),
								Color.WHITE);

						// The GameScreen is built at click time for whichLevel with
						// IncomingState.NEW. The transition actor then plays on the stage.
						getStage().addActor(ta);
					}
				}
			});
		}

	}

	/*
	 * Plays a sound for when the button is pressed
	 */
	public void click() {
		if (AssetLoader.saveFile.isSoundEnabled()) {
			// The sound is looked up in the asset manager on each click, so it must already be
			// loaded under this path.
			touchSound = manager.get("data/Sound/pop.wav", Sound.class);
			touchSound.play(1);
		}
	}

	/**
	 * Does nothing for GREY, whose tinted image may be null.
	 */
	public void hideTinted() {
		if (this.buttonState != ButtonState.GREY) {
			this.buttonImageTinted.setVisible(false);
		}
	}

	/**
	 * Switches the text to its pressed colour along with the image.
	 */
	public void showTinted() {
		if (this.buttonState != ButtonState.GREY) {
			this.buttonImageTinted.setVisible(true);
			changeFontColorTinted();
		}
	}

	public void hideRegular() {
		this.buttonImage.setVisible(false);
	}

	/**
	 * Restores the resting text colours. GREY is skipped because its colours never changed on
	 * press.
	 */
	public void showRegular() {
		this.buttonImage.setVisible(true);
		if (this.buttonState != ButtonState.GREY) {
			changeFontColor();
		}
	}

	/*
	 * Runs an animation to show the level as completed while the rest of the screen is locked, then
     * unlocks the screen.  Also shows a medallion if the player receives a 5-star score
	 */
	public void completeLevel(final boolean unlockScreen, final int completedLevel) {
		// Create the delay
		DelayAction delayAction = new DelayAction();
		// Timeline: wait 2 s, shrink over 0.5 s, restyle at scale 0 so the swap is unseen, grow
		// over 0.5 s, then explode. That is 3 s in total before the explosion.
		delayAction.setDuration(2f);

		// Create the size downcycle
		ScaleToAction sizeDown = new ScaleToAction();
		sizeDown.setScale(0);
		sizeDown.setDuration(.5f);
		sizeDown.setInterpolation(Interpolation.swingIn);

		// Create the size upcycle
		ScaleToAction sizeUp = new ScaleToAction();
		sizeUp.setScale(1);
		sizeUp.setDuration(.5f);
		sizeUp.setInterpolation(Interpolation.swingOut);

		// Creates the image change
		RunnableAction changeImage = new RunnableAction() {

			@Override
			public void run() {
				// Five or more stars for the completed level earns the medallion look, and fewer
				// gives the plain completed look.
				if (AssetLoader.saveFile.getStarsForLevel(completedLevel) >= 5) {
					changeStyle(ButtonState.MEDALLION);
				} else {
					changeStyle(ButtonState.COMPLETED);
				}
			}

		};

		// Creates the explosion
		RunnableAction explode = new RunnableAction() {

			@Override
			public void run() {

				explode();

				// When unlockScreen is false, the scroll pane and options menu stay untouchable,
				// leaving re-enabling to a later sequence.
				if (unlockScreen) {
					getStage().getRoot().findActor("scrollPane")
							.setTouchable(Touchable.enabled);
					getStage().getRoot().findActor("optionsMenu")
							.setTouchable(Touchable.enabled);
				}
			}

		};

		SequenceAction sequence = new SequenceAction(delayAction, sizeDown,
				changeImage, sizeUp, explode);
		this.addAction(sequence);
	}

	/*
	 * Runs an animation that turns the button into the current level before unlocking the screen
	 */
	public void unlockLevel(float delay) {
		// Create the delay
		DelayAction delayAction = new DelayAction();
		// Same shrink, restyle and grow steps as completeLevel, after a caller-chosen delay, so
		// input returns after delay + 1 s.
		delayAction.setDuration(delay);

		// Create the size downcycle
		ScaleToAction sizeDown = new ScaleToAction();
		sizeDown.setScale(0);
		sizeDown.setDuration(.5f);
		sizeDown.setInterpolation(Interpolation.swingIn);

		// Create the size upcycle
		ScaleToAction sizeUp = new ScaleToAction();
		sizeUp.setScale(1);
		sizeUp.setDuration(.5f);
		sizeUp.setInterpolation(Interpolation.swingOut);

		// Creates the image change
		RunnableAction changeImage = new RunnableAction() {

			@Override
			public void run() {
				changeStyle(ButtonState.CURRENT);
			}

		};

		// Enables screen input
		RunnableAction setScreenTouchable = new RunnableAction() {

			@Override
			public void run() {
				// Unlike completeLevel, this step always re-enables both named actors.
				getStage().getRoot().findActor("scrollPane")
						.setTouchable(Touchable.enabled);
				getStage().getRoot().findActor("optionsMenu")
						.setTouchable(Touchable.enabled);
				// The listeners added in the constructor check the state on each touch, so a
				// button that was GREY now starts its level.
			}

		};

		SequenceAction sequence = new SequenceAction(delayAction, sizeDown,
				changeImage, sizeUp, setScreenTouchable);
		this.addAction(sequence);
	}

	/**
	 * Returns the internal level index, which can differ from the number printed on the tile.
	 */
	public int getLevelNumber() {
		return this.whichLevel;
	}

	/*
	 * Starts a beacon pulse on the button in the colour of its pack
	 */
	public void pulse() {
		// The texture follows the same colour bands as buttonColour. The pulse is only created
		// here, and act and draw take it over once pulsing is true.
		if (numberOfButton <= 5) {
			pulse = new Pulse(AssetLoader.uiAtlas.findRegion("pulse"), 1,
					Pulse.PulseType.BEACON);
		} else if (numberOfButton <= 10) {
			pulse = new Pulse(AssetLoader.uiAtlas.findRegion("pulse-blue"), 1,
					Pulse.PulseType.BEACON);
		} else if (numberOfButton <= 15) {
			pulse = new Pulse(AssetLoader.uiAtlas.findRegion("pulse-green"), 1,
					Pulse.PulseType.BEACON);
		}
		pulsing = true;
	}

	/*
	 * Runs the pulse after a given delay
	 */
	public void delayedPulse(float delayAmount) {
		// The wait runs as its own action alongside any others, and pulse() runs when it ends.
		DelayAction delay = new DelayAction();
		delay.setDuration(delayAmount);

		RunnableAction startThePulsing = new RunnableAction() {

			@Override
			public void run() {
				pulse();
			}

		};

		SequenceAction sequence = new SequenceAction(delay, startThePulsing);
		this.addAction(sequence);
	}

	/*
	 * Runs an explosion animation on the button
	 */
	public void explode() {
		// Each call replaces the previous explosion with a new one started on this tile.
		exploding = true;
		this.levelCompleteExplosion = new LevelCompleteExplosion(this);
		this.levelCompleteExplosion.start();

		// Play the complete levelCompleteSound
		if (AssetLoader.saveFile.isSoundEnabled()) {
			// The completion sound plays at half volume, and only when sound is enabled in the
			// save file.
			levelCompleteSound = manager.get("data/Sound/complete.wav",
					Sound.class);
			levelCompleteSound.play(.5f);
		}
	}

	@Override
	public void act(float delta) {
		// Queued actions such as delays, scaling and runnables advance first.
		super.act(delta);

		//Drive the levelCompleteExplosion
		if (exploding) {
			levelCompleteExplosion.update(delta);
		}

		if (pulsing) {
			pulse.act(delta);

			// Mapping the screen origin into local space and negating it gives the tile's position
			// in stage terms when the stage spans the screen pixel for pixel. For a tile at (100,
			// 300) on a screen 1920 high, local (0,0) maps to (-100, 1620), so the pulse is set to
			// (100, 300).
			Vector2 screenCoordinates = screenToLocalCoordinates(new Vector2(0,
					0));
			pulse.setX(-screenCoordinates.x);
			pulse.setY(Gdx.graphics.getHeight() - screenCoordinates.y);

		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		//Draw the pulse if pulsing but no other actions are running
		if (pulsing && !hasActions()) {
			// The pulse is hidden while any action runs, such as the appear, complete or unlock
			// sequences. It is drawn before the children so it sits under the tile.
			pulse.draw(batch, parentAlpha);
		}

		super.draw(batch, parentAlpha);

		//Draw the levelCompleteExplosion
		if (exploding) {
			// The explosion is drawn after the children so it appears over the tile.
			levelCompleteExplosion.draw(batch);
		}
	}

	public LevelSelectScreen getScreen() {
		return screen;
	}

	/**
	 * Returns numberOfButton as given. Only the label maps 0 to 25.
	 */
	public int getDisplayedNumber() {
		return numberOfButton;
	}
}
