/*
 * Hand-written ViewBinding whose root is a ScrollView wrapping the receipt sharing options layout.
 * getRoot returns the scroll view for attaching the tree, and content gives typed access to the
 * inner views.
 */
package app.view;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import receiptbinding.ReceiptSharingOptionsBinding;

public final class ScrollViewBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final ReceiptSharingOptionsBinding content;

    public ScrollViewBinding(ScrollView scrollView, ReceiptSharingOptionsBinding content) {
        this.scrollView = scrollView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
