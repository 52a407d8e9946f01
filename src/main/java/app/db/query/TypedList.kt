/*
 * A List of a_2 elements that is also io.realm.kotlin's Deleteable and Versioned.
 */
package app.db.query

import jm0.a_2
import io.realm.kotlin.Deleteable as c_2
import io.realm.kotlin.Versioned as j_2

interface TypedList<T : a_2> : List<T>, c_2, j_2
