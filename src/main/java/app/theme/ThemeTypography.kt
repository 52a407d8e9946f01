package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the app's Compose screens: titles, subtitles and body text. */
@Immutable
data class ThemeTypography(
    val title: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold, lineHeight = 26.sp),
    val subtitle: TextStyle = TextStyle(fontSize = 15.sp, lineHeight = 20.sp),
    val body: TextStyle = TextStyle(fontSize = 17.sp, lineHeight = 22.sp),
)
