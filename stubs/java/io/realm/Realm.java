/*
 * Stand-in for io.realm.Realm (Realm is not served here): an in-memory store shared by the whole
 * process. Each thread gets one reference-counted instance; changes need a write transaction, and
 * one thread writes at a time. Stored objects are the live records that queries return, so a field
 * set on one inside a transaction stays set.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    private static final Map<Class<?>, List<RealmModel>> sTables = new HashMap<>();
    private static final ReentrantLock sWriteLock = new ReentrantLock();
    private static final ThreadLocal<Realm> sInstances = new ThreadLocal<>();
    private static RealmConfiguration sDefaultConfiguration;
    private static String sFilesDir;
    /** Bumped on every change, so live results know to run their query again. */
    private static long sVersion;

    private int mReferences;
    /** The tables as they were when the open write transaction began; null outside one. */
    private Map<Class<?>, List<RealmModel>> mBeforeTransaction;

    /** The data belongs to the app's files directory: a new one (a freshly installed app) starts empty. */
    public static synchronized void init(Context context) {
        String filesDir = context.getFilesDir().getPath();
        if (!filesDir.equals(sFilesDir)) {
            sFilesDir = filesDir;
            synchronized (sTables) {
                sTables.clear();
                sVersion++;
            }
        }
        if (sDefaultConfiguration == null) {
            sDefaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        sDefaultConfiguration = configuration;
    }

    /** This thread's instance; each call must be matched by a close(). */
    public static Realm getDefaultInstance() {
        synchronized (Realm.class) {
            if (sDefaultConfiguration == null) {
                throw new IllegalStateException("Call Realm.init(Context) before using Realm");
            }
        }
        Realm realm = sInstances.get();
        if (realm == null) {
            realm = new Realm();
            sInstances.set(realm);
        }
        realm.mReferences++;
        return realm;
    }

    /** The last close of this thread's instance closes it, dropping a write transaction left open. */
    public void close() {
        checkOpen();
        if (--mReferences > 0) {
            return;
        }
        if (mBeforeTransaction != null) {
            rollback();
        }
        if (sInstances.get() == this) {
            sInstances.remove();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    /** Waits while another thread writes. */
    public void beginTransaction() {
        checkOpen();
        if (mBeforeTransaction != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        sWriteLock.lock();
        Map<Class<?>, List<RealmModel>> before = new HashMap<>();
        synchronized (sTables) {
            for (Map.Entry<Class<?>, List<RealmModel>> table : sTables.entrySet()) {
                before.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
        }
        mBeforeTransaction = before;
    }

    public void commitTransaction() {
        checkInTransaction();
        mBeforeTransaction = null;
        synchronized (sTables) {
            sVersion++;
        }
        sWriteLock.unlock();
    }

    /** Puts back the objects each table held when the transaction began (field values set since stay). */
    private void rollback() {
        synchronized (sTables) {
            sTables.clear();
            sTables.putAll(mBeforeTransaction);
            sVersion++;
        }
        mBeforeTransaction = null;
        sWriteLock.unlock();
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        upsert(Collections.singletonList(object));
    }

    /** Returns the stored objects. */
    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        return upsert(objects);
    }

    /**
     * Runs the transaction at once on this thread, then posts onSuccess, or onError after undoing
     * it, to the main looper.
     */
    public void executeTransactionAsync(Transaction transaction, final Transaction.OnSuccess onSuccess,
            final Transaction.OnError onError) {
        checkOpen();
        Realm realm = getDefaultInstance();
        RuntimeException failure = null;
        try {
            realm.beginTransaction();
            transaction.execute(realm);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            failure = e;
            if (realm.mBeforeTransaction != null) {
                realm.rollback();
            }
        } finally {
            realm.close();
        }
        final RuntimeException error = failure;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                }
            }
        });
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Stores a copy of each new object; an object whose primary key is stored updates that one. */
    @SuppressWarnings("unchecked")
    private <E extends RealmModel> List<E> upsert(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        Map<Class<?>, Map<Object, RealmModel>> indexes = new HashMap<>();
        synchronized (sTables) {
            for (E object : objects) {
                Class<?> clazz = object.getClass();
                Field key = primaryKey(clazz);
                Map<Object, RealmModel> index = indexes.get(clazz);
                if (index == null) {
                    index = new HashMap<>();
                    for (RealmModel row : table(clazz)) {
                        index.put(read(key, row), row);
                    }
                    indexes.put(clazz, index);
                }
                Object id = read(key, object);
                RealmModel row = index.get(id);
                if (row == null) {
                    row = newInstance(clazz);
                    table(clazz).add(row);
                    index.put(id, row);
                }
                copyFields(object, row);
                stored.add((E) row);
            }
            sVersion++;
        }
        return stored;
    }

    void delete(Class<?> clazz, Collection<?> rows) {
        checkInTransaction();
        final Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        gone.addAll(rows);
        synchronized (sTables) {
            List<RealmModel> table = table(clazz);
            for (int i = table.size() - 1; i >= 0; i--) {
                if (gone.contains(table.get(i))) {
                    table.remove(i);
                }
            }
            sVersion++;
        }
    }

    /** A copy of the objects stored for the class, in the order they were added. */
    static List<RealmModel> rows(Class<?> clazz) {
        synchronized (sTables) {
            return new ArrayList<>(table(clazz));
        }
    }

    static long version() {
        synchronized (sTables) {
            return sVersion;
        }
    }

    private static List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = sTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            sTables.put(clazz, table);
        }
        return table;
    }

    /** The Java field of that name in the class or a superclass. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
    }

    private static RealmModel newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmModel) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a constructor without arguments", e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Class<?> c = from.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(to, field.get(from));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkOpen() {
        if (mReferences <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (mBeforeTransaction == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        }
    }
}
