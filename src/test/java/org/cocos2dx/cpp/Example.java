/*
 * Runs the game's call sequence once and prints the results instead of asserting them. After the
 * activity is set up it calls CreateUser, then LoginUser with the uuid that CreateUser produced,
 * then writes and reads a save file. print formats the MBaaS status getters after each MBaaS call.
 */
package org.cocos2dx.cpp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The native game's part, played from Java: Android (here Robolectric) starts AppActivity, then the
 * game creates a player, takes it up again by its uuid, and writes and reads back its save data.
 * Each call's outcome is printed. README.md's start command runs it; the test command does not.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void play() {
        Robolectric.buildActivity(AppActivity.class).setup();

        MBaaS.CreateUser();
        print("CreateUser()");
        String uuid = MBaaS.GetUuId();
        MBaaS.LoginUser(uuid);
        print("LoginUser(" + uuid + ")");

        byte[] save = ("player " + MBaaS.GetUserId() + ": stage 3, jewel 120").getBytes();
        System.out.println("Storage.WriteBinary(save.dat) -> " + Storage.WriteBinary("save.dat", save));
        // ReadBinary reads in chunks of 16 but returns the whole file, as AppActivityTest checks,
        // so the full line is printed.
        System.out.println("Storage.ReadBinary(save.dat) -> " + new String(Storage.ReadBinary("save.dat", 16)));
    }

    private static void print(String call) {
        System.out.println("MBaaS." + call + " -> success=" + MBaaS.IsSuccess() + " networkError=" + MBaaS.IsNetworkError()
                + " errorStatus=" + MBaaS.GetErrorStatus() + " userId=" + MBaaS.GetUserId() + " uuid=" + MBaaS.GetUuId());
    }
}
