package actions

/** Which editor actions of a text field its observers are told of. */
object EditorAction {
    /** Every editor action: done, next, search and the others. */
    val defaultPredicate: (Int) -> Boolean = { true }
}
