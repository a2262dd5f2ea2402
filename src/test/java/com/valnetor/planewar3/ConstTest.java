/*
 * Checks that Const, once PlaneWar3CM has been launched under Robolectric, reports login type 3,
 * version code 1, version name "1.0" and music flag 1.
 */
package com.valnetor.planewar3;

import static org.junit.Assert.assertEquals;

import com.valnetor.planewar3cm.PlaneWar3CM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstTest {

    @Test
    public void nativeGameReadsTheManifestsValues() {
        // Launch goes first because the values are asserted only after the activity's start-up has
        // run.
        Robolectric.buildActivity(PlaneWar3CM.class).setup();
        assertEquals(3, Const.getLoginType());
        assertEquals(1, Const.getVersionCode());
        assertEquals("1.0", Const.getVersionName());
        assertEquals(1, Const.getIsMusicIsEnable());
    }
}
