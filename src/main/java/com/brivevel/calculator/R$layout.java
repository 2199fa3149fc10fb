/*
 * Holds layout resource identifiers as int constants inlined by javac into their users; all share
 * the 0x7f0c prefix and rise in the ASCII order of the names.
 */
package com.brivevel.calculator;

public final class R$layout {
    public static final int activity_agreement_detail = 0x7f0c001c;
    public static final int activity_main = 0x7f0c001d;
    public static final int activity_privacy = 0x7f0c001e;
    public static final int activity_record = 0x7f0c001f;
    public static final int activity_settings = 0x7f0c0020;
    public static final int activity_suggest = 0x7f0c0021;
    public static final int dialog_privacy_confirm = 0x7f0c0033;
    public static final int index_permission_description_popup_window = 0x7f0c0036;
    /**
     * layout_authorize_overlay is 0x7f0c00fa but the next, layout_expressions_item, is 0x7f0c00ff;
     * from there the layout_ entries are consecutive up to 0x7f0c0107.
     */
    public static final int layout_authorize_overlay = 0x7f0c00fa;
    public static final int layout_expressions_item = 0x7f0c00ff;
    public static final int layout_floating_input_view = 0x7f0c0100;
    public static final int layout_floating_panel = 0x7f0c0101;
    public static final int layout_input_view = 0x7f0c0102;
    public static final int layout_no_records = 0x7f0c0103;
    public static final int layout_record_item = 0x7f0c0104;
    public static final int layout_title_item = 0x7f0c0105;
    public static final int layout_toast_tips = 0x7f0c0106;
    public static final int layout_unauthorized_dialog = 0x7f0c0107;
    /**
     * navigator_layout is listed last and has the largest value.
     */
    public static final int navigator_layout = 0x7f0c013e;
}
