/*
 * Base for selection screens: the presenter attaches to this fragment on legacy start and detaches
 * on legacy stop. onCreate builds a ListUpdater whose callback sends each query to the card list
 * search of the presenter's view.
 */
package com.ecwid.android.ui.selection2.view

import android.os.Bundle
import com.ecwid.android.ui.skeleton.fragment.BaseFragmentTemplate
import app.search.ListUpdater
import la0.BaseSelectionPresenter
import la0.SelectPresenter

abstract class SelectDialogFragment<Params : Any, T : Any> : BaseFragmentTemplate() {

    abstract fun getPresenter(): SelectPresenter<Params, T>

    lateinit var searchHelper: ListUpdater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes getPresenter returns a BaseSelectionPresenter; otherwise each search
        // throws ClassCastException.
        searchHelper = ListUpdater(this) { query: String ->
            (getPresenter() as BaseSelectionPresenter<*, *>).view.cardList.search(query, false)
        }
    }

    override fun onStartLegacy() {
        getPresenter().attachView(this)
    }

    final override fun onStopLegacy() {
        getPresenter().detachView()
    }

    final override fun onDetach() {
        getPresenter()
        super.onDetach()
    }
}
