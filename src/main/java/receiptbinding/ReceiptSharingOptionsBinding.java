/*
 * Holds the root LinearLayout and four option views, each set once by the constructor and read
 * directly as a public final field, while getRoot hands the root to whatever hosts the layout.
 */
package receiptbinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.features.order.receipt.impl.ui.PrideVexOptionView;
import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the receipt sharing options (the options layout of v_share_receipt): one option view a way of sharing.
 */
public final class ReceiptSharingOptionsBinding implements ViewBinding {

    /**
     * Because it is public, callers can reach the root both directly and through getRoot.
     */
    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final PrideVexOptionView copyLinkOption;

    @NotNull
    public final PrideVexOptionView mailOption;

    @NotNull
    public final PrideVexOptionView printOption;

    @NotNull
    public final PrideVexOptionView shareLinkOption;

    public ReceiptSharingOptionsBinding(
            @NotNull LinearLayout rootView,
            @NotNull PrideVexOptionView copyLinkOption,
            @NotNull PrideVexOptionView mailOption,
            @NotNull PrideVexOptionView printOption,
            @NotNull PrideVexOptionView shareLinkOption
    ) {
        this.rootView = rootView;
        this.copyLinkOption = copyLinkOption;
        this.mailOption = mailOption;
        this.printOption = printOption;
        this.shareLinkOption = shareLinkOption;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
