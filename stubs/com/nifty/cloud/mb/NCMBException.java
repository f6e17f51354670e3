/*
 * Stand-in for the mobile-backend SDK's exception (package com.nifty.cloud.mb), which no registry
 * serves: the error that the in-memory data store of NCMBObject and NCMBQuery reports.
 */
package com.nifty.cloud.mb;

public class NCMBException extends Exception {

    public NCMBException(String message) {
        super(message);
    }
}
