package com.ecwid.android.ui.selection2.view.accountsettings.country

import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment
import app.selection.CountrySelectPresenter
import res.StringResources
import picker.RegionSource
import picker.SelectionPresenter
import app.profile3.Country

class CountrySelectFragment : SingleItemSelectFragment() {

    override val titleResId: Int = StringResources.account_settings_country
    /**
     * One presenter instance serves as both item source and search controller, so listing and
     * search act on the same object.
     */
    override fun getPresenter(): RegionSource = adapter

    override fun getItemCaption(item: Any?): String {
        // Items must be Country objects; null or any other type throws.
        return (item as Country).name
    }

    private val adapter = CountrySelectPresenter(fragment = this)

    override fun getSearchController(): SelectionPresenter = adapter

    override fun showEmptyPlaceholder() {
        placeholder.setTitleText(StringResources.search_empty_list_title_country)
        placeholder.setDescriptionText(StringResources.search_empty_list_country)
    }
}
