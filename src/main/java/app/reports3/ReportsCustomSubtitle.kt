/*
 * Immutable holder of a custom subtitle text, subclassing n_2.
 */
package app.reports3

import androidx.datastore.preferences.protobuf.n_2

data class ReportsCustomSubtitle(val text: String) : n_2()
