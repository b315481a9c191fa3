/*
 * Starts the medallion twinkle particle effect at the medallion's center, with images from
 * data/effects. It is scaled by width over 370, so a 185-wide medallion plays it at half size.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class MedallionTwinkle extends ParticleEffect {
    public MedallionTwinkle(AccomplishmentMedallion medallion) {
        load(Gdx.files.internal("data/effects/medallion-twinkle.p"), Gdx.files.internal("data/effects"));
        setPosition(medallion.getX() + (medallion.getWidth()/2), medallion.getY() + (medallion.getHeight()/2));
        scaleEffect(medallion.getWidth()/370f);
        start();
    }
}
