/*
 * Holds color resource identifiers as int constants that javac copies into every class reading
 * them, so a changed value only reaches those classes after they are recompiled. Values rise with
 * the ASCII sort order of the names: the thirty-two color_ entries are consecutive, 0x7f050037
 * through 0x7f050056, and privacy_selector sits far after them.
 */
package com.brivevel.calculator;

public final class R$color {
    /**
     * The stored int is an identifier unrelated to the hex digits in the name: color_0A0A0A holds
     * 0x7f050037, not 0x0A0A0A.
     */
    public static final int color_0A0A0A = 0x7f050037;
    public static final int color_181818 = 0x7f050038;
    public static final int color_2D2D2D = 0x7f050039;
    public static final int color_323232 = 0x7f05003a;
    public static final int color_333333 = 0x7f05003b;
    public static final int color_445361 = 0x7f05003c;
    public static final int color_4A4A4A = 0x7f05003d;
    public static final int color_4B4B4B = 0x7f05003e;
    public static final int color_5A5A5A = 0x7f05003f;
    public static final int color_6188DF = 0x7f050040;
    public static final int color_666666 = 0x7f050041;
    public static final int color_7D7D7D = 0x7f050042;
    /**
     * Eight-digit names such as this one sort after color_7D7D7D because the digit 8 follows 7,
     * which places them mid-sequence.
     */
    public static final int color_80000000 = 0x7f050043;
    public static final int color_80002554 = 0x7f050044;
    public static final int color_80DADADA = 0x7f050045;
    public static final int color_80E3EBEA = 0x7f050046;
    public static final int color_80F2F2F2 = 0x7f050047;
    public static final int color_918E8E = 0x7f050048;
    public static final int color_963C1C = 0x7f050049;
    public static final int color_979797 = 0x7f05004a;
    public static final int color_AFADAD = 0x7f05004b;
    public static final int color_B2B2B2 = 0x7f05004c;
    public static final int color_B8B8B8 = 0x7f05004d;
    public static final int color_C7C5BD = 0x7f05004e;
    public static final int color_CD711C = 0x7f05004f;
    public static final int color_DADADA = 0x7f050050;
    public static final int color_DEDEDE = 0x7f050051;
    public static final int color_EDEDED = 0x7f050052;
    public static final int color_EEEEEE = 0x7f050053;
    public static final int color_F1F1F1 = 0x7f050054;
    public static final int color_FF5A00 = 0x7f050055;
    public static final int color_FFF7F1 = 0x7f050056;
    public static final int privacy_selector = 0x7f050329;
}
