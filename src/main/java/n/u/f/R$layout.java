/*
 * Holds int identifiers keyed by layout name, in the shape of an Android R layout class: public
 * static final int fields grouped by name prefix in alphabetical order, each value higher than the
 * one declared before it, from 0x7f090000 up to 0x7f0900de. Most fields have a literal initializer
 * and so are compile-time constants. Four blank finals get their values only when the static
 * initializer at the end runs. There is no instance state and there are no methods, so the fields
 * are the only usable members.
 */
package n.u.f;

/**
 * Declared final and holding only static members, so there is nothing to subclass or instantiate;
 * callers read the fields through the class name.
 */
public final class R$layout {
    /**
     * The abc_ group fills a contiguous run from 0x7f090000 to 0x7f09001b: twenty-eight values,
     * one per field in the order listed.
     */
    public static final int abc_action_bar_title_item = 0x7f090000;
    public static final int abc_action_bar_up_container = 0x7f090001;
    public static final int abc_action_menu_item_layout = 0x7f090002;
    public static final int abc_action_menu_layout = 0x7f090003;
    public static final int abc_action_mode_bar = 0x7f090004;
    public static final int abc_action_mode_close_item_material = 0x7f090005;
    public static final int abc_activity_chooser_view = 0x7f090006;
    public static final int abc_activity_chooser_view_list_item = 0x7f090007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f090008;
    public static final int abc_alert_dialog_material = 0x7f090009;
    public static final int abc_alert_dialog_title_material = 0x7f09000a;
    public static final int abc_cascading_menu_item_layout = 0x7f09000b;
    public static final int abc_dialog_title_material = 0x7f09000c;
    public static final int abc_expanded_menu_layout = 0x7f09000d;
    public static final int abc_list_menu_item_checkbox = 0x7f09000e;
    public static final int abc_list_menu_item_icon = 0x7f09000f;
    public static final int abc_list_menu_item_layout = 0x7f090010;
    public static final int abc_list_menu_item_radio = 0x7f090011;
    public static final int abc_popup_menu_header_item_layout = 0x7f090012;
    public static final int abc_popup_menu_item_layout = 0x7f090013;
    public static final int abc_screen_content_include = 0x7f090014;
    public static final int abc_screen_simple = 0x7f090015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f090016;
    public static final int abc_screen_toolbar = 0x7f090017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f090018;
    public static final int abc_search_view = 0x7f090019;
    public static final int abc_select_dialog_material = 0x7f09001a;
    public static final int abc_tooltip = 0x7f09001b;
    /**
     * Values jump here from 0x7f09001b to 0x7f09001d, so no field holds 0x7f09001c; values stay
     * unique and increasing down the listing, but not every step is one, so a value cannot be
     * worked out by counting fields.
     */
    public static final int activity_native_manual = 0x7f09001d;
    public static final int applovin_native_ad_media_view = 0x7f09001e;
    /**
     * The browser_actions_ entries take 0x7f09001f and 0x7f090020, following straight on from
     * applovin_native_ad_media_view at 0x7f09001e.
     */
    public static final int browser_actions_context_menu_page = 0x7f09001f;
    public static final int browser_actions_context_menu_row = 0x7f090020;
    /**
     * custom_dialog takes 0x7f090026 after browser_actions_context_menu_row at 0x7f090020, so no
     * field in this class holds any of the five values 0x7f090021 through 0x7f090025.
     */
    public static final int custom_dialog = 0x7f090026;
    /**
     * The ia_ group is contiguous from 0x7f090027 to 0x7f09002b: five fields for five values.
     */
    public static final int ia_buffering_overlay = 0x7f090027;
    public static final int ia_default_video_end_card = 0x7f090028;
    public static final int ia_fullscreen_activity = 0x7f090029;
    public static final int ia_rich_media_video = 0x7f09002a;
    public static final int ia_video_view = 0x7f09002b;
    /**
     * These four are blank finals, so Java requires each to be assigned exactly once in the static
     * initializer below; deleting or repeating an assignment there is a compile error. Their
     * values, 0x7f09002c to 0x7f09002f, sit between ia_video_view and list_item_detail.
     */
    public static final int layout_facebook_native_fullscreen;
    public static final int layout_facebook_native_screen;
    public static final int layout_max_native_fullscreen;
    public static final int layout_max_native_screen;
    /**
     * list_item_detail at 0x7f090030 follows directly on layout_max_native_screen at 0x7f09002f,
     * so the numbering runs unbroken across the statically assigned fields.
     */
    public static final int list_item_detail = 0x7f090030;
    public static final int list_item_right_detail = 0x7f090031;
    public static final int list_section = 0x7f090032;
    public static final int list_section_centered = 0x7f090033;
    public static final int list_view = 0x7f090034;
    /**
     * loading_alert at 0x7f090035 closes the run that began at list_item_detail: six consecutive
     * values, 0x30 through 0x35 in the low byte.
     */
    public static final int loading_alert = 0x7f090035;
    /**
     * The max_native_ad_ group spans ten contiguous values, 0x7f090036 through 0x7f09003f.
     */
    public static final int max_native_ad_banner_icon_and_text_layout = 0x7f090036;
    public static final int max_native_ad_banner_view = 0x7f090037;
    public static final int max_native_ad_leader_view = 0x7f090038;
    public static final int max_native_ad_media_banner_view = 0x7f090039;
    public static final int max_native_ad_medium_template_1 = 0x7f09003a;
    public static final int max_native_ad_mrec_view = 0x7f09003b;
    public static final int max_native_ad_small_template_1 = 0x7f09003c;
    public static final int max_native_ad_vertical_banner_view = 0x7f09003d;
    public static final int max_native_ad_vertical_leader_view = 0x7f09003e;
    public static final int max_native_ad_vertical_media_banner_view = 0x7f09003f;
    /**
     * The mbridge_ group is thirty-three fields on contiguous values from 0x7f090040 to
     * 0x7f090060: 0x60 minus 0x40 is 32, and both ends count.
     */
    public static final int mbridge_bt_container = 0x7f090040;
    public static final int mbridge_cm_alertview = 0x7f090041;
    public static final int mbridge_cm_feedbackview = 0x7f090042;
    public static final int mbridge_interstitial_activity = 0x7f090043;
    public static final int mbridge_more_offer_activity = 0x7f090044;
    public static final int mbridge_nativex_fullbasescreen = 0x7f090045;
    public static final int mbridge_nativex_fullscreen_top = 0x7f090046;
    public static final int mbridge_nativex_mbmediaview = 0x7f090047;
    public static final int mbridge_nativex_playerview = 0x7f090048;
    public static final int mbridge_playercommon_player_view = 0x7f090049;
    public static final int mbridge_reward_activity_video_templete = 0x7f09004a;
    public static final int mbridge_reward_activity_video_templete_transparent = 0x7f09004b;
    public static final int mbridge_reward_clickable_cta = 0x7f09004c;
    public static final int mbridge_reward_end_card_layout_landscape = 0x7f09004d;
    public static final int mbridge_reward_end_card_layout_landscape_v7 = 0x7f09004e;
    public static final int mbridge_reward_end_card_layout_portrait = 0x7f09004f;
    public static final int mbridge_reward_end_card_layout_portrait_v7 = 0x7f090050;
    public static final int mbridge_reward_end_card_more_offer_item = 0x7f090051;
    public static final int mbridge_reward_endcard_h5 = 0x7f090052;
    public static final int mbridge_reward_endcard_native_half_landscape = 0x7f090053;
    public static final int mbridge_reward_endcard_native_half_portrait = 0x7f090054;
    public static final int mbridge_reward_endcard_native_hor = 0x7f090055;
    public static final int mbridge_reward_endcard_native_land = 0x7f090056;
    public static final int mbridge_reward_endcard_vast = 0x7f090057;
    public static final int mbridge_reward_layer_floor = 0x7f090058;
    public static final int mbridge_reward_layer_floor_302 = 0x7f090059;
    public static final int mbridge_reward_layer_floor_802 = 0x7f09005a;
    public static final int mbridge_reward_layer_floor_bottom = 0x7f09005b;
    public static final int mbridge_reward_videoend_cover = 0x7f09005c;
    public static final int mbridge_reward_videoview_item = 0x7f09005d;
    public static final int mbridge_reward_view_tag_item = 0x7f09005e;
    public static final int mbridge_same_choice_one_layout_landscape = 0x7f09005f;
    public static final int mbridge_same_choice_one_layout_portrait = 0x7f090060;
    /**
     * The mediation_debugger_ pair ends at 0x7f090062 and the next field starts at 0x7f090069, so
     * the six values 0x7f090063 through 0x7f090068 have no field here.
     */
    public static final int mediation_debugger_ad_unit_detail_activity = 0x7f090061;
    public static final int mediation_debugger_multi_ad_activity = 0x7f090062;
    /**
     * The notification_ group covers fifteen contiguous values, 0x7f090069 to 0x7f090077.
     */
    public static final int notification_action = 0x7f090069;
    public static final int notification_action_tombstone = 0x7f09006a;
    public static final int notification_media_action = 0x7f09006b;
    public static final int notification_media_cancel_action = 0x7f09006c;
    public static final int notification_template_big_media = 0x7f09006d;
    public static final int notification_template_big_media_custom = 0x7f09006e;
    public static final int notification_template_big_media_narrow = 0x7f09006f;
    public static final int notification_template_big_media_narrow_custom = 0x7f090070;
    public static final int notification_template_custom_big = 0x7f090071;
    public static final int notification_template_icon_group = 0x7f090072;
    public static final int notification_template_lines_media = 0x7f090073;
    public static final int notification_template_media = 0x7f090074;
    public static final int notification_template_media_custom = 0x7f090075;
    public static final int notification_template_part_chronometer = 0x7f090076;
    public static final int notification_template_part_time = 0x7f090077;
    /**
     * The select_dialog_ and support_ entries continue without a gap, from 0x7f090078 to
     * 0x7f09007b.
     */
    public static final int select_dialog_item_material = 0x7f090078;
    public static final int select_dialog_multichoice_material = 0x7f090079;
    public static final int select_dialog_singlechoice_material = 0x7f09007a;
    public static final int support_simple_spinner_dropdown_item = 0x7f09007b;
    /**
     * The tt_ group is the largest: ninety-nine fields on contiguous values from 0x7f09007c to
     * 0x7f0900de, since 0xde minus 0x7c is 98 and both ends count. Its last entry holds the
     * highest value in the class.
     */
    public static final int tt_activity_full_image_mode_3_h = 0x7f09007c;
    public static final int tt_activity_full_image_mode_3_v = 0x7f09007d;
    public static final int tt_activity_full_image_model_173_h = 0x7f09007e;
    public static final int tt_activity_full_image_model_173_v = 0x7f09007f;
    public static final int tt_activity_full_image_model_33_h = 0x7f090080;
    public static final int tt_activity_full_image_model_33_v = 0x7f090081;
    public static final int tt_activity_full_image_model_3_191_h = 0x7f090082;
    public static final int tt_activity_full_image_model_3_191_v = 0x7f090083;
    public static final int tt_activity_full_reward_landingpage_style = 0x7f090084;
    public static final int tt_activity_full_reward_video_default_style = 0x7f090085;
    public static final int tt_activity_full_reward_video_landingpage_style = 0x7f090086;
    public static final int tt_activity_full_reward_video_new_bar_style = 0x7f090087;
    public static final int tt_activity_full_reward_video_no_bar_style = 0x7f090088;
    public static final int tt_activity_full_reward_video_vast_bar_style = 0x7f090089;
    public static final int tt_activity_reward_and_full_endcard = 0x7f09008a;
    public static final int tt_activity_reward_and_full_video_bar = 0x7f09008b;
    public static final int tt_activity_reward_and_full_video_new_bar = 0x7f09008c;
    public static final int tt_activity_reward_and_full_video_no_bar = 0x7f09008d;
    public static final int tt_activity_reward_and_full_video_vast_bar = 0x7f09008e;
    public static final int tt_activity_ttlandingpage = 0x7f09008f;
    public static final int tt_activity_ttlandingpage_playable = 0x7f090090;
    public static final int tt_activity_videolandingpage = 0x7f090091;
    public static final int tt_activity_videolandingpage_link2 = 0x7f090092;
    public static final int tt_activity_website = 0x7f090093;
    public static final int tt_app_open_view = 0x7f090094;
    public static final int tt_app_open_view2 = 0x7f090095;
    public static final int tt_app_open_view3 = 0x7f090096;
    public static final int tt_backup_ad = 0x7f090097;
    public static final int tt_backup_ad1 = 0x7f090098;
    public static final int tt_backup_ad2 = 0x7f090099;
    public static final int tt_backup_ad_round_top_right = 0x7f09009a;
    public static final int tt_backup_banner_layout1 = 0x7f09009b;
    public static final int tt_backup_banner_layout2 = 0x7f09009c;
    public static final int tt_backup_banner_layout3 = 0x7f09009d;
    public static final int tt_backup_banner_layout4 = 0x7f09009e;
    public static final int tt_backup_banner_layout4_video = 0x7f09009f;
    public static final int tt_backup_draw = 0x7f0900a0;
    public static final int tt_backup_feed_horizontal = 0x7f0900a1;
    public static final int tt_backup_feed_img_group = 0x7f0900a2;
    public static final int tt_backup_feed_img_small = 0x7f0900a3;
    public static final int tt_backup_feed_vertical = 0x7f0900a4;
    public static final int tt_backup_feed_video = 0x7f0900a5;
    public static final int tt_backup_full_reward = 0x7f0900a6;
    public static final int tt_backup_insert_layout1 = 0x7f0900a7;
    public static final int tt_backup_insert_layout2 = 0x7f0900a8;
    public static final int tt_backup_insert_layout2_3 = 0x7f0900a9;
    public static final int tt_backup_insert_layout2_image_1_1 = 0x7f0900aa;
    public static final int tt_backup_insert_layout3 = 0x7f0900ab;
    public static final int tt_backup_insert_layout3_2_image_191_1 = 0x7f0900ac;
    public static final int tt_backup_insert_layout3_2_image_1_1 = 0x7f0900ad;
    public static final int tt_banner_ad_closed_300_250 = 0x7f0900ae;
    public static final int tt_banner_ad_closed_320_50 = 0x7f0900af;
    public static final int tt_browser_download_layout = 0x7f0900b0;
    public static final int tt_browser_titlebar = 0x7f0900b1;
    public static final int tt_browser_titlebar_for_dark = 0x7f0900b2;
    public static final int tt_custom_dailog_layout = 0x7f0900b3;
    public static final int tt_dialog_listview_item = 0x7f0900b4;
    public static final int tt_dislike_dialog_layout = 0x7f0900b5;
    public static final int tt_dynamic_splash_slide_up = 0x7f0900b6;
    public static final int tt_full_reward_video_landing_page_loading = 0x7f0900b7;
    public static final int tt_full_reward_video_loading = 0x7f0900b8;
    public static final int tt_full_reward_video_loading2 = 0x7f0900b9;
    public static final int tt_full_reward_video_loading3 = 0x7f0900ba;
    public static final int tt_full_reward_video_loading4 = 0x7f0900bb;
    public static final int tt_hand_shake = 0x7f0900bc;
    public static final int tt_hand_shake_interaction_type_16 = 0x7f0900bd;
    public static final int tt_hand_wriggle_guide = 0x7f0900be;
    public static final int tt_insert_ad_layout = 0x7f0900bf;
    public static final int tt_install_dialog_layout = 0x7f0900c0;
    public static final int tt_interaction_style_16_9_h = 0x7f0900c1;
    public static final int tt_interaction_style_16_9_v = 0x7f0900c2;
    public static final int tt_interaction_style_1_1 = 0x7f0900c3;
    public static final int tt_interaction_style_2_3 = 0x7f0900c4;
    public static final int tt_interaction_style_2_3_h = 0x7f0900c5;
    public static final int tt_interaction_style_3_2 = 0x7f0900c6;
    public static final int tt_interaction_style_3_2_h = 0x7f0900c7;
    public static final int tt_interaction_style_9_16_h = 0x7f0900c8;
    public static final int tt_interaction_style_9_16_v = 0x7f0900c9;
    public static final int tt_native_video_ad_view = 0x7f0900ca;
    public static final int tt_native_video_img_cover_layout = 0x7f0900cb;
    public static final int tt_pangle_ad_banner_layout_600_150 = 0x7f0900cc;
    public static final int tt_pangle_ad_banner_layout_600_300 = 0x7f0900cd;
    public static final int tt_pangle_ad_instersitial_layout_2_3 = 0x7f0900ce;
    public static final int tt_pangle_ad_instersitial_layout_3_2 = 0x7f0900cf;
    public static final int tt_pangle_ad_instersitial_layout_3_2_1_1 = 0x7f0900d0;
    public static final int tt_pangle_native_image_video_layout = 0x7f0900d1;
    public static final int tt_playable_loading_layout = 0x7f0900d2;
    public static final int tt_privacy_dialog = 0x7f0900d3;
    public static final int tt_top_app_open_dislike = 0x7f0900d4;
    public static final int tt_top_full_1 = 0x7f0900d5;
    public static final int tt_top_reward_1 = 0x7f0900d6;
    public static final int tt_top_reward_dislike_2 = 0x7f0900d7;
    public static final int tt_top_reward_dislike_3 = 0x7f0900d8;
    public static final int tt_video_ad_cover_layout = 0x7f0900d9;
    public static final int tt_video_detail_layout = 0x7f0900da;
    public static final int tt_video_draw_btn_layout = 0x7f0900db;
    public static final int tt_video_play_layout_for_live = 0x7f0900dc;
    public static final int tt_video_traffic_tip = 0x7f0900dd;
    public static final int tt_video_traffic_tips_layout = 0x7f0900de;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Values rise in declaration order, 0x7f09002c to 0x7f09002f. Because these fields are not
        // constant expressions, they cannot be used as switch case labels or annotation element
        // values, and reading any of them first runs this block. The literal-initialized fields
        // above are copied into callers' compiled code, so changing one needs those callers
        // recompiled; a change here is picked up at run time.
        layout_facebook_native_fullscreen = 0x7f09002c;
        layout_facebook_native_screen = 0x7f09002d;
        layout_max_native_fullscreen = 0x7f09002e;
        layout_max_native_screen = 0x7f09002f;
    }

    /**
     * Private, so no instance can be made from outside; an instance would carry nothing anyway,
     * since every field is static.
     */
    private R$layout() {}
}
