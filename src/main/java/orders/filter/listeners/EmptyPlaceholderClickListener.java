/*
 * Forwards a click on any view this is attached to to the placeholder's own click callback. The
 * callback is read at click time, so one set or cleared later still applies, and nothing happens
 * when none is set.
 */
package orders.filter.listeners;

import android.view.View;

import com.ecwid.android.ui.orders.filterorders.view.FilterOrderEmptyPlaceholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyPlaceholderClickListener implements View.OnClickListener {
  public final FilterOrderEmptyPlaceholder placeholder;

  public EmptyPlaceholderClickListener(FilterOrderEmptyPlaceholder placeholder) {
    this.placeholder = placeholder;
  }

  @Override
  public final void onClick(View view) {
    Function0<Unit> listener = placeholder.getOnClickListener();
    if (listener != null) listener.invoke();
  }
}
