/*
 * Wraps a statistics library with static helpers that build "||"-joined record strings and pass
 * them to StatisticsManager for upload. init must run first, because it stores the Context in a
 * static field that every setting and upload method hands to StatisticsManager.getInstance. A
 * repeated init only logs and returns. The numbered upload methods differ in record type and field
 * order: 101, 103 and 105 build their body with buildString, 19 uploads once per stored AB test
 * id, and 59 assembles a full record itself, including device and app version fields.
 */
package com.gg0.companysdk.statistic;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.cs.statistic.StatisticsManager;
import com.cs.statistic.beans.OptionBean;
import com.cs.statistic.utiltool.Machine;
import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

public class GG0StatisticsManager {
	private static final String SEPARATOR = "||";
	/**
	 * Set only by the first init call. Every other method reads it, so calling them before init
	 * passes null to StatisticsManager.getInstance.
	 */
	private static Context context;
	/**
	 * Guards init so that later calls keep the first Context. didInit reports this flag.
	 */
	public static boolean inited = false;

	public static final String RESULT_SUCCESS = "1";
	public static final String RESULT_NO_SUCCESS = "0";	
	
	public static void init(Context cntxt) {
		if (inited) {
			Log.i("GG0StatisticsManager", "You have already inited.");
			return;
		}
		context = cntxt;
		StatisticsManager.enableApplicationStateStatistic((Application) context
				.getApplicationContext());
		StatisticsManager.initBasicInfo(context.getPackageName(), "200", context.getPackageName() + ".staticsdkprovider");
		StatisticsManager.getInstance(context);
		// The flag is set only after the library calls return, so an exception from them leaves it
		// false and a later init tries again.
		inited = true;
		Log.i("GG0StatisticsManager", "Init.");
	}
	
	public static boolean didInit() {
		return inited;
	}

	/**
	 * For Unity callers that have no Context, this passes the Unity player's current activity.
	 */
	public static void init() {
		init(UnityPlayer.currentActivity);
	}

	public static void enableLog(boolean isEnable) {
		StatisticsManager.getInstance(context).enableLog(isEnable);
	}

	public static void setDebugMode() {
		StatisticsManager.getInstance(context).setDebugMode();
	}

	public static void upload101Statistics(int moduleID, String operationCode, String statisticsObject, String entrance, String
			tawId, boolean issuccess) {
		String result = issuccess ? RESULT_SUCCESS : RESULT_NO_SUCCESS;
		
		// The body puts statisticsObject before operationCode, the reverse of the parameter order.
		// Example: (7, "click", "btn", "home", "t1", true) gives
		// "7||btn||click||1||home||t1||||||"; each trailing null still adds a separator and an
		// empty field.
		String bodyInfo = buildString(String.valueOf(moduleID),
				statisticsObject, operationCode,
				result, entrance, tawId, null, null,
				null);

		StatisticsManager.getInstance(context).uploadStaticData(101, moduleID,
				bodyInfo);
	}

	public static void upload103Statistics(int moduleID, String operationCode, String statisticsObject, String tawId, String entrance) {
		// Always marked as success. The body puts entrance before tawId, though the parameters
		// come in the opposite order.
		String bodyInfo = buildString(String.valueOf(moduleID)
				, statisticsObject, operationCode, RESULT_SUCCESS, entrance, tawId, null, null, null);

		// Unlike 101, this goes through uploadStaticDataForOptions with OptionBean(0, true);
		// upload105Statistics uses OptionBean(3, true).
		StatisticsManager.getInstance(context).uploadStaticDataForOptions(103, moduleID, bodyInfo, null,
				new OptionBean(0, true));
	}

	/**
	 * Uploads basic info once per stored AB test config id, or with "-1" when none is stored.
	 */
	public static void upload19Statistics(boolean isnew, String channel) {
		// ABTest
		SharedPreferences sp = context.getSharedPreferences("GG0ABTestManager",
				Context.MODE_PRIVATE);
		Set<String> ABTestCfgIdSet = sp.getStringSet(
				"AllABTestCfgId", null);
		if (ABTestCfgIdSet != null && ABTestCfgIdSet.size() != 0) {
			// Uploads once per id, in the set's iteration order, which the Set contract does not
			// fix.
			for (String id : ABTestCfgIdSet) {
				StatisticsManager.getInstance(context).upLoadBasicInfoStaticData(
						channel, false, false, id,
						isnew);
			}
		} else {
			StatisticsManager.getInstance(context).upLoadBasicInfoStaticData(
					channel, false, false, "-1",
					isnew);
		}
	}

	/**
	 * Null and empty parts become empty fields but keep their separators, so positions stay fixed.
	 * For example, ("a", null, "b") gives "a||||b". A null or zero-length argument array gives "".
	 */
	public static String buildString(String... contents) {
		String result = "";

		if (contents != null && contents.length > 0) {
			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < contents.length; i++) {
				if (i > 0) {
					sb.append(SEPARATOR);
				}

				if (!TextUtils.isEmpty(contents[i])) {
					sb.append(contents[i]);
				}
			}

			result = sb.toString();
		}

		return result;
	}
	
	public static void upload105Statistics(int funId, String operation, String statisticsObject, String tabId, String entrance, String obj, String adid) {
		// Ten fields: funId, object, operation, "1", entrance, tabId, empty, obj, adid, empty.
		String bodyInfo = buildString(String.valueOf(funId), statisticsObject, operation, RESULT_SUCCESS,	entrance, tabId, null, obj, adid, null);
		StatisticsManager.getInstance(context).uploadStaticDataForOptions(105,
				funId, bodyInfo, null, new OptionBean(3, true));
	}
	
	/**
	 * Builds its 20-field record directly rather than with buildString, so a null argument is
	 * appended as the text "null" instead of an empty field. Field 1 carries the type 59, which is
	 * why the upload call takes no separate type or module.
	 */
	protected static void upload59Statistics(String actionCode, String funcCode, String funcObjCode, int userType, 
	        String referrer, String position, String params, String extend1, String extend2, String extend3) {
	    String vName = "";
        int vCode = 0;

        // 客户端时间
        String dateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format( new Date() );

		try {
			PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			vName = pkgInfo.versionName;
			vCode = pkgInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

        StringBuffer buff = new StringBuffer();
        buff.append(59);// 1
        buff.append(SEPARATOR);
        buff.append(Machine.getAndroidId(context));// 2
        buff.append(SEPARATOR);
        buff.append(dateStr);// 3
        buff.append(SEPARATOR);
        buff.append(actionCode);
        buff.append(SEPARATOR);
        buff.append(funcCode);
        buff.append(SEPARATOR);
        buff.append(funcObjCode);
        buff.append(SEPARATOR);
        buff.append(userType);
        buff.append(SEPARATOR);
        buff.append(Machine.getCountry(context));
        buff.append(SEPARATOR);
        buff.append("200");
        buff.append(SEPARATOR);
        buff.append(vCode);
        buff.append(SEPARATOR);
        buff.append(vName);
        buff.append(SEPARATOR);
        buff.append(referrer);
        buff.append(SEPARATOR);
        // extend3 goes in field 13, between referrer and position, not after extend2.
        buff.append(extend3);
        buff.append(SEPARATOR);
        buff.append(position);
        buff.append(SEPARATOR);
        buff.append("0");
        buff.append(SEPARATOR);
        buff.append(StatisticsManager.getUserId(context));
        buff.append(SEPARATOR);
        buff.append(params);
        buff.append(SEPARATOR);
        buff.append(extend1);
        buff.append(SEPARATOR);
        buff.append(extend2);
        buff.append(SEPARATOR);
        buff.append(StatisticsManager.getGoogleAdID(context));
        StatisticsManager.getInstance(context).upLoadStaticData(buff.toString());
	}
}
