/*
 * Stand-in for the Cocos2d-x engine's bridge to the game's JavaScript, which no registry serves.
 * There is no JavaScript engine here: the script is logged, so what reached the game can be read.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
