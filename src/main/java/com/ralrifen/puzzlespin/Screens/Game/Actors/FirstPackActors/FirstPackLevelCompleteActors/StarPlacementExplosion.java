/*
 * Starts the star placement particle effect at the star's center, with images from data/effects.
 * It is scaled by the star's width over 230, so a 460-wide star doubles it.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class StarPlacementExplosion extends ParticleEffect {
    public StarPlacementExplosion(AccomplishmentStar star) {
        load(Gdx.files.internal("data/effects/star-placement.p"), Gdx.files.internal("data/effects"));
        setPosition(star.getX() + (star.getWidth()/2), star.getY() + (star.getHeight()/2));
        scaleEffect(star.getWidth()/230f);
        start();
    }
}
