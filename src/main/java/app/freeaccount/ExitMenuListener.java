/*
 * Handles toolbar item clicks on the free-account screen. The exit item starts a
 * BillingCheckCoroutine in the presenter's scope, where onCleared can cancel it. Other items are
 * ignored, and false is returned every time.
 */
package app.freeaccount;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ionos.ecommerce.R;

import com.ecwid.android.ui.freeaccount.FreeAccountFragment;

public final class ExitMenuListener implements Toolbar.OnMenuItemClickListener {
  public final FreeAccountFragment fragment;

  public ExitMenuListener(FreeAccountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.exit) {
      FreeAccountViewModel presenter = fragment.presenter;
      presenter.launchJob((scope, continuation) -> new BillingCheckCoroutine(presenter).run(continuation));
    }
    return false;
  }
}
