/*
 * Shows the coloured glow behind a dot as a group holding a red image, a blue image or both, and
 * keeps it on the dot's centre while the dot rotates. expandGlow marks a colour as connected. A
 * lone colour pulses the whole group to 1.9 and settles at 1.6, while a second colour grows its
 * image from zero and then starts an endless loop that regrows each image in front of the other in
 * turn. contractGlow clears a colour's flag and either shrinks and hides the whole group when no
 * colour is left, or shrinks away only the leaving image. The redConnected and blueConnected flags
 * decide which of these paths each call takes.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

public class GameDotGlow3 extends Group{

    private GlowDotColour colour;
    /**
     * Set by expandGlow and cleared by contractGlow, one flag per colour.
     */
    private boolean blueConnected;
    private boolean redConnected;
    private boolean startingPoint;
    private Image redImage, blueImage;
    private Image firstToFrontImage, firstToBackImage;
    /**
     * Kept as fields so a later call can remove the sequence still running on the group.
     */
    private SequenceAction expandSequence, contractSequence, finalSequence;
    private RepeatAction repeatAction;
    private DelayAction firstImageGrowDelay, secondImageGrowDelay;
    private TextureRegion textureRegion;
    private GameDot3 dot;

    public enum GlowDotColour { RED, BLUE, REDBLUE }

    public GameDotGlow3(GlowDotColour glowColour, GameDot3 gameDot) {
        dot=gameDot;
        colour=glowColour;
        setSize(gameDot.getWidth(), gameDot.getHeight());
        setPosition(gameDot.getX(), gameDot.getY());
        // A centre origin makes group scaling grow and shrink around the dot.
        setOrigin(getWidth()/2, getHeight()/2);

        startingPoint = false;
        blueConnected = false;
        redConnected = false;

        switch (glowColour){
            case RED:
                redImage = new Image(AssetLoader.redDotGlow);
                redImage.setSize(getWidth(), getHeight());
                addActor(redImage);
                break;
            case BLUE:
                blueImage = new Image(AssetLoader.blueDotGlow);
                blueImage.setSize(getWidth(), getHeight());
                addActor(blueImage);
                break;
            case REDBLUE:
                redImage = new Image(AssetLoader.redDotGlow);
                redImage.setSize(getWidth(), getHeight());
                blueImage = new Image(AssetLoader.blueDotGlow);
                blueImage.setSize(getWidth(), getHeight());

                // Red is added last, so it draws over blue until an animation reorders them.
                addActor(blueImage);
                addActor(redImage);
                break;
        }
    }

    @Override
    public void act(float dt) {
        super.act(dt);
        if (dot.isRotating()){
            // The group has the dot's size, so centring it on the dot's centre keeps the two
            // overlaid.
            setPosition(dot.getX(Align.center), dot.getY(Align.center), Align.center);
        }
    }

    public void expandGlow (float delay, GameDot3.Dot3Color color){
        // Visibility is restored because contractGroup ends by hiding the group.
        setVisible(true);
        switch (color){
            case RED:
                redConnected = true;
                if (!blueConnected) {
                    redImage.toFront();
                    scaleUpGroup(delay, redImage);
                }
                else {
                    scaleUpAddedColour(delay, redImage, blueImage);
                }
                break;

            case BLUE:
                blueConnected = true;
                if (!redConnected) {
                    blueImage.toFront();
                    scaleUpGroup(delay, blueImage);
                }
                else {
                    scaleUpAddedColour(delay, blueImage, redImage);
                }
                break;
        }
    }

    public void scaleUpAddedColour(float delay, Image scaledImage, Image movedImage){
        // The added colour's image is centred, set to scale 0 and put in front, then grows to 1
        // over 0.2 s after the delay; both images lose their running actions first. The loop then
        // starts after twice delay+0.2, so a delay of 0.5 makes it wait 1.4 s.
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        scaledImage.setOrigin(scaledImage.getWidth()/2, scaledImage.getHeight()/2);
        scaledImage.setPosition(getWidth()/2, getHeight()/2, Align.center);
        setVisible(true);


        scaledImage.setScale(0f);
        scaledImage.toFront();

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(1f);
        scaleUpAction.setDuration(0.2f);
        scaleUpAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(1f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        expandSequence = new SequenceAction(delayAction, scaleUpAction);
        scaledImage.clearActions();
        movedImage.clearActions();
        scaledImage.addAction(expandSequence);

        redBlueDotAnimation(delay+0.2f, movedImage, scaledImage);
    }

    public void redBlueDotAnimation (float delay, final Image firstImage, final Image secondImage){
        // Dropping any earlier loop keeps two loops from working on the same images.
        removeAction(finalSequence);

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay*2);

        firstToFrontImage = firstImage;
        firstToBackImage = secondImage;

        firstImage.setOrigin(getWidth()/2, getHeight()/2);
        secondImage.setOrigin(getWidth()/2, getHeight()/2);

        // Each pass takes 2 s: the first image jumps to 0, comes to the front and regrows to 1
        // over 1 s, then the second does the same. The runnables read the two fields, not the
        // parameters.
        RunnableAction scaleUpFirstImage = new RunnableAction(){

            @Override
            public void run() {
                firstToFrontImage.setScale(0);
                firstToFrontImage.toFront();

                ScaleToAction scaleUpFirstAction = new ScaleToAction();
                scaleUpFirstAction.setDuration(1f);
                scaleUpFirstAction.setScale(1f);
                firstToFrontImage.addAction(scaleUpFirstAction);

            }
        };

        firstImageGrowDelay = new DelayAction();
        firstImageGrowDelay.setDuration(1f);

        RunnableAction scaleUpSecondImage = new RunnableAction(){

            @Override
            public void run() {
                firstToBackImage.setScale(0);
                firstToBackImage.toFront();

                ScaleToAction scaleUpSecondAction = new ScaleToAction();
                scaleUpSecondAction.setDuration(1f);
                scaleUpSecondAction.setScale(1f);
                firstToBackImage.addAction(scaleUpSecondAction);
            }
        };

        secondImageGrowDelay = new DelayAction();
        secondImageGrowDelay.setDuration(1f);

        SequenceAction sequence = new SequenceAction(scaleUpFirstImage, firstImageGrowDelay, scaleUpSecondImage, secondImageGrowDelay);

        repeatAction = new RepeatAction();
        repeatAction.setAction(sequence);
        // The loop never ends by itself; only contractGlow, contractImage or contractGroup stop
        // it, by removing or clearing the group's actions.
        repeatAction.setCount(RepeatAction.FOREVER);

        finalSequence = new SequenceAction(delayAction, repeatAction);
        addAction(finalSequence);
    }

    public void scaleUpGroup (float delay, Image whichImage){
        // The image is reset to full scale and brought forward; the pulse is applied to the group,
        // not the image.
        whichImage.setScale(1f);
        whichImage.toFront();
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(1.9f);
        scaleUpAction.setDuration(0.2f);
        scaleUpAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(1.6f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        expandSequence = new SequenceAction(delayAction, scaleUpAction, scaleDownAction);
        // Removing a pending contraction stops its last step from hiding the group after this
        // expansion.
        removeAction(contractSequence);
        addAction(expandSequence);
    }

    public void contractGlow (GameDot3.Dot3Color color){
        setOrigin(getWidth()/2, getHeight()/2);

        // The two-colour loop is stopped before either branch runs.
        removeAction(repeatAction);
        removeAction(finalSequence);

        switch (color){
            case RED:
                redConnected = false;
                redImage.clearActions();

                // If the other colour is still connected, only this image contracts; otherwise the
                // whole group does.
                if (!blueConnected) {
                    contractGroup();
                }
                else {
                    blueImage.clear();
                    contractImage(redImage, blueImage);
                }
                break;
            case BLUE:
                blueImage.clearActions();
                blueConnected = false;
                if (!redConnected) {
                    contractGroup();
                }
                else {
                    redImage.clearActions();
                    contractImage(blueImage, redImage);
                }
                break;
            case REDBLUE:
                redImage.clearActions();
                blueImage.clearActions();
                redConnected = false;
                blueConnected = false;
                // REDBLUE clears both flags and contracts the group in one step.
                contractGroup();
        }
    }

    public void contractGroup (){
        // clearActions drops every group action, including the loop and any unfinished expansion.
        clearActions();
        setOrigin(getWidth()/2, getHeight()/2);
        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(0.7f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        RunnableAction runnableAction = new RunnableAction(){

            @Override
            public void run() {
                setVisible(false);
            }
        };

        // The group is left at scale 0.7 and hidden; the next scaleUpGroup animates from there.
        contractSequence = new SequenceAction(scaleDownAction, runnableAction);
        removeAction(expandSequence);
        addAction(contractSequence);
    }

    /**
     * One colour leaves while the other stays: the leaving image shrinks away, and the staying
     * one dips to 0.7 and returns to 1.
     */
    public void contractImage (Image disappearingImage, Image stayingImage){
        // Group and image actions are all cleared, so the loop and any half-done scale stop where
        // they are.
        removeAction(repeatAction);
        clearActions();
        redImage.clearActions();
        blueImage.clearActions();

        ScaleToAction disappearAction = new ScaleToAction();
        disappearAction.setScale(0f);
        disappearAction.setDuration(0.2f);
        disappearAction.setInterpolation(Interpolation.sineIn);

        disappearingImage.addAction(disappearAction);

        ScaleToAction scaleOtherAction = new ScaleToAction();
        scaleOtherAction.setScale(0.7f);
        scaleOtherAction.setDuration(0.2f);
        scaleOtherAction.setInterpolation(Interpolation.sineIn);

        ScaleToAction scaleOtherUp = new ScaleToAction();
        scaleOtherUp.setScale(1);
        scaleOtherUp.setDuration(0.2f);
        scaleOtherUp.setInterpolation(Interpolation.sineOut);

        SequenceAction sequenceAction = new SequenceAction(scaleOtherAction, scaleOtherUp);
        stayingImage.addAction(sequenceAction);
    }


    public boolean isBlueConnected() {
        return blueConnected;
    }

    public boolean isRedConnected() {
        return redConnected;
    }
}
