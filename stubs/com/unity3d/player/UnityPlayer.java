/*
 * Stand-in for the Unity engine's player (stubs/): it holds the game's current activity and
 * records and logs each message that the Java side sends to the game's scripts.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static final String TAG = "UnityPlayer";

    public static Activity currentActivity;

    private static final List<String> MESSAGES = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + "(" + message + ")";
        synchronized (MESSAGES) {
            MESSAGES.add(line);
        }
        Log.i(TAG, "UnitySendMessage: " + line);
    }

    /** @return what the game received so far, as "object.method(message)", oldest first */
    public static List<String> getMessages() {
        synchronized (MESSAGES) {
            return new ArrayList<>(MESSAGES);
        }
    }
}
