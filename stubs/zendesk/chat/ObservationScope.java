/*
 * Stand-in for the Zendesk Chat SDK's ObservationScope (not served here): the lifetime of the observers registered
 * with it; cancel ends them.
 */
package zendesk.chat;

public class ObservationScope {

    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
