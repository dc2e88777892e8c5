/*
 * Stand-in for io.realm.RealmModel (Realm is not served here): marks a class the store keeps.
 */
package io.realm;

public interface RealmModel {
}
