// Stand-in for Google App Indexing (not served here): something the user did with a page, by
// schema.org type and status.
package com.google.android.gms.appindexing;

/**
 * Builder gathers an action type, target Thing and status; build() copies them into an immutable
 * Action with no getters.
 */
public final class Action {

    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    private final String type;
    private final Thing object;
    private final String actionStatus;

    private Action(String type, Thing object, String actionStatus) {
        this.type = type;
        this.object = object;
        this.actionStatus = actionStatus;
    }

    public static final class Builder {

        private final String type;
        private Thing object;
        private String actionStatus;

        public Builder(String actionType) {
            type = actionType;
        }

        public Builder setObject(Thing thing) {
            object = thing;
            return this;
        }

        public Builder setActionStatus(String status) {
            actionStatus = status;
            return this;
        }

        public Action build() {
            return new Action(type, object, actionStatus);
        }
    }
}
