/*
 * Holds attribute resource identifiers as inlined int constants; the twelve hl_ values run
 * consecutively from 0x7f03021f to 0x7f03022a, matching the order of the ShadowLayout array in
 * R$styleable.
 */
package com.brivevel.calculator;

public final class R$attr {
    /**
     * Listed first yet it holds the largest value, since values follow the sort order of the names
     * rather than file order.
     */
    public static final int name = 0x7f0303f7;
    public static final int hl_bottomShow = 0x7f03021f;
    public static final int hl_cornerRadius = 0x7f030220;
    public static final int hl_dx = 0x7f030221;
    public static final int hl_dy = 0x7f030222;
    public static final int hl_leftShow = 0x7f030223;
    public static final int hl_paddingBottom = 0x7f030224;
    public static final int hl_paddingTop = 0x7f030225;
    public static final int hl_rightShow = 0x7f030226;
    public static final int hl_shadowBackColor = 0x7f030227;
    public static final int hl_shadowColor = 0x7f030228;
    public static final int hl_shadowLimit = 0x7f030229;
    public static final int hl_topShow = 0x7f03022a;
}
