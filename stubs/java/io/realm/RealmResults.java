/*
 * Stand-in for io.realm.RealmResults (Realm is not served here): a live list of the stored objects
 * a query matches, run again whenever the store has changed.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm mRealm;
    private final RealmQuery<E> mQuery;
    /** The field to sort by, or null for stored order. */
    private final Field mSortField;
    private final Sort mSortOrder;
    private List<E> mRows;
    private long mVersion;

    RealmResults(Realm realm, RealmQuery<E> query, Field sortField, Sort sortOrder) {
        mRealm = realm;
        mQuery = query;
        mSortField = sortField;
        mSortOrder = sortOrder;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(mRealm, mQuery.type(), this);
    }

    /** Removes these objects from the store (inside a transaction); false when there were none. */
    public boolean deleteAllFromRealm() {
        List<E> rows = rows();
        mRealm.delete(mQuery.type(), rows);
        return !rows.isEmpty();
    }

    private synchronized List<E> rows() {
        long version = Realm.version();
        if (mRows == null || version != mVersion) {
            List<E> rows = mQuery.run();
            if (mSortField != null) {
                sort(rows);
            }
            mRows = rows;
            mVersion = version;
        }
        return mRows;
    }

    /** Nulls come first in ascending order; strings go alphabetically, upper and lower case together. */
    private void sort(List<E> rows) {
        Comparator<E> order = new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Comparable x = (Comparable) Realm.read(mSortField, a);
                Comparable y = (Comparable) Realm.read(mSortField, b);
                if (x == null || y == null) {
                    return x == y ? 0 : x == null ? -1 : 1;
                }
                if (x instanceof String && y instanceof String) {
                    int order = ((String) x).compareToIgnoreCase((String) y);
                    if (order != 0) {
                        return order;
                    }
                }
                return x.compareTo(y);
            }
        };
        Collections.sort(rows, mSortOrder == Sort.DESCENDING ? Collections.reverseOrder(order) : order);
    }
}
