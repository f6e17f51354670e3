/*
 * Runs MBaaS's player functions against the stub data store: creating and logging in a player,
 * saving, updating and incrementing its UserStatus row, and recording a purchase. Each step
 * asserts the outcome flags and then counts matching rows, always filtered by the uuid or userId
 * just made, so rows from other tests don't count.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 6 to 8: the player, its status and its purchases. */
public class MBaaSUserTest extends MBaaSTestBase {

    @Test
    public void playerIsCreatedAndTakenUpAgainByItsUuid() {
        String uuid = createPlayer();
        String userId = MBaaS.GetUserId();
        // A userId is nine digits with no leading zero.
        assertTrue(userId.matches("[1-9][0-9]{8}"));
        assertEquals(1, count("UserStatus", "uuid", uuid, "userId", userId, "searchId", userId));

        MBaaS.LoginUser("no such uuid");
        assertOutcome(false, false, 100);

        // Creating a second player makes it current, so the login back to the first uuid must
        // bring back the first userId.
        createPlayer();
        login(uuid);
        assertEquals(userId, MBaaS.GetUserId());
        assertEquals(uuid, MBaaS.GetUuId());
    }

    @Test
    public void playerStatusIsSavedChangedAndIncremented() {
        String uuid = createPlayer();
        MBaaS.SaveUserStatus("{\"displayName\":\"ルビー\",\"heart\":5,\"jewel\":10,\"coin\":300,\"itemSlotNum\":3,"
                + "\"equipSlotNum\":2,\"itemCapacity\":50,\"equipItemCapacity\":20,\"friendCapacity\":30}");
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserStatus", "uuid", uuid, "displayName", "ルビー", "heart", 5, "jewel", 10,
                "coin", 300, "itemSlotNum", 3, "equipSlotNum", 2, "itemCapacity", 50, "equipItemCapacity", 20,
                "friendCapacity", 30));

        MBaaS.UpdateUserStatus("{\"heart\":4,\"HeartRecoveryReferenceTime\":\"\",\"tutorial\":true}");
        assertOutcome(true, false, 0);
        // The result has the form of java.util.Date.toString in the JST time zone.
        assertTrue(MBaaS.GetResult().matches("[A-Z][a-z]{2} [A-Z][a-z]{2} \\d{2} \\d{2}:\\d{2}:\\d{2} JST \\d{4}"));
        assertEquals(1, count("UserStatus", "uuid", uuid, "heart", 4, "jewel", 10, "tutorial", true));
        // A null in count also matches rows that lack the column, so 0 here means the column was
        // set.
        assertEquals(0, count("UserStatus", "uuid", uuid, "HeartRecoveryReferenceTime", null));

        MBaaS.IncrementUserStatus("jewel", 5);
        assertOutcome(true, false, 0);
        MBaaS.IncrementUserStatus("jewel", -2);
        // 10 + 5 - 2 = 13. count compares with Objects.equals, so this passes only because the
        // stub stores the sum as an Integer when it fits in an int.
        assertEquals(1, count("UserStatus", "uuid", uuid, "jewel", 13));

        MBaaS.UpdateFacebookId("fb-ruby");
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserStatus", "uuid", uuid, "facebookId", "fb-ruby"));

        MBaaS.UpdateCooperationRequestDate();
        assertOutcome(true, false, 0);
        MBaaS.UpdateCooperationHeartRequestDate();
        assertOutcome(true, false, 0);
        assertEquals(0, count("UserStatus", "uuid", uuid, "cooperationRequestDate", null));
        assertEquals(0, count("UserStatus", "uuid", uuid, "cooperationHeartRequestDate", null));
    }

    @Test
    public void statusIsNotSavedFromIncompleteJsonNorBeforeThereIsAPlayer() {
        String uuid = createPlayer();
        MBaaS.SaveUserStatus("{\"displayName\":\"ルビー\",\"heart\":5}");
        // With two of the nine fields, the save fails with no network error and status 0, and no
        // row gets the name.
        assertOutcome(false, false, 0);
        assertEquals(0, count("UserStatus", "uuid", uuid, "displayName", "ルビー"));

        MBaaS.UpdateUserStatus("{\"heart\":\"many\"}");
        assertOutcome(false, false, 0);
        // heart is still unset, since the save above failed.
        assertEquals(1, count("UserStatus", "uuid", uuid, "heart", null));

        // With both ids cleared, the increment fails with status 100, the same status as the login
        // with an unknown uuid.
        MBaaS.m_userId = "";
        MBaaS.m_uuId = "";
        MBaaS.IncrementUserStatus("jewel", 1);
        assertOutcome(false, false, 100);
    }

    @Test
    public void purchaseIsRecordedForThePlayer() {
        createPlayer();
        MBaaS.AddPurchaseHistory(120);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserPurchaseHistory", "userId", MBaaS.GetUserId(), "jewel", 120));
    }
}
