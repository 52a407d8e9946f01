/*
 * Opens the private note fragment for one coupon, with the coupon id as its only argument.
 * createFragment builds the Bundle from a single key–value pair and attaches it before returning.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;
import com.ecwid.android.melmevel.privatenote.view.DiscountCouponPrivateNoteFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.TuplesKt;

public final class DiscountCouponPrivateNoteScreen implements FragmentScreen {
    public final long couponId;

    public DiscountCouponPrivateNoteScreen(long couponId) {
        this.couponId = couponId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        DiscountCouponPrivateNoteFragment.Companion.getClass();
        // The long id is paired with the key coupon_id, and the fragment has to read that same key
        // to find it.
        Bundle build = BundleBuilder.build(TuplesKt.to("coupon_id", couponId));
        Fragment fragment = new DiscountCouponPrivateNoteFragment();
        fragment.setArguments(build);
        return fragment;
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
