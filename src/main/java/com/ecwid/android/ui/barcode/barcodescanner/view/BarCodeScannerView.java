package com.ecwid.android.ui.barcode.barcodescanner.view;

/**
 * The scanner screen as its torch presenter sees it: the torch button's state, and pausing or resuming the scan.
 */
public interface BarCodeScannerView {

    void onTorchOn();

    void onTorchOff();

    void resumeScanning();

    void pauseScanning();

    /** Switches the camera's torch. */
    void setTorch(boolean on);
}
