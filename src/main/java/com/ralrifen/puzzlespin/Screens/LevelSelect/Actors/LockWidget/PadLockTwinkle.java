/*
 * Loads a particle effect from internal files and places it at the horizontal middle of the given
 * image, two-thirds of the way up. It scales the effect by image width / 440, so a 440-wide image
 * gives scale 1, and starts it immediately.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class PadLockTwinkle extends ParticleEffect{

	
	public PadLockTwinkle(Image padLock){
		
		load(Gdx.files.internal("data/effects/unlock-padlock.p"),Gdx.files.internal("data/effects"));

		Vector2 padPos = new Vector2();
		padPos.x = 0;
		padPos.y = 0;
		
		padLock.screenToLocalCoordinates(padPos);
		
		setPosition(padLock.getX()+(padLock.getWidth())/2, padLock.getY()+(padLock.getHeight()*0.66f));
		
		scaleEffect(padLock.getWidth()/440);
		
		start();
	}
		
	
}
