/*
 * Holds one mipmap resource identifier as a compile-time int constant.
 */
package com.brivevel.calculator;

public final class R$mipmap {
    public static final int ic_launcher = 0x7f0e0000;
}
