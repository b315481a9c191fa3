/*
 * Loads the level-complete particle effect, centres it on the middle of the given button using the
 * button's offset from the screen origin, scales it to the button width and starts it at once.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LevelTableActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;

public class LevelCompleteExplosion extends ParticleEffect
{

    public LevelCompleteExplosion(LevelSelectButton button)
    {
        load(Gdx.files.internal("data/effects/level-button-complete.p"), Gdx.files.internal("data/effects"));
        Vector2 coords = new Vector2(0, 0);
        coords = button.screenToLocalCoordinates(coords);
        setPosition(-coords.x + button.getWidth()/2,button.getY()+button.getHeight()/2);
        // A 350-wide button keeps the effect's authored size; a 175-wide button halves it.
        scaleEffect(button.getWidth()/350);
        start();

    }
}
