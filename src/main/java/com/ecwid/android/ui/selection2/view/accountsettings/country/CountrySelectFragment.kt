/*
 * Lets the user pick one country in account settings. A single CountrySelectPresenter, built with
 * this fragment, is returned both as the presenter and as the search controller, so both roles
 * share its state.
 */
package com.ecwid.android.ui.selection2.view.accountsettings.country

import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment
import app.selection.CountrySelectPresenter
import res.StringResources
import selector.SelectionPresenter
import app.profile3.Country

class CountrySelectFragment : SingleItemSelectFragment<String, Country>() {

    override val titleResId: Int = StringResources.account_settings_country
    override fun getPresenter(): SelectionPresenter<*, Country> = adapter

    override fun getItemCaption(item: Country?): String {
        // A null item makes the cast throw, so callers must pass a real Country.
        return (item as Country).name
    }

    private val adapter = CountrySelectPresenter(fragment = this)

    override fun getSearchController(): SelectionPresenter<*, Country> = adapter

    override fun showEmptyPlaceholder() {
        placeholder.setTitleText(StringResources.search_empty_list_title_country)
        placeholder.setDescriptionText(StringResources.search_empty_list_country)
    }
}
