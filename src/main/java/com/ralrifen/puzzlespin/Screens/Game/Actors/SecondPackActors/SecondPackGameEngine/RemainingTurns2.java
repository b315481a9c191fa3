package com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine.RemainingTurnsLabel;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.LevelMaps3;

//below is the implementation of the stage UI that displays the number of remaining moves for a given level.

public class RemainingTurns2 extends Table{

    private Skin skin = AssetLoader.skin;
    private int whichLevel;
    private RemainingTurnsLabel turnsRemaining;
    private RemainingTurnsLabel numberOfRemainingTurns;
    private Color backgroundTint;
    private RemainingTurnsLabel whichLevelLabel;
    private float numberScale;
    private boolean changingScale;
    private NinePatchDrawable background;
    private DelayAction delay;
    private FloatAction floatAction;
    private LevelMaps2 levelMaps2;
    private int remainingMoves;
    private LevelMaps3 levelMaps3;

    //setUpTable and positions elements.
    public RemainingTurns2(int whichLevelHolder){
        super();
        whichLevel = whichLevelHolder;

        //These set the number of remaining moves based on the level.
        if(whichLevel > 25 && whichLevel <= 50){
            levelMaps2 = new LevelMaps2();
            remainingMoves = levelMaps2.getNumberOfTurns(whichLevel);
        }else if(whichLevel > 50 && whichLevel <= 75){
            levelMaps3 = new LevelMaps3();
            remainingMoves = levelMaps3.getNumberOfTurns(whichLevel);
        }

        tableSetUp();

        //adjusts position slightly based on the prefHeight of the table.
        setPosition(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight() - getPrefHeight()/2);
    }

    //Creates three labels. The top label is the level number, the middle lable is the number of
    //remaining moves the player has, the bottom label just reads "Turns Left".
    public void tableSetUp(){

        whichLevelLabel = new RemainingTurnsLabel("Level " + whichLevel, 1.5f, false, Color.LIGHT_GRAY);
        add(whichLevelLabel).padTop(whichLevelLabel.getPrefHeight()/2);
        row();

        // 243/255 gives a pale blue-white; the middle label shares this colour with "Turns Left".
        numberOfRemainingTurns = new RemainingTurnsLabel(String.valueOf(remainingMoves), 1.0f, true, new Color(243.0f / 255.0f, 243.0f / 255.0f, 1.0f, 1.0f));
        add(numberOfRemainingTurns);
        row();

        turnsRemaining = new RemainingTurnsLabel("Turns Left", 2.0f, false, new Color(243.0f / 255.0f, 243.0f / 255.0f, 1.0f, 1.0f));
        add(turnsRemaining);
    }

    //decrements number of remaining turns and updates the middle label to reflect it.
    //called when a player makes a move.
    public void decreaseTurnsRemaining(){
        // The count never drops below zero, but the label is rewritten on every call, including at
        // zero.
        if(remainingMoves > 0){
            remainingMoves = remainingMoves - 1;
        }
        numberOfRemainingTurns.setText(String.valueOf(remainingMoves));

    }

    //returns how many moves are left.
    public int getTurnsRemaining(){
        return remainingMoves;
    }

    public RemainingTurns2 getThis(){
        return this;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    //creates a vanish fade out effect.
    public void vanishRemainingTurns(){
        numberOfRemainingTurns.labelVanish();
        turnsRemaining.labelVanish();
    }
}
