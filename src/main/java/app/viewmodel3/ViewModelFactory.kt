/*
 * Creates view models from a list of specs. It picks the first spec whose class equals the
 * requested class and calls that spec's initializer with the creation extras.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(
    private vararg val initializers: ViewModelSpec<*>,
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(
        modelClass: Class<VM>,
        extras: CreationExtras
    ): VM {
        val specification = initializers.firstOrNull {
            it.viewModelClass == modelClass.kotlin
        }

        // Throws IllegalArgumentException naming the class when no spec matches or the matching
        // initializer returns null.
        @Suppress("UNCHECKED_CAST")
        return specification
            ?.initializer
            ?.invoke(extras) as VM?
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
            )
    }
}
