/*
 * Stand-in for io.realm.internal.RealmObjectProxy (Realm is not served here). The in-memory store
 * keeps plain model objects, so no class implements it; the models only test for it.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
