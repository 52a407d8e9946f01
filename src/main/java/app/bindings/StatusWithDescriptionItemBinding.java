/*
 * Inflates the status-with-description list item layout and binds its status line, description
 * text and name text. A LinearLayout must also exist but is not kept. Lookups run in order inside
 * a labeled block; the first one that returns null breaks out. Its id then names the missing view
 * in a NullPointerException.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import com.ecwid.android.general.base.views.OneLineView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StatusWithDescriptionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final OneLineView statusLine;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  public StatusWithDescriptionItemBinding(@NonNull FrameLayout rootView,
      @NonNull OneLineView statusLine, @NonNull TextView descriptionText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.statusLine = statusLine;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusWithDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // The root is inflated against parent without attaching; the caller is responsible for adding
    // it.
    View root = inflater.inflate(LayoutIds.view_status_with_description_list_item, parent, false);

    int id;
    // id is set before each lookup, so after a break it identifies the view that was missing: if
    // only the name text is absent, the message names R.id.view_status_list_item_text_name.
    missingId: {
      id = R.id.view_status_list_item_cell;
      OneLineView statusLine = (OneLineView) ViewBindings.findChildViewById(root, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.view_status_list_item_linearlayout;
      // The LinearLayout must be found or inflation fails, but it is not stored in the binding.
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.view_status_list_item_text_description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.view_status_list_item_text_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new StatusWithDescriptionItemBinding((FrameLayout) root, statusLine, descriptionText,
          nameText);
    }
    // getResourceName converts the int id to its full resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
