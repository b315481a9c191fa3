/*
 * Animates one coloured dot of the story background through phases, each started by a public call
 * from the owning ThirdPackBackground. While updateMovement is set, act drifts the dot by its
 * velocity. While barrier is also set, checkBounce wraps the dot left to right and bounces it
 * between the floor and a ceiling scaled by approachingAmount. Each phase queues scene2d actions
 * that mostly clear updateMovement, tween the dot, then set the flag again from a RunnableAction,
 * so the per-frame drift and the tweens do not both move the dot. Dots with i % 4 == 1 take their
 * own path in moveAroundDotOfPower and shrinkAway.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackStoryActors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

import java.util.Random;

public class BackgroundDot3 extends Image{

    public enum BackgroundDotColor3{
        BLUE, RED, GREEN, YELLOW;
    }

    private BackgroundDotColor3 dotColor;
    private ThirdPackBackground parent;

    private float size;
    /**
     * Grid indices from the background's 8 by 8 array: i picks the colour, and i and j together
     * pick the orbit slot.
     */
    private int i;
    private int j;

    private boolean barrier;

    private float addedX;
    private float addedY;
    private float alpha;
    private Vector2 velocity;
    /**
     * The dot's centre when ordered, used by setOrdered; the constructor's random placement leaves
     * it unchanged.
     */
    private Vector2 startPosition = new Vector2();
    private int whichCircleDot;

    /**
     * True when the constructor's toRightInt is 0; sets the sign of the horizontal speed after
     * setOrdered.
     */
    private boolean toRight;

    private Random r;

    /**
     * Gates the per-frame drift in act; it is cleared while a MoveToAction owns the position and
     * set again by a RunnableAction when the move ends.
     */
    private boolean updateMovement;

    private MoveToAction fallOffAction;

    /**
     * Fraction of the free height that forms the ceiling in checkBounce. It starts at 1, and the
     * value changes only through setValue or when the action is stepped, as approachingHorde does.
     */
    private FloatAction approachingAmount;

    public BackgroundDot3(float x, float y, float size, int i, int j, ThirdPackBackground parent, int toRightInt){
        startPosition.x = x;
        startPosition.y = y;
        this.size = size;
        this.parent = parent;
        this.i = i;
        this.j = j;
        approachingAmount = new FloatAction();
        approachingAmount.setValue(1f);
        barrier = true;



        if(toRightInt == 0){
            toRight = true;
        }
        else{
            toRight = false;
        }

        // Rows cycle through the four colours, so in an 8-row grid rows 1 and 5 are red and are
        // the ones that later orbit.
        switch(i % 4){
            case 0:
                dotColor = BackgroundDotColor3.BLUE;
                setDrawable(new TextureRegionDrawable(AssetLoader.blueDot));
                break;
            case 1:
                dotColor = BackgroundDotColor3.RED;
                setDrawable(new TextureRegionDrawable(AssetLoader.redDot));
                break;
            case 2:
                dotColor = BackgroundDotColor3.GREEN;
                setDrawable(new TextureRegionDrawable(AssetLoader.greenDot));
                break;
            case 3:
                dotColor = BackgroundDotColor3.YELLOW;
                setDrawable(new TextureRegionDrawable(AssetLoader.yellowDot));
                break;
        }

        setSize(size, size);

        r = new Random();

        setPosition(r.nextFloat() * parent.getWidth(), r.nextFloat() * parent.getHeight(), Align.center);

        velocity = new Vector2();
        // Each component lands in [-1/20, 1/20) of the parent's size per second; with a 1080 wide
        // parent, the x speed falls between -54 and 54.
        velocity.x = r.nextFloat() * parent.getWidth() / 10 - parent.getWidth() / 20;
        velocity.y = r.nextFloat() * parent.getHeight() / 10 - parent.getHeight() / 20;

        scaleIn();

        updateMovement = true;
    }

    public void scaleIn(){
        setOrigin(getWidth() / 2, getHeight() / 2);
        setScale(0);

        DelayAction delay = new DelayAction();
        // A random 1 to 2 second delay staggers the dots' pop-in from scale 0.
        delay.setDuration(1f + r.nextFloat());

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1f);
        scaleToAction.setDuration(0.2f);

        SequenceAction sequence = new SequenceAction(delay, scaleToAction);
        addAction(sequence);
    }

    @Override
    public void act(float delta){
        super.act(delta);
        if(updateMovement){
            setPosition(getX() + velocity.x * delta, getY() + velocity.y * delta);
            if(barrier){
                checkBounce();
            }
        }
    }

    public void checkBounce(){
        // Horizontal edges wrap: past the right edge the dot reappears just off the left, and once
        // fully off the left it jumps to the right edge.
        if(getX() > parent.getWidth()){
            setX(-getWidth());
        }
        else if(getX() < -getWidth()){
            setX(parent.getWidth());
        }
        // Vertical edges bounce against a ceiling equal to the highest y that keeps the dot
        // inside, times approachingAmount. With parent height 1080, dot 45 and amount 0.2, the
        // ceiling is 207; above it the dot is clamped and its y speed flips.
        if(getY() > (parent.getHeight() - getHeight()) * approachingAmount.getValue()){
            setY((parent.getHeight() - getHeight()) * approachingAmount.getValue());
            velocity.y = -velocity.y;
        }
        else if(getY() < 0){
            setY(0);
            velocity.y = -velocity.y;
        }
    }

    public void setOrdered(){
        DelayAction delay = new DelayAction();
        delay.setDuration(0.5f);

        // Stops the drift before the tween starts, and sets the speed used once the dot lands: a
        // horizontal glide of a tenth of the parent width per second with no vertical part,
        // leftward when toRight is false.
        RunnableAction changeMotion = new RunnableAction(){
            @Override
            public void run(){
                updateMovement = false;
                velocity.x = parent.getWidth() / 10;
                if(! toRight){
                    velocity.x = -velocity.x;
                }
                velocity.y = 0;
            }
        };

        MoveToAction moveToAction = new MoveToAction();
        moveToAction.setPosition(startPosition.x, startPosition.y, Align.center);
        moveToAction.setDuration(1);
        moveToAction.setInterpolation(Interpolation.sineIn);

        RunnableAction updateAgain = new RunnableAction(){
            @Override
            public void run(){
                updateMovement = true;
            }
        };

        SequenceAction sequence = new SequenceAction(delay, changeMotion, moveToAction, updateAgain);
        addAction(sequence);
    }

    public void moveAroundDotOfPower(DotOfPower dotOfPower){

        // Only red rows gather into a ring around the dot of power; every other dot is sent to the
        // bottom of the parent.
        if(i % 4 == 1){
            updateMovement = false;

            MoveToAction moveToAction = new MoveToAction();
            // Each dot of the row takes its own 30 degree slot on the circle
            whichCircleDot = (i - 1) + j;
            // Offset from the dot of power's centre on a circle whose radius is a quarter of its
            // width. For i = 1 and j = 2, the slot is 2 and the angle 60 degrees; with a width of
            // 720 the offset is (90, about 155.9).
            addedX = (float)Math.cos(whichCircleDot * (Math.PI / 6)) * dotOfPower.getWidth() / 4;
            addedY = (float)Math.sin(whichCircleDot * (Math.PI / 6)) * dotOfPower.getWidth() / 4;
            moveToAction.setPosition(dotOfPower.getX(Align.center) + addedX, dotOfPower.getY(Align.center) + addedY, Align.center);
            moveToAction.setDuration(1);
            moveToAction.setInterpolation(Interpolation.sineIn);

            // Orbiting starts only after the move lands, because rotateRoundDotOfPower takes
            // addedX and addedY as the dot's offset from that centre.
            RunnableAction startRotating = new RunnableAction(){
                @Override
                public void run(){
                    rotateRoundDotOfPower();
                }
            };

            SequenceAction sequenceAction = new SequenceAction(moveToAction, startRotating);
            addAction(sequenceAction);
        }
        else{
            updateMovement = false;

            // Faster drift than the opening phase: each component falls in [-1/4, 1/4) of the
            // parent's size per second.
            velocity.x = r.nextFloat() * parent.getWidth() / 2 - parent.getWidth() / 4;
            velocity.y = r.nextFloat() * parent.getHeight() / 2 - parent.getHeight() / 4;

            MoveToAction moveToAction = new MoveToAction();
            moveToAction.setPosition(r.nextFloat() * parent.getWidth(), r.nextFloat() * parent.getHeight() / 5, Align.center);
            moveToAction.setDuration(1);

            // Drops the ceiling to 20 percent of the free height at once, so when the drift
            // resumes these dots bounce inside the bottom band.
            approachingAmount.setValue(0.2f);

            RunnableAction setMoving = new RunnableAction(){
                @Override
                public void run(){
                    updateMovement = true;
                }
            };

            SequenceAction sequence = new SequenceAction(moveToAction, setMoving);
            addAction(sequence);
        }

    }

    public void rotateRoundDotOfPower(){
        // Places the pivot on the dot of power's centre in this dot's local space: the dot's
        // centre sits at that centre plus the offset, so the pivot is half the size minus the
        // offset. Width serves both axes because the dot is square.
        setOrigin(- addedX + getWidth() / 2, - addedY + getWidth() / 2);
        RotateByAction rotateByAction = new RotateByAction();
        // A negative amount turns clockwise, here 10 degrees per second, and the repeat never ends
        // on its own.
        rotateByAction.setAmount(-100);
        rotateByAction.setDuration(10);

        RepeatAction keepRotating = new RepeatAction();
        keepRotating.setAction(rotateByAction);
        keepRotating.setCount(RepeatAction.FOREVER);

        addAction(keepRotating);
    }

    public void approachingHorde(){
        DelayAction delay = new DelayAction();
        delay.setDuration(2);

        // After a 2 second wait, the ceiling factor climbs from 0.2 to 0.6 over 5 seconds, raising
        // the band the dots bounce in.
        approachingAmount.setStart(0.2f);
        approachingAmount.setEnd(0.6f);
        approachingAmount.setDuration(5);

        SequenceAction sequenceAction = new SequenceAction(delay, approachingAmount);
        addAction(sequenceAction);
    }

    public void dropOffScreen(){

        DelayAction delay = new DelayAction();
        delay.setDuration(r.nextFloat());

        fallOffAction = new MoveToAction();
        // The fall target is one parent height below the dot's position when this method is
        // called, not when the fall begins.
        fallOffAction.setY(getY() - parent.getHeight());
        fallOffAction.setDuration(1f);
        fallOffAction.setInterpolation(Interpolation.sineIn);

        ScaleToAction scaleOutAction = new ScaleToAction();
        scaleOutAction.setScale(0f);
        scaleOutAction.setDuration(0.6f);

        // Runs in the same frame that the fall and shrink begin. It stops the drift and aims the
        // horizontal target one fall duration of current velocity ahead, so the dot keeps its
        // sideways motion while it falls.
        RunnableAction turnOffMovement = new RunnableAction(){
            @Override
            public void run(){
                updateMovement = false;
                fallOffAction.setX(getX() + velocity.x * fallOffAction.getDuration());
            }
        };

        ParallelAction parallelAction = new ParallelAction();
        parallelAction.addAction(fallOffAction);
        parallelAction.addAction(scaleOutAction);
        parallelAction.addAction(turnOffMovement);

        SequenceAction sequence = new SequenceAction(delay, parallelAction);
        addAction(sequence);
    }

    public void shrinkAway(){

        if(i % 4 == 1){
            DelayAction delay = new DelayAction();
            delay.setDuration(1f);

            RunnableAction changeOrigin = new RunnableAction(){
                @Override
                public void run(){
                    // Moves the pivot from the orbit centre back to the dot's own centre, so the
                    // dot shrinks about itself.
                    setOrigin(getWidth() / 2, getHeight() / 2);
                }
            };

            ScaleToAction scaleToAction = new ScaleToAction();
            scaleToAction.setScale(0);
            scaleToAction.setDuration(0.4f);
            scaleToAction.setInterpolation(Interpolation.swingIn);

            SequenceAction sequenceAction = new SequenceAction(delay, changeOrigin, scaleToAction);
            addAction(sequenceAction);
        }
        else{
            DelayAction delay = new DelayAction();
            delay.setDuration(3f);

            RunnableAction releaseDots = new RunnableAction(){
                @Override
                public void run(){
                    // With the barrier off, checkBounce no longer runs, and the drift carries the
                    // dot out of the parent with no wrap or bounce.
                    barrier = false;
                }
            };

            SequenceAction sequenceAction = new SequenceAction(delay, releaseDots);
            addAction(sequenceAction);
        }

    }

    public void finalShrink(){
        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(0);
        scaleToAction.setDuration(0.4f);
        scaleToAction.setInterpolation(Interpolation.swingIn);

        DelayAction delay = new DelayAction();
        delay.setDuration(1f);

        RunnableAction removeSelf = new RunnableAction(){
            @Override
            public void run(){
                remove();
            }
        };

        SequenceAction sequenceAction = new SequenceAction(scaleToAction, delay, removeSelf);
        addAction(sequenceAction);
    }

}
