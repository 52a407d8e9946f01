/*
 * Handles the free-account toolbar menu. switch_account navigates to the multiple-account list
 * through the presenter's router, logout_all launches a BillingSyncCoroutine tracked by the
 * presenter, and other ids do nothing.
 */
package app.freeaccount;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ionos.ecommerce.R;
import app.navigation.MultipleAccountListRoute;

import com.ecwid.android.ui.freeaccount.FreeAccountFragment;

public final class SwitchAccountMenuListener implements Toolbar.OnMenuItemClickListener {
  public final FreeAccountFragment fragment;

  public SwitchAccountMenuListener(FreeAccountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.switch_account) {
      FreeAccountViewModel presenter = fragment.presenter;
      MultipleAccountListRoute route = new MultipleAccountListRoute();
      presenter.navigationFlow.navigate(route);
    } else if (id == R.id.logout_all) {
      FreeAccountViewModel presenter = fragment.presenter;
      presenter.launchJob((scope, continuation) -> new BillingSyncCoroutine(presenter).run(continuation));
    }
    // Every click returns false, so no item is reported as consumed.
    return false;
  }
}
