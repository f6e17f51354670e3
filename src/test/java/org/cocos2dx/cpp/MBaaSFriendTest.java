/*
 * Tests the friend-related MBaaS calls with several players made one after another through
 * createPlayer. The last player created is the one acting, so each test makes its targets first
 * and the caller last. Each call is checked with assertOutcome against expected success,
 * network-error and error-status values. Where rows change, count or rows checks the stored class.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** Jobs 9 to 12: friends, friend messages, player search and area-opening help, among several players. */
public class MBaaSFriendTest extends MBaaSTestBase {

    /**
     * Returns the userId MBaaS holds right after createPlayer, which stays the acting player until
     * the next createPlayer.
     */
    private static String createPlayerId() {
        createPlayer();
        return MBaaS.GetUserId();
    }

    @Test
    public void friendIsAddedOnceAndRemoved() {
        String friend = createPlayerId();
        String me = createPlayerId();

        MBaaS.AddFriend(friend);
        assertOutcome(true, false, 0);
        // A second AddFriend to the same player fails with no network error and status 0, and the
        // count below shows no duplicate row was stored.
        MBaaS.AddFriend(friend);
        assertOutcome(false, false, 0);
        assertEquals(1, count("UserFriend", "fromUserId", me, "toUserId", friend));

        MBaaS.RemoveFriend(friend);
        assertOutcome(true, false, 0);
        assertEquals(0, count("UserFriend", "fromUserId", me, "toUserId", friend));
        // Removing a friendship that no longer exists still reports success.
        MBaaS.RemoveFriend(friend);
        assertOutcome(true, false, 0);
    }

    @Test
    public void friendIsRegisteredEitherWayAndDeleted() {
        String friend = createPlayerId();
        String me = createPlayerId();

        MBaaS.RegisterFriend(0, friend);
        assertOutcome(true, false, 0);
        // Type 1 registers the reverse direction, friend to me, while type 0 registers me to
        // friend, as the two counts show.
        MBaaS.RegisterFriend(1, friend);
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserFriend", "fromUserId", me, "toUserId", friend));
        assertEquals(1, count("UserFriend", "fromUserId", friend, "toUserId", me));
        // Registering an existing pair again fails with status 101.
        MBaaS.RegisterFriend(0, friend);
        assertOutcome(false, false, 101);

        MBaaS.DeleteFriend(friend);
        assertOutcome(true, false, 0);
        assertEquals(0, count("UserFriend", "fromUserId", me, "toUserId", friend));
        // DeleteFriend removes only the me-to-friend row; the reverse row made by type 1 stays.
        assertEquals(1, count("UserFriend", "fromUserId", friend, "toUserId", me));
        // A repeated DeleteFriend succeeds with status 100, whereas a repeated RemoveFriend above
        // reports status 0.
        MBaaS.DeleteFriend(friend);
        assertOutcome(true, false, 100);
    }

    @Test
    public void messagesAreAddedSentToFriendsAndDeleted() {
        String ruby = createPlayerId();
        String opal = createPlayerId();
        String me = createPlayerId();

        MBaaS.AddFriendMessage(ruby, "heart", "1");
        assertOutcome(true, false, 0);
        // A second message to the same player is refused, and the first one, value 1, is kept.
        MBaaS.AddFriendMessage(ruby, "heart", "2");
        assertOutcome(false, false, 0);
        assertEquals(1, count("UserFriendMessage", "fromUserId", me, "toUserId", ruby, "type", "heart", "value", "1"));
        MBaaS.RemoveFriendMessage(ruby);
        assertOutcome(true, false, 0);
        assertEquals(0, count("UserFriendMessage", "fromUserId", me, "toUserId", ruby));

        MBaaS.SendMail("{\"toUserId\":\"" + opal + "\",\"type\":\"gift\",\"value\":\"10\"}");
        assertOutcome(true, false, 0);
        assertEquals(1, count("UserFriendMessage", "fromUserId", me, "toUserId", opal, "type", "gift", "value", "10"));

        // With no friends yet, sending to all fails with status 100.
        MBaaS.SendMailToAllFriends("{\"type\":\"all\",\"value\":\"1\"}");
        assertOutcome(false, false, 100);
        MBaaS.AddFriend(ruby);
        MBaaS.AddFriend(opal);
        MBaaS.SendMailToAllFriends("{\"type\":\"all\",\"value\":\"1\"}");
        assertOutcome(true, false, 0);
        // GetCount matches the number of friends the message went to.
        assertEquals(2, MBaaS.GetCount());
        assertEquals(1, count("UserFriendMessage", "fromUserId", me, "toUserId", ruby, "type", "all"));

        // The object ID comes from the stored row so one message can be deleted; deleting it again
        // gives status 100.
        String objectId = rows("UserFriendMessage", "fromUserId", me, "toUserId", opal, "type", "all").get(0).getObjectId();
        MBaaS.DeleteFriendMessage(objectId);
        assertOutcome(true, false, 0);
        assertEquals(0, count("UserFriendMessage", "objectId", objectId));
        MBaaS.DeleteFriendMessage(objectId);
        assertOutcome(true, false, 100);
    }

    @Test
    public void searchFindsOthersWhoAreNotYetFriends() throws JSONException {
        String friend = createPlayerId();
        // Each player gets facebookId fb- plus its userId so the Facebook search below can match
        // by ID.
        MBaaS.UpdateFacebookId("fb-" + friend);
        String other = createPlayerId();
        MBaaS.UpdateFacebookId("fb-" + other);
        String me = createPlayerId();
        MBaaS.UpdateFacebookId("fb-" + me);
        MBaaS.AddFriend(friend);

        MBaaS.SearchUser(other);
        assertOutcome(true, false, 0);
        JSONArray records = new JSONObject(MBaaS.GetResult()).getJSONArray("Records");
        assertEquals(1, records.length());
        assertEquals(other, records.getJSONObject(0).getString("userId"));

        // A current friend and the caller's own ID are both excluded from search, failing with
        // status 100 and an empty result string.
        MBaaS.SearchUser(friend);
        assertOutcome(false, false, 100);
        assertEquals("", MBaaS.GetResult());
        MBaaS.SearchUser(me);
        assertOutcome(false, false, 100);

        // Of three Facebook IDs only the other player's comes back; the friend and the caller are
        // left out as in SearchUser.
        MBaaS.SearchFacebookFriends("{\"root\":[{\"facebookId\":\"fb-" + friend + "\"},{\"facebookId\":\"fb-" + other
                + "\"},{\"facebookId\":\"fb-" + me + "\"}]}");
        assertOutcome(true, false, 0);
        records = new JSONObject(MBaaS.GetResult()).getJSONArray("Records");
        assertEquals(1, records.length());
        assertEquals("fb-" + other, records.getJSONObject(0).getString("facebookId"));
    }

    @Test
    public void areaHelpIsAddedOnceAndRemoved() {
        String friend = createPlayerId();
        String me = createPlayerId();

        MBaaS.AddAreaHelp(friend, 3, true);
        assertOutcome(true, false, 0);
        // A second AddAreaHelp to the same player fails, and the stored row keeps area 3 and allow
        // true from the first call.
        MBaaS.AddAreaHelp(friend, 3, false);
        assertOutcome(false, false, 0);
        assertEquals(1, count("UserOpenAreaHelp", "fromUserId", me, "toUserId", friend, "area", 3, "allow", true));

        MBaaS.RemoveAreaHelp(friend);
        assertOutcome(true, false, 0);
        assertEquals(0, count("UserOpenAreaHelp", "fromUserId", me, "toUserId", friend));
        // Removing again still succeeds with status 0.
        MBaaS.RemoveAreaHelp(friend);
        assertOutcome(true, false, 0);
    }
}
