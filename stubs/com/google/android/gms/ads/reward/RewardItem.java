/*
 * Stand-in for the ad service's class (stubs/): no network and no real ads. A load reports loaded
 * through the listener that the caller set; a show reports opened, the reward where the ad has
 * one, and closed, on the main thread.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
