/*
 * Loads the final light-bulb effect, centres it on the bulb's bounds at construction and starts
 * it; the scale is width over 120, so a 90-wide bulb gives 0.75.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class SolutionBulbTempExplosion2 extends ParticleEffect {

    public SolutionBulbTempExplosion2(SolutionBulbTemp bulb) {
        load(Gdx.files.internal("data/effects/light-bulb-final.p"), Gdx.files.internal("data/effects"));
        this.setPosition(bulb.getX() + bulb.getWidth()/2f, bulb.getY() + bulb.getHeight()/2f);
        this.scaleEffect(bulb.getWidth() / 120f);
        this.start();
    }
}
