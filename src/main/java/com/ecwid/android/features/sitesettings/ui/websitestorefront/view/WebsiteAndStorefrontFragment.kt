/*
 * Drives a screen for a store's website and storefront settings. It builds a view binding from the
 * inflated layout, copies its views into fields, wires clicks and menu items, and redraws
 * everything from each StorefrontState it receives. User actions go one way, as ReceiptEvent
 * objects passed to the presenter's onAction. State and error messages come back through render
 * and emit once the fragment has registered as a listener in onStartLegacy. The presenter, the
 * articles adapter and an ActivityProvider placed in AppNavigatorHolder are the state shared with
 * other code.
 */
package com.ecwid.android.features.sitesettings.ui.websitestorefront.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager
import com.ecwid.android.features.sitesettings.views.CoverImageView
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import app.di10.AppResources
import core.FeatureFlags
import bindings.SiteSettingsBinding
import io.sentry.hints.o_2
import app.learnmore.LearnMoreArticleAdapter
import mvi.FragmentCallbacks as MessageListener
import mvi.ScreenLifecycle as StateListener
import app.cms.ActivityProvider
import app.cms.NetworkConnectivityWatcher
import app.ui.window.NetworkUtils
import app.ui.window.UiMessages
import sitesettings.LaunchState
import sitesettings.LearnMoreArticle
import sitesettingsui.R
import app.navigation2.AppNavigatorHolder
import app.navigation2.ReceiptEvent
import app.navigation2.UiState as StorefrontError
import app.navigation2.StorefrontState
import app.views.ViewUtils
import common.R as CommonR

class WebsiteAndStorefrontFragment :
    BaseViewBindingFragmentTemplate<SiteSettingsBinding>(),
    StateListener<StorefrontState>,
    MessageListener<StorefrontError> {

    /**
     * Every lateinit view field is assigned only in bindViews, and setupListeners, setupViews and
     * render read them, so reading one before bindViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerCard: CardWidget
    private lateinit var coverImage: CoverImageView
    private lateinit var storeNameText: TextView
    private lateinit var storeUrlText: TextView
    private lateinit var closedText: TextView
    private lateinit var customizeStorefrontItem: ListItemWidget
    private lateinit var editWebsiteItem: ListItemWidget
    private lateinit var nameAndAddressItem: ListItemWidget
    private lateinit var storeLanguageItem: ListItemWidget
    private lateinit var learnMoreSection: SectionWithLinearContentView
    private lateinit var articlesRecyclerView: RecyclerView

    /**
     * Read from AppNavigatorHolder once, when the fragment object is built, so a later change to
     * the holder does not reach this instance.
     */
    @JvmField internal val presenter = AppNavigatorHolder.navigator
    /**
     * One adapter lives as long as the fragment and is attached to the recycler view in
     * setupViews; it keeps its last items when the learn-more list later becomes empty.
     */
    private val articlesAdapter = LearnMoreArticleAdapter()

    override fun onStartLegacy() {
        // RetryReceiptEvent is sent before the listeners are added, so anything the presenter
        // pushes synchronously while handling it is not delivered to this fragment.
        presenter.onAction(ReceiptEvent.RetryReceiptEvent.INSTANCE)
        presenter.addStateListener(this)
        presenter.addMessageListener(this)
    }

    override fun onStopLegacy() {
        // Listeners are removed first, so this fragment is no longer registered when DoneEvent is
        // handled and receives no state or message caused by it.
        presenter.removeMessageListener(this)
        presenter.removeStateListener(this)
        presenter.onAction(ReceiptEvent.DoneEvent.INSTANCE)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SiteSettingsBinding {
        // Inflated with attachToRoot false, so the root is returned unattached; it is cast to
        // CardWidget below and also serves as the header card.
        val root = inflater.inflate(R.layout.fragment_website_and_storefront, container, false)

        // Id of the view being looked up, reported when it is missing
        var id = R.id.fragment_website_and_storefront_articles_recycler_view
        // Each view is fetched with o_2.a and cast to a nullable type, and the nested checks stop
        // at the first null. The id variable then still holds that view's id, so the exception at
        // the end names it; for example, if the cover image is missing, id is the cover image id.
        val recyclerView = o_2.a(id, root) as RecyclerView?
        if (recyclerView != null) {
            // The root is cast without a check, so a layout whose root is not a CardWidget fails
            // here with ClassCastException instead of the missing-view error.
            val headerCardView = root as CardWidget
            id = R.id.fragment_website_and_storefront_closed_text_view
            val closedTextView = o_2.a(id, root) as TextView?
            if (closedTextView != null) {
                id = R.id.fragment_website_and_storefront_cover_image_view
                val coverImageView = o_2.a(id, root) as CoverImageView?
                if (coverImageView != null) {
                    id = R.id.fragment_website_and_storefront_item_customize_storefront
                    val customizeStorefront = o_2.a(id, root) as ListItemWidget?
                    if (customizeStorefront != null) {
                        id = R.id.fragment_website_and_storefront_item_edit_website_content
                        val editWebsite = o_2.a(id, root) as ListItemWidget?
                        if (editWebsite != null) {
                            id = R.id.fragment_website_and_storefront_item_name_and_address
                            val nameAndAddress = o_2.a(id, root) as ListItemWidget?
                            if (nameAndAddress != null) {
                                id = R.id.fragment_website_and_storefront_item_store_language
                                val storeLanguage = o_2.a(id, root) as ListItemWidget?
                                if (storeLanguage != null) {
                                    id = R.id.fragment_website_and_storefront_learn_more_section
                                    val learnMoreSectionView = o_2.a(id, root) as SectionWithLinearContentView?
                                    if (learnMoreSectionView != null) {
                                        id = R.id.fragment_website_and_storefront_store_name_text_view
                                        val storeNameTextView = o_2.a(id, root) as TextView?
                                        if (storeNameTextView != null) {
                                            id = R.id.fragment_website_and_storefront_store_url_text_view
                                            val storeUrlTextView = o_2.a(id, root) as TextView?
                                            if (storeUrlTextView != null) {
                                                // All twelve arguments are positional and the header
                                                // card is passed twice. Several share a type (three
                                                // TextViews, four ListItemWidgets), so swapping two
                                                // of them still compiles but wires the wrong views.
                                                return SiteSettingsBinding(
                                                    headerCardView,
                                                    recyclerView,
                                                    headerCardView,
                                                    closedTextView,
                                                    coverImageView,
                                                    customizeStorefront,
                                                    editWebsite,
                                                    nameAndAddress,
                                                    storeLanguage,
                                                    learnMoreSectionView,
                                                    storeNameTextView,
                                                    storeUrlTextView
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full resource name for the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews(binding: SiteSettingsBinding) {
        with(binding) {
            this@WebsiteAndStorefrontFragment.headerCard = headerCard
            this@WebsiteAndStorefrontFragment.coverImage = coverImage
            // The binding's generic names map to roles here: secondText is the store name,
            // thirdText the URL and firstText the closed notice. The four items, in order, are
            // customize, edit, name-and-address and language.
            storeNameText = secondText
            storeUrlText = thirdText
            closedText = firstText
            customizeStorefrontItem = firstItem
            editWebsiteItem = secondItem
            nameAndAddressItem = thirdItem
            storeLanguageItem = fourthItem
            learnMoreSection = section
            articlesRecyclerView = sectionList
        }
    }


    override fun setupListeners(binding: SiteSettingsBinding) {
        // When the fragment is detached, activity is null and the back click does nothing.
        headerCard.setOnBackClickListener { activity?.onBackPressed() }
        headerCard.setNavigationToolbarMenuItemClickListener(::onMenuClicked)

        coverImage.setOnClickListener {
            presenter.onAction(ReceiptEvent.SaveEvent.INSTANCE)
        }

        articlesAdapter.onItemClick = ::onArticleClick
        // Without a context the watcher is given null instead of a connectivity manager.
        val watcher = NetworkConnectivityWatcher(context?.let { ctx ->
            NetworkUtils.getConnectivityManager(ctx)
        })
        // The watcher observes the view lifecycle rather than the fragment's, and each call to
        // setupListeners creates and adds a new one.
        viewLifecycleOwner.lifecycle.addObserver(watcher)
        // Connectivity changes reach the presenter as a FlagEvent through networkState.
        watcher.stateCallback = ::networkState
        val activityProvider = ActivityProvider()
        activityProvider.fragment = this
        viewLifecycleOwner.lifecycle.addObserver(activityProvider)
        // Stored in a global holder, so the provider there refers to whichever fragment last ran
        // setupListeners.
        AppNavigatorHolder.activityProvider = activityProvider
    }

    private fun onMenuClicked(@IdRes menuItemId: Int) {
        // Ids not listed here, including menu_close_storefront, are ignored.
        when (menuItemId) {
            R.id.menu_preview_website -> presenter.onAction(ReceiptEvent.OpenEvent.INSTANCE)
            R.id.menu_share_link -> presenter.onAction(ReceiptEvent.PrintEvent.INSTANCE)
            R.id.menu_open_storefront -> presenter.onAction(ReceiptEvent.CloseReceiptEvent.INSTANCE)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?, binding: SiteSettingsBinding) {
        // Both the close and open items are inflated; render keeps one of them visible and hides
        // the other.
        headerCard.inflateNavigationMenu(
            R.menu.menu_website_and_storefront,
            R.id.menu_preview_website,
            R.id.menu_share_link,
            R.id.menu_close_storefront,
            R.id.menu_open_storefront,
        )

        // onMenuClicked has no branch for menu_close_storefront: the item's own click handler sends
        // the close event.
        headerCard.withNavigationMenuItem(R.id.menu_close_storefront) {
            it?.setOnMenuItemClickListener { presenter.onAction(ReceiptEvent.LoadingEvent.INSTANCE); true }
        }

        // Each row sends a fixed event when clicked; tapping the language row, for example, calls
        // presenter.onAction with UndoEvent.
        mapOf(
            customizeStorefrontItem to ReceiptEvent.EmptyEvent.INSTANCE,
            editWebsiteItem to ReceiptEvent.ErrorEvent.INSTANCE,
            nameAndAddressItem to ReceiptEvent.RefreshEvent.INSTANCE,
            storeLanguageItem to ReceiptEvent.UndoEvent.INSTANCE,
        ).forEach { (view, event) ->
            view.setOnClickListener { showMessage(event) }
        }

        // requireContext throws if the fragment is not attached.
        articlesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        articlesRecyclerView.adapter = articlesAdapter
    }

    override fun render(state: StorefrontState) {
        storeNameText.text = state.storeName
        storeUrlText.text = state.storeUrl?.substringAfter("://")

        val isClosed = state.isClosed
        if (isClosed) {
            // INVISIBLE hides the thumbnail but keeps its space in the layout.
            coverImage.run {
                ViewUtils.setVisibility(View.INVISIBLE, thumbImageView)
                setBackgroundResource(R.drawable.shape_cover_background_closed)
                platformIconView.setImageResource(R.drawable.vec_storefront_closed)
            }
        } else {
            // A null cover leaves whatever image the view already holds.
            coverImage.showOpenLook()
            state.coverImage?.let { coverImage.setCoverImage(it) }
        }
        ViewUtils.setVisible(closedText, isClosed)

        // The two items are toggled in opposite directions, so exactly one of close and open is
        // visible.
        headerCard.setNavigationMenuItemVisible(R.id.menu_close_storefront, !isClosed)
        headerCard.setNavigationMenuItemVisible(R.id.menu_open_storefront, isClosed)

        val isInstantSite = state.storeType == LaunchState.LAUNCHED_INSTANT
        val isInstantSitesFeatureEnabled =
            FeatureFlags.isInstantSite()
        val isDesignAvailable =
            AccountSettingsManager.currentSettings.controlPanelPages.contains(AccountSettings.ControlPanelPage.DESIGN)
        // For a launched instant site only the edit item can show; otherwise only the customize
        // item can, and it also needs the DESIGN control-panel page. Both may be hidden, but never
        // both shown. render never changes nameAndAddressItem.
        ViewUtils.setVisible(editWebsiteItem, isInstantSite && isInstantSitesFeatureEnabled)
        ViewUtils.setVisible(customizeStorefrontItem, !isInstantSite && isDesignAvailable)
        ViewUtils.setVisible(storeLanguageItem, state.isStoreLanguageVisible)

        with(state.learnMoreArticles) {
            val isVisible = state.learnMoreArticles.isNotEmpty()
            ViewUtils.setVisible(learnMoreSection, isVisible)
            // Items are pushed only when the list is non-empty; an empty list just hides the
            // section and leaves the old items in the adapter.
            if (isVisible) {
                articlesAdapter.setItems(this)
            }
        }

        headerCard.setProgressVisibility(state.isLoading)
    }

    override fun emit(error: StorefrontError) {
        // The when has no else, so it compiles only while ErrorState and LoadingState cover every
        // StorefrontError, and a new case forces a branch here. The ErrorState payload is not
        // used.
        val message = when (error) {
            is StorefrontError.ErrorState -> AppResources.context.getString(CommonR.string.account_settings_updating_undefined_error)
            StorefrontError.LoadingState -> AppResources.context.getString(CommonR.string.error_network_absent)
        }

        // Skipped when the fragment has no view.
        view?.run { UiMessages.showSnackbar(this, message) }
    }

    override fun onBackPressed() {
        presenter.onAction(ReceiptEvent.ShareEvent.INSTANCE)
    }

    override fun setupLayout() = onBackPressed()

    /**
     * Only forwards the event to presenter.onAction; row clicks, article clicks and connectivity
     * changes all pass through here.
     */
    private fun showMessage(message: ReceiptEvent) {
        presenter.onAction(message)
    }

    private fun onArticleClick(article: LearnMoreArticle) {
        // The event carries the clicked article to the presenter.
        showMessage(ReceiptEvent.ItemEvent(article))
    }

    private fun networkState(isConnected: Boolean) {
        showMessage(ReceiptEvent.FlagEvent(isConnected))
    }

}
