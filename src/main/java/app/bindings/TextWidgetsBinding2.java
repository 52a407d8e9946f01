/*
 * Holds typed references to eighteen TextWidget views inside a NestedScrollView root, so a screen
 * can fill each text widget without id lookups. The class only stores what its constructor
 * receives and has no inflate or bind method of its own.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.ecwid.android.general.base.views.TextWidget;
import androidx.viewbinding.ViewBinding;

public final class TextWidgetsBinding2 implements ViewBinding {
  /**
   * The scrolling root returned by getRoot.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * firstText through eighteenthText are all TextWidget, named by ordinal only.
   */
  @NonNull
  public final TextWidget firstText;

  @NonNull
  public final TextWidget secondText;

  @NonNull
  public final TextWidget thirdText;

  @NonNull
  public final TextWidget fourthText;

  @NonNull
  public final TextWidget fifthText;

  @NonNull
  public final TextWidget sixthText;

  @NonNull
  public final TextWidget seventhText;

  @NonNull
  public final TextWidget eighthText;

  @NonNull
  public final TextWidget ninthText;

  @NonNull
  public final TextWidget tenthText;

  @NonNull
  public final TextWidget eleventhText;

  @NonNull
  public final TextWidget twelfthText;

  @NonNull
  public final TextWidget thirteenthText;

  @NonNull
  public final TextWidget fourteenthText;

  @NonNull
  public final TextWidget fifteenthText;

  @NonNull
  public final TextWidget sixteenthText;

  @NonNull
  public final TextWidget seventeenthText;

  @NonNull
  public final TextWidget eighteenthText;

  /**
   * All eighteen TextWidget parameters share one type, so passing them out of order compiles and
   * silently binds the wrong widget to a field. Callers must keep the order from firstText through
   * eighteenthText.
   */
  public TextWidgetsBinding2(@NonNull NestedScrollView rootView, @NonNull TextWidget firstText,
      @NonNull TextWidget secondText, @NonNull TextWidget thirdText, @NonNull TextWidget fourthText,
      @NonNull TextWidget fifthText, @NonNull TextWidget sixthText, @NonNull TextWidget seventhText,
      @NonNull TextWidget eighthText, @NonNull TextWidget ninthText,
      @NonNull TextWidget tenthText, @NonNull TextWidget eleventhText,
      @NonNull TextWidget twelfthText, @NonNull TextWidget thirteenthText,
      @NonNull TextWidget fourteenthText, @NonNull TextWidget fifteenthText,
      @NonNull TextWidget sixteenthText, @NonNull TextWidget seventeenthText,
      @NonNull TextWidget eighteenthText) {
    // Each field is final and assigned once, so the binding always refers to the same views.
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
  }

  /**
   * Returns the NestedScrollView so it can be attached or set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
