/*
 * Loads the dot-of-power particle effect with its images from the effects folder. It centres the
 * effect on the given group in that group's parent space and scales it by width / 1300, so a 720
 * wide group gives about 0.55.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackStoryActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class DotOfPowerGlow extends ParticleEffect{

    public DotOfPowerGlow(DotOfPower dotOfPower){
        load(Gdx.files.internal("data/effects/dot-of-power.p"), Gdx.files.internal("data/effects"));
        setPosition(dotOfPower.getX() + dotOfPower.getWidth() / 2, dotOfPower.getY() + dotOfPower.getHeight() / 2);
        scaleEffect(dotOfPower.getWidth() / 1300f);
        start();
    }
}
