/*
 * Binds a card widget root to an edit text. The constructor stores both views as given and does no
 * lookup, and getRoot returns the card.
 */
package viewbinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.ecwid.android.general.base.views.CardWidget;

public final class CardEditBinding implements androidx.viewbinding.ViewBinding {
  public final CardWidget root;

  public final EditText editText;

  public CardEditBinding(@NonNull CardWidget root, @NonNull EditText editText) {
    this.root = root;
    this.editText = editText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
