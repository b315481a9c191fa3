/*
 * STAND-IN for Google Play billing at gdx-pay's Android slot: PurchaseSystem finds this class by
 * reflection on Android and calls setup(). It answers unpaid: install succeeds, a restore returns
 * the purchases in 'owned' (none unless a test puts one there), a purchase is cancelled. Only a
 * test's own call (paying = true) makes a purchase go through.
 */
package com.badlogic.gdx.pay.android;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.ItemAlreadyOwnedException;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class IAP implements PurchaseManager {

    /** Whether the account pays for what it buys; false unless a test sets it. */
    public static boolean paying;
    /** The products this account has bought, in order. */
    public static final Set<String> owned = new LinkedHashSet<String>();

    private PurchaseObserver observer;
    private PurchaseManagerConfig config;

    public static void setup() {
        PurchaseSystem.setManager(new IAP());
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public void purchase(String identifier) {
        if (!paying || config.getOffer(identifier) == null) {
            observer.handlePurchaseCanceled();
        } else if (!owned.add(identifier)) {
            observer.handlePurchaseError(new ItemAlreadyOwnedException());
        } else {
            observer.handlePurchase(transaction(identifier));
        }
    }

    @Override
    public void purchaseRestore() {
        List<Transaction> transactions = new ArrayList<Transaction>();
        for (String identifier : owned) {
            transactions.add(transaction(identifier));
        }
        observer.handleRestore(transactions.toArray(new Transaction[0]));
    }

    @Override
    public Information getInformation(String identifier) {
        // Every product gives Information.UNAVAILABLE in this stub, unlike a real store, which
        // returns the fetched product details.
        return Information.UNAVAILABLE;
    }

    private Transaction transaction(String identifier) {
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName());
        transaction.setOrderId("order-" + identifier);
        transaction.setPurchaseTime(new Date());
        transaction.setPurchaseCost(100);
        transaction.setPurchaseCostCurrency("USD");
        return transaction;
    }
}
