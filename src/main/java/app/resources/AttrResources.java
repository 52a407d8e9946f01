/*
 * Keeps public static int fields with fixed values that callers read by name; they are not final,
 * so Java inlines none of them into callers, any code may reassign one and every later read sees
 * the change, and none can label a switch case, while values rise strictly in ASCII order of field
 * name (uppercase before underscore before lowercase) from 2130968660 to 2130970179.
 */
package app.resources;

public final class AttrResources {
    /**
     * background holds the smallest value in the table, 2130968660, because its name sorts first.
     */
    public static int background = 2130968660;
    public static int bounded_height = 2130968718;
    public static int bounded_width = 2130968719;
    public static int button_icon = 2130968750;
    public static int button_image = 2130968751;
    public static int cap = 2130968759;
    public static int cardBackgroundColor = 2130968760;
    public static int cardDescription = 2130968762;
    public static int cardNavigation = 2130968766;
    public static int cardQuantity = 2130968768;
    public static int cardTextColor = 2130968769;
    public static int cardTitle = 2130968770;
    public static int categoriesZeroText = 2130968784;
    /**
     * The nine cbd_ fields take the unbroken run 2130968785 through 2130968793, and cell_type
     * continues it at 2130968794.
     */
    public static int cbd_animDuration = 2130968785;
    public static int cbd_boxSize = 2130968786;
    public static int cbd_cornerRadius = 2130968787;
    public static int cbd_disabledTickColor = 2130968788;
    public static int cbd_height = 2130968789;
    public static int cbd_strokeColor = 2130968790;
    public static int cbd_strokeSize = 2130968791;
    public static int cbd_tickColor = 2130968792;
    public static int cbd_width = 2130968793;
    public static int cell_type = 2130968794;
    public static int changeTitleOrientation = 2130968797;
    /**
     * changeTitleOrientation is 2130968797 but contentBackground is 2130968947, a jump of 150, so
     * values are not dense and no field can be reached by adding an offset to a neighbour outside
     * a contiguous run.
     */
    public static int contentBackground = 2130968947;
    public static int count_text_color = 2130968979;
    public static int decimalType = 2130969007;
    public static int description = 2130969017;
    public static int descriptionColor = 2130969018;
    public static int disableClickAnimation = 2130969023;
    public static int editMode = 2130969058;
    public static int editTextBackground = 2130969059;
    public static int editTextBackgroundInvalid = 2130969060;
    public static int ei_can_be_empty = 2130969063;
    public static int emoji = 2130969068;
    public static int emptyColor = 2130969070;
    public static int errorColor = 2130969086;
    public static int errorEnabled = 2130969088;
    public static int errorText = 2130969093;
    public static int featureImage = 2130969130;
    /**
     * The five fi_ fields fill 2130969131 through 2130969135 and filledColor follows at
     * 2130969136, since underscore sorts before lowercase l.
     */
    public static int fi_empty_color = 2130969131;
    public static int fi_error_color = 2130969132;
    public static int fi_max = 2130969133;
    public static int fi_unlimited = 2130969134;
    public static int fi_visible_if_empty = 2130969135;
    public static int filledColor = 2130969136;
    public static int first_action = 2130969138;
    public static int hasDivider = 2130969228;
    public static int helperText = 2130969231;
    public static int hint = 2130969242;
    public static int horizontalSpace = 2130969251;
    public static int icon = 2130969253;
    public static int ignoreBottomInset = 2130969264;
    public static int isChildCustom = 2130969287;
    public static int isExpandable = 2130969289;
    public static int isExpanded = 2130969290;
    public static int isSingleSelection = 2130969295;
    public static int isTransparentOnTop = 2130969296;
    public static int label = 2130969333;
    public static int layout = 2130969345;
    /**
     * lb_all_caps, lb_layout and lb_text hold three consecutive values, 2130969428 to 2130969430.
     */
    public static int lb_all_caps = 2130969428;
    public static int lb_layout = 2130969429;
    public static int lb_text = 2130969430;
    public static int listItemType = 2130969444;
    public static int loader = 2130969456;
    public static int longType = 2130969461;
    public static int marginStartBottomDivider = 2130969468;
    public static int max = 2130969517;
    public static int maxDescriptionLines = 2130969522;
    public static int maxLength = 2130969525;
    public static int menuType = 2130969535;
    public static int min = 2130969538;
    public static int minSubtotalTitle = 2130969542;
    public static int minTextSize = 2130969543;
    public static int minValue = 2130969545;
    public static int planFeaturesList = 2130969654;
    public static int planFeaturesTitle = 2130969655;
    public static int precision = 2130969669;
    public static int productsZeroText = 2130969675;
    public static int progressBarColor = 2130969676;
    public static int progressBarEnabled = 2130969677;
    public static int progressBarThickness = 2130969680;
    public static int progressColor = 2130969683;
    public static int progressCount = 2130969684;
    /**
     * progressbarColor (2130969685) is a separate field from progressBarColor (2130969676); the
     * names differ only in case, and lowercase b sorts it after progressCount.
     */
    public static int progressbarColor = 2130969685;
    public static int quantityButtonsEnabled = 2130969686;
    /**
     * The 22 rd_ fields occupy 2130969698 through 2130969719 with no gaps: 2130969719 - 2130969698
     * + 1 = 22.
     */
    public static int rd_backgroundAnimDuration = 2130969698;
    public static int rd_backgroundColor = 2130969699;
    public static int rd_bottomLeftCornerRadius = 2130969700;
    public static int rd_bottomPadding = 2130969701;
    public static int rd_bottomRightCornerRadius = 2130969702;
    public static int rd_cornerRadius = 2130969703;
    public static int rd_delayClick = 2130969704;
    public static int rd_enable = 2130969705;
    public static int rd_inInterpolator = 2130969706;
    public static int rd_leftPadding = 2130969707;
    public static int rd_maskType = 2130969708;
    public static int rd_maxRippleRadius = 2130969709;
    public static int rd_outInterpolator = 2130969710;
    public static int rd_padding = 2130969711;
    public static int rd_rightPadding = 2130969712;
    public static int rd_rippleAnimDuration = 2130969713;
    public static int rd_rippleColor = 2130969714;
    public static int rd_rippleType = 2130969715;
    public static int rd_style = 2130969716;
    public static int rd_topLeftCornerRadius = 2130969717;
    public static int rd_topPadding = 2130969718;
    public static int rd_topRightCornerRadius = 2130969719;
    public static int readOnly = 2130969724;
    public static int second_action = 2130969758;
    public static int showBackSpace = 2130969800;
    public static int showBottomDivider = 2130969801;
    public static int showChevron = 2130969802;
    public static int showClearButton = 2130969803;
    /**
     * showBackSpace to showClearButton use 2130969800 to 2130969803, then showFingerPrint jumps to
     * 2130969810, skipping six values.
     */
    public static int showFingerPrint = 2130969810;
    public static int showHeader = 2130969811;
    public static int showHorizontalDivider = 2130969812;
    public static int showListItemWidgetBottomDivider = 2130969813;
    public static int showPlanDetailsCellInfoIcon = 2130969817;
    public static int showSignOut = 2130969818;
    public static int showTopDivider = 2130969821;
    /**
     * show_actions (2130969822) comes right after showTopDivider (2130969821) because underscore
     * sorts after uppercase T.
     */
    public static int show_actions = 2130969822;
    public static int sizeToFit = 2130969845;
    public static int src = 2130969860;
    public static int strikethrough = 2130969884;
    /**
     * The nine sw_ fields run 2130969903 through 2130969911 without gaps.
     */
    public static int sw_animDuration = 2130969903;
    public static int sw_interpolator = 2130969904;
    public static int sw_thumbColor = 2130969905;
    public static int sw_thumbElevation = 2130969906;
    public static int sw_thumbRadius = 2130969907;
    public static int sw_touchable = 2130969908;
    public static int sw_trackCap = 2130969909;
    public static int sw_trackColor = 2130969910;
    public static int sw_trackSize = 2130969911;
    public static int switchToPlanButtonText = 2130969917;
    public static int tabCount = 2130969920;
    public static int tabFullScreen = 2130969921;
    public static int templateCategoriesResourceId = 2130969954;
    public static int templateProductsResourceId = 2130969955;
    public static int text = 2130969956;
    /**
     * title starts at 2130970058, 102 above text at 2130969956.
     */
    public static int title = 2130970058;
    public static int titleAction = 2130970059;
    public static int titleColor = 2130970062;
    public static int titleText = 2130970071;
    public static int titleTextColor = 2130970073;
    /**
     * tti_text1, tti_text2, tv_fontFamily and type hold the consecutive values 2130970115 to
     * 2130970118.
     */
    public static int tti_text1 = 2130970115;
    public static int tti_text2 = 2130970116;
    public static int tv_fontFamily = 2130970117;
    public static int type = 2130970118;
    public static int unlimited_allowed = 2130970127;
    /**
     * v_styleId (2130970137) precedes value (2130970138) because underscore sorts before lowercase
     * a.
     */
    public static int v_styleId = 2130970137;
    public static int value = 2130970138;
    public static int valueIcon = 2130970139;
    public static int valueImportance = 2130970140;
    public static int valueText = 2130970141;
    public static int valueTextColor = 2130970142;
    public static int vp_scrollable = 2130970153;
    /**
     * widgetGroupStyle, widgetHeader and widget_style take 2130970161, 2130970162 and 2130970163,
     * since uppercase G and H sort before the underscore.
     */
    public static int widgetGroupStyle = 2130970161;
    public static int widgetHeader = 2130970162;
    public static int widget_style = 2130970163;
    public static int withChevron = 2130970174;
    /**
     * zero_color holds the largest value, 2130970179, as the last name in sort order.
     */
    public static int zero_color = 2130970179;
}
