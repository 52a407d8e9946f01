/*
 * Lets the user pick one region of a country named by the fragment arguments. The country code
 * reaches the StateSelectPresenter during creation, and its items are reloaded on each start; that
 * one presenter also serves as the search controller.
 */
package com.ecwid.android.ui.selection2.view.accountsettings.states

import android.os.Bundle
import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment
import app.selection.StateSelectPresenter
import res.StringResources
import selector.SelectionPresenter
import app.profile3.Region

class StateSelectFragment : SingleItemSelectFragment<String, Region>() {

    override val titleResId: Int = StringResources.account_settings_state
    override fun getPresenter(): SelectionPresenter<*, Region> = adapter

    override fun onStartLegacy() {
        adapter.refreshItems()
    }

    override fun getItemCaption(item: Region?): String {
        return (item as Region).name
    }

    private val adapter = StateSelectPresenter(fragment = this)

    override fun getSearchController(): SelectionPresenter<*, Region> = adapter

    override fun showEmptyPlaceholder() {
        placeholder.setTitleText(StringResources.search_empty_list_title_state)
        placeholder.setDescriptionText(StringResources.search_empty_list_state)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the presenter holds the country before base setup
        // runs; missing arguments or a missing countryCode both fail with IllegalStateException.
        adapter.selectedState = requireArguments().getString("countryCode")
            ?: throw IllegalStateException("no country code specified")
        super.onCreate(savedInstanceState)
    }


}
