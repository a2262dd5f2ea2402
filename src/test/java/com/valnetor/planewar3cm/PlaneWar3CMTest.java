/*
 * Drives PlaneWar3CM under Robolectric. Each test launches a fresh activity, feeds it text
 * messages through Utils.sendMessage, and checks the billing answers, the exit prompt and what the
 * native side prints to a captured standard output. The activity keeps static fields (planewar3,
 * mainHandler, payCallback, isLayerShow) that outlive a test. For that reason launch resets the
 * prompt flag before setup, and send() idles the main looper so that each message has been handled
 * before the asserts run.
 */
package com.valnetor.planewar3cm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import cn.cmgame.billing.api.GameInterface;

import com.valnetor.planewar3.Utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlaneWar3CMTest {

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private PlaneWar3CM activity;

    @Before
    public void launch() {
        // Each launch stands for a new process: the exit prompt starts closed.
        PlaneWar3CM.isLayerShow = false;
        activity = Robolectric.buildActivity(PlaneWar3CM.class).setup().get();
        // Capture starts only after setup, so anything printed while launching never reaches the
        // buffer, which some tests expect to stay empty.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreStdout() {
        System.setOut(stdout);
    }

    private void send(String msg) {
        Utils.sendMessage(msg);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void launchShowsTheGameViewAndWiresTheNativeSide() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, Cocos2dxActivity.getContext());
        assertSame(activity, PlaneWar3CM.planewar3);
        assertSame(PlaneWar3CM.mainHandler, Utils.mainHandler);
        assertNotNull(PlaneWar3CM.payCallback);
    }

    @Test
    public void onlyAPaidAnswerHandsTheAmountToTheNativeSide() {
        final GameInterface.IPayCallback game = PlaneWar3CM.payCallback;
        final List<String> answers = new ArrayList<>();
        // Wraps the activity's own callback to record each billing answer as "result code" before
        // passing it on unchanged.
        PlaneWar3CM.payCallback = (resultCode, billingIndex, obj) -> {
            answers.add(resultCode + " " + billingIndex);
            game.onResult(resultCode, billingIndex, obj);
        };
        send("pay;6");
        // Amount 6 is fifth in the table, so billing is asked for code "005". The stub answers 2
        // at once, inside doBilling.
        assertEquals(List.of("2 005"), answers);
        game.onResult(3, "005", null);
        // Neither 2 nor 3 counts as paid, so nothing is printed.
        assertEquals("", printed.toString());

        // Paid: only a test gives this answer.
        game.onResult(1, "005", null);
        // The amount printed is 6, taken from the pay message, even though the answer carries only
        // the code.
        assertEquals("paySuccess 6", printed.toString().trim());
    }

    @Test
    public void payCodesFollowTheAmountTable() {
        int[] amounts = {1, 2, 4, 5, 6, 8, 10, 15, 20, 30};
        for (int i = 0; i < amounts.length; i++) {
            // Position i holds the amount for code i+1, padded to three digits; for example, 15 is
            // eighth, so it gives "008".
            assertEquals(String.format("%03d", i + 1), activity.getPayCodeByRmb(amounts[i]));
        }
        // An amount not in the table, such as 3, gives "000".
        assertEquals("000", activity.getPayCodeByRmb(3));
    }

    @Test
    public void exitPromptOpensOnceAndCancelLetsItOpenAgain() {
        send("exit_game");
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(PlaneWar3CM.isLayerShow);

        // The flag is still set, so a second exit message opens no second dialog.
        send("exit_game");
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets anything the cancel handler posted run before the checks.
        shadowOf(getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(PlaneWar3CM.isLayerShow);

        send("exit_game");
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void otherMessageTypesAreIgnored() {
        // Any billing call would fail the test, so the login message must reach neither billing
        // nor the prompt.
        PlaneWar3CM.payCallback = (resultCode, billingIndex, obj) -> fail("billing was called");
        send("login;1");
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(PlaneWar3CM.isLayerShow);
    }
}
