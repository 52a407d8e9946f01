/*
 * Handles clicks by kind. Kind 0 opens the dashboard settings page in a custom tab tinted with the
 * screen background colour, kind 1 reports a ribbon tap to a ProductDisplayFragment's view model,
 * and any other kind steps a LongEditTextWidget down by one, bounded below by its minValue. The
 * target is cast to the type its kind expects.
 */
package app.freeaccount;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.compat.DrawableHelpers;
import app.core2.CustomTabsOpener;
import app.resources.ColorResources;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import com.ecwid.android.ui.freeaccount.FreeAccountFragment;
import com.ecwid.android.uikit.widgets.editwidgets.LongEditTextWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sso.links.SettingsLinks;
import tabs.TabIntent;

public final class NavigationClickListener implements android.view.View.OnClickListener {
  public final int kind;
  public final Object target;
  public NavigationClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
  @Override
  public final void onClick(View view) {
    // Stays null unless the decrement branch computes a value from a non-null current value.
    Long newValue = null;
    switch (this.kind) {
      case 0: {
        FreeAccountFragment freeAccountFragment = (FreeAccountFragment) this.target;
        FreeAccountViewModel presenter = freeAccountFragment.presenter;
        String url = SettingsLinks.INSTANCE.buildScreenUrl(SettingsLinks.SettingsScreen.DASHBOARD, null);
        Fragment fragment = presenter.fragment;
        // The tab is opened only while the presenter holds an attached fragment, because the
        // activity and colour come from it.
        if (fragment != null) {
          CustomTabsOpener customTabsLinkOpener = new CustomTabsOpener();
          FragmentActivity requireActivity = fragment.requireActivity();
          TabIntent.Builder builder = new TabIntent.Builder();
          int color = DrawableHelpers.ColorResolver.getColor(requireActivity, ColorResources.u2_background);
          Bundle toolbarParams = new Bundle();
          // The standard Custom Tabs extra for the toolbar colour, set from the resolved
          // background colour.
          toolbarParams.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
          builder.setToolbarParams(toolbarParams);
          customTabsLinkOpener.openUrl(requireActivity, builder.build(), url);
        }
        break;
      }
      case 1: {
        ProductDisplayFragment self = (ProductDisplayFragment) this.target;
        self.getViewModel().onRibbonTapped();
        break;
      }
      default: {
        LongEditTextWidget self = (LongEditTextWidget) this.target;
        Long current = (Long) self.getValue();
        // A null value counts as 0 for the bound check only. For example, minValue 0 with value 3
        // applies 2, and value 0 does nothing.
        long currentNumber = current != null ? current.longValue() : 0L;
        if (currentNumber > self.minValue) {
          Long latest = (Long) self.getValue();
          // With a null value and minValue -5, the check passes as 0 > -5, onDecrease still runs,
          // and null is applied.
          if (latest != null) {
            newValue = Long.valueOf(latest.longValue() - 1L);
          }
          Function0<Unit> onStepClick = self.onDecrease;
          if (onStepClick != null) {
            onStepClick.invoke();
          }
          self.applyValue(newValue);
        }
        break;
      }
    }
  }
}
