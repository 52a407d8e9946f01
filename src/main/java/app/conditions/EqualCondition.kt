package app.conditions

/**
 * A group query's equality condition: given the placeholder index, the clause that compares
 * [name] with the value bound at that index.
 */
class EqualCondition(private val name: String, private val mode: Int) : (Any) -> Any {
    override fun invoke(index: Any): Any = "$name == $${index as Int}"
}
