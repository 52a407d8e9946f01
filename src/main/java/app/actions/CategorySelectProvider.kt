/*
 * Returns whatever select action the adapter holds at call time, or null when none is set.
 */
package app.actions

import com.ecwid.android.data.categories.objects.Category

class CategorySelectProvider(private val adapter: CategoryProductAdapter) : () -> ((Category) -> Unit)? {

    override fun invoke(): ((Category) -> Unit)? {
        return adapter.categorySelectAction
    }
}
