/*
 * Init stores the activity that TransferBackGround later sends to the background, so Init must
 * come first.
 */
package org.cocos2dx.cpp;

public class Utility {
	
	private static AppActivity m_activity = null;
	
	public static void Init(AppActivity activity){
		
		m_activity = activity;
	}
	
	// transfer background 
	public static void TransferBackGround(){
        
		Debug.Log(Debug.LogType.DEBUG, "Utility", "TransferBackGround");
		m_activity.moveTaskToBack(true);
    }
}
