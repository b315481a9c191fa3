/*
 * Platform hooks for native alert dialogs and toasts, plus the checkTorroNix and
 * isAppTurboUnlockable queries.
 */
package com.ralrifen.puzzlespin.DSHelpers;

public interface InterfaceHelpers {
    
    //Makes a Alert Dialog
    public void makeAlertDialog(String title, String message, String positiveButton, String neutralButton, String negativeButton);
    
    //Makes a Toast 
    public void makeToast(String message);
    
    public void checkTorroNix();
    
  	public boolean isAppTurboUnlockable();
}
