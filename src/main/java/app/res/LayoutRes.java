/*
 * Holds named integer identifiers for layout resources, all sharing the high bits 0x7f0b, as
 * public static final int fields with no methods. Fields with a literal are compile-time
 * constants, copied into any class that reads them. The blank ones receive their numbers from the
 * static initializer, which runs before the first outside read of any of them.
 */
package app.res;

/**
 * R文件
 */
public final class LayoutRes {
    /**
     * Declaration order here follows the numbers, and the blank fields fill the gaps between the
     * literal ones: abc_action_bar_title_item gets 0x7f0b0000 and abc_action_bar_up_container is
     * 0x7f0b0001.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container     = 0x7f0b0001;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar     = 0x7f0b0004;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view     = 0x7f0b0006;
    public static final int abc_activity_chooser_view_list_item     = 0x7f0b0007;
    public static final int abc_alert_dialog_button_bar_material     = 0x7f0b0008;
    public static final int abc_alert_dialog_material     = 0x7f0b0009;
    public static final int abc_alert_dialog_title_material     = 0x7f0b000a;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include     = 0x7f0b0014;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material     = 0x7f0b001a;
    public static final int abc_tooltip;
    public static final int support_simple_spinner_dropdown_item;
    /**
     * The values jump here: abc_tooltip ends the first run at 0x7f0b001b, custom_dialog is
     * 0x7f0b0021, and the notification layouts restart at 0x7f0b0050.
     */
    public static final int custom_dialog = 0x7f0b0021;
    public static final int notification_action     = 0x7f0b0050;
    public static final int notification_action_tombstone     = 0x7f0b0051;
    public static final int notification_template_custom_big     = 0x7f0b0052;
    public static final int notification_template_icon_group     = 0x7f0b0053;
    public static final int notification_template_part_chronometer     = 0x7f0b0054;
    public static final int notification_template_part_time     = 0x7f0b0055;
    public static final int select_dialog_item_material     = 0x7f0b0056;
    public static final int select_dialog_multichoice_material     = 0x7f0b0057;
    public static final int select_dialog_singlechoice_material     = 0x7f0b0058;

    static {
        // Each blank field above must be assigned exactly once in this block, or the class does
        // not compile, and the lines follow ascending value order.
        abc_action_bar_title_item = 0x7f0b0000;
        abc_action_menu_item_layout = 0x7f0b0002;
        abc_action_menu_layout = 0x7f0b0003;
        abc_action_mode_close_item_material = 0x7f0b0005;
        abc_cascading_menu_item_layout = 0x7f0b000b;
        abc_dialog_title_material = 0x7f0b000c;
        abc_expanded_menu_layout = 0x7f0b000d;
        abc_list_menu_item_checkbox = 0x7f0b000e;
        abc_list_menu_item_icon = 0x7f0b000f;
        abc_list_menu_item_layout = 0x7f0b0010;
        abc_list_menu_item_radio = 0x7f0b0011;
        abc_popup_menu_header_item_layout = 0x7f0b0012;
        abc_popup_menu_item_layout = 0x7f0b0013;
        abc_screen_simple = 0x7f0b0015;
        abc_screen_simple_overlay_action_mode = 0x7f0b0016;
        abc_screen_toolbar = 0x7f0b0017;
        abc_search_dropdown_item_icons_2line = 0x7f0b0018;
        abc_search_view = 0x7f0b0019;
        abc_tooltip = 0x7f0b001b;
        // This is the highest layout value, 0x7f0b0059, one above
        // select_dialog_singlechoice_material, even though the field is declared before the
        // notification fields.
        support_simple_spinner_dropdown_item = 0x7f0b0059;
    }
}
