/*
 * Lays out the team presence section as a start-aligned column. The expanded team presence layout
 * fills the width, and a temporary expectations component follows only when that text is not null.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.m5.conversation.ui.components.ExpandedTeamPresenceLayout

@Composable
fun TeamPresenceContent(
    modifier: Modifier,
    temporaryExpectations: String?,
    teamPresenceUiState: TeamPresenceUiState
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ExpandedTeamPresenceLayout(
            modifier = Modifier.fillMaxWidth(),
            teamPresenceUiState = teamPresenceUiState
        )
        if (temporaryExpectations != null) {
            TemporaryExpectationsComponent(temporaryExpectations)
        }
    }
}
