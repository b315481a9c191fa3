/*
 * Declares a class that has no fields, constructors or methods.
 */
package com.ralrifen.puzzlespin.Screens.LevelSelect.Actors.LockWidget;

public class BuyAllPacks {
}
