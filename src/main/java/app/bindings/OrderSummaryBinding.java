/*
 * Holds the views of an order summary layout: a FrameLayout root and, separately, a LinearLayout
 * kept in the field named root. It also holds two ConstraintLayouts, seven TextViews, an ImageView
 * and a LinearProgressIndicator. The constructor copies each argument into its final field, and
 * getRoot returns the FrameLayout.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class OrderSummaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView dateColumnText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameLabel;

  /**
   * Despite its name, this is not what getRoot returns. It is an inner LinearLayout; getRoot hands
   * back rootView, the FrameLayout.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearProgressIndicator statusProgress;

  @NonNull
  public final TextView statusTitleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * The seven TextView parameters are matched by position only, so a caller must follow this list,
   * which differs from the field order above. Swapping, say, labelText and nameLabel compiles and
   * binds each field to the other view.
   */
  public OrderSummaryBinding(@NonNull FrameLayout rootView, @NonNull TextView captionText,
      @NonNull LinearLayout root, @NonNull TextView dateColumnText,
      @NonNull TextView labelText, @NonNull TextView nameLabel,
      @NonNull LinearProgressIndicator statusProgress, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView statusTitleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.dateColumnText = dateColumnText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.nameLabel = nameLabel;
    this.root = root;
    this.statusProgress = statusProgress;
    this.statusTitleText = statusTitleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
