/*
 * Builds the glowing dot that the red background dots orbit: a group holding a faint shine image
 * and a small core image, with a particle glow drawn on top. Construction pops the core in.
 * startGlowAndShine then fades the shine in, starts its endless pulse and spin, and creates the
 * particle effect. The glowing flag gates both stepping the effect in act and drawing it in draw,
 * and it is set only after the effect exists. shrinkAway clears the flag, which hides the
 * particles at once, then shrinks the whole group.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackStoryActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class DotOfPower extends Group{

    private Image dotOfPowerShine;
    private Image dotOfPower;
    private boolean glowing;

    private DotOfPowerGlow dotOfPowerGlow;

    public DotOfPower(float radius, float x, float y){
        // The group is eight core radii wide so the shine, which fills it, reaches well past the
        // core; a radius of 90 gives a 720 square group.
        setSize(radius * 8, radius * 8);
        setPosition(x, y, Align.center);

        dotOfPowerShine = new Image(AssetLoader.gameAtlas.findRegion("dot-of-power-shine"));
        dotOfPowerShine.setSize(getWidth(), getHeight());
        dotOfPowerShine.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        dotOfPowerShine.setOrigin(dotOfPowerShine.getWidth() / 2, getHeight() / 2);
        // The shine starts fully transparent until startGlowAndShine fades it in.
        dotOfPowerShine.setColor(1f, 1f, 1f, 0);
        addActor(dotOfPowerShine);

        dotOfPower = new Image(AssetLoader.gameAtlas.findRegion("dot-of-power"));
        dotOfPower.setSize(radius, radius);
        dotOfPower.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        dotOfPower.setScale(0);
        addActor(dotOfPower);

        glowing = false;

        scaleUpAndGlow();
    }

    public void scaleUpAndGlow(){
        dotOfPower.setOrigin(dotOfPower.getWidth() / 2, dotOfPower.getHeight() / 2);

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1);
        scaleToAction.setDuration(0.4f);
        // swingOut overshoots past full size before it settles.
        scaleToAction.setInterpolation(Interpolation.swingOut);

        RunnableAction startGlow = new RunnableAction(){
            @Override
            public void run(){
                startGlowAndShine();
            }
        };

        SequenceAction sequence = new SequenceAction(scaleToAction, startGlow);
        dotOfPower.addAction(sequence);
    }

    public void shrinkAway(){
        glowing = false;
        // The pivot moves to the group's centre so that, after the 1 second wait, everything
        // shrinks toward the middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        DelayAction delay = new DelayAction();
        delay.setDuration(1);

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(0);
        scaleToAction.setDuration(0.4f);
        scaleToAction.setInterpolation(Interpolation.swingIn);

        SequenceAction sequenceAction = new SequenceAction(delay, scaleToAction);
        addAction(sequenceAction);
    }

    public void startGlowAndShine(){
        dotOfPowerGlow = new DotOfPowerGlow(this);

        glowing = true;

        dotOfPowerGlow.start();

        AlphaAction alphaAction = new AlphaAction();
        alphaAction.setAlpha(1);
        alphaAction.setDuration(1);

        // One loop lasts 4 seconds: alpha falls to 0.3 and rises back over 2 plus 2 seconds while
        // the shine turns 90 degrees.
        RotateByAction rotateByAction = new RotateByAction();
        rotateByAction.setAmount(90);
        rotateByAction.setDuration(4);

        AlphaAction alphaDownAction = new AlphaAction();
        alphaDownAction.setAlpha(0.3f);
        alphaDownAction.setDuration(2);
        alphaDownAction.setInterpolation(Interpolation.sine);

        AlphaAction alphaUpAction = new AlphaAction();
        alphaUpAction.setAlpha(1);
        alphaUpAction.setDuration(2f);
        alphaUpAction.setInterpolation(Interpolation.sine);

        SequenceAction alphaSequence = new SequenceAction(alphaDownAction, alphaUpAction);
        ParallelAction parallelAction = new ParallelAction(alphaSequence, rotateByAction);

        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(parallelAction);
        repeatAction.setCount(RepeatAction.FOREVER);

        // The pulse starts once the shine has faded in.
        dotOfPowerShine.addAction(new SequenceAction(alphaAction, repeatAction));
    }

    @Override
    public void act(float delta){
        super.act(delta);
        if(glowing){
            // The effect restarts whenever it finishes, so the glow loops for as long as glowing
            // is set.
            if(dotOfPowerGlow.isComplete()){
                dotOfPowerGlow.start();
            }
            dotOfPowerGlow.update(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha){
        super.draw(batch, parentAlpha);
        if(glowing){
            // Drawn after the children, so the particles appear over the shine and the core.
            dotOfPowerGlow.draw(batch);
        }
    }
}
