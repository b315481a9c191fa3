/*
 * Connects the game to Google Play billing. The constructor adds the Google store license
 * parameter to the game's shared purchase config, then initializes in-app purchasing with that
 * config and the game's purchase observer.
 */
package com.ralrifen.puzzlespin;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.ralrifen.puzzlespin.DSHelpers.PlatformResolver;

public class GooglePlayResolver extends PlatformResolver
{

  // Google Play license key
  private static final String GOOGLEKEY =
          "YOUR_GOOGLE_PLAY_LICENSE_KEY";

  // request code for the purchase flow
  static final int RC_REQUEST = 10001;

  public GooglePlayResolver(DotSpin newgame)
  {
    super(newgame);

    PurchaseManagerConfig purchaseManagerConfig = newgame.purchaseManagerConfig;
    purchaseManagerConfig.addStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, GOOGLEKEY);
    // The store parameter is added first so the config passed here already carries it.
    initializeIAP(null, newgame.purchaseObserver, purchaseManagerConfig);
  }
}
