/*
 * Creates a BlogArticlesListFragment whose only argument is the isBlog flag. Both kinds of list
 * use one fragment class and differ only by that argument.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;

import com.ecwid.android.ui.blogposts.BlogArticlesListFragment;

import destinations.FragmentScreen;

import kotlin.TuplesKt;

import app.callbacks4.ClassNamed;

public final class BlogArticlesListScreenFactory implements FragmentScreen {
  private final boolean isBlog;

  public BlogArticlesListScreenFactory(boolean isBlog) {
    this.isBlog = isBlog;
  }

  @Override
  public String getScreenName() {
    return ClassNamed.Names.classNameOf(this);
  }

  @Override
  public boolean shouldAddToBackStack() {
    return true;
  }

  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    Fragment fragment = new BlogArticlesListFragment();
    // The constructor value is passed through unchanged under "is_blog"; for example, false is
    // stored as is_blog=false.
    fragment.setArguments(BundleBuilder.bundleOf(TuplesKt.to("is_blog", isBlog)));
    return fragment;
  }
}
