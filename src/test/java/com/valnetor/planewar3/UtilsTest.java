/*
 * Tests Utils against a launched PlaneWar3CM. Network availability has to follow the connectivity
 * service's shadowed state, and currentGold is seen reaching the native side through what it
 * prints to standard output.
 */
package com.valnetor.planewar3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valnetor.planewar3cm.PlaneWar3CM;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private PlaneWar3CM activity;

    @Before
    public void launch() {
        // A fresh activity per test gives each one its own context and the default network state.
        activity = Robolectric.buildActivity(PlaneWar3CM.class).setup().get();
    }

    @Test
    public void networkIsAvailableOnlyWhileOneIsConnected() {
        assertTrue(Utils.isNetworkAvailable(activity));
        // Robolectric's default: mobile connected, wifi not.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setNetworkInfo(
                ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
        // Mobile was the only connected network, so once it is DISCONNECTED with isConnected
        // false, none is left and the check must be false.
        assertFalse(Utils.isNetworkAvailable(activity));
    }

    @Test
    public void currentGoldReachesTheNativeLibrary() {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush is on, so each println lands in the buffer at once.
        System.setOut(new PrintStream(printed, true));
        try {
            Utils.currentGold(120);
        } finally {
            // Restored in finally so that a throwing call doesn't leave later tests writing into
            // this buffer.
            System.setOut(stdout);
        }
        assertEquals("currentGold 120", printed.toString().trim());
    }
}
