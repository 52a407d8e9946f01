/*
 * Base ViewModel exposing one shared state flow that stays null until first set.
 */
package app.core2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * @see kotlinx.coroutines.flow.MutableStateFlow
 */
abstract class StateViewModel2<Type> : ViewModel() {

    val state = MutableStateFlow<Type?>(null)

}
