/*
 * Requests JVM garbage collection on demand and logs the request.
 */
package org.cocos2dx.cpp;

public class Memory
{
  public static void Init() {}
  
  public static void RunGarbageCollector()
  {
    // The JVM may ignore this request.
    Runtime.getRuntime().gc();
    Debug.Log(Debug.LogType.DEBUG, "Memory", "ガベージコレクション強制解放");
  }
}
