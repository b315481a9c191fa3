/*
 * Starts the turns-count-down particle effect at the star's center, with images from data/effects.
 * It is scaled by width over 150, so a 75-wide star plays it at half size.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class StarSpawnExplosion extends ParticleEffect {
    public StarSpawnExplosion(AccomplishmentStar star) {
        load(Gdx.files.internal("data/effects/turns-count-down.p"), Gdx.files.internal("data/effects"));
        setPosition(star.getX() + (star.getWidth()/2), star.getY() + (star.getHeight()/2));
        scaleEffect(star.getWidth()/150f);
        start();
    }
}
