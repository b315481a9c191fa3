/*
 * Queues the game's sound effects and its two music tracks for loading as soon as the manager is
 * built. The constructor only adds them to the queue, and the files become usable after the caller
 * drives loading through update or finishLoading. Each asset is then fetched with the same path
 * string used here, so a typo in either place leaves that asset unreachable. The numbered sound
 * families are listed with one line per file.
 */
package com.ralrifen.puzzlespin.DSHelpers;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class DSAssetManager extends AssetManager {

	/**
	 * Calling get on one of these paths before loading has finished throws instead of returning
	 * null.
	 */
	public DSAssetManager() {
		//Sound files
		load("data/Sound/chapterunlock.wav", Sound.class);
		// Sound decodes the whole clip into memory, which suits these short effects.
		load("data/Sound/cheer.wav", Sound.class);
		load("data/Sound/click.wav", Sound.class);
		load("data/Sound/complete.wav", Sound.class);
		// Twelve connect variants follow, numbered 1 to 12, and then seven final-connect variants
		// numbered 1 to 7.
		load("data/Sound/connect/connect1.wav", Sound.class);
		load("data/Sound/connect/connect2.wav", Sound.class);
		load("data/Sound/connect/connect3.wav", Sound.class);
		load("data/Sound/connect/connect4.wav", Sound.class);
		load("data/Sound/connect/connect5.wav", Sound.class);
		load("data/Sound/connect/connect6.wav", Sound.class);
		load("data/Sound/connect/connect7.wav", Sound.class);
		load("data/Sound/connect/connect8.wav", Sound.class);
		load("data/Sound/connect/connect9.wav", Sound.class);
		load("data/Sound/connect/connect10.wav", Sound.class);
		load("data/Sound/connect/connect11.wav", Sound.class);
		load("data/Sound/connect/connect12.wav", Sound.class);
		load("data/Sound/finalconnect/finalconnect1.wav", Sound.class);
		load("data/Sound/finalconnect/finalconnect2.wav", Sound.class);
		load("data/Sound/finalconnect/finalconnect3.wav", Sound.class);
		load("data/Sound/finalconnect/finalconnect4.wav", Sound.class);
		load("data/Sound/finalconnect/finalconnect5.wav", Sound.class);
		load("data/Sound/finalconnect/finalconnect6.wav", Sound.class);
		load("data/Sound/finalconnect/finalconnect7.wav", Sound.class);
		// Six medallion variants and four ooh variants, each numbered from 1.
		load("data/Sound/medallionsounds/medallionsound1.wav", Sound.class);
		load("data/Sound/medallionsounds/medallionsound2.wav", Sound.class);
		load("data/Sound/medallionsounds/medallionsound3.wav", Sound.class);
		load("data/Sound/medallionsounds/medallionsound4.wav", Sound.class);
		load("data/Sound/medallionsounds/medallionsound5.wav", Sound.class);
		load("data/Sound/medallionsounds/medallionsound6.wav", Sound.class);
		load("data/Sound/ooh/ooh1.wav", Sound.class);
		load("data/Sound/ooh/ooh2.wav", Sound.class);
		load("data/Sound/ooh/ooh3.wav", Sound.class);
		load("data/Sound/ooh/ooh4.wav", Sound.class);
		// Single effects that have no numbered variants.
		load("data/Sound/ding.wav", Sound.class);
		load("data/Sound/medallion.wav", Sound.class);
		load("data/Sound/outofturns.wav", Sound.class);
		load("data/Sound/placement.wav", Sound.class);
		load("data/Sound/pop.wav", Sound.class);
		load("data/Sound/spawn.wav", Sound.class);
		load("data/Sound/start.wav", Sound.class);
		load("data/Sound/storycontinue.wav", Sound.class);
		
		//Music files
		load("data/Music/in_game_music.ogg", Music.class);
		// Music streams from the file instead of decoding it fully, which suits the two long
		// tracks.
		load("data/Music/theme_song.ogg", Music.class);
	}

}
