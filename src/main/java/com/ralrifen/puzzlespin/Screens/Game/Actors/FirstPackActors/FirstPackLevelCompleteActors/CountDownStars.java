/*
 * Loads the turns-count-down particle effect with its images from data/effects, places it at the
 * screen's horizontal centre and the remaining-turns label's vertical middle, scales it by screen
 * width over 824 (a 412-pixel-wide screen gives 0.5) and starts it at once.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.RemainingTurns;

public class CountDownStars extends ParticleEffect {

    public CountDownStars(RemainingTurns remainingTurnsLabel){
        super();

        load(Gdx.files.internal("data/effects/turns-count-down.p"),
        Gdx.files.internal("data/effects"));

        setPosition(Gdx.graphics.getWidth() / 2, remainingTurnsLabel.getY() + (remainingTurnsLabel.getHeight() / 2));
        scaleEffect((float)Gdx.graphics.getWidth() / 824);

        start();
    }
}
