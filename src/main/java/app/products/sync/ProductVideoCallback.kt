package app.products.sync

import android.view.View
import android.view.ViewGroup
import com.ecwid.android.features.products.video.view.AddProductVideoFragment

// type 0: tells whether a view differs from the given container; otherwise hands a video id to the fragment's view model
class ProductVideoCallback(val instance: Any, private val type: Int) :  (Any?) -> Any? {

    override fun invoke(instance: Any?): Any? {
        return when(type){
            0 -> {
                // Both casts throw ClassCastException if the stored instance or the argument is
                // not the type this branch expects.
                val view = instance as View
                (this.instance as ViewGroup) != view
            }
            else -> {
                val id = instance as String
                val viewModel = (this.instance as AddProductVideoFragment).viewModel
                viewModel.updateState { copy(savedProductVideoId = id) }
                // Unit is returned so both branches fit the Any? result.
                Unit
            }
        }
    }
}
