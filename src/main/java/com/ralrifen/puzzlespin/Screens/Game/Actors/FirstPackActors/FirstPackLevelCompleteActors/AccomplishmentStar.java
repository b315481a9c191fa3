/*
 * Shows a star image with up to three particle effects: a spawn burst, a placement sparkle and a
 * looping twinkle. Each effect is created by its own method and tracked by a flag. act updates an
 * effect only while its flag is set, restarting the twinkle when it completes and disposing of the
 * burst or sparkle when they finish, and draw paints the active effects over the image. starVanish
 * shrinks the star to nothing after a delay.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackLevelCompleteActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class AccomplishmentStar extends Image{
    private StarPlacementExplosion starPlacementSparkle;
    public StarSpawnExplosion starSpawnExplosion;
    private StarTwinkle starTwinkle;

    private float fullWidth;
    private float fullHeight;

    private boolean sparkling;
    private boolean twinkling;
    private boolean spawning;

    public AccomplishmentStar(TextureRegion textureRegion, float width){
        super(textureRegion);

        setWidth(width);
        // Height keeps the 248:261 ratio, so a width of 261 gives 248 and a width of 100 about
        // 95.0; the full sizes record these values.
        setHeight(width * (248f / 261f));
        setOrigin(getWidth() / 2, getHeight() / 2);

        fullWidth = width;
        fullHeight = width * (248f / 261f);

        sparkling = false;
        twinkling = false;
        spawning = false;
    }

    public float getFullHeight(){
        return fullHeight;
    }

    public float getFullWidth(){
        return fullWidth;
    }

    public void placementSparkle(){
        DelayAction delaySparkle = new DelayAction();
        delaySparkle.setDuration(1.2f);

        // The sparkle and its flag are both set only when this runs, 1.2 seconds after the call,
        // so act and draw never see the flag on without an effect.
        RunnableAction sparkle = new RunnableAction(){
            @Override
            public void run(){
                sparkling = true;

                starPlacementSparkle = new StarPlacementExplosion(getThis());
                starPlacementSparkle.start();
            }
        };

        SequenceAction sparkleSequence = new SequenceAction(delaySparkle, sparkle);
        this.addAction(sparkleSequence);
    }

    public void spawningStar(){
        DelayAction delaySpawn = new DelayAction();
        // Even with zero delay, the sequence starts the burst on a later act call, not during this
        // method.
        delaySpawn.setDuration(0f);

        RunnableAction spawnBurst = new RunnableAction(){
            @Override
            public void run(){
                spawning = true;

                starSpawnExplosion = new StarSpawnExplosion(getThis());
                starSpawnExplosion.start();
            }
        };

        SequenceAction spawnSequence = new SequenceAction(delaySpawn, spawnBurst);
        this.addAction(spawnSequence);
    }

    public void starVanish(float delay){
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        final ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingIn);

        SequenceAction sequenceAction = new SequenceAction(delayAction, scaleAction);
        this.addAction(sequenceAction);

        // Both effects are disposed and dropped at once, even before the delayed shrink starts; a
        // spawn burst is left to finish.
        if(twinkling) starTwinkle.dispose();
        if(sparkling) starPlacementSparkle.dispose();
        twinkling = false;
        sparkling = false;
    }

    public void twinkle(){
        // Disposes of any running twinkle first, so a repeated call leaves no old effect
        // undisposed.
        if(twinkling) starTwinkle.dispose();
        twinkling = true;
        starTwinkle = new StarTwinkle(getThis());
    }

    public AccomplishmentStar getThis(){
        return this;
    }

    @Override
    public void act(float delta){
        super.act(delta);

        // Effects are advanced in the order spawn, twinkle, sparkle and drawn in the order
        // twinkle, sparkle, spawn, so the spawn burst paints on top.
        if(spawning){
            if(starSpawnExplosion.isComplete()){
                starSpawnExplosion.dispose();
                spawning = false;
            }
            starSpawnExplosion.update(delta);
        }

        if(twinkling){
            if(starTwinkle.isComplete()){
                starTwinkle.start();
            }
            starTwinkle.update(delta);
        }

        if(sparkling){
            if(starPlacementSparkle.isComplete()){
                starPlacementSparkle.dispose();
                sparkling = false;
            }
            starPlacementSparkle.update(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch,parentAlpha);

        if(twinkling){
            starTwinkle.draw(batch);
        }

        if(sparkling){
            starPlacementSparkle.draw(batch);
        }

        if(spawning){
            starSpawnExplosion.draw(batch);
        }
    }
}
