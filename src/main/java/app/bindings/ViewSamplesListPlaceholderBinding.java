/*
 * Binds an already inflated products list placeholder. bind finds the emoji text view under the
 * given root and wraps both. It throws NullPointerException with the resource name when that view
 * is absent.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ionos.ecommerce.R;

/**
 * Typed handles to the products list's placeholder (view_samples_list_placeholder).
 */
public final class ViewSamplesListPlaceholderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView placeholderEmoji;

  public ViewSamplesListPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView placeholderEmoji) {
    this.rootView = rootView;
    this.placeholderEmoji = placeholderEmoji;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSamplesListPlaceholderBinding bind(@NonNull View root) {
    int id = R.id.placeholder_emoji;
    // Searches the root's descendants for the id and yields null when no view carries it, which
    // the check below turns into an exception.
    TextView placeholderEmoji = ViewBindings.findChildViewById(root, id);
    if (placeholderEmoji == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new ViewSamplesListPlaceholderBinding((FrameLayout) root, placeholderEmoji);
  }
}
