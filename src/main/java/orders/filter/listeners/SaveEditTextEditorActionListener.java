/*
 * Forwards every editor action from the text view to the save field's editor-action callback,
 * whatever the action id or key event.
 */
package orders.filter.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.ecwid.android.ui.orders.filterorders.view.FilterOrdersSaveEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveEditTextEditorActionListener implements TextView.OnEditorActionListener {
  public final FilterOrdersSaveEditText editText;

  public SaveEditTextEditorActionListener(FilterOrdersSaveEditText editText) {
    this.editText = editText;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    Function0<Unit> listener = editText.getEditorActionListener();
    if (listener != null) listener.invoke();
    // Returning false leaves the action unconsumed, so the text view's default handling still
    // runs.
    return false;
  }
}
