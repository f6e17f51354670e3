/*
 * Stand-in for the mobile-backend SDK's query callback (package com.nifty.cloud.mb), which no
 * registry serves. It is called before the query returns, with the rows found or an error.
 */
package com.nifty.cloud.mb;

import java.util.List;

public abstract class FindCallback<T extends NCMBObject> {

    public abstract void done(List<T> objects, NCMBException e);
}
