package com.ecwid.android.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet whose content is a view binding. The hooks run in this order for each view:
 * createBinding and onBindingReady (onCreateView), onBindingCreated (onViewCreated), onBindingStateRestored
 * (onViewStateRestored), and onBindingDestroyed (onDestroyView).
 *
 * @param skipCollapsed the sheet skips its collapsed state: dragged down it hides at once.
 * @param expanded the sheet opens fully expanded instead of at its peek height.
 * @param shouldObserveNavigation the sheet closes once the navigation moves on: another screen opens under it.
 */
abstract class BottomSheetViewBindingFragment<B : ViewBinding>(
    private val skipCollapsed: Boolean = false,
    private val expanded: Boolean = false,
    private val shouldObserveNavigation: Boolean = false,
) : BottomSheetFragment() {

    /** A screen (a fragment in a container, not a dialog) attached beside the sheet closes it. */
    private val navigationObserver = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            if (f !is DialogFragment && f.id != 0) dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldObserveNavigation) parentFragmentManager.registerFragmentLifecycleCallbacks(navigationObserver, false)
    }

    override fun onDestroy() {
        parentFragmentManager.unregisterFragmentLifecycleCallbacks(navigationObserver)
        super.onDestroy()
    }

    /**
     * This is non-null only between onCreateView and onDestroyView.
     */
    var binding: B? = null
        private set

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** Right after the binding is created: keep the views that the sheet uses. */
    open fun onBindingReady(binding: B) {
    }

    /** Once the view is created: fill the views from the arguments and the saved state. */
    open fun onBindingCreated(savedInstanceState: Bundle?, binding: B) {
    }

    /** Once the view state is restored: set the listeners. */
    open fun onBindingStateRestored(binding: B) {
    }

    /** Before the binding is dropped with its view. */
    open fun onBindingDestroyed(binding: B?) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.skipCollapsed = skipCollapsed
            if (expanded) {
                dialog.setOnShowListener { dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        binding = created
        onBindingReady(created)
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { onBindingCreated(savedInstanceState, it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Skipped when there is no binding, for example before a view exists.
        binding?.let { onBindingStateRestored(it) }
    }

    override fun onDestroyView() {
        onBindingDestroyed(binding)
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
    }
}
