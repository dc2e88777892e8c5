/*
 * Stand-in for io.realm.RealmObject (Realm is not served here): the base of the app's stored models.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
}
