/*
 * Lists a product's files in a RecyclerView inside a CardListWidget, with an add button and an
 * editor mode. ProductFilesPresenterImpl is attached in onStartLegacy and detached in
 * onStopLegacy, and it drives the screen through the ProductFilesView methods: files, progress,
 * errors, the product id and pending uploads. Adapter callbacks and button clicks are wrapped in
 * small listener objects that point back at the presenter or this fragment. The editing flag,
 * switched by enterEditMode and exitEditMode, decides what setupLayout does when the card list's
 * back, cancel or done buttons are pressed.
 */
package com.ecwid.android.ui.product.files

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ProductFilesBinding
import app.di10.LayoutIds
import app.di10.ViewIds
import app.product.files.FileMenuShower
import app.product.files.FragmentDismissAction
import app.product.files.PresenterItemRef
import app.product.files.PresenterResumeRef
import app.product.files.ProductFilesAdapter
import app.product.files.ProductFilesPresenterImpl
import app.product.files.ProductFilesView
import app.product.model.ProductFile
import app.product.model.ProductFileEditedData
import app.productdisplay.ProductDisplayMultiClickListener
import app.search.ButtonBinder
import app.search.FeedbackEvent
import app.views.ViewInsetsHelper
import app.views.ViewUtils
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.sentry.hints.o_2
import androidx.activity.result.contract.ActivityResultContracts.GetContent as b_2
import keyboard.KeyboardUtils
import picker.FilePickedCallback

class ProductFilesFragment: BaseViewBindingFragmentTemplate<ProductFilesBinding>(),
    ProductFilesView {
    private lateinit var cardList: CardListWidget
    private lateinit var recyclerView: RecyclerView
    private lateinit var addButton: FloatingActionButton

    /**
     * True between enterEditMode and exitEditMode; setupLayout branches on it.
     */
    private var editing: Boolean = false

    private val adapter = ProductFilesAdapter()
    @JvmField
    val presenter = ProductFilesPresenterImpl()
    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as registerForActivityResult requires. Picked content is delivered to FilePickedCallback.
     */
    private val filePickerLauncher = registerForActivityResult(b_2(), FilePickedCallback(this))

    override fun onStartLegacy() {
        presenter.attachView(this)
    }

    override fun showFileState(event: FeedbackEvent) {
        // showError reaches this with FeedbackEvent.REJECT.
        ButtonBinder.bind(cardList, event)
    }

    override fun onStopLegacy() {
        presenter.detachView()
    }

    override fun bindViews(binding: ProductFilesBinding) {
        with(binding) {
            cardList = cardListWidgetRoot
            recyclerView = customRecyclerViewRecycler
            addButton = fabAdd
        }
    }

    fun openFilePicker() {
        filePickerLauncher.launch("*/*")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProductFilesBinding {
        val view = inflater.inflate(
            LayoutIds.fragment_product_files,
            container,
            false
        )
        view.let {
            // The root must be a CardListWidget, or the cast throws ClassCastException. The same
            // view is passed to the binding both as root and as cardListWidgetRoot.
            val rootView = it as CardListWidget
            val cardListWidgetRoot = rootView
            // The add button is checked before the recycler. The first missing view throws
            // NullPointerException naming its resource.
            val fabAdd =
                o_2.a(ViewIds.fragment_product_files_floatingactionbutton_add, it) as FloatingActionButton?
            if (fabAdd != null) {
                val customRecyclerViewRecycler =
                    o_2.a(ViewIds.fragment_product_files_recyclerview, it) as RecyclerView?
                if (customRecyclerViewRecycler != null) {
                    return ProductFilesBinding(rootView, cardListWidgetRoot, fabAdd, customRecyclerViewRecycler)
                } else {
                    val id = ViewIds.fragment_product_files_recyclerview
                    throw NullPointerException("Missing required view with ID: ".plus(
                        it.getResources().getResourceName(id)
                    )
                    )
                }
            } else {
                val id = ViewIds.fragment_product_files_floatingactionbutton_add
                throw NullPointerException("Missing required view with ID: ".plus(
                    it.getResources().getResourceName(id)
                )
                )
            }
        }
    }

    override fun setupListeners(binding: ProductFilesBinding) {
        with(binding) {
            presenter.run {
                adapter.run {
                    // The adapter's editor-done and item callbacks go to the presenter, while
                    // focus and menu callbacks go to this fragment.
                    onEditorDone = PresenterResumeRef(presenter)

                    onItemAction = PresenterItemRef(presenter)

                    onFocusGained = FragmentDismissAction(this@ProductFilesFragment)
                    onMenuRequest = FileMenuShower(this@ProductFilesFragment)
                }
                addButton.setOnClickListener(ProductDisplayMultiClickListener(this@ProductFilesFragment, 2))


                cardList.run {
                    // Back, cancel and done all go to setupLayout, so their effect depends on the
                    // editing flag.
                    setOnBackClickListener { this@ProductFilesFragment.setupLayout() }
                    setOnEditorCancelClickListener { this@ProductFilesFragment.setupLayout() }
                    setOnEditorDoneClickListener { this@ProductFilesFragment.setupLayout() }
                }
            }
        }
    }

    override fun setupViews(
        savedInstanceState: Bundle?,
        binding: ProductFilesBinding
    ) {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            // Window insets shift the add button up by a margin and pad the list at the bottom.
            ViewInsetsHelper.applyBottomMargin(addButton)
            ViewInsetsHelper.applyBottomPadding(recyclerView)
        }
    }

    override fun getProductId(): Long {
        // Returns 0 when the "product_id" key is absent. requireArguments throws
        // IllegalStateException if the fragment has no arguments.
        return requireArguments().getLong("product_id")
    }

    fun exitEditMode() {
        // This reverses enterEditMode, then hides the keyboard for whatever view has focus, which
        // may be none.
        ViewUtils.setVisibility(0, addButton)
        editing = false
        cardList.hideEditor()
        KeyboardUtils.hideKeyboard(requireActivity().currentFocus)
        activity?.let { z0_2.a(it) }
    }

    override fun getPendingUploads(): List<ProductFileEditedData> {
        // A snapshot of the adapter's descriptions map values, in that map's iteration order.
        return adapter.descriptions.values.toList()
    }

    fun enterEditMode() {
        ViewUtils.hide(addButton)
        editing = true
        cardList.showEditor()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showFiles(files: List<ProductFile>) {
        // An equal list skips the rebind. A changed list triggers notifyDataSetChanged, which
        // redraws every row and is why the lint warning is suppressed.
        if (adapter.files != files) {
            adapter.files = files
            adapter.notifyDataSetChanged()
        }
    }

    override fun showProgress() {
        cardList.setProgressVisibility(true)
    }

    override fun hideProgress() {
        cardList.setProgressVisibility(false)
    }

    override fun showError() {
        showFileState(FeedbackEvent.REJECT)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts out of edit mode, including after recreation, so the add button
        // and editor state match editing = false.
        exitEditMode()
    }

    override fun setupLayout() {
        when {
            // While editing, the edit is dropped instead of leaving the screen
            editing -> {
                // Progress stays visible until the presenter reports back after loadFileDetails,
                // presumably through hideProgress. When not editing, presenter.onStop is called
                // instead.
                showProgress()
                exitEditMode()
                presenter.loadFileDetails()
            }
            else -> presenter.onStop()
        }
    }
}
