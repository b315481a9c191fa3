/*
 * Builds a small achievements button in the top-right corner, sized from the screen width, and can
 * pop it in from zero scale after a delay. The group holds one Button whose up and down images are
 * two atlas regions, stretched to fill the group.
 */
package com.ralrifen.puzzlespin.UIHelpers.Buttons;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;

public class Achievements extends Group
{
    private Game game;
    private Screen screen;
    private Button achievementButton;


    public Achievements(DotSpin game, Screen screen)
    {
        this.game = game;
        this.screen = screen;

        // Height is a tenth of the screen width and width keeps a 369:400 ratio to it, so a
        // 1080-wide screen gives 108 by about 99.6.
        setHeight(Gdx.graphics.getWidth() / 10f);
        setWidth(getHeight() * 369f / 400f);
        // The top-right corner sits a quarter of the button's own width in from the right edge and
        // a quarter of its height down from the top.
        setPosition(Gdx.graphics.getWidth() - getWidth() / 4, Gdx.graphics.getHeight() - getHeight() / 4, Align.topRight);

        achievementButton = new Button(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("achievements-black")), new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("achievements-black-tinted")));
        achievementButton.setHeight(getHeight());
        achievementButton.setWidth(getWidth());
        addActor(achievementButton);



    }

    /**
     * Starts at scale 0 about the centre, waits delayAmount seconds, then grows to full size in
     * half a second; swingOut overshoots a little before settling.
     */
    public void scaleIn(float delayAmount)
    {
        setScale(0);
        setOrigin(getWidth() / 2, getHeight() / 2);

        DelayAction delay = new DelayAction(delayAmount);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1);
        scaleAction.setDuration(.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);


        SequenceAction sequence = new SequenceAction(delay, scaleAction);
        addAction(sequence);

    }
}
