/*
 * Draws a line between two dots as an image stretched from the first dot's centre toward the
 * second, and lays it out again each frame while either dot rotates. It is built at zero height.
 * expand waits a delay set by the line's distance from the source dot, tells the second dot to
 * expand in the source dot's colour, then scales the line to full height. shrinkAndRemove
 * collapses the line, asks the first dot's engine to drop it, and removes it from its parent.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class Connector3 extends Image {

    private GameDot3 firstDot;
    private GameDot3 secondDot;
    private GameDot3 sourceDot;
    private int distanceFromSource;
    private boolean expanded;
    private float bridgeLength;


    public enum Intro {GROWING, ROTATING, STARTING}

    public Connector3(){

    }


    public Connector3(TextureRegion drawable, GameDot3 fromDot, GameDot3 toDot, GameDot3 initialDot, int distance) {
        super(drawable);
        firstDot= fromDot;
        secondDot=toDot;
        sourceDot=initialDot;
        distanceFromSource=distance;
        // Layout runs before the zero y-scale is applied, so size, position and rotation are
        // already set when expand scales the line up.
        positionLine();

        setScale(1,0);
        expanded = false;
        toBack();
    }


    public void act(float dt){
        super.act(dt);
        // Geometry is refreshed only while an end dot rotates; otherwise the last layout stands.
        if (firstDot.isRotating() ||secondDot.isRotating() )
            positionLine();

    }
    public GameDot3 getFirstDot() {return firstDot;}

    public GameDot3 getSecondDot() {return secondDot;}

    public void positionLine() {
        // Length is the distance between the dots' positions, e.g. (0,0) to (30,40) gives 50;
        // thickness is 30% of the first dot's height.
        bridgeLength=(float)Math.sqrt(((secondDot.getX() - firstDot.getX()) * (secondDot.getX()- firstDot.getX())
                +(secondDot.getY() - firstDot.getY()) * (secondDot.getY()- firstDot.getY())));
        setSize( bridgeLength, firstDot.getHeight() * 0.3f);
        // Left edge anchored at the first dot's centre, so the line grows outward from that dot.
        setPosition(firstDot.getX(Align.center) , firstDot.getY(Align.center), Align.left);
        // Pivot at the left middle, so rotation swings the line around the first dot's centre.
        setOrigin(0 , getHeight() / 2);

        // angle of the line in degrees (radians * 180 / PI)
        if ((secondDot.getX()-firstDot.getX())>=0){
            setRotation((float)( Math.asin((secondDot.getY() - firstDot.getY()) /bridgeLength)* 57.29577951308232));
        }
        else setRotation((float)( 180 - Math.asin((secondDot.getY() - firstDot.getY()) /bridgeLength)* 57.29577951308232));
    }

    public void shrinkAndRemove(final float delay){
        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        ScaleToAction shrinkLineAction = new ScaleToAction();
        shrinkLineAction.setScale(1, 0);
        shrinkLineAction.setDuration(.20f);
        shrinkLineAction.setInterpolation(Interpolation.sineIn);

        RunnableAction endLine = new RunnableAction(){

            @Override
            public void run() {
                // The engine is told first, then the actor leaves its parent; getThis is used
                // because inside this runnable, this refers to the runnable.
                firstDot.getEngine().removeConnector(getThis());
                remove();
            }
        };

        SequenceAction shrinkSequence = new SequenceAction(shrinkLineAction, endLine);

        addAction(shrinkSequence);
    }

    public boolean isExpanded (){
        return expanded;
    }

    public void expand (final boolean firstRound, int closestDistance){
        expanded = true;

        // Later rounds count from the closest distance: distanceFromSource 5 and closestDistance 3
        // give 3 steps, so 0.6 s; the value is clamped at 0 when closestDistance exceeds
        // distanceFromSource+1. The first round instead waits 2 + 5*0.2 = 3 s.
        int distance = distanceFromSource-closestDistance+1;
        if(distance<0) distance=0;

        DelayAction delay = new DelayAction();


        if (firstRound) delay.setDuration(2+distanceFromSource*0.2f);
        else delay.setDuration(distance*0.2f);

        RunnableAction expandSecondDot = new RunnableAction(){

            @Override
            public void run() {

                secondDot.expand (sourceDot.getDotColor());
            }
        };

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(1,1);
        scaleUpAction.setDuration(0.15f);
        scaleUpAction.setInterpolation(Interpolation.sineOut);


        SequenceAction expandSequence = new SequenceAction(delay, expandSecondDot,  scaleUpAction);

        addAction(expandSequence);
    }

    public Connector3 getThis() {return this;}

    public GameDot3 getSourceDot(){
        return sourceDot;
    }
    public GameDot3.Dot3Color getColour() { return sourceDot.getDotColor();}

    public int getDistanceFromSource() {return distanceFromSource;};
}
