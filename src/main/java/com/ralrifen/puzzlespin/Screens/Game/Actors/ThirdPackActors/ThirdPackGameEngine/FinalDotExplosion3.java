/*
 * Loads the final-dot particle effect from internal files, centres it on the given dot, scales it
 * by the dot's width over 95, and starts it at once.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class FinalDotExplosion3 extends ParticleEffect {



    public FinalDotExplosion3 (GameDot3 fromDot)
    {
        load(Gdx.files.internal("data/effects/final-dot-connected.p"), Gdx.files.internal("data/effects"));
        setPosition(fromDot.getX()+fromDot.getWidth()/2, fromDot.getY()+fromDot.getHeight()/2);
        scaleEffect(fromDot.getWidth()/95);
        start();

    }

}
