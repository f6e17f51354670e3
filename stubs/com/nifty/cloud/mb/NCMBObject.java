/*
 * Stand-in for the mobile-backend SDK's data object (package com.nifty.cloud.mb), which no registry
 * serves. The backend here is a data store held in memory, class name -> rows, each row a map of
 * column -> value that carries its objectId, createDate and updateDate. A save or delete works on
 * that store at once and calls its callback before it returns.
 */
package com.nifty.cloud.mb;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NCMBObject {

    /** class name -> objectId -> row, in the order the rows were inserted */
    private static final Map<String, Map<String, Map<String, Object>>> store = new HashMap<>();
    private static long lastObjectId = 0;

    private final String className;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Number> increments = new LinkedHashMap<>();

    public NCMBObject(String className) {
        this.className = className;
    }

    /** A copy of a stored row, as a query hands it on. */
    NCMBObject(String className, Map<String, Object> row) {
        this(className);
        values.putAll(row);
    }

    static Map<String, Map<String, Object>> table(String className) {
        Map<String, Map<String, Object>> rows = store.get(className);
        if (rows == null) {
            rows = new LinkedHashMap<>();
            store.put(className, rows);
        }
        return rows;
    }

    public String getObjectId() {
        return (String) values.get("objectId");
    }

    public void setObjectId(String objectId) {
        values.put("objectId", objectId);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    /** On save, amount is added to the stored number (a missing one counts as 0). */
    public void increment(String key, Number amount) {
        increments.put(key, amount);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Date getUpdatedAt() {
        return (Date) values.get("updateDate");
    }

    /** Without an objectId a new row is inserted; with one, the put keys are merged into that row. */
    public void saveInBackground(SaveCallback callback) {
        NCMBException error = null;
        try {
            save();
        } catch (NCMBException e) {
            error = e;
        }
        callback.done(error);
    }

    public static void saveAllInBackground(List<NCMBObject> objects, SaveCallback callback) {
        NCMBException error = null;
        try {
            for (NCMBObject object : objects) {
                object.save();
            }
        } catch (NCMBException e) {
            error = e;
        }
        callback.done(error);
    }

    public void deleteInBackground(DeleteCallback callback) {
        String objectId = getObjectId();
        if (objectId != null && table(className).remove(objectId) != null) {
            callback.done(null);
        } else {
            callback.done(new NCMBException("no " + className + " with objectId " + objectId));
        }
    }

    private void save() throws NCMBException {
        Map<String, Map<String, Object>> rows = table(className);
        Date now = new Date();
        String objectId = getObjectId();
        Map<String, Object> row;
        if (objectId == null) {
            objectId = String.format("%016d", ++lastObjectId);
            row = new LinkedHashMap<>();
            row.put("createDate", now);
            rows.put(objectId, row);
            setObjectId(objectId);
        } else {
            row = rows.get(objectId);
            if (row == null) {
                throw new NCMBException("no " + className + " with objectId " + objectId);
            }
        }
        row.putAll(values);
        for (Map.Entry<String, Number> increment : increments.entrySet()) {
            Object stored = row.get(increment.getKey());
            row.put(increment.getKey(), add(stored instanceof Number ? (Number) stored : 0, increment.getValue()));
        }
        increments.clear();
        row.put("updateDate", now);
    }

    private static Number add(Number a, Number b) {
        if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
            return a.doubleValue() + b.doubleValue();
        }
        long sum = a.longValue() + b.longValue();
        return sum == (int) sum ? (Number) (int) sum : (Number) sum;
    }
}
