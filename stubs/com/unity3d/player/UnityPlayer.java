package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity engine's player, which the game supplies: the activity the game runs
 * in, and the message channel back to the game's objects, which here only logs each message.
 */
public class UnityPlayer {
    public static final String TAG = "UnityPlayer";

    public static Activity currentActivity;

    public static void UnitySendMessage(String objName, String methodName, String message) {
        Log.i(TAG, objName + "." + methodName + "(" + message + ")");
    }
}
