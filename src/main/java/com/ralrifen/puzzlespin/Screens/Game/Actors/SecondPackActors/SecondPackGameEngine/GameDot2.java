/*
 * A grid dot built as a Group holding an image, a face for every type except NEUTRAL, and a glow
 * actor placed in the engine behind the dots. It keeps paired lists of the dots and connectors it
 * links to and from. Engine code fills them through connectTo and connectFrom, and
 * destroyAllConnections clears both sides and shrinks every connector. Each animation method
 * queues scene2d actions, and the dot counts as expanded while its glow is visible. explodeGold
 * schedules a particle effect, which act and draw then advance, draw and dispose.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.Face;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameDot2 extends Group {

    private FinalDotExplosion2 finalDotExplosion2;
    /**
     * Overwritten by every connectFrom call, so it holds the id from the latest incoming link.
     */
    private int sourceDot;

    public enum DotType {SOURCE, CONNECTOR, END, NEUTRAL}

    private int i, j;
    private DotType dotType;

    private DelayAction appearDelayAction;

    private GameEngine2 engine;
    private Random r;

    /**
     * connectTo and connectFrom append a dot and its connector together, so each dot list grows in
     * step with its connector list.
     */
    private List<GameDot2> dotsConnectedTo;
    private List<GameDot2> dotsConnectedFrom;
    private List<Connector2> connectorsTo;
    private List<Connector2> connectorsFrom;

    private SequenceAction expandSequence;
    private SequenceAction contractSequence;

    /**
     * 100 marks an unreached dot. connectFrom lowers the value but never raises it, and
     * destroyAllConnections resets it.
     */
    private int distanceFromSource;
    private boolean rotating;

    private boolean stillConnected;

    /**
     * Guards act and draw, because finalDotExplosion2 stays null until the delayed explosion runs.
     */
    private boolean explodingGold;
    /**
     * Set as soon as explodeGold is called, before its delay ends.
     */
    private boolean finished;
    private Face face;
    private GameDotGlow2 dotGlow2;

    public GameDot2(TextureRegion dotTexture, final int i, final int j, DotType dotType, GameEngine2 engine) {
        super();
        this.i = i;
        this.j = j;
        this.dotType = dotType;
        this.engine = engine;
        r = new Random();
        dotsConnectedTo = new ArrayList<GameDot2>();
        dotsConnectedFrom = new ArrayList<GameDot2>();
        connectorsTo = new ArrayList<Connector2>();
        connectorsFrom = new ArrayList<Connector2>();
        distanceFromSource = 100;
        rotating = false;
        stillConnected = false;
        explodingGold = false;
        finished = false;

        // Cell spacing is the engine width divided by the column count minus one, and a dot is
        // 9/20 of that. For example, width 800 with 5 columns gives spacing 200 and dot size 90.
        setSize(engine.getWidth() / (engine.getLevelMaps2().getLevelSize(engine.getWhichLevel()).x - 1) *
                9 / 20, engine.getWidth()
                / (engine.getLevelMaps2().getLevelSize(engine.getWhichLevel()).x - 1) * 9 / 20);
        // Centres are spaced so that index 0 sits on the engine's left or bottom edge and the last
        // index sits on the right or top edge.
        setPosition(engine.getWidth() * i / (engine.getLevelMaps2().getLevelSize(engine.getWhichLevel()).x - 1),
                engine.getHeight() * j / (engine.getLevelMaps2().getLevelSize(engine.getWhichLevel()).y - 1),
                Align.center);

        Image dotImage = new Image(dotTexture);
        dotImage.setSize(getWidth(), getHeight());
        dotImage.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(dotImage);

        // NEUTRAL dots have no face. contract calls face.frown without a check, so contract needs
        // a dot of another type.
        if(dotType != DotType.NEUTRAL) {
            face = new Face(this);
            addActor(face);
        }


        // The glow is a sibling in the engine, not a child of this group, and it starts hidden, so
        // isExpanded is false at first.
        dotGlow2 = new GameDotGlow2(AssetLoader.blueDotGlow, this);

        engine.addActor(dotGlow2);
        dotGlow2.toBack();
        dotGlow2.setVisible(false);

    }



    /**
     * The origin is left at the corner, so at scale 0 the dot collapses to its lower-left point.
     * The instant shift by half its size puts that point on the dot's centre. The dot then grows
     * back in place while it slides home. The random delay falls in [0.5, 0.83) seconds.
     */
    public void appearAction() {
        Random r = new Random();
        appearDelayAction = new DelayAction(r.nextFloat() / 3 + 0.5f);
        MoveByAction moveByActionStart = new MoveByAction();

        moveByActionStart.setAmountY(getHeight() / 2);
        moveByActionStart.setAmountX(getWidth() / 2);
        addAction(moveByActionStart);

        MoveByAction moveByActionEnd = new MoveByAction();
        moveByActionEnd.setAmountY(-getHeight() / 2);
        moveByActionEnd.setAmountX(-getWidth() / 2);
        moveByActionEnd.setDuration(0.5f);
        moveByActionEnd.setInterpolation(Interpolation.swingOut);

        setScale(0);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1.0f);
        scaleAction.setDuration(0.5f);
        scaleAction.setInterpolation(Interpolation.swingOut);

        ParallelAction parallelAction = new ParallelAction(scaleAction, moveByActionEnd);
        SequenceAction sequenceAction = new SequenceAction(appearDelayAction, parallelAction);
        addAction(sequenceAction);
    }

    public DotType getDotType() {
        return dotType;
    }

    /**
     * Shrinks about the centre after a random delay of up to 0.5s. The dot is scaled to 0 but not
     * removed.
     */
    public void shrinkAway() {
        setOrigin(getWidth() / 2, getHeight() / 2);
        DelayAction delay = new DelayAction();
        delay.setDuration(r.nextFloat() / 2);

        ScaleToAction scaleOutAction = new ScaleToAction();
        scaleOutAction.setScale(0);
        scaleOutAction.setDuration(0.3f);

        SequenceAction shrinkSequence = new SequenceAction(delay, scaleOutAction);

        addAction(shrinkSequence);
    }

    public int getI() {
        return i;
    }

    public int getJ() {
        return j;
    }

    /**
     * Compares by reference, not by equals.
     */
    public boolean isConnectedTo(GameDot2 otherDot) {
        boolean connected = false;
        for (GameDot2 g : dotsConnectedTo) {
            if (g == otherDot) {
                connected = true;
                break;
            }
        }
        return connected;
    }

    public boolean isConnectedFrom(GameDot2 otherDot) {
        boolean connected = false;
        for (GameDot2 g : dotsConnectedFrom) {
            if (g == otherDot) {
                connected = true;
                break;
            }
        }
        return connected;
    }

    public void connectTo(GameDot2 otherDot, Connector2 connector) {
        dotsConnectedTo.add(otherDot);
        connectorsTo.add(connector);
    }

    /**
     * Removes the first matching dot entry. The connector chosen is the last one whose second dot
     * is otherDot; if none matches, the blank connector is passed to both removals. Unlike
     * disconnectFrom, this also tells the engine to drop the connector.
     */
    public void disconnectTo(GameDot2 otherDot) {
        dotsConnectedTo.remove(otherDot);

        Connector2 tempConnector = new Connector2();
        for (Connector2 c : connectorsTo) {
            if (c.getSecondDot() == otherDot) {
                tempConnector = c;
            }
        }
        connectorsTo.remove(tempConnector);
        engine.removeConnector(tempConnector);
    }

    /**
     * sourceDot always takes the new value, while distanceFromSource keeps the smaller of the old
     * and new values.
     */
    public void connectFrom(GameDot2 otherDot, Connector2 connector, int sourceDot, int distanceFromSource) {
        dotsConnectedFrom.add(otherDot);
        connectorsFrom.add(connector);
        this.sourceDot = sourceDot;
        if (distanceFromSource < this.distanceFromSource) {
            this.distanceFromSource = distanceFromSource;
        }
    }

    /**
     * Only this dot's own lists change; the engine is not told.
     */
    public void disconnectFrom(GameDot2 otherDot) {
        dotsConnectedFrom.remove(otherDot);

        Connector2 tempConnector = new Connector2();
        for (Connector2 c : connectorsFrom) {
            if (c.getFirstDot() == otherDot) {
                tempConnector = c;
            }
        }

        connectorsFrom.remove(tempConnector);


    }

    /**
     * END and CONNECTOR dots smile and pop to 1.3 and back over 0.4s. The pending contract is
     * removed first so the two scale animations don't fight. An unexpanded SOURCE waits 1.8s, then
     * shows its glow and pops. NEUTRAL dots and an already expanded source do nothing.
     */
    public void expand() {
        setOrigin(getWidth() / 2, getHeight() / 2);
        if (dotType == DotType.END || dotType == DotType.CONNECTOR) {
            face.smile();
            ScaleToAction scaleAction = new ScaleToAction();
            scaleAction.setScale(1.3f);
            scaleAction.setDuration(0.2f);
            scaleAction.setInterpolation(Interpolation.sineOut);

            ScaleToAction scaleBack = new ScaleToAction();
            scaleBack.setScale(1.0f);
            scaleBack.setDuration(0.2f);
            scaleBack.setInterpolation(Interpolation.sineIn);

            expandSequence = new SequenceAction(scaleAction, scaleBack);

            removeAction(contractSequence);
            addAction(expandSequence);

            dotGlow2.expandGlow();

        } else if (dotType == DotType.SOURCE && !isExpanded()) {

            DelayAction delay = new DelayAction();
            delay.setDuration(1.8f);

            face.delaySmile(1.8f);

            RunnableAction runnableAction = new RunnableAction() {
                @Override
                public void run() {
                    dotGlow2.expandGlow();
                }
            };

            ScaleToAction scaleAction = new ScaleToAction();
            scaleAction.setScale(1.3f);
            scaleAction.setDuration(0.2f);
            scaleAction.setInterpolation(Interpolation.sineOut);

            ScaleToAction scaleBack = new ScaleToAction();
            scaleBack.setScale(1.0f);
            scaleBack.setDuration(0.2f);
            scaleBack.setInterpolation(Interpolation.sineIn);

            SequenceAction sequence = new SequenceAction(delay, runnableAction, scaleAction, scaleBack);

            addAction(sequence);

        }
    }

    /**
     * The same pop as expand, but after a delay, with no face change and no type check. The glow
     * is delayed by the same amount.
     */
    public void delayedExpand(float delay) {
        setOrigin(getWidth() / 2, getHeight() / 2);

        DelayAction delayAction = new DelayAction();
        delayAction.setDuration(delay);

        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(1.3f);
        scaleAction.setDuration(0.2f);
        scaleAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleBack = new ScaleToAction();
        scaleBack.setScale(1.0f);
        scaleBack.setDuration(0.2f);
        scaleBack.setInterpolation(Interpolation.sineIn);

        expandSequence = new SequenceAction(delayAction, scaleAction, scaleBack);

        removeAction(contractSequence);
        addAction(expandSequence);

        dotGlow2.delayedExpand(delay);
    }

    /**
     * Shrinks to 0.7 and back. Unlike expand, it does not cancel a running expandSequence.
     */
    public void contract() {
        face.frown();
        setOrigin(getWidth() / 2, getHeight() / 2);
        ScaleToAction scaleAction = new ScaleToAction();
        scaleAction.setScale(0.7f);
        scaleAction.setDuration(0.2f);
        scaleAction.setInterpolation(Interpolation.sineOut);

        ScaleToAction scaleBack = new ScaleToAction();
        scaleBack.setScale(1.0f);
        scaleBack.setDuration(0.2f);
        scaleBack.setInterpolation(Interpolation.sineIn);

        contractSequence = new SequenceAction(scaleAction, scaleBack);
        addAction(contractSequence);
        dotGlow2.contractGlow();
    }

    /**
     * A dot contracts only if it was glowing. Connectors shrink at once and the local lists are
     * cleared. Each neighbour is told to drop this dot; that edits the neighbour's lists, not the
     * ones being iterated. The distance resets to 100.
     */
    public void destroyAllConnections() {
        if (dotGlow2.isVisible()) {
            contract();
        }
        for (Connector2 c : connectorsFrom) {
            c.shrinkAndRemove(0.0f);
        }
        connectorsFrom.clear();
        for (Connector2 c : connectorsTo) {
            c.shrinkAndRemove(0.0f);
        }
        connectorsTo.clear();
        for (GameDot2 c : dotsConnectedTo) {
            c.disconnectFrom(this);
        }
        dotsConnectedTo.clear();
        for (GameDot2 c : dotsConnectedFrom) {
            c.disconnectTo(this);
        }
        dotsConnectedFrom.clear();
        distanceFromSource = 100;
    }

    public void explodeGold(float delay) {
        finished = true;
        DelayAction delayExplosion = new DelayAction();
        delayExplosion.setDuration(delay);

        RunnableAction finalExplosion = new RunnableAction() {
            @Override
            public void run() {
                // Bringing the dot to the front puts the burst, drawn after the dot, over its
                // siblings.
                toFront();
                explodingGold = true;
                finalDotExplosion2 = new FinalDotExplosion2(getThis());
            }
        };

        SequenceAction explosionSequence = new SequenceAction(delayExplosion, finalExplosion);
        addAction(explosionSequence);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // Once the effect completes it is disposed, and the flag stops later calls.
        if (explodingGold) {
            if (finalDotExplosion2.isComplete()) {
                finalDotExplosion2.dispose();
                explodingGold = false;
            } else {
                // Advancing by the frame time is what lets the effect reach isComplete.
                finalDotExplosion2.update(delta);
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        if (explodingGold) {
            // Drawn after the group's children, so the burst covers the dot image and face.
            finalDotExplosion2.draw(batch);
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public GameDot2 getThis() {
        return this;
    }


    /**
     * Relative scaling by +0.3 then -0.3 returns the dot to whatever scale it had. The caller
     * supplies the delay action.
     */
    public void bounceNeutral(DelayAction delay) {
        setOrigin(getWidth() / 2, getHeight() / 2);

        ScaleByAction scaleAction = new ScaleByAction();
        scaleAction.setAmount(0.3f);
        scaleAction.setDuration(0.2f);
        scaleAction.setInterpolation(Interpolation.sineOut);

        ScaleByAction scaleBack = new ScaleByAction();
        scaleBack.setAmount(-0.3f);
        scaleBack.setDuration(0.2f);
        scaleBack.setInterpolation(Interpolation.sineIn);

        SequenceAction sequence = new SequenceAction(delay, scaleAction, scaleBack);

        addAction(sequence);
    }

    /**
     * Only the connector list changes; dotsConnectedTo keeps its entry.
     */
    public void removeToConnection(Connector2 oneToRemove) {
        connectorsTo.remove(oneToRemove);
    }

    public void removeFromConnection(Connector2 oneToRemove) {
        connectorsFrom.remove(oneToRemove);
    }

    public int getDistanceFromSource() {
        return distanceFromSource;
    }

    /**
     * Sets the value directly, bypassing the minimum rule in connectFrom.
     */
    public void setDistanceFromSource(int distance) {
        distanceFromSource = distance;
    }

    public int getSourceDot() {
        return sourceDot;
    }

    public void setRotating(boolean which) {
        rotating = which;
    }

    public boolean isRotating() {
        return rotating;
    }

    public GameEngine2 getEngine() {
        return engine;
    }

    public void setStillConnected(boolean which) {
        stillConnected = which;
    }

    public boolean isStillConnected() {
        return stillConnected;
    }

    public boolean isExpanded() {
        return dotGlow2.isVisible();
    }

    public void setIandJ(int newI, int newJ){
        i = newI;
        j = newJ;
    }

    /**
     * Returns the live list, so changes made by a caller alter this dot's links.
     */
    public List<Connector2> getConnectorsTo(){
        return connectorsTo;
    }

    public List<Connector2> getConnectorsFrom(){
        return connectorsFrom;
    }

}
