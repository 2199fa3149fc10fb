/*
 * Pairs an attribute array with index constants so that each index names a position in
 * ShadowLayout.
 */
package com.brivevel.calculator;

public final class R$styleable {
    public static final int[] ShadowLayout = {
        0x7f03021f, 0x7f030220, 0x7f030221, 0x7f030222,
        0x7f030223, 0x7f030224, 0x7f030225, 0x7f030226,
        0x7f030227, 0x7f030228, 0x7f030229, 0x7f03022a
    };
    /**
     * Each index must match its array position: ShadowLayout[ShadowLayout_hl_dx] is
     * ShadowLayout[2], 0x7f030221, which equals R$attr.hl_dx; reordering the array without
     * renumbering these constants reads the wrong attribute.
     */
    public static final int ShadowLayout_hl_bottomShow = 0;
    public static final int ShadowLayout_hl_cornerRadius = 1;
    public static final int ShadowLayout_hl_dx = 2;
    public static final int ShadowLayout_hl_dy = 3;
    public static final int ShadowLayout_hl_leftShow = 4;
    public static final int ShadowLayout_hl_paddingBottom = 5;
    public static final int ShadowLayout_hl_paddingTop = 6;
    public static final int ShadowLayout_hl_rightShow = 7;
    public static final int ShadowLayout_hl_shadowBackColor = 8;
    public static final int ShadowLayout_hl_shadowColor = 9;
    public static final int ShadowLayout_hl_shadowLimit = 10;
    public static final int ShadowLayout_hl_topShow = 11;
}
