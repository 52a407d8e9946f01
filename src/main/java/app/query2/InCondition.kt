/*
 * Ignores its index argument and returns the IN clause that InClauseBuilder builds from name and
 * values.
 */
package app.query2

import app.query.InClauseBuilder

class InCondition(private val name: String, private val values: ArrayList<Any>) : (Any) -> Any {
    override fun invoke(index: Any) = InClauseBuilder.build(name, this.values)
}
