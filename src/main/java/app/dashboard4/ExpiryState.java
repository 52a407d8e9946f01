/*
 * Expiry value in two forms: the shared EmptyExpiry singleton, which carries no data, or
 * DatedExpiry, which carries a Date.
 */
package app.dashboard4;

import java.util.Date;

public abstract class ExpiryState {

    public final static class EmptyExpiry extends ExpiryState {

        public static final EmptyExpiry INSTANCE = new EmptyExpiry();
    }

    public final static class DatedExpiry extends ExpiryState {
        public final Date date;

        public DatedExpiry(Date date) {
            this.date = date;
        }
    }

}
