/*
 * Runs the game and handles in-app purchasing. The constructor registers five entitlement offers
 * in a config that the platform resolver later reads. The observer sends restores and purchases
 * through checkTransaction, which recognises four of those product IDs and unlocks level pack 5 or
 * all packs. create loads the splash image and, while pack 5 is still locked, starts a purchase
 * restore and an AppValidator check before showing the splash screen. The resolver lives in a
 * static field set by the launcher, so it must be set before create calls it.
 */
package com.ralrifen.puzzlespin;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.ralrifen.puzzlespin.DSHelpers.AnalyticsEngine;
import com.ralrifen.puzzlespin.DSHelpers.AssetLoader;
import com.ralrifen.puzzlespin.DSHelpers.DSAssetManager;
import com.ralrifen.puzzlespin.DSHelpers.InterfaceHelpers;
import com.ralrifen.puzzlespin.DSHelpers.PlatformResolver;
import com.ralrifen.puzzlespin.Screens.LevelSelect.LevelSelectScreen;
import com.ralrifen.puzzlespin.Screens.Splash.SplashScreen;

public class DotSpin  extends Game {
		
	private AnalyticsEngine analyticsEngine;
	private InterfaceHelpers interfaceHelpers;

	private LevelSelectScreen levelSelectScreen;

	private DSAssetManager manager;
	public static final String productID_allPacks = "all_packs_purchase";
	public static final String productID_coffee = "coffee_donation";
	public static final String productID_lunch = "lunch_donation";
	public static final String productID_dinner = "dinner_donation";

	public static final String productID_purchaseTest = "android.test.purchased";

    /**
     * Static, so it is shared by every DotSpin instance, and the static setter can replace it
     * without a game reference.
     */
    static PlatformResolver m_platformResolver;
	public PurchaseObserver purchaseObserver = new PurchaseObserver() {

		@Override
		public void handleInstall() {

		}

		@Override
		public void handleInstallError(Throwable e) {

			Gdx.app.log("ERROR", "PurchaseObserver: handleInstallError!: " + e.getMessage());

			// Wrapping and rethrowing means a failed store install is not silently swallowed after
			// logging.
			throw new GdxRuntimeException(e);
		}

		@Override
		public void handlePurchaseCanceled() {
		}

		@Override
		public void handleRestore(Transaction[] transactions) {
			// Restores are processed only while pack 5 is locked; the loop stops at the first
			// recognised product, so the toast and unlock happen once even if several donations
			// were bought.
			if(AssetLoader.saveFile.isLevelPackLocked(5))
			for (Transaction t : transactions) {
				if (checkTransaction(t, true)) break;
			}
		}

		@Override
		public void handleRestoreError(Throwable e) {
			interfaceHelpers.makeToast("There seemed to be an error restoring old purchases. Please try opening the app again later.");
		}

		@Override
		public void handlePurchase(Transaction transaction) {
			checkTransaction(transaction, false);
		}

		@Override
		public void handlePurchaseError(Throwable e) {
			// Every purchase error, whatever its cause, shows this same message.
			interfaceHelpers.makeToast("Sorry, you can only make each type of donation once.");
		}

	};
	public PurchaseManagerConfig purchaseManagerConfig;

	/**
	 * Returns true only for the four product IDs listed here. For example, "coffee_donation" with
	 * restore true sends a "Purchase Reloaded" event, shows a toast and unlocks pack 5, while
	 * "android.test.purchased" returns false and changes nothing.
	 */
	protected boolean checkTransaction(Transaction transaction, boolean restore) {

		boolean returnbool = false;
			if (productID_allPacks.equals(transaction.getIdentifier())||
					productID_coffee.equals(transaction.getIdentifier())||
					productID_lunch.equals(transaction.getIdentifier())||
					productID_dinner.equals(transaction.getIdentifier())) {

				// One of the known products was found
				Gdx.app.log("checkTransaction", "full version found!");
				if(restore) {
					getAnalyticsEngine().sendEvent("Purchase Reloaded", transaction.getPurchaseCostCurrency(), transaction.getOrderId(), transaction.getPurchaseCost());
					interfaceHelpers.makeToast("Donation previously made.\nContent now unlocked!");
					AssetLoader.saveFile.unlockLevelPack(5);
					returnbool = true;
				} else {
					getAnalyticsEngine().sendEvent("Purchase Made", transaction.getPurchaseCostCurrency(), transaction.getOrderId(), transaction.getPurchaseCost());
					// For a new purchase, if pack 5 is already unlocked only a thank-you toast is
					// shown; otherwise the level select screen unlocks every pack, so
					// setLevelSelectScreen must have been called first.
					if(!AssetLoader.saveFile.isLevelPackLocked(5))
						interfaceHelpers.makeToast("Thanks for the donation!\n It goes a long way.");
					else
						levelSelectScreen.unlockAllPacks();
					returnbool = true;
				}
			}

		return returnbool;
	}


	public DotSpin(AnalyticsEngine newAnalyticsEngine, InterfaceHelpers newInterfaceHelpers) {
		analyticsEngine = newAnalyticsEngine;
		interfaceHelpers = newInterfaceHelpers;
		purchaseManagerConfig = new PurchaseManagerConfig();
		// Each offer is an ENTITLEMENT, a one-time product the store records per account, which is
		// why repeat purchases reach handlePurchaseError.
		purchaseManagerConfig.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(productID_allPacks));
		purchaseManagerConfig.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(productID_coffee));
		purchaseManagerConfig.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(productID_lunch));
		purchaseManagerConfig.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(productID_dinner));
		purchaseManagerConfig.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(productID_purchaseTest));

	}

	@Override
	public void create () {
		// Getting running and pre-loading necessary assets
		Gdx.input.setCatchBackKey(true);
		AssetLoader.loadSplashImage();
		manager = new DSAssetManager();
		// A locked pack 5 serves as the sign that nothing has been unlocked yet, so the restore
		// and the validator check run only then.
		if(AssetLoader.saveFile.isLevelPackLocked(5)) {
			getPlatformResolver().requestPurchaseRestore();
			interfaceHelpers.checkTorroNix();
		}
		setScreen(new SplashScreen(this, manager));
	}
	
	@Override
	public void dispose () {
		// super.dispose hides the current screen before the asset manager releases the assets that
		// screen used.
		super.dispose();
		manager.dispose();
	}
	
	/**
	 * Change the screen directly; the transition color is currently unused.
	 * @param toScreen the screen to show
	 * @param transitionColor unused
	 */
	public void changeScreen(Screen toScreen, Color transitionColor) {
		setScreen(toScreen);
	}

	public AnalyticsEngine getAnalyticsEngine() {
		return analyticsEngine;
	}
	
	public DSAssetManager getManager() {
		return manager;
	}

	public PlatformResolver getPlatformResolver() {
		return m_platformResolver;
	}

	public static void setPlatformResolver(PlatformResolver platformResolver) {
		m_platformResolver = platformResolver;
	}

	public void setLevelSelectScreen(LevelSelectScreen newScreen) {
		levelSelectScreen = newScreen;
	}

	public void setInterfaceHelpers(InterfaceHelpers newHelpers) {
		interfaceHelpers = newHelpers;
	}
	
	public InterfaceHelpers getInterfaceHelpers() {
		return interfaceHelpers;
	}

}
