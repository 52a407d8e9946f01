/*
 * Adds conditions on the name and nameInsensitive columns to a condition group's parts, each with
 * its own value entry; DEFAULT is the one shared instance.
 */
package app.customers.query

import app.query2.ConditionGroup

class AddSearchColumnsLambda : (ConditionGroup<*>) -> Unit {
    override fun invoke(group: ConditionGroup<*>) {
        group.parts.run {
            // values.size is read before each add, so it is the index the matching value is about
            // to take.
            conditions.add("name".toColumnName(values.size))
            values.add("")
            conditions.add("nameInsensitive".toColumnName(values.size))
            values.add("")
        }
    }

    companion object {
        val DEFAULT: AddSearchColumnsLambda = AddSearchColumnsLambda()
    }
}
