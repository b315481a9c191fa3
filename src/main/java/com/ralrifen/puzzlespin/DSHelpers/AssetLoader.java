/*
 * Loads every atlas, texture region, skin and font in one call and keeps them in public static
 * fields that the rest of the game reads directly. Because of this, loadSplashImage must run
 * before any of those fields are used, and dispose only after it. Regions are looked up in their
 * atlas by name, and the two fonts are rasterized once from TrueType files at fixed pixel sizes.
 * The last step creates the SaveFile, which reads the local save data or writes a fresh default
 * copy.
 */
package com.ralrifen.puzzlespin.DSHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Class for loading and storing all main assets such as skins, atlases, textures, etc... 
 *
 */
public class AssetLoader {
	
	/**
	 * Set by loadPrefs and null until loadSplashImage or loadPrefs has run.
	 */
	public static SaveFile saveFile;
	
	public static Skin skin;
	
	//All the atlases
	public static TextureAtlas splashAtlas, uiAtlas, gameAtlas, levelPacksAtlas;
	
	//Fonts
	public static BitmapFont maiandraFont, titanFont;
	
	//All the TextureRegions
	public static TextureRegion blueDot, blueDotGlow, darkBlueDot, redDot, redDotGlow, greenDot, yellowDot, purpleDot, goldStar, accomplishmentMedallion, accomplishmentMedallion2, accomplishmentMedallion3;
	public static TextureRegion eyes, mouth, mouthAwe, logo, barKnob, emptyBar, fullBar;
	
	/**
	 * Loads the assets for the splash screen
	 */
	public static void loadSplashImage(){
		
		//Splash image
		splashAtlas = new TextureAtlas("data/splash-pack.pack");
		// Each region refers to its atlas texture, so it can only be drawn while that atlas is not
		// disposed.
		logo = new TextureRegion(splashAtlas.findRegion("logo"));
		emptyBar = new TextureRegion(splashAtlas.findRegion("empty_loading_bar"));
		fullBar = new TextureRegion(splashAtlas.findRegion("full_loading_bar"));
		barKnob = new TextureRegion(splashAtlas.findRegion("bar_knob"));
		
		//UI Atlas
		uiAtlas = new TextureAtlas("data/DBmanualskins.pack");
		
		//Level packs Atlas
		levelPacksAtlas = new TextureAtlas("data/level-packs.pack");
		
		//Game Atlas
		gameAtlas = new TextureAtlas("data/game-pack.pack");
		// These names must match entries in the game-pack file, because findRegion returns null
		// for a name it does not find.
		blueDot = new TextureRegion(gameAtlas.findRegion("blue-dot"));
		blueDotGlow = new TextureRegion(gameAtlas.findRegion("blue-dot-glow"));
		darkBlueDot = new TextureRegion(gameAtlas.findRegion("dark-blue-dot"));
		redDot = new TextureRegion(gameAtlas.findRegion("red-dot"));
		redDotGlow = new TextureRegion(gameAtlas.findRegion("red-dot-glow"));
		eyes = new TextureRegion(gameAtlas.findRegion("eyes"));
		mouth = new TextureRegion(gameAtlas.findRegion("mouth"));
		mouthAwe = new TextureRegion(gameAtlas.findRegion("mouth-awe"));
		greenDot = new TextureRegion(gameAtlas.findRegion("green-dot"));
		yellowDot = new TextureRegion(gameAtlas.findRegion("yellow-dot"));
		purpleDot = new TextureRegion(gameAtlas.findRegion("purple-dot"));
		goldStar = new TextureRegion(gameAtlas.findRegion("gold-star"));
		accomplishmentMedallion = new TextureRegion(gameAtlas.findRegion("bridge-the-dots-medalion"));
		accomplishmentMedallion2 = new TextureRegion(gameAtlas.findRegion("merging-rivers-medallion"));
		accomplishmentMedallion3 = new TextureRegion(gameAtlas.findRegion("intersecting-paths-medallion"));
		
		//Skin
        skin = new Skin(Gdx.files.internal("data/DBuiskin.json"));
        
		//Font
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/maiandra-bold.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		// Glyphs are rasterized once at 50 pixels with a 4 pixel dark gray outline baked in, so
		// drawing the text at other sizes scales the bitmap.
		parameter.size = 50;
		parameter.borderColor = Color.DARK_GRAY;
		parameter.borderWidth = 4f;
		parameter.kerning = true;
		maiandraFont = generator.generateFont(parameter);
		// The generator is only needed to build the font, because the BitmapFont keeps its own
		// glyph textures, so it is freed right away.
		generator.dispose();
		
		//Titan Font
		FreeTypeFontGenerator generatorTitan = new FreeTypeFontGenerator(Gdx.files.internal("data/TitanOne-Regular.ttf"));
		FreeTypeFontParameter parameterTitan = new FreeTypeFontParameter();
		// Only the size is set here, so every other option keeps the FreeTypeFontParameter default
		// and this font has no border.
		parameterTitan.size = 72;
        titanFont = generatorTitan.generateFont(parameterTitan);
        generatorTitan.dispose();
        
        // Runs last, so the save data is read only after every graphical asset has loaded.
        loadPrefs();
	}
	
	/**
	 * Loads the preferences
	 */
	public static void loadPrefs(){
		// Replaces any existing instance, since the SaveFile constructor reads the file again or
		// writes defaults.
		saveFile = new SaveFile();
	}
	
	/**
	 * Clean up all the assets
	 */
	public static void dispose(){
		// Every region taken from these atlases shares their textures, so none may be drawn after
		// this; each field is dereferenced, so loadSplashImage must have run first.
		splashAtlas.dispose();
		uiAtlas.dispose();
		gameAtlas.dispose();
		levelPacksAtlas.dispose();
		skin.dispose();
		maiandraFont.dispose();
		titanFont.dispose();
	}
	
}
