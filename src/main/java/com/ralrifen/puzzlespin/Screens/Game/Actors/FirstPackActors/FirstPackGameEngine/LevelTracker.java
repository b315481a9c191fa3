/*
 * Builds a full-screen, non-interactive overlay that shows a "Puzzle N" label in the top-left
 * corner and, in the top-right corner, one gold star per star saved for the level. The constructor
 * sizes the group to the screen before calling setUp, because setUp scales the label and places
 * the stars from that size. setUp starts every child at scale 0 and queues a delayed pop-in, the
 * label first and the stars after. shrinkAway later queues the reverse on the same children, so it
 * relies on setUp having run.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.PastLevelDialogue.GoldStar;

public class LevelTracker extends Group {
	
	
	private GoldStar[] goldStars;
	private Container whichLevelContainer;
	private Label whichLevelLabel;
	
	
	private Skin skin = AssetLoader.skin;
	
	private int whichLevel, numberOfStars;
	
	public LevelTracker(int whichLevel)
	{
		
		this.whichLevel = whichLevel;
		numberOfStars = AssetLoader.saveFile.getStarsForLevel(whichLevel);
		
		setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		setPosition(0, 0, Align.bottomLeft);
		
		// Disabled so the overlay and its children receive no touch events, leaving input to other
		// actors on the stage.
		setTouchable(Touchable.disabled);
		
		setUp();
		
	}//end constructor
	
	public void setUp()
	{

		// The number its level select button shows: 1 to 5 within the pack, plus 5 for each
		// row of 25 levels before it. For example, level 7 gives 2 and level 25 gives 5.
		int levelDisplayed = (((whichLevel-1)%5)+1)+(((whichLevel-1)/25)*5);
		Label.LabelStyle style = new Label.LabelStyle(
        		AssetLoader.skin.getFont("default-font"), Color.LIGHT_GRAY);
		
		whichLevelLabel = new Label("Puzzle "+levelDisplayed, style);
		
		// Dividing by the label's height at scale 1 makes the text roughly a sixteenth of the
		// screen width tall. For a 1600-pixel-wide screen and a 20-pixel line, the scale is 5 and
		// the label is about 100 pixels tall.
		whichLevelLabel.setFontScale(getWidth()/16/((whichLevelLabel.getPrefHeight())));
        
		whichLevelLabel.setWidth(whichLevelLabel.getPrefWidth());
		whichLevelLabel.setHeight(whichLevelLabel.getPrefHeight());

		whichLevelContainer = new Container(whichLevelLabel);
		
		whichLevelContainer.setPosition(
				(whichLevelLabel.getWidth()/2)+(whichLevelLabel.getHeight()/3), 
				Gdx.graphics.getHeight()-(whichLevelLabel.getHeight()/2)-(whichLevelLabel.getHeight()/3));
		// Transform must be on for the Container's scale to affect how its label is drawn; without
		// it the pop-in would not show.
		whichLevelContainer.setTransform(true);
		whichLevelContainer.setScale(0);
		
		DelayAction delay = new DelayAction(.9f);
		ScaleToAction scaleAction = new ScaleToAction();
		scaleAction.setScale(1);
		scaleAction.setDuration(.5f);
		scaleAction.setInterpolation(Interpolation.swingOut);
		// The label stays hidden for 0.9 s, then grows to full size over 0.5 s with an overshoot.
		SequenceAction sequence = new SequenceAction(delay, scaleAction);
		
		whichLevelContainer.addAction(sequence);

		addActor(whichLevelContainer);
		
		
		
		
		goldStars = new GoldStar[AssetLoader.saveFile.getStarsForLevel(whichLevel)];		
		for(int i = 0; i<AssetLoader.saveFile.getStarsForLevel(whichLevel); i++)
		{
			goldStars[i] = new GoldStar(AssetLoader.goldStar, getWidth()/28);
			// Anchored by its top-right corner and stepped left 1.2 star widths per index, so star
			// 0 sits nearest the right edge, inset by a third of the label height.
			goldStars[i].setPosition(
					(getWidth()
					-(goldStars[i].getWidth()*(6.f/5.f))*(i)
					-(whichLevelLabel.getHeight()/3)), 
					getHeight()-(whichLevelLabel.getHeight()*2/3),
					Align.topRight);

			goldStars[i].setScale(0);
			goldStars[i].setColor(Color.LIGHT_GRAY);
			
			// Stars pop in 0.1 s apart after the label: star 0 at 1.1 s, star 2 at 1.3 s.
			DelayAction delayGoldAction = new DelayAction(1.1f + (.1f*(i)));
			
			ScaleToAction scaleActionGold = new ScaleToAction();
			scaleActionGold.setScale(1);
			scaleActionGold.setDuration(.5f);
			scaleActionGold.setInterpolation(Interpolation.swingOut);
			
			SequenceAction sequenceGold = new SequenceAction(delayGoldAction, scaleActionGold);
			
			goldStars[i].addAction(sequenceGold);

			addActor(goldStars[i]);
		}
		
		
		

	}
	
	public void shrinkAway()
	{
		
		ScaleToAction scaleAction = new ScaleToAction();
		scaleAction.setScale(0);
		scaleAction.setDuration(.5f);
		scaleAction.setInterpolation(Interpolation.swingIn);
		
		// The label shrinks at once, with no delay, so it is gone before the stars start
		// shrinking.
		whichLevelContainer.addAction(scaleAction);
		
		float delay = .5f;
		
		// Delays fall by 0.1 s per star (0.5, 0.4, 0.3), so later stars, which sit further left,
		// shrink first and star 0 shrinks last. With no stars, the loop does nothing.
		for (GoldStar goldStar : goldStars) {
			
			DelayAction delayGold = new DelayAction(delay);
			delay = delay-.1f;
			
			ScaleToAction scaleActionGold = new ScaleToAction();
			scaleActionGold.setScale(0);
			scaleActionGold.setDuration(.5f);
			scaleActionGold.setInterpolation(Interpolation.swingIn);
			
			SequenceAction sequenceGold = new SequenceAction(delayGold, scaleActionGold);
			
			goldStar.addAction(sequenceGold);

			addActor(goldStar);
		}
	}
	
	

	public void vanishLevelTracker()
	{
	}
	
	
	
	
	
	
	
	public LevelTracker getThis()
	{
		return this;
	}
	
		
	
	/**
	 * Delegates to Group so the queued scale actions on the label container and the stars advance
	 * each frame.
	 */
	public void act(float delta) 
	{
		super.act(delta);
	}
	
	public void draw(Batch batch, float parentAlpha) 
	{
		super.draw(batch, parentAlpha);
	}
	



	
	
}
