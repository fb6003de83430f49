/*
 * Static helpers for a Unity Android app: vibration, screen size, and a support email prefilled
 * with device details. Overloads without a Context use UnityPlayer.currentActivity. Screen width
 * and height are measured on the first request and cached in static fields shared by both getters.
 * The flag is set before measuring, so a failed measurement leaves 0 and is never retried. The
 * email helpers put a block of app and device info from getEmailCommonInfo in front of the
 * caller's content, then open an email app through an ACTION_SENDTO intent.
 */
package com.gg0.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class Util {
	public static boolean inited = false;
	public static int width = 0;
	public static int height = 0;
	
	public static void vibrator(Context context, int time) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE); 
		// time is in milliseconds and is widened to long for vibrate.
		vibrator.vibrate(time);  
	}
	
	public static void vibrator(int time) {
		vibrator(UnityPlayer.currentActivity, time);
	}
	
	public static int getScreenWidth() {
		// The first call to either getter measures both dimensions at once.
		if (!inited) {
			init();
		}
		return width;
	}
	
	public static int getScreenHeight() {
		if (!inited) {
			init();
		}
		return height;
	}
	
	private static void init() {
		inited = true;
		try {
		    DisplayMetrics displayMetrics = new DisplayMetrics();
		    Display display = UnityPlayer.currentActivity.getWindowManager().getDefaultDisplay(); 
		    
            // From API 17, getRealMetrics gives the full display size. Older versions read
            // getRawWidth and getRawHeight by reflection because they are not public SDK methods.
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    display.getRealMetrics(displayMetrics);
                    width = displayMetrics.widthPixels;
                    height = displayMetrics.heightPixels;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } else {
                try {
                    Method getRawHeight = Display.class.getMethod("getRawHeight");
                    Method getRawWidth = Display.class.getMethod("getRawWidth");
                    
                    // invoke returns Object, so the cast to Integer unboxes the pixel count.
                    width = (Integer) getRawWidth.invoke(display);
                    height = (Integer) getRawHeight.invoke(display);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Catches failures in getting the display, such as a NullPointerException when no
            // Unity activity is current.
            e.printStackTrace();
        }
	}
	
	public static void sendEmail(String receiver, String title, String content) {
		sendEmail(UnityPlayer.currentActivity, receiver, title, content);
	}
	
	public static void sendEmail(Context context, String receiver, String title, String content) {
		// 需要注意，email必须以"mailto:"为前缀 
        String[] receivers=new String[] { 
                receiver
        }; 
        // ACTION_SENDTO with a bare "mailto:" URI narrows the handlers to email apps, and the
        // recipients go in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO); 
        intent.setData(Uri.parse("mailto:")); 
        intent.putExtra(Intent.EXTRA_EMAIL, receivers); 
        intent.putExtra(Intent.EXTRA_SUBJECT, title); 
        intent.putExtra(Intent.EXTRA_TEXT, content); 
        // If no app can handle the intent, nothing is sent and the caller is not told. This check
        // also avoids ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
        	context.startActivity(intent);
        }
	}

	public static void sendEmailWithCustomCommonInfo(String receiver, String title, String content, String tip, String sureTip) {
		// Content comes after the info block. The tip line and three newlines come first, leaving
		// room for the user to write.
		sendEmail(UnityPlayer.currentActivity, receiver, title, getEmailCommonInfo(UnityPlayer.currentActivity, tip, sureTip) + content);
	}
	
	public static void sendEmailWithCustomCommonInfo(Context context, String receiver, String title, String content, String tip, String sureTip) {
		sendEmail(context, receiver, title, getEmailCommonInfo(context, tip, sureTip) + content);
	}
	
	public static void sendEmailWithCommonInfo(String receiver, String title, String content) {
		// Uses fixed English text for the tip and the warning lines.
		sendEmail(UnityPlayer.currentActivity, receiver, title, getEmailCommonInfo(UnityPlayer.currentActivity, "My problem/suggestion is:", "--Please don't delete the important info below!--") + content);
	}
	
	public static void sendEmailWithCommonInfo(Context context, String receiver, String title, String content) {
		sendEmail(context, receiver, title, getEmailCommonInfo(context, "My problem/suggestion is:", "--Please don't delete the important info below!--") + content);
	}
	
	/**
	 * Every value starts as "", so a failure partway through leaves the later values empty but
	 * still produces all the labelled lines.
	 */
	private static String getEmailCommonInfo(Context context, String tip, String sureTip) {
		String version = "";
		String versionCode = "";
		String udid= "";
		String model = "";
		String resolution = "";
		String system = "";
		String timeZone = "";
		String language = "";

		try{
		    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		    version = info.versionName;
		    versionCode = String.valueOf(info.versionCode);
		    // Reads ANDROID_ID through Settings.System, using the Settings.Secure key.
		    udid = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		    
		    model = Build.MODEL;

		    DisplayMetrics dm = new DisplayMetrics(); 
		    WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		    // getMetrics can leave out system decoration, so this resolution may be smaller than
		    // what getScreenWidth and getScreenHeight report on API 17 and later.
		    wm.getDefaultDisplay().getMetrics(dm);
		    resolution = dm.widthPixels + "x" + dm.heightPixels;
		    
		    system = String.valueOf(Build.VERSION.SDK_INT);
		    
		    // The short, non-daylight name of the default zone, such as "GMT+08:00".
		    timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
		    
		    language = Locale.getDefault().getLanguage();
		} catch (Exception e){
		    e.printStackTrace();
		}
		String resultStr = "";
		resultStr += tip + "\n\n\n";
		resultStr += sureTip + "\n";
		resultStr += "Version Code=" + versionCode + "\n";
		resultStr += "Version=" + version + "\n";
		resultStr += "UDID=" + udid + "\n";
		resultStr += "Model=" + model + "\n";
		resultStr += "Resolution=" + resolution + "\n";
		 resultStr += "OSVer=" + system + "\n";
		resultStr += "TimeZone=" + timeZone + "\n";
		resultStr += "Language=" + language + "\n";
		
		return resultStr;
	}
	
}
