/*
 * Stand-in for io.realm.Sort (Realm is not served here).
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
