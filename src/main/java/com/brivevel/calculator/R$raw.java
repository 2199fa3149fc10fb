/*
 * Holds raw resource identifiers as int constants; javac inlines them, and values rise in the
 * ASCII order of the names rather than by any numeric meaning.
 */
package com.brivevel.calculator;

public final class R$raw {
    public static final int divide = 0x7f100000;
    public static final int e = 0x7f100001;
    public static final int eight = 0x7f100002;
    public static final int equal = 0x7f100003;
    public static final int five = 0x7f100004;
    public static final int four = 0x7f100005;
    public static final int hundred = 0x7f100006;
    /**
     * hundredmillion is 0x7f100007 and minus is 0x7f100009; no name here holds 0x7f100008.
     */
    public static final int hundredmillion = 0x7f100007;
    public static final int minus = 0x7f100009;
    public static final int minussign = 0x7f10000a;
    public static final int multiply = 0x7f10000b;
    public static final int nine = 0x7f10000c;
    /**
     * Digits are not consecutive: one is 0x7f10000d but two is 0x7f100017, so mapping a digit to
     * its entry needs an explicit table.
     */
    public static final int one = 0x7f10000d;
    public static final int plus = 0x7f10000e;
    public static final int point = 0x7f10000f;
    public static final int seven = 0x7f100010;
    public static final int six = 0x7f100011;
    public static final int tap = 0x7f100012;
    public static final int ten = 0x7f100013;
    public static final int tenthousand = 0x7f100014;
    public static final int thousand = 0x7f100015;
    public static final int three = 0x7f100016;
    public static final int two = 0x7f100017;
    public static final int zero = 0x7f100018;
}
