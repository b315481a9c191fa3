/*
 * Shows a bulb image that spawns at the screen centre with a gold particle burst and a sound, then
 * over 1.5 seconds grows from nothing, spins twice and swings to its parent's origin. When that
 * move ends it calls bumpUpOne on the solution button, hides its own texture, and starts a second
 * burst with another sound. Once the second burst completes, the bulb detaches itself. act
 * advances and disposes the two effects, and draw paints them over the image.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.SolutionButton;

public class SolutionBulbTemp extends Image {

    private DSAssetManager manager;
    /**
     * Each flag is true while its matching effect is live. act and draw only touch an effect while
     * its flag is set, because the second effect is null until the bounce step and each effect is
     * disposed once complete.
     */
    private boolean exploding, exploding2;
    private SolutionButton solutionButton;
    private Sound spawnSound;
    private Sound explosionSound;
    private SolutionBulbTempExplosion solutionBulbTempExplosion;
    private SolutionBulbTempExplosion2 solutionBulbTempExplosion2;


    public SolutionBulbTemp(DSAssetManager manager, TextureRegion region, Color shadedColor, final SolutionButton solutionButton) {
        super(region);
        this.manager = manager;
        this.solutionButton = solutionButton;

        exploding = false;

        // Width is a twelfth of the screen width, using integer division before widening, and
        // height keeps a 3.5:5.5 aspect: on a 1080-wide screen the bulb is 90 by about 141.4.
        setWidth(Gdx.graphics.getWidth()/12);
        setHeight(getWidth() * 5.5f / 3.5f);
        Vector2 position = new Vector2();
        // Converts screen point (0,0), the top-left corner, into the button's local frame; the
        // centre set below adds half the screen width and subtracts half the screen height. On a
        // 1080x1920 screen, with stage units in pixels and an unscaled, unrotated button at stage
        // (bx, by), the centre lands at (540 - bx, 960 - by), the screen centre relative to the
        // button.
        position = solutionButton.screenToLocalCoordinates(position);
        System.out.println(position);

        setPosition(position.x + Gdx.graphics.getWidth()/2f,
                -Gdx.graphics.getHeight() + position.y + Gdx.graphics.getHeight()/2f, Align.center);

        // Sounds are only fetched when sound is enabled, so both fields stay null otherwise; every
        // play call below repeats the same check.
        if(AssetLoader.saveFile.isSoundEnabled()) {
            spawnSound = manager.get("data/Sound/complete.wav", Sound.class);
            explosionSound = manager.get("data/Sound/placement.wav", Sound.class);
        }

        setColor(shadedColor);

        startActions();
    }

    public void startActions() {

        // The first burst is created here, before the scale drops to zero, and is centred on the
        // bulb's starting bounds, which scale does not affect.
        explodeGold();

        this.setScale(0);

        // Centering the origin makes the scale and rotation pivot around the middle of the bulb
        // instead of its bottom-left corner.
        this.setOrigin(getWidth() / 2f, getHeight() / 2f);

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1);
        scaleToAction.setDuration(1.5f);

        // The scale, rotation and move actions are added separately, so they run in parallel over
        // the same 1.5 seconds; only the move is followed by the bounce step.
        this.addAction(scaleToAction);

        //Rotate action
        RotateByAction rotateByAction = new RotateByAction();
        rotateByAction.setAmount(720f);
        rotateByAction.setDuration(1.5f);
        rotateByAction.setInterpolation(Interpolation.swingIn);

        this.addAction(rotateByAction);


        MoveToAction moveToAction = new MoveToAction();
        // Moves the bulb's bottom-left corner to its parent's origin, so the second burst created
        // afterwards is centred at half the bulb's width and height.
        moveToAction.setPosition(0f, 0f);
        moveToAction.setDuration(1.5f);
        moveToAction.setInterpolation(Interpolation.swingIn);

        RunnableAction bounceUp = new RunnableAction() {
            @Override
            public void run() {
                solutionButton.bumpUpOne();
                // Zero alpha hides the image's texture, while draw keeps painting the second burst
                // on top.
                setColor(1f, 1f, 1f, 0f);
                exploding2 = true;
                solutionBulbTempExplosion2 = new SolutionBulbTempExplosion2(getThis());
                if(AssetLoader.saveFile.isSoundEnabled()) {
                    explosionSound.play(1f);
                }
                // Raising the bulb above its siblings keeps the final burst drawn over them.
                toFront();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(moveToAction, bounceUp);
        SolutionBulbTemp.this.addAction(sequenceAction);
    }

    public void explodeGold() {
        if(AssetLoader.saveFile.isSoundEnabled()) {
            spawnSound.play(1f);
        }

        exploding = true;
        solutionBulbTempExplosion = new SolutionBulbTempExplosion(this);
    }

    /**
     * Lets anonymous inner classes, where this means the inner object, pass the bulb itself, as
     * the bounce step does when creating the second burst.
     */
    public SolutionBulbTemp getThis() {
        return this;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if(exploding) {
            // Once the effect reports complete, it is disposed and its flag is cleared, so later
            // frames skip it.
            if(solutionBulbTempExplosion.isComplete()) {
                solutionBulbTempExplosion.dispose();
                exploding = false;
            }
            solutionBulbTempExplosion.update(delta);
        }
        if(exploding2) {
            if(solutionBulbTempExplosion2.isComplete()) {
                solutionBulbTempExplosion2.dispose();
                exploding2 = false;
                // The end of the second burst ends the bulb: it leaves its parent, and clear drops
                // its remaining actions and listeners.
                this.remove();
                this.clear();
            }
            solutionBulbTempExplosion2.update(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Effects are drawn after the image, with the batch in the parent's coordinates, which is
        // why their positions use the bulb's x and y rather than local offsets.
        super.draw(batch, parentAlpha);
        if(exploding) {
            solutionBulbTempExplosion.draw(batch);
        }
        if(exploding2) {
            solutionBulbTempExplosion2.draw(batch);
        }
    }
}
