/*
 * Stand-in for the cocos2d-x engine's activity, which in the game loads the native code and shows
 * its GL view. Here it is a plain Activity, so that AppActivity can start without the engine.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
