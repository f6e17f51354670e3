/*
 * Tests the progress-related MBaaS calls for one freshly created player per test. They cover item
 * quantities, saved items, stage scores, chapter, world and stage cheat rows, and single-column
 * edits of the UserStatus row. Each step checks assertOutcome and then counts matching rows to
 * confirm inserts, updates and deletions.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Jobs 13 to 16: items, scores, chapter, world and stage progress, and one-column changes. */
public class MBaaSProgressTest extends MBaaSTestBase {

    @Test
    public void itemIsStoredChangedAndRemovedAtQuantityZero() {
        createPlayer();
        String me = MBaaS.GetUserId();

        MBaaS.UpdateEquipItemList("sword", 2);
        assertOutcome(true, false, 0);
        // A second quantity for the same item updates its row instead of adding one, leaving a
        // single row with quantity 5.
        MBaaS.UpdateEquipItemList("sword", 5);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserEquipItem", "userId", me));
        assertEquals(1, count("UserEquipItem", "userId", me, "equipItemId", "sword", "quantity", 5));
        // Quantity 0 deletes the row; repeating it when no row exists still succeeds.
        MBaaS.UpdateEquipItemList("sword", 0);
        assertOutcome(true, false, 0);
        assertEquals(0, count("UserEquipItem", "userId", me));
        MBaaS.UpdateEquipItemList("sword", 0);
        assertOutcome(true, false, 0);

        MBaaS.UpdateOnceItemList("potion", 3);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserOnceItem", "userId", me, "onceItemId", "potion", "quantity", 3));
        MBaaS.UpdateOnceItemList("potion", 0);
        assertOutcome(true, false, 0);
        assertEquals(0, count("UserOnceItem", "userId", me));
    }

    @Test
    public void userItemsAreSavedAndOneIsDeleted() {
        createPlayer();
        String me = MBaaS.GetUserId();

        // The JSON key polish is stored in the level column, as the count below checks: polish 2
        // becomes level 2.
        MBaaS.SaveUserItems("{\"root\":[{\"number\":1,\"polish\":2,\"set\":true},{\"number\":7,\"polish\":0,\"set\":false}]}");
        assertOutcome(true, false, 0);
        assertEquals(2, count("UserItem", "userId", me));
        assertEquals(1, count("UserItem", "userId", me, "number", 1, "level", 2, "set", true));

        String objectId = rows("UserItem", "userId", me, "number", 7).get(0).getObjectId();
        MBaaS.DeleteUserItem(objectId);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserItem", "userId", me));
        // Deleting an already deleted item reports a network error rather than a status code.
        MBaaS.DeleteUserItem(objectId);
        assertOutcome(false, true, 0);
    }

    @Test
    public void scoresAreInsertedThenReplaced() {
        createPlayer();
        String me = MBaaS.GetUserId();

        MBaaS.UpdateStageScore(1, 2, 300);
        assertOutcome(true, false, 0);
        // Arguments 1, 2 and 500 land in area 1, number 2 and point 500, replacing the 300 from
        // the first call instead of adding a row.
        MBaaS.UpdateStageScore(1, 2, 500);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserStageScore", "userId", me, "area", 1, "number", 2));
        assertEquals(1, count("UserStageScore", "userId", me, "area", 1, "number", 2, "point", 500));

        MBaaS.AddStageScore("{\"chapter\":1,\"world\":2,\"stage\":3,\"point\":100}");
        assertOutcome(true, false, 0);
        // UpdateUserScore finds the row AddStageScore made, by chapter, world and stage, and sets
        // point 900.
        MBaaS.UpdateUserScore(1, 2, 3, 900);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserStageScore", "userId", me, "chapter", 1, "world", 2, "stage", 3, "point", 900));

        // With no matching row the update fails with status 100.
        MBaaS.UpdateUserScore(9, 9, 9, 1);
        assertOutcome(false, false, 100);
    }

    @Test
    public void chapterWorldAndStageProgressIsAddedUpdatedAndIncremented() {
        createPlayer();
        String me = MBaaS.GetUserId();

        MBaaS.AddChapterCheat("{\"chapter\":1,\"world\":1,\"stage\":1,\"countAreaOpenFriend\":0,\"countAreaOpenKey\":0}");
        assertOutcome(true, false, 0);
        // The chapter is passed separately and the other columns come from the JSON.
        MBaaS.UpdateChapterCheat(1, "{\"world\":2,\"stage\":5,\"countAreaOpenFriend\":1,\"countAreaOpenKey\":2}");
        assertOutcome(true, false, 0);
        // Incrementing countAreaOpenKey by 3 from 2 gives the 5 checked below.
        MBaaS.IncrementChapterCheat(1, "countAreaOpenKey", 3);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserChapterCheat", "userId", me, "chapter", 1, "world", 2, "stage", 5,
                "countAreaOpenFriend", 1, "countAreaOpenKey", 5));

        MBaaS.AddWorldCheat("{\"chapter\":1,\"world\":2,\"opened\":true,\"cleared\":false,"
                + "\"scenarioPrologue\":true,\"scenarioEpilogue\":false,\"completeItem\":false}");
        assertOutcome(true, false, 0);
        // Only cleared changes; opened stays true from the add.
        MBaaS.UpdateWorldCheat(1, 2, "{\"cleared\":true}");
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserWorldCheat", "userId", me, "chapter", 1, "world", 2, "opened", true, "cleared", true));

        MBaaS.AddStageCheat("{\"chapter\":1,\"world\":2,\"stage\":3,\"cleared\":false,\"missionCleared\":false,"
                + "\"scenario\":true,\"shard\":false}");
        assertOutcome(true, false, 0);
        // cleared and shard change, while scenario keeps the true it was added with.
        MBaaS.UpdateStageCheat(1, 2, 3, "{\"cleared\":true,\"shard\":true}");
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserStageCheat", "userId", me, "stage", 3, "cleared", true, "scenario", true, "shard", true));
    }

    @Test
    public void progressIsNotAddedFromIncompleteJson() {
        createPlayer();
        // Without the boolean keys the add fails before saving, with no network error and status
        // 0.
        MBaaS.AddWorldCheat("{\"chapter\":1,\"world\":2}");
        assertOutcome(false, false, 0);
        assertEquals(0, count("UserWorldCheat", "userId", MBaaS.GetUserId()));
    }

    @Test
    public void oneNumberColumnOfThePlayersRowIsChangedAndIncremented() {
        String uuid = createPlayer();
        // coin is set to 50 and then increased by 7 to give 57, and the row is found by the uuid
        // createPlayer returned.
        MBaaS.Update("UserStatus", "coin", 50);
        assertOutcome(true, false, 0);
        MBaaS.Increment("UserStatus", "coin", 7);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserStatus", "uuid", uuid, "coin", 57));
    }
}
