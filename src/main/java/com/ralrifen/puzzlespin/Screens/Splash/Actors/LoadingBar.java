package com.ralrifen.puzzlespin.Screens.Splash.Actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ProgressBar;
import com.badlogic.gdx.utils.Align;

/**
 * The splash screen's loading bar, centred below the logo at its preferred size.
 */
public class LoadingBar extends ProgressBar {

    public LoadingBar(float min, float max, float stepSize, boolean vertical, ProgressBarStyle style) {
        super(min, max, stepSize, vertical, style);
        setSize(getPrefWidth(), getPrefHeight());
        // With Align.center the point is the bar's centre: half the screen across, and 30% of the
        // screen height up from the bottom.
        setPosition(Gdx.graphics.getWidth() / 2f, Gdx.graphics.getHeight() * 0.3f, Align.center);
    }
}
