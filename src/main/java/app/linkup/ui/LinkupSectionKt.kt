/*
 * Builds the Linkup panel as a vertical stack: a close button on the left, a fixed-height
 * scrolling area holding the header and the feature list, and a bottom block that gets the manage
 * and help-center handlers. The three click handlers are only passed through, and the only state
 * this composable keeps is the scroll position remembered for the middle area.
 */
package app.linkup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ecwid.android.features.linkup.LinkupCloseClick
import com.ecwid.android.features.linkup.LinkupHelpCenterClick
import com.ecwid.android.features.linkup.LinkupManageClick
import i1.t_2

@Composable
fun LinkupSection(
    manageClick: LinkupManageClick,
    helpCenterClick: LinkupHelpCenterClick,
    closeClick: LinkupCloseClick
) {
    Column(
        modifier = Modifier.padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The align(Alignment.Start) call overrides the parent's centered alignment for this child
        // only. The transparent container and zero content padding stop the 52dp button from
        // drawing a filled background, and they give its content the full 52dp.
        Button(
            onClick = closeClick,
            modifier = Modifier
                .size(52.dp)
                .align(Alignment.Start),
            colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
            contentPadding = PaddingValues(0.dp),
            content = CloseIconHolder.closeIconContent
        )
        // The height is fixed at 480dp, so if the header and four feature rows are taller, this
        // area scrolls instead of pushing the bottom block down. The padding comes after
        // verticalScroll, so the 32dp side margins sit inside the scrolled content.
        Column(
            modifier = t_2.a(
                Modifier
                    .height(480.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 32.dp)
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            renderHeader()
            Spacer(modifier = Modifier.size(32.dp))
            OnboardingScreen()
        }
        // This block sits outside the scrolling column, so it stays below the 480dp area and does
        // not scroll with the feature list.
        LinkupOnboardingContent(
            manageClick = manageClick,
            helpCenterClick = helpCenterClick,
        )
    }
}
