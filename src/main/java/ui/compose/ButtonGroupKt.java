/*
 * Composable that provides a content color and a text style merged with the one currently in
 * scope, then composes the given content under both. It follows the Compose restart-group
 * protocol. It works out which arguments changed, skips its body when none did and the composer
 * allows skipping, and registers a restarter holding the same arguments.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocal;
import runtime.ProvidedValue;
import runtime.Providers;
import runtime.RestartScope;

import text.TextStyle;

import content.ProductInfoState;

import graphics.ColorConstants;

public final class ButtonGroupKt {
    public static final void ButtonGroup(long j, TextStyle textStyle, ProductInfoState productInfoState, Composer composer, int i) {
        Composer composerImpl = composer.startRestartGroup(1479790536);
        int dirty;
        // Each parameter owns three bits of the flags. When the caller left a slot zero, the
        // change state is computed here: 4 (changed) or 2 (same) for j, 32 or 16 for textStyle,
        // and 256 or 128 for productInfoState.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(j) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl.changed(textStyle) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImpl.changedInstance(productInfoState) ? 256 : 128;
        }
        // The mask 147 keeps bit 0 plus each parameter's "same" bit. Only 146, for example
        // 2|16|128, with bit 0 clear, allows skipping.
        if ((dirty & 147) != 146 || !composerImpl.getSkipping()) {
            ProvidedValue[] providedValues = new ProvidedValue[2];
            CompositionLocal localTextStyle = TextKt.localTextStyle;
            TextStyle mergedStyle = ((TextStyle) composerImpl.consume(localTextStyle)).merge(textStyle);
            providedValues[0] = ContentColorKt.localContentColor.provides(new ColorConstants(j));
            providedValues[1] = localTextStyle.provides(mergedStyle);
            // Shifting right by 3 and masking with 112 moves productInfoState's change bits into
            // bits 4-6 for the callee and drops the rest.
            Providers.provide(providedValues, productInfoState, composerImpl, (dirty >> 3) & 112);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The scope is present only when the group can restart, and it keeps the caller's
            // original flags i, not dirty.
            scope.block = new ButtonGroupRestarter(j, textStyle, productInfoState, i);
        }
    }
}
