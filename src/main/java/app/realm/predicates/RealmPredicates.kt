/*
 * Provides chainable query helpers that append a predicate string, with its positional arguments,
 * to a query. Each helper returns the narrowed query, so further conditions can be added.
 */
package app.realm.predicates

import app.query.build

/**
 * This annotation applies to applyPredicate below.
 */
@Suppress("FunctionName", "TooManyFunctions")

fun <T : jm0.a_2> applyPredicate(
    query: hm0.a_2<T>,
    arguments: Array<Any?>,
    predicate: () -> String
): hm0.a_2<T> {
    // The predicate text is built here, and each element of arguments fills $0, $1 and so on in
    // order.
    return query.query(predicate(), *arguments)
}

fun <T : jm0.a_2> hm0.a_2<T>.equalTo(
    fieldName: String,
    value: Any?
): hm0.a_2<T> {
    return applyPredicate(this, arrayOf(value)) { "$fieldName == $0" }
}

fun <T : jm0.a_2> hm0.a_2<T>.equalsIgnoreCase(
    fieldName: String,
    value: Any?
): hm0.a_2<T> {
    return applyPredicate(this, arrayOf(value)) { "$fieldName ==[c] $0" }
}

fun <T : jm0.a_2> hm0.a_2<T>.notEqualTo(
    fieldName: String,
    value: Any?
): hm0.a_2<T> {
    return applyPredicate(this, arrayOf(value)) { "$fieldName != $0" }
}

fun <T : jm0.a_2> hm0.a_2<T>.inCollection(
    fieldName: String,
    values: Collection<Any>
): hm0.a_2<T> {
    // No arguments are passed, so the values must appear inside the text produced by build.
    return applyPredicate(this, emptyArray()) {
        fieldName.build(values)
    }
}

fun <T : jm0.a_2> hm0.a_2<T>.notInCollection(
    fieldName: String,
    values: Collection<Any>
): hm0.a_2<T> {
    return applyPredicate(this, emptyArray()) {
        // An empty collection excludes nothing, so every row matches; a non-empty one negates the
        // membership clause.
        if (values.isEmpty()) {
            "TRUEPREDICATE"
        } else {
            "NOT ${fieldName.build(values)}"
        }
    }
}
