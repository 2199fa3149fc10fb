/*
 * Holds two XML resource identifiers, 0x7f140001 and 0x7f140004, which are not adjacent.
 */
package com.brivevel.calculator;

public final class R$xml {
    public static final int cloud_config_params = 0x7f140001;
    public static final int pangle_file_paths = 0x7f140004;
}
