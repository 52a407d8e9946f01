/*
 * Holds one VariationImageFragment reference, set once at construction.
 */
package app.di.core;

import com.ecwid.android.ui.product.variation.VariationImageFragment;

public final class VariationImageHolder {
    public final VariationImageFragment fragment;

    public VariationImageHolder(VariationImageFragment fragment) {
        this.fragment = fragment;
    }
}
