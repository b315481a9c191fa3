/*
 * Loads the light-bulb particle effect with images from the effects folder, centres it on the
 * bulb's current bounds and starts it; the scale is bulb width over 150, so a 90-wide bulb gives
 * 0.6.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class SolutionBulbTempExplosion extends ParticleEffect {

    public SolutionBulbTempExplosion(SolutionBulbTemp bulb) {
        load(Gdx.files.internal("data/effects/light-bulb.p"), Gdx.files.internal("data/effects"));
        this.setPosition(bulb.getX() + bulb.getWidth()/2f, bulb.getY() + bulb.getHeight()/2f);
        this.scaleEffect(bulb.getWidth() / 150f);
        this.start();
    }
}
