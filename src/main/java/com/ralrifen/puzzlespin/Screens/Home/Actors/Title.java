/*
 * Title is a plain Image with no behavior of its own.
 */
package com.ralrifen.puzzlespin.Screens.Home.Actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Title extends Image {
}
