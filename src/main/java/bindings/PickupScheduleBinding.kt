/*
 * Holds the pickup schedule layout's views in Kotlin read-only properties. The root arrives as a
 * plain parameter and is exposed only through getRoot.
 */
package bindings

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.ecwid.android.uikit.widgets.CardListWidget
import com.ecwid.android.uikit.widgets.ListPlaceholder

/** Typed handles to the fragment_pickup_schedule layout's views. */
class PickupScheduleBinding(
    root: CardListWidget,
    val cardList: CardListWidget,
    val emptyPlaceholder: ListPlaceholder,
    val loadingPlaceholder: ListPlaceholder,
    val recyclerView: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
) : ViewBinding {

    /**
     * Copies the root constructor parameter, which is not itself a property, so that getRoot can
     * return it as a CardListWidget.
     */
    private val rootView: CardListWidget = root

    override fun getRoot(): CardListWidget = rootView
}
