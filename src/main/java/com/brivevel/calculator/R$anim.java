/*
 * Holds one animation resource identifier as a compile-time int constant.
 */
package com.brivevel.calculator;

public final class R$anim {
    public static final int anim_show_floating = 0x7f01000c;
}
