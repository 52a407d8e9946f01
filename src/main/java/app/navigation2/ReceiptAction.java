/*
 * Defines the three actions that ReceiptStateReducer applies to a StorefrontState. One sets the
 * cover image, one sets a single flag, and one carries seven values that replace every other field
 * except the cover image and that flag.
 */
package app.navigation2;

import java.util.List;

import sitesettings.CoverImage;
import sitesettings.LaunchState;
import sitesettings.LearnMoreArticle;

public abstract class ReceiptAction extends DashboardFeature {

    public static final class LoadOrderAction extends ReceiptAction {
        public final CoverImage order;

        public LoadOrderAction(CoverImage order) {
            this.order = order;
        }
    }

    public static final class FlagAction extends ReceiptAction {
        public final boolean flag;

        public FlagAction(boolean flag) {
            this.flag = flag;
        }
    }

    public static final class UpdateReceiptAction extends ReceiptAction {
        public final LaunchState info;
        public final boolean isPrinted;
        public final List<LearnMoreArticle> items;
        public final String orderId;
        public final String customerId;
        public final String email;
        public final boolean isPaid;

        /**
         * The reducer writes these, in this parameter order, into the state slots read by
         * getStoreType, getStoreName, getStoreUrl, isClosed, getStorefrontAdminUrl,
         * isStoreLanguageVisible and getLearnMoreArticles.
         */
        public UpdateReceiptAction(LaunchState info, String orderId, String customerId, boolean isPrinted, String email, boolean isPaid, List<LearnMoreArticle> items) {
            this.info = info;
            this.orderId = orderId;
            this.customerId = customerId;
            this.isPrinted = isPrinted;
            this.email = email;
            this.isPaid = isPaid;
            this.items = items;
        }
    }
}
