/*
 * Callback for reporting that a given TicketItem was deleted.
 */
package com.dorsaza.ticketing.iso.interfaces;

import com.dorsaza.ticketing.iso.models.TicketItem;

public interface TicketListEditable {
    void onItemDeleted(TicketItem ticketItem);
}
