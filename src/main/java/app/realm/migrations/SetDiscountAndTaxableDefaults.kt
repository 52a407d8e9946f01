/*
 * Per-object migration step that sets both discountsAllowed and taxable to true.
 */
package app.realm.migrations

import io.realm.kotlin.dynamic.DynamicMutableRealmObject

@Suppress("FunctionName")
internal object SetDiscountAndTaxableDefaults : (DynamicMutableRealmObject) -> Unit {

    override fun invoke(obj: DynamicMutableRealmObject) {
        obj.set("discountsAllowed", true)
        obj.set("taxable", true)
    }
}
