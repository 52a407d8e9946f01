/*
 * With name "x" and index 2, it yields "x != $2"; the index must be an Int.
 */
package app.query2

class NotEqualCondition(private val name: String) : (Any) -> Any {
    override fun invoke(index: Any) = "$name != $${(index as Int)}"
}
