/*
 * Stand-in for the billing SDK, which is not part of this project and is not rebuilt here.
 * Billing always answers unpaid (result 2); exit shows a plain confirm/cancel dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GameInterface {

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    /**
     * Empty here, whereas the SDK's initializeApp sets up the SDK for the activity.
     */
    public static void initializeApp(Activity activity) {
    }

    /**
     * Fixed true here, whereas the billing SDK reports the player's own sound choice.
     */
    public static boolean isMusicEnabled() {
        return true;
    }

    public static void doBilling(Context context, boolean repeatable, boolean confirm,
            String billingIndex, String extra, IPayCallback callback) {
        callback.onResult(2, billingIndex, null);
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                })
                .show();
    }
}
