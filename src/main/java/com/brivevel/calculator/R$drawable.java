/*
 * Holds drawable resource identifiers as int constants; javac inlines each into the classes that
 * read it, so a changed value only reaches them after they are recompiled. Every value shares the
 * 0x7f07 prefix, and values rise in the ASCII order of the names, so related images cluster by
 * prefix rather than by key. The keypad images come in several parallel sets (unprefixed, btn_,
 * m_, mini_) whose members and spellings differ slightly.
 */
package com.brivevel.calculator;

public final class R$drawable {
    /**
     * Where both a bare name and its _pressed name exist, the _pressed one is the next value, here
     * 0x7f070077 and 0x7f070078, because _pressed sorts directly after the bare name.
     */
    public static final int all_clear = 0x7f070077;
    public static final int all_clear_pressed = 0x7f070078;
    /**
     * Values are not contiguous: arrow is 0x7f070079 but back is 0x7f07007c, so adding one to an
     * ID does not reliably reach the next name listed.
     */
    public static final int arrow = 0x7f070079;
    public static final int back = 0x7f07007c;
    public static final int bg_dialog_btn = 0x7f0700e0;
    public static final int bg_display_screen = 0x7f0700e1;
    public static final int bg_equal_btn = 0x7f0700e2;
    public static final int bg_expressions_item = 0x7f0700e3;
    public static final int bg_negative = 0x7f0700e4;
    public static final int bg_normal_btn = 0x7f0700e5;
    public static final int bg_normal_equal = 0x7f0700e6;
    public static final int bg_permission_btn = 0x7f0700e7;
    public static final int bg_permission_window = 0x7f0700e8;
    public static final int bg_positive = 0x7f0700e9;
    public static final int bg_quit_btn = 0x7f0700ea;
    public static final int bg_status_btn = 0x7f0700eb;
    public static final int bg_submit_btn = 0x7f0700ec;
    public static final int bg_toast_tips = 0x7f0700ed;
    public static final int billboard = 0x7f0700ee;
    public static final int boss = 0x7f0700ef;
    public static final int brand = 0x7f0700f0;
    /**
     * The btn_ set has eighteen keys, each paired with an _m entry at the next value;
     * btn_floating_window, btn_settings and btn_switch_to_activity have no _m partner.
     */
    public static final int btn_all_clear = 0x7f0700f1;
    public static final int btn_all_clear_m = 0x7f0700f2;
    /**
     * btn_all_clear_m ends at 0x7f0700f2 and btn_clear starts at 0x7f0700f7; the four values
     * between belong to no name in this file.
     */
    public static final int btn_clear = 0x7f0700f7;
    public static final int btn_clear_m = 0x7f0700f8;
    public static final int btn_divide = 0x7f0700f9;
    public static final int btn_divide_m = 0x7f0700fa;
    public static final int btn_eight = 0x7f0700fb;
    public static final int btn_eight_m = 0x7f0700fc;
    public static final int btn_equal = 0x7f0700fd;
    public static final int btn_equal_m = 0x7f0700fe;
    public static final int btn_five = 0x7f0700ff;
    public static final int btn_five_m = 0x7f070100;
    public static final int btn_floating_window = 0x7f070101;
    public static final int btn_four = 0x7f070102;
    public static final int btn_four_m = 0x7f070103;
    public static final int btn_minus = 0x7f070104;
    public static final int btn_minus_m = 0x7f070105;
    public static final int btn_multiply = 0x7f070106;
    public static final int btn_multiply_m = 0x7f070107;
    public static final int btn_nine = 0x7f070108;
    public static final int btn_nine_m = 0x7f070109;
    public static final int btn_one = 0x7f07010a;
    public static final int btn_one_m = 0x7f07010b;
    public static final int btn_plus = 0x7f07010c;
    public static final int btn_plus_m = 0x7f07010d;
    /**
     * The btn_ and m_ sets name this key point, while the unprefixed set uses dot (0x7f07012a), so
     * a lookup keyed by one spelling will not find the other.
     */
    public static final int btn_point = 0x7f07010e;
    public static final int btn_point_m = 0x7f07010f;
    public static final int btn_settings = 0x7f070114;
    public static final int btn_seven = 0x7f070115;
    public static final int btn_seven_m = 0x7f070116;
    public static final int btn_six = 0x7f070117;
    public static final int btn_six_m = 0x7f070118;
    public static final int btn_switch_to_activity = 0x7f070119;
    public static final int btn_three = 0x7f07011a;
    public static final int btn_three_m = 0x7f07011b;
    public static final int btn_two = 0x7f07011c;
    public static final int btn_two_m = 0x7f07011d;
    /**
     * Keys are ordered alphabetically by word, not by digit: btn_one is 0x7f07010a and btn_two is
     * 0x7f07011c, so mapping a digit to its drawable needs an explicit table.
     */
    public static final int btn_zero = 0x7f07011e;
    public static final int btn_zero_m = 0x7f07011f;
    public static final int clear = 0x7f070120;
    public static final int clear_pressed = 0x7f070121;
    public static final int delete_records = 0x7f070122;
    public static final int divide = 0x7f070128;
    public static final int divide_pressed = 0x7f070129;
    public static final int dot = 0x7f07012a;
    public static final int dot_pressed = 0x7f07012b;
    public static final int eight = 0x7f07012c;
    public static final int eight_pressed = 0x7f07012d;
    public static final int equal = 0x7f07012e;
    public static final int equal_pressed = 0x7f07012f;
    public static final int five = 0x7f070131;
    public static final int five_pressed = 0x7f070132;
    public static final int floating = 0x7f070133;
    public static final int floating_window_switcher = 0x7f070134;
    public static final int floating_window_switcher_pressed = 0x7f070135;
    public static final int four = 0x7f070136;
    public static final int four_pressed = 0x7f070137;
    public static final int homepage_splash = 0x7f07013b;
    /**
     * The m_ set has eighteen _pressed entries, one per btn_ key, running without gaps from
     * 0x7f07025b to 0x7f07026d, with m_point as the only bare m_ name inside that run.
     */
    public static final int m_all_clear_pressed = 0x7f07025b;
    public static final int m_clear_pressed = 0x7f07025c;
    public static final int m_divide_pressed = 0x7f07025d;
    public static final int m_eight_pressed = 0x7f07025e;
    public static final int m_equal_pressed = 0x7f07025f;
    public static final int m_five_pressed = 0x7f070260;
    public static final int m_four_pressed = 0x7f070261;
    public static final int m_minus_pressed = 0x7f070262;
    public static final int m_multiply_pressed = 0x7f070263;
    public static final int m_nine_pressed = 0x7f070264;
    public static final int m_one_pressed = 0x7f070265;
    public static final int m_plus_pressed = 0x7f070266;
    public static final int m_point = 0x7f070267;
    public static final int m_point_pressed = 0x7f070268;
    public static final int m_seven_pressed = 0x7f070269;
    public static final int m_six_pressed = 0x7f07026a;
    public static final int m_three_pressed = 0x7f07026b;
    public static final int m_two_pressed = 0x7f07026c;
    public static final int m_zero_pressed = 0x7f07026d;
    /**
     * The mini_ set covers seventeen keys, 0x7f070278 to 0x7f070288 without gaps; it has no point
     * entry, unlike the btn_ and m_ sets.
     */
    public static final int mini_all_clear = 0x7f070278;
    public static final int mini_clear = 0x7f070279;
    public static final int mini_divide = 0x7f07027a;
    public static final int mini_eight = 0x7f07027b;
    public static final int mini_equal = 0x7f07027c;
    public static final int mini_five = 0x7f07027d;
    public static final int mini_four = 0x7f07027e;
    public static final int mini_minus = 0x7f07027f;
    public static final int mini_multiply = 0x7f070280;
    public static final int mini_nine = 0x7f070281;
    public static final int mini_one = 0x7f070282;
    public static final int mini_plus = 0x7f070283;
    public static final int mini_seven = 0x7f070284;
    public static final int mini_six = 0x7f070285;
    public static final int mini_three = 0x7f070286;
    public static final int mini_two = 0x7f070287;
    public static final int mini_zero = 0x7f070288;
    /**
     * The unprefixed minus follows mini_zero because mini sorts before minu, which places it after
     * the whole mini_ block.
     */
    public static final int minus = 0x7f070289;
    public static final int minus_pressed = 0x7f07028a;
    public static final int multiply = 0x7f0702b0;
    public static final int multiply_pressed = 0x7f0702b1;
    public static final int nine = 0x7f0702b3;
    public static final int nine_pressed = 0x7f0702b4;
    public static final int no_records = 0x7f0702b5;
    public static final int off = 0x7f0702c3;
    public static final int on = 0x7f0702c4;
    public static final int one = 0x7f0702c5;
    public static final int one_pressed = 0x7f0702c6;
    public static final int plus = 0x7f0702c7;
    public static final int plus_pressed = 0x7f0702c8;
    public static final int selector_switcher = 0x7f0702ca;
    public static final int settings = 0x7f0702cb;
    public static final int settings_pressed = 0x7f0702cc;
    public static final int seven = 0x7f0702cd;
    public static final int seven_pressed = 0x7f0702ce;
    public static final int show_history = 0x7f0702cf;
    public static final int six = 0x7f0702d0;
    public static final int six_pressed = 0x7f0702d1;
    public static final int slogan = 0x7f0702d2;
    public static final int sour_faced = 0x7f0702d3;
    public static final int switch_to_activity = 0x7f0702d4;
    public static final int switch_to_activity_pressed = 0x7f0702d5;
    public static final int three = 0x7f0702d7;
    public static final int three_pressed = 0x7f0702d8;
    public static final int two = 0x7f0702e4;
    public static final int two_pressed = 0x7f0702e5;
    /**
     * zero and zero_pressed hold the highest values in the file, 0x7f070308 and 0x7f070309,
     * matching their place last in sort order.
     */
    public static final int zero = 0x7f070308;
    public static final int zero_pressed = 0x7f070309;
}
