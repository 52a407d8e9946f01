/*
 * Shows a vertical list of wide article cards under a titled header. The source is chosen by the
 * ARG_IS_BLOG argument: blog posts from TodayState, or the section from BlogArticles.
 * createBinding builds the binding, setupContent attaches a layout manager and the fragment's
 * single adapter, and onStateRestored wires the back button and article clicks. onStartLegacy sets
 * the title and replaces the adapter's items each time it runs. The adapter lives as long as the
 * fragment, so items set on start survive view recreation.
 */
package com.ecwid.android.ui.blogposts

import app.api.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import article.Article
import app.bindings.CardListRecyclerBinding
import app.async.AsyncTask
import app.async.BlogArticles
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import app.dashboard.today.TodayState
import app.dashboard.today.TodayStateHolder
import delegates.LazyViewProperty
import io.sentry.hints.o_2
import app.di10.AppResources
import res.LayoutIds
import app.di10.ViewIds
import strings.StringResources
import app.views.ViewInsetsHelper

class BlogArticlesListFragment: BaseViewBindingFragmentTemplate<CardListRecyclerBinding>() {
    private val presenter = AsyncTask()

    private val adapter = ArticlesAdapter(ArticlesAdapter.ViewType.WIDE)

    /**
     * Both views come from the binding through LazyViewProperty and are nullable, so the ?. calls
     * on them are skipped when null.
     */
    private val cardListWidget: CardListWidget? by LazyViewProperty(CardListRecyclerBinding::twoFactorCodesList)
    private val articlesList: RecyclerView? by LazyViewProperty(CardListRecyclerBinding::twoFactorCodesRecyclerView)

    override fun onStartLegacy() {
        // requireArguments throws if the fragment has no arguments; a missing key reads as false
        // and selects BlogArticles.
        val isBlog = requireArguments().getBoolean(ARG_IS_BLOG)

        val title = if (isBlog) {
            AppResources.context.getString(StringResources.dashboard_blog_section_title)
        } else {
            BlogArticles.sectionTitle
        }

        cardListWidget?.setTitle(title)

        val articles: List<Article> = if (isBlog) {
            // the state is created on first access and handed to its init callback once
            val stateHolder = TodayStateHolder.state
            val reference = stateHolder.reference
            var state = reference.get()
            if (state == null) {
                state = stateHolder.initializer.invoke()
                reference.set(state)
                stateHolder.onInitialized.invoke(state)
            }
            (state as TodayState).blogPosts
        } else {
            BlogArticles.sectionArticles
        }

        adapter.items = articles
        // The whole list is swapped at once, so a full refresh is used rather than per-item
        // notifications.
        adapter.notifyDataSetChanged()
    }

    override fun onStopLegacy() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CardListRecyclerBinding {
        val view = inflater.inflate(LayoutIds.fragment_blog_articles_list, container, false)
        // id tracks the lookup in progress so the exception names the view that was missing.
        var id = ViewIds.fragment_blog_articles_list
        val recyclerView = o_2.a(id, view) as RecyclerView?
        if (recyclerView != null) {
            id = ViewIds.fragment_blog_articles_list_cardlistwidget
            val cardList = o_2.a(id, view) as CardListWidget?
            if (cardList != null) {
                return CardListRecyclerBinding(view as FrameLayout, recyclerView, cardList)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStateRestored(binding: CardListRecyclerBinding) {
        cardListWidget?.setOnBackClickListener(::onBackPressed)

        // The presenter's method reference is stored in the adapter's clickHandler.
        adapter.clickHandler = presenter::onBlogPostClick
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: CardListRecyclerBinding) {
        articlesList?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@BlogArticlesListFragment.adapter

            ViewInsetsHelper.applyBottomPadding(this)
        }
    }

    override fun setupLayout() {
        AnalyticsTracker.trackScreen()
    }

    companion object {
        const val ARG_IS_BLOG = "is_blog"
    }
}
