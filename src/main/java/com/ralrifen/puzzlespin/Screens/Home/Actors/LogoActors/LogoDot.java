package com.ralrifen.puzzlespin.Screens.Home.Actors.LogoActors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.Face;

import java.util.Random;

/**
 * Class the represents each of the logo dots. Contains the dot image with eyes.
 */
public class LogoDot extends Group{

    //enumeration for each possible color
    public enum LogoDotColor {
        RED,
        BLUE,
        GREEN,
        PURPLE
    }

    private LogoDotColor whichColor;
    private Image dotImage;
    private Vector2 anchorPosition;
    private Face face;
    private Random r;

    /**
     * Create a Logo Dot
     * @param whichColor Color of the dot
     * @param x X position of dot
     * @param y Y position of dot
     * @param diameter Diameter of the dot
     */
    public LogoDot(LogoDotColor whichColor, float x, float y, float diameter) {
        this.whichColor = whichColor;
        // The anchor is the dot's intended center, kept separate from the actor position so
        // callers can tell whether a move has finished.
        anchorPosition = new Vector2(x,y);
        setSize(diameter, diameter);
        // Positioned by its center, so x and y are the dot's middle, not its bottom-left corner.
        setPosition(x, y, Align.center);
        setImage();
        // Starts invisible at scale 0 until scaleUp pops it in.
        setScale(0f);
        r = new Random();
    }

    /**
     * Set the image of the dot to be the correct color and fill it up the width and height of the dot group
     */
    public void setImage() {
        // Any color not listed here leaves dotImage null, but the face is still added below.
        switch (whichColor) {
            case RED:
                dotImage = new Image(AssetLoader.redDot);
                dotImage.setSize(getWidth(), getHeight());
                addActor(dotImage);
                break;
            case BLUE:
                dotImage = new Image(AssetLoader.blueDot);
                dotImage.setSize(getWidth(), getHeight());
                addActor(dotImage);
                break;
            case GREEN:
                dotImage = new Image(AssetLoader.greenDot);
                dotImage.setSize(getWidth(), getHeight());
                addActor(dotImage);
                break;
            case PURPLE:
                dotImage = new Image(AssetLoader.purpleDot);
                dotImage.setSize(getWidth(), getHeight());
                addActor(dotImage);
                break;
        }

        // Added after the image so the face draws on top of the colored dot.
        face = new Face(this); //create the face with the dimensions of the dot
        addActor(face);
    }

    /**
     * Make the dot "pop" up on the screen. Scale up from 0 scale to 1 scale
     */
    public void scaleUp() {
        // The origin must be the center before scaling, or the dot grows out of its bottom-left
        // corner.
        setOrigin(getWidth()/2, getHeight()/2);
        // The random delay falls in the range 0 to 0.1 seconds.
        DelayAction delay = new DelayAction(r.nextFloat()*.1f); //different delays so the dots pop up at different times
        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1f);
        scaleToAction.setDuration(.2f);
        scaleToAction.setInterpolation(Interpolation.swingOut);
        SequenceAction sequenceAction = new SequenceAction(delay, scaleToAction);
        addAction(sequenceAction);
    }

    /**
     * Move the object to given position
     * @param newPosition Position to move to
     */
    public void moveTo(Vector2 newPosition) {
        // The anchor updates at once, while the actor only reaches it after the 0.25 second move.
        this.anchorPosition = newPosition;
        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setPosition(newPosition.x, newPosition.y, Align.center);
        moveToAction.setDuration(0.25f);
        addAction(moveToAction);
    }

    /**
     * Spin the dot around 90 degrees counter-clockwise over a quarter of a second
     */
    public void spinDot() {
        setOrigin(getWidth()/2, getHeight()/2); //want to rotate around the center
        RotateByAction rotateByAction = new RotateByAction();
        rotateByAction.setDuration(.25f);
        // Positive amount is counter-clockwise; it cancels the group's -90 so the faces stay
        // upright.
        rotateByAction.setAmount(90f);
        addAction(rotateByAction);
    }

    public void smile() {
        face.smile();
    }

    //return the dot's anchor position, checked before letting the player spin the group
    public Vector2 getAnchorPosition() {
        // Returns the stored vector itself, so changing it changes this dot's anchor.
        return anchorPosition;
    }
}
