/*
 * Defines the actions of the feedback flow: four carry no data and are exposed as shared INSTANCE
 * singletons, while PerformFeedback carries a FeedbackEvent.
 */
package app.feedback;

import app.search.FeedbackEvent;

public interface FeedbackAction {
    public static final class ShowFeedback implements FeedbackAction {
        /**
         * equals is not overridden, so only this same instance matches in comparisons; a
         * separately created ShowFeedback is not equal to it.
         */
        public static final ShowFeedback INSTANCE = new ShowFeedback();
    }

    public static final class HideFeedback implements FeedbackAction {
        public static final HideFeedback INSTANCE = new HideFeedback();
    }

    public static final class PerformFeedback implements FeedbackAction{
        public final FeedbackEvent feedback;

        public PerformFeedback(final FeedbackEvent feedback){
            super();
            this.feedback = feedback;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PerformFeedback)) {
                return false;
            }
            // Events are compared by reference, so two actions wrapping distinct but equal
            // FeedbackEvent objects are not equal.
            return this.feedback == ((PerformFeedback)other).feedback;
        }

        @Override
        public final int hashCode() {
            // Reference-equal events give the same hash, so this stays consistent with equals.
            return this.feedback.hashCode();
        }

        @Override
        public final String toString() {
            return "PerformFeedback(feedback=" + this.feedback + ")";
        }
    }

    public static final class CloseScreen implements FeedbackAction {
        public static final CloseScreen INSTANCE = new CloseScreen();
    }

    public static final class RefreshScreen implements FeedbackAction {
        public static final RefreshScreen INSTANCE = new RefreshScreen();
    }
}
