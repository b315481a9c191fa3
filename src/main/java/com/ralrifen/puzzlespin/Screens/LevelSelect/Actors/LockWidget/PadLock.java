/*
 * Draws the padlock body image and, after explode(), a particle burst on top of it. act() advances
 * the burst and disposes it once it completes, so the effect draws only while it runs.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;

public class PadLock extends Image{

	/**
	 * True only while padLockTwinkle holds a live effect that still needs updating, drawing and
	 * disposing.
	 */
	private boolean exploding;
	
	private Sound explodeSound;
	private PadLockTwinkle padLockTwinkle;
	private DSAssetManager manager;
	
	public PadLock(DSAssetManager manager, TextureRegion padLock){
		
		super(padLock);
		this.manager = manager;
		
		exploding = false;
		
	}
	
	/**
	 * Calling this twice starts a new effect and disposes the old one; the cheer plays only when
	 * sound is on.
	 */
	public void explode(){
		
		if(exploding) padLockTwinkle.dispose();
		exploding = true;
		
		padLockTwinkle = new PadLockTwinkle(this);
		padLockTwinkle.start();
		
		if(AssetLoader.saveFile.isSoundEnabled()){
		 explodeSound = manager.get("data/Sound/cheer.wav",Sound.class);
		 explodeSound.play(0.5f);
		}
	}
	
	
	/**
	 * Advances the burst each frame; once it completes, it is disposed and the flag is cleared so
	 * draw() stops using it.
	 */
	public void act(float dt){
		super.act(dt);
		
		if(exploding){
			padLockTwinkle.update(dt);
			if(padLockTwinkle.isComplete()){
				padLockTwinkle.dispose();
				exploding = false;
			}
		}
	}
	
	/**
	 * Draws the lock first and the particles after, so the burst appears over the image.
	 */
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		if(exploding){
			 padLockTwinkle.draw(batch);
		}
	}
}
