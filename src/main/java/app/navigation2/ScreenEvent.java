/*
 * Lists screen-level events. Five carry no data and are exposed as shared INSTANCE objects; three
 * carry text for a dialog, an error or a plain message.
 */
package app.navigation2;

public abstract class ScreenEvent extends DashboardFeature {

    public static final class CloseEvent extends ScreenEvent {
        public static final CloseEvent INSTANCE = new CloseEvent();
    }

    public static final class CancelEvent extends ScreenEvent {
        public static final CancelEvent INSTANCE = new CancelEvent();
    }

    public static final class RetryEvent extends ScreenEvent {
        public static final RetryEvent INSTANCE = new RetryEvent();
    }

    public static final class DismissEvent extends ScreenEvent {
        public static final DismissEvent INSTANCE = new DismissEvent();
    }

    public static final class ConfirmEvent extends ScreenEvent {
        public static final ConfirmEvent INSTANCE = new ConfirmEvent();
    }

    public static final class ShowDialogEvent extends ScreenEvent {
        public final String body;
        public final String title;

        /**
         * The first argument becomes title and the second becomes body, so
         * ShowDialogEvent("Saved", "Order updated") has title "Saved".
         */
        public ShowDialogEvent(String text, String description) {
            this.title = text;
            this.body = description;
        }
    }

    public static final class ShowErrorEvent extends ScreenEvent {
        public final String error;

        public ShowErrorEvent(String text) {
            this.error = text;
        }
    }

    public static final class ShowTextEvent extends ScreenEvent {
        public final String text;

        public ShowTextEvent(String text) {
            this.text = text;
        }
    }
}
