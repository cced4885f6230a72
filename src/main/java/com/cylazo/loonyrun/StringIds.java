/*
 * Declares int constants keyed by name, in the same form as DrawableIds, whose comments label each
 * value an aapt resource value. Each is static final with a literal initializer, so Java treats it
 * as a compile-time constant and copies the number into every class that reads it; after a value
 * changes here, those classes must be recompiled to see it. Fields are listed roughly
 * alphabetically, not in value order, which runs from 2131165184 (store_picture_title) up to
 * 2131165323 (updating).
 */
package com.cylazo.loonyrun;

public final class StringIds
{
   /**
    * accept and decline take adjacent values, 2131165186 and 2131165187, just above
    * store_picture_title and store_picture_message at 2131165184 and 2131165185.
    */
   public static final int accept = 2131165186;

   /**
    * The eleven achievement constants fill 2131165237 to 2131165247 in a different order than
    * listed: win_10, win_100 and win_500 come first at 237 to 239, then buy_1, buy_10 and buy_50,
    * then unlock_another_character at 243, the three daily mission counts, and become_vip last at
    * 247.
    */
   public static final int achievement_become_vip = 2131165247;

   public static final int achievement_buy_10_objects = 2131165241;

   public static final int achievement_buy_1_object = 2131165240;

   public static final int achievement_buy_50_objects = 2131165242;

   public static final int achievement_complete_100_daily_missions = 2131165246;

   public static final int achievement_complete_25_daily_missions = 2131165245;

   public static final int achievement_complete_5_daily_missions = 2131165244;

   public static final int achievement_unlock_another_character = 2131165243;

   public static final int achievement_win_100_games = 2131165238;

   public static final int achievement_win_10_games = 2131165237;

   public static final int achievement_win_500_games = 2131165239;

   public static final int analytics = 2131165320;

   public static final int analytics_txt = 2131165321;

   /**
    * app_id ends a run with sign_in_failed, app_misconfigured, license_failed and unknown_error at
    * 2131165232 to 2131165236, directly after the four gamehelper constants at 2131165228 to
    * 2131165231.
    */
   public static final int app_id = 2131165236;

   public static final int app_misconfigured = 2131165233;

   /**
    * app_name is 2131165248, one below help_1.
    */
   public static final int app_name = 2131165248;

   public static final int auth_google_play_services_client_facebook_display_name = 2131165191;

   public static final int auth_google_play_services_client_google_display_name = 2131165190;

   public static final int bonus = 2131165288;

   public static final int buy_coins_diam = 2131165276;

   public static final int buy_it_for = 2131165279;

   /**
    * The three cast_notification constants hold 2131165192 to 2131165194, between the auth display
    * names and the common_ group.
    */
   public static final int cast_notification_connected_message = 2131165193;

   public static final int cast_notification_connecting_message = 2131165192;

   public static final int cast_notification_disconnect = 2131165194;

   public static final int choose_nick = 2131165267;

   public static final int coins = 2131165269;

   public static final int collected = 2131165287;

   /**
    * The common_ constants span 2131165195 to 2131165226 but are not consecutive in listing order;
    * common_android_wear_update_title is 2131165208 while common_android_wear_update_text is
    * 2131165210.
    */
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

   public static final int complete = 2131165273;

   /**
    * confirm_exit, ok and incompatible hold 2131165290 to 2131165292, and the seven error_
    * constants follow at 2131165293 to 2131165299.
    */
   public static final int confirm_exit = 2131165290;

   public static final int contact = 2131165305;

   public static final int contact_menuitem = 2131165312;

   public static final int contact_message = 2131165311;

   public static final int create_calendar_message = 2131165189;

   public static final int create_calendar_title = 2131165188;

   public static final int credits = 2131165304;

   public static final int daily_mission = 2131165272;

   public static final int decline = 2131165187;

   public static final int developed_by = 2131165313;

   public static final int diamonds = 2131165268;

   public static final int error_creating = 2131165295;

   public static final int error_declined = 2131165298;

   public static final int error_disconnected = 2131165294;

   public static final int error_everyone_left = 2131165293;

   public static final int error_inactive = 2131165299;

   public static final int error_left_before_start = 2131165297;

   public static final int error_onstop = 2131165296;

   public static final int estimated_waiting_time = 2131165318;

   public static final int exit = 2131165286;

   /**
    * finish_one_race, daily_mission and complete take 2131165271 to 2131165273, after coins at
    * 2131165269 and play_with_friends at 2131165270.
    */
   public static final int finish_one_race = 2131165271;

   public static final int gamehelper_app_misconfigured = 2131165229;

   public static final int gamehelper_license_failed = 2131165230;

   public static final int gamehelper_sign_in_failed = 2131165228;

   public static final int gamehelper_unknown_error = 2131165231;

   public static final int go = 2131165278;

   /**
    * Each help_N equals 2131165248 plus N, so help_10 is 2131165248 + 10 = 2131165258.
    * Alphabetical listing puts help_10 to help_16 between help_1 and help_2, so listing order is
    * not numeric order.
    */
   public static final int help_1 = 2131165249;

   public static final int help_10 = 2131165258;

   public static final int help_11 = 2131165259;

   public static final int help_12 = 2131165260;

   public static final int help_13 = 2131165261;

   public static final int help_14 = 2131165262;

   public static final int help_15 = 2131165263;

   public static final int help_16 = 2131165264;

   public static final int help_2 = 2131165250;

   public static final int help_3 = 2131165251;

   public static final int help_4 = 2131165252;

   public static final int help_5 = 2131165253;

   public static final int help_6 = 2131165254;

   public static final int help_7 = 2131165255;

   public static final int help_8 = 2131165256;

   public static final int help_9 = 2131165257;

   public static final int incompatible = 2131165292;

   public static final int inv_received = 2131165274;

   public static final int inv_received_from = 2131165277;

   public static final int leave_game = 2131165303;

   public static final int license_failed = 2131165234;

   public static final int loading = 2131165301;

   public static final int log_in = 2131165300;

   public static final int log_in_failed = 2131165317;

   public static final int logros = 2131165308;

   public static final int mision = 2131165282;

   public static final int music_by = 2131165316;

   /**
    * no and yes take adjacent values, 2131165280 and 2131165281.
    */
   public static final int no = 2131165280;

   public static final int ok = 2131165291;

   public static final int play = 2131165284;

   public static final int play_with_friends = 2131165270;

   public static final int practice = 2131165285;

   public static final int purchase_adfree = 2131165275;

   public static final int rate_it = 2131165306;

   public static final int remove_ads_toast = 2131165322;

   /**
    * cylazo_com is out of alphabetical order; its value 2131165315 falls between sergio at
    * 2131165314 and music_by at 2131165316.
    */
   public static final int cylazo_com = 2131165315;

   public static final int seconds = 2131165319;

   public static final int sergio = 2131165314;

   public static final int settings = 2131165283;

   public static final int share = 2131165307;

   public static final int share_message = 2131165310;

   public static final int share_subject = 2131165309;

   public static final int sign_in_failed = 2131165232;

   public static final int store_picture_message = 2131165185;

   public static final int store_picture_title = 2131165184;

   public static final int total = 2131165289;

   public static final int unknown_error = 2131165235;

   /**
    * updating holds the largest value in the class, 2131165323, one above remove_ads_toast at
    * 2131165322.
    */
   public static final int updating = 2131165323;

   public static final int waiting_for_more_players = 2131165302;

   /**
    * wallet_buy_button_place_holder at 2131165227 lies between the common_ span ending at
    * 2131165226 and the gamehelper run starting at 2131165228.
    */
   public static final int wallet_buy_button_place_holder = 2131165227;

   public static final int yes = 2131165281;

   /**
    * your_nick_must, your_nick and choose_nick hold 2131165265 to 2131165267, right after help_16
    * at 2131165264.
    */
   public static final int your_nick = 2131165266;

   public static final int your_nick_must = 2131165265;

}
