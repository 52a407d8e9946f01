/*
 * Lists four onboarding features (free tool, payments, goods and analytics) as FeatureRow items in
 * a start-aligned column with 24dp between rows. The strings are looked up with stringResource
 * during composition, so they follow the current locale. The column sets no size or scrolling and
 * leaves both to the caller.
 */
package app.linkup.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import drawables.DrawableIds
import icons.LinkupIcons
import strings.StringResources

@Composable
fun OnboardingScreen() {
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        FeatureRow(
            subtitle = stringResource(StringResources.Linkup_Onboarding_FreeTool_Subtitle),
            description = stringResource(StringResources.Linkup_Onboarding_FreeTool_Description),
            iconRes = LinkupIcons.vec_linkup_free_tool
        )
        FeatureRow(
            subtitle = stringResource(StringResources.Linkup_Onboarding_Payments_Subtitle),
            description = stringResource(StringResources.Linkup_Onboarding_Payments_Description),
            iconRes = LinkupIcons.vec_linkup_payments
        )
        FeatureRow(
            subtitle = stringResource(StringResources.Linkup_Onboarding_Goods_Subtitle),
            description = stringResource(StringResources.Linkup_Onboarding_Goods_Description),
            iconRes = LinkupIcons.vec_linkup_goods
        )
        // Unlike the first three rows, this icon comes from the shared DrawableIds set, not from
        // LinkupIcons. FeatureRow still tints it with the primary color like the others.
        FeatureRow(
            subtitle = stringResource(StringResources.Linkup_Onboarding_Analytics_Subtitle),
            description = stringResource(StringResources.Linkup_Onboarding_Analytics_Description),
            iconRes = DrawableIds.vec_reports_accent_fg
        )
    }
}
