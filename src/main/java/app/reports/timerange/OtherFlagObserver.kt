/*
 * Posts true to the target only if the incoming flag and the view model's loadingVisible are both
 * true, with null counting as false.
 */
package app.reports.timerange

import androidx.lifecycle.MediatorLiveData as e0_2

internal class OtherFlagObserver(private val target: e0_2<Boolean>, private val o: ReportsViewModel) : (Boolean) -> Unit {
    override fun invoke(loadingVisible: Boolean) {
        target.postValue( (((o.loadingVisible.value == true)) && loadingVisible) )
    }
}
