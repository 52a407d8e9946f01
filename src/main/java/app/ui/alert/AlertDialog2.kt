/*
 * Shows a themed Material 3 alert dialog with confirm and dismiss buttons, taking its typography
 * and colors from ThemeLocals. The title, subtitle and icon slots are filled only when the
 * matching argument is non-null; otherwise null is passed, so the dialog leaves that slot out.
 */
package app.ui.alert

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.theme.ThemeLocals

/**
 * The color argument tints only the confirm label. With the default accent color, both button
 * labels look the same.
 */
@Composable
fun showAlert(
    title: String?,
    subtitle: String? = null,
    icon: Painter? = null,
    confirmText: String,
    dismissText: String,
    color: Color = ThemeLocals.colors.accent,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = ThemeLocals.colors
    // onDismissRequest runs when the user taps outside the dialog or presses back. It calls the
    // same callback as the dismiss button, so the caller cannot tell these cases apart.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        title = if (title != null) {
            {
                Text(
                    text = title,
                    style = ThemeLocals.typography.title,
                    color = ThemeLocals.colors.title
                )
            }
        } else null,
        text = if (subtitle != null) {
            {
                Text(
                    text = subtitle,
                    style = ThemeLocals.typography.subtitle,
                    color = ThemeLocals.colors.subtitle
                )
            }
        } else null,
        icon = if (icon != null) {
            {
                // The icon's description reuses the title, so a null title leaves the icon
                // unlabelled for accessibility services.
                Icon(icon, contentDescription = title)
            }
        } else null,
        confirmButton = {
            TextButton(
                onClick = { onConfirm() },
                colors = ButtonDefaults.textButtonColors(containerColor = ThemeLocals.colors.surface)
            ) {
                // The confirm text uses the caller's color
                Text(
                    text = confirmText,
                    style = ThemeLocals.typography.body,
                    color = color
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onDismiss() },
                colors = ButtonDefaults.textButtonColors(containerColor = ThemeLocals.colors.surface)
            ) {
                // The dismiss label always uses the theme accent and ignores the color argument.
                Text(
                    text = dismissText,
                    style = ThemeLocals.typography.body,
                    color = ThemeLocals.colors.accent
                )
            }
        },
        containerColor = colors.surface,
    )
}
