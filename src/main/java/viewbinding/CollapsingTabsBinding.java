/*
 * Holds ten views of a screen with an app bar, a collapsing toolbar, tabs, a pager and a loader
 * overlay, under a frame layout root that getRoot returns. The constructor only stores references
 * and does no view lookup.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ecwid.android.uikit.widgets.LoaderOverlay;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CollapsingTabsBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout root;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final LoaderOverlay loaderOverlay;

  public final TextView subtitle;

  public final TextView title;

  public final ProgressBar progressBar;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Parameters run subtitle, progressBar, title, while the fields list title before progressBar.
   * Because subtitle and title share a type, swapping those two still compiles but binds the wrong
   * views.
   */
  public CollapsingTabsBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull LoaderOverlay loaderOverlay, @NonNull TextView subtitle,
      @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.loaderOverlay = loaderOverlay;
    this.subtitle = subtitle;
    this.title = title;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
