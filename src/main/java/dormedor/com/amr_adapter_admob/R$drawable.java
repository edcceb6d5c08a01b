/*
 * Holds a fixed table of named int constants, one per drawable name, with no methods and no
 * mutable state. Each value is a compile-time constant whose upper sixteen bits are 0x7f08. The
 * lower sixteen bits rise as the names advance in the sorted order in which they are listed, from
 * 0x0032 at the top to 0x03a5 at the bottom. Other classes read the fields directly by name, and
 * no instance can be created. Nothing changes at run time, so no setup or call order is needed
 * before use.
 */
package dormedor.com.amr_adapter_admob;

/**
 * Only static constants are declared, so the class works purely as a namespace, and final stops
 * subclassing. Every field is a static final int initialised with a literal, which makes each one
 * a constant variable under the Java language rules. javac copies its value into any class that
 * references it, and it may appear as a switch case label. A changed value here therefore reaches
 * callers only once they are recompiled as well.
 */
public final class R$drawable {
  /**
   * This is the first and lowest value in the table. 0x7f080032 is 0x7f080000 plus 0x32, that is
   * 2131230720 + 50 = 2131230770 in decimal, which is how an int prints when logged. Subtracting
   * 2131230720 from any logged decimal value gives the low part to look up in this table.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080032;
  
  public static final int abc_action_bar_item_background_material=0x7f080033;
  
  public static final int abc_btn_borderless_material=0x7f080034;
  
  public static final int abc_btn_check_material=0x7f080035;
  
  public static final int abc_btn_check_material_anim=0x7f080036;
  
  public static final int abc_btn_check_to_on_mtrl_000=0x7f080037;
  
  public static final int abc_btn_check_to_on_mtrl_015=0x7f080038;
  
  public static final int abc_btn_colored_material=0x7f080039;
  
  public static final int abc_btn_default_mtrl_shape=0x7f08003a;
  
  public static final int abc_btn_radio_material=0x7f08003b;
  
  public static final int abc_btn_radio_material_anim=0x7f08003c;
  
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f08003d;
  
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f08003e;
  
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f08003f;
  
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080040;
  
  public static final int abc_cab_background_internal_bg=0x7f080041;
  
  public static final int abc_cab_background_top_material=0x7f080042;
  
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080043;
  
  public static final int abc_control_background_material=0x7f080044;
  
  public static final int abc_dialog_material_background=0x7f080045;
  
  public static final int abc_edit_text_material=0x7f080046;
  
  public static final int abc_ic_ab_back_material=0x7f080047;
  
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f080048;
  
  public static final int abc_ic_clear_material=0x7f080049;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08004a;
  
  public static final int abc_ic_go_search_api_material=0x7f08004b;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f08004c;
  
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f08004d;
  
  public static final int abc_ic_menu_overflow_material=0x7f08004e;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f08004f;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080050;
  
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080051;
  
  public static final int abc_ic_search_api_material=0x7f080052;
  
  public static final int abc_ic_voice_search_api_material=0x7f080053;
  
  public static final int abc_item_background_holo_dark=0x7f080054;
  
  public static final int abc_item_background_holo_light=0x7f080055;
  
  public static final int abc_list_divider_material=0x7f080056;
  
  public static final int abc_list_divider_mtrl_alpha=0x7f080057;
  
  public static final int abc_list_focused_holo=0x7f080058;
  
  public static final int abc_list_longpressed_holo=0x7f080059;
  
  public static final int abc_list_pressed_holo_dark=0x7f08005a;
  
  public static final int abc_list_pressed_holo_light=0x7f08005b;
  
  public static final int abc_list_selector_background_transition_holo_dark=0x7f08005c;
  
  public static final int abc_list_selector_background_transition_holo_light=0x7f08005d;
  
  public static final int abc_list_selector_disabled_holo_dark=0x7f08005e;
  
  public static final int abc_list_selector_disabled_holo_light=0x7f08005f;
  
  public static final int abc_list_selector_holo_dark=0x7f080060;
  
  public static final int abc_list_selector_holo_light=0x7f080061;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f080062;
  
  public static final int abc_popup_background_mtrl_mult=0x7f080063;
  
  public static final int abc_ratingbar_indicator_material=0x7f080064;
  
  public static final int abc_ratingbar_material=0x7f080065;
  
  public static final int abc_ratingbar_small_material=0x7f080066;
  
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080067;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080068;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080069;
  
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f08006a;
  
  public static final int abc_scrubber_track_mtrl_alpha=0x7f08006b;
  
  public static final int abc_seekbar_thumb_material=0x7f08006c;
  
  public static final int abc_seekbar_tick_mark_material=0x7f08006d;
  
  public static final int abc_seekbar_track_material=0x7f08006e;
  
  public static final int abc_spinner_mtrl_am_alpha=0x7f08006f;
  
  public static final int abc_spinner_textfield_background_material=0x7f080070;
  
  public static final int abc_star_black_48dp=0x7f080071;
  
  public static final int abc_star_half_black_48dp=0x7f080072;
  
  public static final int abc_switch_thumb_material=0x7f080073;
  
  public static final int abc_switch_track_mtrl_alpha=0x7f080074;
  
  public static final int abc_tab_indicator_material=0x7f080075;
  
  public static final int abc_tab_indicator_mtrl_alpha=0x7f080076;
  
  public static final int abc_text_cursor_material=0x7f080077;
  
  public static final int abc_text_select_handle_left_mtrl=0x7f080078;
  
  public static final int abc_text_select_handle_middle_mtrl=0x7f080079;
  
  public static final int abc_text_select_handle_right_mtrl=0x7f08007a;
  
  public static final int abc_textfield_activated_mtrl_alpha=0x7f08007b;
  
  public static final int abc_textfield_default_mtrl_alpha=0x7f08007c;
  
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f08007d;
  
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08007e;
  
  public static final int abc_textfield_search_material=0x7f08007f;
  
  /**
   * The abc_ entries run without a gap from 0x7f080032 to this 0x7f080080. Each of the 79 names in
   * that run takes the next low value in turn.
   */
  public static final int abc_vector_test=0x7f080080;
  
  /**
   * Here the sequence starts to skip. ad_button is 0x7f080081 but the next entry is 0x7f080084, so
   * 0x82 and 0x83 are held by no field in this table; ad_close and ad_close_black likewise jump
   * from 0x87 to 0x89. Gaps like these recur throughout, so no code may derive one identifier from
   * another by adding or subtracting offsets. Each must be read from its own field.
   */
  public static final int ad_button=0x7f080081;
  
  public static final int ad_button_full=0x7f080084;
  
  public static final int ad_button_tk=0x7f080085;
  
  public static final int ad_circle=0x7f080086;
  
  public static final int ad_close=0x7f080087;
  
  public static final int ad_close_black=0x7f080089;
  
  public static final int ad_close_timer=0x7f08008a;
  
  public static final int ad_flurry_starburst=0x7f08008b;
  
  public static final int ad_image_back=0x7f08008c;
  
  public static final int ad_mopub_daa=0x7f08008d;
  
  public static final int ad_privacy_default_icon=0x7f08008e;
  
  public static final int ad_sound_off=0x7f08008f;
  
  public static final int ad_sound_on=0x7f080090;
  
  public static final int ad_test_suite_back=0x7f080091;
  
  public static final int ad_waterfall_circle=0x7f080092;
  
  /**
   * The two admob_ values, 0x7f080093 and 0x7f080094, are adjacent, but the next entry jumps to
   * 0x7f08009f, eleven steps on.
   */
  public static final int admob_close_button_black_circle_white_cross=0x7f080093;
  
  public static final int admob_close_button_white_circle_black_cross=0x7f080094;
  
  /**
   * The al_exo_ run is contiguous from 0x7f08009f (decimal 2131230879) through 0x7f0800ca
   * (2131230922). That gives 0xca − 0x9f + 1 = 44 values, matching the 44 names in the run.
   */
  public static final int al_exo_controls_fastforward=0x7f08009f;
  
  public static final int al_exo_controls_fullscreen_enter=0x7f0800a0;
  
  public static final int al_exo_controls_fullscreen_exit=0x7f0800a1;
  
  public static final int al_exo_controls_next=0x7f0800a2;
  
  public static final int al_exo_controls_pause=0x7f0800a3;
  
  public static final int al_exo_controls_play=0x7f0800a4;
  
  public static final int al_exo_controls_previous=0x7f0800a5;
  
  public static final int al_exo_controls_repeat_all=0x7f0800a6;
  
  public static final int al_exo_controls_repeat_off=0x7f0800a7;
  
  public static final int al_exo_controls_repeat_one=0x7f0800a8;
  
  public static final int al_exo_controls_rewind=0x7f0800a9;
  
  public static final int al_exo_controls_shuffle_off=0x7f0800aa;
  
  public static final int al_exo_controls_shuffle_on=0x7f0800ab;
  
  public static final int al_exo_controls_vr=0x7f0800ac;
  
  public static final int al_exo_notification_fastforward=0x7f0800ad;
  
  public static final int al_exo_notification_next=0x7f0800ae;
  
  public static final int al_exo_notification_pause=0x7f0800af;
  
  public static final int al_exo_notification_play=0x7f0800b0;
  
  public static final int al_exo_notification_previous=0x7f0800b1;
  
  public static final int al_exo_notification_rewind=0x7f0800b2;
  
  public static final int al_exo_notification_small_icon=0x7f0800b3;
  
  public static final int al_exo_notification_stop=0x7f0800b4;
  
  public static final int al_exo_styled_controls_audiotrack=0x7f0800b5;
  
  public static final int al_exo_styled_controls_check=0x7f0800b6;
  
  public static final int al_exo_styled_controls_fastforward=0x7f0800b7;
  
  public static final int al_exo_styled_controls_fullscreen_enter=0x7f0800b8;
  
  public static final int al_exo_styled_controls_fullscreen_exit=0x7f0800b9;
  
  public static final int al_exo_styled_controls_next=0x7f0800ba;
  
  public static final int al_exo_styled_controls_overflow_hide=0x7f0800bb;
  
  public static final int al_exo_styled_controls_overflow_show=0x7f0800bc;
  
  public static final int al_exo_styled_controls_pause=0x7f0800bd;
  
  public static final int al_exo_styled_controls_play=0x7f0800be;
  
  public static final int al_exo_styled_controls_previous=0x7f0800bf;
  
  public static final int al_exo_styled_controls_repeat_all=0x7f0800c0;
  
  public static final int al_exo_styled_controls_repeat_off=0x7f0800c1;
  
  public static final int al_exo_styled_controls_repeat_one=0x7f0800c2;
  
  public static final int al_exo_styled_controls_rewind=0x7f0800c3;
  
  public static final int al_exo_styled_controls_settings=0x7f0800c4;
  
  public static final int al_exo_styled_controls_shuffle_off=0x7f0800c5;
  
  public static final int al_exo_styled_controls_shuffle_on=0x7f0800c6;
  
  public static final int al_exo_styled_controls_speed=0x7f0800c7;
  
  public static final int al_exo_styled_controls_subtitle_off=0x7f0800c8;
  
  public static final int al_exo_styled_controls_subtitle_on=0x7f0800c9;
  
  public static final int al_exo_styled_controls_vr=0x7f0800ca;
  
  /**
   * The applovin_ run starts after a gap at 0x7f0800d5 (2131230933) and continues without holes to
   * 0x7f080127 (2131231015), 83 values for 83 names. Names sharing a stem, such as
   * applovin_exo_ic_pause_circle_filled and applovin_exo_icon_pause, still get distinct values, so
   * a shared stem never implies a shared id.
   */
  public static final int applovin_creative_debugger_report_ad_rounded_button=0x7f0800d5;
  
  public static final int applovin_exo_edit_mode_logo=0x7f0800d6;
  
  public static final int applovin_exo_ic_audiotrack=0x7f0800d7;
  
  public static final int applovin_exo_ic_check=0x7f0800d8;
  
  public static final int applovin_exo_ic_chevron_left=0x7f0800d9;
  
  public static final int applovin_exo_ic_chevron_right=0x7f0800da;
  
  public static final int applovin_exo_ic_default_album_image=0x7f0800db;
  
  public static final int applovin_exo_ic_forward=0x7f0800dc;
  
  public static final int applovin_exo_ic_fullscreen_enter=0x7f0800dd;
  
  public static final int applovin_exo_ic_fullscreen_exit=0x7f0800de;
  
  public static final int applovin_exo_ic_pause_circle_filled=0x7f0800df;
  
  public static final int applovin_exo_ic_play_circle_filled=0x7f0800e0;
  
  public static final int applovin_exo_ic_rewind=0x7f0800e1;
  
  public static final int applovin_exo_ic_settings=0x7f0800e2;
  
  public static final int applovin_exo_ic_skip_next=0x7f0800e3;
  
  public static final int applovin_exo_ic_skip_previous=0x7f0800e4;
  
  public static final int applovin_exo_ic_speed=0x7f0800e5;
  
  public static final int applovin_exo_ic_subtitle_off=0x7f0800e6;
  
  public static final int applovin_exo_ic_subtitle_on=0x7f0800e7;
  
  public static final int applovin_exo_icon_circular_play=0x7f0800e8;
  
  public static final int applovin_exo_icon_fastforward=0x7f0800e9;
  
  public static final int applovin_exo_icon_fullscreen_enter=0x7f0800ea;
  
  public static final int applovin_exo_icon_fullscreen_exit=0x7f0800eb;
  
  public static final int applovin_exo_icon_next=0x7f0800ec;
  
  public static final int applovin_exo_icon_pause=0x7f0800ed;
  
  public static final int applovin_exo_icon_play=0x7f0800ee;
  
  public static final int applovin_exo_icon_previous=0x7f0800ef;
  
  public static final int applovin_exo_icon_repeat_all=0x7f0800f0;
  
  public static final int applovin_exo_icon_repeat_off=0x7f0800f1;
  
  public static final int applovin_exo_icon_repeat_one=0x7f0800f2;
  
  public static final int applovin_exo_icon_rewind=0x7f0800f3;
  
  public static final int applovin_exo_icon_shuffle_off=0x7f0800f4;
  
  public static final int applovin_exo_icon_shuffle_on=0x7f0800f5;
  
  public static final int applovin_exo_icon_stop=0x7f0800f6;
  
  public static final int applovin_exo_icon_vr=0x7f0800f7;
  
  public static final int applovin_exo_rounded_rectangle=0x7f0800f8;
  
  public static final int applovin_ic_baseline_add_circle_outline=0x7f0800f9;
  
  public static final int applovin_ic_check_mark_bordered=0x7f0800fa;
  
  public static final int applovin_ic_check_mark_borderless=0x7f0800fb;
  
  public static final int applovin_ic_disclosure_arrow=0x7f0800fc;
  
  /**
   * The applovin_ic_mediation_ names differ only in their last word and run consecutively from
   * 0x7f0800fd to 0x7f080119. Code choosing among them by a string key has to map each key to its
   * own field, because no offset rule is kept here.
   */
  public static final int applovin_ic_mediation_adcolony=0x7f0800fd;
  
  public static final int applovin_ic_mediation_admob=0x7f0800fe;
  
  public static final int applovin_ic_mediation_amazon_marketplace=0x7f0800ff;
  
  public static final int applovin_ic_mediation_applovin=0x7f080100;
  
  public static final int applovin_ic_mediation_bidmachine=0x7f080101;
  
  public static final int applovin_ic_mediation_chartboost=0x7f080102;
  
  public static final int applovin_ic_mediation_criteo=0x7f080103;
  
  public static final int applovin_ic_mediation_facebook=0x7f080104;
  
  public static final int applovin_ic_mediation_fyber=0x7f080105;
  
  public static final int applovin_ic_mediation_google_ad_manager=0x7f080106;
  
  public static final int applovin_ic_mediation_hyprmx=0x7f080107;
  
  public static final int applovin_ic_mediation_inmobi=0x7f080108;
  
  public static final int applovin_ic_mediation_ironsource=0x7f080109;
  
  public static final int applovin_ic_mediation_line=0x7f08010a;
  
  public static final int applovin_ic_mediation_maio=0x7f08010b;
  
  public static final int applovin_ic_mediation_mintegral=0x7f08010c;
  
  public static final int applovin_ic_mediation_mobilefuse=0x7f08010d;
  
  public static final int applovin_ic_mediation_mytarget=0x7f08010e;
  
  public static final int applovin_ic_mediation_nend=0x7f08010f;
  
  public static final int applovin_ic_mediation_ogury_presage=0x7f080110;
  
  public static final int applovin_ic_mediation_pangle=0x7f080111;
  
  public static final int applovin_ic_mediation_placeholder=0x7f080112;
  
  public static final int applovin_ic_mediation_smaato=0x7f080113;
  
  public static final int applovin_ic_mediation_tapjoy=0x7f080114;
  
  public static final int applovin_ic_mediation_tiktok=0x7f080115;
  
  public static final int applovin_ic_mediation_unity=0x7f080116;
  
  public static final int applovin_ic_mediation_verve=0x7f080117;
  
  public static final int applovin_ic_mediation_vungle=0x7f080118;
  
  public static final int applovin_ic_mediation_yandex=0x7f080119;
  
  public static final int applovin_ic_mute_to_unmute=0x7f08011a;
  
  public static final int applovin_ic_pause_icon=0x7f08011b;
  
  public static final int applovin_ic_play_icon=0x7f08011c;
  
  public static final int applovin_ic_privacy_icon=0x7f08011d;
  
  public static final int applovin_ic_privacy_icon_layered_list=0x7f08011e;
  
  public static final int applovin_ic_replay_icon=0x7f08011f;
  
  public static final int applovin_ic_unmute_to_mute=0x7f080120;
  
  public static final int applovin_ic_warning=0x7f080121;
  
  public static final int applovin_ic_warning_outline=0x7f080122;
  
  public static final int applovin_ic_white_small=0x7f080123;
  
  public static final int applovin_ic_x_mark=0x7f080124;
  
  public static final int applovin_rounded_black_background=0x7f080125;
  
  public static final int applovin_rounded_button=0x7f080126;
  
  public static final int applovin_rounded_text_view_border=0x7f080127;
  
  /**
   * After applovin_rounded_text_view_border at 0x7f080127, the next value is 0x7f080136, a jump of
   * 15. The four btn_checkbox_ entries run from 0x136 to 0x139 and the four btn_radio_ entries
   * from 0x13b to 0x13e, so 0x13a is skipped between them.
   */
  public static final int btn_checkbox_checked_mtrl=0x7f080136;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080137;
  
  public static final int btn_checkbox_unchecked_mtrl=0x7f080138;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080139;
  
  public static final int btn_radio_off_mtrl=0x7f08013b;
  
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f08013c;
  
  public static final int btn_radio_on_mtrl=0x7f08013d;
  
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f08013e;
  
  /**
   * The common_ and common_google_signin_btn_ entries form one unbroken run of 19 values, from
   * 0x7f080142 (2131231042) to 0x7f080154 (2131231060).
   */
  public static final int common_full_open_on_phone=0x7f080142;
  
  public static final int common_google_signin_btn_icon_dark=0x7f080143;
  
  public static final int common_google_signin_btn_icon_dark_focused=0x7f080144;
  
  public static final int common_google_signin_btn_icon_dark_normal=0x7f080145;
  
  public static final int common_google_signin_btn_icon_dark_normal_background=0x7f080146;
  
  public static final int common_google_signin_btn_icon_disabled=0x7f080147;
  
  public static final int common_google_signin_btn_icon_light=0x7f080148;
  
  public static final int common_google_signin_btn_icon_light_focused=0x7f080149;
  
  public static final int common_google_signin_btn_icon_light_normal=0x7f08014a;
  
  public static final int common_google_signin_btn_icon_light_normal_background=0x7f08014b;
  
  public static final int common_google_signin_btn_text_dark=0x7f08014c;
  
  public static final int common_google_signin_btn_text_dark_focused=0x7f08014d;
  
  public static final int common_google_signin_btn_text_dark_normal=0x7f08014e;
  
  public static final int common_google_signin_btn_text_dark_normal_background=0x7f08014f;
  
  public static final int common_google_signin_btn_text_disabled=0x7f080150;
  
  public static final int common_google_signin_btn_text_light=0x7f080151;
  
  public static final int common_google_signin_btn_text_light_focused=0x7f080152;
  
  public static final int common_google_signin_btn_text_light_normal=0x7f080153;
  
  public static final int common_google_signin_btn_text_light_normal_background=0x7f080154;
  
  /**
   * googleg_disabled_color_18 and googleg_standard_color_18 are 0x7f080164 and 0x7f080165. The
   * trailing 18 belongs to the name only and plays no part in the value.
   */
  public static final int googleg_disabled_color_18=0x7f080164;
  
  public static final int googleg_standard_color_18=0x7f080165;
  
  /**
   * ic_arrow_down_24dp sits alone at 0x7f08016c (2131231084). It is followed by a jump of 0x1f9 −
   * 0x16c = 141 to the first mbridge_ entry.
   */
  public static final int ic_arrow_down_24dp=0x7f08016c;
  
  /**
   * The mbridge_ entries span 0x7f0801f9 (2131231225) to 0x7f08028d (2131231373), a range of 149
   * values. Only 106 names fill it, because of holes such as 0x21e to 0x221, 0x226 to 0x241 and
   * 0x271 to 0x273.
   */
  public static final int mbridge_banner_close=0x7f0801f9;
  
  public static final int mbridge_bottom_media_control=0x7f0801fa;
  
  /**
   * The mbridge_cm_ entries from here down to mbridge_cm_tail are contiguous: 36 values from
   * 0x7f0801fb to 0x7f08021e.
   */
  public static final int mbridge_cm_alertview_bg=0x7f0801fb;
  
  public static final int mbridge_cm_alertview_cancel_bg=0x7f0801fc;
  
  public static final int mbridge_cm_alertview_cancel_bg_nor=0x7f0801fd;
  
  public static final int mbridge_cm_alertview_cancel_bg_pressed=0x7f0801fe;
  
  public static final int mbridge_cm_alertview_confirm_bg=0x7f0801ff;
  
  public static final int mbridge_cm_alertview_confirm_bg_nor=0x7f080200;
  
  public static final int mbridge_cm_alertview_confirm_bg_pressed=0x7f080201;
  
  public static final int mbridge_cm_backward=0x7f080202;
  
  public static final int mbridge_cm_backward_disabled=0x7f080203;
  
  public static final int mbridge_cm_backward_nor=0x7f080204;
  
  public static final int mbridge_cm_backward_selected=0x7f080205;
  
  public static final int mbridge_cm_btn_shake=0x7f080206;
  
  public static final int mbridge_cm_circle_50black=0x7f080207;
  
  public static final int mbridge_cm_end_animation=0x7f080208;
  
  public static final int mbridge_cm_exits=0x7f080209;
  
  public static final int mbridge_cm_exits_nor=0x7f08020a;
  
  public static final int mbridge_cm_exits_selected=0x7f08020b;
  
  public static final int mbridge_cm_feedback_btn_bg=0x7f08020c;
  
  public static final int mbridge_cm_feedback_choice_btn_bg=0x7f08020d;
  
  public static final int mbridge_cm_feedback_choice_btn_bg_nor=0x7f08020e;
  
  public static final int mbridge_cm_feedback_choice_btn_bg_pressed=0x7f08020f;
  
  public static final int mbridge_cm_feedback_dialog_view_bg=0x7f080210;
  
  public static final int mbridge_cm_feedback_dialog_view_btn_bg=0x7f080211;
  
  public static final int mbridge_cm_forward=0x7f080212;
  
  public static final int mbridge_cm_forward_disabled=0x7f080213;
  
  public static final int mbridge_cm_forward_nor=0x7f080214;
  
  public static final int mbridge_cm_forward_selected=0x7f080215;
  
  public static final int mbridge_cm_head=0x7f080216;
  
  public static final int mbridge_cm_highlight=0x7f080217;
  
  public static final int mbridge_cm_progress=0x7f080218;
  
  public static final int mbridge_cm_progress_drawable=0x7f080219;
  
  public static final int mbridge_cm_progress_icon=0x7f08021a;
  
  public static final int mbridge_cm_refresh=0x7f08021b;
  
  public static final int mbridge_cm_refresh_nor=0x7f08021c;
  
  public static final int mbridge_cm_refresh_selected=0x7f08021d;
  
  public static final int mbridge_cm_tail=0x7f08021e;
  
  public static final int mbridge_download_message_dialog_star_sel=0x7f080221;
  
  public static final int mbridge_download_message_dilaog_star_nor=0x7f080222;
  
  public static final int mbridge_finger_media_control=0x7f080223;
  
  public static final int mbridge_icon_click_circle=0x7f080224;
  
  public static final int mbridge_icon_click_hand=0x7f080225;
  
  public static final int mbridge_icon_play_bg=0x7f080226;
  
  public static final int mbridge_order_layout_list_bg=0x7f080241;
  
  public static final int mbridge_reward_activity_ad_end_land_des_rl_hot=0x7f080242;
  
  public static final int mbridge_reward_close=0x7f080243;
  
  public static final int mbridge_reward_close_ec=0x7f080244;
  
  public static final int mbridge_reward_end_close_shape_oval=0x7f080245;
  
  public static final int mbridge_reward_end_land_shape=0x7f080246;
  
  public static final int mbridge_reward_end_pager_logo=0x7f080247;
  
  public static final int mbridge_reward_end_shape_oval=0x7f080248;
  
  public static final int mbridge_reward_flag_cn=0x7f080249;
  
  public static final int mbridge_reward_flag_en=0x7f08024a;
  
  public static final int mbridge_reward_more_offer_default_bg=0x7f08024b;
  
  public static final int mbridge_reward_notice=0x7f08024c;
  
  public static final int mbridge_reward_popview_close=0x7f08024d;
  
  public static final int mbridge_reward_shape_choice=0x7f08024e;
  
  public static final int mbridge_reward_shape_choice_rl=0x7f08024f;
  
  public static final int mbridge_reward_shape_end_pager=0x7f080250;
  
  public static final int mbridge_reward_shape_mf_selector=0x7f080251;
  
  public static final int mbridge_reward_shape_mof_like_normal=0x7f080252;
  
  public static final int mbridge_reward_shape_mof_like_pressed=0x7f080253;
  
  public static final int mbridge_reward_shape_order=0x7f080254;
  
  public static final int mbridge_reward_shape_order_history=0x7f080255;
  
  public static final int mbridge_reward_shape_progress=0x7f080256;
  
  public static final int mbridge_reward_shape_videoend_buttonbg=0x7f080257;
  
  public static final int mbridge_reward_sound_close=0x7f080258;
  
  public static final int mbridge_reward_sound_open=0x7f080259;
  
  /**
   * The mbridge_reward_two_title_ names come in _land and _por pairs whose values are consecutive,
   * for example arabia_land at 0x7f08025a and arabia_por at 0x7f08025b. The zh and zh_trad entries
   * that close the run, at 0x268 and 0x269, carry neither suffix.
   */
  public static final int mbridge_reward_two_title_arabia_land=0x7f08025a;
  
  public static final int mbridge_reward_two_title_arabia_por=0x7f08025b;
  
  public static final int mbridge_reward_two_title_en_land=0x7f08025c;
  
  public static final int mbridge_reward_two_title_en_por=0x7f08025d;
  
  public static final int mbridge_reward_two_title_france_land=0x7f08025e;
  
  public static final int mbridge_reward_two_title_france_por=0x7f08025f;
  
  public static final int mbridge_reward_two_title_germany_land=0x7f080260;
  
  public static final int mbridge_reward_two_title_germany_por=0x7f080261;
  
  public static final int mbridge_reward_two_title_japan_land=0x7f080262;
  
  public static final int mbridge_reward_two_title_japan_por=0x7f080263;
  
  public static final int mbridge_reward_two_title_korea_land=0x7f080264;
  
  public static final int mbridge_reward_two_title_korea_por=0x7f080265;
  
  public static final int mbridge_reward_two_title_russian_land=0x7f080266;
  
  public static final int mbridge_reward_two_title_russian_por=0x7f080267;
  
  public static final int mbridge_reward_two_title_zh=0x7f080268;
  
  public static final int mbridge_reward_two_title_zh_trad=0x7f080269;
  
  public static final int mbridge_reward_user=0x7f08026a;
  
  public static final int mbridge_reward_vast_end_close=0x7f08026b;
  
  public static final int mbridge_reward_vast_end_ok=0x7f08026c;
  
  public static final int mbridge_reward_video_icon=0x7f08026d;
  
  public static final int mbridge_reward_video_progress_bg=0x7f08026e;
  
  public static final int mbridge_reward_video_progressbar_bg=0x7f08026f;
  
  public static final int mbridge_reward_video_time_count_num_bg=0x7f080270;
  
  /**
   * From mbridge_shape_btn on, the values skip every few steps: 0x271, 0x273, 0x275, 0x277, 0x278
   * and 0x27b. After that come 0x281 to 0x284, then 0x286, then 0x28b to 0x28d.
   */
  public static final int mbridge_shape_btn=0x7f080271;
  
  public static final int mbridge_shape_line=0x7f080273;
  
  public static final int mbridge_shape_splash_corners_14=0x7f080275;
  
  public static final int mbridge_slide_hand=0x7f080277;
  
  public static final int mbridge_slide_rightarrow=0x7f080278;
  
  public static final int mbridge_splash_adchoice=0x7f08027b;
  
  public static final int mbridge_splash_button_bg_gray=0x7f080281;
  
  public static final int mbridge_splash_button_bg_gray_55=0x7f080282;
  
  public static final int mbridge_splash_button_bg_green=0x7f080283;
  
  public static final int mbridge_splash_close_bg=0x7f080284;
  
  public static final int mbridge_splash_notice=0x7f080286;
  
  public static final int mbridge_video_common_full_star=0x7f08028b;
  
  public static final int mbridge_video_common_full_while_star=0x7f08028c;
  
  public static final int mbridge_video_common_half_star=0x7f08028d;
  
  /**
   * The notification_ and notify_ entries form a contiguous run of 12 values, from 0x7f0802ba
   * (2131231418) to 0x7f0802c5.
   */
  public static final int notification_action_background=0x7f0802ba;
  
  public static final int notification_bg=0x7f0802bb;
  
  public static final int notification_bg_low=0x7f0802bc;
  
  public static final int notification_bg_low_normal=0x7f0802bd;
  
  public static final int notification_bg_low_pressed=0x7f0802be;
  
  public static final int notification_bg_normal=0x7f0802bf;
  
  public static final int notification_bg_normal_pressed=0x7f0802c0;
  
  public static final int notification_icon_background=0x7f0802c1;
  
  public static final int notification_template_icon_bg=0x7f0802c2;
  
  public static final int notification_template_icon_low_bg=0x7f0802c3;
  
  public static final int notification_tile_bg=0x7f0802c4;
  
  public static final int notify_panel_notification_icon_bg=0x7f0802c5;
  
  /**
   * preference_list_divider_material at 0x7f0802ca (2131231434) and test_level_drawable at
   * 0x7f0802e8 stand apart from their neighbours. They come after gaps of 5 and 30 respectively.
   */
  public static final int preference_list_divider_material=0x7f0802ca;
  
  public static final int test_level_drawable=0x7f0802e8;
  
  /**
   * tooltip_frame_dark and tooltip_frame_light follow test_level_drawable directly, at 0x2e9 and
   * 0x2ea.
   */
  public static final int tooltip_frame_dark=0x7f0802e9;
  
  public static final int tooltip_frame_light=0x7f0802ea;
  
  /**
   * The tt_ entries close the table, running from 0x7f0802f2 (2131231474) to 0x7f0803a5. They are
   * the most scattered run, with 101 names over a range of 180 values. Single values such as 0x303
   * and 0x308 sit between wider holes, so adjacent names here often do not hold adjacent values.
   */
  public static final int tt_ad_cover_btn_begin_bg=0x7f0802f2;
  
  public static final int tt_ad_download_progress_bar_horizontal=0x7f0802f3;
  
  public static final int tt_ad_logo=0x7f0802fd;
  
  public static final int tt_ad_logo_new=0x7f0802fe;
  
  public static final int tt_ad_skip_btn_bg=0x7f080303;
  
  public static final int tt_back_video=0x7f080308;
  
  public static final int tt_backup_btn_1=0x7f080309;
  
  public static final int tt_backup_btn_2=0x7f08030a;
  
  public static final int tt_browser_download_selector=0x7f08030c;
  
  public static final int tt_browser_progress_style=0x7f08030d;
  
  public static final int tt_circle_solid_mian=0x7f080310;
  
  public static final int tt_close_move_detail=0x7f080312;
  
  public static final int tt_close_move_details_normal=0x7f080313;
  
  public static final int tt_close_move_details_pressed=0x7f080314;
  
  public static final int tt_comment_tv=0x7f080315;
  
  public static final int tt_custom_dialog_bg=0x7f080316;
  
  public static final int tt_detail_video_btn_bg=0x7f080317;
  
  public static final int tt_dislike_bottom_seletor=0x7f080318;
  
  public static final int tt_dislike_cancle_bg_selector=0x7f080319;
  
  public static final int tt_dislike_dialog_bg=0x7f08031a;
  
  public static final int tt_dislike_icon=0x7f08031b;
  
  public static final int tt_dislike_icon2=0x7f08031c;
  
  public static final int tt_dislike_middle_seletor=0x7f08031d;
  
  public static final int tt_dislike_top_bg=0x7f08031e;
  
  public static final int tt_dislike_top_seletor=0x7f08031f;
  
  public static final int tt_download_corner_bg=0x7f080320;
  
  public static final int tt_enlarge_video=0x7f080321;
  
  public static final int tt_forward_video=0x7f080322;
  
  public static final int tt_leftbackbutton_titlebar_photo_preview=0x7f08032c;
  
  public static final int tt_leftbackicon_selector=0x7f08032d;
  
  public static final int tt_leftbackicon_selector_for_dark=0x7f08032e;
  
  public static final int tt_lefterbackicon_titlebar=0x7f08032f;
  
  public static final int tt_lefterbackicon_titlebar_for_dark=0x7f080330;
  
  public static final int tt_lefterbackicon_titlebar_press=0x7f080331;
  
  public static final int tt_lefterbackicon_titlebar_press_for_dark=0x7f080332;
  
  /**
   * tt_mute at 0x7f080334 and tt_unmute at 0x7f080399 lie 101 apart, because values follow the
   * sorted names rather than any pairing by meaning. The same holds further down for
   * tt_splash_mute at 0x37d and tt_splash_unmute at 0x38d, which are 16 apart.
   */
  public static final int tt_mute=0x7f080334;
  
  public static final int tt_mute_btn_bg=0x7f080335;
  
  public static final int tt_new_pause_video=0x7f080337;
  
  public static final int tt_new_pause_video_press=0x7f080338;
  
  public static final int tt_new_play_video=0x7f080339;
  
  public static final int tt_normalscreen_loading=0x7f08033a;
  
  public static final int tt_pangle_ad_close_btn_bg=0x7f08033b;
  
  public static final int tt_pangle_ad_close_drawable=0x7f08033c;
  
  public static final int tt_pangle_ad_mute_btn_bg=0x7f08033d;
  
  public static final int tt_pangle_banner_btn_bg=0x7f08033e;
  
  public static final int tt_pangle_btn_bg=0x7f08033f;
  
  public static final int tt_pangle_close_icon=0x7f080340;
  
  public static final int tt_pangle_star_empty_bg=0x7f080342;
  
  public static final int tt_pangle_star_full_bg=0x7f080343;
  
  public static final int tt_play_movebar_textpage=0x7f080344;
  
  public static final int tt_playable_btn_bk=0x7f080345;
  
  public static final int tt_playable_progress_style=0x7f080346;
  
  public static final int tt_privacy_back_icon=0x7f080347;
  
  public static final int tt_privacy_bg=0x7f080348;
  
  public static final int tt_privacy_btn_bg=0x7f080349;
  
  public static final int tt_privacy_webview_bg=0x7f08034b;
  
  public static final int tt_refreshing_video_textpage=0x7f08034c;
  
  public static final int tt_refreshing_video_textpage_normal=0x7f08034d;
  
  public static final int tt_refreshing_video_textpage_pressed=0x7f08034e;
  
  public static final int tt_reward_countdown_bg=0x7f08034f;
  
  public static final int tt_reward_dislike_icon=0x7f080350;
  
  public static final int tt_reward_full_new_bar_bg=0x7f080353;
  
  public static final int tt_reward_full_new_bar_btn_bg=0x7f080354;
  
  public static final int tt_reward_full_video_backup_btn_bg=0x7f080356;
  
  public static final int tt_reward_video_download_btn_bg=0x7f080357;
  
  /**
   * The seven tt_seek_ entries run without gaps from 0x7f080358 to 0x7f08035e, so each variant of
   * the thumb names holds the next value in turn.
   */
  public static final int tt_seek_progress=0x7f080358;
  
  public static final int tt_seek_thumb=0x7f080359;
  
  public static final int tt_seek_thumb_fullscreen=0x7f08035a;
  
  public static final int tt_seek_thumb_fullscreen_press=0x7f08035b;
  
  public static final int tt_seek_thumb_fullscreen_selector=0x7f08035c;
  
  public static final int tt_seek_thumb_normal=0x7f08035d;
  
  public static final int tt_seek_thumb_press=0x7f08035e;
  
  public static final int tt_shadow_btn_back=0x7f08035f;
  
  public static final int tt_shadow_btn_back_withoutnight=0x7f080360;
  
  public static final int tt_shadow_fullscreen_top=0x7f080361;
  
  public static final int tt_shadow_lefterback_titlebar=0x7f080362;
  
  public static final int tt_shadow_lefterback_titlebar_press=0x7f080363;
  
  public static final int tt_shadow_lefterback_titlebar_press_withoutnight=0x7f080364;
  
  public static final int tt_shadow_lefterback_titlebar_withoutnight=0x7f080365;
  
  public static final int tt_shrink_fullscreen=0x7f080366;
  
  public static final int tt_shrink_video=0x7f080367;
  
  public static final int tt_splash_mute=0x7f08037d;
  
  public static final int tt_splash_unmute=0x7f08038d;
  
  public static final int tt_stop_movebar_textpage=0x7f080390;
  
  public static final int tt_suggestion_logo=0x7f080391;
  
  public static final int tt_titlebar_close=0x7f080392;
  
  public static final int tt_titlebar_close_drawable=0x7f080393;
  
  public static final int tt_titlebar_close_for_dark=0x7f080394;
  
  public static final int tt_titlebar_close_press=0x7f080395;
  
  public static final int tt_titlebar_close_press_for_dark=0x7f080396;
  
  public static final int tt_titlebar_close_seletor=0x7f080397;
  
  public static final int tt_titlebar_close_seletor_for_dark=0x7f080398;
  
  public static final int tt_unmute=0x7f080399;
  
  public static final int tt_video_black_desc_gradient=0x7f08039e;
  
  public static final int tt_video_close=0x7f08039f;
  
  public static final int tt_video_close_drawable=0x7f0803a0;
  
  public static final int tt_video_loading_progress_bar=0x7f0803a1;
  
  public static final int tt_video_progress=0x7f0803a2;
  
  public static final int tt_video_progress_drawable=0x7f0803a3;
  
  /**
   * The last two entries, this one at 0x7f0803a4 and its _press variant at 0x7f0803a5
   * (2131231653), hold the highest values in the table. With the first value at 0x7f080032, every
   * field lies in the range 0x7f080032 to 0x7f0803a5, with low parts from 50 to 933. A value
   * outside that range did not come from this class.
   */
  public static final int tt_white_lefterbackicon_titlebar=0x7f0803a4;
  
  public static final int tt_white_lefterbackicon_titlebar_press=0x7f0803a5;
  
  /**
   * The private no-argument constructor is the only constructor, so no instance can be made from
   * outside the class. The fields are reached through the class name alone.
   */
  private R$drawable() {}
}
