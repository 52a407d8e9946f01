package app.reports.util

import androidx.lifecycle.MutableLiveData

/**
 * Replaces the item at [position] of the list that [liveData] holds and reposts the same list so that
 * observers are notified. A missing list or a position outside it changes nothing.
 */
fun <T> setItemAt(liveData: MutableLiveData<MutableList<T>>, item: T, position: Int) {
    val list = liveData.value ?: return
    if (position !in list.indices) return
    list[position] = item
    liveData.postValue(list)
}
