/*
 * Holds no state, so every FieldsHolder equals every other and all hash to 0.
 */
package app.model2

class FieldsHolder {
    override fun hashCode(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FieldsHolder) return false
        return true
    }
}
