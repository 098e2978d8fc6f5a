package com.ixnenia.magta;

/**
 * R of the com.ixnenia.magta resources (written by hand: the drawable ids below keep their
 * values, and res/values/public.xml pins the ones TranslatorsFragment uses to the same ids).
 */
public final class R {

    /**
     * Holds int resource ids for drawables, one public static final field each. Most are compile-time
     * constants, which javac copies into any class that reads them. Changing a value here therefore
     * has no effect on callers compiled against the old one until they are recompiled.
     */
    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230738;
        public static final int abc_action_bar_item_background_material = 2131230739;
        public static final int abc_btn_borderless_material = 2131230740;
        public static final int abc_btn_check_material = 2131230741;
        public static final int abc_btn_check_material_anim = 2131230742;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230743;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230744;
        public static final int abc_btn_colored_material = 2131230745;
        public static final int abc_btn_default_mtrl_shape = 2131230746;
        public static final int abc_btn_radio_material = 2131230747;
        public static final int abc_btn_radio_material_anim = 2131230748;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230749;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230750;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230751;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230752;
        public static final int abc_cab_background_internal_bg = 2131230753;
        public static final int abc_cab_background_top_material = 2131230754;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230755;
        public static final int abc_control_background_material = 2131230756;
        public static final int abc_dialog_material_background = 2131230757;
        public static final int abc_edit_text_material = 2131230758;
        public static final int abc_ic_ab_back_material = 2131230759;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230760;
        public static final int abc_ic_clear_material = 2131230761;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230762;
        public static final int abc_ic_go_search_api_material = 2131230763;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230764;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230765;
        public static final int abc_ic_menu_overflow_material = 2131230766;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230767;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230768;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230769;
        public static final int abc_ic_search_api_material = 2131230770;
        public static final int abc_ic_star_black_16dp = 2131230771;
        public static final int abc_ic_star_black_36dp = 2131230772;
        public static final int abc_ic_star_black_48dp = 2131230773;
        public static final int abc_ic_star_half_black_16dp = 2131230774;
        public static final int abc_ic_star_half_black_36dp = 2131230775;
        public static final int abc_ic_star_half_black_48dp = 2131230776;
        public static final int abc_ic_voice_search_api_material = 2131230777;
        public static final int abc_item_background_holo_dark = 2131230778;
        public static final int abc_item_background_holo_light = 2131230779;
        public static final int abc_list_divider_material = 2131230780;
        public static final int abc_list_divider_mtrl_alpha = 2131230781;
        public static final int abc_list_focused_holo = 2131230782;
        public static final int abc_list_longpressed_holo = 2131230783;
        public static final int abc_list_pressed_holo_dark = 2131230784;
        public static final int abc_list_pressed_holo_light = 2131230785;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230786;
        public static final int abc_list_selector_background_transition_holo_light = 2131230787;
        public static final int abc_list_selector_disabled_holo_dark = 2131230788;
        public static final int abc_list_selector_disabled_holo_light = 2131230789;
        public static final int abc_list_selector_holo_dark = 2131230790;
        public static final int abc_list_selector_holo_light = 2131230791;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230792;
        public static final int abc_popup_background_mtrl_mult = 2131230793;
        public static final int abc_ratingbar_indicator_material = 2131230794;
        public static final int abc_ratingbar_material = 2131230795;
        public static final int abc_ratingbar_small_material = 2131230796;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230797;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230798;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230799;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230800;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230801;
        public static final int abc_seekbar_thumb_material = 2131230802;
        public static final int abc_seekbar_tick_mark_material = 2131230803;
        public static final int abc_seekbar_track_material = 2131230804;
        public static final int abc_spinner_mtrl_am_alpha = 2131230805;
        public static final int abc_spinner_textfield_background_material = 2131230806;
        public static final int abc_switch_thumb_material = 2131230807;
        public static final int abc_switch_track_mtrl_alpha = 2131230808;
        public static final int abc_tab_indicator_material = 2131230809;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230810;
        public static final int abc_text_cursor_material = 2131230811;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230812;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230813;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230814;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230815;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230816;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230817;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230818;
        public static final int abc_textfield_default_mtrl_alpha = 2131230819;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230820;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230821;
        public static final int abc_textfield_search_material = 2131230822;
        public static final int abc_vector_test = 2131230823;
        public static final int avd_hide_password = 2131230824;
        public static final int avd_show_password = 2131230825;
        public static final int btn_checkbox_checked_mtrl = 2131230826;
        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230827;
        public static final int btn_checkbox_unchecked_mtrl = 2131230828;
        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230829;
        public static final int btn_radio_off_mtrl = 2131230830;
        public static final int btn_radio_off_to_on_mtrl_animation = 2131230831;
        public static final int btn_radio_on_mtrl = 2131230832;
        public static final int btn_radio_on_to_off_mtrl_animation = 2131230833;
        /**
         * The ids jump from 2131230833 to 2131230853 here, so the 19 values in between have no field
         * in this class.
         */
        public static final int design_fab_background = 2131230853;
        public static final int design_ic_visibility = 2131230854;
        public static final int design_ic_visibility_off = 2131230855;
        public static final int design_password_eye = 2131230856;
        public static final int design_snackbar_background = 2131230857;
        public static final int figure_circle = 2131230858;
        /**
         * The ids jump from 2131230858 to 2131230922 here. The ic_language_* run after it is
         * contiguous from 2131230924 to 2131230947 once the static block has assigned its values.
         */
        public static final int ic_clock_black_24dp = 2131230922;
        public static final int ic_keyboard_black_24dp = 2131230923;
        public static final int ic_language_arabic = 2131230924;
        /**
         * This is a blank final set in the static block, so it is not a compile-time constant. Callers
         * read it at runtime rather than inlining it, and it cannot be used as a switch case label.
         * Its value 2131230925 falls between ic_language_arabic (2131230924) and
         * ic_language_chinese_traditional (2131230926).
         */
        public static final int ic_language_chinese_simplified;
        public static final int ic_language_chinese_traditional = 2131230926;
        public static final int ic_language_croatian = 2131230927;
        /**
         * This is a blank final assigned in the static block, with value 2131230928. Together with
         * ic_language_english (2131230929) it fills the gap between croatian (2131230927) and estonian
         * (2131230930).
         */
        public static final int ic_language_czech;
        public static final int ic_language_english;
        public static final int ic_language_estonian = 2131230930;
        public static final int ic_language_french = 2131230931;
        public static final int ic_language_german = 2131230932;
        public static final int ic_language_greek = 2131230933;
        public static final int ic_language_hindi = 2131230934;
        public static final int ic_language_hungarian = 2131230935;
        public static final int ic_language_indonesian = 2131230936;
        public static final int ic_language_italian = 2131230937;
        public static final int ic_language_korean = 2131230938;
        public static final int ic_language_norwegian = 2131230939;
        public static final int ic_language_polish = 2131230940;
        public static final int ic_language_portugal_brazil = 2131230941;
        public static final int ic_language_portugal_european = 2131230942;
        public static final int ic_language_romanian = 2131230943;
        /**
         * This is a blank final assigned in the static block, with value 2131230944, between romanian
         * (2131230943) and spanish (2131230945).
         */
        public static final int ic_language_russian;
        public static final int ic_language_spanish = 2131230945;
        public static final int ic_language_turkish = 2131230946;
        /**
         * This is a blank final assigned in the static block, with value 2131230947, the id right
         * after turkish (2131230946).
         */
        public static final int ic_language_ukrainian;
        public static final int ic_mtrl_checked_circle = 2131230948;
        public static final int ic_mtrl_chip_checked_black = 2131230949;
        public static final int ic_mtrl_chip_checked_circle = 2131230950;
        public static final int ic_mtrl_chip_close_circle = 2131230951;
        /**
         * The ids jump from 2131230951 to 2131231025 here, so 73 values in between have no field in
         * this class.
         */
        public static final int material_cursor_drawable = 2131231025;
        public static final int material_ic_calendar_black_24dp = 2131231026;
        public static final int material_ic_clear_black_24dp = 2131231027;
        public static final int material_ic_edit_black_24dp = 2131231028;
        public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231029;
        public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231030;
        public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231031;
        public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231032;
        public static final int material_ic_menu_arrow_down_black_24dp = 2131231033;
        public static final int material_ic_menu_arrow_up_black_24dp = 2131231034;
        public static final int mtrl_dialog_background = 2131231035;
        public static final int mtrl_dropdown_arrow = 2131231036;
        public static final int mtrl_ic_arrow_drop_down = 2131231037;
        public static final int mtrl_ic_arrow_drop_up = 2131231038;
        public static final int mtrl_ic_cancel = 2131231039;
        public static final int mtrl_ic_error = 2131231040;
        public static final int mtrl_navigation_bar_item_background = 2131231041;
        public static final int mtrl_popupmenu_background = 2131231042;
        public static final int mtrl_popupmenu_background_dark = 2131231043;
        public static final int mtrl_tabs_default_indicator = 2131231044;
        public static final int navigation_empty_icon = 2131231045;
        public static final int notification_action_background = 2131231046;
        public static final int notification_bg = 2131231047;
        public static final int notification_bg_low = 2131231048;
        public static final int notification_bg_low_normal = 2131231049;
        public static final int notification_bg_low_pressed = 2131231050;
        public static final int notification_bg_normal = 2131231051;
        public static final int notification_bg_normal_pressed = 2131231052;
        public static final int notification_icon_background = 2131231053;
        public static final int notification_template_icon_bg = 2131231054;
        public static final int notification_template_icon_low_bg = 2131231055;
        public static final int notification_tile_bg = 2131231056;
        public static final int notify_panel_notification_icon_bg = 2131231057;
        /**
         * The ids jump from 2131231057 to 2131231067 here.
         */
        public static final int test_custom_background = 2131231067;
        public static final int tooltip_frame_dark = 2131231068;
        public static final int tooltip_frame_light = 2131231069;

        static {
            // Java requires each blank final above to be assigned exactly once before class
            // initialisation finishes. Dropping an assignment, or adding a second, is a compile error.
            // The order of the assignments does not matter, because nothing here reads these fields.
            // Adding an initializer at a field's declaration would turn it back into an inlined
            // compile-time constant.
            ic_language_czech = 2131230928;
            ic_language_english = 2131230929;
            ic_language_russian = 2131230944;
            ic_language_ukrainian = 2131230947;
            ic_language_chinese_simplified = 2131230925;
        }
    }

    public static final class string {
        public static final int translators_language_english = com.ixnenia.solnolix.R.string.translators_language_english;
        public static final int translators_language_russian = com.ixnenia.solnolix.R.string.translators_language_russian;
        public static final int translators_language_ukrainian = com.ixnenia.solnolix.R.string.translators_language_ukrainian;
        public static final int translators_language_chinese_simplified = com.ixnenia.solnolix.R.string.translators_language_chinese_simplified;
        public static final int translators_language_czech = com.ixnenia.solnolix.R.string.translators_language_czech;
    }
}
