/*
 * Holds view identifiers as int constants, each inlined by javac into the classes that use it. All
 * share the 0x7f09 prefix and rise in the ASCII order of the names, so names sharing a prefix land
 * on consecutive values while unrelated groups can be far apart, as between iv_voice_switch
 * (0x7f09011d) and location_info_container (0x7f0903e9).
 */
package com.brivevel.calculator;

public final class R$id {
    public static final int action_bar = 0x7f090033;
    public static final int agreement_container = 0x7f090047;
    public static final int btn_submit = 0x7f090069;
    public static final int check_version_container = 0x7f090079;
    public static final int clean_container = 0x7f09007e;
    public static final int clean_mode = 0x7f09007f;
    public static final int clear_btn = 0x7f090080;
    public static final int clear_container = 0x7f090081;
    public static final int container = 0x7f09008c;
    /**
     * The device_info, location_info and storage_info groups each have a container, switcher and
     * title at three consecutive values; here 0x7f0900a9 to 0x7f0900ab.
     */
    public static final int device_info_container = 0x7f0900a9;
    public static final int device_info_switcher = 0x7f0900aa;
    public static final int device_info_title = 0x7f0900ab;
    public static final int divider = 0x7f0900b4;
    public static final int empty_view = 0x7f0900c7;
    public static final int et_contact_way = 0x7f0900cc;
    public static final int et_input = 0x7f0900cd;
    public static final int et_suggestion = 0x7f0900ce;
    public static final int fl_display_screen = 0x7f0900dd;
    public static final int handle_privacy = 0x7f0900ec;
    /**
     * The eighteen ib_ keys run without gaps from 0x7f0900f5 to 0x7f090106 in alphabetical order,
     * not numeric: ib_one is 0x7f0900ff and ib_two is 0x7f090105, so stepping by one from ib_zero
     * does not walk the digits.
     */
    public static final int ib_all_clear = 0x7f0900f5;
    public static final int ib_clear = 0x7f0900f6;
    public static final int ib_divide = 0x7f0900f7;
    public static final int ib_eight = 0x7f0900f8;
    public static final int ib_equal = 0x7f0900f9;
    public static final int ib_five = 0x7f0900fa;
    public static final int ib_four = 0x7f0900fb;
    public static final int ib_minus = 0x7f0900fc;
    public static final int ib_multiply = 0x7f0900fd;
    public static final int ib_nine = 0x7f0900fe;
    public static final int ib_one = 0x7f0900ff;
    public static final int ib_plus = 0x7f090100;
    /**
     * ib_point sits between ib_plus and ib_seven, inside the digit run, because p sorts before s.
     */
    public static final int ib_point = 0x7f090101;
    public static final int ib_seven = 0x7f090102;
    public static final int ib_six = 0x7f090103;
    public static final int ib_three = 0x7f090104;
    public static final int ib_two = 0x7f090105;
    public static final int ib_zero = 0x7f090106;
    public static final int interval = 0x7f090111;
    /**
     * The eight iv_ IDs are consecutive, 0x7f090116 to 0x7f09011d.
     */
    public static final int iv_ad_switch = 0x7f090116;
    public static final int iv_content_switch = 0x7f090117;
    public static final int iv_floating_window = 0x7f090118;
    public static final int iv_settings = 0x7f090119;
    public static final int iv_show_history = 0x7f09011a;
    public static final int iv_switch_window = 0x7f09011b;
    public static final int iv_vibrate_switch = 0x7f09011c;
    public static final int iv_voice_switch = 0x7f09011d;
    public static final int location_info_container = 0x7f0903e9;
    public static final int location_info_switcher = 0x7f0903ea;
    public static final int location_info_title = 0x7f0903eb;
    public static final int logout_btn = 0x7f0903ec;
    public static final int nav_title = 0x7f09042a;
    public static final int negative = 0x7f090432;
    public static final int permission_agree_btn = 0x7f090462;
    public static final int permission_disagree_btn = 0x7f090463;
    public static final int policy_container = 0x7f090465;
    public static final int positive = 0x7f090467;
    public static final int privacy_agreement = 0x7f09046a;
    public static final int problem_container = 0x7f09046b;
    public static final int recommend_ad_container = 0x7f090472;
    public static final int recommend_content_container = 0x7f090473;
    public static final int return_btn = 0x7f090476;
    /**
     * rv_history and rv_records are adjacent at 0x7f090484 and 0x7f090485.
     */
    public static final int rv_history = 0x7f090484;
    public static final int rv_records = 0x7f090485;
    /**
     * The two statusbarutil_ IDs are adjacent, 0x7f0904c4 and 0x7f0904c5.
     */
    public static final int statusbarutil_fake_status_bar_view = 0x7f0904c4;
    public static final int statusbarutil_translucent_view = 0x7f0904c5;
    public static final int storage_info_container = 0x7f0904c7;
    public static final int storage_info_switcher = 0x7f0904c8;
    public static final int storage_info_title = 0x7f0904c9;
    public static final int stub_import = 0x7f0904cb;
    public static final int tips = 0x7f0904ee;
    public static final int title_bar_layout = 0x7f0904f1;
    public static final int title_tv = 0x7f0904f3;
    /**
     * The tv_ IDs run consecutively from 0x7f090518 to 0x7f09051d, six values for six names.
     */
    public static final int tv_abandon = 0x7f090518;
    public static final int tv_authorize = 0x7f090519;
    public static final int tv_clean = 0x7f09051a;
    public static final int tv_count = 0x7f09051b;
    public static final int tv_date = 0x7f09051c;
    public static final int tv_record = 0x7f09051d;
    /**
     * version_name, vibrate_container and voice_container are the last three values, 0x7f090573 to
     * 0x7f090582, with gaps between them.
     */
    public static final int version_name = 0x7f090573;
    public static final int vibrate_container = 0x7f090576;
    public static final int voice_container = 0x7f090582;
}
