/*
 * Plays the particle effect for a connected final dot, centred on the given dot.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class RedDotExplosion extends ParticleEffect {

    public RedDotExplosion(GameDot dot){
        load(Gdx.files.internal("data/effects/final-dot-connected.p"), Gdx.files.internal("data/effects"));

        setPosition(dot.getX() + dot.getWidth() / 2, dot.getY() + dot.getHeight() / 2);
        // A 120-wide dot gives scale 1, and a 60-wide dot gives 0.5.
        scaleEffect(dot.getWidth() / 120);

        start();
    }

}
