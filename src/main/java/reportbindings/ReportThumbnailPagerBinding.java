/*
 * Bundles the thumbnail card's seven views (the card root, its content block, the period frame
 * with its image and title, a progress bar and a pager) as final fields set once in the
 * constructor.
 */
package reportbindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the report thumbnail pager layout's views (fragment_reports_thumbnail_pager).
 */
public final class ReportThumbnailPagerBinding implements ViewBinding {

    /**
     * Unlike the other fields this root is private, so callers reach the card only through
     * getRoot.
     */
    @NotNull
    private final CardView rootView;

    @NotNull
    public final ConstraintLayout blockView;

    @NotNull
    public final FrameLayout periodView;

    @NotNull
    public final ImageView periodImage;

    @NotNull
    public final TextView periodTitle;

    @NotNull
    public final ProgressBar progressBar;

    @NotNull
    public final ViewPager2 pager;

    public ReportThumbnailPagerBinding(
            @NotNull CardView rootView,
            @NotNull ConstraintLayout blockView,
            @NotNull FrameLayout periodView,
            @NotNull ImageView periodImage,
            @NotNull TextView periodTitle,
            @NotNull ProgressBar progressBar,
            @NotNull ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.blockView = blockView;
        this.periodView = periodView;
        this.periodImage = periodImage;
        this.periodTitle = periodTitle;
        this.progressBar = progressBar;
        this.pager = pager;
    }

    /**
     * Returns the CardView typed as View, as ViewBinding requires.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
