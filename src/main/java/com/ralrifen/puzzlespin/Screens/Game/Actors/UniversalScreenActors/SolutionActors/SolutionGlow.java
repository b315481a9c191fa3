/*
 * Creates a particle glow for the solution button, picking the yellow or white effect file from
 * the enum and starting it at once. Both variants sit at the button's horizontal centre, 350/535
 * of its height up, and differ only in scale: button width over 300 or over 250.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionButton;

public class SolutionGlow extends ParticleEffect {

    public enum SolutionGlowType {
        YELLOW, WHITE
    }

    private SolutionButton solutionButton;

    public SolutionGlow(SolutionButton solutionButton, SolutionGlowType solutionGlowType) {
        this.solutionButton = solutionButton;
        Vector2 position = new Vector2();
        position = solutionButton.screenToLocalCoordinates(position);

        switch(solutionGlowType) {
            case YELLOW:
                load(Gdx.files.internal("data/effects/solution-button-yellow.p"), Gdx.files.internal("data/effects"));
                // Negating the local coordinates of the screen's top-left corner recovers the
                // button's position. With stage units in pixels, a 1920-high screen and an
                // unscaled, unrotated 300 by 535 button at (100, 200), position is (-100, 1720)
                // and the effect lands at (250, 550).
                this.setPosition(-position.x + solutionButton.getWidth()/2f,
                        Gdx.graphics.getHeight() - position.y + solutionButton.getHeight()*350f / 535f);
                this.scaleEffect(solutionButton.getWidth() / 300f);
                this.start();
                break;
            case WHITE:
                load(Gdx.files.internal("data/effects/solution-button-white.p"), Gdx.files.internal("data/effects"));

                this.setPosition(-position.x + solutionButton.getWidth()/2f,
                        Gdx.graphics.getHeight() - position.y + solutionButton.getHeight()*350f / 535f);
                // White's smaller divisor makes it larger: a 300-wide button gives a scale of 1.2,
                // against yellow's 1.0.
                this.scaleEffect(solutionButton.getWidth() / 250f);
                this.start();
                break;
        }
    }
}
