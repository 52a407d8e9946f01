/*
 * Base fragment that owns a view binding for the lifetime of the fragment's view and hands the
 * non-null binding to a fixed sequence of optional hooks. The binding is created in onCreateView,
 * used by onViewCreated and onViewStateRestored, and cleared in onDestroyView. cleanUp is separate
 * and runs from onDestroy.
 */
package com.ecwid.android.ui.skeleton.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.ViewBinding
import com.ecwid.android.general.base.BaseFragment
import providers.BindingProvider

abstract class BaseViewBindingFragmentTemplate<VB : ViewBinding> : BaseFragment(), BindingProvider<VB> {

    /**
     * Non-null only between onCreateView and onDestroyView. Subclasses can read it, but only this
     * class writes it.
     */
    final override var binding: VB? = null
        private set

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        // If createBinding returns null, the fragment has no view and none of the binding hooks
        // run.
        return binding?.root
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB?

    override fun onDestroyView() {
        // Cleared before super, so no reference to the destroyed view hierarchy outlives it.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // Views are looked up first; listeners and content then read them.
            bindViews(it)
            initViews(it)
            initViews(savedInstanceState, it)
            setupListeners(it)
            setupViews(savedInstanceState, it)
            setupContent(savedInstanceState, it)
        }
    }

    open fun bindViews(binding: VB) {
    }

    open fun initViews(binding: VB) {
    }

    /** [initViews] for the screens that also read the saved state. */
    open fun initViews(savedInstanceState: Bundle?, binding: VB) {
    }

    open fun setupListeners(binding: VB) {
    }

    open fun setupViews(savedInstanceState: Bundle?, binding: VB) {
    }

    open fun setupContent(savedInstanceState: Bundle?, binding: VB) {
    }

    open fun onStateRestored(binding: VB) {
    }

    /** Releases what the screen holds beyond its views; runs once, when the fragment is destroyed. */
    open fun cleanUp() {
    }

    override fun onDestroy() {
        cleanUp()
        super.onDestroy()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Skipped when there is no binding, the same as in onViewCreated.
        binding?.let { onStateRestored(it) }
    }

}
