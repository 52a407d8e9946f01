/*
 * Pairs a Category with the sync date that insertOrReplaceAll5 stores alongside it.
 */
package app.categories.storage

import com.ecwid.android.data.categories.objects.Category
import java.util.Date

data class CategoryWithSyncDate(
    val category: Category,
    val syncDate: Date
)
