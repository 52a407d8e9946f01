/*
 * Lets the user pick one currency in account settings, captioning each by its currency name. One
 * CurrencySelectPresenter, built with this fragment, serves as both presenter and search
 * controller, so both roles share one state.
 */
package com.ecwid.android.ui.selection2.view.accountsettings.currency

import com.ecwid.android.ui.selection2.view.accountsettings.SingleItemSelectFragment
import app.selection.CurrencySelectPresenter
import res.StringResources
import selector.SelectionPresenter
import network.Currency

class CurrencySelectFragment : SingleItemSelectFragment<String, Currency>() {

    override val titleResId: Int = StringResources.account_settings_currency
    override fun getPresenter(): SelectionPresenter<*, Currency> = adapter

    override fun getItemCaption(item: Currency?): String {
        return (item as Currency).currencyName
    }

    private val adapter = CurrencySelectPresenter(fragment = this)

    override fun getSearchController(): SelectionPresenter<*, Currency> = adapter

    override fun showEmptyPlaceholder() {
        // Fills the placeholder with currency-specific title and description texts.
        placeholder.setTitleText(StringResources.search_empty_list_title_currency)
        placeholder.setDescriptionText(StringResources.search_empty_list_currency)
    }
}
