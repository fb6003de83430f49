/*
 * Stand-in for the ad service's class (stubs/): no network and no real ads. A load reports loaded
 * through the listener that the caller set; a show reports opened, the reward where the ad has
 * one, and closed, on the main thread.
 */
package com.facebook.ads;

import android.app.Activity;

/** The activity that would show an ad; nothing starts it here. */
public class AudienceNetworkActivity extends Activity {
}
