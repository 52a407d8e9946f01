/*
 * Maps style names to int ids in one holder class whose members are all public static int fields,
 * with no methods, so callers read a field such as AppStyles.U2_Button wherever a style id is
 * wanted. The fields are not final, so none is a compile-time constant: each read fetches the
 * current value at run time, none can serve as a switch case label, and any code may assign a new
 * value that every later reader then sees.
 */
package resources;

/**
 * Ids of the style resources used by the app.
 */

public final class AppStyles {

    /**
     * The four AppTheme ids are adjacent, 2132017168 to 2132017171, and rise with the names in
     * alphabetical order rather than in declaration order: Splash, declared third, holds
     * 2132017171, one above PaintedAsSplash at 2132017170.
     */
    public static int AppTheme
    = 2132017168;

    public static int AppTheme_Base
    = 2132017169;

    public static int AppTheme_Splash
    = 2132017171;

    public static int AppTheme_PaintedAsSplash
    = 2132017170;

    /**
     * The three TemporaryTextStyle ids run consecutively, Body2 at 2132017745, Body3 at 2132017746
     * and Label2 at 2132017747.
     */
    public static int TemporaryTextStyleBody2
    = 2132017745;

    public static int TemporaryTextStyleBody3
    = 2132017746;

    public static int TemporaryTextStyleLabel2
    = 2132017747;

    public static int GalleryRecyclerView
    = 2132017514;

    /**
     * Circular at 2132018596 and Horizontal at 2132018597 sit next to each other; both names end
     * in an underscore, which callers must include exactly.
     */
    public static int Widget_ProgressBar_Circular_EcwidStyle_
    = 2132018596;

    public static int Widget_ProgressBar_Horizontal_EcwidStyle_
    = 2132018597;

    /**
     * The U2 family spans 2132018161 to 2132018208, and its ids rise with the full names in
     * alphabetical order: U2 is 2132018161, U2_Button 2132018162, U2_Button_Large 2132018163,
     * U2_Button_Large_HighContrast 2132018164 and U2_Button_Large_Primary 2132018165. Code that
     * looks fields up by value cannot rely on declaration order.
     */
    public static int U2
    = 2132018161;

    public static int U2_TextStyle
    = 2132018188;

    public static int U2_TextAppearance
    = 2132018172;

    public static int U2_Button
    = 2132018162;

    public static int U2_TextButton
    = 2132018185;

    public static int U2_Button_Large
    = 2132018163;

    public static int U2_Button_Large_Primary
    = 2132018165;

    public static int U2_Button_Large_Secondary
    = 2132018166;

    public static int U2_Button_Medium
    = 2132018167;

    public static int U2_Button_Small
    = 2132018168;

    public static int U2_Button_Small_Primary
    = 2132018170;

    public static int U2_Button_Small_Secondary
    = 2132018171;

    public static int U2_TextButton_Destructive
    = 2132018186;

    /**
     * Declared after the text buttons, yet its id 2132018164 falls between U2_Button_Large at
     * 2132018163 and U2_Button_Large_Primary at 2132018165.
     */
    public static int U2_Button_Large_HighContrast
    = 2132018164;

    public static int U2_Button_Small_HighContrast
    = 2132018169;

    public static int U2_TextButton_Wrapped
    = 2132018187;

    /**
     * The twelve U2 text appearances fill 2132018173 to 2132018184 in alphabetical order: Body1 to
     * Body3 (173 to 175), Headline1 and Headline2 (176, 177), Label1 to Label3 (178 to 180),
     * Medium, Regular, then Title1 and Title2 (183, 184).
     */
    public static int U2_TextAppearance_Body2
    = 2132018174;

    public static int U2_TextAppearance_Label1
    = 2132018178;

    public static int U2_TextAppearance_Label2
    = 2132018179;

    public static int U2_TextAppearance_Label3
    = 2132018180;

    /**
     * Each U2 text style has a _SingleLine twin exactly one id higher; for example Label1 is
     * 2132018199 and Label1_SingleLine 2132018200, and the ten pairs run from Body1 at 2132018189
     * to Title2_SingleLine at 2132018208.
     */
    public static int U2_TextStyle_Label1
    = 2132018199;

    public static int U2_TextStyle_Label1_SingleLine
    = 2132018200;

    public static int U2_TextStyle_Label2
    = 2132018201;

    public static int U2_TextStyle_Label2_SingleLine
    = 2132018202;

    public static int U2_TextStyle_Label3
    = 2132018203;

    public static int U2_TextStyle_Label3_SingleLine
    = 2132018204;

    public static int U2_TextAppearance_Title2
    = 2132018184;

    public static int U2_TextStyle_Title2
    = 2132018207;

    public static int U2_TextStyle_Title2_SingleLine
    = 2132018208;

    public static int U2_TextAppearance_Body1
    = 2132018173;

    public static int U2_TextStyle_Body1
    = 2132018189;

    public static int U2_TextStyle_Body1_SingleLine
    = 2132018190;

    public static int U2_TextAppearance_Body3
    = 2132018175;

    public static int U2_TextStyle_Body3
    = 2132018193;

    public static int U2_TextStyle_Body3_SingleLine
    = 2132018194;

    /**
     * Among the fields here, Medium and Regular are the only U2 text appearances with no matching
     * U2_TextStyle field.
     */
    public static int U2_TextAppearance_Medium
    = 2132018181;

    public static int U2_TextAppearance_Regular
    = 2132018182;

    public static int U2_TextAppearance_Title1
    = 2132018183;

    public static int U2_TextStyle_Title1
    = 2132018205;

    public static int U2_TextStyle_Title1_SingleLine
    = 2132018206;

    public static int U2_TextAppearance_Headline1
    = 2132018176;

    public static int U2_TextStyle_Headline1
    = 2132018195;

    public static int U2_TextStyle_Headline1_SingleLine
    = 2132018196;

    public static int U2_TextAppearance_Headline2
    = 2132018177;

    public static int U2_TextStyle_Headline2
    = 2132018197;

    public static int U2_TextStyle_Headline2_SingleLine
    = 2132018198;

    public static int U2_TextStyle_Body2
    = 2132018191;

    public static int U2_TextStyle_Body2_SingleLine
    = 2132018192;

    /**
     * The Auto variant holds 2132017595, one above MaterialTabLayout at 2132017594.
     */
    public static int MaterialTabLayout
    = 2132017594;

    public static int MaterialTabLayout_Auto
    = 2132017595;

    public static int TextStyle_Bluish
    = 2132017878;

    public static int TextStyle_Grey
    = 2132017879;

    public static int WhiteOverflowMenu
    = 2132018211;

    public static int WhiteOverflowMenuTheme
    = 2132018212;

    /**
     * The five RangeCalendarTheme children occupy 2132017472 to 2132017476 in alphabetical order,
     * so HeaderSelection at 2132017473 comes before HeaderTitle at 2132017474 even though it is
     * declared after it.
     */
    public static int EcwidRangeCalendarTheme
    = 2132017471;

    public static int EcwidButton
    = 2132017469;

    public static int EcwidEditText
    = 2132017470;

    public static int EcwidRangeCalendarTheme_HeaderLayout
    = 2132017472;

    public static int EcwidRangeCalendarTheme_HeaderTitle
    = 2132017474;

    public static int EcwidRangeCalendarTheme_HeaderSelection
    = 2132017473;

    public static int EcwidRangeCalendarTheme_RoundedShape
    = 2132017476;

    public static int EcwidRangeCalendarTheme_InputIcon
    = 2132017475;

    public static int EcwidSwitchStyle
    = 2132017477;

    public static int FloatingActionButton
    = 2132017510;

    /**
     * The Typography family spans 2132018109 to 2132018160; the MaterialComponents branch fills
     * 2132018110 to 2132018119, its Button styles sitting at 2132018111 to 2132018116 before
     * EditText at 2132018117.
     */
    public static int Typography
    = 2132018109;

    public static int Typography_MaterialComponents
    = 2132018110;

    public static int Typography_MaterialComponents_EditText
    = 2132018117;

    public static int Typography_MaterialComponents_EditText_NotEditable
    = 2132018118;

    public static int Typography_MaterialComponents_Button
    = 2132018111;

    public static int Typography_MaterialComponents_Button_FlatCellButton
    = 2132018116;

    public static int Typography_MaterialComponents_Button_FlatButton
    = 2132018115;

    public static int Typography_MaterialComponents_Button_ExtendedFloatingActionButton_Icon
    = 2132018114;

    public static int Typography_MaterialComponents_Button_ExtendedFloatingActionButton_FlatButton
    = 2132018113;

    public static int Typography_MaterialComponents_Button_ExtendedFloatingActionButton
    = 2132018112;

    public static int Typography_MaterialComponents_TextInputLayout
    = 2132018119;

    public static int Typography_TextStyle
    = 2132018133;

    /**
     * Appearances and styles are numbered as separate runs: Headline1 to Headline6 appearances
     * take the consecutive ids 2132018124 to 2132018129, while their styles step by two (143, 145,
     * up to 153) because each style's _SingleLine twin takes the id in between.
     */
    public static int Typography_TextAppearance_Headline1
    = 2132018124;

    public static int Typography_TextStyle_Headline1
    = 2132018143;

    public static int Typography_TextAppearance_Headline2
    = 2132018125;

    public static int Typography_TextStyle_Headline2
    = 2132018145;

    public static int Typography_TextAppearance_Headline3
    = 2132018126;

    public static int Typography_TextStyle_Headline3
    = 2132018147;

    public static int Typography_TextAppearance_Headline4
    = 2132018127;

    public static int Typography_TextStyle_Headline4
    = 2132018149;

    public static int Typography_TextAppearance_Headline5
    = 2132018128;

    public static int Typography_TextStyle_Headline5
    = 2132018151;

    public static int Typography_TextAppearance_Headline6
    = 2132018129;

    public static int Typography_TextStyle_Headline6
    = 2132018153;

    public static int Typography_TextAppearance_Subtitle1
    = 2132018131;

    public static int Typography_TextStyle_Subtitle1
    = 2132018157;

    public static int Typography_TextAppearance_Subtitle2
    = 2132018132;

    public static int Typography_TextStyle_Subtitle2
    = 2132018159;

    public static int Typography_TextAppearance_Body1
    = 2132018120;

    public static int Typography_TextStyle_Body1
    = 2132018134;

    public static int Typography_TextAppearance_Body2
    = 2132018121;

    public static int Typography_TextStyle_Body2
    = 2132018136;

    public static int Typography_TextAppearance_Button
    = 2132018122;

    public static int Typography_TextStyle_Button
    = 2132018138;

    public static int Typography_TextAppearance_Caption
    = 2132018123;

    public static int Typography_TextStyle_Caption
    = 2132018140;

    public static int Typography_TextAppearance_Overline
    = 2132018130;

    public static int Typography_TextStyle_Overline
    = 2132018155;

    /**
     * Each Typography text style has a _SingleLine variant one id above it, e.g. Body1 2132018134
     * and Body1_SingleLine 2132018135. Caption is the one exception: Caption_Error takes
     * 2132018141, so Caption_SingleLine lands at 2132018142, two above Caption.
     */
    public static int Typography_TextStyle_Body1_SingleLine
    = 2132018135;

    public static int Typography_TextStyle_Body2_SingleLine
    = 2132018137;

    public static int Typography_TextStyle_Button_SingleLine
    = 2132018139;

    public static int Typography_TextStyle_Caption_SingleLine
    = 2132018142;

    /**
     * Caption_Error is the only Typography text style here with no _SingleLine counterpart.
     */
    public static int Typography_TextStyle_Caption_Error
    = 2132018141;

    public static int Typography_TextStyle_Headline1_SingleLine
    = 2132018144;

    public static int Typography_TextStyle_Headline2_SingleLine
    = 2132018146;

    public static int Typography_TextStyle_Headline3_SingleLine
    = 2132018148;

    public static int Typography_TextStyle_Headline4_SingleLine
    = 2132018150;

    public static int Typography_TextStyle_Headline5_SingleLine
    = 2132018152;

    public static int Typography_TextStyle_Headline6_SingleLine
    = 2132018154;

    public static int Typography_TextStyle_Overline_SingleLine
    = 2132018156;

    public static int Typography_TextStyle_Subtitle1_SingleLine
    = 2132018158;

    public static int Typography_TextStyle_Subtitle2_SingleLine
    = 2132018160;

    public static int CheckBox
    = 2132017460;

    /**
     * The seven MaterialProgress ids run from 2132017587 to 2132017593 alphabetically, so
     * Indeterminate_OnAccent at 2132017592 lies above the whole Medium group (2132017589 to
     * 2132017591) even though it is declared before it.
     */
    public static int MaterialProgress
    = 2132017587;

    public static int MaterialProgress_Indeterminate
    = 2132017588;

    public static int MaterialProgress_Indeterminate_OnAccent
    = 2132017592;

    public static int MaterialProgress_Indeterminate_Small
    = 2132017593;

    public static int MaterialProgress_Indeterminate_Medium
    = 2132017589;

    public static int MaterialProgress_Indeterminate_Medium_OnAccent
    = 2132017590;

    public static int MaterialProgress_Indeterminate_Medium_OnContrast
    = 2132017591;

    /**
     * SwitchCompat at 2132017743 and SwitchStyle at 2132017744 are adjacent ids although their
     * fields are declared far apart.
     */
    public static int SwitchCompat
    = 2132017743;

    public static int MaterialButton_Outlined
    = 2132017586;

    /**
     * The _Empty variant has its own id, 2132017464, one above CustomersPlaceholder at 2132017463.
     * The same pattern repeats for Orders, Products, Promotions and PrileRa placeholders.
     */
    public static int CustomersPlaceholder_Empty
    = 2132017464;

    public static int MenuStyle
    = 2132017596;

    public static int NoteTextStyle
    = 2132017600;

    public static int FloatingActionButton_Add
    = 2132017511;

    public static int SwitchStyle
    = 2132017744;

    public static int GrayOverflowMenuTheme
    = 2132017515;

    public static int ChatActivityTheme
    = 2132017459;

    /**
     * The coupon ids run 2132018627 to 2132018633 in alphabetical order, from
     * coupon_details_section_margin up to coupon_share_icon.
     */
    public static int coupon_details_text
    = 2132018628;

    public static int coupon_details_text_title
    = 2132018629;

    public static int coupon_details_section_margin
    = 2132018627;

    public static int coupon_icon
    = 2132018630;

    public static int coupon_pause_icon
    = 2132018631;

    public static int coupon_run_icon
    = 2132018632;

    public static int coupon_share_icon
    = 2132018633;

    public static int passcode_view
    = 2132018649;

    public static int edit_text_hint_style
    = 2132018634;

    /**
     * The four list_item ids fall in 2132018641 to 2132018644, alphabetical by suffix:
     * content_regular 641, header 642, meta_text 643, subtitle 644, which differs from the
     * declaration order.
     */
    public static int list_item_header
    = 2132018642;

    public static int list_item_subtitle
    = 2132018644;

    public static int list_item_meta_text
    = 2132018643;

    public static int list_item_content_regular
    = 2132018641;

    /**
     * PrileRaPlaceholder holds the lowest id in the class, 2132017152, below
     * ActionMenuTextAppearance at 2132017154, so the alphabetical pattern seen elsewhere does not
     * extend to it.
     */
    public static int PrileRaPlaceholder
    = 2132017152;

    public static int PrileRaPlaceholder_Empty
    = 2132017153;

    public static int ActionMenuTextAppearance
    = 2132017154;

    /**
     * AppBottomSheetDialogTheme at 2132017166 and AppModalStyle at 2132017167 sit directly below
     * AppTheme at 2132017168.
     */
    public static int AppBottomSheetDialogTheme
    = 2132017166;

    public static int AppModalStyle
    = 2132017167;

    public static int BusinessScreenStyle
    = 2132017448;

    /**
     * The five CardWidget ids are consecutive, 2132017452 to 2132017456.
     */
    public static int CardWidgetCardContainerStyle
    = 2132017452;

    public static int CardWidgetDetails
    = 2132017453;

    public static int CardWidgetDetailsViewStyle
    = 2132017454;

    public static int CardWidgetEditorToolbar
    = 2132017455;

    public static int CardWidgetEditorToolbarRipple
    = 2132017456;

    public static int CategoriesPlaceholder
    = 2132017457;

    public static int ChatActivitySnackBarStyle
    = 2132017458;

    public static int ContainerStyle
    = 2132017461;

    public static int CustomersPlaceholder
    = 2132017463;

    public static int DashboardWidgetMargins
    = 2132017465;

    public static int DateDialogTheme
    = 2132017466;

    public static int DescriptionEditorActionImageView
    = 2132017467;

    public static int HorizontalDivider
    = 2132017516;

    public static int ItemImageCardView
    = 2132017541;

    public static int ListStyle
    = 2132017542;

    public static int ListWidgetHeaderStyle
    = 2132017543;

    /**
     * The Marketing family spans 2132017544 to 2132017560; unlike U2 and Typography it has no
     * _SingleLine variants, and among the fields here Body0 has an appearance at 2132017545 but no
     * matching text style.
     */
    public static int Marketing
    = 2132017544;

    public static int Marketing_TextAppearance_Body0
    = 2132017545;

    public static int Marketing_TextStyle_Body1
    = 2132017554;

    public static int Marketing_TextAppearance_Body1
    = 2132017546;

    public static int Marketing_TextStyle
    = 2132017553;

    public static int Marketing_TextStyle_Body2
    = 2132017555;

    public static int Marketing_TextAppearance_Body2
    = 2132017547;

    public static int Marketing_TextAppearance_Body3
    = 2132017548;

    public static int Marketing_TextAppearance_Body4
    = 2132017549;

    public static int Marketing_TextAppearance_Caption
    = 2132017550;

    public static int Marketing_TextAppearance_Headline1
    = 2132017551;

    public static int Marketing_TextStyle_Headline1
    = 2132017559;

    public static int Marketing_TextAppearance_Subtitle1
    = 2132017552;

    public static int Marketing_TextStyle_Subtitle1
    = 2132017560;

    public static int Marketing_TextStyle_Caption
    = 2132017558;

    public static int Marketing_TextStyle_Body3
    = 2132017556;

    public static int Marketing_TextStyle_Body4
    = 2132017557;

    /**
     * MaterialAlertDialog holds 2132017561, while its Body, Button, RoundedShape and Title
     * variants take the consecutive ids 2132017582 to 2132017585.
     */
    public static int MaterialAlertDialog
    = 2132017561;

    public static int MaterialAlertDialogBody
    = 2132017582;

    public static int MaterialAlertDialogButton
    = 2132017583;

    public static int MaterialAlertDialogRoundedShape
    = 2132017584;

    public static int MaterialAlertDialogTitle
    = 2132017585;

    public static int NewCouponCaption
    = 2132017598;

    public static int NewCouponDescription
    = 2132017599;

    /**
     * NoteTextStyle at 2132017600, NoteTextWidgetStyle at 2132017601 and its Compact variant at
     * 2132017602 form one consecutive run.
     */
    public static int NoteTextWidgetStyle
    = 2132017601;

    public static int NoteTextWidgetStyle_Compact
    = 2132017602;

    /**
     * The three NotificationSound ids are consecutive, 2132017603 to 2132017605.
     */
    public static int NotificationSoundCheckBox
    = 2132017603;

    public static int NotificationSoundContainer
    = 2132017604;

    public static int NotificationSoundText
    = 2132017605;

    public static int NumericKeyboardButton
    = 2132017606;

    public static int NumericKeyboardButton_percent
    = 2132017607;

    public static int OneLineEditText
    = 2132017617;

    public static int OneLineEditText_NoBackground
    = 2132017618;

    public static int OrdersPlaceholder
    = 2132017621;

    public static int OrdersPlaceholder_Empty
    = 2132017622;

    public static int PagedDetailsNestedScrollView
    = 2132017623;

    /**
     * The lock variant holds 2132017624 and the settings variant 2132017625.
     */
    public static int PassCodeKeyboard_lock
    = 2132017624;

    public static int PassCodeKeyboard_settings
    = 2132017625;

    public static int ProductItemOverlayOnImage
    = 2132017640;

    public static int ProductsPlaceholder
    = 2132017641;

    public static int ProductsPlaceholder_Empty
    = 2132017642;

    /**
     * The three PromoBanner ids run 2132017643 to 2132017645, the Inverted button variant sitting
     * between the base button and the description style.
     */
    public static int PromoBannerActionButtonStyle
    = 2132017643;

    public static int PromoBannerActionButtonStyle_Inverted
    = 2132017644;

    public static int PromoBannerTextDescriptionStyle
    = 2132017645;

    public static int PromotionsPlaceholder
    = 2132017646;

    public static int PromotionsPlaceholder_Empty
    = 2132017647;

    public static int ScreenStyle
    = 2132017673;

    public static int ScrollableDialogStyle
    = 2132017674;

    public static int SearchPlaceholder
    = 2132017675;

    public static int SectionHeaderStyle
    = 2132017676;

    public static int SectionHeaderWidgetStyle
    = 2132017677;

    public static int SelectCheckBox
    = 2132017678;

    public static int SelectionListItemStyle
    = 2132017679;

    /**
     * The Text-prefixed styles fill 2132017874 to 2132017880; TextStyle at 2132017877 is followed
     * by its Bluish and Grey variants at 878 and 879, which are declared much earlier, and
     * TextStyleBody_Grey at 880 comes after them.
     */
    public static int TextMediumLargeStyle
    = 2132017874;

    public static int TextMediumLargeStyle_Grey
    = 2132017875;

    public static int TextSectionHeader
    = 2132017876;

    public static int TextStyle
    = 2132017877;

    public static int TextStyleBody_Grey
    = 2132017880;

    public static int TextWidgetVerticalMarginsHorizontalPadding
    = 2132017884;

    /**
     * Spaces holds 2132017882, below TextWidgetStyle at 2132017883 and
     * TextWidgetVerticalMarginsHorizontalPadding at 2132017884.
     */
    public static int TextWidgetSpaces
    = 2132017882;

    public static int TextWidgetStyle
    = 2132017883;

    /**
     * This id, 2132018209, lies just above the end of the U2 range at 2132018208 and below
     * WhiteOverflowMenu at 2132018211.
     */
    public static int VerticalListWidgetStyle
    = 2132018209;

    /**
     * TitleStyle, TitleWidgetStyle and the two Toolbar paddings take 2132018105 to 2132018108,
     * just below Typography at 2132018109.
     */
    public static int TitleWidgetStyle
    = 2132018106;

    public static int TitleStyle
    = 2132018105;

    public static int ToolbarPadding
    = 2132018107;

    public static int ToolbarRipplePadding
    = 2132018108;

    /**
     * clickable_frame at 2132018619 has the lowest id of the fields whose names start with a
     * lowercase letter; all of those fields lie above every capitalized field, whose highest id is
     * 2132018604.
     */
    public static int clickable_frame
    = 2132018619;

    /**
     * The Widget margin and group ids run 2132018599 to 2132018604, HorizontalMargins first, then
     * Spaces, VerticalMargins and the three WidgetsGroupStyle variants.
     */
    public static int WidgetSpaces
    = 2132018600;

    public static int WidgetHorizontalMargins
    = 2132018599;

    public static int WidgetVerticalMargins
    = 2132018601;

    public static int WidgetsGroupStyle
    = 2132018602;

    public static int WidgetsGroupStyle_Compact
    = 2132018603;

    public static int WidgetsGroupStyle_Widget
    = 2132018604;

    /**
     * popup_menu_style at 2132018654 and popup_menu_text_style at 2132018655 are adjacent.
     */
    public static int popup_menu_style
    = 2132018654;

    public static int popup_menu_text_style
    = 2132018655;

    public static int share_menu_item_style
    = 2132018657;

    public static int toolbarContainerCard
    = 2132018659;

    public static int toolbar_spinner_item
    = 2132018660;

    /**
     * These snake_case fields are separate from NewCouponCaption and NewCouponDescription and
     * carry different ids, 2132018645 against 2132017598 for the caption, so the two spellings are
     * not interchangeable.
     */
    public static int new_coupon_caption
    = 2132018645;

    public static int new_coupon_description
    = 2132018646;

    public static int passcode_key_description
    = 2132018648;

    /**
     * The caption holds 2132018647, one below passcode_key_description at 2132018648, although it
     * is declared after it.
     */
    public static int passcode_key_caption
    = 2132018647;

    public static int sign_out_key_button
    = 2132018658;

    /**
     * The placeholder ids run 2132018650 to 2132018653: emoji, emoji_item, primary, title.
     */
    public static int placeholder_primary
    = 2132018652;

    public static int placeholder_title
    = 2132018653;

    public static int placeholder_emoji
    = 2132018650;

    public static int placeholder_emoji_item
    = 2132018651;

    /**
     * primary_h1 at 2132018656 sits between popup_menu_text_style at 2132018655 and
     * share_menu_item_style at 2132018657.
     */
    public static int primary_h1
    = 2132018656;

}
