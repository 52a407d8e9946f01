/*
 * Hosts a single section. On first creation it builds the section from the KEY_SECTION argument
 * and adds that section's fragment to its own child container. Each time the view is created, it
 * registers a push navigator for that container under the section's name, and that navigator is
 * paused and resumed along with this fragment. setupLayout is passed on to the topmost visible
 * child.
 */
package com.ecwid.android.mainscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ecwid.android.general.base.BaseFragment
import app.api.AnalyticsTracker
import app.api.ScreenState as ProductPagerAdapter
import app.modal2.NavigatorType
import app.navigation.BaseFragmentNavigator
import app.di10.LayoutIds
import app.di10.ViewIds
import app.sections.SectionFactory
import app.sections.SectionType

class SectionHostFragment : BaseFragment() {

    private val coordinator = ProductPagerAdapter()

    private val sectionName: String by lazy {
        // requireArguments throws when the fragment has no arguments.
        requireArguments().getString("name")
                ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the child fragment manager restores the fragment itself, so adding it
        // again would create a duplicate.
        if (savedInstanceState == null) {
            val section = SectionFactory.create(requireArguments().getSerializable("KEY_SECTION") as SectionType?)
            val fragment = section.createFragment(childFragmentManager.fragmentFactory)
            val transaction = androidx.fragment.app.n_2.a(childFragmentManager, childFragmentManager)
            // operation 1 adds the fragment to the container
            transaction.e(containerId, fragment, section.screenKey, 1)
            transaction.d()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_section_host, container, false)
        // The key is built from the section name, so each host registers its own navigator.
        coordinator[NavigatorType.PUSH.getName(sectionName)] =
            BaseFragmentNavigator(requireActivity(), containerId, childFragmentManager)
        return view
    }

    override fun onPause() {
        // The coordinator is paused before super.onPause and resumed after super.onResume.
        coordinator.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        coordinator.resume()
    }

    override fun setupLayout() {
        // Children are searched from the last added to the first. When none is visible or the
        // match is not a BaseFragment, trackFallback is called.
        childFragmentManager.fragments.asReversed()
                .find { it.isVisible }
                .let { it as? BaseFragment }
                ?.setupLayout()
                ?: AnalyticsTracker.trackFallback()
    }

    companion object {
        val containerId = ViewIds.fragment_section_host_container
    }
}
