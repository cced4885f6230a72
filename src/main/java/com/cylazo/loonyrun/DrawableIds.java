package com.cylazo.loonyrun;

/**
 * Drawable resource IDs; each decimal value equals the hex in its aapt comment, e.g. 2130837504 is
 * 0x7F020000. In the Android ID layout 0xPPTTEEEE, 0x7F is the package byte, 0x02 is the type byte
 * shared by every entry here, and the low 16 bits are the entry index. Entries run from 0x0000 to
 * 0x003A without a gap, in the alphabetical order of their names, so trampilla at 0x7F02003A is
 * 2130837504 + 58 = 2130837562. Each value has to equal the ID of the same-named drawable in the
 * packaged resource table. A number that differs makes a lookup load another resource or none.
 * These are static final int constants, so javac copies the numbers into every class that reads
 * them. After any change here, those classes must be rebuilt too, or they keep the old numbers.
 */
public final class DrawableIds
{
   // aapt resource value: 0x7F020000
   public static final int abismo = 2130837504;

   // aapt resource value: 0x7F020001
   public static final int boton_bomba = 2130837505;

   // aapt resource value: 0x7F020002
   public static final int boton_caja = 2130837506;

   // aapt resource value: 0x7F020003
   public static final int boton_encoger = 2130837507;

   // aapt resource value: 0x7F020004
   public static final int boton_espada = 2130837508;

   // aapt resource value: 0x7F020005
   public static final int boton_estrella = 2130837509;

   // aapt resource value: 0x7F020006
   public static final int boton_misil = 2130837510;

   // aapt resource value: 0x7F020007
   public static final int boton_pringue = 2130837511;

   // aapt resource value: 0x7F020008
   public static final int boton_salto = 2130837512;

   // aapt resource value: 0x7F020009
   public static final int boton_stop1st = 2130837513;

   // aapt resource value: 0x7F02000A
   public static final int boton_turbo = 2130837514;

   // aapt resource value: 0x7F02000B
   public static final int caja = 2130837515;

   // aapt resource value: 0x7F02000C
   public static final int cast_ic_notification_0 = 2130837516;

   // aapt resource value: 0x7F02000D
   public static final int cast_ic_notification_1 = 2130837517;

   // aapt resource value: 0x7F02000E
   public static final int cast_ic_notification_2 = 2130837518;

   // aapt resource value: 0x7F02000F
   public static final int cast_ic_notification_connecting = 2130837519;

   // aapt resource value: 0x7F020010
   public static final int cast_ic_notification_on = 2130837520;

   // aapt resource value: 0x7F020011
   public static final int coin_gold2 = 2130837521;

   // aapt resource value: 0x7F020012
   public static final int common_full_open_on_phone = 2130837522;

   // aapt resource value: 0x7F020013
   public static final int common_ic_googleplayservices = 2130837523;

   // aapt resource value: 0x7F020014
   public static final int common_signin_btn_icon_dark = 2130837524;

   // aapt resource value: 0x7F020015
   public static final int common_signin_btn_icon_disabled_dark = 2130837525;

   // aapt resource value: 0x7F020016
   public static final int common_signin_btn_icon_disabled_focus_dark = 2130837526;

   // aapt resource value: 0x7F020017
   public static final int common_signin_btn_icon_disabled_focus_light = 2130837527;

   // aapt resource value: 0x7F020018
   public static final int common_signin_btn_icon_disabled_light = 2130837528;

   // aapt resource value: 0x7F020019
   public static final int common_signin_btn_icon_focus_dark = 2130837529;

   // aapt resource value: 0x7F02001A
   public static final int common_signin_btn_icon_focus_light = 2130837530;

   // aapt resource value: 0x7F02001B
   public static final int common_signin_btn_icon_light = 2130837531;

   // aapt resource value: 0x7F02001C
   public static final int common_signin_btn_icon_normal_dark = 2130837532;

   // aapt resource value: 0x7F02001D
   public static final int common_signin_btn_icon_normal_light = 2130837533;

   // aapt resource value: 0x7F02001E
   public static final int common_signin_btn_icon_pressed_dark = 2130837534;

   // aapt resource value: 0x7F02001F
   public static final int common_signin_btn_icon_pressed_light = 2130837535;

   // aapt resource value: 0x7F020020
   public static final int common_signin_btn_text_dark = 2130837536;

   // aapt resource value: 0x7F020021
   public static final int common_signin_btn_text_disabled_dark = 2130837537;

   // aapt resource value: 0x7F020022
   public static final int common_signin_btn_text_disabled_focus_dark = 2130837538;

   // aapt resource value: 0x7F020023
   public static final int common_signin_btn_text_disabled_focus_light = 2130837539;

   // aapt resource value: 0x7F020024
   public static final int common_signin_btn_text_disabled_light = 2130837540;

   // aapt resource value: 0x7F020025
   public static final int common_signin_btn_text_focus_dark = 2130837541;

   // aapt resource value: 0x7F020026
   public static final int common_signin_btn_text_focus_light = 2130837542;

   // aapt resource value: 0x7F020027
   public static final int common_signin_btn_text_light = 2130837543;

   // aapt resource value: 0x7F020028
   public static final int common_signin_btn_text_normal_dark = 2130837544;

   // aapt resource value: 0x7F020029
   public static final int common_signin_btn_text_normal_light = 2130837545;

   // aapt resource value: 0x7F02002A
   public static final int common_signin_btn_text_pressed_dark = 2130837546;

   // aapt resource value: 0x7F02002B
   public static final int common_signin_btn_text_pressed_light = 2130837547;

   // aapt resource value: 0x7F02002C
   public static final int faster = 2130837548;

   // aapt resource value: 0x7F02002D
   public static final int ic_launcher = 2130837549;

   // aapt resource value: 0x7F02002E
   public static final int ic_plusone_medium_off_client = 2130837550;

   // aapt resource value: 0x7F02002F
   public static final int ic_plusone_small_off_client = 2130837551;

   // aapt resource value: 0x7F020030
   public static final int ic_plusone_standard_off_client = 2130837552;

   // aapt resource value: 0x7F020031
   public static final int ic_plusone_tall_off_client = 2130837553;

   // aapt resource value: 0x7F020032
   public static final int joystick = 2130837554;

   // aapt resource value: 0x7F020033
   public static final int medallas_master = 2130837555;

   // aapt resource value: 0x7F020034
   public static final int meta = 2130837556;

   // aapt resource value: 0x7F020035
   public static final int mortales = 2130837557;

   // aapt resource value: 0x7F020036
   public static final int muelle = 2130837558;

   // aapt resource value: 0x7F020037
   public static final int powered_by_google_dark = 2130837559;

   // aapt resource value: 0x7F020038
   public static final int powered_by_google_light = 2130837560;

   // aapt resource value: 0x7F020039
   public static final int slower = 2130837561;

   // aapt resource value: 0x7F02003A
   public static final int trampilla = 2130837562;

}
