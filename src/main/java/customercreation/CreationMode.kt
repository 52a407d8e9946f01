/*
 * Chooses whether a created customer opens its details or returns to the caller.
 */
package customercreation

enum class CreationMode{
    CREATE, CREATE_FOR_RESULT
}
