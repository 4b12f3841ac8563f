/*
 * Table of Android style resource IDs exposed as public static int fields, with a private
 * constructor so the class is never instantiated. The fields are not final, so they are not
 * compile-time constants: callers read them at runtime, and a reassignment is seen everywhere.
 */
package unnamed;

public final class StyleIds {
    /**
     * The values rise strictly from top to bottom, so field order matches numeric ID order. Gaps
     * such as the one from 2132082697 to 2132082970 mean no ID can be computed from a neighbour by
     * adding an offset.
     */
    public static int AppTheme = 2132082697;
    public static int BaseAlertDialog = 2132082970;
    public static int BaseBottomSheetDialog = 2132082971;
    public static int BottomAreaDeleteProfileTextStyle = 2132082972;
    public static int BottomAreaDeleteTextStyle = 2132082973;
    public static int BottomSheet = 2132082974;
    public static int ButtonStyle = 2132082975;
    public static int CardTextStyle = 2132082976;
    public static int CheckBoxStyle = 2132082980;
    public static int CountingDownTextStyle = 2132082981;
    public static int DarkTabButtonStyle = 2132082982;
    public static int DescriptionStyle = 2132082983;
    public static int FullScreenDialog = 2132082986;
    public static int HomePageCardContentTextStyle = 2132082987;
    public static int HomePageCardTitleTextStyle = 2132082988;
    public static int LinksTextStyle = 2132082989;
    public static int MessageContentTextStyle = 2132083010;
    public static int MessageDateStyle = 2132083011;
    public static int MessageTitleTextStyle = 2132083012;
    public static int MyActionBar = 2132083013;
    public static int NegativeTextStyle = 2132083014;
    public static int OutlinedButtonStyle = 2132083015;
    public static int PageTitleStyle = 2132083016;
    public static int ParentalControlTextInputEditTextStyle = 2132083017;
    public static int PositiveTextStyle = 2132083032;
    public static int RadioBoxStyle = 2132083033;
    public static int ResultTextStyle = 2132083034;
    public static int ScheduleNumberPickerStyle = 2132083052;
    public static int ScheduleTimeStyle = 2132083053;
    public static int SearchBoxStyle = 2132083054;
    public static int SearchView = 2132083055;
    public static int ShapeAppearance_Button_MediumComponent = 2132083056;
    public static int ShapeAppearance_MyApp_LargeComponent = 2132083097;
    public static int ShapeAppearance_MyApp_MediumComponent = 2132083098;
    public static int ShapeAppearance_MyApp_SmallComponent = 2132083099;
    /**
     * These fields, through TableFieldsTextStyle, occupy the unbroken run 2132083119 to
     * 2132083127.
     */
    public static int SpeedTestHistoryDateTextStyle = 2132083119;
    public static int SpeedTestHistoryMbpsTextStyle = 2132083120;
    public static int SpeedTestHistoryTextStyle = 2132083121;
    public static int SpeedTestResultTextStyle = 2132083122;
    public static int SpeedTestTextButtonStyle = 2132083123;
    public static int StatusTextStyle = 2132083124;
    public static int TabButtonStyle = 2132083125;
    public static int TableDataTextStyle = 2132083126;
    public static int TableFieldsTextStyle = 2132083127;
    public static int TextButtonStyle = 2132083248;
    public static int TextInputEditTextStyle = 2132083249;
    public static int TextInputLayoutStyle = 2132083250;
    public static int TextLinkStyle = 2132083251;
    public static int TextViewStyle = 2132083252;
    /**
     * These two fields hold the adjacent IDs 2132083356 and 2132083357, even though their names do
     * not sort in that order.
     */
    public static int Theme_Unify_android = 2132083356;
    public static int Theme_TelvetorOne_android = 2132083357;
    public static int UnelevatedButtonStyle = 2132083469;
    public static int WiFiFragmentTextStyle = 2132083470;
    /**
     * The lowercase-named fields form one consecutive run, 2132083845 to 2132083854, above the
     * highest capitalized value 2132083470.
     */
    public static int dialogContentStyle = 2132083845;
    public static int dialogTitleStyle = 2132083846;
    public static int drawableContentStyle = 2132083847;
    public static int fragmentContentStyle = 2132083848;
    public static int fragmentTitleStyle = 2132083849;
    public static int loadingProBar = 2132083850;
    public static int loadingStyle = 2132083851;
    public static int slideDialogAnimation = 2132083852;
    public static int slideDialogStyle = 2132083853;
    public static int welcomeFragmentTitleStyle = 2132083854;

    /**
     * This is the only constructor and it is private, so StyleIds is used only through its static
     * fields.
     */
    private StyleIds() {
    }
}
