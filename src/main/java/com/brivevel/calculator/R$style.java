/*
 * Holds four style identifiers; javac inlines each into the classes that read it.
 */
package com.brivevel.calculator;

public final class R$style {
    public static final int Agreement_Dialog = 0x7f120000;
    public static final int AppTheme_Home = 0x7f12000d;
    public static final int AppTheme_Splash = 0x7f12000e;
    public static final int CalculatorTheme = 0x7f120125;
}
