/*
 * Static helpers that report a fixed login type, the installed package's version code and name
 * from the package manager, through the activity held in PlaneWar3CM.planewar3, and the billing
 * library's music flag as 1 or 0.
 */
package com.valnetor.planewar3;

import android.content.pm.PackageManager;

import cn.cmgame.billing.api.GameInterface;

import com.valnetor.planewar3cm.PlaneWar3CM;

public class Const {

	/**
	 * 默认登录类型
	 */
	public static int getLoginType() {
		return 3;
	}
	
	public static int getVersionCode() {
		int versionCode = 0;
		try {
			versionCode = PlaneWar3CM.planewar3.getPackageManager().getPackageInfo(PlaneWar3CM.getContext().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}
	
	public static String getVersionName() {
		// Stays "1.0" when the lookup throws, just as getVersionCode falls back to 0.
		String versionName = "1.0";
		try {
			versionName = PlaneWar3CM.planewar3.getPackageManager().getPackageInfo(PlaneWar3CM.getContext().getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		return versionName;
	}
	
	public static int getIsMusicIsEnable() {
		return GameInterface.isMusicEnabled() ? 1 : 0;
	}
}
