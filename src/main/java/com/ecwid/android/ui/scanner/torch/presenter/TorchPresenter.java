package com.ecwid.android.ui.scanner.torch.presenter;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The scanner's torch button: the camera view reports the torch's state to it, and a tap on the button switches it.
 */
public interface TorchPresenter extends DecoratedBarcodeView.TorchListener {

    /** Shows the torch as off, the state that the camera starts in. */
    void start();

    void onFlashClicked();
}
