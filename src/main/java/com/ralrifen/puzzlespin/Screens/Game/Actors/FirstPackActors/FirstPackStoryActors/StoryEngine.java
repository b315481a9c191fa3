/*
 * Plays a level's scripted story over the game screen as a full-screen scene2d group, revealing
 * each localized line one character at a time through chained delay actions in which each step
 * schedules the next. When a line is fully shown, a pulse appears and a tap fades the text and
 * pulse, then shows the next line; a tap during the reveal switches to delays one tenth as long.
 * On the tutorial lines of levels 1, 26 and 51 the group stops taking touches and a game engine
 * takes them instead. After the last line, those three levels transition to level select, while
 * other levels hand control to the game screen and the group removes itself.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackStoryActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DotSpin;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackStoryActors.DotBackground2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackStoryActors.ThirdPackBackground;
import com.ralrifen.puzzlespin.Screens.Game.GameScreen;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors.Pulse;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.UIHelpers.TransitionAnimation;

public class StoryEngine extends Group {
	
	// Managers
	private DSAssetManager manager;
	
	// Screens
	private DotSpin game;
	private GameScreen screen;
	
	// Story
	private Label text;
	private Label sizeSetter;
	private BitmapFont font;
	/**
	 * One-based index of the current script line; it forms the bundle key and is compared with
	 * totalLines to decide whether any line remains.
	 */
	private int whichLine;
	/**
	 * Index of the last revealed character, reset to 0 per line; for "Hi!" the label goes empty,
	 * then "Hi", then "Hi!", and at index 2 (length - 1) the reveal ends.
	 */
	private int charDistance;
	/**
	 * Set only for levels 1, 26 and 51; any other level keeps 0, so the first showText call goes
	 * straight to the no-more-lines branch.
	 */
	private int totalLines;
	private String textString;
	private DotBackground backgroundDots;
	private DotBackground2 backgroundDots2;
	private ThirdPackBackground backgroundDots3;
	private Color titleColor;
	private float scale;
	private Skin skin;
	private Pulse pulse;
	/**
	 * While true, the end-of-line pulse does not set canGoNext, so tapping this group cannot
	 * advance the line.
	 */
	private boolean tutorialPulse;
	/**
	 * Set once the pulse is shown and cleared on the advancing tap, so a double tap advances only
	 * one line.
	 */
	private boolean canGoNext;
	/**
	 * Shortens every remaining character delay to one tenth until the line ends.
	 */
	private boolean speedUp;
	private Sound pulseTouch;
	private int levelSelected;
	private I18NBundle myBundle;
	/**
	 * Reused by both startSpeaking and stopSpeaking, which reset and reconfigure it before each
	 * run.
	 */
	private FloatAction tweenFloat;
	private SequenceAction sequenceTween;
	private Sound speaking;
	private long speakingID;
	/**
	 * True from a start or stop call until the runnable at the end of that sequence runs.
	 */
	private boolean tweening;
	
	
	public StoryEngine(DotSpin game, GameScreen screen, int levelSelected) {
		this.game = game;
		this.manager = game.getManager();
		this.screen = screen;
		this.levelSelected = levelSelected;
		
		this.skin = AssetLoader.skin;
		this.titleColor = new Color(243 /255f, 243 /255f, 255 /255f, 1.0f);
		this.scale = 1.0f;
		this.tutorialPulse = false;
		this.canGoNext = false;
		this.speedUp = false;
		this.tweening = false;
		this.tweenFloat = new FloatAction();
		
		
		// The sound must already be loaded in the asset manager, or this lookup fails during
		// construction.
		this.pulseTouch = manager.get("data/Sound/storycontinue.wav", Sound.class);
		
		
		// Set total lines
		setTotalLines();
		
		// Covering the whole screen lets the click listener catch taps anywhere.
		this.setWidth(Gdx.graphics.getWidth());
		this.setHeight(Gdx.graphics.getHeight());
		this.setPosition(0, 0);
		
		
		// Base file for the localized strings
        FileHandle baseFileHandle = Gdx.files.internal("strings/strings");  
        // Create our I18NBundle object 
        myBundle = I18NBundle.createBundle( baseFileHandle );
		
		this.whichLine = 1;
		showText(whichLine);
		
		this.setTouchable(Touchable.enabled);
		
		this.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				// Taps are accepted only between the first reveal step and the last two
				// characters; for a 20-character line that is charDistance 1 through 17.
				if(charDistance > 0 && charDistance < textString.length() - 2 && !speedUp) {
					speedUp = true;
				}
				
				// After pulse is fully displayed
				else if(canGoNext) {

				
					// Incremented before the fade so the delayed showText call reads the new line
					// number.
					whichLine++;
					fadeOutTextAndPulse();
					
					// Reset speedUp
					speedUp = false;
					canGoNext = false;
					
					// Play pulse touch sound
					playPulseTouchSound();

				}
			}
			
		});
	}
	
	public void playPulseTouchSound() {
		
		if(AssetLoader.saveFile.isSoundEnabled()) {
			pulseTouch.play(0.6F);
		}
	}
	
	public void setTotalLines() {
		
		switch (levelSelected) {
		
		// Tutorial level
		case 1:
			totalLines = 4;
			break;
			
		// Level 26
		case 26:
			totalLines = 2;
			break;
			
		case 51:
			totalLines = 2;
			break;
		}
	}
	
	public void showText(int whichLine) {
		
		// IF Still has lines to show
		if(whichLine <= totalLines) {

			textString = myBundle.get("script_" + levelSelected + "_" + whichLine);
			
			font = skin.getFont("default-font");
			font.getData().markupEnabled = true;
			Label.LabelStyle style = new Label.LabelStyle(font, null);
			text = new Label("", style);
			
			sizeSetter = new Label("                                          ", skin, "default-font", titleColor);
			// The width product is integer math before the float division; with an 800-pixel
			// screen and a 300-pixel blank label, 600 / 300 gives scale 2.0, so the blank label
			// would span three quarters of the screen.
			scale = Gdx.graphics.getWidth() * 3 / 4 / sizeSetter.getPrefWidth();
			
			text.setFontScale(scale);
			text.setWrap(true);
			text.setAlignment(Align.center);
			text.setWidth(Gdx.graphics.getWidth() * 3/4);
			
			// Set position of text
			if(levelSelected == 51) {
				text.setPosition(Gdx.graphics.getWidth() * 1/2,
						Gdx.graphics.getHeight() * 0.8F, Align.center);
			}
			else if(levelSelected == 75) {
				// Centres the text between the screen top and the top of game engine 3; height
				// 1000 with the engine top at 600 gives y 800.
				text.setPosition(Gdx.graphics.getWidth() * 1/2,
						(Gdx.graphics.getHeight()
						+ screen.getGameEngine3().getY(Align.top)) / 2.0F, Align.center);
			}
			else {
				text.setPosition(Gdx.graphics.getWidth() * 1/2,
						Gdx.graphics.getHeight() * 3/4, Align.center);
			}
			
			// Reset before textAction so each new line starts its reveal from the beginning.
			charDistance = 0;
			textAction();
			// A new label is added for every line; the previous one was faded to zero alpha by
			// fadeOutTextAndPulse.
			addActor(text);
			
			// Runs after the label is added so the tutorial hooks apply to the line now on screen.
			checkBackgroundAnimation(whichLine);
		}
		
		
		// If no more lines to show
		else {
			
			if(levelSelected == 1 || levelSelected == 26 || levelSelected == 51) {
				// Integer division maps level 1 to pack 1, 26 to pack 2 and 51 to pack 3; the
				// music fade and the last screen argument, 0 or -1, depend on that pack's lock
				// state.
				if(!AssetLoader.saveFile.isLevelPackLocked(
						levelSelected / 25 + 1)) {
					
					// Fade out the music
					screen.fadeMusicOut();
					
					TransitionAnimation ta = new TransitionAnimation(game, new LevelSelectScreen(game, manager, Color.WHITE,
							levelSelected, 0), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
					getStage().addActor(ta);
				}
				else {
					TransitionAnimation ta = new TransitionAnimation(game, new LevelSelectScreen(game, manager, Color.WHITE,
							levelSelected, -1), new TextureRegion(AssetLoader.emptyBar), Color.WHITE);
					getStage().addActor(ta);
				}
			}
			
			else {
				
				// Add game components and delete this actor
				screen.addGameComponents();
				this.remove();
			}
		}
	}
	
	/**
	 * The previous sequence is removed first so a start and stop cannot run on it together.
	 */
	public void startSpeaking() {
		
		if(AssetLoader.saveFile.isSoundEnabled()) {
			tweening = true;
				
			// The reveal ramps 0 to 1 over one second, while stopSpeaking ramps 1 to 0 over a
			// quarter second.
			tweenFloat.reset();
			tweenFloat.setDuration(1.0f);
			tweenFloat.setStart(0.0f);
			tweenFloat.setEnd(1.0f);
			tweenFloat.setInterpolation(Interpolation.linear);
				
			RunnableAction setTweeningFalse = new RunnableAction() {
		
				@Override
				public void run() {
					tweening = false;
				}
			
			};
			
			removeAction(sequenceTween);
			sequenceTween = new SequenceAction(tweenFloat, setTweeningFalse);
			addAction(sequenceTween);
		}
						
	}
	
	public void stopSpeaking() {
		
		if(AssetLoader.saveFile.isSoundEnabled()) {
			tweening = true;
				
			tweenFloat.reset();
			tweenFloat.setDuration(0.25f);
			tweenFloat.setStart(1.0f);
			tweenFloat.setEnd(0.0f);
			tweenFloat.setInterpolation(Interpolation.linear);
				
			RunnableAction setTweeningFalse = new RunnableAction() {
		
				@Override
				public void run() {
					tweening = false;
				}
			
			};
			
			removeAction(sequenceTween);
			sequenceTween = new SequenceAction(tweenFloat, setTweeningFalse);
			addAction(sequenceTween);
		}
						
	}
	
	public void textAction() {
		
		// The reveal continues while charDistance < length - 1; once the last character is shown,
		// the pulse branch runs instead.
		if(charDistance < textString.length() - 1) {
		
			// Time each letter will appear
			DelayAction delayAction = new DelayAction();
			
			// Delay first char a little more
			if(charDistance == 0 && whichLine == 1) {
				
				// speedUp
				if(speedUp) {
					delayAction.setDuration(0.25f);
				}
				
				else {
					delayAction.setDuration(2.5f);
				}
			}
			
			// If char is punctuation
			else if(textString.charAt(charDistance) == '.'
					|| textString.charAt(charDistance) == '!'
					|| textString.charAt(charDistance) == '?') {
				
				if(speedUp) {
					delayAction.setDuration(0.075f);
				}
				else {
					delayAction.setDuration(0.75f);
				}
			}
			
			// If char is comma
			else if(textString.charAt(charDistance) == ',') {
				
				if(speedUp) {
					delayAction.setDuration(0.025f);
				}
				else {
					delayAction.setDuration(0.25f);
				}
			}
		
			// Otherwise
			else {
				
				// SpeedUp
				if(speedUp) {
					delayAction.setDuration(0.004f);
				}
				else {
					// Delay the next char a little bit
					delayAction.setDuration(0.04f);
				}
			}
			
			
			// Colored and transparent text
			RunnableAction showNextChar = new RunnableAction() {
				
				@Override
				public void run() {
					
					charDistance++;
					setTextStringToCharDistance();

					// Each step schedules the next through a new action sequence, so the reveal
					// runs across frames instead of recursing at once.
					textAction();
					
				}
			};
		
			// Put actions in sequence
			SequenceAction charSequence = new SequenceAction(delayAction, showNextChar);
			addAction(charSequence);
		}
		
		else {
			
			// Cleared so the next line starts at normal speed.
			speedUp = false;
			
			DelayAction pulseDelay = new DelayAction();
			pulseDelay.setDuration(0.25f);
			
			RunnableAction pulseDelayed = new RunnableAction() {
				
				@Override
				public void run() {
					
					// Normal situation where game pauses for pulse
					if(!tutorialPulse) {
						
						pulse = new Pulse(AssetLoader.uiAtlas.findRegion("pulse"),
								1.5F, Pulse.PulseType.BREATH);
						pulse.setPosition(Gdx.graphics.getWidth()/2,
								Gdx.graphics.getHeight()/5, Align.center);
						addActor(pulse);
						
						canGoNext = true;
					}
					
					// Tutorial situation where somewhere in game must be pressed
					// First pause
					else if(levelSelected == 1 && whichLine == 1) {
						
						pulse = new Pulse(AssetLoader.uiAtlas.findRegion("pulse"),
								0.5F, Pulse.PulseType.BREATH);
						pulse.setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, Align.center);
						
						addActor(pulse);
						
						screen.setGameEngineTouchable(Touchable.enabled);
						StoryEngine.this.setTouchable(Touchable.disabled);
					}
					
					// Second pause
					else if(levelSelected == 1 && whichLine == 3) {
						
						pulse = new Pulse(AssetLoader.uiAtlas.findRegion("pulse"),
								0.5F, Pulse.PulseType.BREATH);
						pulse.setPosition(Gdx.graphics.getWidth()/2,
								Gdx.graphics.getHeight()/2
								+ Gdx.graphics.getWidth() * 4/5/9/2, Align.center);
						addActor(pulse);
						
						screen.setGameEngineTouchable(Touchable.enabled);
					}
					
					// Level 26 tutorial
					else if(levelSelected == 26 && whichLine == 1) {

						StoryEngine.this.setTouchable(Touchable.disabled);
						screen.getGameEngine2().setTouchable(Touchable.enabled);
					}
					
					// Level 51 tutorial
					else if(levelSelected == 51 && whichLine == 1) {

						StoryEngine.this.setTouchable(Touchable.disabled);
						screen.getGameEngine3().setTouchable(Touchable.enabled);
					}
				}
			};
			
			// Put actions in sequence
			SequenceAction pulseSequence = new SequenceAction(pulseDelay, pulseDelayed);
			addAction(pulseSequence);
		}
		
	}
	
	public void setTextStringToCharDistance() {
		

		// Create two strings and add them until last char
		String tempString = textString.substring(0, charDistance + 1);
		String transparentString = textString.substring(charDistance + 1,
				textString.length());
		
		// Set text to tempString then transparentString
		if(charDistance + 1 != textString.length()) {
			
			if(textString.charAt(charDistance) != '\n' &&
					textString.charAt(charDistance + 1) != '\n') {
				
				BitmapFont.BitmapFontData fontData = font.getData();
				BitmapFont.Glyph glyphBefore = fontData.getGlyph(tempString.charAt(charDistance));
				@SuppressWarnings("unused")
				BitmapFont.Glyph firstLineGlyph = fontData.getGlyph(transparentString.charAt(0));
				BitmapFont.Glyph finalLineGlyph = fontData.getGlyph(transparentString.charAt(
						transparentString.length() - 1));
				
				
				String spaceString = "@";
				BitmapFont.Glyph glyphGap = fontData.getGlyph(spaceString.charAt(0));
				// These assignments modify the font's own '@' glyph, so any text drawn later with
				// this font sees the changed values.
				glyphGap.xadvance = 0;
				glyphGap.xoffset = 0;
				glyphGap.srcX = 0;
				// The gap width is the revealed glyph's trailing space, xadvance minus width minus
				// xoffset, less the xoffset of the final hidden glyph.
				glyphGap.width = glyphBefore.xadvance
						- glyphBefore.width
						- glyphBefore.xoffset
						- finalLineGlyph.xoffset;
				
				// Markup colors the revealed part WHITE and the rest CLEAR; because the whole
				// string is still laid out, wrapping stays fixed while characters appear.
				text.setText(String.format("[WHITE]%s", tempString) +
						String.format("[CLEAR]%s", glyphGap) +
						String.format("[CLEAR]%s", transparentString));
			}
			
			// If this char or next is a newLine (\n) character
			else {
				
				// No gap string is inserted when either side of the split is a newline.
				text.setText(String.format("[WHITE]%s", tempString) +
						String.format("[CLEAR]%s", transparentString));
			}
		}
		else {
			text.setText(String.format("[WHITE]%s", tempString) +
					String.format("[CLEAR]%s", transparentString));
		}
	}
	
	public void fadeOutTextAndPulse() {
		
		// Fade out text
		AlphaAction fadeText = new AlphaAction();
		fadeText.setAlpha(0);
		fadeText.setDuration(0.5f);
		
		DelayAction nextLineDelay = new DelayAction();
		nextLineDelay.setDuration(0.5f);
		
		RunnableAction nextLine = new RunnableAction() {
			
			@Override
			public void run() {
				
				showText(whichLine);
			}
		};
		
		
		// A 0.5 second fade followed by a 0.5 second delay means the next line starts about one
		// second after the tap.
		SequenceAction fadeSequence = new SequenceAction(fadeText, nextLineDelay, nextLine);
		text.addAction(fadeSequence);
		
		// Null until the first non-tutorial line finishes; the tutorial branch for level 26 or 51
		// creates none.
		if(pulse != null) {
			pulse.fadeOut();
		}
	}
	
	
	/**
	 * For each tutorial line, story touches are disabled, tutorialPulse is set and the screen
	 * receives index 0, 1, 26 or 51.
	 */
	public void checkBackgroundAnimation(int whichLine) {
		
		switch (levelSelected) {
		
		// Level 1
		case 1:
			
			switch (whichLine) {
			case 1:
				this.setTouchable(Touchable.disabled);
				tutorialPulse = true;
				screen.addTutorialComponents(0);
				break;
				
			case 3:
				this.setTouchable(Touchable.disabled);
				tutorialPulse = true;
				screen.addTutorialComponents(1);
				break;

			}
			
			break;
			
		// Level 26
		case 26:
			
			switch (whichLine) {
			
			case 1:
				this.setTouchable(Touchable.disabled);
				tutorialPulse = true;
				screen.addTutorialComponents(26);
				break;
			}
			
			break;
			
		// Level 51
		case 51:
			
			switch (whichLine) {
			
			case 1:
				this.setTouchable(Touchable.disabled);
				tutorialPulse = true;
				screen.addTutorialComponents(51);
				break;
			}
			
			break;
		}
	}
	
	
	public Label getText() {
		return text;
	}
	
	/**
	 * Lets outside code turn the tutorial pause off before the story continues.
	 */
	public void setTutorialPulse(boolean which) {
		this.tutorialPulse = which;
	}
	
	/**
	 * Advances the line counter without showing the next line; showText must still be called with
	 * the new value.
	 */
	public void addWhichLine() {
		++this.whichLine;
	}

		@Override
		public void act(float delta) {
			
			super.act(delta);
		}

}
