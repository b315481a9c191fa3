/*
 * Particle burst loaded from an internal effect file, centred on the given dot and started at
 * once; GameDot2 advances, draws and disposes it.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class FinalDotExplosion2 extends ParticleEffect {

    public FinalDotExplosion2(GameDot2 dot){
        super();
        load(Gdx.files.internal("data/effects/final-dot-connected.p"),
                Gdx.files.internal("data/effects"));
        setPosition(dot.getX() + (dot.getWidth()/2), dot.getY() + (dot.getHeight() / 2));
        // A 95-wide dot gives scale 1.
        scaleEffect(dot.getWidth() / 95);

        start();
    }
}
