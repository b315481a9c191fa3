/*
 * Draws the glow halo behind one dot: GameDot builds it, adds it to the engine as a sibling rather
 * than a child, and keeps it hidden until the dot expands. expandGlow shows it and pulses the
 * whole group up to 1.9 and then settles at 1.6, after an optional delay. contractGlow shrinks it
 * to 0.7 and hides it. Expand and contract each cancel the other's pending sequence, so a late
 * contract cannot hide a glow that has just expanded.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.graphics.g2d.Batch;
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

public class GameDotGlow extends Group
{
    private GameDot dot;
    private Image redImage;
    private Image firstToFrontImage;
    private Image firstToBackImage;
    private boolean startingPoint;
    private boolean redConnected;
    private SequenceAction finalSequence;
    private TextureRegion textureRegion;
    private SequenceAction contractSequence;
    private SequenceAction expandSequence;
    private DelayAction delay2;
    private RepeatAction repeatAction;
    private DelayAction delay1;

    //*****************
    //*** D O T   G L O W ****
    //*****************
    public GameDotGlow(GameDot dot)
    {
        this.dot = dot;

        setSize(dot.getWidth(), dot.getHeight());

        setPosition(dot.getX(), dot.getY());

        // The origin is the centre, so scale actions grow the halo evenly around the dot and do
        // not push it from its lower-left corner.
        setOrigin(getWidth()/2, getHeight()/2);

        startingPoint = false;
        redConnected = false;

        redImage = new Image(AssetLoader.redDotGlow);
        redImage.setSize(getWidth(), getHeight());
        addActor(redImage);
    }

    //---------------------------
    //------------- D R A W -------------
    //---------------------------

    public void draw(Batch batch, float parentAlpha)
    {
        // The glow is not inside the dot's group, so it does not follow the dot. Recentring it
        // every frame keeps it under the dot while the dot moves, for example during the appear
        // animation.
        setPosition(dot.getX(Align.center), dot.getY(Align.center), Align.center);

        super.draw(batch, parentAlpha);
    }

    //*****************
    //*** C O N N E C T E D
    //******************
    public void expandGlow(float delay)
    {
        setVisible(true);

        redConnected = true;
        redImage.toFront();

        scaleUpGroup(delay, redImage);
    }

    public void scaleUpGroup(float delay, Image whichImage)
    {
        // Only the image's own scale is reset here. The pulse actions are added to the group, so
        // the group's scale is the one that changes.
        whichImage.setScale(1f);
        whichImage.toFront();

        // delay before scaling up

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        // action to scale up

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(1.9f);
        scaleUpAction.setDuration(0.2f);
        scaleUpAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(1.6f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        expandSequence = new SequenceAction(delayAction, scaleUpAction, scaleDownAction);

        // Drops any pending contract, so its hide step cannot run after this expand has started.
        removeAction(contractSequence);
        addAction(expandSequence);
    }

    //*****************
    //*** C O N T R A C T
    //******************
    public void contractGlow()
    {
        setOrigin(getWidth()/2, getHeight()/2);

        removeAction(repeatAction);

        removeAction(finalSequence);

        redConnected = false;
        redImage.clearActions();

        contractGroup();

    }

    public void contractGroup()
    {
        // The group's scale stays at 0.7 after this shrink. The next expand scales from 0.7 to
        // 1.9, not from 1.
        clearActions();
        setOrigin(getWidth()/2, getHeight()/2);

        // scaling down

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(0.7f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        // change visibility

        RunnableAction runnableAction = new RunnableAction()
        {
            @Override
            public void run()
            {
                // GameDot.isExpanded reads this visibility, so the dot counts as expanded until
                // the 0.2s shrink ends.
                setVisible(false);
            }
        };

        // sequence

        contractSequence = new SequenceAction(scaleDownAction, runnableAction);

        removeAction(expandSequence);
        addAction(contractSequence);
    }


    //*****************
    //*** G E T T E R S  *******
    //*** S E T T E R S ********
    //*****************

    public boolean isRedConnected()
    {
        // Unlike visibility, this flag turns false at once when contractGlow is called.
        return redConnected;
    }

}
