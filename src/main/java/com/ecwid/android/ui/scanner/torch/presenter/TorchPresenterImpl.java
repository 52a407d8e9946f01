package com.ecwid.android.ui.scanner.torch.presenter;

import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerView;

/**
 * Keeps the torch's state as the camera view reports it, shows it on the scanner screen and switches it on a tap.
 */
public final class TorchPresenterImpl implements TorchPresenter {
    private final BarCodeScannerView view;
    private boolean torchOn;

    public TorchPresenterImpl(BarCodeScannerView view) {
        this.view = view;
    }

    @Override
    public void start() {
        torchOn = false;
        view.onTorchOff();
    }

    @Override
    public void onFlashClicked() {
        view.setTorch(!torchOn);
    }

    @Override
    public void onTorchOn() {
        torchOn = true;
        view.onTorchOn();
    }

    @Override
    public void onTorchOff() {
        torchOn = false;
        view.onTorchOff();
    }
}
