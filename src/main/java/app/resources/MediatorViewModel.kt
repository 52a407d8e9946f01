package app.resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.barcode.Code as DashboardFeature

/**
 * The activity-scoped hand-over of a scan: the scanner screen sets [source]; the screen that opened it follows it and
 * clears it (null) once the code is used.
 */
class MediatorViewModel : ViewModel(){
    val source = MutableLiveData<DashboardFeature?>()

    val scannedBarcode: MutableLiveData<DashboardFeature?>
        get() = source

    val result: MutableLiveData<DashboardFeature?>
        get() = source

    val barcodeResult: MutableLiveData<DashboardFeature?>
        get() = source

    val mutableScanResult: MutableLiveData<DashboardFeature?>
        get() = source

    val scanResult: LiveData<DashboardFeature?>
        get() = source

    fun barcodeResultUpdates(): LiveData<DashboardFeature?> = source

    fun resultLiveData(): LiveData<DashboardFeature?> = source

    fun createMediator():MediatorLiveData<Any>{
        return MediatorLiveData<Any>().apply {
            // Each call builds a new mediator, so several can follow the one shared source.
            addSource(source, ObserverAdapter(SetValueAction(this)))
        }
    }
}
