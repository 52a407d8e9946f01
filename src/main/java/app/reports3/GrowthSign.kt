/*
 * Direction of a growth value, with the sign text it shows.
 */
package app.reports3

enum class GrowthSign {

    PLUS,
    MINUS,
    OTHER;

    val textSign: String
        get() = when (this) {
            PLUS -> "+"
            MINUS -> "-"
            OTHER -> ""
        }
}
