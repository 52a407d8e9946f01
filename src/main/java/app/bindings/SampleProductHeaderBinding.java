/*
 * Binds an already inflated sample products header. bind looks up the delete button under the
 * given root and wraps both. It throws NullPointerException naming the resource when the button is
 * absent.
 */
package app.bindings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ionos.ecommerce.R;

/**
 * Typed handles to the sample products' header row (item_sample_products_header).
 */
public final class SampleProductHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button deleteButton;

  public SampleProductHeaderBinding(@NonNull FrameLayout rootView, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleProductHeaderBinding bind(@NonNull View root) {
    int id = R.id.delete_button;
    Button deleteButton = ViewBindings.findChildViewById(root, id);
    if (deleteButton == null) {
      // Turns the numeric id into its full resource name so the exception message names the
      // missing view.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException, after the button
    // lookup has already succeeded.
    return new SampleProductHeaderBinding((FrameLayout) root, deleteButton);
  }
}
