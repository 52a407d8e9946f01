/*
 * Shows a settings screen that lists website platforms as rows, and hides each platform row whose
 * platform is missing from the latest WebsitesState. createBinding inflates the layout and checks
 * that its children exist. initViews copies the binding's fields into named rows. setupContent,
 * which needs those rows, builds the platform-to-row maps, sets the helper text and attaches click
 * listeners. While the fragment is started it listens to the ProfileFeature presenter, and render
 * applies each state it receives.
 */
package com.ecwid.android.features.sitesettings.ui.ellelia.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindings.ListSettingsBinding
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.general.base.views.SectionWithLinearContentView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget
import app.di10.AppResources
import io.sentry.hints.o_2
import localization.StringResources
import mvi.ScreenLifecycle
import app.profile3.AccountSettings.StorePlatform
import platformcallbacks.PlatformItemClickListener
import app.ellelia.callbacks.WebsitesRefreshLambda
import sitesettings.R
import app.views.ViewUtils
import app.raldalix.ProfileFactory
import app.raldalix.ProfileFeature
import app.raldalix.SortAction
import app.raldalix.WebsitesState

class WebsitesFragment : BaseViewBindingFragmentTemplate<ListSettingsBinding>(), ScreenLifecycle<Any> {

    private lateinit var toolbar: CardWidget
    private lateinit var helperSection: SectionWithLinearContentView

    private lateinit var instantSiteItem: ListItemWidget
    private lateinit var wordpressItem: ListItemWidget
    private lateinit var wixItem: ListItemWidget
    private lateinit var squarespaceItem: ListItemWidget
    private lateinit var tildaItem: ListItemWidget
    private lateinit var joomlaItem: ListItemWidget
    private lateinit var weeblyItem: ListItemWidget
    private lateinit var rapidweaverItem: ListItemWidget

    /**
     * Nine rows that get a click listener: the eight mapped platforms plus the binding's
     * thirdItem, which no platform maps to, so render never changes that row's visibility.
     */
    private lateinit var platformItems: List<ListItemWidget>
    private lateinit var viewsByPlatform: Map<StorePlatform, View>
    /**
     * Public inverse of viewsByPlatform; it is filled only in setupContent, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var platformsByView: Map<View, StorePlatform>

    val presenter: ProfileFactory = ProfileFeature.feature

    override fun initViews(binding: ListSettingsBinding) {
        toolbar = binding.headerCard
        helperSection = binding.section

        // Each field here holds the view passed at the same position in createBinding (joomla
        // second, wordpress ninth, the other row third), so reordering one side without the other
        // swaps rows.
        instantSiteItem = binding.firstItem
        wordpressItem = binding.ninthItem
        wixItem = binding.eighthItem
        squarespaceItem = binding.fifthItem
        tildaItem = binding.sixthItem
        joomlaItem = binding.secondItem
        weeblyItem = binding.seventhItem
        rapidweaverItem = binding.fourthItem

        platformItems = listOf(
            instantSiteItem,
            wordpressItem,
            wixItem,
            squarespaceItem,
            tildaItem,
            joomlaItem,
            weeblyItem,
            rapidweaverItem,
            binding.thirdItem,
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListSettingsBinding {
        // attachToRoot is false, so the returned view is not added to container here; the layout
        // root must be a CardWidget or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_website_platforms, container, false)
        val root = view as CardWidget

        // Every child of the layout is required; a missing one fails with its resource name
        fun requireView(id: Int): View = o_2.a(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val instantSite = requireView(R.id.fragment_website_platforms_item_instant_site) as ListItemWidget
        val joomla = requireView(R.id.fragment_website_platforms_item_joomla) as ListItemWidget
        val other = requireView(R.id.fragment_website_platforms_item_other) as ListItemWidget
        val rapidweaver = requireView(R.id.fragment_website_platforms_item_rapidweaver) as ListItemWidget
        val squarespace = requireView(R.id.fragment_website_platforms_item_squarespace) as ListItemWidget
        val tilda = requireView(R.id.fragment_website_platforms_item_tilda) as ListItemWidget
        val weebly = requireView(R.id.fragment_website_platforms_item_weebly) as ListItemWidget
        val wix = requireView(R.id.fragment_website_platforms_item_wix) as ListItemWidget
        val wordpress = requireView(R.id.fragment_website_platforms_item_wordpress) as ListItemWidget
        val instantSiteSection =
            requireView(R.id.fragment_website_platforms_section_instant_site) as SectionWithLinearContentView
        // The platforms section is looked up only so that a layout without it fails here; the view
        // is not kept.
        requireView(R.id.fragment_website_platforms_section_platforms) as SectionWithLinearContentView

        // The root card fills both of the first two arguments.
        return ListSettingsBinding(
            root,
            root,
            instantSite,
            joomla,
            other,
            rapidweaver,
            squarespace,
            tilda,
            weebly,
            wix,
            wordpress,
            instantSiteSection,
        )
    }

    override fun onStateRestored(binding: ListSettingsBinding) {
        toolbar.setOnBackClickListener(WebsitesRefreshLambda(this))
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: ListSettingsBinding) {
        viewsByPlatform = mapOf(
            StorePlatform.INSTANTSITE to instantSiteItem,
            StorePlatform.WORDPRESS to wordpressItem,
            StorePlatform.WIX to wixItem,
            StorePlatform.SQUARESPACE to squarespaceItem,
            StorePlatform.TILDA to tildaItem,
            StorePlatform.JOOMLA to joomlaItem,
            StorePlatform.WEEBLY to weeblyItem,
            StorePlatform.RAPIDWEAVER to rapidweaverItem,
        )

        // Each row appears once in viewsByPlatform, so inverting keeps all eight pairs; if two
        // platforms shared a row, toMap would keep only the last pair for it.
        platformsByView = viewsByPlatform
            .map { (platform, view) -> view to platform }
            .toMap()

        // The footer's brand argument is filled with the application name.
        val helperText = AppResources.strings.getStringWithArgs(StringResources.Settings_Websites_IS_SectionFooter_wl,
            "brand" to AppResources.getString(StringResources.application_name))

        helperSection.setHelperText(helperText)

        platformItems.forEach { item ->
            item.setOnClickListener(PlatformItemClickListener(this, item))
        }
    }

    override fun render(state: Any) {
        // A state that is not a WebsitesState throws ClassCastException here.
        val global = state as WebsitesState

        // Example: platformTypes {WIX, TILDA} leaves only the Wix and Tilda rows visible among the
        // eight mapped rows; the thirdItem row keeps the visibility it already had.
        viewsByPlatform.keys.forEach { platform ->
            val enabled = global.platformTypes.contains(platform)
            viewsByPlatform[platform]?.let { view ->
                ViewUtils.setVisible(view, enabled)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset is dispatched before the listener is added, and onStop removes the listener before
        // calling super, so this listener does not reach render between onStop and the next
        // onStart.
        presenter.onAction(SortAction.Reset.INSTANCE)
        presenter.addStateListener(this)
    }

    override fun onStop() {
        presenter.removeStateListener(this)
        super.onStop()
    }

    override fun setupLayout() {
        presenter.onAction(SortAction.Unsorted.INSTANCE)
    }
}
