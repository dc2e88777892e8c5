/*
 * Stand-in for io.realm.Case (Realm is not served here): whether string conditions respect case.
 */
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
