/*
 * Lists the events of the receipt flow as subclasses of one abstract type. Twelve of them carry no
 * data and each provides a shared INSTANCE object. ItemEvent carries a LearnMoreArticle and
 * FlagEvent a boolean, so those two are created anew for each use.
 */
package app.navigation2;

import sitesettings.LearnMoreArticle;

public abstract class ReceiptEvent extends DashboardFeature {

    /**
     * Each data-free event keeps one shared instance, so code can reuse INSTANCE instead of
     * allocating a new event.
     */
    public static final class LoadingEvent extends ReceiptEvent {
        public static final LoadingEvent INSTANCE = new LoadingEvent();
    }

    public static final class EmptyEvent extends ReceiptEvent {
        public static final EmptyEvent INSTANCE = new EmptyEvent();
    }

    public static final class ErrorEvent extends ReceiptEvent {
        public static final ErrorEvent INSTANCE = new ErrorEvent();
    }

    /**
     * This is the only event here that carries a LearnMoreArticle, and a new one is built for each
     * item.
     */
    public static final class ItemEvent extends ReceiptEvent {
        public final LearnMoreArticle item;

        public ItemEvent(LearnMoreArticle item) {
            this.item = item;
        }
    }

    public static final class RefreshEvent extends ReceiptEvent {
        public static final RefreshEvent INSTANCE = new RefreshEvent();
    }

    public static final class ShareEvent extends ReceiptEvent {
        public static final ShareEvent INSTANCE = new ShareEvent();
    }

    /**
     * Carries one boolean per event, unlike the data-free singletons around it.
     */
    public static final class FlagEvent extends ReceiptEvent {
        public final boolean flag;

        public FlagEvent(boolean flag) {
            this.flag = flag;
        }
    }

    public static final class OpenEvent extends ReceiptEvent {
        public static final OpenEvent INSTANCE = new OpenEvent();
    }

    public static final class SaveEvent extends ReceiptEvent {
        public static final SaveEvent INSTANCE = new SaveEvent();
    }

    public static final class PrintEvent extends ReceiptEvent {
        public static final PrintEvent INSTANCE = new PrintEvent();
    }

    public static final class RetryReceiptEvent extends ReceiptEvent {
        public static final RetryReceiptEvent INSTANCE = new RetryReceiptEvent();
    }

    public static final class DoneEvent extends ReceiptEvent {
        public static final DoneEvent INSTANCE = new DoneEvent();
    }

    public static final class CloseReceiptEvent extends ReceiptEvent {
        public static final CloseReceiptEvent INSTANCE = new CloseReceiptEvent();
    }

    public static final class UndoEvent extends ReceiptEvent {
        public static final UndoEvent INSTANCE = new UndoEvent();
    }
}
