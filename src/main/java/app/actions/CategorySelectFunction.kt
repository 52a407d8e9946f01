/*
 * Navigates the view model's router to a CategoryDestination for the chosen category each time it
 * is invoked.
 */
package app.actions

import categorylist.CategoryListViewModel
import com.ecwid.android.data.categories.objects.Category
import destinations.CategoryDestination

class CategorySelectFunction(private val receiver: CategoryListViewModel) : (Category) -> Unit {

    override fun invoke(category: Category) {
        val navigator = receiver.navigator
        navigator.router.navigate(CategoryDestination(category))
    }
}
