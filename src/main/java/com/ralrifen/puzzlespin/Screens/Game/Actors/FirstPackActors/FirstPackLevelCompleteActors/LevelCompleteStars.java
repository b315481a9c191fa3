/*
 * Loads the level-complete particle effect, with its images found in data/effects, and starts it
 * at once, centered on the label. A 600-wide label plays it at authored size; a 300-wide label
 * plays it at half size.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class LevelCompleteStars extends ParticleEffect {
    public LevelCompleteStars(LevelCompleteLabel levelCompleteLabel) {
        load(Gdx.files.internal("data/effects/level-complete.p"), Gdx.files.internal("data/effects"));
        setPosition(levelCompleteLabel.getX() + (levelCompleteLabel.getWidth()/2), levelCompleteLabel.getY() + (levelCompleteLabel.getHeight()/2));
        scaleEffect(levelCompleteLabel.getWidth()/600f);
        start();
    }
}
