/*
 * Declares int constants in the same compile-time-constant form as StringIds, so each reader gets
 * the number copied in when compiled. Values start at 2131230720 with cast_notification_id and run
 * up to 2131230763 with textView18, while the listing is alphabetical.
 */
package com.cylazo.loonyrun;

public final class ViewIds
{
   /**
    * adjust_height and adjust_width take 2131230721 and 2131230722, the two values after
    * cast_notification_id.
    */
   public static final int adjust_height = 2131230721;

   public static final int adjust_width = 2131230722;

   public static final int book_now = 2131230738;

   public static final int buyButton = 2131230734;

   public static final int buy_now = 2131230739;

   public static final int buy_with_google = 2131230740;

   public static final int cast_notification_id = 2131230720;

   public static final int classic = 2131230742;

   public static final int donate_with_google = 2131230741;

   public static final int grayscale = 2131230743;

   public static final int holo_dark = 2131230728;

   public static final int holo_light = 2131230729;

   public static final int hybrid = 2131230724;

   /**
    * imageView1 and imageView2 hold 2131230752 and 2131230753, between textView8 at 2131230751 and
    * textView9 at 2131230754.
    */
   public static final int imageView1 = 2131230752;

   public static final int imageView2 = 2131230753;

   public static final int match_parent = 2131230736;

   public static final int monochrome = 2131230744;

   public static final int none = 2131230723;

   public static final int normal = 2131230725;

   /**
    * production, sandbox, strict_sandbox and test run consecutively from 2131230730 to 2131230733.
    */
   public static final int production = 2131230730;

   public static final int sandbox = 2131230731;

   public static final int satellite = 2131230726;

   public static final int selectionDetails = 2131230735;

   public static final int slide = 2131230745;

   public static final int strict_sandbox = 2131230732;

   public static final int terrain = 2131230727;

   public static final int test = 2131230733;

   /**
    * Digits in the textView names do not follow value order: textView1 is 2131230746, and the next
    * value, 2131230747, belongs to textView4.
    */
   public static final int textView1 = 2131230746;

   public static final int textView10 = 2131230755;

   public static final int textView11 = 2131230756;

   public static final int textView12 = 2131230757;

   public static final int textView13 = 2131230758;

   public static final int textView14 = 2131230759;

   public static final int textView15 = 2131230760;

   public static final int textView16 = 2131230761;

   public static final int textView17 = 2131230762;

   public static final int textView18 = 2131230763;

   public static final int textView4 = 2131230747;

   public static final int textView5 = 2131230748;

   public static final int textView6 = 2131230749;

   public static final int textView7 = 2131230750;

   public static final int textView8 = 2131230751;

   public static final int textView9 = 2131230754;

   public static final int wrap_content = 2131230737;

}
