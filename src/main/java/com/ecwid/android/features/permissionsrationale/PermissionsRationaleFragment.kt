/*
 * Explains the app's permissions, either for the single permission type passed in the arguments or
 * for every type. createBinding inflates the card layout and finds its list, subtitle and title.
 * setupContent then picks the title, shows a subtitle only on the all-permissions page, and fills
 * the list through PermissionRationaleAdapter. onStateRestored sends the card's back button to the
 * activity's back dispatcher, and setupLayout logs a screen view.
 */
package com.ecwid.android.features.permissionsrationale

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.AnalyticsTracker
import app.arguments.EnumArgumentDelegate
import app.di10.AppResources
import app.permission.PermissionLayouts
import app.permission.PermissionRationaleAdapter
import app.permission.PermissionType as PermissionRationale
import app.permission.PermissionViewIds
import app.permission.databinding.PermissionsRationaleBinding
import app.strings.StringResources
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.ecwid.android.uikit.widgets.CardListWidget
import io.sentry.hints.o_2

internal class PermissionsRationaleFragment : BaseViewBindingFragmentTemplate<PermissionsRationaleBinding>() {

    /**
     * Read from KEY_ARGUMENT and parsed with valueOf; a missing argument comes out as null, which
     * setupContent treats as the all-permissions page.
     */
    private val argPermissionRationale by EnumArgumentDelegate<PermissionRationale>(KEY_ARGUMENT, PermissionRationale::valueOf)

    override fun initViews(binding: PermissionsRationaleBinding) {
    }

    // Looks up the required child views by id and fails with the name of the first one missing
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PermissionsRationaleBinding {
        val view = inflater.inflate(PermissionLayouts.fragment_permissions_rationale, container, false)
        // The inflated root must itself be the card, and it is passed to the binding twice, as
        // root and as card; any other root type fails this cast.
        val card = view as CardListWidget
        // missingId is moved forward before each lookup, so a failed lookup leaves it naming the
        // view that was absent. For example, if the list and subtitle are found but the title is
        // not, the message names fragment_permissions_rationale_title.
        var missingId = PermissionViewIds.fragment_permissions_rationale_permissions_list
        val list = o_2.a(missingId, view) as RecyclerView?
        if (list != null) {
            missingId = PermissionViewIds.fragment_permissions_rationale_subtitle
            val subtitle = o_2.a(missingId, view) as TextView?
            if (subtitle != null) {
                missingId = PermissionViewIds.fragment_permissions_rationale_title
                val title = o_2.a(missingId, view) as TextView?
                if (title != null) {
                    return PermissionsRationaleBinding(card, card, list, subtitle, title)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStateRestored(binding: PermissionsRationaleBinding) {
        // Going through the dispatcher lets any registered back callbacks act before the
        // activity's default back handling.
        binding.card.setOnBackClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    override fun setupContent(savedInstanceState: Bundle?, binding: PermissionsRationaleBinding) {
        binding.title.text = AppResources.getString(

            when (argPermissionRationale) {
                null -> StringResources.app_permissions_page_title
                PermissionRationale.CAMERA -> StringResources.app_permissions_camera_page_title
                PermissionRationale.STORAGE -> StringResources.app_permissions_storage_page_title
                PermissionRationale.CONTACTS -> StringResources.app_permissions_contacts_page_title
                PermissionRationale.LOCATION -> StringResources.app_permissions_location_page_title
                PermissionRationale.NOTIFICATIONS -> StringResources.app_permissions_notifications_page_title
            },
        )

        // A specific permission gets no subtitle, so the view is hidden; only the generic page
        // shows one.
        val subtitle = when (argPermissionRationale) {
            null -> AppResources.getString(StringResources.app_permissions_page_subtitle)
            else -> null
        }

        binding.subtitle.apply {
            isVisible = subtitle != null
            text = subtitle
        }

        val permissionRationale = argPermissionRationale

        // With CAMERA passed, the list is just [CAMERA]. With no argument on API 32, it holds
        // every entry except NOTIFICATIONS; on API 33 and up it holds all entries.
        val permissions = if (permissionRationale != null) {
            arrayOf(permissionRationale)
        } else {
            val entries = PermissionRationale.entries.toMutableList()
            // The runtime notification permission only exists from Android 13 (TIRAMISU), so older
            // devices do not list it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                entries.remove(PermissionRationale.NOTIFICATIONS)
            }
            entries.toTypedArray()
        }

        val layoutManager = LinearLayoutManager(requireContext())

        binding.list.apply {
            this.layoutManager = layoutManager
            adapter = PermissionRationaleAdapter(permissions)
        }
    }

    override fun setupLayout() {
        AnalyticsTracker.logScreenView()
    }

    companion object {
        private const val KEY_ARGUMENT = "permission_rationale"
    }
}
