/*
 * Loads the medallion explosion particle effect, with its images found in data/effects, and starts
 * it immediately at the medallion's center. Its size is scaled by the medallion's width over 350,
 * so a 700-wide medallion doubles it.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class MedallionPlacementExplosion extends ParticleEffect {
    public MedallionPlacementExplosion(AccomplishmentMedallion accomplishmentMedallion) {
        load(Gdx.files.internal("data/effects/medallion-explosion.p"), Gdx.files.internal("data/effects"));
        setPosition(accomplishmentMedallion.getX() + (accomplishmentMedallion.getWidth()/2), accomplishmentMedallion.getY() + (accomplishmentMedallion.getHeight()/2));
        scaleEffect(accomplishmentMedallion.getWidth()/350f);
        start();
    }
}
