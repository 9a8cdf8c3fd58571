/*
 * Holds 479 int constants, each giving one drawable name in this package a fixed and distinct
 * number, so that other code can pass the number around instead of the name. Nothing else runs or
 * changes here: the class has no state beyond these constants and no methods to call. The values
 * start at 0x7f06000c and rise by exactly one per constant, with the constants listed in ascending
 * character order of their names, up to 0x7f0601ea. Because of that, subtracting the first value
 * from any constant gives its position in the list.
 */
package com.solnetro.brain;

/**
 * Being final, with nothing but constants and a private constructor, the class cannot be
 * subclassed. A subclass could not add or shadow entries in a way that other code would reach
 * through this type.
 */
public final class R$drawable {
  /**
   * The private constructor leaves no way to create an instance, so every use goes through static
   * access such as R$drawable.abc_btn_check_material.
   */
  private R$drawable() {}

  /**
   * This first value is 2131099660 in decimal, which is how it appears when printed with
   * Integer.toString. Each later constant is one above the one before it, so
   * abc_btn_check_material at 0x7f06000f is three places after this one. The initializers are
   * constant expressions, so code that reads these fields compiles the number into itself.
   * Changing a value here without recompiling that code leaves it holding the old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f06000c;

  /**
   * All 479 values are distinct compile-time constants, so any set of them can serve as case
   * labels in one switch without a duplicate-label error. That holds only while the values stay
   * distinct.
   */
  public static final int abc_action_bar_item_background_material = 0x7f06000d;

  public static final int abc_btn_borderless_material = 0x7f06000e;

  public static final int abc_btn_check_material = 0x7f06000f;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f060010;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f060011;

  public static final int abc_btn_colored_material = 0x7f060012;

  public static final int abc_btn_default_mtrl_shape = 0x7f060013;

  public static final int abc_btn_radio_material = 0x7f060014;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f060015;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f060016;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f060017;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f060018;

  public static final int abc_cab_background_internal_bg = 0x7f060019;

  public static final int abc_cab_background_top_material = 0x7f06001a;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f06001b;

  public static final int abc_control_background_material = 0x7f06001c;

  public static final int abc_dialog_material_background = 0x7f06001d;

  public static final int abc_edit_text_material = 0x7f06001e;

  public static final int abc_ic_ab_back_material = 0x7f06001f;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f060020;

  public static final int abc_ic_clear_material = 0x7f060021;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f060022;

  public static final int abc_ic_go_search_api_material = 0x7f060023;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f060024;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f060025;

  public static final int abc_ic_menu_overflow_material = 0x7f060026;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f060027;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f060028;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f060029;

  public static final int abc_ic_search_api_material = 0x7f06002a;

  public static final int abc_ic_star_black_16dp = 0x7f06002b;

  public static final int abc_ic_star_black_36dp = 0x7f06002c;

  public static final int abc_ic_star_black_48dp = 0x7f06002d;

  public static final int abc_ic_star_half_black_16dp = 0x7f06002e;

  public static final int abc_ic_star_half_black_36dp = 0x7f06002f;

  public static final int abc_ic_star_half_black_48dp = 0x7f060030;

  public static final int abc_ic_voice_search_api_material = 0x7f060031;

  public static final int abc_item_background_holo_dark = 0x7f060032;

  public static final int abc_item_background_holo_light = 0x7f060033;

  public static final int abc_list_divider_material = 0x7f060034;

  public static final int abc_list_divider_mtrl_alpha = 0x7f060035;

  public static final int abc_list_focused_holo = 0x7f060036;

  public static final int abc_list_longpressed_holo = 0x7f060037;

  public static final int abc_list_pressed_holo_dark = 0x7f060038;

  public static final int abc_list_pressed_holo_light = 0x7f060039;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f06003a;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f06003b;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f06003c;

  public static final int abc_list_selector_disabled_holo_light = 0x7f06003d;

  public static final int abc_list_selector_holo_dark = 0x7f06003e;

  public static final int abc_list_selector_holo_light = 0x7f06003f;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f060040;

  public static final int abc_popup_background_mtrl_mult = 0x7f060041;

  public static final int abc_ratingbar_indicator_material = 0x7f060042;

  public static final int abc_ratingbar_material = 0x7f060043;

  public static final int abc_ratingbar_small_material = 0x7f060044;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f060045;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f060046;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f060047;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f060048;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f060049;

  public static final int abc_seekbar_thumb_material = 0x7f06004a;

  public static final int abc_seekbar_tick_mark_material = 0x7f06004b;

  public static final int abc_seekbar_track_material = 0x7f06004c;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f06004d;

  public static final int abc_spinner_textfield_background_material = 0x7f06004e;

  public static final int abc_switch_thumb_material = 0x7f06004f;

  public static final int abc_switch_track_mtrl_alpha = 0x7f060050;

  public static final int abc_tab_indicator_material = 0x7f060051;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f060052;

  public static final int abc_text_cursor_material = 0x7f060053;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f060054;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f060055;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f060056;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f060057;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f060058;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f060059;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f06005a;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f06005b;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f06005c;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f06005d;

  public static final int abc_textfield_search_material = 0x7f06005e;

  /**
   * This ends the run of 84 constants that share the prefix of the first one, covering 0x7f06000c
   * through 0x7f06005f (0x5f minus 0x0c is 83 steps, so 84 entries).
   */
  public static final int abc_vector_test = 0x7f06005f;

  /**
   * The next three constants share this name as a prefix and take 0x7f060060 to 0x7f060062. The
   * bare name comes first because a string that is a prefix of another sorts before it.
   */
  public static final int adaptive_icon = 0x7f060060;

  public static final int adaptive_icon_background = 0x7f060061;

  public static final int adaptive_icon_foreground = 0x7f060062;

  /**
   * These two names take 0x7f060063 and 0x7f060064. They differ only after "_button_", where 'b'
   * sorts before 'w'.
   */
  public static final int admob_close_button_black_circle_white_cross = 0x7f060063;

  public static final int admob_close_button_white_circle_black_cross = 0x7f060064;

  /**
   * Starts a run of 37 constants sharing this prefix, from 0x7f060065 through 0x7f060089. After
   * "_ic_", the names starting with "c" and "d" come first, then "mediation", then "share",
   * "white" and "x", as plain character order requires.
   */
  public static final int applovin_ic_check_mark_bordered = 0x7f060065;

  public static final int applovin_ic_check_mark_borderless = 0x7f060066;

  public static final int applovin_ic_disclosure_arrow = 0x7f060067;

  /**
   * The 31 names sharing this longer "_ic_mediation_" prefix fill 0x7f060068 through 0x7f060086
   * without a gap (0x86 minus 0x68 is 30 steps). Within the run, "verizon" precedes "verve"
   * because 'i' sorts before 'v'.
   */
  public static final int applovin_ic_mediation_adcolony = 0x7f060068;

  public static final int applovin_ic_mediation_admob = 0x7f060069;

  public static final int applovin_ic_mediation_amazon_marketplace = 0x7f06006a;

  public static final int applovin_ic_mediation_amazon_tam = 0x7f06006b;

  public static final int applovin_ic_mediation_applovin = 0x7f06006c;

  public static final int applovin_ic_mediation_chartboost = 0x7f06006d;

  public static final int applovin_ic_mediation_criteo = 0x7f06006e;

  public static final int applovin_ic_mediation_facebook = 0x7f06006f;

  public static final int applovin_ic_mediation_fyber = 0x7f060070;

  public static final int applovin_ic_mediation_google_ad_manager = 0x7f060071;

  public static final int applovin_ic_mediation_hyprmx = 0x7f060072;

  public static final int applovin_ic_mediation_inmobi = 0x7f060073;

  public static final int applovin_ic_mediation_ironsource = 0x7f060074;

  public static final int applovin_ic_mediation_line = 0x7f060075;

  public static final int applovin_ic_mediation_maio = 0x7f060076;

  public static final int applovin_ic_mediation_mintegral = 0x7f060077;

  public static final int applovin_ic_mediation_mopub = 0x7f060078;

  public static final int applovin_ic_mediation_mytarget = 0x7f060079;

  public static final int applovin_ic_mediation_nend = 0x7f06007a;

  public static final int applovin_ic_mediation_ogury_presage = 0x7f06007b;

  public static final int applovin_ic_mediation_pangle = 0x7f06007c;

  public static final int applovin_ic_mediation_placeholder = 0x7f06007d;

  public static final int applovin_ic_mediation_smaato = 0x7f06007e;

  public static final int applovin_ic_mediation_snap = 0x7f06007f;

  public static final int applovin_ic_mediation_tapjoy = 0x7f060080;

  public static final int applovin_ic_mediation_tiktok = 0x7f060081;

  public static final int applovin_ic_mediation_unity = 0x7f060082;

  public static final int applovin_ic_mediation_verizon = 0x7f060083;

  public static final int applovin_ic_mediation_verve = 0x7f060084;

  public static final int applovin_ic_mediation_vungle = 0x7f060085;

  public static final int applovin_ic_mediation_yandex = 0x7f060086;

  public static final int applovin_ic_share = 0x7f060087;

  public static final int applovin_ic_white_small = 0x7f060088;

  public static final int applovin_ic_x_mark = 0x7f060089;

  /**
   * Five constants with this prefix take 0x7f06008a through 0x7f06008e.
   */
  public static final int bg_circle_overlay = 0x7f06008a;

  /**
   * Because the numbering has no gaps, a constant slotted in between this one and the next would
   * push every later value up by one. For example, the following name would move from 0x7f06008c
   * to 0x7f06008d, and the last constant would end at 0x7f0601eb instead of 0x7f0601ea.
   */
  public static final int bg_green = 0x7f06008b;

  public static final int bg_green_medium = 0x7f06008c;

  public static final int bg_screen_native = 0x7f06008d;

  public static final int bg_text_overlay = 0x7f06008e;

  /**
   * Starts a run of 23 constants from 0x7f06008f through 0x7f0600a5.
   */
  public static final int com_facebook_auth_dialog_background = 0x7f06008f;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f060090;

  public static final int com_facebook_auth_dialog_header_background = 0x7f060091;

  public static final int com_facebook_button_background = 0x7f060092;

  public static final int com_facebook_button_icon = 0x7f060093;

  public static final int com_facebook_button_like_background = 0x7f060094;

  public static final int com_facebook_button_like_icon_selected = 0x7f060095;

  public static final int com_facebook_button_send_background = 0x7f060096;

  public static final int com_facebook_button_send_icon_blue = 0x7f060097;

  public static final int com_facebook_button_send_icon_white = 0x7f060098;

  public static final int com_facebook_close = 0x7f060099;

  public static final int com_facebook_favicon_blue = 0x7f06009a;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f06009b;

  public static final int com_facebook_profile_picture_blank_square = 0x7f06009c;

  public static final int com_facebook_send_button_icon = 0x7f06009d;

  public static final int com_facebook_tooltip_black_background = 0x7f06009e;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f06009f;

  public static final int com_facebook_tooltip_black_topnub = 0x7f0600a0;

  public static final int com_facebook_tooltip_black_xout = 0x7f0600a1;

  public static final int com_facebook_tooltip_blue_background = 0x7f0600a2;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0600a3;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f0600a4;

  public static final int com_facebook_tooltip_blue_xout = 0x7f0600a5;

  /**
   * These names come after the "com_" run because, at the fourth character, '_' (0x5f) sorts
   * before 'm' (0x6d). The 19 constants with this prefix take 0x7f0600a6 through 0x7f0600b8.
   */
  public static final int common_full_open_on_phone = 0x7f0600a6;

  public static final int common_google_signin_btn_icon_dark = 0x7f0600a7;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0600a8;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0600a9;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0600aa;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0600ab;

  public static final int common_google_signin_btn_icon_light = 0x7f0600ac;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0600ad;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0600ae;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0600af;

  public static final int common_google_signin_btn_text_dark = 0x7f0600b0;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0600b1;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0600b2;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0600b3;

  public static final int common_google_signin_btn_text_disabled = 0x7f0600b4;

  public static final int common_google_signin_btn_text_light = 0x7f0600b5;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0600b6;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0600b7;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0600b8;

  /**
   * The name ending in "2" follows the bare one as its prefix extension, so the two take
   * 0x7f0600b9 and 0x7f0600ba.
   */
  public static final int gcm_icon = 0x7f0600b9;

  public static final int gcm_icon2 = 0x7f0600ba;

  /**
   * The two names with this prefix take 0x7f0600bb and 0x7f0600bc. "disabled" precedes "standard"
   * by their first letter.
   */
  public static final int googleg_disabled_color_18 = 0x7f0600bb;

  public static final int googleg_standard_color_18 = 0x7f0600bc;

  /**
   * Starts a run of 18 constants sharing this two-letter prefix, from 0x7f0600bd through
   * 0x7f0600ce. These names sort before "ic_" because 'a' precedes 'c'.
   */
  public static final int ia_close = 0x7f0600bd;

  public static final int ia_collapse = 0x7f0600be;

  public static final int ia_expand = 0x7f0600bf;

  public static final int ia_ib_background = 0x7f0600c0;

  public static final int ia_ib_close = 0x7f0600c1;

  public static final int ia_ib_left_arrow = 0x7f0600c2;

  public static final int ia_ib_refresh = 0x7f0600c3;

  public static final int ia_ib_right_arrow = 0x7f0600c4;

  public static final int ia_ib_unleft_arrow = 0x7f0600c5;

  public static final int ia_ib_unright_arrow = 0x7f0600c6;

  public static final int ia_mute = 0x7f0600c7;

  public static final int ia_play = 0x7f0600c8;

  public static final int ia_progress_bar_drawable = 0x7f0600c9;

  public static final int ia_round_overlay_bg = 0x7f0600ca;

  public static final int ia_round_overlay_bg_with_close = 0x7f0600cb;

  public static final int ia_sel_expand_collapse = 0x7f0600cc;

  public static final int ia_sel_mute = 0x7f0600cd;

  public static final int ia_unmute = 0x7f0600ce;

  /**
   * Four constants follow from 0x7f0600cf to 0x7f0600d2. "icon_with_gradient" comes after the two
   * "ic_" names and "ic_notify" because '_' (0x5f) sorts before 'o' (0x6f) at the third character.
   */
  public static final int ic_launcher = 0x7f0600cf;

  public static final int ic_launcher_background = 0x7f0600d0;

  public static final int ic_notify = 0x7f0600d1;

  public static final int icon_with_gradient = 0x7f0600d2;

  /**
   * Starts a run of 103 constants from 0x7f0600d3 through 0x7f060139 (0x139 minus 0xd3 is 102
   * steps), the second largest run in the class.
   */
  public static final int mbridge_banner_close = 0x7f0600d3;

  public static final int mbridge_bottom_media_control = 0x7f0600d4;

  public static final int mbridge_choice_video_title = 0x7f0600d5;

  public static final int mbridge_choice_video_title_en_land = 0x7f0600d6;

  public static final int mbridge_choice_video_title_en_por = 0x7f0600d7;

  /**
   * This name begins the 37 constants that share a "_cm_" infix, from 0x7f0600d8 through
   * 0x7f0600fc. "alertview" entries lead that run because 'a' is the lowest first letter among
   * them.
   */
  public static final int mbridge_cm_alertview_bg = 0x7f0600d8;

  public static final int mbridge_cm_alertview_cancel_bg = 0x7f0600d9;

  public static final int mbridge_cm_alertview_cancel_bg_nor = 0x7f0600da;

  public static final int mbridge_cm_alertview_cancel_bg_pressed = 0x7f0600db;

  public static final int mbridge_cm_alertview_confirm_bg = 0x7f0600dc;

  public static final int mbridge_cm_alertview_confirm_bg_nor = 0x7f0600dd;

  public static final int mbridge_cm_alertview_confirm_bg_pressed = 0x7f0600de;

  public static final int mbridge_cm_backward = 0x7f0600df;

  public static final int mbridge_cm_backward_disabled = 0x7f0600e0;

  public static final int mbridge_cm_backward_nor = 0x7f0600e1;

  public static final int mbridge_cm_backward_selected = 0x7f0600e2;

  public static final int mbridge_cm_circle_50black = 0x7f0600e3;

  public static final int mbridge_cm_end_animation = 0x7f0600e4;

  public static final int mbridge_cm_exits = 0x7f0600e5;

  public static final int mbridge_cm_exits_nor = 0x7f0600e6;

  public static final int mbridge_cm_exits_selected = 0x7f0600e7;

  public static final int mbridge_cm_feedback_btn_bg = 0x7f0600e8;

  public static final int mbridge_cm_feedback_choice_btn_bg = 0x7f0600e9;

  public static final int mbridge_cm_feedback_choice_btn_bg_nor = 0x7f0600ea;

  public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 0x7f0600eb;

  public static final int mbridge_cm_feedback_dialog_view_bg = 0x7f0600ec;

  public static final int mbridge_cm_feedback_dialog_view_btn_bg = 0x7f0600ed;

  public static final int mbridge_cm_forward = 0x7f0600ee;

  public static final int mbridge_cm_forward_disabled = 0x7f0600ef;

  public static final int mbridge_cm_forward_nor = 0x7f0600f0;

  public static final int mbridge_cm_forward_selected = 0x7f0600f1;

  public static final int mbridge_cm_head = 0x7f0600f2;

  public static final int mbridge_cm_highlight = 0x7f0600f3;

  public static final int mbridge_cm_progress = 0x7f0600f4;

  public static final int mbridge_cm_progress_drawable = 0x7f0600f5;

  public static final int mbridge_cm_progress_icon = 0x7f0600f6;

  public static final int mbridge_cm_refresh = 0x7f0600f7;

  public static final int mbridge_cm_refresh_nor = 0x7f0600f8;

  public static final int mbridge_cm_refresh_selected = 0x7f0600f9;

  public static final int mbridge_cm_tail = 0x7f0600fa;

  public static final int mbridge_demo_star_nor = 0x7f0600fb;

  public static final int mbridge_demo_star_sel = 0x7f0600fc;

  /**
   * The names are taken exactly as they stand. This one and the next differ first at "dia" against
   * "dil", and 'a' sorting before 'l' decides their order: 0x7f0600fd, then 0x7f0600fe.
   */
  public static final int mbridge_download_message_dialog_star_sel = 0x7f0600fd;

  public static final int mbridge_download_message_dilaog_star_nor = 0x7f0600fe;

  public static final int mbridge_finger_media_control = 0x7f0600ff;

  public static final int mbridge_icon_play_bg = 0x7f060100;

  public static final int mbridge_interstitial_close = 0x7f060101;

  public static final int mbridge_interstitial_over = 0x7f060102;

  public static final int mbridge_native_bg_loading_camera = 0x7f060103;

  /**
   * The "nativex" names sort after "native_bg_loading_camera" on the line above because '_' (0x5f)
   * precedes 'x' (0x78) at the seventh character.
   */
  public static final int mbridge_nativex_close = 0x7f060104;

  public static final int mbridge_nativex_cta_land_nor = 0x7f060105;

  public static final int mbridge_nativex_cta_land_pre = 0x7f060106;

  public static final int mbridge_nativex_cta_por_nor = 0x7f060107;

  public static final int mbridge_nativex_cta_por_pre = 0x7f060108;

  public static final int mbridge_nativex_full_land_close = 0x7f060109;

  public static final int mbridge_nativex_full_protial_close = 0x7f06010a;

  public static final int mbridge_nativex_fullview_background = 0x7f06010b;

  public static final int mbridge_nativex_pause = 0x7f06010c;

  public static final int mbridge_nativex_play = 0x7f06010d;

  public static final int mbridge_nativex_play_bg = 0x7f06010e;

  public static final int mbridge_nativex_play_progress = 0x7f06010f;

  /**
   * The eight numbered names take 0x7f060110 through 0x7f060117. "sound_animation" follows them at
   * 0x7f060118 because the digits 0x31 to 0x38 all sort before '_' (0x5f).
   */
  public static final int mbridge_nativex_sound1 = 0x7f060110;

  public static final int mbridge_nativex_sound2 = 0x7f060111;

  public static final int mbridge_nativex_sound3 = 0x7f060112;

  public static final int mbridge_nativex_sound4 = 0x7f060113;

  public static final int mbridge_nativex_sound5 = 0x7f060114;

  public static final int mbridge_nativex_sound6 = 0x7f060115;

  public static final int mbridge_nativex_sound7 = 0x7f060116;

  public static final int mbridge_nativex_sound8 = 0x7f060117;

  public static final int mbridge_nativex_sound_animation = 0x7f060118;

  public static final int mbridge_nativex_sound_bg = 0x7f060119;

  public static final int mbridge_nativex_sound_close = 0x7f06011a;

  public static final int mbridge_nativex_sound_open = 0x7f06011b;

  /**
   * Starts the 24 constants sharing a "_reward_" infix, from 0x7f06011c through 0x7f060133.
   */
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 0x7f06011c;

  public static final int mbridge_reward_close = 0x7f06011d;

  public static final int mbridge_reward_close_ec = 0x7f06011e;

  public static final int mbridge_reward_end_close_shape_oval = 0x7f06011f;

  public static final int mbridge_reward_end_land_shape = 0x7f060120;

  public static final int mbridge_reward_end_pager_logo = 0x7f060121;

  public static final int mbridge_reward_end_shape_oval = 0x7f060122;

  public static final int mbridge_reward_flag_cn = 0x7f060123;

  public static final int mbridge_reward_flag_en = 0x7f060124;

  public static final int mbridge_reward_notice = 0x7f060125;

  public static final int mbridge_reward_shape_choice = 0x7f060126;

  public static final int mbridge_reward_shape_choice_rl = 0x7f060127;

  public static final int mbridge_reward_shape_end_pager = 0x7f060128;

  public static final int mbridge_reward_shape_mf_selector = 0x7f060129;

  public static final int mbridge_reward_shape_mof_like_normal = 0x7f06012a;

  public static final int mbridge_reward_shape_mof_like_pressed = 0x7f06012b;

  public static final int mbridge_reward_shape_progress = 0x7f06012c;

  public static final int mbridge_reward_shape_videoend_buttonbg = 0x7f06012d;

  public static final int mbridge_reward_sound_close = 0x7f06012e;

  public static final int mbridge_reward_sound_open = 0x7f06012f;

  public static final int mbridge_reward_user = 0x7f060130;

  public static final int mbridge_reward_vast_end_close = 0x7f060131;

  public static final int mbridge_reward_vast_end_ok = 0x7f060132;

  public static final int mbridge_reward_video_progressbar_bg = 0x7f060133;

  public static final int mbridge_reward_video_time_count_num_bg = 0x7f060134;

  public static final int mbridge_shape_btn = 0x7f060135;

  public static final int mbridge_shape_line = 0x7f060136;

  /**
   * Three names close this run at 0x7f060137 through 0x7f060139. "full_star" precedes
   * "full_while_star" because 's' sorts before 'w'.
   */
  public static final int mbridge_video_common_full_star = 0x7f060137;

  public static final int mbridge_video_common_full_while_star = 0x7f060138;

  public static final int mbridge_video_common_half_star = 0x7f060139;

  /**
   * Nine constants with this prefix take 0x7f06013a through 0x7f060142. The four "bubble" names
   * come before the five "button" names.
   */
  public static final int messenger_bubble_large_blue = 0x7f06013a;

  public static final int messenger_bubble_large_white = 0x7f06013b;

  public static final int messenger_bubble_small_blue = 0x7f06013c;

  public static final int messenger_bubble_small_white = 0x7f06013d;

  public static final int messenger_button_blue_bg_round = 0x7f06013e;

  public static final int messenger_button_blue_bg_selector = 0x7f06013f;

  public static final int messenger_button_send_round_shadow = 0x7f060140;

  public static final int messenger_button_white_bg_round = 0x7f060141;

  public static final int messenger_button_white_bg_selector = 0x7f060142;

  /**
   * Each of this name and the next stands alone, at 0x7f060143 and 0x7f060144.
   */
  public static final int mute_to_unmute = 0x7f060143;

  public static final int native_fullscreen_close_button = 0x7f060144;

  /**
   * Twelve constants take 0x7f060145 through 0x7f060150. The last one's prefix "notify_" sorts
   * after "notification" because 'y' follows 'i' at the fifth character.
   */
  public static final int notification_action_background = 0x7f060145;

  public static final int notification_bg = 0x7f060146;

  public static final int notification_bg_low = 0x7f060147;

  public static final int notification_bg_low_normal = 0x7f060148;

  public static final int notification_bg_low_pressed = 0x7f060149;

  public static final int notification_bg_normal = 0x7f06014a;

  public static final int notification_bg_normal_pressed = 0x7f06014b;

  public static final int notification_icon_background = 0x7f06014c;

  public static final int notification_template_icon_bg = 0x7f06014d;

  public static final int notification_template_icon_low_bg = 0x7f06014e;

  public static final int notification_tile_bg = 0x7f06014f;

  public static final int notify_panel_notification_icon_bg = 0x7f060150;

  /**
   * The bare name and its prefix extension take 0x7f060151 and 0x7f060152.
   */
  public static final int privacy_icon = 0x7f060151;

  public static final int privacy_icon_layered_list = 0x7f060152;

  /**
   * This pair takes 0x7f060153 and 0x7f060154, ordered by "button" before "text".
   */
  public static final int rounded_button = 0x7f060153;

  public static final int rounded_text_view_border = 0x7f060154;

  /**
   * The dark and light variants take 0x7f060155 and 0x7f060156, in that order by first letter.
   */
  public static final int tooltip_frame_dark = 0x7f060155;

  public static final int tooltip_frame_light = 0x7f060156;

  /**
   * Starts the largest run: 147 constants sharing this two-letter prefix, from 0x7f060157 through
   * 0x7f0601e9 (0x1e9 minus 0x157 is 146 steps).
   */
  public static final int tt_ad_backup_bg_top_right = 0x7f060157;

  public static final int tt_ad_backup_bk = 0x7f060158;

  public static final int tt_ad_backup_bk2 = 0x7f060159;

  public static final int tt_ad_closed_background_300_250 = 0x7f06015a;

  public static final int tt_ad_closed_background_320_50 = 0x7f06015b;

  public static final int tt_ad_closed_logo_red = 0x7f06015c;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f06015d;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f06015e;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f06015f;

  public static final int tt_ad_landing_loading_three_left = 0x7f060160;

  public static final int tt_ad_landing_loading_three_mid = 0x7f060161;

  public static final int tt_ad_landing_loading_three_right = 0x7f060162;

  public static final int tt_ad_loading_three_left = 0x7f060163;

  public static final int tt_ad_loading_three_mid = 0x7f060164;

  public static final int tt_ad_loading_three_right = 0x7f060165;

  public static final int tt_ad_logo = 0x7f060166;

  public static final int tt_ad_logo_background = 0x7f060167;

  public static final int tt_ad_logo_new = 0x7f060168;

  public static final int tt_ad_logo_reward_full = 0x7f060169;

  public static final int tt_ad_skip_btn_bg = 0x7f06016a;

  public static final int tt_ad_skip_btn_bg2 = 0x7f06016b;

  /**
   * "app_open" follows every "ad_" name because 'd' sorts before 'p' at the second character after
   * the prefix.
   */
  public static final int tt_app_open_top_bg = 0x7f06016c;

  /**
   * This name precedes the "backup" names that follow because '_' (0x5f) sorts before 'u' (0x75)
   * right after "back".
   */
  public static final int tt_back_video = 0x7f06016d;

  public static final int tt_backup_btn_1 = 0x7f06016e;

  public static final int tt_backup_btn_2 = 0x7f06016f;

  public static final int tt_browser_download_selector = 0x7f060170;

  public static final int tt_browser_progress_style = 0x7f060171;

  public static final int tt_button_back = 0x7f060172;

  public static final int tt_circle_solid_mian = 0x7f060173;

  public static final int tt_close_move_detail = 0x7f060174;

  public static final int tt_close_move_details_normal = 0x7f060175;

  public static final int tt_close_move_details_pressed = 0x7f060176;

  public static final int tt_comment_tv = 0x7f060177;

  public static final int tt_custom_dialog_bg = 0x7f060178;

  public static final int tt_detail_video_btn_bg = 0x7f060179;

  public static final int tt_dislike_bottom_seletor = 0x7f06017a;

  public static final int tt_dislike_cancle_bg_selector = 0x7f06017b;

  public static final int tt_dislike_dialog_bg = 0x7f06017c;

  public static final int tt_dislike_icon = 0x7f06017d;

  public static final int tt_dislike_icon2 = 0x7f06017e;

  public static final int tt_dislike_middle_seletor = 0x7f06017f;

  public static final int tt_dislike_top_bg = 0x7f060180;

  public static final int tt_dislike_top_seletor = 0x7f060181;

  public static final int tt_download_corner_bg = 0x7f060182;

  public static final int tt_draw_back_bg = 0x7f060183;

  public static final int tt_enlarge_video = 0x7f060184;

  public static final int tt_forward_video = 0x7f060185;

  public static final int tt_full_reward_loading_progress_style = 0x7f060186;

  public static final int tt_install_bk = 0x7f060187;

  /**
   * "btn_bk" follows "install_bk" because "bk" sorts before "bt".
   */
  public static final int tt_install_btn_bk = 0x7f060188;

  public static final int tt_interact_circle = 0x7f060189;

  public static final int tt_interact_oval = 0x7f06018a;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f06018b;

  public static final int tt_leftbackicon_selector = 0x7f06018c;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f06018d;

  public static final int tt_lefterbackicon_titlebar = 0x7f06018e;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f06018f;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f060190;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f060191;

  public static final int tt_mute = 0x7f060192;

  public static final int tt_mute_btn_bg = 0x7f060193;

  public static final int tt_new_pause_video = 0x7f060194;

  public static final int tt_new_pause_video_press = 0x7f060195;

  public static final int tt_new_play_video = 0x7f060196;

  public static final int tt_normalscreen_loading = 0x7f060197;

  public static final int tt_pangle_ad_banner_logo_bg = 0x7f060198;

  public static final int tt_pangle_ad_close_btn_bg = 0x7f060199;

  public static final int tt_pangle_ad_close_drawable = 0x7f06019a;

  public static final int tt_pangle_ad_logo_bg = 0x7f06019b;

  public static final int tt_pangle_ad_mute_btn_bg = 0x7f06019c;

  public static final int tt_pangle_ad_ratingbar_style = 0x7f06019d;

  public static final int tt_pangle_banner_btn_bg = 0x7f06019e;

  public static final int tt_pangle_btn_bg = 0x7f06019f;

  public static final int tt_pangle_close_icon = 0x7f0601a0;

  public static final int tt_pangle_logo_white = 0x7f0601a1;

  public static final int tt_pangle_star_empty_bg = 0x7f0601a2;

  public static final int tt_pangle_star_full_bg = 0x7f0601a3;

  /**
   * "play_" sorts before the "playable" names that follow because '_' (0x5f) precedes 'a' (0x61).
   */
  public static final int tt_play_movebar_textpage = 0x7f0601a4;

  public static final int tt_playable_btn_bk = 0x7f0601a5;

  public static final int tt_playable_progress_style = 0x7f0601a6;

  public static final int tt_privacy_back_icon = 0x7f0601a7;

  public static final int tt_privacy_bg = 0x7f0601a8;

  public static final int tt_privacy_btn_bg = 0x7f0601a9;

  public static final int tt_privacy_webview_bg = 0x7f0601aa;

  public static final int tt_refreshing_video_textpage = 0x7f0601ab;

  public static final int tt_refreshing_video_textpage_normal = 0x7f0601ac;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f0601ad;

  public static final int tt_reward_countdown_bg = 0x7f0601ae;

  public static final int tt_reward_dislike_icon = 0x7f0601af;

  public static final int tt_reward_full_new_bar_bg = 0x7f0601b0;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f0601b1;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f0601b2;

  public static final int tt_reward_video_download_btn_bg = 0x7f0601b3;

  public static final int tt_seek_progress = 0x7f0601b4;

  public static final int tt_seek_thumb = 0x7f0601b5;

  /**
   * The three "fullscreen" names come before "normal" and "press", which is why they take
   * 0x7f0601b6 through 0x7f0601b8 ahead of 0x7f0601b9 and 0x7f0601ba.
   */
  public static final int tt_seek_thumb_fullscreen = 0x7f0601b6;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f0601b7;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f0601b8;

  public static final int tt_seek_thumb_normal = 0x7f0601b9;

  public static final int tt_seek_thumb_press = 0x7f0601ba;

  public static final int tt_shadow_btn_back = 0x7f0601bb;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f0601bc;

  public static final int tt_shadow_fullscreen_top = 0x7f0601bd;

  public static final int tt_shadow_lefterback_titlebar = 0x7f0601be;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f0601bf;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f0601c0;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f0601c1;

  public static final int tt_shrink_fullscreen = 0x7f0601c2;

  public static final int tt_shrink_video = 0x7f0601c3;

  public static final int tt_skip_text_bg = 0x7f0601c4;

  public static final int tt_splash_hand = 0x7f0601c5;

  public static final int tt_splash_hand2 = 0x7f0601c6;

  public static final int tt_splash_mute = 0x7f0601c7;

  public static final int tt_splash_rock = 0x7f0601c8;

  public static final int tt_splash_slide_right_bg = 0x7f0601c9;

  public static final int tt_splash_slide_right_circle = 0x7f0601ca;

  public static final int tt_splash_slide_up_arrow = 0x7f0601cb;

  public static final int tt_splash_slide_up_bg = 0x7f0601cc;

  public static final int tt_splash_slide_up_circle = 0x7f0601cd;

  public static final int tt_splash_slide_up_finger = 0x7f0601ce;

  public static final int tt_splash_twist = 0x7f0601cf;

  public static final int tt_splash_unmute = 0x7f0601d0;

  /**
   * "star" and its extension "star_thick" take 0x7f0601d1 and 0x7f0601d2. "stop" follows because
   * 'a' sorts before 'o'.
   */
  public static final int tt_star = 0x7f0601d1;

  public static final int tt_star_thick = 0x7f0601d2;

  public static final int tt_stop_movebar_textpage = 0x7f0601d3;

  public static final int tt_suggestion_logo = 0x7f0601d4;

  public static final int tt_titlebar_close = 0x7f0601d5;

  public static final int tt_titlebar_close_drawable = 0x7f0601d6;

  public static final int tt_titlebar_close_for_dark = 0x7f0601d7;

  public static final int tt_titlebar_close_press = 0x7f0601d8;

  public static final int tt_titlebar_close_press_for_dark = 0x7f0601d9;

  public static final int tt_titlebar_close_seletor = 0x7f0601da;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f0601db;

  public static final int tt_unmute = 0x7f0601dc;

  public static final int tt_up_slide = 0x7f0601dd;

  public static final int tt_user = 0x7f0601de;

  public static final int tt_user_info = 0x7f0601df;

  public static final int tt_video_black_desc_gradient = 0x7f0601e0;

  public static final int tt_video_close = 0x7f0601e1;

  public static final int tt_video_close_drawable = 0x7f0601e2;

  public static final int tt_video_loading_progress_bar = 0x7f0601e3;

  public static final int tt_video_progress = 0x7f0601e4;

  public static final int tt_video_progress_drawable = 0x7f0601e5;

  public static final int tt_video_traffic_continue_play_bg = 0x7f0601e6;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f0601e7;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f0601e8;

  public static final int tt_white_righterbackicon_titlebar = 0x7f0601e9;

  /**
   * This last value is 2131100138 in decimal. Counting from 0x7f06000c, that is 0x1ea minus 0x0c,
   * or 478 steps, which matches the 479 constants. It is also well below Integer.MAX_VALUE
   * (0x7fffffff), so every value in the class is a positive int.
   */
  public static final int unmute_to_mute = 0x7f0601ea;
}
