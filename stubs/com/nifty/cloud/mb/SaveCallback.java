/*
 * Stand-in for the mobile-backend SDK's save callback (package com.nifty.cloud.mb), which no
 * registry serves. It is called before the save returns: e is null on success.
 */
package com.nifty.cloud.mb;

public abstract class SaveCallback {

    public abstract void done(NCMBException e);
}
