/*
 * Holds one font resource identifier as a compile-time int constant.
 */
package com.brivevel.calculator;

public final class R$font {
    public static final int zcoolqingkehuangyou = 0x7f080000;
}
