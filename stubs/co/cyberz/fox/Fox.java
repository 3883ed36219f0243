package co.cyberz.fox;

import android.util.Log;

import co.cyberz.fox.service.FoxEvent;

/**
 * Stand-in for the FoX ad-tracking library, which the game supplies: it logs each event with
 * its fields instead of sending it.
 */
public class Fox {
    public static final String TAG = "Fox";

    public static void trackEvent(FoxEvent event) {
        Log.i(TAG, event.toString());
    }
}
