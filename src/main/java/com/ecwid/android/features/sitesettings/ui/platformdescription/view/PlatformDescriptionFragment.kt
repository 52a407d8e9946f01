/*
 * Shows a description screen for one website platform, with a title, a text, an icon and a list of
 * learn-more articles. When the screen starts, it sends the platform from its arguments to the
 * store and subscribes to state and messages. When it stops, it unsubscribes. Each state is passed
 * to render, which maps the platform to string and drawable resources and hands the items to the
 * adapter. Message effects become snackbars. The views are inflated in createBinding and copied
 * into lateinit fields by initViews, so initViews must run before onStateRestored, setupContent or
 * render touch those fields.
 */
package com.ecwid.android.features.sitesettings.ui.platformdescription.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arguments.ArgumentProperty
import bindings.PlatformDescriptionBinding
import app.profile3.AccountSettings.StorePlatform as WebsitePlatformType
import com.ecwid.android.general.base.views.HorizontalDivider
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.material.appbar.AppBarLayout
import app.sitesettings.platform.PlatformDescriptionActionHandler
import insets.applyBottomInset
import insets.applyTopInset
import io.sentry.hints.o_2
import app.learnmore.LearnMoreArticleAdapter
import snackbar.showSnackbar
import mvi.FragmentCallbacks
import mvi.ScreenLifecycle
import platformdescription.CategoriesSource
import platformdescription.PlatformDescriptionComponent
import platformdescription.PlatformDescriptionFeature
import platformdescription.PlatformEffect
import platformdescription.PlatformState
import app.cms.ActivityProvider
import app.di10.AppResources
import sitesettings.R
import translations.R as TranslationsR

class PlatformDescriptionFragment :
    BaseViewBindingFragmentTemplate<PlatformDescriptionBinding>(),
    ScreenLifecycle<PlatformState>, FragmentCallbacks<PlatformEffect> {

    /**
     * The store comes from PlatformDescriptionComponent when the fragment is constructed, not from
     * anything built here, and every action and listener below goes through it.
     */
    internal val store: PlatformDescriptionFeature = PlatformDescriptionComponent.store

    /**
     * This is a public field holding the argument delegate, so code outside the fragment can reach
     * the same "website_platform" key that websitePlatformArg reads.
     */
    @JvmField
    val argWebsitePlatform = WebsitePlatformArgument("website_platform")
    /**
     * This is null when the arguments hold no platform. See WebsitePlatformArgument.read.
     */
    private val websitePlatformArg by argWebsitePlatform
    private val adapter = LearnMoreArticleAdapter()

    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbar: Toolbar
    private lateinit var iconImageView: ImageView
    private lateinit var infoTextView: TextView
    private lateinit var titleTextView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var horizontalDivider: HorizontalDivider

    /**
     * A missing argument becomes NULL_OR_EMPTY, which render treats like UNKNOWN and NOT_SPECIFIED
     * by showing the other-platforms title, text and icon. The action is sent before the listeners
     * are added.
     */
    override fun onStartLegacy() {
        store.onAction(
            CategoriesSource.PlatformSelected(
                platformType = websitePlatformArg ?: WebsitePlatformType.NULL_OR_EMPTY,
            ),
        )
        store.addStateListener(this)
        store.addMessageListener(this)
    }

    /**
     * This mirrors onStartLegacy by removing both listeners, so the store holds no reference to
     * this fragment between stop and the next start.
     */
    override fun onStopLegacy() {
        store.removeStateListener(this)
        store.removeMessageListener(this)
    }

    /**
     * These assignments fill the lateinit fields. Reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initViews(binding: PlatformDescriptionBinding) {
        appBarLayout = binding.appBarLayout
        toolbar = binding.toolbar
        iconImageView = binding.iconImageView
        infoTextView = binding.infoTextView
        titleTextView = binding.titleTextView
        recyclerView = binding.recyclerView
        horizontalDivider = binding.horizontalDivider
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PlatformDescriptionBinding {
        // The view is inflated without being attached to the container, because the fragment
        // machinery attaches it. Its root is later cast to CoordinatorLayout, so the layout root
        // must be of that type.
        val view = inflater.inflate(R.layout.fragment_platform_description, container, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        var id = R.id.fragment_platform_description_appbar
        val appBarLayout = o_2.a(id, view) as AppBarLayout?
        if (appBarLayout != null) {
            id = R.id.fragment_platform_description_horizontal_divider
            val horizontalDivider = o_2.a(id, view) as HorizontalDivider?
            if (horizontalDivider != null) {
                id = R.id.fragment_platform_description_icon_image_view
                val iconImageView = o_2.a(id, view) as ImageView?
                if (iconImageView != null) {
                    id = R.id.fragment_platform_description_info_text_view
                    val infoTextView = o_2.a(id, view) as TextView?
                    if (infoTextView != null) {
                        id = R.id.fragment_platform_description_nested_scroll_view
                        // The scroll view is only checked for presence. It is not kept and does
                        // not appear in the binding.
                        if (o_2.a(id, view) as NestedScrollView? != null) {
                            id = R.id.fragment_platform_description_recycler_view
                            val recyclerView = o_2.a(id, view) as RecyclerView?
                            if (recyclerView != null) {
                                id = R.id.fragment_platform_description_title_text_view
                                val titleTextView = o_2.a(id, view) as TextView?
                                if (titleTextView != null) {
                                    id = R.id.fragment_platform_description_toolbar
                                    val toolbar = o_2.a(id, view) as Toolbar?
                                    if (toolbar != null) {
                                        return PlatformDescriptionBinding(
                                            view as CoordinatorLayout,
                                            appBarLayout,
                                            horizontalDivider,
                                            iconImageView,
                                            infoTextView,
                                            recyclerView,
                                            titleTextView,
                                            toolbar,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When a lookup comes back null, id still holds that view's id. For example, if the icon
        // is missing, the message names fragment_platform_description_icon_image_view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The navigation button goes back through the activity. An ActivityProvider is tied to this
     * fragment and to its view lifecycle, then stored on PlatformDescriptionComponent, so each
     * restore replaces the provider stored before it. Clicks on article rows go to a
     * PlatformDescriptionActionHandler built with this fragment.
     */
    override fun onStateRestored(binding: PlatformDescriptionBinding) {
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        val activityProvider = ActivityProvider()
        activityProvider.fragment = this
        viewLifecycleOwner.lifecycle.addObserver(activityProvider)
        PlatformDescriptionComponent.activityProvider = activityProvider
        adapter.onItemClick = PlatformDescriptionActionHandler(this)
    }

    /**
     * The articles appear as a vertical list that uses the shared adapter. The bottom inset is
     * applied to the divider and the top inset to the app bar.
     */
    override fun setupContent(savedInstanceState: Bundle?, binding: PlatformDescriptionBinding) {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        horizontalDivider.applyBottomInset()
        appBarLayout.applyTopInset()
    }

    /**
     * Three when expressions pick the title, description and icon from the same platform value.
     * None of them has an else branch, so a new platform constant must be added to all three
     * before the code compiles.
     */
    override fun render(state: PlatformState) {
        // Title
        val titleText = when (state.platform) {
            WebsitePlatformType.INSTANTSITE -> TranslationsR.string.PlatformDescriptions_IS_Title
            WebsitePlatformType.WIX -> TranslationsR.string.PlatformDescriptions_Wix_Title
            WebsitePlatformType.WORDPRESS -> TranslationsR.string.PlatformDescriptions_Wordpress_Title
            WebsitePlatformType.WEEBLY -> TranslationsR.string.PlatformDescriptions_Weebly_Title
            WebsitePlatformType.SQUARESPACE -> TranslationsR.string.PlatformDescriptions_Squarespace_Title
            WebsitePlatformType.TILDA -> TranslationsR.string.PlatformDescriptions_Tilda_Title
            WebsitePlatformType.JOOMLA -> TranslationsR.string.PlatformDescriptions_Joomla_Title
            WebsitePlatformType.RAPIDWEAVER -> TranslationsR.string.PlatformDescriptions_RapidWeaver_Title
            WebsitePlatformType.UNKNOWN,
            WebsitePlatformType.NOT_SPECIFIED,
            WebsitePlatformType.NULL_OR_EMPTY -> TranslationsR.string.PlatformDescriptions_OtherPlatforms_Title
        }
        // The resource id is resolved to text through AppResources rather than the fragment's own
        // context.
        titleTextView.text = AppResources.getString(titleText)

        // Description
        val infoText = when (state.platform) {
            WebsitePlatformType.INSTANTSITE -> TranslationsR.string.PlatformDescriptions_IS_Description
            WebsitePlatformType.WIX -> TranslationsR.string.PlatformDescriptions_Wix_Description
            WebsitePlatformType.WORDPRESS -> TranslationsR.string.PlatformDescriptions_Wordpress_Description
            WebsitePlatformType.WEEBLY -> TranslationsR.string.PlatformDescriptions_Weebly_Description
            WebsitePlatformType.SQUARESPACE -> TranslationsR.string.PlatformDescriptions_Squarespace_Description
            WebsitePlatformType.TILDA -> TranslationsR.string.PlatformDescriptions_Tilda_Description
            WebsitePlatformType.JOOMLA -> TranslationsR.string.PlatformDescriptions_Joomla_Description
            WebsitePlatformType.RAPIDWEAVER -> TranslationsR.string.PlatformDescriptions_RapidWeaver_Description
            WebsitePlatformType.UNKNOWN,
            WebsitePlatformType.NOT_SPECIFIED,
            WebsitePlatformType.NULL_OR_EMPTY -> TranslationsR.string.PlatformDescriptions_OtherPlatforms_Description
        }
        // The description follows the same mapping as the title, with the three unknown or empty
        // cases sharing the other-platforms text.
        infoTextView.text = AppResources.getString(infoText)

        // Icon
        val drawableRes = when (state.platform) {
            WebsitePlatformType.INSTANTSITE -> R.drawable.png_platform_instant_site_description
            WebsitePlatformType.WIX -> R.drawable.png_platform_wix_description
            WebsitePlatformType.WORDPRESS -> R.drawable.png_platform_wordpress_description
            WebsitePlatformType.WEEBLY -> R.drawable.png_platform_weebly_description
            WebsitePlatformType.SQUARESPACE -> R.drawable.png_platform_squarespace_description
            WebsitePlatformType.TILDA -> R.drawable.png_platform_tilda_description
            WebsitePlatformType.JOOMLA -> R.drawable.png_platform_joomla_description
            WebsitePlatformType.RAPIDWEAVER -> R.drawable.png_platform_rapidweaver_description
            WebsitePlatformType.UNKNOWN,
            WebsitePlatformType.NOT_SPECIFIED,
            WebsitePlatformType.NULL_OR_EMPTY -> R.drawable.png_platform_other_description
        }
        // The icon is set as a resource id, and the three unknown or empty cases share
        // png_platform_other_description.
        iconImageView.setImageResource(drawableRes)

        // Items
        adapter.setItems(state.items)
    }

    /**
     * Only ShowMessage is handled. If the fragment has no view at that moment, view is null and
     * the message is dropped without a snackbar.
     */
    override fun emit(effect: PlatformEffect) {
        when (effect) {
            is PlatformEffect.ShowMessage -> view?.showSnackbar(effect.message)
        }
    }

    override fun setupLayout() {
        // Sends Init to the store. This is a separate action from the PlatformSelected sent on
        // each start.
        store.onAction(CategoriesSource.Init)
    }

    companion object

    // Keeps the platform in the fragment arguments under its enum name
    class WebsitePlatformArgument(key: String) : ArgumentProperty<WebsitePlatformType?>(key) {

        /**
         * A missing bundle or key gives null. A stored string that is not a constant name makes
         * valueOf throw IllegalArgumentException.
         */
        override fun read(arguments: Bundle?, key: String): WebsitePlatformType? =
            arguments?.getString(key)?.let { WebsitePlatformType.valueOf(it) }

        /**
         * The platform is stored by its enum name, so WIX is written as "WIX" and read back
         * through valueOf. A null value writes a null string, which read turns back into null.
         */
        override fun write(arguments: Bundle, key: String, value: WebsitePlatformType?) {
            arguments.putString(key, value?.name)
        }
    }
}
