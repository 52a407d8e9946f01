/*
 * Holds typed references to every view of a product details screen under one FrameLayout root.
 * These include one-line rows, sections with linear content, seven material buttons, two switches,
 * a header view, a loader overlay and a nested scroll view. The class only stores what its
 * constructor receives and returns the root frame from getRoot. It has no inflate or bind method,
 * so the views must be found elsewhere and passed in.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.ecwid.android.features.products.common.ribbon.ProductDetailsHeaderView;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.LoaderOverlay;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailsBinding implements ViewBinding {
  /**
   * The root of the whole screen, returned by getRoot; unlike the other bindings this field is
   * named rootFrame.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * OneLineView rows such as this one are spread across the class under ordinal names; use each
   * name exactly as it stands when wiring text or clicks.
   */
  @NonNull
  public final OneLineView firstLine;

  /**
   * SectionWithLinearContentView fields from firstSection to ninthSection hold the screen's
   * content sections.
   */
  @NonNull
  public final SectionWithLinearContentView firstSection;

  /**
   * The seven MaterialButton fields run from primaryButton through seventhButton; each is set only
   * from its own constructor argument.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final SectionWithLinearContentView secondSection;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * One of two SilentSwitchCompat controls; the other is secondSwitch further down.
   */
  @NonNull
  public final SilentSwitchCompat switchControl;

  @NonNull
  public final OneLineView thirdLine;

  @NonNull
  public final OneLineView fourthLine;

  @NonNull
  public final OneLineView fifthLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SectionWithLinearContentView thirdSection;

  @NonNull
  public final SectionWithLinearContentView fourthSection;

  @NonNull
  public final SectionWithLinearContentView fifthSection;

  @NonNull
  public final HorizontalDivider divider;

  @NonNull
  public final OneLineView sixthLine;

  @NonNull
  public final SectionWithLinearContentView sixthSection;

  /**
   * The ProductDetailsHeaderView at the top of the details content.
   */
  @NonNull
  public final ProductDetailsHeaderView headerView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * LoaderOverlay kept so code can show or hide it over the content.
   */
  @NonNull
  public final LoaderOverlay loaderOverlay;

  @NonNull
  public final OneLineView seventhLine;

  @NonNull
  public final OneLineView eighthLine;

  @NonNull
  public final OneLineView ninthLine;

  @NonNull
  public final OneLineView tenthLine;

  @NonNull
  public final SectionWithLinearContentView seventhSection;

  @NonNull
  public final OneLineView eleventhLine;

  /**
   * The NestedScrollView that scrolls the details content.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SectionWithLinearContentView eighthSection;

  @NonNull
  public final SectionWithLinearContentView ninthSection;

  @NonNull
  public final OneLineView twelfthLine;

  @NonNull
  public final SilentSwitchCompat secondSwitch;

  @NonNull
  public final OneLineView thirteenthLine;

  @NonNull
  public final OneLineView fourteenthLine;

  /**
   * LinearLayout kept alongside leftLayout and rightLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  public ProductDetailsBinding(@NonNull FrameLayout rootFrame, @NonNull OneLineView firstLine,
      @NonNull SectionWithLinearContentView firstSection,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialButton thirdButton, @NonNull MaterialButton fourthButton,
      @NonNull MaterialButton fifthButton, @NonNull MaterialButton sixthButton,
      @NonNull MaterialButton seventhButton, @NonNull SectionWithLinearContentView secondSection,
      @NonNull FrameLayout contentFrame, @NonNull SilentSwitchCompat switchControl,
      @NonNull OneLineView thirdLine, @NonNull OneLineView fourthLine,
      @NonNull OneLineView fifthLine, @NonNull TextView titleText,
      @NonNull SectionWithLinearContentView thirdSection,
      @NonNull SectionWithLinearContentView fourthSection,
      @NonNull SectionWithLinearContentView fifthSection, @NonNull HorizontalDivider divider,
      @NonNull OneLineView sixthLine, @NonNull SectionWithLinearContentView sixthSection,
      @NonNull ProductDetailsHeaderView headerView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull LoaderOverlay loaderOverlay,
      @NonNull OneLineView seventhLine, @NonNull OneLineView eighthLine,
      @NonNull OneLineView ninthLine, @NonNull OneLineView tenthLine,
      @NonNull SectionWithLinearContentView seventhSection, @NonNull OneLineView eleventhLine,
      @NonNull NestedScrollView scrollView, @NonNull SectionWithLinearContentView eighthSection,
      @NonNull SectionWithLinearContentView ninthSection, @NonNull OneLineView twelfthLine,
      @NonNull SilentSwitchCompat secondSwitch, @NonNull OneLineView thirteenthLine,
      @NonNull OneLineView fourteenthLine, @NonNull LinearLayout bottomLayout) {
    // Every field is final and assigned once here, so the binding never changes which views it
    // refers to.
    this.rootFrame = rootFrame;
    this.firstLine = firstLine;
    this.firstSection = firstSection;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.secondSection = secondSection;
    this.contentFrame = contentFrame;
    this.switchControl = switchControl;
    this.thirdLine = thirdLine;
    this.fourthLine = fourthLine;
    this.fifthLine = fifthLine;
    this.titleText = titleText;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.divider = divider;
    this.sixthLine = sixthLine;
    this.sixthSection = sixthSection;
    this.headerView = headerView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.loaderOverlay = loaderOverlay;
    this.seventhLine = seventhLine;
    this.eighthLine = eighthLine;
    this.ninthLine = ninthLine;
    this.tenthLine = tenthLine;
    this.seventhSection = seventhSection;
    this.eleventhLine = eleventhLine;
    this.scrollView = scrollView;
    this.eighthSection = eighthSection;
    this.ninthSection = ninthSection;
    this.twelfthLine = twelfthLine;
    this.secondSwitch = secondSwitch;
    this.thirteenthLine = thirteenthLine;
    this.fourteenthLine = fourteenthLine;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns rootFrame, the outermost view, for attaching or setting as content.
    return rootFrame;
  }
}
