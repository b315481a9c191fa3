/*
 * Models one dot of a grid puzzle as a scene2d Group that owns its own images and face and draws a
 * final explosion over them. The constructor turns a level map number into a colour and role,
 * sizes the dot from the engine's width and the level's grid size, and adds a hidden glow actor to
 * the engine. The engine and neighbouring dots build red and blue links through connectTo,
 * connectFrom and the disconnect methods, which keep dot and connector lists per colour and
 * direction. Expand, contract and destroyAllConnections animate the dot and its glow as links
 * appear or vanish, and explodeGold ends the level through act.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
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

public class GameDot3 extends Group
{
  public Dot3Color getDotColor()
  {
    return dotColor;
  }

  public enum Dot3Color
  {
    GREEN,
    RED,
    BLUE,
    REDBLUE
  }

  public enum DotType
  {
    NEUTRAL,
    SOURCE,
    CONNECTOR,
    END
  }

  /**
   * Grid column and row; the constructor maps i to x and j to y, and setIandJ changes them without
   * moving the actor.
   */
  private int i;
  private int j;
  private GameEngine3 engine;
  private Random r;
  /**
   * Each dot list grows in step with the connector list of the same colour and direction, since
   * connectTo and connectFrom add to both together.
   */
  private List<GameDot3> redDotsConnectedTo;
  private List<GameDot3> redDotsConnectedFrom;
  private List<GameDot3> blueDotsConnectedTo;
  private List<GameDot3> blueDotsConnectedFrom;
  private List<Connector3> blueConnectorsTo;
  private List<Connector3> blueConnectorsFrom;
  private List<Connector3> redConnectorsTo;
  private List<Connector3> redConnectorsFrom;
  /**
   * Starts at 100 and is reset to 100 by destroyAllConnections; connectFrom only ever lowers it.
   */
  private int distanceFromRedSource;
  private int distanceFromBlueSource;
  private boolean rotating;
  private boolean stillConnectedRed;
  private boolean stillConnectedBlue;
  private boolean explodingGold;
  private boolean finished;

  private GameDot3 redSourceDot;
  private GameDot3 blueSourceDot;

  /**
   * Kept so that expand can cancel a running contract pulse and start its own.
   */
  private SequenceAction expandSequence;
  private SequenceAction contractSequence;
  private DelayAction appearDelayAction;

  private GameDotGlow3 dotGlow;
  private Dot3Color dotColor;
  private DotType dotType;
  private Image greenDotImage;
  private Face face;
  private Image redDotImage;
  private Image blueDotImage;

  private FinalDotExplosion3 finalDotExplosion;

  public GameDot3(int dotNumber, int i, int j, GameEngine3 engine)
  {
    this.i=i;
    this.j=j;
    this.engine =engine;
    r = new Random();
    //make neighboring dot lists
    redDotsConnectedTo = new ArrayList<>();
    redDotsConnectedFrom = new ArrayList<>();
    blueDotsConnectedTo = new ArrayList<>();
    blueDotsConnectedFrom = new ArrayList<>();
    blueConnectorsTo = new ArrayList<>();
    blueConnectorsFrom = new ArrayList<>();
    redConnectorsTo = new ArrayList<>();
    redConnectorsFrom = new ArrayList<>();
    distanceFromRedSource = 100;
    distanceFromBlueSource = 100;
    rotating =false;
    stillConnectedRed = false;
    stillConnectedBlue = false;
    explodingGold = false;
    finished = false;
    //establish size and position
    setSize(engine.getWidth()/(engine.getLevelMaps3().getLevelSize(engine.getWhichLevel()).x-1)*9f/20f,engine.getWidth()/(engine.getLevelMaps3().getLevelSize(engine.getWhichLevel()).x-1)*9f/20f);
    // Align.center puts the dot's centre on the grid point, so column 0 sits on the left edge and
    // the last column on the right edge; e.g. width 900, 4 columns, i = 2 gives centre x = 600.
    setPosition(engine.getWidth()*i/(engine.getLevelMaps3().getLevelSize(engine.getWhichLevel()).x-1),engine.getHeight()*j/(engine.getLevelMaps3().getLevelSize(engine.getWhichLevel()).y-1),Align.center);
    //determine type by dot number
    switch (dotNumber)
    {
      case 1:
        dotColor = Dot3Color.GREEN;
        dotType = DotType.NEUTRAL;
        greenDotImage = new Image(AssetLoader.greenDot);
        greenDotImage.setSize(getWidth(),getHeight());
        addActor(greenDotImage);
        break;
      case 2:
        dotColor = Dot3Color.RED;
        dotType = DotType.SOURCE;
        redDotImage = new Image(AssetLoader.redDot);
        redDotImage.setSize(getWidth(),getHeight());
        addActor(redDotImage);
        face = new Face(this);
        addActor(face);
        break;
      case 3:
        dotColor = Dot3Color.RED;
        dotType = DotType.CONNECTOR;
        redDotImage = new Image(AssetLoader.redDot);
        redDotImage.setSize(getWidth(),getHeight());
        addActor(redDotImage);
        face = new Face(this);
        addActor(face);
        break;
      case 4:
        dotColor = Dot3Color.RED;
        dotType = DotType.END;
        redDotImage = new Image(AssetLoader.redDot);
        redDotImage.setSize(getWidth(),getHeight());
        addActor(redDotImage);
        face = new Face(this);
        addActor(face);
        break;
      case 5:
        dotColor = Dot3Color.BLUE;
        dotType = DotType.SOURCE;
        blueDotImage = new Image(AssetLoader.darkBlueDot);
        blueDotImage.setSize(getWidth(),getHeight());
        addActor(blueDotImage);
        face = new Face(this);
        addActor(face);
        break;
      case 6:
        dotColor = Dot3Color.BLUE;
        dotType = DotType.CONNECTOR;
        blueDotImage = new Image(AssetLoader.darkBlueDot);
        blueDotImage.setSize(getWidth(),getHeight());
        addActor(blueDotImage);
        face = new Face(this);
        addActor(face);
        break;
      case 7:
        dotColor = Dot3Color.BLUE;
        dotType = DotType.END;
        blueDotImage = new Image(AssetLoader.darkBlueDot);
        blueDotImage.setSize(getWidth(),getHeight());
        addActor(blueDotImage);
        face = new Face(this);
        addActor(face);
        break;
      // The two-colour dot gets both images but no Face, which is why expand and contract skip
      // face calls for REDBLUE.
      case 8:
        dotColor = Dot3Color.REDBLUE;
        dotType = DotType.CONNECTOR;
        blueDotImage = new Image(AssetLoader.darkBlueDot);
        blueDotImage.setSize(getWidth(),getHeight());
        redDotImage = new Image(AssetLoader.redDot);
        redDotImage.setSize(getWidth(),getHeight());
        addActor(blueDotImage);
        addActor(redDotImage);
        redBlueDotAnimation();
        break;
    }
    //make glowDot and set visible to false for now
    if(dotColor== Dot3Color.BLUE)
    {
      dotGlow = new GameDotGlow3(GameDotGlow3.GlowDotColour.BLUE,this);
      engine.addActor(dotGlow);
      dotGlow.toBack();
      dotGlow.setVisible(false);
    }
    else if(dotColor==Dot3Color.RED)
    {
      dotGlow = new GameDotGlow3(GameDotGlow3.GlowDotColour.RED,this);
      engine.addActor(dotGlow);
      dotGlow.toBack();
      dotGlow.setVisible(false);
    }
    else if(dotColor== Dot3Color.REDBLUE)
    {
      dotGlow = new GameDotGlow3(GameDotGlow3.GlowDotColour.REDBLUE,this);
      engine.addActor(dotGlow);
      dotGlow.toBack();
      dotGlow.setVisible(false);
    }
  }

  /**
   * Scale starts at 0 around the default bottom-left origin, so the dot is first shifted up and
   * right by half its size to put that collapsed point at its final centre. The scale-up then runs
   * alongside the move back, so it appears to grow from its centre after a random 0.5 to about
   * 0.83 second delay. The first move has no duration and is added on its own, so it finishes on
   * the next act while the delay is still running.
   */
  public void appearAction()
  {
    Random r = new Random();
    appearDelayAction = new DelayAction(r.nextFloat()/3f+.5f);
    MoveByAction moveByActionStart = new MoveByAction();
    moveByActionStart.setAmountY(getHeight()/2);
    moveByActionStart.setAmountX(getWidth()/2);
    addAction(moveByActionStart);
    MoveByAction moveByActionEnd = new MoveByAction();
    moveByActionEnd.setAmountY(-getHeight()/2);
    moveByActionEnd.setAmountX(-getWidth()/2);
    moveByActionEnd.setDuration(.5f);
    moveByActionEnd.setInterpolation(Interpolation.swingOut);
    setScale(0);
    ScaleToAction scaleAction = new ScaleToAction();
    scaleAction.setScale(1);
    scaleAction.setDuration(.5f);
    scaleAction.setInterpolation(Interpolation.swingOut);
    ParallelAction parallelAction = new ParallelAction(scaleAction,moveByActionEnd);
    SequenceAction sequenceAction = new SequenceAction(appearDelayAction,parallelAction);
    addAction(sequenceAction);
  }
  /**
   * Loops forever with a 2 second period: red grows from 0 to 1 over one second on top of blue,
   * then blue grows from 0 to 1 over the next second on top of red. Both origins are centred so
   * each image grows from the middle, and the red image starts at scale 0 so only blue shows at
   * first.
   */
  public void redBlueDotAnimation()
  {
    redDotImage.setScale(0);
    blueDotImage.setScale(1);
    redDotImage.setOrigin(getWidth()/2f,getHeight()/2f);
    blueDotImage.setOrigin(getWidth()/2f,getHeight()/2f);
    RunnableAction scaleUpRedDot = new RunnableAction()
    {
      @Override
      public void run()
      {
        redDotImage.setScale(0);
        redDotImage.toFront();
        ScaleToAction scaleUpRed = new ScaleToAction();
        scaleUpRed.setDuration(1);
        scaleUpRed.setScale(1);
        redDotImage.addAction(scaleUpRed);
      }
    };
    DelayAction redGrowDelay = new DelayAction();
    redGrowDelay.setDuration(1);
    RunnableAction scaleUpBlueDot = new RunnableAction()
    {
      @Override
      public void run()
      {
        blueDotImage.setScale(0);
        blueDotImage.toFront();
        ScaleToAction scaleUpBlue = new ScaleToAction();
        scaleUpBlue.setDuration(1);
        scaleUpBlue.setScale(1);
        blueDotImage.addAction(scaleUpBlue);
      }
    };
    DelayAction blueGrowDelay = new DelayAction();
    blueGrowDelay.setDuration(1);
    SequenceAction sequence = new SequenceAction(scaleUpRedDot,redGrowDelay,scaleUpBlueDot,blueGrowDelay);
    RepeatAction repeatAction = new RepeatAction();
    repeatAction.setAction(sequence);
    repeatAction.setCount(RepeatAction.FOREVER);
    addAction(repeatAction);
  }

  public DotType getDotType()
  {
    return dotType;
  }

  /**
   * Each dot picks its own random delay up to half a second, then shrinks to nothing in 0.3
   * seconds around its centre.
   */
  public void shrinkAway()
  {
    setOrigin(getWidth()/2, getHeight()/2);
    DelayAction delay = new DelayAction();
    delay.setDuration(r.nextFloat()/2f);
    ScaleToAction scaleOutAction = new ScaleToAction();
    scaleOutAction.setScale(0);
    scaleOutAction.setDuration(.3f);
    SequenceAction sequence = new SequenceAction(delay,scaleOutAction);
    addAction(sequence);
  }
  public int getI()
  {
    return i;
  }

  public int getJ()
  {
    return j;
  }

  /**
   * Compares by identity; any colour other than RED or BLUE reports no link.
   */
  public boolean isConnectedTo(GameDot3 secondDot, Dot3Color whichColor)//check if this dot is connected to second dot with color
  {
    switch(whichColor)
    {
      case RED:
        for(GameDot3 connectedToDot: redDotsConnectedTo)
        {
          if(connectedToDot==secondDot)
          {
            return true;
          }
        }
        return false;
      case BLUE:
        for(GameDot3 connectedToDot: blueDotsConnectedTo)
        {
          if(connectedToDot==secondDot)
          {
            return true;
          }
        }
        return false;
    }
    return false;
  }

  public boolean isConnectedFrom(GameDot3 secondDot, Dot3Color whichColor)//check if second dot is connected to this dot with color
  {
    switch(whichColor)
    {
      case RED:
        for(GameDot3 connectedFromDot: redDotsConnectedFrom)
        {
          if(connectedFromDot==secondDot)
          {
            return true;
          }
        }
        return false;
      case BLUE:
        for(GameDot3 connectedFromDot: blueDotsConnectedFrom)
        {
          if(connectedFromDot==secondDot)
          {
            return true;
          }
        }
        return false;
    }
    return false;
  }

  /**
   * Appends without a duplicate check, so linking the same pair twice makes two entries; GREEN or
   * REDBLUE adds nothing.
   */
  public void connectTo(GameDot3 secondDot,Connector3 connector, Dot3Color whichColor)
  {
    switch(whichColor)
    {
      case RED:
        redDotsConnectedTo.add(secondDot);
        redConnectorsTo.add(connector);
        break;
      case BLUE:
        blueDotsConnectedTo.add(secondDot);
        blueConnectorsTo.add(connector);
        break;
    }
  }

  /**
   * Looks up the connector among the red to-list and the blue to-list, keeping the last match. If
   * none matches, tempConnector stays a fresh Connector3 that is in neither list, so the two
   * removes do nothing, but it is still passed to engine.removeConnector.
   */
  public void disconnectTo(GameDot3 secondDot)//remove each to direction connection with secondDot
  {
    // List.remove(Object) drops only the first match, so one call undoes one link even if it was
    // added twice.
    redDotsConnectedTo.remove(secondDot);
    blueDotsConnectedTo.remove(secondDot);
    Connector3 tempConnector = new Connector3();
    for(Connector3 currentConnector:redConnectorsTo)
    {
      if(currentConnector.getSecondDot()==secondDot)
      {
        tempConnector = currentConnector;
      }
    }
    for(Connector3 currentConnector:blueConnectorsTo)
    {
      if(currentConnector.getSecondDot()==secondDot)
      {
        tempConnector = currentConnector;
      }
    }
    redConnectorsTo.remove(tempConnector);
    blueConnectorsTo.remove(tempConnector);
    engine.removeConnector(tempConnector);
  }

  /**
   * The list colour comes from the source dot's colour, not from the linked dot, so a REDBLUE dot
   * gets red and blue links from different sources. The distance keeps the smallest value seen:
   * with 100 at start, a link at 3 sets it to 3 and a later link at 5 leaves it at 3. A GREEN or
   * REDBLUE source changes nothing.
   */
  public void connectFrom(GameDot3 secondDot,Connector3 connector, GameDot3 sourceDot,int distanceFromSource)
  {
    switch (sourceDot.getDotColor())
    {
      case RED:
        redSourceDot = sourceDot;
        redDotsConnectedFrom.add(secondDot);
        redConnectorsFrom.add(connector);
        if(distanceFromSource<distanceFromRedSource)
        {
          distanceFromRedSource = distanceFromSource;
        }
        break;
      case BLUE:
        blueSourceDot = sourceDot;
        blueDotsConnectedFrom.add(secondDot);
        blueConnectorsFrom.add(connector);
        if(distanceFromSource<distanceFromBlueSource)
        {
          distanceFromBlueSource = distanceFromSource;
        }
        break;
    }
  }

  /**
   * Uses the same last-match search as disconnectTo, but the chosen connector is only dropped from
   * this dot's lists and is not passed to engine.removeConnector.
   */
  public void disconnectFrom(GameDot3 firstDot)//remove each from direction connection with firstDot
  {
    redDotsConnectedFrom.remove(firstDot);
    blueDotsConnectedFrom.remove(firstDot);
    Connector3 tempConnector = new Connector3();
    for(Connector3 currentConnector:redConnectorsFrom)
    {
      if(currentConnector.getSecondDot()==firstDot)
      {
        tempConnector = currentConnector;
      }
    }
    for(Connector3 currentConnector:blueConnectorsFrom)
    {
      if(currentConnector.getSecondDot()==firstDot)
      {
        tempConnector = currentConnector;
      }
    }
    redConnectorsFrom.remove(tempConnector);
    blueConnectorsFrom.remove(tempConnector);
  }

  /**
   * Connector and end dots smile, pulse to 1.3 and back in 0.4 seconds, and light their glow at
   * once in the given colour; the running contract pulse is removed first so two scale actions do
   * not fight. A source dot reacts only while its glow is hidden: it smiles and lights its glow in
   * its own colour after 1.8 seconds, then pulses. Neutral dots do nothing.
   */
  public void expand(Dot3Color whichColour)
  {
    setOrigin(getWidth()/2f,getHeight()/2f);
    if(dotType ==DotType.CONNECTOR||dotType==DotType.END)
    {
      if(dotColor!=Dot3Color.REDBLUE)//redblue dot has no face
      {
        face.smile();
      }
      ScaleToAction scaleToAction = new ScaleToAction();
      scaleToAction.setScale(1.3f);
      scaleToAction.setDuration(.2f);
      scaleToAction.setInterpolation(Interpolation.sineOut);
      ScaleToAction scaleDownAction = new ScaleToAction();
      scaleDownAction.setScale(1);
      scaleDownAction.setDuration(.2f);
      scaleDownAction.setInterpolation(Interpolation.sineIn);
      expandSequence = new SequenceAction(scaleToAction,scaleDownAction);
      removeAction(contractSequence);
      addAction(expandSequence);
      dotGlow.expandGlow(0,whichColour);
    }
    else if(dotType==DotType.SOURCE&&!isExpanded())
    {
      face.delaySmile(1.8f);
      DelayAction delay = new DelayAction();
      delay.setDuration(1.8f);
      RunnableAction runnableAction = new RunnableAction()
      {
        @Override
        public void run()
        {
          dotGlow.expandGlow(0,dotColor);
        }
      };
      ScaleToAction scaleToAction = new ScaleToAction();
      scaleToAction.setScale(1.3f);
      scaleToAction.setDuration(.2f);
      scaleToAction.setInterpolation(Interpolation.sineOut);
      ScaleToAction scaleDownAction = new ScaleToAction();
      scaleDownAction.setScale(1);
      scaleDownAction.setDuration(.2f);
      scaleDownAction.setInterpolation(Interpolation.sineIn);
      SequenceAction sequence = new SequenceAction(delay,runnableAction,scaleToAction,scaleDownAction);
      addAction(sequence);
    }
  }

  /**
   * Same pulse as expand for any dot type, but after the given delay and without a face change;
   * the glow receives the same delay so both start together.
   */
  public void delayedExpand(float delay,Dot3Color whichColour)
  {
    setOrigin(getWidth()/2f,getHeight()/2f);
    DelayAction delayAction = new DelayAction();
    delayAction.setDuration(delay);
    ScaleToAction scaleToAction = new ScaleToAction();
    scaleToAction.setScale(1.3f);
    scaleToAction.setDuration(.2f);
    scaleToAction.setInterpolation(Interpolation.sineOut);
    ScaleToAction scaleDownAction = new ScaleToAction();
    scaleDownAction.setScale(1);
    scaleDownAction.setDuration(.2f);
    scaleDownAction.setInterpolation(Interpolation.sineIn);
    expandSequence = new SequenceAction(delayAction,scaleToAction,scaleDownAction);
    removeAction(contractSequence);
    addAction(expandSequence);
    dotGlow.expandGlow(delay,whichColour);
  }

  /**
   * Dips to 0.7 and back over 0.4 seconds; unlike expand it does not cancel a running expand
   * pulse. Every non-REDBLUE dot must have a face here, since face is only set for red and blue
   * dots.
   */
  public void contract(Dot3Color whichColour)
  {
    if(dotColor!=Dot3Color.REDBLUE)//redblue dot has no face
    {
      face.frown();
    }
    setOrigin(getWidth()/2f,getHeight()/2f);
    ScaleToAction scaleDownAction = new ScaleToAction();
    scaleDownAction.setScale(.7f);
    scaleDownAction.setDuration(.2f);
    scaleDownAction.setInterpolation(Interpolation.sineOut);
    ScaleToAction scaleUpAction = new ScaleToAction();
    scaleUpAction.setScale(1);
    scaleUpAction.setDuration(.2f);
    scaleUpAction.setInterpolation(Interpolation.sineIn);
    contractSequence = new SequenceAction(scaleDownAction,scaleUpAction);
    addAction(contractSequence);
    dotGlow.contractGlow(whichColour);
  }

  /**
   * Tears down every link of one colour, or both for REDBLUE, in both directions: connectors
   * shrink, each neighbour drops its side of the link, and the distance goes back to 100. The
   * neighbour calls only edit the neighbour's own lists, so looping over this dot's lists while
   * calling them does not change the list being iterated.
   */
  public void destroyAllConnections(Dot3Color whichColor)
  {
    switch (whichColor)
    {
      case RED:
        for(Connector3 connector:redConnectorsFrom)
        {
          connector.shrinkAndRemove(0);
        }
        redConnectorsFrom.clear();
        for(Connector3 connector:redConnectorsTo)
        {
          connector.shrinkAndRemove(0);
        }
        // The to-connector list is shrunk above but not cleared in this branch; the neighbour's
        // disconnectFrom clears only its own from-lists.
        for(GameDot3 dot: redDotsConnectedTo)
        {
          dot.disconnectFrom(this);
        }
        redDotsConnectedTo.clear();
        for(GameDot3 dot: redDotsConnectedFrom)
        {
          dot.disconnectTo(this);
        }
        redDotsConnectedFrom.clear();
        distanceFromRedSource = 100;
        break;
      case BLUE:
        for(Connector3 connector:blueConnectorsFrom)
        {
          connector.shrinkAndRemove(0);
        }
        blueConnectorsFrom.clear();
        for(Connector3 connector:blueConnectorsTo)
        {
          connector.shrinkAndRemove(0);
        }
        for(GameDot3 dot: blueDotsConnectedTo)
        {
          dot.disconnectFrom(this);
        }
        blueDotsConnectedTo.clear();
        for(GameDot3 dot: blueDotsConnectedFrom)
        {
          dot.disconnectTo(this);
        }
        blueDotsConnectedFrom.clear();
        distanceFromBlueSource = 100;
        break;
      case REDBLUE:
        for(Connector3 connector:redConnectorsFrom)
        {
          connector.shrinkAndRemove(0);
        }
        redConnectorsFrom.clear();
        for(Connector3 connector:redConnectorsTo)
        {
          connector.shrinkAndRemove(0);
        }
        for(GameDot3 dot: redDotsConnectedTo)
        {
          dot.disconnectFrom(this);
        }
        redDotsConnectedTo.clear();
        for(GameDot3 dot: redDotsConnectedFrom)
        {
          dot.disconnectTo(this);
        }
        redDotsConnectedFrom.clear();
        distanceFromRedSource = 100;
        for(Connector3 connector:blueConnectorsFrom)
        {
          connector.shrinkAndRemove(0);
        }
        blueConnectorsFrom.clear();
        for(Connector3 connector:blueConnectorsTo)
        {
          connector.shrinkAndRemove(0);
        }

        for(GameDot3 dot: blueDotsConnectedTo)
        {
          dot.disconnectFrom(this);
        }
        blueDotsConnectedTo.clear();
        for(GameDot3 dot: blueDotsConnectedFrom)
        {
          dot.disconnectTo(this);
        }
        blueDotsConnectedFrom.clear();
        distanceFromBlueSource = 100;
        break;
    }
    // The glow is dimmed only if it is showing and the stillConnected flag, set from outside
    // through setStillConnected, says the colour is no longer reached.
    switch (dotColor)
    {
      case RED:
        if(dotGlow.isVisible()&&!isStillConnected(Dot3Color.RED))
        {
          this.contract(Dot3Color.RED);
        }
        break;
      case BLUE:
        if(dotGlow.isVisible()&&!isStillConnected(Dot3Color.BLUE))
        {
          this.contract(Dot3Color.BLUE);
        }
        break;
      // Losing both colours dims the whole glow; otherwise only the lost colour is dimmed, and
      // only if the glow reports that colour as lit. If neither is lost, nothing changes.
      case REDBLUE:
        if(dotGlow.isVisible())
        {
          if(!isStillConnected(Dot3Color.RED)&&!isStillConnected(Dot3Color.BLUE))
          {
            this.contract(Dot3Color.REDBLUE);
          }

          else if(!isStillConnected(Dot3Color.RED)&&dotGlow.isRedConnected())
          {
            this.contract(Dot3Color.RED);
          }
          else if(!isStillConnected(Dot3Color.BLUE)&&dotGlow.isBlueConnected())
          {
            this.contract(Dot3Color.BLUE);
          }
        }
        break;
    }
  }

  /**
   * The finished flag is set at once, while the explosion itself starts only after the delay.
   * Inside the anonymous action, this is the RunnableAction, so getThis supplies the dot; toFront
   * lifts the dot above its siblings so the explosion is not hidden.
   */
  public void explodeGold(float delay)
  {
    finished = true;
    DelayAction delayExplosion = new DelayAction();
    delayExplosion.setDuration(delay);
    RunnableAction finalExplosion = new RunnableAction()
    {
      @Override
      public void run()
      {
        toFront();
        explodingGold = true;
        finalDotExplosion = new FinalDotExplosion3(getThis());
      }
    };
    SequenceAction explosionSequence = new SequenceAction(delayExplosion,finalExplosion);
    addAction(explosionSequence);
  }

  @Override
  public void act(float delta)
  {
    // Actions run first, so the runnable from explodeGold can set explodingGold and create the
    // explosion in the same frame it is checked.
    super.act(delta);
    if(explodingGold)
    {
      // When the explosion reports completion it is disposed, the flag is cleared so later frames
      // skip it, and the game screen is told the level is done.
      if(finalDotExplosion.isComplete())
      {
        finalDotExplosion.dispose();
        explodingGold = false;
        engine.getGameScreen().levelCompleteSteps();
      }
      finalDotExplosion.update(delta);
    }
  }

  @Override
  public void draw(Batch batch, float parentAlpha)
  {
    // The explosion is drawn after the children so it covers the dot's images.
    super.draw(batch, parentAlpha);
    if(explodingGold)
    {
      finalDotExplosion.draw(batch);
    }
  }

  public boolean isFinished()
  {
    return finished;
  }

  public GameDot3 getThis()
  {
    return this;
  }

  /**
   * Relative scaling by +0.3 then -0.3 returns the dot to whatever scale it had, e.g. 1 goes to
   * 1.3 and back to 1.
   */
  public void bounceNeutral(DelayAction delay)
  {
    setOrigin(getWidth()/2, getHeight()/2);
    ScaleByAction scaleUpAction = new ScaleByAction();
    scaleUpAction.setAmount(.3f);
    scaleUpAction.setDuration(.2f);
    scaleUpAction.setInterpolation(Interpolation.sineOut);
    ScaleByAction scaleDownAction = new ScaleByAction();
    scaleDownAction.setAmount(-.3f);
    scaleDownAction.setDuration(.2f);
    scaleDownAction.setInterpolation(Interpolation.sineIn);
    SequenceAction sequence = new SequenceAction(delay,scaleUpAction,scaleDownAction);
    addAction(sequence);
  }

  /**
   * Removes the connector from both colour lists but leaves the matching dot entries in place.
   */
  public void removeToConnection(Connector3 oneToRemove)
  {
    redConnectorsTo.remove(oneToRemove);
    blueConnectorsTo.remove(oneToRemove);
  }

  public void removeFromConnection(Connector3 oneToRemove)
  {
    redConnectorsFrom.remove(oneToRemove);
    blueConnectorsFrom.remove(oneToRemove);
  }
  /**
   * Colours other than RED and BLUE fall back to the red value, as in getSourceDot,
   * isStillConnected and the connector getters below.
   */
  public int getDistanceFromSource(Dot3Color whichColor)
  {
    int distance;
    switch (whichColor)
    {
      case RED:
        distance = distanceFromRedSource;
        break;
      case BLUE:
        distance = distanceFromBlueSource;
        break;
      default:
        distance = distanceFromRedSource;
    }
    return distance;
  }
  /**
   * Only RED and BLUE are stored; any other colour is ignored, as in setStillConnected.
   */
  public void setDistanceFromSource(int distance,Dot3Color whichColor)
  {
    switch (whichColor)
    {
      case RED:
        distanceFromRedSource = distance;
        break;
      case BLUE:
        distanceFromBlueSource = distance;
        break;
    }
  }
  /**
   * Returns the last source passed to connectFrom for that colour, or null if none has linked to
   * this dot.
   */
  public GameDot3 getSourceDot(Dot3Color whichColor)
  {
    GameDot3 sourceDot;
    switch (whichColor)
    {
      case RED:
        sourceDot = redSourceDot;
        break;
      case BLUE:
        sourceDot = blueSourceDot;
        break;
      default:
        sourceDot = redSourceDot;
    }
    return sourceDot;
  }
  public void setRotating(boolean which)
  {
    rotating = which;
  }
  public boolean isRotating()
  {
    return rotating;
  }

  public GameEngine3 getEngine()
  {
    return engine;
  }

  public void setStillConnected(boolean which, Dot3Color whichColor)
  {
    switch (whichColor)
    {
      case RED:
        stillConnectedRed = which;
        break;
      case BLUE:
        stillConnectedBlue = which;
        break;
    }
  }

  public boolean isStillConnected(Dot3Color whichColor)
  {
    boolean stillConnected;
    switch (whichColor)
    {
      case RED:
        stillConnected = stillConnectedRed;
        break;
      case BLUE:
        stillConnected = stillConnectedBlue;
        break;
      default:
        stillConnected = stillConnectedRed;
    }
    return stillConnected;
  }

  /**
   * Relies on the glow's visibility, which the constructor starts as false, so it needs a non-null
   * dotGlow.
   */
  public boolean isExpanded()
  {
    return dotGlow.isVisible();
  }

  public void setIandJ(int newI,int newJ)
  {
    i = newI;
    j = newJ;
  }

  /**
   * Returns the field list itself, so changes by the caller change this dot's links.
   */
  public List<Connector3> getConnectorsTo(Dot3Color whichColor)
  {
    List<Connector3> connectors;
    switch (whichColor)
    {
      case RED:
        connectors = redConnectorsTo;
        break;
      case BLUE:
        connectors = blueConnectorsTo;
        break;
      default:
        connectors = redConnectorsTo;
    }
    return connectors;
  }

  public List<Connector3> getConnectorsFrom(Dot3Color whichColor)
  {
    List<Connector3> connectors;
    switch (whichColor)
    {
      case RED:
        connectors = redConnectorsFrom;
        break;
      case BLUE:
        connectors = blueConnectorsFrom;
        break;
      default:
        connectors = redConnectorsFrom;
    }
    return connectors;
  }
}
