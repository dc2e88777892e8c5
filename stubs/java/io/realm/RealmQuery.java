/*
 * Stand-in for io.realm.RealmQuery (Realm is not served here): conditions on Java field names,
 * joined by AND; or() starts an alternative, not() negates the next condition.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object row);
    }

    private final Realm mRealm;
    private final Class<E> mClass;
    /** The results this query narrows, or null for all stored objects of the class. */
    private final RealmResults<E> mSource;
    /** A row matches when every condition of at least one alternative holds. */
    private final List<List<Condition>> mAlternatives = new ArrayList<>();
    private boolean mNegateNext;

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> source) {
        mRealm = realm;
        mClass = clazz;
        mSource = source;
        mAlternatives.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    /**
     * Compares stored and given values with Objects.equals for any field type, so a String value
     * on a non-string field just fails to match, whereas Realm throws IllegalArgumentException for
     * such a type mismatch.
     */
    public RealmQuery<E> equalTo(String fieldName, final String value, final Case casing) {
        final Field field = Realm.field(mClass, fieldName);
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object stored = Realm.read(field, row);
                if (casing == Case.INSENSITIVE && stored != null && value != null) {
                    return stored.toString().equalsIgnoreCase(value);
                }
                return Objects.equals(stored, value);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final Boolean value) {
        final Field field = Realm.field(mClass, fieldName);
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                return Objects.equals(Realm.read(field, row), value);
            }
        });
    }

    /**
     * Matches against toString() of any field type, whereas Realm allows contains only on string
     * fields and throws IllegalArgumentException otherwise.
     */
    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        final Field field = Realm.field(mClass, fieldName);
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object stored = Realm.read(field, row);
                if (stored == null || value == null) {
                    return false;
                }
                if (casing == Case.INSENSITIVE) {
                    return stored.toString().toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                }
                return stored.toString().contains(value);
            }
        });
    }

    public RealmQuery<E> not() {
        mNegateNext = true;
        return this;
    }

    public RealmQuery<E> or() {
        mAlternatives.add(new ArrayList<Condition>());
        return this;
    }

    /** Live: the results run this query again whenever the store has changed. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm, this, null, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(mRealm, this, Realm.field(mClass, fieldName), sortOrder);
    }

    /** The first match in stored order, or null. */
    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return run().size();
    }

    Class<E> type() {
        return mClass;
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<?> source = mSource != null ? new ArrayList<>(mSource) : Realm.rows(mClass);
        List<E> matches = new ArrayList<>();
        for (Object row : source) {
            if (matches(row)) {
                matches.add((E) row);
            }
        }
        return matches;
    }

    private boolean matches(Object row) {
        for (List<Condition> alternative : mAlternatives) {
            boolean all = true;
            for (Condition condition : alternative) {
                if (!condition.matches(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> add(final Condition condition) {
        Condition added = condition;
        if (mNegateNext) {
            mNegateNext = false;
            added = new Condition() {
                @Override
                public boolean matches(Object row) {
                    return !condition.matches(row);
                }
            };
        }
        mAlternatives.get(mAlternatives.size() - 1).add(added);
        return this;
    }
}
