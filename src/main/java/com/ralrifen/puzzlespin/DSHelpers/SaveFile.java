package com.ralrifen.puzzlespin.DSHelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

/**
 * This class saves the data for your app.
 *
 */
public class SaveFile {

	//What the user completed
	private boolean appTurbo, torroNix, appGratis;
	/**
	 * All three arrays are indexed from 1 by callers: pack or level n maps to slot n - 1.
	 */
	private int[] starsPerLevel, firstLevelComplete, levelPackLocked;
	private int levelsCompleted;
	
	//Settings
	private boolean soundEnabled, musicEnabled;
	/**
	 * The volume levels are never read from or written to the file, so they always start at 0.4.
	 */
	private float soundLevel = 0.4f, musicLevel = 0.4f;
	
	//Kryo serialization
	private Kryo kryo = new Kryo();
	/**
	 * The binary layout of this file is fixed by writeData(); loadData() must read the fields in
	 * the same order and with the same counts.
	 */
	private FileHandle fileV1 = Gdx.files.local("save/save_v1.bin");

	public SaveFile(){
		loadData(); 
	}
	
	@Override
	public int hashCode() {
	  return super.hashCode();
	}

	/**
	 * This loads all the old info from the file (Kryo), or creates it with defaults
	 */
	private void loadData(){
		//Get the data
		if(fileV1.exists()){
			
			// Array lengths are not stored in the file, so the read counts 30, 900 and 30 must
			// match the sizes that were written.
			Input input = new Input(fileV1.read());
			try {
			
			//Load information
			firstLevelComplete = input.readInts(30);
			starsPerLevel = input.readInts(900);
			
			//Settings
			soundEnabled = input.readBoolean();
			musicEnabled = input.readBoolean();
			
			//Reload packs
			levelPackLocked = input.readInts(30);
			appTurbo = input.readBoolean();
			
			torroNix = input.readBoolean();
			appGratis = input.readBoolean();
			
			levelsCompleted = input.readInt();
			
			} catch (KryoException e) {
				// A truncated or corrupted file cannot be read; it is replaced by a new one below.
				fileV1.delete();
			} finally {
				input.close();
			}
		}
		if(!fileV1.exists()){
			firstLevelComplete = new int[30];
			starsPerLevel = new int[900];
			soundEnabled = musicEnabled = true;
			levelPackLocked = new int[30];
			appTurbo = false;
			torroNix = false;
			appGratis = false;
			levelsCompleted = 0;
			
			// The defaults are written first so the file exists; each unlock below then rewrites
			// it.
			writeData();
			
			// Packs 1 to 4 start unlocked on a fresh save only; an existing file keeps whatever
			// lock state it already has.
			unlockLevelPack(1);
			unlockLevelPack(2);
			unlockLevelPack(3);
			
			unlockLevelPack(4);
		}
	}
	
	/**
	 * This writes the data
	 */
	public void writeData(){
		// Passing false overwrites the whole file rather than appending to it.
		Output output = new Output(fileV1.write(false));
		output.writeInts(firstLevelComplete);
		output.writeInts(starsPerLevel);
		
		output.writeBoolean(soundEnabled);
		output.writeBoolean(musicEnabled);
		
		output.writeInts(levelPackLocked);
		
		output.writeBoolean(appTurbo);
		output.writeBoolean(torroNix);
		output.writeBoolean(appGratis);
		output.writeInt(levelsCompleted);
		
		output.close();
	}
	
	/**
	 * Set the stars for a level
	 */
	public void setStarsForLevel(int numberOfStars, int whichLevel){
			// whichLevel must be between 1 and 900, otherwise an ArrayIndexOutOfBoundsException is
			// thrown.
			starsPerLevel[whichLevel - 1] = numberOfStars;
			writeData();
	}
	
	/**
	 * This is how many stars a level has
	 */
	public int getStarsForLevel(int whichLevel){
		return starsPerLevel[whichLevel - 1];
	}
	
	/**
	 * Set first level complete for a certain level pack
	 */
	public void setFirstLevelComplete(int whichPack){
		// whichPack must be between 1 and 30.
		firstLevelComplete[whichPack - 1] = 1;
		writeData();
	}
	
	/**
	 * Is the first level complete for the selected level pack
	 */
	public boolean isFirstLevelComplete(int whichPack){
		if(firstLevelComplete[whichPack - 1] == 0) return false;
		return true;
	}

	/**
	 * See if the sound is enabled
	 */
	public boolean isSoundEnabled() {
		return soundEnabled;
	}

	/**
	 * Used for setting the sound preference
	 */
	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
		writeData();
	}

	/**
	 * See if the music is enabled
	 */
	public boolean isMusicEnabled() {
		return musicEnabled;
	}

	/**
	 * Saves the music preference
	 */
	public void setMusicEnabled(boolean musicEnabled) {
		this.musicEnabled = musicEnabled;
		writeData();
	}
	
	/**
	 * Get the sound level
	 */
	public float getSoundLevel(){
		return soundLevel;
	}
	
	/**
	 * Get the music level
	 */
	public float getMusicLevel(){
		return musicLevel;
	}
	
	/**
	 * See if the pack is locked
	 */
	public boolean isLevelPackLocked(int whichPack){
		// Any value other than 1, including the default 0, counts as locked.
		if(levelPackLocked[whichPack - 1] != 1){
			return true;
		}
		return false;
	}

	/**
	 * Unlocks the level pack
	 */
	public void unlockLevelPack(int whichPack){
		levelPackLocked[whichPack - 1] = 1;
		writeData();
	}
	
	/**
	 * Sets the app turbo flag
	 */
	public void setAppTurbo(boolean which){
		appTurbo = which;
		writeData();
	}
	
	/**
	 * Gets the app turbo flag
	 */
	public boolean isAppTurbo(){
		return appTurbo;
	}
	
	/**
	 * Sets the my app free flag
	 */
	public void setTorroNix(boolean which){
		torroNix = which;
		writeData();
	}
	
	/**
	 * Gets the my app free flag
	 */
	public boolean isTorroNix(){
		return torroNix;
	}
	
	/**
	 * Sets the app gratis flag
	 */
	public void setAppGratis(boolean which){
		appGratis = which;
		writeData();
	}
	
	/**
	 * Gets the app gratis flag
	 */
	public boolean isAppGratis(){
		return appGratis;
	}
	
	/**
	 * Set how many levels have been completed
	 * @param newVal the value you would like to set it at
	 */
	public void setLevelsCompleted(int newVal){
		levelsCompleted = newVal;
		writeData();
	}
	
	/**
	 * Get how many levels have been completed
	 * @return How many levels have been completed
	 */
	public int getLevelsCompleted(){
		return levelsCompleted;
	}
}
