package app.resources

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.barcode.Code as DashboardFeature

class MediatorViewModel : ViewModel(){
    val source = MutableLiveData<DashboardFeature>()
    fun createMediator():MediatorLiveData<Any>{
        return MediatorLiveData<Any>().apply {
            // Each call builds a new mediator, so several can follow the one shared source.
            addSource(source, ObserverAdapter(SetValueAction(this)))
        }
    }
}
