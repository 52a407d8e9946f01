package palette

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of the app's Compose screens, by role: the accent, text, surfaces, buttons (enabled and disabled),
 * progress indicators, toolbar icons, errors, dividers and selected and unselected texts. The defaults are the light theme's.
 */
@Immutable
data class ColorPalette(
    val accent: Color = Color(0xFF0A84FF),
    val textPrimary: Color = Color(0xFF1C1C1E),
    val title: Color = Color(0xFF1C1C1E),
    val subtitle: Color = Color(0xFF6E6E73),
    val surface: Color = Color(0xFFFFFFFF),
    val buttonBackground: Color = Color(0xFF0A84FF),
    val buttonContent: Color = Color(0xFFFFFFFF),
    val buttonDisabledBackground: Color = Color(0xFFE5E5EA),
    val buttonDisabledContent: Color = Color(0xFF8E8E93),
    val progressIndicator: Color = Color(0xFF0A84FF),
    val menuIconTint: Color = Color(0xFF1C1C1E),
    val backIconTint: Color = Color(0xFF1C1C1E),
    val error: Color = Color(0xFFD32F2F),
    val divider: Color = Color(0xFFE5E5EA),
    val selectedText: Color = Color(0xFF0A84FF),
    val unselectedText: Color = Color(0xFF6E6E73),
)
