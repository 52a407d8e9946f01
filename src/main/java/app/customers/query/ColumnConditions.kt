package app.customers.query

import app.query2.NotEqualCondition

/**
 * The "column != $index" condition for this column, pairing it with the value at that index.
 */
fun String.toColumnName(index: Int): String = NotEqualCondition(this)(index)
