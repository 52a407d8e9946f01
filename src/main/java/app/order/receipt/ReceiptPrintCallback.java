/*
 * Prints an order receipt once its WebView page has loaded, using orderName unchanged as the print
 * job and document name. It calls onDone before resuming the suspended coroutine, so that callback
 * always runs first.
 */
package app.order.receipt;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;

import com.ecwid.android.ui.order.receipt.PrintableWebView;

import app.search.PagePrinter;
import receiptprint.PrintFlow;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class ReceiptPrintCallback implements PrintableWebView.PageLoadListener {
    public final OrderReceiptPrinter state;
    public final String orderName;
    public final PrintFlow.PrintCallback onDone;
    public final CancellableContinuation continuation;

    public ReceiptPrintCallback(OrderReceiptPrinter state, String orderName, PrintFlow.PrintCallback onDone, CancellableContinuation continuation) {
        this.state = state;
        this.orderName = orderName;
        this.onDone = onDone;
        this.continuation = continuation;
    }

    @Override // com.ecwid.android.ui.order.receipt.PrintableWebView.PageLoadListener
    public void onPageLoaded() {
        OrderReceiptPrinter state = this.state;
        WebView webView = state.webView;
        // Without a WebView, neither onDone nor the continuation is called here.
        if (webView != null) {
            PagePrinter pagePrinter = state.pagePrinter;
            String string = this.orderName;
            PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter(string);
            PrintAttributes build = new PrintAttributes.Builder().build();
            pagePrinter.print(state.context, string, createPrintDocumentAdapter, build);
            // onDone runs before resumeWith, so its effects are already in place when the
            // coroutine continues.
            this.onDone.invoke();
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
