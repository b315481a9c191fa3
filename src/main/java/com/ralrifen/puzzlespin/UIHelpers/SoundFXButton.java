/*
 * An image button that shows and cycles the combined music and sound-effect setting stored in
 * AssetLoader.saveFile. The constructor reads both flags into one of four enum states, and
 * setButtonImage picks the matching atlas region; the black variant is chosen once, at
 * construction. Each tap moves to the next state and writes both flags back. It then starts or
 * stops the theme music, plays a click if sound is now on, and redraws the icon.
 */
package com.ralrifen.puzzlespin.UIHelpers;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;

public class SoundFXButton extends Image {

    /**
     * Covers the four combinations of the two flags. The click listener steps through them in the
     * order on-on, off-on, on-off, off-off and back again, so four taps return to the starting
     * state.
     */
    public enum SoundMusicType{
        MUSIC_ON_SOUND_ON, MUSIC_OFF_SOUND_ON, MUSIC_ON_SOUND_OFF, MUSIC_OFF_SOUND_OFF
    }

    private Image buttonImage;
    private DSAssetManager manager;
    private float width;
    private SoundMusicType soundMusicType;

    private boolean black;

    private Sound click;
    private Music themeMusic;

    /**
     * The click sound and theme music are fetched from the manager by path, so they must already
     * be loaded before construction.
     */
    public SoundFXButton(DSAssetManager manager, float width, boolean black){

        this.black = black;

        click = manager.get("data/Sound/click.wav", Sound.class);
        themeMusic = manager.get("data/Music/theme_song.ogg", Music.class);

        // Maps the two saved booleans onto a state; each pair of values gives exactly one
        // constant.
        if(AssetLoader.saveFile.isMusicEnabled()){
            if(AssetLoader.saveFile.isSoundEnabled()){
                soundMusicType = SoundMusicType.MUSIC_ON_SOUND_ON;
            }
            else{
                soundMusicType = SoundMusicType.MUSIC_ON_SOUND_OFF;
            }
        }
        else{
            if(AssetLoader.saveFile.isSoundEnabled()){
                soundMusicType = SoundMusicType.MUSIC_OFF_SOUND_ON;
            }
            else{
                soundMusicType = SoundMusicType.MUSIC_OFF_SOUND_OFF;
            }
        }

        setWidth(width);
        // Keeps the icon's 400 by 390 proportion: a width of 100 gives a height of 97.5.
        setHeight(390f*width/400f);
        setButtonImage();
        addClickListener();
    }

    /**
     * Replaces the drawable on every call. black selects the set of region names ending in -black;
     * otherwise the plain set is used.
     */
    public void setButtonImage(){
        if(!black){
            switch (soundMusicType){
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
        }
        else{
            switch (soundMusicType){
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

    public void addClickListener(){

        addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Both flags are written every time, so the save file matches the new state. The
                // music starts looping at 0.4 volume when entering a music-on state and stops when
                // entering a music-off state.
                switch (soundMusicType){
                    case MUSIC_ON_SOUND_ON:
                        AssetLoader.saveFile.setSoundEnabled(true);
                        AssetLoader.saveFile.setMusicEnabled(false);
                        soundMusicType = SoundMusicType.MUSIC_OFF_SOUND_ON;
                        themeMusic.stop();
                        break;
                    case MUSIC_ON_SOUND_OFF:
                        AssetLoader.saveFile.setSoundEnabled(false);
                        AssetLoader.saveFile.setMusicEnabled(false);
                        soundMusicType = SoundMusicType.MUSIC_OFF_SOUND_OFF;
                        themeMusic.stop();
                        break;
                    case MUSIC_OFF_SOUND_ON:
                        AssetLoader.saveFile.setSoundEnabled(false);
                        AssetLoader.saveFile.setMusicEnabled(true);
                        soundMusicType = SoundMusicType.MUSIC_ON_SOUND_OFF;
                        themeMusic.setLooping(true);
                        themeMusic.setVolume(0.4f);
                        themeMusic.play();
                        break;
                    case MUSIC_OFF_SOUND_OFF:
                        AssetLoader.saveFile.setSoundEnabled(true);
                        AssetLoader.saveFile.setMusicEnabled(true);
                        soundMusicType = SoundMusicType.MUSIC_ON_SOUND_ON;
                        themeMusic.setLooping(true);
                        themeMusic.setVolume(0.4f);
                        themeMusic.play();
                        break;
                }

                // Runs after the flags are written, so the click is heard only when the new state
                // has sound on. For example, going from off-on to on-off is silent.
                click();
                setButtonImage();
            }
        });
    }

    /**
     * Plays at 0.3 volume, and only while sound is enabled in the save file.
     */
    public void click(){

        if(AssetLoader.saveFile.isSoundEnabled()){
            click.play(0.3f);
        }
    }
}
