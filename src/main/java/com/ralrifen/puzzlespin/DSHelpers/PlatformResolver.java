package com.ralrifen.puzzlespin.DSHelpers;

import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.ralrifen.puzzlespin.DotSpin;

/**
 * The game's bridge to gdx-pay. Each platform extends it and hands its store in through
 * initializeIAP(); a null manager means the store that gdx-pay finds on this platform.
 */
public abstract class PlatformResolver {

	protected PurchaseManager manager;
	protected PurchaseObserver observer;
	protected PurchaseManagerConfig config;

	/**
	 * The game is accepted but not kept.
	 */
	public PlatformResolver(DotSpin game) {
	}

	public void initializeIAP(PurchaseManager manager, PurchaseObserver observer, PurchaseManagerConfig config) {
		this.manager = manager;
		this.observer = observer;
		this.config = config;
	}

	public void installIAP() {
		// The manager has to be set before install. With none set, PurchaseSystem uses the store
		// it finds by itself.
		if (manager != null) PurchaseSystem.setManager(manager);
		PurchaseSystem.install(observer, config);
	}

	public void requestPurchase(String productString) {
		PurchaseSystem.purchase(productString);
	}

	public void requestPurchaseRestore() {
		PurchaseSystem.purchaseRestore();
	}

	public void dispose() {
		PurchaseSystem.dispose();
	}
}
