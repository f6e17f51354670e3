/*
 * Stand-in for the mobile-backend SDK's query (package com.nifty.cloud.mb), which no registry
 * serves. It filters, sorts and cuts the rows of NCMBObject's in-memory data store, and calls its
 * callback before it returns.
 */
package com.nifty.cloud.mb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NCMBQuery<T extends NCMBObject> {

    private interface Condition {
        boolean matches(Map<String, Object> row);
    }

    private final String className;
    private final List<Condition> conditions = new ArrayList<>();
    private String descendingKey = null;
    private int limit = -1;

    private NCMBQuery(String className) {
        this.className = className;
    }

    public static NCMBQuery<NCMBObject> getQuery(String className) {
        return new NCMBQuery<NCMBObject>(className);
    }

    public void whereEqualTo(final String key, final Object value) {
        conditions.add(row -> Objects.equals(row.get(key), value));
    }

    public void whereContainedIn(final String key, final Collection<?> values) {
        conditions.add(row -> values.contains(row.get(key)));
    }

    public void whereNotContainedIn(final String key, final Collection<?> values) {
        conditions.add(row -> !values.contains(row.get(key)));
    }

    public void orderByDescending(String key) {
        descendingKey = key;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void findInBackground(FindCallback<T> callback) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : NCMBObject.table(className).values()) {
            boolean matches = true;
            for (Condition condition : conditions) {
                matches = matches && condition.matches(row);
            }
            if (matches) {
                rows.add(row);
            }
        }
        if (descendingKey != null) {
            rows.sort(Comparator.comparing(row -> (Comparable) row.get(descendingKey),
                    Comparator.nullsLast(Comparator.reverseOrder())));
        }
        List<T> results = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (results.size() == limit) {
                break;
            }
            results.add((T) new NCMBObject(className, row));
        }
        callback.done(results, null);
    }
}
