/*
 * Loads the final-connection particle effect, centres it on the dot and scales it by dot width /
 * 95 (a 190-wide dot doubles it). The effect starts immediately.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class FinalDotExplosion extends ParticleEffect {
    public FinalDotExplosion (GameDot dot){
        load(Gdx.files.internal("data/effects/final-dot-connected.p"), Gdx.files.internal("data/effects"));
        setPosition(dot.getX()+(dot.getWidth()/2),dot.getY()+(dot.getHeight()/2));
        scaleEffect(dot.getWidth()/95f);
        start();
    }
}
