/*
 * Base fragment that inflates a layout chosen by the subclass and then runs fixed hooks. It calls
 * initViews and then setupContent once the view exists, and calls onStateRestored after the saved
 * view state is restored.
 */
package com.ecwid.android.ui.skeleton.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ecwid.android.general.base.BaseFragment

@Deprecated(message = "Use BaseViewBindingFragmentTemplate")
abstract class BaseFragmentTemplate : BaseFragment() {

    abstract fun getLayoutResId(): Int

    abstract fun initViews()

    abstract fun setupContent(savedInstanceState: Bundle?)

    abstract fun onStateRestored()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false lets the container supply layout params while the fragment framework
        // attaches the view itself.
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupContent(savedInstanceState)
    }

    final override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        onStateRestored()
    }

}
