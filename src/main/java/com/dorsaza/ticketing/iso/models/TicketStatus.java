package com.dorsaza.ticketing.iso.models;

/**
 * A ticket's state. getValue() is both the server's Status code and the tab index on the ticket
 * page, in the order Open, Assigned, In progress, Completed.
 */
public enum TicketStatus {
    Open(0),
    Assigned(1),
    InProgress(2),
    Completed(3);

    private final int value;

    TicketStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The constant with that value. Codes outside 0-3 give Open, never null, so a switch on the
     * result always lands on a case or the default.
     */
    public static TicketStatus parse(int value) {
        for (TicketStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }

        return Open;
    }
}
