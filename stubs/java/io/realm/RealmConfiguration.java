/*
 * Stand-in for io.realm.RealmConfiguration (Realm is not served here). The store lives in memory,
 * so a configuration has nothing to set.
 */
package io.realm;

public class RealmConfiguration {

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
