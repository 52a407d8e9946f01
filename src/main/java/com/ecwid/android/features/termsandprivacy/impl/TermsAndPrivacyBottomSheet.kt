/*
 * Bottom sheet that shows a privacy policy link and a terms link, each wired to its own click
 * listener. createBinding inflates the sheet, resolves both text views and throws a
 * NullPointerException naming the first missing ID. onBindingReady stores the two views in
 * lateinit fields, and onBindingStateRestored attaches the listeners to them, so those fields must
 * be assigned before that method runs or it throws UninitializedPropertyAccessException.
 */
package com.ecwid.android.features.termsandprivacy.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import binding.StatsRowBinding
import com.ecwid.android.ui.common.BottomSheetViewBindingFragment
import com.ecwid.android.ui.product.gallery.ProductGalleryClickListener
import injection.KoinInjection
import io.sentry.hints.o_2
import termsandprivacy.TermsAndPrivacyClickListener
import app.di6.TermsCallbacks
import app.legal.LegalFragmentIds
import app.legal.TermsBottomSheetIds

internal class TermsAndPrivacyBottomSheet :
    BottomSheetViewBindingFragment<StatsRowBinding>() {


    private lateinit var privacyPolicyView: TextView
    private lateinit var privacyTermsView: TextView

    @JvmField
    val tracker = KoinInjection.injectLazy<TermsCallbacks>(TermsCallbacks::class.java)

    override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?): StatsRowBinding {

        val view = inflater.inflate(
                TermsBottomSheetIds.fragment_terms_and_privacy_bottom_sheet,
                container, false)

        // missingId moves on only after a lookup succeeds, so the exception always reports the
        // first view that was not found.
        var missingId = LegalFragmentIds.fragment_onboarding_privacy_policy
        val privacyPolicy = o_2.a(missingId, view) as TextView?

        if (privacyPolicy != null) {
            missingId = LegalFragmentIds.fragment_onboarding_privacy_terms
            val privacyTerms = o_2.a(missingId, view) as TextView?

            if (privacyTerms != null) {
                // The root view is cast to LinearLayout, so a layout with any other root type
                // throws ClassCastException here.
                return StatsRowBinding(
                        view as LinearLayout,
                        privacyPolicy,
                        privacyTerms
                )
            }
        }

        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    override fun onBindingReady(binding: StatsRowBinding) {

        privacyPolicyView = binding.valueText
        privacyTermsView = binding.titleText

    }

    override fun onBindingStateRestored(binding: StatsRowBinding) {

        // The privacy view's listener is built from this fragment alone, while the terms view's
        // listener also receives the argument 1.
        val listener = TermsAndPrivacyClickListener(this)
        privacyPolicyView.setOnClickListener(listener)

        val termsListener = ProductGalleryClickListener(this, 1)
        privacyTermsView.setOnClickListener(termsListener)
    }
}
