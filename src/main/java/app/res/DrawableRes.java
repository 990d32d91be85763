/*
 * Holds named integer identifiers for drawable resources as public static final int fields of a
 * final class, so callers use a field name instead of a literal number. Every value shares the
 * high bits 0x7f07 and differs only in the low bits. Some fields get their value in the
 * declaration. The rest are declared blank and are filled once by the static initializer at the
 * end of the class. There are no methods and no other state, and the static block runs during
 * class initialization, before any blank field can be read from another class.
 */
package app.res;

/**
 * R文件
 */
public final class DrawableRes {

    /**
     * Fields given a literal in their declaration are compile-time constants, so javac copies the
     * number into every class that reads them. Changing one here takes effect elsewhere only after
     * those classes are recompiled too. For example, code that reads
     * abc_btn_switch_to_on_mtrl_00001 holds 0x7f070013 in its own class file.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001    = 0x7f070013;
    public static final int abc_btn_switch_to_on_mtrl_00012    = 0x7f070014;
    public static final int abc_item_background_holo_dark    = 0x7f07002e;
    public static final int abc_item_background_holo_light    = 0x7f07002f;
    public static final int abc_list_focused_holo    = 0x7f070032;
    public static final int abc_list_longpressed_holo    = 0x7f070033;
    public static final int abc_list_pressed_holo_dark    = 0x7f070034;
    public static final int abc_list_pressed_holo_light    = 0x7f070035;
    public static final int abc_list_selector_background_transition_holo_dark    = 0x7f070036;
    public static final int abc_list_selector_background_transition_holo_light    = 0x7f070037;
    public static final int abc_list_selector_disabled_holo_dark    = 0x7f070038;
    public static final int abc_list_selector_disabled_holo_light    = 0x7f070039;
    public static final int abc_list_selector_holo_dark    = 0x7f07003a;
    public static final int abc_list_selector_holo_light    = 0x7f07003b;
    /**
     * The scrubber values run from 0x7f070041 to 0x7f070045, just below the seekbar values
     * assigned in the static block, which start at 0x7f070046.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha    = 0x7f070041;
    public static final int abc_scrubber_control_to_pressed_mtrl_000    = 0x7f070042;
    public static final int abc_scrubber_control_to_pressed_mtrl_005    = 0x7f070043;
    public static final int abc_scrubber_primary_mtrl_alpha    = 0x7f070044;
    public static final int abc_scrubber_track_mtrl_alpha    = 0x7f070045;
    /**
     * The checkbox and radio entries run consecutively from 0x7f07005e to 0x7f070065, and each
     * state name is followed by its transition name.
     */
    public static final int btn_checkbox_checked_mtrl    = 0x7f07005e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation    = 0x7f07005f;
    public static final int btn_checkbox_unchecked_mtrl    = 0x7f070060;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation    = 0x7f070061;
    public static final int btn_radio_off_mtrl    = 0x7f070062;
    public static final int btn_radio_off_to_on_mtrl_animation    = 0x7f070063;
    public static final int btn_radio_on_mtrl    = 0x7f070064;
    public static final int btn_radio_on_to_off_mtrl_animation    = 0x7f070065;
    /**
     * Values here rise in steps of one from 0x7f07008b to 0x7f070096, in the same order as the
     * names, and the two tooltip entries below skip ahead to 0x7f07009c.
     */
    public static final int notification_action_background    = 0x7f07008b;
    public static final int notification_bg    = 0x7f07008c;
    public static final int notification_bg_low    = 0x7f07008d;
    public static final int notification_bg_low_normal    = 0x7f07008e;
    public static final int notification_bg_low_pressed    = 0x7f07008f;
    public static final int notification_bg_normal    = 0x7f070090;
    public static final int notification_bg_normal_pressed    = 0x7f070091;
    public static final int notification_icon_background    = 0x7f070092;
    public static final int notification_template_icon_bg    = 0x7f070093;
    public static final int notification_template_icon_low_bg    = 0x7f070094;
    public static final int notification_tile_bg    = 0x7f070095;
    public static final int notify_panel_notification_icon_bg    = 0x7f070096;
    public static final int tooltip_frame_dark    = 0x7f07009c;
    public static final int tooltip_frame_light    = 0x7f07009d;
    /**
     * From here on, declaration order no longer follows the numbers: abc_vector_test is 0x7f07005b
     * and the next field is 0x7f07001c, so look a value up by name, not by position.
     */
    public static final int abc_vector_test = 0x7f07005b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
    /**
     * A declaration with no initializer is a blank final, and Java requires the static block to
     * assign it exactly once, so dropping or duplicating its assignment there fails compilation.
     * Such a field is not a constant expression, so it cannot be a switch case label or an
     * annotation element, and it is read at run time rather than copied into callers.
     */
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_ic_ab_back_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_textfield_search_material;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_edit_text_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_btn_check_material;
    /**
     * This pair holds consecutive values, 0x7f07000b and 0x7f07000c, like
     * abc_btn_radio_to_on_mtrl_000 and abc_btn_radio_to_on_mtrl_015 further down.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
    public static final int abc_seekbar_track_material;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_dialog_material_background;
    public static final int abc_ic_clear_material = 0x7f07001d;
    public static final int abc_ic_go_search_api_material = 0x7f07001f;
    public static final int abc_ic_star_half_black_16dp = 0x7f07002a;
    public static final int abc_btn_radio_material;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_list_divider_material = 0x7f070030;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ic_search_api_material = 0x7f070026;
    public static final int abc_ic_voice_search_api_material = 0x7f07002d;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_ic_menu_overflow_material = 0x7f070022;
    public static final int abc_btn_check_material_anim;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002c;
    public static final int abc_ic_star_black_16dp = 0x7f070027;
    public static final int abc_ic_star_black_36dp = 0x7f070028;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_control_background_material = 0x7f070018;
    public static final int abc_btn_colored_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_ic_star_half_black_36dp = 0x7f07002b;
    public static final int abc_text_cursor_material;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_ic_star_black_48dp = 0x7f070029;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004e;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_switch_thumb_material;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
    /**
     * This is the last blank field, and it gets 0x7f07003f from the static block, one above
     * abc_ratingbar_indicator_material and one below abc_ratingbar_small_material.
     */
    public static final int abc_ratingbar_material;

    static {
        // This block runs once when the class is initialized, and the first read of any blank
        // field from another class triggers that initialization. Reading only literal-valued
        // fields does not trigger it, because their numbers are already in the reader's class
        // file. Assignments here go in ascending value order from 0x7f070006, not in declaration
        // order, so a new blank field needs a line both above and in this block.
        abc_ab_share_pack_mtrl_alpha = 0x7f070006;
        abc_btn_borderless_material = 0x7f070008;
        abc_btn_check_material = 0x7f070009;
        abc_btn_check_material_anim = 0x7f07000a;
        abc_btn_colored_material = 0x7f07000d;
        abc_btn_default_mtrl_shape = 0x7f07000e;
        abc_btn_radio_material = 0x7f07000f;
        abc_btn_radio_material_anim = 0x7f070010;
        abc_cab_background_internal_bg = 0x7f070015;
        abc_cab_background_top_material = 0x7f070016;
        abc_cab_background_top_mtrl_alpha = 0x7f070017;
        abc_dialog_material_background = 0x7f070019;
        abc_edit_text_material = 0x7f07001a;
        abc_ic_ab_back_material = 0x7f07001b;
        abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
        abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
        abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
        abc_ic_menu_share_mtrl_alpha = 0x7f070025;
        abc_list_divider_mtrl_alpha = 0x7f070031;
        abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
        abc_popup_background_mtrl_mult = 0x7f07003d;
        abc_ratingbar_indicator_material = 0x7f07003e;
        abc_ratingbar_material = 0x7f07003f;
        abc_ratingbar_small_material = 0x7f070040;
        abc_seekbar_thumb_material = 0x7f070046;
        abc_seekbar_tick_mark_material = 0x7f070047;
        abc_seekbar_track_material = 0x7f070048;
        abc_spinner_mtrl_am_alpha = 0x7f070049;
        abc_spinner_textfield_background_material = 0x7f07004a;
        abc_switch_thumb_material = 0x7f07004b;
        abc_switch_track_mtrl_alpha = 0x7f07004c;
        abc_tab_indicator_material = 0x7f07004d;
        abc_text_cursor_material = 0x7f07004f;
        abc_text_select_handle_left_mtrl_dark = 0x7f070050;
        abc_text_select_handle_left_mtrl_light = 0x7f070051;
        abc_text_select_handle_middle_mtrl_dark = 0x7f070052;
        abc_text_select_handle_middle_mtrl_light = 0x7f070053;
        abc_text_select_handle_right_mtrl_dark = 0x7f070054;
        abc_text_select_handle_right_mtrl_light = 0x7f070055;
        abc_textfield_activated_mtrl_alpha = 0x7f070056;
        abc_textfield_default_mtrl_alpha = 0x7f070057;
        abc_textfield_search_activated_mtrl_alpha = 0x7f070058;
        abc_textfield_search_default_mtrl_alpha = 0x7f070059;
        // This is the highest value assigned in the block, but the literal fields above go higher,
        // up to 0x7f07009d for tooltip_frame_light.
        abc_textfield_search_material = 0x7f07005a;
    }
}
