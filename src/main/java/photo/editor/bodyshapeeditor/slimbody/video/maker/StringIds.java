/*
 * Maps 66 names to fixed int values as compile-time constants. javac copies each value into every
 * class that reads it, so a changed value only reaches callers that are recompiled. The values run
 * from 2131427328 through 2131427393 with no gaps and no repeats, one per constant, while the
 * names are listed in ASCII order rather than by value. All fit in an int, whose maximum is
 * 2147483647.
 */
package photo.editor.bodyshapeeditor.slimbody.video.maker;

public final class StringIds {
    /**
     * Banner and Intrestial come first because uppercase letters sort before lowercase in ASCII;
     * their values are the two highest in the class.
     */
    public static final int Banner = 2131427392;
    public static final int Intrestial = 2131427393;
    /**
     * Value order differs from name order: this entry is 2131427372 while the next is 2131427376,
     * and abc_action_mode_done further down holds 2131427371.
     */
    public static final int abc_action_bar_home_description = 2131427372;
    public static final int abc_action_bar_home_description_format = 2131427376;
    public static final int abc_action_bar_home_subtitle_description_format = 2131427377;
    public static final int abc_action_bar_up_description = 2131427373;
    public static final int abc_action_menu_overflow_description = 2131427374;
    public static final int abc_action_mode_done = 2131427371;
    /**
     * activity_chooser sorts before activitychooserview because the underscore (0x5F) precedes the
     * letter c (0x63).
     */
    public static final int abc_activity_chooser_view_see_all = 2131427385;
    public static final int abc_activitychooserview_choose_application = 2131427384;
    public static final int abc_capital_off = 2131427390;
    public static final int abc_capital_on = 2131427389;
    public static final int abc_search_hint = 2131427379;
    public static final int abc_searchview_description_clear = 2131427381;
    public static final int abc_searchview_description_query = 2131427380;
    public static final int abc_searchview_description_search = 2131427378;
    public static final int abc_searchview_description_submit = 2131427382;
    public static final int abc_searchview_description_voice = 2131427383;
    public static final int abc_shareactionprovider_share_with = 2131427387;
    public static final int abc_shareactionprovider_share_with_application = 2131427386;
    public static final int abc_toolbar_collapse_description = 2131427375;
    /**
     * Constant expressions like these are allowed as switch case labels; since no two are equal, a
     * switch over them has no duplicate labels.
     */
    public static final int accept = 2131427330;
    public static final int app_name = 2131427391;
    public static final int auth_google_play_services_client_facebook_display_name = 2131427335;
    public static final int auth_google_play_services_client_google_display_name = 2131427334;
    /**
     * connected sorts before connecting since, after the shared connect, e precedes i.
     */
    public static final int cast_notification_connected_message = 2131427365;
    public static final int cast_notification_connecting_message = 2131427364;
    public static final int cast_notification_disconnect = 2131427366;
    public static final int common_google_play_services_api_unavailable_text = 2131427357;
    public static final int common_google_play_services_enable_button = 2131427343;
    public static final int common_google_play_services_enable_text = 2131427342;
    public static final int common_google_play_services_enable_title = 2131427341;
    public static final int common_google_play_services_install_button = 2131427340;
    public static final int common_google_play_services_install_text_phone = 2131427338;
    public static final int common_google_play_services_install_text_tablet = 2131427339;
    public static final int common_google_play_services_install_title = 2131427337;
    public static final int common_google_play_services_invalid_account_text = 2131427352;
    public static final int common_google_play_services_invalid_account_title = 2131427351;
    public static final int common_google_play_services_network_error_text = 2131427350;
    public static final int common_google_play_services_network_error_title = 2131427349;
    public static final int common_google_play_services_notification_ticker = 2131427336;
    public static final int common_google_play_services_restricted_profile_text = 2131427361;
    public static final int common_google_play_services_restricted_profile_title = 2131427360;
    public static final int common_google_play_services_sign_in_failed_text = 2131427359;
    public static final int common_google_play_services_sign_in_failed_title = 2131427358;
    public static final int common_google_play_services_unknown_issue = 2131427367;
    public static final int common_google_play_services_unsupported_text = 2131427354;
    public static final int common_google_play_services_unsupported_title = 2131427353;
    public static final int common_google_play_services_update_button = 2131427355;
    public static final int common_google_play_services_update_text = 2131427345;
    /**
     * update_title sorts before updating_text because e precedes i in the sixth letter.
     */
    public static final int common_google_play_services_update_title = 2131427344;
    public static final int common_google_play_services_updating_text = 2131427348;
    public static final int common_google_play_services_updating_title = 2131427347;
    public static final int common_google_play_services_wear_update_text = 2131427346;
    public static final int common_open_on_phone = 2131427356;
    public static final int common_signin_button_text = 2131427362;
    /**
     * A name that extends another sorts right after it, as common_signin_button_text_long does
     * here.
     */
    public static final int common_signin_button_text_long = 2131427363;
    public static final int create_calendar_message = 2131427333;
    public static final int create_calendar_title = 2131427332;
    public static final int decline = 2131427331;
    public static final int place_autocomplete_clear_button = 2131427369;
    public static final int place_autocomplete_search_hint = 2131427368;
    public static final int status_bar_notification_info_overflow = 2131427388;
    public static final int store_picture_message = 2131427329;
    /**
     * store_picture_title holds the lowest value, 2131427328, and store_picture_message the next,
     * 2131427329.
     */
    public static final int store_picture_title = 2131427328;
    /**
     * wallet_buy_button_place_holder ends the list, as w is the latest first letter; its value,
     * 2131427370, sits mid-range.
     */
    public static final int wallet_buy_button_place_holder = 2131427370;
}
