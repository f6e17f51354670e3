/*
 * Gives each MBaaS test a freshly started game, a check of a call's outcome flags, and lookups of
 * the rows a call left in the stub data store. A test makes or logs in a player, calls an MBaaS
 * function, checks it with assertOutcome, then reads rows with rows or count.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.nifty.cloud.mb.FindCallback;
import com.nifty.cloud.mb.NCMBException;
import com.nifty.cloud.mb.NCMBObject;
import com.nifty.cloud.mb.NCMBQuery;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as Android does, and reads the stand-in data store for the MBaaS tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class MBaaSTestBase {

    @Before
    public void startGame() {
        // setup drives AppActivity through create, start and resume, as Android would at launch.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Asserts how the last call ended: not processing, success, network error, error status. */
    static void assertOutcome(boolean success, boolean networkError, int errorStatus) {
        assertFalse(MBaaS.IsProcessing());
        assertEquals("success", success, MBaaS.IsSuccess());
        assertEquals("network error", networkError, MBaaS.IsNetworkError());
        assertEquals("error status", errorStatus, MBaaS.GetErrorStatus());
    }

    /** Creates a player, who is then the current one; returns its uuid. */
    static String createPlayer() {
        MBaaS.CreateUser();
        assertOutcome(true, false, 0);
        return MBaaS.GetUuId();
    }

    static void login(String uuid) {
        MBaaS.LoginUser(uuid);
        assertOutcome(true, false, 0);
    }

    /** The rows of nameTable whose columns equal the given values (column, value, ...). */
    static List<NCMBObject> rows(String nameTable, Object... columnValues) {
        NCMBQuery<NCMBObject> query = NCMBQuery.getQuery(nameTable);
        for (int i = 0; i < columnValues.length; i += 2) {
            // Arguments are read in pairs. For example, ("uuid", u, "heart", 5) adds two equality
            // conditions that a row must both meet. An odd count or a non-String key throws. A
            // null value also matches rows that lack the column.
            query.whereEqualTo((String) columnValues[i], columnValues[i + 1]);
        }
        final List<NCMBObject> found = new ArrayList<NCMBObject>();
        // found is already filled when returned because the stub's findInBackground calls done
        // before it returns; the error argument is not looked at.
        query.findInBackground(new FindCallback<NCMBObject>() {
            @Override
            public void done(List<NCMBObject> objects, NCMBException e) {
                found.addAll(objects);
            }
        });
        return found;
    }

    static int count(String nameTable, Object... columnValues) {
        return rows(nameTable, columnValues).size();
    }
}
