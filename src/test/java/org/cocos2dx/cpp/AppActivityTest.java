/*
 * Robolectric tests that build a fresh AppActivity before each case and then check the static
 * helpers. They check the package name and non-debug state after start-up and moving the task to
 * the back. They also check writing, reading, dating and deleting a file, forced garbage
 * collection, and logging that is silent until the package is made debuggable. The last case
 * changes the package flag itself rather than relying on the build.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 to 5: the start, and what the native game calls of Debug, Storage, Utility and Memory. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private AppActivity activity;

    @Before
    public void start() {
        // setup() drives the activity through create, start and resume, so whatever AppActivity
        // prepares in those steps is ready before each test.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startRunsUnderTheManifestsPackageAndSetsUpStorage() {
        assertEquals("jp.co.zendalix.jewelstory", activity.getPackageName());
        // The test package is not marked debuggable, so IsDebug starts out false.
        assertFalse(Debug.IsDebug());
        assertTrue(Storage.WriteBinary("start.bin", new byte[] {1}));
    }

    @Test
    public void transferBackGroundMovesTheGamesTaskToTheBack() {
        Utility.TransferBackGround();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void saveDataIsWrittenReadBackDatedAndDeleted() {
        byte[] data = "セーブデータ 0123456789".getBytes();
        assertTrue(Storage.WriteBinary("save.bin", data));
        // the chunk size only sets how much is read at a time: the whole file comes back
        assertArrayEquals(data, Storage.ReadBinary("save.bin", 4));

        String path = activity.getFilesDir().getPath() + "/save.bin";
        // GetFileUpdateDate is expected to return Date.toString of the file's modification time,
        // compared here in the same default zone.
        assertEquals(new java.util.Date(new java.io.File(path).lastModified()).toString(), Storage.GetFileUpdateDate(path));

        Storage.Delete("save.bin");
        assertNull(Storage.ReadBinary("save.bin", 4));
        // After deletion File.lastModified returns 0, so the reported date is the epoch printed by
        // Date.toString rather than null.
        assertEquals(new java.util.Date(0).toString(), Storage.GetFileUpdateDate(path));
    }

    @Test
    public void garbageCollectorFreesUnreachableObjects() {
        // A one-megabyte array reachable only through the weak reference, so a collection is free
        // to clear it.
        WeakReference<Object> garbage = new WeakReference<Object>(new byte[1 << 20]);
        Memory.RunGarbageCollector();
        assertNull(garbage.get());
    }

    @Test
    public void debugLogWritesOnlyWhenThePackageIsDebuggable() {
        Debug.Log(Debug.LogType.INFO, "DebugTest", "not debuggable");
        assertTrue(ShadowLog.getLogsForTag("DebugTest").isEmpty());

        // The debuggable flag is set first and Debug.Init is then called again with the activity,
        // after which IsDebug is expected to be true.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Debug.Init(activity);
        assertTrue(Debug.IsDebug());
        Debug.Log(Debug.LogType.ERROR, "DebugTest", "e");
        Debug.Log(Debug.LogType.WARN, "DebugTest", "w");
        Debug.Log(Debug.LogType.INFO, "DebugTest", "i");
        Debug.Log(Debug.LogType.DEBUG, "DebugTest", "d");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DebugTest");
        // Four calls give four entries in call order, each at the Android level matching its
        // LogType.
        assertEquals(4, logs.size());
        int[] levels = {Log.ERROR, Log.WARN, Log.INFO, Log.DEBUG};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
        }
    }
}
