package com.ecwid.android.ui.dashboard.wizard.productwizard.view.pages

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import android.view.ViewGroup
import app.starter.webview.WizardStep

/**
 * The pages of a wizard bottom sheet, one WizardPageFragment a step. A page's top button runs actionListener for its
 * step and then dismissHandler; its bottom button runs closeHandler for its step (next page, or finish).
 */
class WizardPageAdapter(
    fragmentManager: FragmentManager,
    private val pages: List<WizardStep>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var actionListener: ((WizardStep) -> Unit)? = null

    var closeHandler: ((WizardStep) -> Any?)? = null

    var dismissHandler: (() -> Unit)? = null

    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = WizardPageFragment.newInstance(pages[position])

    /** Also hands the handlers to pages that the fragment manager restored. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = super.instantiateItem(container, position)
        if (page is WizardPageFragment) {
            val step = pages[position]
            page.topButtonAction = {
                actionListener?.invoke(step)
                dismissHandler?.invoke()
            }
            page.bottomButtonAction = { closeHandler?.invoke(step) }
        }
        return page
    }
}
