/*
 * Inflates the wizard bottom sheet layout under an optional parent and binds its tab layout and
 * view pager. A frame container must also exist but is not kept. Lookups run in order inside a
 * labeled block; the first view not found breaks out. Its id then names that view in a
 * NullPointerException.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class WizardBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public WizardBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WizardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; with attachToRoot false it only supplies layout parameters, and the
    // caller must attach the root.
    View root = inflater.inflate(LayoutIds.fragment_wizard_bottom_sheet, parent, false);

    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the first missing view: if
      // only the view pager is absent, the message names R.id.wizard_view_pager_container.
      id = R.id.fragment_wizard_product_bottom_sheet_frame_layout_container;
      // This container is required for inflation to succeed but is not passed to the constructor.
      FrameLayout frameLayoutContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fragment_wizard_product_bottom_sheet_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.wizard_view_pager_container;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new WizardBottomSheetBinding((ConstraintLayout) root, tabLayout, viewPager);
    }
    // getResourceName turns the missing int id into its full resource name for the exception
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
