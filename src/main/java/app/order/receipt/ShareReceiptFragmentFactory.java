package app.order.receipt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.features.order.receipt.impl.ui.ShareReceiptBottomSheetFragment;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import arguments.ArgumentProperty;

/**
 * Route that opens the receipt-sharing bottom sheet for one order's receipt.
 */
public final class ShareReceiptFragmentFactory implements FragmentScreen {
    public final String receiptUrl;

    public ShareReceiptFragmentFactory(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManager) {
        ShareReceiptBottomSheetFragment fragment = new ShareReceiptBottomSheetFragment();
        // The order id is passed through the fragment's argument delegate rather than a constructor.
        new ArgumentProperty<String>("arg_order_id").setValue(fragment, this.receiptUrl);
        return fragment;
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public String getScreenKey() {
        return getClass().getName();
    }
}
