/*
 * Shows the number of turns left above a "Turns Left" caption, starting from the count that the
 * level's pack table gives. Callers change the count with decreaseTurnsRemaining and
 * increaseTurnsRemaining, each of which rewrites the number label at once. getTurnsRemaining reads
 * the count, and vanishRemainingTurns shrinks both labels away.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.FirstPackActors.FirstPackGameEngine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.Screens.Game.Actors.SecondPackActors.SecondPackGameEngine.LevelMaps2;
import com.ralrifen.puzzlespin.Screens.Game.Actors.ThirdPackActors.ThirdPackGameEngine.LevelMaps3;

public class RemainingTurns extends Table {

    private int remainingMoves;

    private Skin skin = AssetLoader.skin;

    private RemainingTurnsLabel numberOfRemainingTurns;

    private RemainingTurnsLabel turnsRemaining;

    private NinePatchDrawable background;

    private Color backgroundTint;

    private int whichLevel;

    private float numberScale;

    private boolean changingScale;

    private FloatAction floatAction;

    private DelayAction delay;

    private RemainingTurnsLabel whichLevelLabel;

    private LevelMaps levelMaps;

    private LevelMaps2 levelMaps2;
    private LevelMaps3 levelMaps3;

    public RemainingTurns(int whichLevel){
        this.whichLevel = whichLevel;
        // Levels up to 25 read the first table, 26 to 50 the second, and 51 to 75 the third. The
        // second test is a separate if, but the ranges do not overlap. Above 75 no table is read
        // and the count stays 0.
        if (whichLevel <= 25) {
            levelMaps = new LevelMaps();
            remainingMoves = levelMaps.getNumberOfTurns(whichLevel);
        }
        if (whichLevel > 25 && whichLevel <= 50){
            levelMaps2 = new LevelMaps2();
            remainingMoves = levelMaps2.getNumberOfTurns(whichLevel);
        }
        else if (whichLevel > 50 && whichLevel <= 75){
            levelMaps3 = new LevelMaps3();
            remainingMoves = levelMaps3.getNumberOfTurns(whichLevel);
        }

        tableSetUp();

        // x is half the screen width, and y sits half the preferred height below the top edge. The
        // preferred height is known only after tableSetUp has added the labels.
        setPosition(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() - getPrefHeight() /2);
    }

    /**
     * Adds the count and the caption as two rows. The constructor already calls this, and each
     * further call appends two more rows.
     */
    public void tableSetUp(){

        numberOfRemainingTurns = new RemainingTurnsLabel(String.valueOf(remainingMoves), 1, true, new Color(0.9529412f, 0.9529412f, 1f, 1f));
        add(numberOfRemainingTurns);

        row();

        turnsRemaining = new RemainingTurnsLabel("Turns Left", 2, false, new Color(0.9529412f, 0.9529412f, 1f, 1f));
        add(turnsRemaining);
    }

    public void decreaseTurnsRemaining(){
        // Stops at 0, so calls after the last turn leave the display at 0. increaseTurnsRemaining
        // has no upper bound.
        if(remainingMoves > 0)
            remainingMoves--;

        numberOfRemainingTurns.setText(String.valueOf(remainingMoves));
    }

    public void increaseTurnsRemaining(){
        remainingMoves++;

        numberOfRemainingTurns.setText(String.valueOf(remainingMoves));
    }

    public int getTurnsRemaining(){
        return remainingMoves;
    }

    public RemainingTurns getThis(){
        return this;
    }

    @Override
    public void act(float delta){
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentalAlpha){
        super.draw(batch, parentalAlpha);
    }

    public void vanishRemainingTurns(){
        numberOfRemainingTurns.labelVanish();
        turnsRemaining.labelVanish();
    }

}
