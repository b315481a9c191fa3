package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Dot Class
 */
public class GameDot extends Group
{
    private GameEngine engine;

    private int i;
    private int j;

    public enum DotColor {RED, BLUE}
    public enum DotType {NEUTRAL, SOURCE, CONNECTOR, END}
    private DotColor dotColor;
    private DotType dotType;
    private Random r;

    private Image blueDotImage;
    private Image redDotImage;
    private Image greenDotImage;

    private Face face;
    private GameDotGlow dotGlow;
    private FinalDotExplosion finalDotExplosion;

    private boolean rotating;
    private boolean stillConnectedRed;
    private boolean finished;
    private boolean explodingGold;

    // red variables:

    private int distanceFromRedSource;
    private List<GameDot> redDotsConnectedTo;
    private List<GameDot> redDotsConnectedFrom;

    private List<BridgeLine> redConnectorsTo;
    private List<BridgeLine> redConnectorsFrom;

    private GameDot redSourceDot;

    // actions:
    private DelayAction appearDelayAction;
    private SequenceAction contractSequence;
    private SequenceAction expandSequence;


    //*****************
    //*** D O T  - constructor
    //*****************
    public GameDot(int dotNumber, int i, int j, GameEngine engine)
    {
        // initialising lots of variables:

        this.i = i;
        this.j = j;

        this.engine = engine;

        r = new Random();

        redDotsConnectedTo = new ArrayList<GameDot>();
        redDotsConnectedFrom = new ArrayList<GameDot>();

        redConnectorsTo = new ArrayList<BridgeLine>();
        redConnectorsFrom = new ArrayList<BridgeLine>();

        distanceFromRedSource = 100;

        rotating = false;
        stillConnectedRed = false;
        explodingGold = false;
        finished = false;

        // setting size and where coordinate point of group is i.e. 1 means center, 8 means left... (only applies if using location coordinates given i.e. values for x and y.)

        setSize((engine.getWidth() / (engine.getLevelMaps().getLevelSize(engine.getWhichLevel()).x - 1)) * (9F / 20F), ((engine.getWidth() / (engine.getLevelMaps().getLevelSize(engine.getWhichLevel()).x - 1)) * (9F / 20F)));
        // Size is 9/20 of the column spacing, width / (columns - 1), so neighbouring dots never
        // touch. With a width of 800 and 5 columns the spacing is 200 and each dot is 90 wide.
        setPosition(( engine.getWidth() * j ) / (engine.getLevelMaps().getLevelSize(engine.getWhichLevel()).x - 1), ( engine.getHeight() * i ) / (engine.getLevelMaps().getLevelSize(engine.getWhichLevel()).y - 1), Align.center);

        // setting attributes based on what type of dot:

        switch (dotNumber)
        {
            case 1: // BLUE

                dotColor = DotColor.BLUE;
                dotType = DotType.NEUTRAL;

                blueDotImage = new Image(AssetLoader.blueDot);
                blueDotImage.setSize(getWidth(), getHeight());
                addActor(blueDotImage);

                break;

            case 2: // RED

                dotColor = DotColor.RED;
                dotType = DotType.CONNECTOR;

                redDotImage = new Image(AssetLoader.redDot);
                redDotImage.setSize(getWidth(), getHeight());
                addActor(redDotImage);

                // face:
                face = new Face(this);
                addActor(face);

                break;
        }

        // dot glow, used for all dot types:

        dotGlow = new GameDotGlow(this);
        // The glow goes into the engine, not into this group, so it draws behind the dot without
        // being scaled by it. GameDotGlow.draw repositions it onto the dot's centre every frame.
        engine.addActor(dotGlow);
        dotGlow.toBack(); // to back will put it UNDERNEATH all the dot and line images already initialised and previously added to the group. any further additions will be on top as usual.
        dotGlow.setVisible(false);

        // This repeats the earlier reset to 100, the "unconnected" distance that connectFrom
        // lowers and destroyAllConnections restores.
        distanceFromRedSource = 100;
    }

    //*****************
    //*** A P P E A R  - action
    //*****************
    public void appearAction()
    {
        Random r = new Random();

        // delay action:
        appearDelayAction = new DelayAction(0.5F + (r.nextFloat() / 3F));

        // move by action at beginning:
        MoveByAction moveByActionStart = new MoveByAction();
        // The group's origin is its bottom-left corner, so scaling from 0 grows from that corner.
        // This jump by half the size, undone over the animation, keeps the dot visually centred
        // while it grows.
        moveByActionStart.setAmountY(getHeight() / 2F);
        moveByActionStart.setAmountX(getWidth() / 2F);
        addAction(moveByActionStart);

        // move by action at end:
        MoveByAction moveByActionEnd = new MoveByAction();
        moveByActionEnd.setAmountY(-getHeight() / 2F);
        moveByActionEnd.setAmountX(-getWidth() / 2F);
        moveByActionEnd.setDuration(0.5F);
        moveByActionEnd.setInterpolation(Interpolation.swingOut);

        // scale action

        setScale(0);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1);
        scaleAction.setDuration(0.5F);
        scaleAction.setInterpolation(Interpolation.swingOut);

        // parallel action:
        ParallelAction parallelAction = new ParallelAction(scaleAction, moveByActionEnd);

        SequenceAction sequenceAction = new SequenceAction(appearDelayAction, parallelAction);
        addAction(sequenceAction);

    }


    public DotType getDotType()
    {
        return dotType;
    }

    //******************
    //*** S H R I N K  - action
    //******************
    public void shrinkAway()
    {
        setOrigin(getWidth() / 2, getHeight() / 2);

        DelayAction delay = new DelayAction();
        // The random delay of 0 to 0.5 seconds staggers the dots when they shrink together.
        delay.setDuration(r.nextFloat() / 2);

        ScaleToAction scaleOutAction = new ScaleToAction();
        scaleOutAction.setScale(0);
        scaleOutAction.setDuration(0.3f);

        SequenceAction sequence = new SequenceAction(delay, scaleOutAction);

        addAction(sequence);
    }

    //**********************
    //*** D O T   I S   C O N N E C T E D   T O ???
    //**********************

    public int getI()
    {
        return i;
    }

    public int getJ()
    {
        return j;
    }

    /**
     * Connections are compared by reference, so a list holding the same dot twice still counts as
     * one match.
     */
    public boolean isConnectedTo(GameDot secondDot)
    {
        for (GameDot connectedToDot : redDotsConnectedTo)
        {
            if (connectedToDot == secondDot)
            {
                return true;
            }
        }
        return false;
    }

    public boolean isConnectedFrom(GameDot secondDot)
    {
        for (GameDot connectedToDot : redDotsConnectedFrom)
        {
            if (connectedToDot == secondDot)
            {
                return true;
            }
        }
        return false;
    }


    //******************************
    //*** R E D   C O N N E C T
    //******************************
    public void connectTo(GameDot secondDot, BridgeLine connector)
    {
        redDotsConnectedTo.add(secondDot);
        redConnectorsTo.add(connector);
    }

    public void disconnectTo(GameDot secondDot)
    {
        // Only the first occurrence is removed. Matching uses getSecondDot on both connector
        // lists, and the last match wins. If nothing matches, the placeholder BridgeLine is what
        // gets removed and handed to the engine.
        redDotsConnectedTo.remove(secondDot);

        BridgeLine tempConnector = new BridgeLine();

        for (BridgeLine currentConnector : redConnectorsTo)
        {
            if (currentConnector.getSecondDot() == secondDot)
            {
                tempConnector = currentConnector;
            }
        }

        for (BridgeLine currentConnector : redConnectorsFrom)
        {
            if (currentConnector.getSecondDot() == secondDot)
            {
                tempConnector = currentConnector;
            }
        }

        redConnectorsTo.remove(tempConnector);


        engine.removeConnector(tempConnector);
    }

    //***************************
    //*** R E D   C O N N E C T
    //**************************
    public void connectFrom(GameDot secondDot, BridgeLine connector, int distanceFromSource)
    {
        redDotsConnectedFrom.add(secondDot);
        redConnectorsFrom.add(connector);

        // The dot keeps the shortest distance reported by any incoming link. The value is only
        // reset by destroyAllConnections or setDistanceFromSource.
        if (distanceFromSource < distanceFromRedSource)
        {
            distanceFromRedSource = distanceFromSource;
        }
    }

    public void disconnectFrom(GameDot firstDot)
    {
        redDotsConnectedFrom.remove(firstDot);
        BridgeLine tempConnector = new BridgeLine();

        for (BridgeLine currentConnector : redConnectorsFrom)
        {
            if (currentConnector.getSecondDot() == firstDot)
            {
                tempConnector = currentConnector;
            }
        }

        redConnectorsFrom.remove(tempConnector);
    }

    //**************************************
    //*** E X P A N D / C O N T R A C T ***
    //**************************************
    public void expand()
    {
        setOrigin(getWidth() / 2, getHeight() / 2);

        if (dotType == DotType.CONNECTOR || dotType == DotType.END)
        {
            // The face only exists for dots built as RED, so this branch assumes the dot started
            // as a red dot.
            face.smile();
            // action to grow then reset
            ScaleToAction scaleToAction = new ScaleToAction();
            scaleToAction.setScale(1.3f);
            scaleToAction.setDuration(0.2f);
            scaleToAction.setInterpolation(Interpolation.sineOut);

            ScaleToAction scaleDownAction = new ScaleToAction();
            scaleDownAction.setScale(1);
            scaleDownAction.setDuration(0.2f);
            scaleDownAction.setInterpolation(Interpolation.sineIn);

            expandSequence = new SequenceAction(scaleToAction, scaleDownAction);

            // Any running contract is stopped first, so the two scale sequences never fight over
            // the scale.
            removeAction(contractSequence);
            addAction(expandSequence);

            dotGlow.expandGlow(0);
        }
        else if (dotType == DotType.SOURCE && !isExpanded())
        {

            // delay action to delay face etc

            DelayAction delay = new DelayAction();
            // The 1.8 second delay must match face.delaySmile below so the smile, the glow and the
            // bounce start together.
            delay.setDuration(1.8f);

            // smile

            face.delaySmile(1.8f);

            // expand glow action, requires a runnable

            RunnableAction runnableAction = new RunnableAction()
            {
                @Override
                public void run()
                {
                    dotGlow.expandGlow(0);
                }
            };

            // action to grow then reset

            ScaleToAction scaleToAction = new ScaleToAction();
            scaleToAction.setScale(1.3f);
            scaleToAction.setDuration(0.2f);
            scaleToAction.setInterpolation(Interpolation.sineOut);

            ScaleToAction scaleDownAction = new ScaleToAction();
            scaleDownAction.setScale(1);
            scaleDownAction.setDuration(0.2f);
            scaleDownAction.setInterpolation(Interpolation.sineIn);

            SequenceAction sequenceAction = new SequenceAction(delay, runnableAction, scaleToAction, scaleDownAction);

            addAction(sequenceAction);

        }
    }

    public void delayedExpand(float delay, DotColor whichColour)
    {
        setOrigin(getWidth() / 2, getHeight() / 2);

        // delay action before expanding

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        // action to grow then reset

        ScaleToAction scaleToAction = new ScaleToAction();
        scaleToAction.setScale(1.3f);
        scaleToAction.setDuration(0.2f);
        scaleToAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(1);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        expandSequence = new SequenceAction(delayAction, scaleToAction, scaleDownAction);

        // This is the same override as in expand: a pending contract is cancelled. The glow is
        // given the same delay, so it stays in step.
        removeAction(contractSequence);
        addAction(expandSequence);

        dotGlow.expandGlow(delay);
    }

    public void contract()
    {
        // The face is used unconditionally, so this must only be called on dots that have a face.
        face.frown();

        setOrigin(getWidth() / 2, getHeight() / 2);

        // scaling down

        ScaleToAction scaleDownAction = new ScaleToAction();
        scaleDownAction.setScale(0.7f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineOut);

        // scaling up

        ScaleToAction scaleUpAction = new ScaleToAction();
        scaleUpAction.setScale(1);
        scaleUpAction.setDuration(0.2f);
        scaleUpAction.setInterpolation(Interpolation.sineIn);

        // sequence

        contractSequence = new SequenceAction(scaleDownAction, scaleUpAction);

        addAction(contractSequence);

        dotGlow.contractGlow();

    }

    //******************************
    //*** D E S T R O Y   A L L   C O N N E C T I O N S
    //******************************
    public void destroyAllConnections()
    {
        // remove all lines for which this is start point

        for (BridgeLine connector : redConnectorsFrom)
        {
            // redConnectorsFrom is cleared here, but redConnectorsTo is not cleared after its
            // lines shrink. Neighbours are detached below through disconnectFrom and disconnectTo.
            connector.shrinkAndRemove(0);
        }
        redConnectorsFrom.clear();

        // remove all lines for which this is end point

        for (BridgeLine connector : redConnectorsTo)
        {
            connector.shrinkAndRemove(0);
        }

        // disconnect all dots connected to this dot

        for (GameDot dot : redDotsConnectedTo)
        {
            // The neighbour removes this dot from its own lists rather than from the list being
            // iterated here, so the loop is not changed while it runs.
            dot.disconnectFrom(this);
        }
        redDotsConnectedTo.clear();

        for (GameDot dot : redDotsConnectedFrom)
        {
            dot.disconnectTo(this);
        }
        redDotsConnectedFrom.clear();

        stillConnectedRed = false;
        distanceFromRedSource = 100;

        // stillConnectedRed was set false just above, so this contracts whenever the glow is
        // showing.
        if (dotGlow.isVisible() && !isStillConnected())
        {
            contract();
        }
    }

    //******************
    //*** E X P L O D E   G O L D
    //******************
    public void explodeGold(float delay)
    {
        // The dot is marked finished immediately, even though the explosion only begins after the
        // delay.
        finished = true;

        DelayAction delayExplosion = new DelayAction();
        delayExplosion.setDuration(delay);

        // the explosion is created inside a runnable so it only starts once the delay has passed

        RunnableAction finalExplosion = new RunnableAction()
        {
            @Override
            public void run()
            {
                // The dot is brought to the front so the explosion draws above neighbouring dots.
                toFront();
                explodingGold = true;
                finalDotExplosion = new FinalDotExplosion(getThis());
            }
        };

        SequenceAction explosionSequence = new SequenceAction(delayExplosion, finalExplosion);

        addAction(explosionSequence);
    }

    //******************
    //*** A C T
    //******************
    @Override
    public void act(float delta)
    {
        super.act(delta);

        if (explodingGold)
        {
            // Completion is checked before update, so the level-complete step runs exactly once
            // and the disposed effect is not updated again.
            if (finalDotExplosion.isComplete())
            {
                finalDotExplosion.dispose();
                explodingGold = false;
                engine.getGameScreen().levelCompleteSteps();
            }
            else
            {
                finalDotExplosion.update(delta);
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);

        if (explodingGold)
        {
            finalDotExplosion.draw(batch);
        }
    }

    public boolean isFinished()
    {
        return finished;
    }

    //*****************
    //*** M I S C
    //*****************
    public GameDot getThis()
    {
        return this;
    }

    public void bounceNeutral(DelayAction delay)
    {
        setOrigin(getWidth() / 2, getHeight() / 2);

        // scale action, bouncing up
        ScaleByAction scaleUpAction = new ScaleByAction();
        // These steps scale by a relative amount of +0.3 and then -0.3, so the bounce returns to
        // whatever scale the dot had before. They do not reset it to 1.
        scaleUpAction.setAmount(0.3f);
        scaleUpAction.setDuration(0.2f);
        scaleUpAction.setInterpolation(Interpolation.sineOut);

        // scale action, bouncing down
        ScaleByAction scaleDownAction = new ScaleByAction();
        scaleDownAction.setAmount(-0.3f);
        scaleDownAction.setDuration(0.2f);
        scaleDownAction.setInterpolation(Interpolation.sineIn);

        SequenceAction sequence = new SequenceAction(delay, scaleUpAction, scaleDownAction);

        addAction(sequence);
    }

    public void removeToConnection(BridgeLine oneToRemove)
    {
        redConnectorsTo.remove(oneToRemove);
    }

    public void removeFromConnection(BridgeLine oneToRemove)
    {
        redConnectorsFrom.remove(oneToRemove);
    }

    //*****************
    //*** G E T T E R S   /   S E T T E R S ***
    //*****************
    public int getDistanceFromSource()
    {
        return distanceFromRedSource;
    }

    public void setDistanceFromSource(int distance)
    {
        distanceFromRedSource = distance;
    }

    public GameDot getSourceDot()
    {
        return redSourceDot;
    }

    public void setRotating(boolean which)
    {
        rotating = which;
    }

    public boolean isRotating()
    {
        return rotating;
    }

    public GameEngine getEngine()
    {
        return engine;
    }

    public void setStillConnected(boolean which)
    {
        stillConnectedRed = which;
    }

    public boolean isStillConnected()
    {
        return stillConnectedRed;
    }

    /**
     * A dot counts as expanded while its glow is visible, since the glow is hidden only once its
     * contract animation finishes.
     */
    public boolean isExpanded()
    {
        return dotGlow.isVisible();
    }

    public void setIandJ(int newI, int newJ)
    {
        i = newI;
        j = newJ;
    }

    public List<BridgeLine> getConnectorsTo()
    {
        return redConnectorsTo;
    }

    public List<BridgeLine> getConnectorsFrom()
    {
        return redConnectorsFrom;
    }

    public DotColor getDotColor()
    {
        return dotColor;
    }

    public void setDotType(DotType whichType)
    {
        dotType = whichType;
    }
}
