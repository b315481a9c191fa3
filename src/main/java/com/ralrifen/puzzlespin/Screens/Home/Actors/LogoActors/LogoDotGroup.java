package com.ralrifen.puzzlespin.Screens.Home.Actors.LogoActors;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DotSpin;

import java.util.Random;

/**
 * Class which represents the group holding all the dots. This can be tapped to spin them
 */
public class LogoDotGroup extends Group{
    private LogoDot dot1;
    private LogoDot dot2;
    private LogoDot dot3;
    private LogoDot dot4;
    private Sound[] spinSound;
    private DotSpin game;
    private Random r;

    /**
     * Creates a LogoDotGroup
     * @param width Width of the group
     * @param game DotSpin
     */
    public LogoDotGroup(float width, final DotSpin game) {
        this.game = game;
        setSize(width, width); //everything holds a square
        // Example: width 100 gives 45-wide dots centered at 22.5 and 77.5, leaving a 10 gap
        // between them.
        float dotSize = 0.45f*width; //dots a bit smaller than half the width, leaving space between them
        // Dots run clockwise from top-left: red top-left, blue top-right, green bottom-right,
        // purple bottom-left.
        dot1 = new LogoDot(LogoDot.LogoDotColor.RED, dotSize/2f, width - dotSize / 2f, dotSize);
        dot2 = new LogoDot(LogoDot.LogoDotColor.BLUE, width - dotSize / 2f, width - dotSize / 2f, dotSize);
        dot3 = new LogoDot(LogoDot.LogoDotColor.GREEN, width - dotSize / 2f, dotSize / 2f, dotSize);
        dot4 = new LogoDot(LogoDot.LogoDotColor.PURPLE, dotSize/2f, dotSize/2f, dotSize);
        addActor(dot1);
        addActor(dot2);
        addActor(dot3);
        addActor(dot4);

        //load in the spin sounds
        spinSound = new Sound[12];
        // Files are numbered connect1 to connect12, so i+1 maps the index 0..11 to those names;
        // all must already be loaded by the manager.
        for(int i = 0; i<12; i++) {
            spinSound[i] = game.getManager().get("data/Sound/connect/connect" + Integer.toString(i+1) + ".wav", Sound.class);
        }
        r = new Random();

        //spin the dots when tapped
        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y){
                //only spin when the first dot sits at its anchor position
                if(dot1.getAnchorPosition().x ==  dot1.getX(Align.center) && dot1.getAnchorPosition().y == dot1.getY(Align.center)) {
                    if(AssetLoader.saveFile.isSoundEnabled()){
                        // nextInt(12) matches the array length; change both together.
                        spinSound[r.nextInt(12)].play(.4f);
                    }
                    spinDots();
                }
            }
        });

    }

    /**
     * tell the group to make all the dots pop up onto the screen
     */
    public void scaleDotsUp() {
        dot1.scaleUp();
        dot2.scaleUp();
        dot3.scaleUp();
        dot4.scaleUp();
    }

    /**
     * Spin the dot group 90 degrees clockwise
     */
    public void spinDots() {
        // The origin must be the center so the square turns in place; spinDotsContinuously relies
        // on it already being set here.
        setOrigin(getWidth()/2, getHeight()/2); //everything rotates around the center
        RotateByAction rotateByAction = new RotateByAction();
        rotateByAction.setDuration(.25f);
        // Negative is clockwise; each dot counter-rotates by the same 90 degrees.
        rotateByAction.setAmount(-90);
        addAction(rotateByAction);
        dot1.spinDot();
        dot2.spinDot();
        dot3.spinDot();
        dot4.spinDot();
    }

    /**Spin the dots continuously**/
    public void spinDotsContinuously() {
        RunnableAction spinRunnable = new RunnableAction() {
            @Override
            public void run() {
                RotateByAction rotateByAction = new RotateByAction();
                rotateByAction.setDuration(.25f);
                rotateByAction.setAmount(-90);
                addAction(rotateByAction);
                dot1.spinDot();
                dot2.spinDot();
                dot3.spinDot();
                dot4.spinDot();
                if(AssetLoader.saveFile.isSoundEnabled()) {
                    spinSound[r.nextInt(12)].play(.4f);
                }
            }
        };
        // One spin, then a 5 second pause, looped; the spin itself lasts 0.25 seconds, inside that
        // pause.
        DelayAction delayAction = new DelayAction(5);
        SequenceAction sequenceAction = new SequenceAction(spinRunnable, delayAction);
        RepeatAction repeatAction = new RepeatAction();
        repeatAction.setAction(sequenceAction);
        // The loop never ends unless the action is removed, and each call adds another loop.
        repeatAction.setCount(RepeatAction.FOREVER);
        addAction(repeatAction);
    }

    public void smile() {
        dot1.smile();
        dot2.smile();
        dot3.smile();
        dot4.smile();
    }
}
