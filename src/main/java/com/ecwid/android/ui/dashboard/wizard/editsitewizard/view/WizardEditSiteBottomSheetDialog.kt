/*
 * Shows the edit-site wizard as a bottom sheet dialog whose pages sit in a ViewPager with linked
 * tabs. createBinding builds the binding by hand from two required child views, and onBindingReady
 * keeps them in fields. onViewCreated inflates the pager into the frame container and starts
 * EditSitePagesController.loadPages in the controller's coroutine scope. onDestroy cancels that
 * scope and stores the current page index in preferences.
 */
package com.ecwid.android.ui.dashboard.wizard.editsitewizard.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.google.android.material.tabs.TabLayout
import app.bindings.ConstraintTabsBinding
import app.wizard.pages.EditSitePagesController
import io.sentry.hints.o_2
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding as a_2
import resources.LayoutIds
import app.di10.ViewIds
import prefs.AppPreferences
import styles.AppStyles

class WizardEditSiteBottomSheetDialog : BottomSheetViewBindingFragment<a_2>(true, true) {
    /**
     * Created with the fragment, before any view exists; its scope runs page loading and is
     * cancelled in onDestroy.
     */
    val presenter = EditSitePagesController(this)

    lateinit var containerLayout: FrameLayout
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): a_2 {
        val view = inflater.inflate(LayoutIds.fragment_wizard_product_bottom_sheet, container, false)
        // missingId always holds the id currently being looked up, so the exception below names
        // the first required view that was not found.
        var missingId = ViewIds.fragment_wizard_product_bottom_sheet_frame_layout_container
        val frameContainer: FrameLayout? = o_2.a(missingId, view)
        if (frameContainer != null) {
            missingId = ViewIds.fragment_wizard_product_bottom_sheet_tab_layout
            val sectionTabs: TabLayout? = o_2.a(missingId, view)
            if (sectionTabs != null) {
                // The root view is cast to ConstraintLayout, so the inflated layout's root must be
                // one.
                return ConstraintTabsBinding(view as ConstraintLayout, frameContainer, sectionTabs)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindingReady(binding: a_2) {
        val tabsBinding = binding as ConstraintTabsBinding
        containerLayout = tabsBinding.frameContainer
        tabLayout = tabsBinding.sectionTabs
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, AppStyles.ScrollableDialogStyle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reads viewPager, which is assigned only in onViewCreated, so that step must have run
        // before the dialog is destroyed.
        val currentItem = viewPager.currentItem
        // The scope is cancelled before the page index is written to preferences.
        presenter.scope.cancel(null)
        // Remember the page so the wizard reopens where the user left it
        val preferences = AppPreferences().preferences
        val editor = preferences.edit()
        editor.putInt("edit_site_wizard_page", currentItem)
        // commit writes synchronously, so the page is stored before the dialog goes.
        editor.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the container first so the pager added next is its only child.
        containerLayout.removeAllViews()

        val viewPagerView = LayoutInflater.from(requireContext())
            .inflate(LayoutIds.wizard_view_pager, containerLayout, false)
        containerLayout.addView(viewPagerView)

        viewPagerView?.let {
            viewPager = it.findViewById(ViewIds.wizard_view_pager_container)
            // With autoRefresh set to false, the tabs are not rebuilt automatically when the
            // pager's adapter changes.
            tabLayout.setupWithViewPager(viewPager, false)
        }

        // The load runs in the controller's scope and is cancelled along with it when the dialog
        // is destroyed.
        presenter.scope.launch {
            presenter.loadPages()
        }
    }
}
