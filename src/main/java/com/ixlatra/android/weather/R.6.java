package com.ixlatra.android.weather;

public final class R {

    public static final class drawable {
        public static final int wsi_radio_button_drawable_left_unchecked=0x7f02026b;

        public static final int wsi_radio_button_drawable_right=0x7f02026c;

        public static final int wsi_radio_button_drawable_right_checked=0x7f02026d;

        public static final int wsi_radio_button_drawable_right_unchecked=0x7f02026e;

        public static final int wsi_rounded_button_drawable=0x7f02026f;

        public static final int wsi_rounded_button_drawable_pressed=0x7f020270;

        public static final int wsi_rounded_button_drawable_unpressed=0x7f020271;

        public static final int wsi_start_panel_button=0x7f020272;

        public static final int wx_100=0x7f020273;

        public static final int wx_101=0x7f020274;

        public static final int wx_102=0x7f020275;

        public static final int wx_103=0x7f020276;

        public static final int wx_104=0x7f020277;

        public static final int wx_105=0x7f020278;

        public static final int wx_106=0x7f020279;

        public static final int wx_107=0x7f02027a;

        public static final int wx_108=0x7f02027b;

        public static final int wx_109=0x7f02027c;

        public static final int wx_110=0x7f02027d;

        public static final int wx_111=0x7f02027e;

        public static final int wx_112=0x7f02027f;

        public static final int wx_113=0x7f020280;

        public static final int wx_114=0x7f020281;

        public static final int wx_115=0x7f020282;

        public static final int wx_116=0x7f020283;

        public static final int wx_64=0x7f020284;

        public static final int wx_65=0x7f020285;

        public static final int wx_66=0x7f020286;

        public static final int wx_67=0x7f020287;

        public static final int wx_68=0x7f020288;

        public static final int wx_69=0x7f020289;

        public static final int wx_70=0x7f02028a;

        public static final int wx_71=0x7f02028b;

        public static final int wx_72=0x7f02028c;

        public static final int wx_73=0x7f02028d;

        public static final int wx_74=0x7f02028e;

        public static final int wx_75=0x7f02028f;

        public static final int wx_76=0x7f020290;

        public static final int wx_77=0x7f020291;

        public static final int wx_78=0x7f020292;

        public static final int wx_79=0x7f020293;

        public static final int wx_80=0x7f020294;

        public static final int wx_81=0x7f020295;

        public static final int wx_82=0x7f020296;

        public static final int wx_83=0x7f020297;

        public static final int wx_84=0x7f020298;

        public static final int wx_85=0x7f020299;

        public static final int wx_86=0x7f02029a;

        public static final int wx_87=0x7f02029b;

        public static final int wx_88=0x7f02029c;

        public static final int wx_89=0x7f02029d;

        public static final int wx_90=0x7f02029e;

        public static final int wx_91=0x7f02029f;

        public static final int wx_92=0x7f0202a0;

        public static final int wx_93=0x7f0202a1;

        public static final int wx_94=0x7f0202a2;

        public static final int wx_95=0x7f0202a3;

        public static final int wx_96=0x7f0202a4;

        public static final int wx_97=0x7f0202a5;

        public static final int wx_98=0x7f0202a6;

        public static final int wx_99=0x7f0202a7;

        public static final int your_say_header=0x7f0202a8;

        public static final int zoom_in_btn=0x7f0202a9;

        public static final int zoom_in_btn_pressed=0x7f0202aa;

        public static final int zoom_in_btn_selector=0x7f0202ab;

        public static final int zoom_out_btn=0x7f0202ac;

        public static final int zoom_out_btn_pressed=0x7f0202ad;

        public static final int zoom_out_btn_selector=0x7f0202ae;
    }

    public static final class dimen {
        public static final int zoom_controls_button_size=0x7f0c0000;

        public static final int controllable_seek_bar_with_badge_text_size=0x7f0c0001;

        public static final int geo_callout_items_divider_height=0x7f0c0002;

        public static final int geo_callout_content_view_min_height=0x7f0c0003;

        public static final int geo_callout_tropical_model_track_text_size=0x7f0c0004;

        public static final int geo_callout_tropical_model_track_list_item_padding_top_bottom=0x7f0c0005;

        public static final int geo_callout_tropical_model_track_list_item_image_size=0x7f0c0006;

        public static final int geo_callout_tropical_model_track_list_item_image_margin=0x7f0c0007;

        public static final int pressure_center_overlay_text_shadow_radius=0x7f0c0008;

        public static final int pressure_center_overlay_text_shadow_delta=0x7f0c0009;

        public static final int pressure_center_overlay_text_size=0x7f0c000a;

        public static final int geo_callout_pressure_center_list_item_padding_top_bottom=0x7f0c000b;

        public static final int geo_callout_pressure_center_list_item_image_text_margin=0x7f0c000c;

        public static final int geo_callout_pressure_center_list_item_image_text_size=0x7f0c000d;

        public static final int geo_callout_pressure_center_list_item_text_size=0x7f0c000e;

        public static final int geo_callout_content_view_pager_page_indicator_icon_size=0x7f0c000f;

        public static final int geo_callout_content_view_pager_page_indicator_icon_padding=0x7f0c0010;

        public static final int geo_callout_ewsd_storm_cell_content_view_padding=0x7f0c0012;

        public static final int geo_callout_ewsd_content_no_details_available_text_size=0x7f0c0011;

        public static final int geo_callout_ewsd_content_height=0x7f0c0013;

        public static final int geo_callout_ewsd_storm_cell_legend_label_text=0x7f0c0014;

        public static final int geo_callout_ewsd_storm_cell_legend_value_text=0x7f0c0015;

        public static final int geo_callout_ewsd_storm_cell_legend_title_text=0x7f0c0016;

        public static final int geo_callout_ewsd_storm_cell_legend_height=0x7f0c0017;

        public static final int geo_callout_ewsd_storm_cell_legend_icon_size=0x7f0c0018;

        public static final int geo_callout_ewsd_storm_cell_legend_title_width=0x7f0c0019;

        public static final int geo_callout_ewsd_storm_cell_legend_details_top_bottom_padding=0x7f0c001a;

        public static final int geo_callout_ewsd_storm_cell_list_item_text_size=0x7f0c001b;

        public static final int geo_callout_ewsd_storm_cell_list_item_description_width=0x7f0c001c;

        public static final int geo_callout_ewsd_storm_cell_list_item_description_padding_left=0x7f0c001d;

        public static final int geo_callout_ewsd_storm_cell_list_item_help_info_button_size=0x7f0c001e;

        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_container_padding_left=0x7f0c001f;

        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_label_padding_top=0x7f0c0020;

        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_padding_left_right=0x7f0c0021;

        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_progress_drawable_radius=0x7f0c0022;

        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_progress_drawable_padding_left_right=0x7f0c0023;

        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_progress_drawable_stroke_width=0x7f0c0024;

        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_progress_drawable_max_height=0x7f0c0025;

        public static final int geo_callout_ewsd_storm_cell_list_item_help_info_arrow_size=0x7f0c0026;

        public static final int geo_callout_ewsd_storm_cell_list_item_help_info_text_padding=0x7f0c0027;

        public static final int default_circle_indicator_radius=0x7f0c0028;

        public static final int default_circle_indicator_stroke_width=0x7f0c0029;

        public static final int ad_phone_application_default_size=0x7f0c002a;

        public static final int navigation_bar_tab_min_width=0x7f0c002d;

        public static final int navigation_bar_item_padding_left_right=0x7f0c002e;

        public static final int switch_button_text_size=0x7f0c002f;

        public static final int settings_screen_text_size=0x7f0c0030;

        public static final int settings_screen_item_title_height=0x7f0c0031;

        public static final int settings_screen_item_height=0x7f0c0032;

        public static final int settings_screen_padding_left=0x7f0c0033;

        public static final int settings_screen_padding_left_secondary=0x7f0c0034;

        public static final int settings_screen_other_settings_label_padding_right=0x7f0c0035;

        public static final int auth_progress_bar_size=0x7f0c0036;

        public static final int auth_error_msg_ok_btn_min_height=0x7f0c0037;

        public static final int auth_dialog_header_text_size=0x7f0c0038;

        public static final int auth_dialog_text_size=0x7f0c0039;

        public static final int auth_password_field_text_size=0x7f0c003a;

        public static final int hourly_screen_header_text_size=0x7f0c003b;

        public static final int hourly_screen_table_row_text_size=0x7f0c003c;

        public static final int hourly_screen_table_row_hour_label_width=0x7f0c003d;

        public static final int hourly_screen_table_row_precip_label_width=0x7f0c003e;

        public static final int hourly_screen_table_row_wind_lable_width=0x7f0c003f;

        public static final int hourly_screen_table_row_temp_lable_width=0x7f0c0040;

        public static final int ten_day_details_panel_height=0x7f0c002b;

        public static final int ten_day_details_panel_top_margin=0x7f0c002c;

        public static final int row_wx_icon_width=0x7f0c0041;

        public static final int row_wx_icon_height=0x7f0c0042;

        public static final int row_height=0x7f0c0043;

        public static final int list_left_pad=0x7f0c0044;

        public static final int list_right_pad=0x7f0c0045;

        public static final int weather_widget_border_margin=0x7f0c0046;

        public static final int weather_widget_configuration_button_size=0x7f0c0047;

        public static final int weather_widget_2x1_min_height=0x7f0c0048;

        public static final int weather_widget_2x1_min_width=0x7f0c0049;

        public static final int weather_widget_2x1_hour_day_weather_image_height=0x7f0c004a;

        public static final int weather_widget_2x1_hour_day_weather_image_width=0x7f0c004b;

        public static final int weather_widget_2x1_hour_day_temp_text_size=0x7f0c004c;

        public static final int weather_widget_2x1_location_text_size=0x7f0c004d;

        public static final int weather_widget_2x1_temp_text_size=0x7f0c004e;

        public static final int weather_widget_2x1_weather_image_height=0x7f0c004f;

        public static final int weather_widget_2x1_weather_image_width=0x7f0c0050;

        public static final int weather_widget_2x1_padding_top=0x7f0c0051;

        public static final int weather_widget_2x1_padding_bottom=0x7f0c0052;

        public static final int weather_widget_2x1_padding_left=0x7f0c0053;

        public static final int weather_widget_2x1_padding_right=0x7f0c0054;

        public static final int weather_widget_2x2_min_height=0x7f0c0055;

        public static final int weather_widget_2x2_min_width=0x7f0c0056;

        public static final int weather_widget_2x2_hour_day_weather_image_height=0x7f0c0057;

        public static final int weather_widget_2x2_hour_day_weather_image_width=0x7f0c0058;

        public static final int weather_widget_2x2_hour_day_temp_text_size=0x7f0c0059;

        public static final int weather_widget_2x2_location_text_size=0x7f0c005a;

        public static final int weather_widget_2x2_temp_text_size=0x7f0c005d;

        public static final int weather_widget_2x2_weather_image_height=0x7f0c005b;

        public static final int weather_widget_2x2_weather_image_width=0x7f0c005c;

        public static final int wsi_alert_dialog_fragment_header_min_height=0x7f0c0061;

        public static final int wsi_alert_dialog_fragment_header_padding=0x7f0c0062;

        public static final int wsi_alert_dialog_fragment_header_icon_padding_right=0x7f0c0063;

        public static final int wsi_alert_dialog_fragment_footer_min_height=0x7f0c0064;

        public static final int wsi_alert_dialog_fragment_footer_padding_top=0x7f0c0065;

        public static final int wsi_alert_dialog_fragment_components_separator_height=0x7f0c0066;

        public static final int wsi_alert_dialog_fragment_content_message_container_padding_bottom=0x7f0c0067;

        public static final int wsi_alert_dialog_fragment_content_message_container_padding_left_right=0x7f0c0068;

        public static final int wsi_alert_dialog_fragment_content_message_container_padding_top=0x7f0c0069;

        public static final int wsi_alert_dialog_fragment_content_list_view_padding=0x7f0c006a;

        public static final int wsi_alert_dialog_fragment_content_separator_padding=0x7f0c006b;

        public static final int wsi_progress_dialog_spinner_padding=0x7f0c006c;

        public static final int wsi_progress_dialog_spinner_progress_bar_margin_right=0x7f0c006d;

        public static final int wsi_progress_dialog_horizontal_progress_bar_padding=0x7f0c006e;

        public static final int wsi_progress_dialog_horizontal_progress_bar_margin_bottom=0x7f0c006f;

        public static final int wsi_progress_dialog_horizontal_progress_bar_min_width=0x7f0c0070;

        public static final int wsi_list_dialog_checked_item_padding_left=0x7f0c0071;

        public static final int wsi_list_dialog_checked_item_padding_right=0x7f0c0072;

        public static final int wsi_warning_dialog_fragment_checked_view_padding=0x7f0c0073;

        public static final int help_screen_section_item_offset=0x7f0c0074;

        public static final int help_screen_section_item_padding=0x7f0c0075;

        public static final int help_screen_section_holder_padding=0x7f0c0076;

        public static final int help_screen_section_content_back_btn_margin=0x7f0c0077;

        public static final int help_screen_section_content_header_title_text_size=0x7f0c0078;

        public static final int help_screen_section_content_holder_margin_bottom=0x7f0c0079;

        public static final int help_screen_section_item_arrow_btn_width=0x7f0c007a;

        public static final int help_screen_section_item_arrow_btn_height=0x7f0c007b;

        public static final int help_screen_section_item_text_size=0x7f0c007c;

        public static final int help_screen_section_item_text_padding_left=0x7f0c007d;

        public static final int help_screen_section_item_arrow_btn_padding_left=0x7f0c007e;

        public static final int help_screen_section_content_html_padding=0x7f0c007f;

        public static final int help_screen_section_item_corners_radius=0x7f0c0080;

        public static final int help_screen_section_item_stroke_width=0x7f0c0081;

        public static final int help_screen_about_section_border_text_view_top_bottom_padding=0x7f0c005f;

        public static final int help_screen_about_section_text_view_left_right_padding=0x7f0c005e;

        public static final int settings_screen_checkable_item_text_margin_top=0x7f0c0082;

        public static final int settings_screen_checkable_item_container_layout_margin=0x7f0c0083;

        public static final int settings_screen_checkable_item_container_column_width=0x7f0c0084;

        public static final int settings_screen_checkable_item_container_padding=0x7f0c0085;

        public static final int settings_screen_checkable_item_container_horizontal_spacing=0x7f0c0086;

        public static final int settings_screen_checkable_item_container_vertical_spacing=0x7f0c0087;

        public static final int settings_screen_checkable_item_image_size=0x7f0c0088;

        public static final int settings_screen_checkable_item_size=0x7f0c0089;

        public static final int wsi_geo_overlay_categories_details_view_cone_height=0x7f0c008a;

        public static final int wsi_geo_overlay_categories_details_view_cone_width=0x7f0c008b;

        public static final int wsi_geo_overlay_categories_details_view_width=0x7f0c008c;

        public static final int wsi_geo_overlay_categories_details_view_stroke_width=0x7f0c008d;

        public static final int wsi_geo_overlay_categories_details_view_grid_item_height=0x7f0c008e;

        public static final int wsi_geo_overlay_categories_details_view_margin_left_right=0x7f0c008f;

        public static final int wsi_geo_overlay_categories_details_content_view_padding=0x7f0c0090;

        public static final int wsi_geo_overlay_categories_details_content_view_background_shape_stroke_width=0x7f0c0091;

        public static final int wsi_geo_overlay_categories_details_content_view_background_shape_radius=0x7f0c0092;

        public static final int wsi_geo_overlay_categories_details_content_view_grid_background_shape_radius=0x7f0c0093;

        public static final int wsi_badge_button_icon_padding=0x7f0c0094;

        public static final int wsi_badge_button_badge_left_right_padding=0x7f0c0095;

        public static final int wsi_badge_button_badge_text_size=0x7f0c0096;

        public static final int wsi_badge_button_badge_stroke_width=0x7f0c0097;

        public static final int wsi_badge_button_badge_background_radius=0x7f0c0098;

        public static final int master_layout_classic_bottom_navigation_bar_height=0x7f0c0099;

        public static final int master_layout_top_control_bar_height=0x7f0c009a;

        public static final int application_root_view_drawer_list_width=0x7f0c009b;

        public static final int setting_icon_width=0x7f0c009c;

        public static final int setting_icon_height=0x7f0c009d;

        public static final int setting_icon_padding_left=0x7f0c009e;

        public static final int setting_icon_padding_right=0x7f0c009f;

        public static final int drawer_item_padding_top=0x7f0c00a0;

        public static final int drawer_item_padding_botton=0x7f0c00a1;

        public static final int drawer_item_padding_left=0x7f0c00a2;

        public static final int drawer_item_padding_right=0x7f0c00a3;

        public static final int share_button_width=0x7f0c00a4;

        public static final int share_button_height=0x7f0c00a5;

        public static final int home_carousel_theme_top_padding=0x7f0c00a6;

        public static final int alert_icon_width=0x7f0c00a7;

        public static final int alert_icon_height=0x7f0c00a8;

        public static final int cur_cond_icon_width=0x7f0c00ac;

        public static final int cur_cond_icon_height=0x7f0c00ad;

        public static final int carousel_weather_bar_padding=0x7f0c00a9;

        public static final int carousel_weather_bar_text_padding=0x7f0c00aa;

        public static final int carousel_weather_bar_separator_padding=0x7f0c00ab;

        public static final int fragment_map_layers_settings_header_label_padding=0x7f0c00ae;

        public static final int map_layers_settings_transparency_bar_progress_height=0x7f0c00af;

        public static final int map_layers_settings_transparency_bar_thumb_size=0x7f0c00b0;

        public static final int wsi_radio_button_corner_radius=0x7f0c00b1;

        public static final int wsi_radio_button_corner_radius_inner=0x7f0c00b2;

        public static final int wsi_radio_button_min_width=0x7f0c00b3;

        public static final int carousel_panel_header_height=0x7f0c00b4;

        public static final int headline_row_height=0x7f0c00b7;

        public static final int carousel_panel_bg_radius=0x7f0c00b8;

        public static final int carousel_panel_item_padding=0x7f0c00b9;

        public static final int hourly_panel_weather_icon_width=0x7f0c00b5;

        public static final int hourly_panel_weather_icon_height=0x7f0c00b6;

        public static final int popup_menu_arrow_width=0x7f0c00bc;

        public static final int popup_menu_arrow_height=0x7f0c00bd;

        public static final int popup_menu_bg_corners=0x7f0c00be;

        public static final int confirm_exit_dialog_width=0x7f0c00ba;

        public static final int confirm_exit_dialog_height=0x7f0c00bb;

        public static final int wsi_start_panel_button_corner_radius=0x7f0c00bf;

        public static final int wsi_start_panel_button_padding=0x7f0c00c0;

        public static final int wsi_rounded_button_corner_radius=0x7f0c00c1;

        public static final int configuration_screen_header_margin_left=0x7f0c00c2;

        public static final int configuration_screen_header_margin_right=0x7f0c00c3;

        public static final int zero_size=0x7f0c0060;

        public static final int location_screen_header_bar_height=0x7f0c00c4;

        public static final int location_screen_add_location_btn_margin_right=0x7f0c00c5;

        public static final int location_screen_edit_location_btn_margin_right=0x7f0c00c6;

        public static final int location_screen_header_padding_bottom=0x7f0c00c7;

        public static final int location_screen_header_padding_left=0x7f0c00c8;

        public static final int location_screen_header_padding_right=0x7f0c00c9;

        public static final int location_screen_header_padding_top=0x7f0c00ca;

        public static final int location_screen_header_margin_top=0x7f0c00cb;

        public static final int location_screen_current_location_label_padding=0x7f0c00cc;

        public static final int location_screen_current_home_location_description_padding_bottom=0x7f0c00cd;

        public static final int carousel_item_holder_wigth=0x7f0c00e7;

        public static final int carousel_item_holder_height=0x7f0c00e8;

        public static final int location_nickname_screen_clear_edit_nickname_field_btn_margin_right=0x7f0c00e5;

        public static final int location_screen_set_as_home_btn_width=0x7f0c00cf;

        public static final int location_screen_button_size=0x7f0c00db;

        public static final int location_screen_delete_btn_switcher_size=0x7f0c00d0;

        public static final int location_screen_delete_btn_switcher_padding_bottom=0x7f0c00d1;

        public static final int location_screen_delete_btn_switcher_padding_left=0x7f0c00d2;

        public static final int location_screen_delete_btn_switcher_padding_right=0x7f0c00d3;

        public static final int location_screen_delete_btn_switcher_padding_top=0x7f0c00d4;

        public static final int location_screen_location_description_padding_left=0x7f0c00d5;

        public static final int location_screen_location_item_button_height=0x7f0c00ce;

        public static final int location_screen_location_item_paddingLeft=0x7f0c00d6;

        public static final int location_screen_location_item_paddingRight=0x7f0c00d7;

        public static final int location_screen_location_item_paddingTop=0x7f0c00d8;

        public static final int location_screen_location_item_paddingBottom=0x7f0c00d9;

        public static final int location_screen_location_items_separator_height=0x7f0c00da;

        public static final int location_search_button_size=0x7f0c00dc;

        public static final int location_nickname_screen_cancel_btn_margin_right=0x7f0c00dd;

        public static final int location_nickname_screen_edit_nickname_container_margin_top=0x7f0c00de;

        public static final int location_nickname_screen_edit_nickname_container_padding_left=0x7f0c00df;

        public static final int location_nickname_screen_location_name_label_padding_bottom=0x7f0c00e0;

        public static final int location_nickname_screen_location_name_label_padding_top=0x7f0c00e1;

        public static final int location_nickname_screen_edit_nickname_field_container_padding=0x7f0c00e2;

        public static final int location_nickname_screen_edit_nickname_field_drawable_padding=0x7f0c00e3;

        public static final int location_nickname_screen_edit_nickname_field_padding_left=0x7f0c00e4;

        public static final int uv_listPreferredItemHeightSmall=0x7f0c00e6;

        public static final int status_bar_alert_icon_width=0x7f0c00e9;

        public static final int status_bar_alert_icon_height=0x7f0c00ea;

        public static final int status_bar_alert_icon_padding_right=0x7f0c00eb;

        public static final int status_bar_weather_alert_holder_padding=0x7f0c00ec;

        public static final int sliding_headline_panel_width=0x7f0c00ed;

        public static final int sliding_headline_panel_height=0x7f0c00ee;

        public static final int sliding_headline_panel_bg_radius=0x7f0c00ef;

        public static final int sliding_headline_panel_stroke_botton_padding=0x7f0c00f0;

        public static final int sliding_headline_panel_stroke_width=0x7f0c00f1;

        public static final int photo_weather_bar_width=0x7f0c00f2;

        public static final int photo_weather_bar_height=0x7f0c00f3;

        public static final int photo_weather_bar_margin=0x7f0c00f4;

        public static final int photo_view_page_indicator_padding=0x7f0c00f5;

        public static final int photo_view_pager_page_margin=0x7f0c00f6;

        public static final int tabbed_headline_panel_bg_botton_radius=0x7f0c00f7;

        public static final int tabbed_headline_panel_bg_top_radius=0x7f0c00f8;

        public static final int tabbed_headline_panel_title_width=0x7f0c00fa;

        public static final int tabbed_headline_panel_title_height=0x7f0c00f9;

        public static final int tabbed_headline_panel_container_top_margin=0x7f0c00fc;

        public static final int tabbed_headline_panel_content_height=0x7f0c00fd;

        public static final int tabbed_headline_panel_content_width=0x7f0c00fe;

        public static final int tabbed_headline_panel_handler_padding=0x7f0c00fb;

        public static final int share_item_logo_width=0x7f0c00ff;

        public static final int share_item_logo_height=0x7f0c0100;

        public static final int daily_forecast_day_details_padding=0x7f0c0101;

        public static final int legend_button_delegate_area_extra_padding=0x7f0c0102;

        public static final int ten_day_row_margin=0x7f0c0103;
    }
}
