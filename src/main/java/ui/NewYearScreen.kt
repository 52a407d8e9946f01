/*
 * Draws a full-window Compose screen with a title above a close button, both centred and both
 * using texts from string resources. The screen keeps no state of its own, and tapping the button
 * only calls onClose, so the caller decides what happens next.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ionos.ecommerce.R

/** The full-screen New Year greeting; [onClose] runs when its close button is tapped. */
@Composable
fun NewYearScreen(onClose: () -> Unit) {
    // The Surface fills the window and gives the content its background and text colours from
    // MaterialTheme.
    Surface(modifier = Modifier.fillMaxSize()) {
        // The column is inset 24dp on every side and centres its children both vertically and
        // horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.new_year_title),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center,
            )
            // The 32dp top padding keeps the button apart from the title.
            TextButton(onClick = onClose, modifier = Modifier.padding(top = 32.dp)) {
                Text(text = stringResource(R.string.new_year_close))
            }
        }
    }
}
