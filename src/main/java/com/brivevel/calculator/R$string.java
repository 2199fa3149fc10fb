/*
 * Holds string resource identifiers as int constants that javac inlines into each reading class,
 * so changing a value requires recompiling those classes. Every value shares the 0x7f11 prefix and
 * they rise in the ASCII order of the names; since underscore sorts below lowercase letters,
 * authorize_tips (0x7f110022) precedes authorized (0x7f110023).
 */
package com.brivevel.calculator;

public final class R$string {
    /**
     * abandon is 0x7f110000 while the next, allow_access_device_info, is 0x7f11001c, so values
     * cannot be counted from the start of the list.
     */
    public static final int abandon = 0x7f110000;
    public static final int allow_access_device_info = 0x7f11001c;
    public static final int allow_access_location_info = 0x7f11001d;
    public static final int allow_access_storage_info = 0x7f11001e;
    public static final int app_name = 0x7f110020;
    public static final int authorize_tips = 0x7f110022;
    public static final int authorized = 0x7f110023;
    /**
     * brackets_btn_text and square_root_btn_text have no plain counterpart here, unlike the minus,
     * multiply and plus entries.
     */
    public static final int brackets_btn_text = 0x7f11002e;
    public static final int check_version = 0x7f110039;
    public static final int clean_cache = 0x7f11003a;
    public static final int clean_mode = 0x7f11003b;
    public static final int clean_mode_opened_already = 0x7f11003c;
    public static final int clean_mode_opened_tips = 0x7f11003d;
    public static final int clean_mode_tips = 0x7f11003e;
    public static final int device_info_title = 0x7f110040;
    /**
     * The digit and operator names appear interleaved with other strings in sort order, so one is
     * 0x7f1100f5 and two is 0x7f110120; a lookup from a digit needs an explicit table.
     */
    public static final int divide = 0x7f110041;
    public static final int eight = 0x7f110042;
    public static final int empty_suggestion = 0x7f110043;
    public static final int enjoy_clean_mode = 0x7f110044;
    public static final int equal = 0x7f110045;
    /**
     * error, infinity and zero_divisor_error are separate entries far apart in value: 0x7f110046,
     * 0x7f110054 and 0x7f110144.
     */
    public static final int error = 0x7f110046;
    public static final int five = 0x7f11004c;
    public static final int floating_calculator = 0x7f11004d;
    public static final int four = 0x7f11004e;
    public static final int go_to_settings = 0x7f11004f;
    public static final int handle_privacy = 0x7f110050;
    public static final int history_record = 0x7f110052;
    public static final int infinity = 0x7f110054;
    public static final int load_failed_tips = 0x7f110080;
    public static final int loading = 0x7f110081;
    public static final int location_info_title = 0x7f110082;
    public static final int logout_account = 0x7f110083;
    public static final int logout_tips = 0x7f110084;
    public static final int main_privacy_confirm_dialog_title = 0x7f110095;
    public static final int message_board = 0x7f1100ac;
    public static final int minus = 0x7f1100ad;
    /**
     * minus_btn_text directly follows minus (0x7f1100ad, 0x7f1100ae); the same adjacency holds for
     * multiply and plus, so each operator pair is two distinct IDs that may hold different text.
     */
    public static final int minus_btn_text = 0x7f1100ae;
    /**
     * multiply is 0x7f1100ed, far above minus_btn_text at 0x7f1100ae; the values between belong to
     * no name in this file.
     */
    public static final int multiply = 0x7f1100ed;
    public static final int multiply_btn_text = 0x7f1100ee;
    public static final int n_time_replace_text = 0x7f1100ef;
    public static final int newest_tips = 0x7f1100f0;
    public static final int nine = 0x7f1100f1;
    public static final int no_records = 0x7f1100f2;
    public static final int number_hint = 0x7f1100f3;
    public static final int number_title = 0x7f1100f4;
    public static final int one = 0x7f1100f5;
    public static final int open_it = 0x7f1100f6;
    public static final int open_it_again = 0x7f1100f7;
    public static final int permission_description_window_btn_agree = 0x7f1100fd;
    public static final int permission_description_window_btn_disagree = 0x7f1100fe;
    /**
     * permission_msg1 through permission_msg7 are consecutive, 0x7f1100ff to 0x7f110105, and
     * permission_msg_title follows at 0x7f110106 because digits sort before underscore.
     */
    public static final int permission_msg1 = 0x7f1100ff;
    public static final int permission_msg2 = 0x7f110100;
    public static final int permission_msg3 = 0x7f110101;
    public static final int permission_msg4 = 0x7f110102;
    public static final int permission_msg5 = 0x7f110103;
    public static final int permission_msg6 = 0x7f110104;
    public static final int permission_msg7 = 0x7f110105;
    public static final int permission_msg_title = 0x7f110106;
    public static final int plus = 0x7f110107;
    public static final int plus_btn_text = 0x7f110108;
    public static final int privacy_policy = 0x7f110109;
    public static final int quit_app = 0x7f11010a;
    public static final int recommend_ad_title = 0x7f11010b;
    public static final int recommend_content_title = 0x7f11010c;
    public static final int result_folder_box_text = 0x7f11010d;
    public static final int settings_title = 0x7f110112;
    public static final int seven = 0x7f110113;
    public static final int six = 0x7f110116;
    public static final int square_root_btn_text = 0x7f110117;
    public static final int storage_info_title = 0x7f110119;
    public static final int submit = 0x7f11011a;
    public static final int suggest_hint = 0x7f11011b;
    public static final int suggest_title = 0x7f11011c;
    public static final int suggestion_limit_tips = 0x7f11011d;
    public static final int three = 0x7f11011e;
    public static final int toast_tips = 0x7f11011f;
    public static final int two = 0x7f110120;
    /**
     * user_agreement (0x7f110140) through zero_divisor_error (0x7f110144) close the file at
     * consecutive values.
     */
    public static final int user_agreement = 0x7f110140;
    public static final int vibrate_settings = 0x7f110141;
    public static final int voice_settings = 0x7f110142;
    public static final int zero = 0x7f110143;
    public static final int zero_divisor_error = 0x7f110144;
}
