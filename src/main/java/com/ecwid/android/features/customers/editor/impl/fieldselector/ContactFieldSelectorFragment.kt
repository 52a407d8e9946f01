/*
 * Shows a screen listing contact kinds and reports the user's pick to the view model. Each option
 * view is tied to one ContactType, and tapping it calls onContactTypeClick with that type. The
 * back control calls onBackClick. Setting up the layout records a screen-open event through the
 * injected tracker.
 */
package com.ecwid.android.features.customers.editor.impl.fieldselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.api.AnalyticsTracker
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import contacts.ContactFieldSelectorViewModel
import app.contacts.CustomerContact.ContactType
import databinding.FragmentContactFieldSelectorBinding
import org.koin.android.ext.android.inject

class ContactFieldSelectorFragment :
    BaseViewBindingFragmentTemplate<FragmentContactFieldSelectorBinding>() {
    /**
     * Scoped to the activity's ViewModelStore, so every fragment of that activity gets the same
     * instance. It is lazy because requireActivity throws until the fragment is attached.
     */
    private val viewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras,
        )[ContactFieldSelectorViewModel::class]
    }
    /**
     * Koin resolves this on first access, not at construction.
     */
    private val dialogs: AnalyticsTracker by inject()

    /**
     * Passing false for attachToRoot leaves it to the fragment machinery to add the view to the
     * container.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentContactFieldSelectorBinding.inflate(inflater, container, false)

    override fun setupLayout() {
        // Runs each time setupLayout is called, so a recreated view logs another open.
        dialogs.onScreenOpened()
    }

    override fun setupListeners(binding: FragmentContactFieldSelectorBinding) {
        with(binding) {
            root.setOnBackClickListener { viewModel.onBackClick() }
            // Each map entry gets a click listener that captures its own type. For example,
            // tapping fragmentContactFieldSelectorX sends TwitterKind. A new option needs both a
            // view in the layout and an entry here.
            mapOf(
                fragmentContactFieldSelectorEmail to ContactType.EmailKind,
                fragmentContactFieldSelectorPhone to ContactType.PhoneKind,
                fragmentContactFieldSelectorInstagram to ContactType.SocialKinds.InstagramKind,
                fragmentContactFieldSelectorX to ContactType.SocialKinds.TwitterKind,
                fragmentContactFieldSelectorTiktok to ContactType.SocialKinds.TiktokKind,
                fragmentContactFieldSelectorYoutube to ContactType.SocialKinds.YoutubeKind,
                fragmentContactFieldSelectorFacebook to ContactType.SocialKinds.FacebookKind,
                fragmentContactFieldSelectorTelegram to ContactType.ContactTypeGroup.TelegramKind,
                fragmentContactFieldSelectorViber to ContactType.ContactTypeGroup.ViberKind,
                fragmentContactFieldSelectorWhatsapp to ContactType.ContactTypeGroup.WhatsappKind,
                fragmentContactFieldSelectorFbMessenger to ContactType.ContactTypeGroup.FbMessengerKind,
                fragmentContactFieldSelectorWebsite to ContactType.OtherKinds.UrlKind,
                fragmentContactFieldSelectorOther to ContactType.OtherKinds.OtherKind,
            ).forEach { (view, type) ->
                view.setOnClickListener { viewModel.onContactTypeClick(type) }
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: FragmentContactFieldSelectorBinding) {
        // The screen has no content to bind
    }
}
