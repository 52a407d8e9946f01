/*
 * Lists a product's options in a RecyclerView inside a CardListWidget and lets the user reorder
 * them in an editor mode. ProductOptionsPresenter is attached in onStartLegacy and detached in
 * onStopLegacy. Each showOptions call builds a new ProductOptionsAdapter and moves a new
 * ItemTouchHelper onto the list, and getOptions reads the options back from that adapter. Edit
 * mode lives in the adapter's isEditMode flag. enterEditMode opens the editor and hides the add
 * button, finishDragMode undoes both, and canGoBack is false while the flag is set.
 */
package com.ecwid.android.ui.product.options.optionslist.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ProductOptionsListBinding
import com.ecwid.android.data.products.objects.ProductOption
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.sentry.hints.o_2
import navigation.Navigator
import app.modal2.NavigatorType
import optionslist.AddOptionClickListener
import optionslist.EditorDoneClickListener
import optionslist.NavigationMenuItemClickListener
import optionslist.ProductOptionsAdapter
import optionslist.ProductOptionsListView
import app.product.options2.ProductOptionsPresenter
import app.product.model.UnknownOptionType
import app.recycler.AttachStateCallback
import app.di10.AppResources
import resources.LayoutIds
import resources.MenuIds
import app.di10.ViewIds
import app.navigation.ProductOptionDetailsScreen
import strings.StringResources
import app.views.ViewInsetsHelper
import app.views.ViewUtils

class ProductOptionsListFragment : BaseViewBindingFragmentTemplate<ProductOptionsListBinding>(),
    ProductOptionsListView {

    /**
     * Created once per fragment instance and reused across start and stop cycles.
     */
    val presenter = ProductOptionsPresenter()

    /**
     * Null until the first showOptions call; the edit-mode methods use safe calls, and getOptions
     * falls back to an empty list until then.
     */
    var optionsAdapter: ProductOptionsAdapter? = null

    /**
     * Kept so the next showOptions can detach this helper before attaching its replacement.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    lateinit var listWidget: CardListWidget
    lateinit var recyclerView: RecyclerView
    lateinit var addOptionButton: FloatingActionButton

    override fun onStartLegacy() {
        presenter.onAttach(this)
    }

    override fun onStopLegacy() {
        presenter.onDetach()
    }

    override fun bindViews(binding: ProductOptionsListBinding) {
        listWidget = binding.cardListWidget
        recyclerView = binding.recyclerView
        addOptionButton = binding.addOptionButton
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ProductOptionsListBinding {
        val view = inflater!!.inflate(LayoutIds.f_product_options, group, false)
        val widget = view as CardListWidget
        // id is reassigned before each lookup, so the throw names the missing view: the button ID
        // if the button is absent, otherwise the recycler ID.
        var id = ViewIds.fragment_product_options_floating_action_button_add_option
        val button = o_2.a(id, view) as FloatingActionButton?
        if (button != null) {
            id = ViewIds.fragment_product_options_recycler_view_options_list
            val list = o_2.a(id, view) as RecyclerView?
            if (list != null) {
                return ProductOptionsListBinding(widget, widget, button, list)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupLayout() {
        // Closes any open navigator screen before the list is shown.
        Navigator.close()
        // Skipped when the presenter's view is null.
        presenter.view?.exitEditMode()
    }

    override fun setupListeners(binding: ProductOptionsListBinding) {
        listWidget.setNavigationToolbarMenuItemClickListener(NavigationMenuItemClickListener(this, 0))
        listWidget.setOnBackClickListener { onBackPressed() }

        // Cancel leaves the editor and shows the options in their saved order again.
        listWidget.setOnEditorCancelClickListener {
            finishDragMode()
            presenter.updateView()
        }
        listWidget.setOnEditorDoneClickListener(EditorDoneClickListener(this))

        addOptionButton.setOnClickListener(AddOptionClickListener(this))
    }

    override fun setupViews(
        savedInstanceState: Bundle?,
        binding: ProductOptionsListBinding,
    ) {
        // A RecyclerView with no layout manager lays out no rows.
        recyclerView.layoutManager = LinearLayoutManager(context)

        // The two item IDs registered here are the ones updateDragHandles later shows and hides.
        listWidget.setupNavigationMenu(
            MenuIds.menu_product_options_list,
            ViewIds.menu_product_options_list_drag_handle,
            ViewIds.menu_product_options_list_disable_drag_handle
        )

        ViewInsetsHelper.applyBottomMargin(addOptionButton)
    }

    override fun showAvailableOptionsTitle() {
        listWidget.setTitle(AppResources.context.getString(StringResources.product_available_options))
    }

    override fun showUserInputTitle() {
        listWidget.setTitle(AppResources.context.getString(StringResources.product_available_options_user_input))
    }

    override val productId: Long
        get() = requireArguments().getLong(ARG_PRODUCT_ID)

    override val selectableType: String
        get() = requireArguments().getString(ARG_SELECTABLE_TYPE) ?: ""

    /**
     * notifyDataSetChanged rebinds every row, so rows already on screen are bound again with the
     * new isEditMode value; finishDragMode undoes all three steps.
     */
    override fun enterEditMode() {
        listWidget.showEditor()
        ViewUtils.hide(addOptionButton)

        optionsAdapter?.isEditMode = true
        optionsAdapter?.notifyDataSetChanged()
    }

    /**
     * Unlike finishDragMode, this only clears the adapter flag; the editor stays open and the add
     * button stays hidden.
     */
    override fun exitEditMode() {
        optionsAdapter?.isEditMode = false
        optionsAdapter?.notifyDataSetChanged()
    }

    override fun enterDragMode() {
        updateDragHandles(isDragMode = true)
    }

    override fun exitDragMode() {
        updateDragHandles(isDragMode = false)
    }

    /**
     * isDragMode keeps its default of true, but isEnabled false hides both menu items.
     */
    override fun disableDragHandles() {
        updateDragHandles(isEnabled = false)
    }

    override fun showOptions(
        options: List<ProductOption>,
        preserveOrder: Boolean,
    ) {
        // Each call replaces the adapter; the click lambda reads presenter.view at click time, so
        // a click while the presenter has no view opens nothing.
        optionsAdapter = ProductOptionsAdapter(options, preserveOrder) { option ->
            // Options of an unknown type have no details screen
            if (option.type !is UnknownOptionType) {
                presenter.view?.let { view ->
                    Navigator.of(NavigatorType.MODAL).open(ProductOptionDetailsScreen(view.productId, option))
                }
            }
        }.also {
            recyclerView.adapter = it
        }

        // The touch callback reports to the adapter, and the adapter also keeps a reference to the
        // helper.
        optionsAdapter?.let { adapter ->
            val touchCallback = AttachStateCallback().also { it.listener = adapter }
            val touchHelper = ItemTouchHelper(touchCallback)

            adapter.touchHelper = touchHelper

            // attachToRecyclerView(null) detaches the previous helper; without this, two helpers
            // would both handle gestures on the same list.
            itemTouchHelper?.attachToRecyclerView(null)
            itemTouchHelper = touchHelper
            touchHelper.attachToRecyclerView(recyclerView)
        }
    }

    override fun hideAddOptionButton() {
        addOptionButton.hide()
    }

    override fun finishDragMode() {
        listWidget.hideEditor()
        ViewUtils.setVisibility(0, addOptionButton)

        optionsAdapter?.isEditMode = false
        optionsAdapter?.notifyDataSetChanged()
    }

    override fun getOptions(): List<ProductOption> =
        optionsAdapter?.options ?: emptyList()

    /**
     * Drag mode on shows drag_handle and hides disable_drag_handle, drag mode off does the
     * reverse, and isEnabled false hides both whatever isDragMode is.
     */
    private fun updateDragHandles(
        isDragMode: Boolean = true,
        isEnabled: Boolean = true,
    ) {
        listWidget.setNavigationMenuItemVisible(ViewIds.menu_product_options_list_drag_handle, isEnabled && isDragMode)
        listWidget.setNavigationMenuItemVisible(
            ViewIds.menu_product_options_list_disable_drag_handle,
            isEnabled && !isDragMode
        )
    }

    /** False while the editor is open: its done or cancel closes it first. */
    fun canGoBack() = optionsAdapter?.isEditMode != true

    companion object {
        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_SELECTABLE_TYPE = "selectable_type"

        @JvmStatic
        fun getFragmentTag() = "product_options_list_fragment"

        @JvmStatic
        fun newInstance(productId: Long, selectableType: String?) = ProductOptionsListFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_PRODUCT_ID, productId)
                putString(ARG_SELECTABLE_TYPE, selectableType)
            }
        }
    }
}
