/*
 * Lays out the onboarding actions as a vertical pair of buttons. It passes the manage and
 * help-center click handlers straight to the shared button components, with localized labels.
 */
package app.linkup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.strings.StringResources
import app.ui.linkup.LinkupButtons
import com.ecwid.android.features.linkup.LinkupHelpCenterClick
import com.ecwid.android.features.linkup.LinkupManageClick

@Composable
fun LinkupOnboardingContent(
    manageClick: LinkupManageClick,
    helpCenterClick: LinkupHelpCenterClick
) {
    // Width is set before padding, so the padding sits inside the 408 dp. This leaves the buttons
    // 408 − 2 × 24 = 360 dp of horizontal space.
    Column(
        modifier = Modifier.width(408.dp).padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LinkupButtons.ManageButton(
            manageClick,
            stringResource(StringResources.Linkup_Onboarding_Manage_button),
            null,
            false,
            false,
        )
        // Adds a fixed 8 dp vertical gap between the manage button and the learn-more button.
        Spacer(Modifier.height(8.dp))
        LinkupButtons.LearnMoreButton(
            helpCenterClick,
            stringResource(StringResources.Linkup_Onboarding_LearnMore_button),
            null,
            false,
            false,
        )
    }
}
