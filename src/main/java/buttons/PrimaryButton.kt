/*
 * Draws a Material button coloured from the theme palette, which it reads through a composition
 * local. While work runs, a small spinner takes the place of the label.
 */
package buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ThemeLocals

/**
 * The screens' main action button. While [isLoading] it shows a progress indicator instead of [text] and takes no
 * taps; a destructive button uses the error colour.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    isDestructive: Boolean = false,
    isLoading: Boolean = false,
) {
    val palette = ThemeLocals.colorPalette.current
    // Disabling the button while it loads is what blocks taps. The disabled colours then apply, so
    // a loading destructive button shows the disabled background and not the error colour.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !isLoading,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (isDestructive) palette.error else palette.buttonBackground,
            contentColor = palette.buttonContent,
            disabledBackgroundColor = palette.buttonDisabledBackground,
            disabledContentColor = palette.buttonDisabledContent,
        ),
    ) {
        if (isLoading) {
            // A size of 20 dp and a 2 dp stroke keep the spinner small inside the button's content
            // area.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = palette.progressIndicator, strokeWidth = 2.dp)
        } else {
            Text(text = text, style = ThemeLocals.typography.current.button)
        }
    }
}
