/*
 * Holds 52 int identifiers named after messages, covering 2131165184 through 2131165235 with each
 * value used once. Most are compile-time constants, but seven are blank finals set in the static
 * initialiser.
 */
package com.google.b.a.a;

public final class o {
    public static final int accept = 2131165186;
    /**
     * This field has no initialiser, so it is not a constant variable. Callers read it from this
     * class at run time instead of inlining it, and it cannot be used as a switch case label.
     */
    public static final int app_misconfigured;
    public static final int auth_google_play_services_client_facebook_display_name = 2131165191;
    public static final int auth_google_play_services_client_google_display_name = 2131165190;
    public static final int cast_notification_connected_message = 2131165193;
    public static final int cast_notification_connecting_message = 2131165192;
    public static final int cast_notification_disconnect = 2131165194;
    public static final int common_android_wear_notification_needs_update_text = 2131165197;
    public static final int common_android_wear_update_text = 2131165210;
    public static final int common_android_wear_update_title = 2131165208;
    public static final int common_google_play_services_api_unavailable_text = 2131165224;
    public static final int common_google_play_services_enable_button = 2131165206;
    public static final int common_google_play_services_enable_text = 2131165205;
    public static final int common_google_play_services_enable_title = 2131165204;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165199;
    public static final int common_google_play_services_install_button = 2131165203;
    public static final int common_google_play_services_install_text_phone = 2131165201;
    public static final int common_google_play_services_install_text_tablet = 2131165202;
    public static final int common_google_play_services_install_title = 2131165200;
    public static final int common_google_play_services_invalid_account_text = 2131165216;
    public static final int common_google_play_services_invalid_account_title = 2131165215;
    public static final int common_google_play_services_needs_enabling_title = 2131165198;
    public static final int common_google_play_services_network_error_text = 2131165214;
    public static final int common_google_play_services_network_error_title = 2131165213;
    public static final int common_google_play_services_notification_needs_update_title = 2131165196;
    public static final int common_google_play_services_notification_ticker = 2131165195;
    public static final int common_google_play_services_sign_in_failed_text = 2131165226;
    public static final int common_google_play_services_sign_in_failed_title = 2131165225;
    public static final int common_google_play_services_unknown_issue = 2131165217;
    public static final int common_google_play_services_unsupported_text = 2131165219;
    public static final int common_google_play_services_unsupported_title = 2131165218;
    public static final int common_google_play_services_update_button = 2131165220;
    public static final int common_google_play_services_update_text = 2131165209;
    public static final int common_google_play_services_update_title = 2131165207;
    public static final int common_google_play_services_updating_text = 2131165212;
    public static final int common_google_play_services_updating_title = 2131165211;
    public static final int common_open_on_phone = 2131165223;
    public static final int common_signin_button_text = 2131165221;
    public static final int common_signin_button_text_long = 2131165222;
    public static final int create_calendar_message = 2131165189;
    public static final int create_calendar_title = 2131165188;
    public static final int decline = 2131165187;
    /**
     * The gamehelper_ fields are distinct from the unprefixed fields with similar names:
     * gamehelper_sign_in_failed is 2131165228 while sign_in_failed is 2131165232.
     */
    public static final int gamehelper_app_misconfigured;
    public static final int gamehelper_license_failed;
    public static final int gamehelper_sign_in_failed;
    public static final int gamehelper_unknown_error;
    public static final int license_failed;
    public static final int sign_in_failed;
    /**
     * store_picture_title, at 2131165184, is the lowest value in the class, and unknown_error, at
     * 2131165235, is the highest.
     */
    public static final int store_picture_message = 2131165185;
    public static final int store_picture_title = 2131165184;
    public static final int unknown_error = 2131165235;
    public static final int wallet_buy_button_place_holder = 2131165227;

    static {
        // The static block runs once, when the class is initialised, before any of these seven
        // fields can be read. Java requires each blank final here to be assigned exactly once.
        app_misconfigured = 2131165233;
        gamehelper_app_misconfigured = 2131165229;
        gamehelper_license_failed = 2131165230;
        gamehelper_sign_in_failed = 2131165228;
        gamehelper_unknown_error = 2131165231;
        license_failed = 2131165234;
        sign_in_failed = 2131165232;
    }
}
