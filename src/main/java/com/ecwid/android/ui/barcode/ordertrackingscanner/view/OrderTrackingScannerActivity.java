/*
 * Scans a shipment tracking barcode for one order and returns the tracking number and barcode
 * format to the caller as result extras. launchForOrder starts the scanner from a fragment with
 * the order number as an extra, which onViewsCreated reads back for the toolbar title and for
 * later parsing. k passes its intent to handleScanResult, and resolveTracking parses the content
 * with TrackingBarcodeParser. A single answer finishes the activity at once, while alternatives
 * open BarcodeSelectionConfirmDialog. Callers read the returned values with getTrackingNumber and
 * getBarcodeFormatName.
 */
package com.ecwid.android.ui.barcode.ordertrackingscanner.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ecwid.android.AppResources;
import com.ecwid.android.common.input.helpers.ColorUtils;
import com.ecwid.android.domain.tracking.barcode.TrackingBarcodeParser;
import com.ecwid.android.domain.tracking.barcode.TrackingBarcodeResult;
import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerActivity;
import com.ecwid.android.ui.order.tracking.view.BarcodeSelectionConfirmDialog;
import com.ecwid.android.view.helpers.ViewUtils;
import com.ionos.ecommerce.R;
import com.journeyapps.barcodescanner.f_2;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;

public class OrderTrackingScannerActivity extends BarCodeScannerActivity implements f_2.d {
    private static final String EXTRA_ORDER_TRACKING_NUMBER = "EXTRA_ORDER_TRACKING_NUMBER";
    private static final String EXTRA_ORDER_BARCODE_FORMAT_NAME = "EXTRA_ORDER_BARCODE_FORMAT_NAME";

    private static final String ORDER_NUMBER = "ORDER_NUMBER";

    private TextView toolbarTitle;

    private String orderNumber;
    private String barcodeFormatName;

    /**
     * The order number is put under the ORDER_NUMBER extra, which getOrderNumber reads back in
     * onViewsCreated.
     */
    public static void launchForOrder(Fragment fragment, String orderNumber) {
        com.google.zxing.u.a.a integrator = com.google.zxing.u.a.a.d(fragment);
        integrator.k(OrderTrackingScannerActivity.class);
        integrator.a(ORDER_NUMBER, orderNumber);
        integrator.m(false);
        integrator.j(true);
        integrator.h(com.google.zxing.u.a.b.j);
    }

    /**
     * Reads an extra written by finishWithResult; it returns null for an intent that lacks the
     * extra.
     */
    public static String getTrackingNumber(Intent data) {
        return data.getStringExtra(EXTRA_ORDER_TRACKING_NUMBER);
    }

    /**
     * Holds the format of the last scanned barcode, since resolveTracking sets barcodeFormatName
     * before any result is sent.
     */
    public static String getBarcodeFormatName(Intent data) {
        return data.getStringExtra(EXTRA_ORDER_BARCODE_FORMAT_NAME);
    }

    private static String getOrderNumber(Intent intent) {
        return intent.getStringExtra(ORDER_NUMBER);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tracking_scanner;
    }

    @Override
    protected void initKeyboard() {
        super.initKeyboard();
        // Bound here because onViewsCreated sets its text and hideKeyboard uses it as the anchor
        // view.
        toolbarTitle = (TextView) ViewUtils.findView(this, R.id.toolbar_title);
    }

    @Override
    protected void setupAnimationListeners() {
        super.setupAnimationListeners();
        captureManager.u(this);
    }

    @Override
    protected void onViewsCreated(Bundle savedInstanceState) {
        super.onViewsCreated(savedInstanceState);
        orderNumber = getOrderNumber(getIntent());
        // Fills the named placeholder order_id in the title string with the order number read just
        // above.
        String title = AppResources.DimensionHelper.getFormattedNamedString(R.string.order_details_track_number_scanner_title, new Pair<>("order_id", orderNumber));
        toolbarTitle.setText(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void hideKeyboard() {
        ColorUtils.hideKeyboard(toolbarTitle);
    }

    @Override
    public boolean k(Intent intent) {
        // The intent goes to handleScanResult, and its boolean is returned unchanged.
        return handleScanResult(com.google.zxing.u.a.b.j(115, -1, intent));
    }

    /**
     * A null result reports false and changes nothing. Otherwise the content and format go to
     * resolveTracking and true is returned.
     */
    private boolean handleScanResult(com.google.zxing.u.a.c scanResult) {
        if (scanResult != null) {
            resolveTracking(scanResult.a(), scanResult.b());
            return true;
        } else {
            return false;
        }
    }

    public void finishWithResult(String trackingNumber) {
        setResult(Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA_ORDER_TRACKING_NUMBER, trackingNumber)
                .putExtra(EXTRA_ORDER_BARCODE_FORMAT_NAME, barcodeFormatName));
        finish();
    }

    /**
     * The format is stored before either branch, so any later finishWithResult call also returns
     * it.
     */
    private void resolveTracking(final String content, final String barcodeFormat) {
        TrackingBarcodeResult orderResult = TrackingBarcodeParser.parse(content, barcodeFormat, orderNumber);
        barcodeFormatName = barcodeFormat;
        if (orderResult.hasAlternatives()) {
            // The dialog offers two choices in this order: first the parsed tracking number, then
            // the raw scanned content.
            ArrayList<String> list = new ArrayList<>(Arrays.asList(orderResult.getTrackingNumber(), content));
            BarcodeSelectionConfirmDialog.Companion.newInstance(list)
                    .show(getSupportFragmentManager(), "barcode_selection_tag");
        } else {
            // With no alternatives, the parsed number is returned at once and the activity closes.
            finishWithResult(orderResult.getTrackingNumber());
        }
    }
}
