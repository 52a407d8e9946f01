package com.ecwid.android.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.barcode.Code as Barcode

/**
 * The activity-scoped hand-over of a scan: the scanner screen sets [scannedBarcode]; the screen that opened it
 * observes it and clears it (null) once the code is used.
 */
class ScannerResultViewModel : ViewModel() {

    val scannedBarcode = MutableLiveData<Barcode?>()

    val result: MutableLiveData<Barcode?>
        get() = scannedBarcode

    val barcodeResult: MutableLiveData<Barcode?>
        get() = scannedBarcode

    val mutableScanResult: MutableLiveData<Barcode?>
        get() = scannedBarcode

    val scanResult: LiveData<Barcode?>
        get() = scannedBarcode

    fun barcodeResultUpdates(): LiveData<Barcode?> = scannedBarcode

    fun resultLiveData(): LiveData<Barcode?> = scannedBarcode
}
