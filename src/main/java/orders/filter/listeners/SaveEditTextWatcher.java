/*
 * Passes each text change in the save field to its value-change callback as the whole current
 * text, ignoring start, before and count.
 */
package orders.filter.listeners;

import com.ecwid.android.ui.orders.filterorders.view.FilterOrdersSaveEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import systembar.SimpleTextWatcher;

public final class SaveEditTextWatcher extends SimpleTextWatcher {
  public final FilterOrdersSaveEditText editText;

  public SaveEditTextWatcher(FilterOrdersSaveEditText editText) {
    this.editText = editText;
  }

  @Override
  public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    Function1<String, Unit> listener = editText.getValueChangeListener();
    // A null sequence is passed on as null rather than as an empty string.
    if (listener != null) listener.invoke(sequence != null ? sequence.toString() : null);
  }
}
