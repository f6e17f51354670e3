/*
 * Sends Android log output only when the installed app is marked debuggable. Init must run first:
 * it keeps the context and reads the package flags once into a shared static flag. Log then
 * forwards each message to the matching android.util.Log level only while that flag is set, and
 * IsDebug exposes the flag.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class Debug {

	/** ログの種類 */
	public enum LogType
	{
		ERROR,  /// エラー
		WARN,   /// 注意
		INFO,   /// 情報
		DEBUG,	/// デバッグ
	}

	/**
	 *  プライベート変数定義
	 */
    private static boolean m_isDebug = false; // デバッグモード判別フラグ

	/**
	 * Init calls methods on this context, so passing null to Init throws there.
	 */
	private static Context m_context = null;

	/****************************************************
	 * パブリックメソッド
	 ****************************************************/

    /**
     * 初期化
     */
    public static void Init(Context context)
    {
        m_context = context;

        // デバッグモードのチェック
        m_isDebug = false;
        PackageManager pm = m_context.getPackageManager();
        ApplicationInfo appInfo;
        try {
            appInfo = pm.getApplicationInfo(m_context.getPackageName(), 0);
            // The flags field packs several bits, so the mask isolates just the debuggable bit.
            if ((appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE) {
                m_isDebug = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the flag stays false and logging stays off.
            e.printStackTrace();
        }
    }

    /**
     * デバッグモード判別フラグの取得
     */
    public static boolean IsDebug()
	{
    	return m_isDebug;
	}

	/**
	 * ログの出力
	 */
	public static void Log( LogType logType, String tag, String message )
	{
        // Before Init, or in a non-debuggable build, every call is silently dropped.
        if (m_isDebug) {
            switch (logType) {
                case ERROR:
                    Log.e(tag, message);
                    break;
                case WARN:
                    Log.w(tag, message);
                    break;
                case INFO:
                    Log.i(tag, message);
                    break;
                case DEBUG:
                default:
                    Log.d(tag, message);
                    break;
            }
        }
	}//end Log

}
