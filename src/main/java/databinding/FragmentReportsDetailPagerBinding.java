/*
 * Holds final, typed references to the report detail pager layout: a CardWidget root, a date
 * title, previous and next period buttons each paired with a FrameLayout area, and a ViewPager2.
 * The constructor stores the eight views once. getRoot returns the root to satisfy ViewBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ecwid.android.general.base.views.CardWidget;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the report detail pager layout's views (fragment_reports_detail_pager).
 */
public final class FragmentReportsDetailPagerBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot, even though the public cardWidget field has the
     * same type.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final TextView reportsDetailPagerDatesTitle;

    /**
     * The next and previous controls each come as an AppCompatImageButton plus a FrameLayout area
     * field, so a caller can address either the button or the area around it.
     */
    @NotNull
    public final AppCompatImageButton reportsDetailPagerNextPeriodButton;

    @NotNull
    public final FrameLayout reportsDetailPagerNextPeriodButtonArea;

    @NotNull
    public final AppCompatImageButton reportsDetailPagerPreviousPeriodButton;

    @NotNull
    public final FrameLayout reportsDetailPagerPreviousPeriodButtonArea;

    /**
     * Typed as ViewPager2 from AndroidX, so callers can set an adapter or change the current page
     * directly on this field.
     */
    @NotNull
    public final ViewPager2 reportsDetailPagerView;

    /**
     * The next arguments precede the previous ones, and each pair shares a type
     * (AppCompatImageButton, FrameLayout), as do the two CardWidget arguments. Swapping same-typed
     * arguments compiles but wires the wrong view.
     */
    public FragmentReportsDetailPagerBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget cardWidget,
            @NotNull TextView reportsDetailPagerDatesTitle,
            @NotNull AppCompatImageButton reportsDetailPagerNextPeriodButton,
            @NotNull FrameLayout reportsDetailPagerNextPeriodButtonArea,
            @NotNull AppCompatImageButton reportsDetailPagerPreviousPeriodButton,
            @NotNull FrameLayout reportsDetailPagerPreviousPeriodButtonArea,
            @NotNull ViewPager2 reportsDetailPagerView
    ) {
        this.rootView = rootView;
        this.cardWidget = cardWidget;
        this.reportsDetailPagerDatesTitle = reportsDetailPagerDatesTitle;
        this.reportsDetailPagerNextPeriodButton = reportsDetailPagerNextPeriodButton;
        this.reportsDetailPagerNextPeriodButtonArea = reportsDetailPagerNextPeriodButtonArea;
        this.reportsDetailPagerPreviousPeriodButton = reportsDetailPagerPreviousPeriodButton;
        this.reportsDetailPagerPreviousPeriodButtonArea = reportsDetailPagerPreviousPeriodButtonArea;
        this.reportsDetailPagerView = reportsDetailPagerView;
    }

    /**
     * Returns the stored rootView; the cardWidget field is never returned here.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
