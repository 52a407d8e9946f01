/*
 * Pairs int arrays with index fields; each index field gives a position in the array sharing its
 * prefix. For example, TwoTextItem_tti_text2 is 1, which selects 2130970116.
 */
package app.di10;

public final class StyleableIds {
    /**
     * Left at the default 0, so it indexes the first array element.
     */
    public static int LabeledBottomNavigationView_textSizeMax;
    public static int LabeledBottomNavigationView_textSizeMin = 1;
    public static int LabeledBottomNavigationView_textSizeStep = 2;
    public static int SectionTitle_android_text = 0;
    public static int TwoTextItem_tti_text1 = 0;
    public static int TwoTextItem_tti_text2 = 1;
    public static int[] LabeledBottomNavigationView = {2130970020, 2130970021, 2130970022};
    public static int[] SectionTitle = {16843087};
    public static int[] TwoTextItem = {2130970115, 2130970116};
}
