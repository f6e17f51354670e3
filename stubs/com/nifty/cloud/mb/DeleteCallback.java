/*
 * Stand-in for the mobile-backend SDK's delete callback (package com.nifty.cloud.mb), which no
 * registry serves. It is called before the delete returns: e is null on success.
 */
package com.nifty.cloud.mb;

public abstract class DeleteCallback {

    public abstract void done(NCMBException e);
}
