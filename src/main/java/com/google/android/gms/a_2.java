/*
 * Holds two groups of int constants named after sign-in button images and Play services strings.
 * Within each group the values are consecutive with no gaps and follow the alphabetical order of
 * the constant names. That is why the two out-of-place entries at the end of a_3 still fit the
 * sequence.
 */
package com.google.android.gms;

/**
 * Every field here is a static final int set by a constant expression, so Java inlines the values
 * into code compiled against it; changing one does not update callers that are already compiled.
 */
public final class a_2 {
    /**
     * Forty-two constants span 0x7f020071 to 0x7f02009a: common_full_open_on_phone takes 0x71, the
     * google sign-in set 0x72 to 0x85, common_ic_googleplayservices 0x86 and the plus sign-in set
     * 0x87 to 0x9a.
     */
    public static final class a_3 {
        /**
         * Each button image has a base name followed by four suffixed variants in the order
         * disabled, focused, normal and pressed, so 0x72 here is followed by 0x73 to 0x76.
         */
        public static final int common_google_signin_btn_icon_dark = 0x7f020072;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020073;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020074;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020075;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020076;
        public static final int common_google_signin_btn_icon_light = 0x7f020077;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020078;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020079;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02007a;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02007b;
        /**
         * The text set comes after both icon sets because "text" sorts after "icon": dark starts
         * at 0x7c and light at 0x81, with five values each.
         */
        public static final int common_google_signin_btn_text_dark = 0x7f02007c;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02007d;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02007e;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02007f;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020080;
        public static final int common_google_signin_btn_text_light = 0x7f020081;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020082;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020083;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020084;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020085;
        /**
         * Has the same twenty-entry layout as the google set, shifted up by 0x15, so the dark icon
         * sits at 0x87 instead of 0x72.
         */
        public static final int common_plus_signin_btn_icon_dark = 0x7f020087;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f020088;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f020089;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02008a;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02008b;
        public static final int common_plus_signin_btn_icon_light = 0x7f02008c;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f02008d;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f02008e;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f02008f;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020090;
        public static final int common_plus_signin_btn_text_dark = 0x7f020091;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020092;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020093;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020094;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020095;
        public static final int common_plus_signin_btn_text_light = 0x7f020096;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f020097;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f020098;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f020099;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02009a;
        /**
         * Listed out of value order; 0x71 sits just below the google set because "full" sorts
         * before "google".
         */
        public static final int common_full_open_on_phone = 0x7f020071;
        /**
         * 0x86 falls between the two sign-in sets because "ic" sorts after "google" and before
         * "plus".
         */
        public static final int common_ic_googleplayservices = 0x7f020086;
    }

    /**
     * Twenty constants run from 0x7f070013 to 0x7f070026 without gaps, again in name order, so
     * every play services entry comes before common_open_on_phone and the two sign-in texts.
     */
    public static final class b_2 {
        public static final int common_google_play_services_enable_button = 0x7f070013;
        public static final int common_google_play_services_enable_text = 0x7f070014;
        public static final int common_google_play_services_enable_title = 0x7f070015;
        public static final int common_google_play_services_install_button = 0x7f070016;
        public static final int common_google_play_services_install_text_phone = 0x7f070017;
        public static final int common_google_play_services_install_text_tablet = 0x7f070018;
        public static final int common_google_play_services_install_title = 0x7f070019;
        public static final int common_google_play_services_notification_ticker = 0x7f07001a;
        public static final int common_google_play_services_unknown_issue = 0x7f07001b;
        public static final int common_google_play_services_unsupported_text = 0x7f07001c;
        public static final int common_google_play_services_unsupported_title = 0x7f07001d;
        public static final int common_google_play_services_update_button = 0x7f07001e;
        public static final int common_google_play_services_update_text = 0x7f07001f;
        public static final int common_google_play_services_update_title = 0x7f070020;
        /**
         * "updating" sorts after "update", so this pair takes 0x21 and 0x22, after update_title at
         * 0x20.
         */
        public static final int common_google_play_services_updating_text = 0x7f070021;
        public static final int common_google_play_services_updating_title = 0x7f070022;
        public static final int common_google_play_services_wear_update_text = 0x7f070023;
        public static final int common_open_on_phone = 0x7f070024;
        public static final int common_signin_button_text = 0x7f070025;
        public static final int common_signin_button_text_long = 0x7f070026;
    }
}
