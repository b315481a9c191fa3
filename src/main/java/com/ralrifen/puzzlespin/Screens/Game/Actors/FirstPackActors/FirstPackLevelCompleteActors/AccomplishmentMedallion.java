/*
 * Shows a medallion image centred on an AccomplishmentStar; it pops in from zero scale while a
 * placement burst plays, and a looping twinkle follows. The constructor starts both effects. act
 * advances each effect only while its flag is set, restarting the twinkle whenever it completes
 * and disposing of the burst once it finishes, and draw paints the active effects over the image.
 * medallionVanish shrinks the image after a delay and turns the twinkle off at once.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class AccomplishmentMedallion extends Image{
    private MedallionPlacementExplosion medallionPlacementExplosion;
    private MedallionTwinkle medallionTwinkle;

    private float fullWidth;
    private float fullHeight;

    private boolean sparkling;
    private boolean twinkling;

    public AccomplishmentMedallion(TextureRegion textureRegion, AccomplishmentStar star){
        super(textureRegion);

        // Drawn at 1.5 times the star's height, with the width kept at the 397:250 ratio: a star
        // 100 high gives 150 by about 238.2, while the full sizes below leave out the 1.5 factor,
        // giving about 158.8 by 100.
        setHeight(star.getHeight() * 1.5f);
        setWidth((star.getHeight() * (397f / 250f)) * 1.5f);
        setOrigin(getWidth() / 2, getHeight() / 2);

        fullWidth = star.getHeight() * (397f / 250f);
        fullHeight = star.getHeight();

        // Centres the medallion on the star's centre, which depends on the size set above.
        setPosition(star.getX() + (star.getWidth() / 2), star.getY() + (star.getHeight() / 2), Align.center);

        sparkling = false;
        twinkling = false;

        placementSparkle();
        twinkle();
    }

    public float getFullHeight(){
        return fullHeight;
    }

    public float getFullWidth(){
        return fullWidth;
    }

    public void placementSparkle(){
        final ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setDuration(0.3f);
        scaleToAction.setScale(1f);
        // Scale starts at 0, so the 0.3 second action grows it to full size, from the middle
        // because of the origin set in the constructor.
        this.setScale(0f);
        this.addAction(scaleToAction);

        sparkling = true;

        medallionPlacementExplosion = new MedallionPlacementExplosion(getThis());
        medallionPlacementExplosion.start();
    }

    public void medallionVanish(float delay){
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        final ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingIn);

        SequenceAction sequenceAction = new SequenceAction(delayAction, scaleAction);
        this.addAction(sequenceAction);

        twinkling = false;
    }

    public void twinkle(){
        twinkling = true;
        // The twinkle is not started here; act starts it whenever isComplete returns true and
        // restarts it each time it ends.
        medallionTwinkle = new MedallionTwinkle(getThis());
    }

    public AccomplishmentMedallion getThis(){
        return this;
    }

    @Override
    public void act(float delta){
        super.act(delta);

        if(twinkling){
            if(medallionTwinkle.isComplete()){
                medallionTwinkle.start();
            }
            medallionTwinkle.update(delta);
        }

        if(sparkling){
            if(medallionPlacementExplosion.isComplete()){
                medallionPlacementExplosion.dispose();
                sparkling = false;
            }
            medallionPlacementExplosion.update(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch,parentAlpha);

        if(twinkling){
            medallionTwinkle.draw(batch);
        }

        if(sparkling){
            medallionPlacementExplosion.draw(batch);
        }

    }
}
