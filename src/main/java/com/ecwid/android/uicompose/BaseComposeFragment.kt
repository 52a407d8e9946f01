/*
 * Base for fragments whose whole view is Compose UI: subclasses supply only renderContent, and the
 * final onCreateView hosts it in an EcwidComposeView built from the fragment's context.
 */
package com.ecwid.android.uicompose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.ecwid.android.general.base.BaseFragment

abstract class BaseComposeFragment : BaseFragment() {

    @Composable
    abstract fun renderContent()

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return EcwidComposeView(requireContext()).apply {
            setContent {
                renderContent()
            }
        }
    }
}
