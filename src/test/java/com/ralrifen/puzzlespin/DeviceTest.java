package com.ralrifen.puzzlespin;

import com.badlogic.gdx.pay.android.IAP;

import device.Device;

import org.junit.After;
import org.junit.Before;

/** What each test of the game shares: billing that answers unpaid until the test says otherwise, and its device stopped at the end. */
abstract class DeviceTest {

    Device device;

    @Before
    public void unpaid() {
        // Any test that needs a purchase to succeed, or something already owned, sets that after
        // this runs.
        IAP.paying = false;
        IAP.owned.clear();
    }

    @After
    public void stop() {
        // This is null when a test stopped before launching.
        if (device != null) device.stop();
    }
}
