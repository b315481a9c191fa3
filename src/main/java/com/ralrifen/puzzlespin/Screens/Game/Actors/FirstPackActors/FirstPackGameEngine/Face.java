/*
 * Builds a cartoon face the same size as a dot, holding an Eyes actor and a mouth image. The face
 * is placed at a random offset around the dot's centre and drifts to new offsets every few
 * seconds. smile, delaySmile and frown animate the mouth with a squash, a texture swap and a
 * rescale. The four constructors apply identical layout and differ only in the dot type they read
 * the size from.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.GameDot2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.GameDot3;
import com.ralrifen.puzzlespin.Screens.Home.Actors.LogoActors.LogoDot;

public class Face extends Group {


    private Eyes eyes;
    private Image mouth;
    /**
     * Cached dot size, so moveEyes can recompute the centre without keeping the dot.
     */
    private float dotHeight, dotWidth;

    public Face(GameDot dot) {
        dotHeight = dot.getHeight();
        dotWidth = dot.getWidth();
        setWidth(dot.getWidth());
        setHeight(dot.getHeight());

        // Example: for a 70-wide, 70-tall dot the offset radius is up to 10. At angle 90 degrees,
        // y = 10 * 0.5 + 7 = 12 above centre.
        float distance = (float) Math.random() * getWidth() / 7;
        float angle = (float) (Math.random() * 2 * Math.PI);
        float x = (float) (Math.cos(angle)) * distance;
        float y = (float) (Math.sin(angle)) * distance * 0.5f + 0.1f * getHeight();
        // random offset inside a flattened ellipse, shifted slightly upward
        setPosition(dot.getWidth() / 2 + x, dot.getHeight() / 2 + y, Align.center);
        eyes = new Eyes(AssetLoader.eyes, this);
        addActor(eyes);
        mouth = new Image(AssetLoader.mouthAwe);
        // Mouth width is a third of the face, height keeps a 146:240 ratio, and it is centred
        // horizontally one fifth of the way up.
        mouth.setWidth(getWidth() / 3f);
        mouth.setHeight(mouth.getWidth() * 146f / 240f);
        mouth.setPosition(dot.getWidth() / 2, dot.getHeight() / 5, Align.center);
        addActor(mouth);
        lookAround();

    }

    /**
     * Same layout as the GameDot constructor, sized from a GameDot2.
     */
    public Face(GameDot2 dot) {
        dotHeight = dot.getHeight();
        dotWidth = dot.getWidth();
        setWidth(dot.getWidth());
        setHeight(dot.getHeight());

        float distance = (float) Math.random() * getWidth() / 7;
        float angle = (float) (Math.random() * 2 * Math.PI);
        float x = (float) (Math.cos(angle)) * distance;
        float y = (float) (Math.sin(angle)) * distance * 0.5f + 0.1f * getHeight();
        // random offset inside a flattened ellipse, shifted slightly upward
        setPosition(dot.getWidth() / 2 + x, dot.getHeight() / 2 + y, Align.center);
        eyes = new Eyes(AssetLoader.eyes, this);
        addActor(eyes);
        mouth = new Image(AssetLoader.mouthAwe);
        mouth.setWidth(getWidth() / 3f);
        mouth.setHeight(mouth.getWidth() * 146f / 240f);
        mouth.setPosition(dot.getWidth() / 2, dot.getHeight() / 5, Align.center);
        addActor(mouth);
        lookAround();

    }

    /**
     * Same layout as the GameDot constructor, sized from a GameDot3.
     */
    public Face(GameDot3 dot) {
        dotHeight = dot.getHeight();
        dotWidth = dot.getWidth();
        setWidth(dot.getWidth());
        setHeight(dot.getHeight());

        float distance = (float) Math.random() * getWidth() / 7;
        float angle = (float) (Math.random() * 2 * Math.PI);
        float x = (float) (Math.cos(angle)) * distance;
        float y = (float) (Math.sin(angle)) * distance * 0.5f + 0.1f * getHeight();
        // random offset inside a flattened ellipse, shifted slightly upward
        setPosition(dot.getWidth() / 2 + x, dot.getHeight() / 2 + y, Align.center);
        eyes = new Eyes(AssetLoader.eyes, this);
        addActor(eyes);
        mouth = new Image(AssetLoader.mouthAwe);
        mouth.setWidth(getWidth() / 3f);
        mouth.setHeight(mouth.getWidth() * 146f / 240f);
        mouth.setPosition(dot.getWidth() / 2, dot.getHeight() / 5, Align.center);
        addActor(mouth);
        lookAround();

    }

    /**
     * Same layout as the GameDot constructor, sized from a LogoDot.
     */
    public Face(LogoDot dot) {
        dotHeight = dot.getHeight();
        dotWidth = dot.getWidth();
        setWidth(dot.getWidth());
        setHeight(dot.getHeight());

        float distance = (float) Math.random() * getWidth() / 7;
        float angle = (float) (Math.random() * 2 * Math.PI);
        float x = (float) (Math.cos(angle)) * distance;
        float y = (float) (Math.sin(angle)) * distance * 0.5f + 0.1f * getHeight();
        // random offset inside a flattened ellipse, shifted slightly upward
        setPosition(dot.getWidth() / 2 + x, dot.getHeight() / 2 + y, Align.center);
        eyes = new Eyes(AssetLoader.eyes, this);
        addActor(eyes);
        mouth = new Image(AssetLoader.mouthAwe);
        mouth.setWidth(getWidth() / 3f);
        mouth.setHeight(mouth.getWidth() * 146f / 240f);
        mouth.setPosition(dot.getWidth() / 2, dot.getHeight() / 5, Align.center);
        addActor(mouth);
        lookAround();

    }

    /**
     * Waits 2 to 6 s, moves, then reschedules itself. The whole group moves, so eyes and mouth
     * shift together.
     */
    public void lookAround() {
        DelayAction delayAction = new DelayAction(2f + (float) Math.random() * 4);
        RunnableAction run = new RunnableAction() {
            @Override
            public void run() {
                moveEyes();
                lookAround();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(delayAction, run);
        addAction(sequenceAction);
    }

    /**
     * Picks a new target with the constructor's offset formula, relative to the cached dot size. A
     * move lasts 0.5 to 1.5 s and the next one is added at least 2 s later, so moves never
     * overlap.
     */
    public void moveEyes() {
        float distance = (float) Math.random() * getWidth() / 7;
        float angle = (float) (Math.random() * 2 * Math.PI);
        float x1 = (float) (Math.cos(angle)) * distance;
        float y1 = (float) (Math.sin(angle)) * distance * 0.5f + 0.1f * getHeight();
        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setDuration((float) (Math.random() + 0.5));
        moveToAction.setInterpolation(Interpolation.sine);
        moveToAction.setPosition(dotWidth / 2 + x1, dotHeight / 2 + y1, Align.center);
        addAction(moveToAction);
    }

    public void smile() {
        // Clearing first stops an earlier smile or frown from competing for the mouth's scale and
        // drawable.
        mouth.clearActions();
        // Pivot at the top centre, so scaling stretches the mouth from its upper edge.
        mouth.setOrigin(mouth.getWidth() / 2, mouth.getHeight());
        ScaleToAction scaleMouth = new ScaleToAction();
        scaleMouth.setScale(1.2f, 0.3f);
        scaleMouth.setDuration(0.05f);
        RunnableAction changeMouth = new RunnableAction() {
            @Override
            public void run() {
                mouth.setDrawable(new TextureRegionDrawable(AssetLoader.mouth));
            }
        };

        scaleMouth.setDuration(0.05f);
        ScaleToAction scaleUp = new ScaleToAction();
        scaleUp.setScale(1.6f, 1.2f);
        scaleUp.setDuration(0.05f);
        // Squash to 1.2 x 0.3, swap to the smiling texture while flattened, then widen to 1.6 x
        // 1.2. Each scale step lasts 0.05 s, 0.1 s in total.
        SequenceAction sequenceAction = new SequenceAction(scaleMouth, changeMouth, scaleUp);
        mouth.addAction(sequenceAction);


    }

    /**
     * Same animation as smile, preceded by a wait of `delay` seconds. Clearing cancels any pending
     * mouth change.
     */
    public void delaySmile(float delay) {
        mouth.clearActions();
        DelayAction delayAction = new DelayAction(delay);
        mouth.setOrigin(mouth.getWidth() / 2, mouth.getHeight());
        mouth.clearActions();
        ScaleToAction scaleMouth = new ScaleToAction();
        scaleMouth.setScale(1.2f, 0.3f);
        scaleMouth.setDuration(0.05f);
        RunnableAction changeMouth = new RunnableAction() {
            @Override
            public void run() {
                mouth.setDrawable(new TextureRegionDrawable(AssetLoader.mouth));
            }
        };

        scaleMouth.setDuration(0.05f);
        ScaleToAction scaleUp = new ScaleToAction();
        scaleUp.setScale(1.6f, 1.2f);
        scaleUp.setDuration(0.05f);
        SequenceAction sequenceAction = new SequenceAction(delayAction, scaleMouth, changeMouth, scaleUp);
        mouth.addAction(sequenceAction);


    }

    /**
     * Reverses smile: squash, swap back to the awe texture, then return to scale 1 x 1.
     */
    public void frown() {
        mouth.clearActions();
        mouth.setOrigin(mouth.getWidth() / 2, mouth.getHeight());
        mouth.clearActions();

        mouth.setOrigin(mouth.getWidth() / 2, mouth.getHeight());
        ScaleToAction scaleMouth = new ScaleToAction();
        scaleMouth.setScale(1.2f, 0.3f);
        scaleMouth.setDuration(0.05f);
        RunnableAction changeMouth = new RunnableAction() {
            @Override
            public void run() {
                mouth.setDrawable(new TextureRegionDrawable(AssetLoader.mouthAwe));
            }
        };
        scaleMouth.setDuration(0.05f);
        ScaleToAction scaleUp = new ScaleToAction();
        scaleUp.setScale(1f, 1f);
        scaleUp.setDuration(0.05f);
        SequenceAction sequenceAction = new SequenceAction(scaleMouth, changeMouth, scaleUp);
        mouth.addAction(sequenceAction);


    }


}
