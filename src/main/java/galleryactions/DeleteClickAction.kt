package galleryactions

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.categories.FetchCategoryAction
import app.orders.callbacks.CategorySync
import com.ecwid.android.categories.details.CategoryImageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.Navigator
import org.greenrobot.eventbus.EventBus

/**
 * The delete button of the category image screen ([kind] 2): removes the image of the shown category on the server,
 * posts the category as it now stands (the category screens take it from the bus) and closes the image screen.
 * A failed call leaves the screen open.
 */
class DeleteClickAction(private val fragment: CategoryImageFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val categoryId = fragment.imageArgs.categoryId
        fragment.lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { FetchCategoryAction(CategorySync.categoryRepository, categoryId).invoke() }
            }.onSuccess { result ->
                EventBus.getDefault().post(result)
                Navigator.back()
            }
        }
    }
}
