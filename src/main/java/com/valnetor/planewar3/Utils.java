/*
 * Bridges Java and native game code. initialize stores the activity's Handler, and sendMessage
 * posts a string to that Handler so it is handled on the Handler's thread. The three native
 * methods let Java call into the native library. initialize must run before sendMessage, or
 * mainHandler is null.
 */
package com.valnetor.planewar3;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

public class Utils {

	public static boolean initialize(Context context, Handler mainHandler) {
		Utils.mainHandler = mainHandler;
		return true;
	}

	public static boolean isNetworkAvailable(Activity activity) {
		Context context = activity.getApplicationContext();
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		} else {
			// 获取NetworkInfo对象
			NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

			// Returns true as soon as any listed network reports CONNECTED; a null or empty list
			// falls through to false.
			if (networkInfo != null && networkInfo.length > 0) {
				for (int i = 0; i < networkInfo.length; i++) {
					// 判断当前网络状态是否为连接状态
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public static native void paySuccess(int values);
	public static native void currentGold(int values);
	public static native void exitGame();

	public static void sendMessage(String msg) {
		Message message = new Message();
		message.obj = msg;
		mainHandler.sendMessage(message);
	}
	
	public static Handler mainHandler;
}
