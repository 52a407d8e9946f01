/*
 * Splash screen that either shows a two-page login pager or calls resetAccountData at once. When
 * no store name is held, it inflates the login and login-info pages and hands them to
 * WhiteLabelSplashPagerAdapter. It then draws one dot per page, and
 * WhiteLabelSplashPageChangeListener recolours the dots on each page change. An OK result for
 * request code 123 also calls resetAccountData. navigateToHome opens the main activity on the
 * Today dashboard in full mode and finishes this activity.
 */
package com.ecwid.android.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.deeplinks.activities.AuthHandlerActivity;
import com.ecwid.android.mainscreen.EcwidActivity;

import app.dashboard5.AuthViewModel;
import app.dashboard5.DashboardScreen;
import dimens.DimensionUtils;
import com.ionos.ecommerce.R;
import app.resources.ColorResources;
import resources.LoginButtonClickListener;
import app.account2.StoreStateHolder;
import injection.KoinInjection;
import mode.Mode;

import kotlin.Lazy;

public class WhiteLabelSplashActivity extends AuthHandlerActivity {

    public static final int INITIAL_PAGE;
    /**
     * Resolved lazily through Koin, so the view model is created only when navigateToHome first
     * reads it.
     */
    public final Lazy<AuthViewModel> authViewModel;
    public LinearLayout contentContainer;
    public View loginInfoView;
    public LinearLayout indicatorContainer;
    public View loginView;
    public ViewPager pager;
    public WhiteLabelSplashPagerAdapter pagerAdapter;

    static {
        INITIAL_PAGE = 0;
        ;
    }

    public WhiteLabelSplashActivity() {
        Lazy<AuthViewModel> authViewModel = KoinInjection.injectLazy(AuthViewModel.class);
        this.authViewModel = authViewModel;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Only that result for request 123 is handled here, and every
        // other pair goes to the superclass.
        if (requestCode == 123 && resultCode == -1) {
            resetAccountData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_wl_splash);
        pager = (ViewPager) findViewById(R.id.pager);
        indicatorContainer = (LinearLayout) findViewById(R.id.indicator);
        contentContainer = (LinearLayout) findViewById(R.id.content);
        StoreStateHolder.INSTANCE.getClass();
        // The pager is built only when no store name is held. Otherwise the method falls through
        // to resetAccountData.
        if (!StoreStateHolder.INSTANCE.getStoreNameHolder().hasStoreName()) {
            // Both page views must exist before the adapter is set, because instantiateItem adds
            // these same instances to the pager.
            loginView = View.inflate(this, R.layout.v_white_label_login, null);
            loginInfoView = View.inflate(this, R.layout.v_white_label_login_info, null);
            ((Button) loginView.findViewById(R.id.login_btn)).setOnClickListener(new LoginButtonClickListener(this, 0));
            WhiteLabelSplashPagerAdapter adapter = new WhiteLabelSplashPagerAdapter(this);
            this.pagerAdapter = adapter;
            pager.setAdapter(adapter);
            pager.addOnPageChangeListener(new WhiteLabelSplashPageChangeListener(this));
            pagerAdapter.getClass();
            // Draws two dots with the first one highlighted, matching the adapter's fixed count of
            // 2 and the starting page 0.
            updateIndicators(0, 2);
            // 0 is View.VISIBLE, and the content container is shown only on this branch.
            contentContainer.setVisibility(0);
            return;
        }
        resetAccountData();
    }

    @Override
    public final void navigateToHome() {
        DashboardScreen screen = DashboardScreen.TODAY;
        authViewModel.getValue().getClass();
        // The bundle names the Today screen and is added to the main activity intent as extras.
        Bundle bundle = AuthViewModel.createBundle(screen);
        Intent startIntent = EcwidActivity.Companion.createIntent(this).putExtras(bundle);
        // The mode is switched to FULL before the main activity starts. finish then removes the
        // splash screen from the back stack.
        EcwidApplication.instance.modeController.setMode(Mode.FULL);
        startActivity(startIntent);
        finish();
    }

    public final void updateIndicators(int position, int count) {
        // Clearing first lets this run on every page change without piling up dots. For example,
        // position 1 with count 2 gives a quaternary dot followed by a tertiary one.
        indicatorContainer.removeAllViews();
        int i = 0;
        while (i < count) {
            ImageView indicator = new ImageView(this);
            indicator.setImageDrawable(getResources().getDrawable(R.drawable.sh_indicator_circle));
            // The dot at position gets the tertiary label colour and the others get quaternary.
            // SRC_IN applies the colour only where the drawable has opaque pixels.
            indicator.getDrawable().setColorFilter(getResources().getColor(i == position ? ColorResources.u2_label_tertiary : ColorResources.u2_label_quaternary), PorterDuff.Mode.SRC_IN);
            // -2 is WRAP_CONTENT in both directions. Each dot gets 4dp on its left and right, so
            // neighbouring dots sit 8dp apart.
            ViewGroup.MarginLayoutParams param = new LinearLayout.LayoutParams(-2, -2);
            param.setMargins(DimensionUtils.dpToPx(4f, this), 0, DimensionUtils.dpToPx(4f, this), 0);
            indicatorContainer.addView((View) indicator, param);
            ++i;
        }
    }
}
