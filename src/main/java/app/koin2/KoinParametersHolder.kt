/*
 * A Koin ParametersHolder seeded with the values of an optional definition, or an empty list when
 * the definition or its values are null. Requests for a SavedStateHandle are answered from the
 * owner instead.
 */
package app.koin2

import androidx.lifecycle.SavedStateHandle as r0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.viewmodel.CreationExtras as a_2
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder

class KoinParametersHolder(
	parametersDefinition: ParametersDefinition?,
	val owner: a_2
) : ParametersHolder(parametersDefinition?.invoke()?.values?.toMutableList() ?: ArrayList()) {
	// An r0_2 is never taken from the parameters but built from the owner
	@Suppress("UNCHECKED_CAST")
	override fun <T> elementAt(i: Int, clazz: KClass<*>) = when (clazz) {
		// The index i is not used on this branch.
		r0_2::class -> u0_2.a(owner)
		else -> super.elementAt<T>(i, clazz)
	} as T

	@Suppress("UNCHECKED_CAST")
	override fun <T> getOrNull(clazz: KClass<*>) = when (clazz) {
		r0_2::class -> u0_2.a(owner)
		else -> super.getOrNull<T>(clazz)
	} as T
}
