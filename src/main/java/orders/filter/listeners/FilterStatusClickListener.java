/*
 * Click handler whose only action is applying ButtonBinder's click lock to the clicked view.
 */
package orders.filter.listeners;

import android.view.View;

import app.search.ButtonBinder;

public final class FilterStatusClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    ButtonBinder.applyClickLock(view);
  }
}
