/*
 * Action values implementing FeedbackAction: Refresh, Dismiss, Undo and Retry are stateless
 * singletons shared through INSTANCE, while PerformFeedback carries the chosen FeedbackEvent.
 */
package app.locale;

import app.search.FeedbackEvent;

public interface FeedbackAction {
    final class Refresh implements FeedbackAction {
        public static final Refresh INSTANCE = new Refresh();
    }

    final class PerformFeedback implements FeedbackAction {
        public final FeedbackEvent feedbackType;

        public PerformFeedback(FeedbackEvent feedbackType) {
            this.feedbackType = feedbackType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PerformFeedback)) return false;
            PerformFeedback that = (PerformFeedback) other;
            // Identity comparison: two PerformFeedback objects are equal only when they hold the
            // very same FeedbackEvent instance.
            return feedbackType == that.feedbackType;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, since objects holding one identical feedbackType share its
            // hash code.
            return feedbackType.hashCode();
        }

        @Override
        public String toString() {
            return "PerformFeedback(feedbackType=" + feedbackType + ")";
        }
    }
    final class Dismiss implements FeedbackAction {
        public static final Dismiss INSTANCE = new Dismiss();
    }
    final class Undo implements FeedbackAction {
        public static final Undo INSTANCE = new Undo();
    }
    final class Retry implements FeedbackAction {
        public static final Retry INSTANCE = new Retry();
    }
}
