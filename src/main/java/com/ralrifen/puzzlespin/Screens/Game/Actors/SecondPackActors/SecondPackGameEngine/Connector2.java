/*
 * A bar image drawn between two dots, stretched to their distance and turned to point from the
 * first dot to the second. Its vertical scale starts at zero, so it stays hidden until expand
 * opens it. While either dot reports rotating, act re-aims the bar each frame. expand waits
 * according to the distance from the source, then starts the second dot's bounce and opens the
 * bar. shrinkAndRemove flattens the bar, then drops it from the engine and the stage.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class Connector2 extends Image {

    private GameDot2 firstDot;
    private GameDot2 secondDot;
    private float bridgeLength;

    private int sourceDot;
    /**
     * Number of steps from the source dot; expand turns it into a cascade delay.
     */
    private int distanceFromSource;

    private boolean expanded;

    /**
     * Creates a connector with null dots and zero fields. GameDot2's disconnect methods start
     * their searches with one, so their remove calls always receive a non-null argument.
     */
    public Connector2(){

    }

    public Connector2(TextureRegion connectorTexture, GameDot2 dot1, GameDot2 dot2, int sourceDotForConnection, int distanceFromSource){
        super(connectorTexture);
        firstDot = dot1;
        secondDot = dot2;
        sourceDot = sourceDotForConnection;
        this.distanceFromSource = distanceFromSource;

        positionLine();
        // A vertical scale of 0 gives the bar no thickness until expand scales it to 1.
        setScale(1.0f, 0.0f);
        expanded = false;
        toBack();
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Recomputing only while a dot spins keeps the bar fixed in all other frames.
        if(firstDot.isRotating() || secondDot.isRotating()){
            positionLine();
        }
    }

    public GameDot2 getFirstDot() {
        return firstDot;
    }

    public GameDot2 getSecondDot() {
        return secondDot;
    }

    public void positionLine(){
        // Distance between the two dots' lower-left corners. All dots get the same size, so this
        // equals the distance between their centres. For example, (0,0) to (30,40) gives 50.
        bridgeLength = (float) Math.sqrt(
                (secondDot.getX() - firstDot.getX()) * (secondDot.getX() - firstDot.getX()) +
                        (secondDot.getY() - firstDot.getY()) * (secondDot.getY() - firstDot.getY()));
        // The bar is 30% as thick as a dot.
        setSize(bridgeLength, firstDot.getHeight() * 0.3f);
        setPosition(firstDot.getX(Align.center), firstDot.getY(Align.center), Align.left);
        // The bar pivots at its left-middle point on the first dot's centre, so rotation swings it
        // around that dot and scaling in y grows it outward from its centre line.
        setOrigin(0, getHeight()/2);



        // asin only yields angles from -90 to 90 degrees, so when the second dot lies to the left
        // the angle is mirrored as 180 minus it. For example, dx=-30 and dy=40 give length 50 and
        // asin(0.8)=53.13, so the rotation is 126.87.
        if(secondDot.getX() - firstDot.getX() >= 0 ){
            setRotation((float) (((Math.asin((secondDot.getY() - firstDot.getY())/bridgeLength)))
                    * (180/Math.PI)));
        } else {
            setRotation((float) ((180 - ((Math.asin((secondDot.getY() - firstDot.getY())/bridgeLength)))
                    * (180/Math.PI))));
        }
    }

    public void shrinkAndRemove(float delay){
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1.0f, 0.0f);
        scaleAction.setDuration(0.2f);
        scaleAction.setInterpolation(Interpolation.sineIn);

        // Inside the anonymous action, `this` is the action, so the connector is reached through
        // getThis and Connector2.this.
        RunnableAction endLine = new RunnableAction(){
            @Override
            public void run() {
                firstDot.getEngine().removeConnector(getThis());
                Connector2.this.remove();
            }
        };

        SequenceAction shrinkSequence = new SequenceAction(scaleAction, endLine);

        addAction(shrinkSequence);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * expanded becomes true at once, before any animation runs. The intro delay is 2s plus 0.2s
     * per step. Otherwise the delay is 0.2s for each step beyond closestDistance, floored at 0.
     * For example, distance 5 with closest 2 gives 0.6s. The second dot's bounce starts at the
     * same moment the bar starts opening over 0.15s.
     */
    public void expand(boolean intro, int closestDistance){
        expanded = true;
        int distanceToDelay = distanceFromSource - closestDistance;

        if(distanceToDelay < 0){
            distanceToDelay = 0;
        }
        DelayAction delayToExpand = new DelayAction();
        if(intro){
            delayToExpand.setDuration(2 + (distanceFromSource * 0.2f));
        } else {
            delayToExpand.setDuration(distanceToDelay * 0.2f);
        }

        RunnableAction expandSelf = new RunnableAction(){
            @Override
            public void run() {
                secondDot.expand();
            }
        };

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1.0f, 1.f);
        scaleAction.setDuration(0.15f);
        scaleAction.setInterpolation(Interpolation.sineOut);

        SequenceAction sequenceAction = new SequenceAction(delayToExpand, expandSelf, scaleAction);

        addAction(sequenceAction);
    }

    public Connector2 getThis(){
        return this;
    }

    public int getSourceDot() {
        return sourceDot;
    }

    public int getDistanceFromSource(){
        return distanceFromSource;
    }

    public enum Intro {GROWING, ROTATING, STARTING}
}
