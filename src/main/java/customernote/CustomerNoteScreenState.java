/*
 * Holds the inputs of a customer note screen (a customer id, the note text, an AnalyticsTracker
 * named metadata and a CustomerRepository named session) as final fields of a StateViewModel. They
 * are set once in the constructor, and the first state it produces is not loading.
 */
package customernote;

import app.api.AnalyticsTracker;
import customerdetails.CustomerRepository;
import app.mvi.StateViewModel;

public final class CustomerNoteScreenState extends StateViewModel<CustomerNoteState, Object> {

    public final long customerId;

    public final String note;

    public final AnalyticsTracker metadata;

    public final CustomerRepository session;

    public CustomerNoteScreenState(final long customerId, final String note, final AnalyticsTracker metadata, final CustomerRepository session) {
        this.customerId = customerId;
        this.note = note;
        this.metadata = metadata;
        this.session = session;
    }

    @Override
    public final CustomerNoteState createInitialState() {
        return new CustomerNoteState(false);
    }
}
