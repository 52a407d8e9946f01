/*
 * Bridges a WebView page-load callback to a suspended coroutine that prints an order. Once the
 * page has loaded, it builds a localized document name from order_download_name and orderName. It
 * then makes a print adapter from the OrderReceiptPrinter's WebView, hands it to the PagePrinter,
 * and resumes the continuation.
 */
package app.order.receipt;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;

import com.ecwid.android.ui.order.receipt.PrintableWebView;

import app.di10.AppResources;
import com.ionos.ecommerce.R;
import app.search.PagePrinter;

import java.util.Arrays;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

public final class OrderPrintContinuation implements PrintableWebView.PageLoadListener {
    public final OrderReceiptPrinter state;
    public final String orderName;
    public final CancellableContinuation continuation;

    public OrderPrintContinuation(OrderReceiptPrinter state, String orderName, CancellableContinuation continuation) {
        this.state = state;
        this.orderName = orderName;
        this.continuation = continuation;
    }

    @Override // com.ecwid.android.ui.order.receipt.PrintableWebView.PageLoadListener
    public void onPageLoaded() {
        OrderReceiptPrinter state = this.state;
        WebView webView = state.webView;
        // When the shared state has no WebView, nothing is printed and this callback does not
        // resume the continuation.
        if (webView != null) {
            PagePrinter pagePrinter = state.pagePrinter;
            AppResources appResources = AppResources.INSTANCE;
            int nameRes = R.string.order_download_name;
            Object[] objArr = {this.orderName};
            // The format arguments are passed as a copy of objArr, with orderName filling the
            // string's placeholder.
            String string = appResources.getAndroidResources().resources.getString(nameRes, Arrays.copyOf(objArr, objArr.length));
            PrintDocumentAdapter createPrintDocumentAdapter = webView.createPrintDocumentAdapter(string);
            PrintAttributes build = new PrintAttributes.Builder().build();
            pagePrinter.print(state.context, string, createPrintDocumentAdapter, build);
            // The continuation is resumed only after the print request has been handed off, so the
            // waiting caller continues afterwards.
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
