/*
 * Fills a ViewStructure with a view's visible properties for content capture: each static setter
 * passes its arguments straight to the matching ViewStructure method. The outer class only holds
 * one structure. The setters take the structure as a parameter, so they also work on structures
 * built elsewhere, such as by ContentCaptureWrapper.SessionApi.
 */
package app.contentcapture;

import android.view.ViewStructure;

public final class ViewStructureWrapper {
    public final ViewStructure structure;

    public ViewStructureWrapper(ViewStructure structure) {
        this.structure = structure;
    }

    public static final class ViewStructureSetter {

        /**
         * The colors are packed ARGB ints, and style is a set of text style flags.
         */
        public static void setTextStyle(ViewStructure structure, float size, int fgColor, int bgColor, int style) {
            structure.setTextStyle(size, fgColor, bgColor, style);
        }

        public static void setText(ViewStructure structure, CharSequence charSequence) {
            structure.setText(charSequence);
        }

        /**
         * left and top are relative to the parent, and scrollX and scrollY give the view's scroll
         * offset.
         */
        public static void setDimens(ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
            structure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        public static void setContentDescription(ViewStructure structure, CharSequence charSequence) {
            structure.setContentDescription(charSequence);
        }

        public static void setClassName(ViewStructure structure, String str) {
            structure.setClassName(str);
        }
    }
}
