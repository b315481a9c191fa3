/*
 * A four-state image button that switches background music and sound effects together and shows
 * the matching icon. The constructor reads both flags from the save file to pick the starting
 * state, sizes the image, draws the icon and attaches the click listener. Each click moves one
 * step along a fixed cycle. It writes both flags back to the save file, starts or stops the
 * in-game music, plays the click sound if effects are now on, and redraws the icon. The black flag
 * only chooses the dark variant of each atlas region.
 */
package com.ralrifen.puzzlespin.Screens.Game.Actors.UniversalScreenActors.OptionsButtons;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;

public class SoundFXButton extends Image {

    private Image buttonImage;
    private Sound click;
    private Music gameMusic;
    /**
     * The current state, and the only value that setButtonImage and the click listener branch on,
     * so it must stay in step with the two save-file flags.
     */
    private SoundMusicType soundMusicType;

    private float width;

    private boolean black;

    private DSAssetManager manager;


    public SoundFXButton(DSAssetManager manager, float width, boolean black) {
        this.black = black;
        this.gameMusic = manager.get("data/Music/in_game_music.ogg");
        this.click = manager.get("data/Sound/click.wav", Sound.class);
        // The two saved booleans map onto exactly one of the four states; for example, music off
        // with sound on gives MUSIC_OFF_SOUND_ON.
        if (AssetLoader.saveFile.isMusicEnabled()) {
            if (AssetLoader.saveFile.isSoundEnabled()) {
                soundMusicType = SoundMusicType.MUSIC_ON_SOUND_ON;
            } else {
                soundMusicType = SoundMusicType.MUSIC_ON_SOUND_OFF;
            }
        } else {
            if (AssetLoader.saveFile.isSoundEnabled()) {
                soundMusicType = SoundMusicType.MUSIC_OFF_SOUND_ON;
            } else {
                soundMusicType = SoundMusicType.MUSIC_OFF_SOUND_OFF;
            }
        }
        setWidth(width);
        // The height keeps the icon's 400 by 390 aspect ratio; a width of 200 gives a height of
        // 195.
        setHeight(width * 390f / 400f);
        // The state must be assigned above before this call, because a switch on a null enum
        // throws a NullPointerException.
        setButtonImage();
        addClickListener();

    }

    /**
     * Builds a new drawable from the atlas region named for the state and the black flag; it runs
     * once at construction and again after every click.
     */
    public void setButtonImage() {
        if (!black) {
            switch (soundMusicType) {
                case MUSIC_ON_SOUND_ON:
                    setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("music-on-fx-on")));
                    break;
                case MUSIC_ON_SOUND_OFF:
                    setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("music-on-fx-off")));
                    break;
                case MUSIC_OFF_SOUND_ON:
                    setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("music-off-fx-on")));
                    break;
                case MUSIC_OFF_SOUND_OFF:
                    setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("music-off-fx-off")));
                    break;
            }
        } else {
            switch (soundMusicType) {
                case MUSIC_ON_SOUND_ON:
                    setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("music-on-fx-on-black")));
                    break;
                case MUSIC_ON_SOUND_OFF:
                    setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("music-on-fx-off-black")));
                    break;
                case MUSIC_OFF_SOUND_ON:
                    setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("music-off-fx-on-black")));
                    break;
                case MUSIC_OFF_SOUND_OFF:
                    setDrawable(new TextureRegionDrawable(AssetLoader.uiAtlas.findRegion("music-off-fx-off-black")));
                    break;
            }
        }
    }

    public void addClickListener() {
        this.addListener(new ClickListener() {
             public void clicked(InputEvent event, float x, float y) {
                 // Clicks follow a fixed cycle: both on, then music off, then music on with sound
                 // off, then both off, then both on again, so four clicks return to the starting
                 // state.
                 switch (soundMusicType) {
                     case MUSIC_ON_SOUND_ON:
                         AssetLoader.saveFile.setSoundEnabled(true);
                         AssetLoader.saveFile.setMusicEnabled(false);
                         gameMusic.stop();
                         soundMusicType = SoundMusicType.MUSIC_OFF_SOUND_ON;
                         break;
                     case MUSIC_ON_SOUND_OFF:
                         AssetLoader.saveFile.setSoundEnabled(false);
                         AssetLoader.saveFile.setMusicEnabled(false);
                         gameMusic.stop();
                         soundMusicType = SoundMusicType.MUSIC_OFF_SOUND_OFF;
                         break;
                     case MUSIC_OFF_SOUND_ON:
                         AssetLoader.saveFile.setSoundEnabled(false);
                         AssetLoader.saveFile.setMusicEnabled(true);
                         // Looping and the 0.4 volume are set again each time music is switched
                         // on, before play starts.
                         gameMusic.setLooping(true);
                         gameMusic.setVolume(0.4f);
                         gameMusic.play();
                         soundMusicType = SoundMusicType.MUSIC_ON_SOUND_OFF;
                         break;
                     case MUSIC_OFF_SOUND_OFF:
                         AssetLoader.saveFile.setSoundEnabled(true);
                         AssetLoader.saveFile.setMusicEnabled(true);
                         gameMusic.setLooping(true);
                         gameMusic.setVolume(0.4f);
                         gameMusic.play();

                         soundMusicType = SoundMusicType.MUSIC_ON_SOUND_ON;
                         break;
                 }
                 // The sound runs after the flags are written, so it plays only if the new state
                 // has effects on; for example, the step from MUSIC_OFF_SOUND_ON to
                 // MUSIC_ON_SOUND_OFF is silent.
                 click();
                 setButtonImage();
             }
        });
    }

    /**
     * Plays the click at volume 0.3, and only while the save file says sound effects are enabled.
     */
    public void click() {
        if (AssetLoader.saveFile.isSoundEnabled()) {
            click.play(0.3f);
        }
    }


    public enum SoundMusicType{
        MUSIC_ON_SOUND_ON, MUSIC_OFF_SOUND_ON, MUSIC_ON_SOUND_OFF, MUSIC_OFF_SOUND_OFF
    }

}
