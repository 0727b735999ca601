package com.ixlatra.android.weather;

public final class R {

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int[] BadgeButton = {2130771995, 2130771996, 2130771997, 2130771998};
        public static final int BadgeButton_badgeTextColor = 0;
        public static final int BadgeButton_badgeTextSize = 1;
        public static final int BadgeButton_badgeBackgroundColor = 2;
        public static final int BadgeButton_badgeStrokeColor = 3;
        public static final int[] BoundedView = {2130771992, 2130771993};
        public static final int BoundedView_bounded_width = 0;
        public static final int BoundedView_bounded_height = 1;
        public static final int[] CarouselPanel = {2130772027, 2130772028, 2130772029, 2130772030};
        public static final int CarouselPanel_title = 0;
        public static final int CarouselPanel_icon = 1;
        public static final int CarouselPanel_icon_description = 2;
        public static final int CarouselPanel_background_image = 3;
        public static final int[] Carousel = {2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008};
        public static final int Carousel_itemsCount = 0;
        public static final int Carousel_selectedItem = 1;
        public static final int Carousel_maxThetaAngle = 2;
        public static final int Carousel_minAlpha = 3;
        public static final int Carousel_minQuantity = 4;
        public static final int Carousel_maxQuantity = 5;
        public static final int Carousel_maxScrollingVelocity = 6;
        public static final int Carousel_maxScrollingDistance = 7;
        public static final int Carousel_scrollToFlingUncertaintyTimeout = 8;
        public static final int Carousel_animationDuration = 9;
        public static final int[] CheckableLinearLayout = {2130771994};
        public static final int CheckableLinearLayout_checkableChild = 0;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_strokeWidth = 3;
        public static final int CirclePageIndicator_fillColor = 4;
        public static final int CirclePageIndicator_pageColor = 5;
        public static final int CirclePageIndicator_radius = 6;
        public static final int CirclePageIndicator_snap = 7;
        public static final int CirclePageIndicator_strokeColor = 8;
        public static final int[] CirclePageIndicator = {16842948, 16842964, 2130772032, 2130772034, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040};
        public static final int[] ControllableSeekBarWithBadge = {2130771985, 2130771986};
        public static final int ControllableSeekBarWithBadge_thumbBadgeTextColor = 0;
        public static final int ControllableSeekBarWithBadge_thumbBadgeTextSize = 1;
        public static final int[] LocationPopupWindow = {2130771990};
        public static final int LocationPopupWindow_locationPopupWindowStyle = 0;
        public static final int[] MapAttrs = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] MultiDirectionSlidingDrawer = {2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047};
        public static final int MultiDirectionSlidingDrawer_direction = 0;
        public static final int MultiDirectionSlidingDrawer_handle = 1;
        public static final int MultiDirectionSlidingDrawer_content = 2;
        public static final int MultiDirectionSlidingDrawer_bottomOffset = 3;
        public static final int MultiDirectionSlidingDrawer_topOffset = 4;
        public static final int MultiDirectionSlidingDrawer_allowSingleTap = 5;
        public static final int MultiDirectionSlidingDrawer_animateOnClick = 6;
        public static final int[] ScreenTitleView = {16843087, 2130771989};
        public static final int ScreenTitleView_android_text = 0;
        public static final int ScreenTitleView_layout = 1;
        public static final int[] ScrollableNavigationBar = {2130771987, 2130771988};
        public static final int ScrollableNavigationBar_scrollToLeft_src = 0;
        public static final int ScrollableNavigationBar_srollToRight_src = 1;
        public static final int[] SlidingHeadinePanel = {2130772048};
        public static final int SlidingHeadinePanel_auto_hide_panel = 0;
        public static final int[] Switch = {2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017};
        public static final int Switch_thumb = 0;
        public static final int Switch_track = 1;
        public static final int Switch_textOn = 2;
        public static final int Switch_textOff = 3;
        public static final int Switch_thumbTextPadding = 4;
        public static final int Switch_switchTextAppearance = 5;
        public static final int Switch_switchMinWidth = 6;
        public static final int Switch_switchPadding = 7;
        public static final int[] TextAppearanceSwitch = {2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026};
        public static final int TextAppearanceSwitch_textColor = 0;
        public static final int TextAppearanceSwitch_textSize = 1;
        public static final int TextAppearanceSwitch_textStyle = 2;
        public static final int TextAppearanceSwitch_typeface = 3;
        public static final int TextAppearanceSwitch_fontFamily = 4;
        public static final int TextAppearanceSwitch_textColorHighlight = 5;
        public static final int TextAppearanceSwitch_textColorHint = 6;
        public static final int TextAppearanceSwitch_textColorLink = 7;
        public static final int[] TitlePageIndicator = {2130771991};
        public static final int TitlePageIndicator_itemBackgroundHighlighting = 0;
        public static final int[] ViewPagerIndicator = {2130772031};
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
    }

    public static final class xml {
        public static final int weather_widget_2x1_provider = 2131034112;
        public static final int weather_widget_2x2_provider = 2131034113;
        public static final int ww_box_styles = 2131034114;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
        public static final int AppThemeDark = 2131427398;
        public static final int AppThemeLight = 2131427399;
        public static final int WSIDefaultTheme = 2131427397;
        public static final int LocationThemeWithPopup = 2131427396;
        public static final int ScreenTitle = 2131427373;
        public static final int ScreenTitleText = 2131427374;
        public static final int StatusBarTextColornormalMedium = 2131427375;
        public static final int HelpScreenHolder = 2131427376;
        public static final int HelpAboutScreenText = 2131427377;
        public static final int TextAppearance = 2131427382;
        public static final int textNormalBase = 2131427341;
        public static final int textStrongBase = 2131427340;
        public static final int HelpScreenTableOfContent = 2131427342;
        public static final int HelpScreenSectionView = 2131427343;
        public static final int HelpScreenSectionContentHolder = 2131427344;
        public static final int HelpScreenSectionHeaderTitle = 2131427345;
        public static final int HelpScreenSectionItemHolder = 2131427346;
        public static final int HelpScreenSectionItemText = 2131427347;
        public static final int DarkBackgroundTextStyle = 2131427348;
        public static final int WSIDialogTextStyle = 2131427349;
        public static final int WsiAlertDialogHeaderTextStyle = 2131427350;
        public static final int WsiAlertDialogMessageTextStyle = 2131427351;
        public static final int WsiAlertDialogButtonTextStyle = 2131427352;
        public static final int WsiProgressDialogMessageTextStyle = 2131427353;
        public static final int WsiListDialogStyle = 2131427354;
        public static final int WsiProgressDialogButtonTextStyle = 2131427355;
        public static final int WsiListDialogItemTextStyle = 2131427356;
        public static final int SettingsScreenCheckableItemStyle = 2131427357;
        public static final int SettingsScreenCheckableItemTextStyle = 2131427358;
        public static final int SettingsScreenCheckableItemImageStyle = 2131427359;
        public static final int SettingsScreenCheckableItemsContainerStyle = 2131427360;
        public static final int B2BSettingsScreenCheckableItemsContainerStyle = 2131427361;
        public static final int WsiGeoOverlayCategoriesDetailsContentViewGridStyle = 2131427362;
        public static final int WsiGeoOverlayCategoriesDetailsContentViewTitleStyle = 2131427363;
        public static final int WsiGeoOverlayCategoriesDetailsContentViewGridItemStyle = 2131427364;
        public static final int WsiGeoOverlayCategoriesDetailsContentViewGridItemTextStyle = 2131427365;
        public static final int GlossyButton = 2131427366;
        public static final int AuthenticationDialogGlossyButton = 2131427367;
        public static final int AuthenticationDialogText = 2131427368;
        public static final int AuthenticationDialogLabel = 2131427369;
        public static final int AuthenticationDialogTitle = 2131427370;
        public static final int AuthenticationDialogTitlePadded = 2131427371;
        public static final int LayerDisplayModeToggelBtn = 2131427372;
        public static final int GEOCalloutTropicalModelTrackTextStyle = 2131427330;
        public static final int GEOCalloutTropicalModelTrackLabelStyle = 2131427331;
        public static final int GEOCalloutTropicalModelTrackValueStyle = 2131427332;
        public static final int GEOCalloutEWSDLegendTextStyle = 2131427333;
        public static final int GEOCalloutEWSDLegendLabelTextStyle = 2131427334;
        public static final int GEOCalloutEWSDLegendValueTextStyle = 2131427335;
        public static final int GEOCalloutEWSDLegendTitleTextStyle = 2131427336;
        public static final int GEOCalloutEWSDItemTextStyle = 2131427337;
        public static final int GEOCalloutEWSDNoDetailsTextStyle = 2131427338;
        public static final int GEOCalloutEWSDItemHelpTextStyle = 2131427339;
        public static final int textStrong16 = 2131427387;
        public static final int textStrong15 = 2131427386;
        public static final int textStrong12 = 2131427385;
        public static final int textNormal18 = 2131427393;
        public static final int textNormal16 = 2131427392;
        public static final int textNormal15 = 2131427391;
        public static final int textNormal13 = 2131427390;
        public static final int textNormal12 = 2131427389;
        public static final int textNormal11 = 2131427388;
        public static final int textStrongl15 = 2131427395;
        public static final int textNormal30 = 2131427394;
        public static final int uv_ListSeparator = 2131427383;
        public static final int uv_ListSeparatorLight = 2131427384;
        public static final int WSIHorizontalRadioButtonStyle = 2131427379;
        public static final int WsiRadioGroupStyle = 2131427378;
        public static final int switch_dark = 2131427380;
        public static final int switch_light = 2131427381;
    }

    public static final class string {
        public static final int ads_unable_to_open_ad = 2131297130;
        public static final int android_gas_reset_alert_text = 2131297129;
        public static final int authentication_android_failed = 2131297152;
        public static final int authentication_android_failed_toast = 2131297147;
        public static final int authentication_android_login_pass_invalid = 2131297151;
        public static final int authentication_android_empty_field_error = 2131297148;
        public static final int authentication_android_network_problem = 2131297149;
        public static final int authentication_android_create_password_field_hint = 2131297153;
        public static final int authentication_android_confirm_password_field_hint = 2131297154;
        public static final int authentication_android_password_field_hint = 2131297146;
        public static final int authentication_android_auth_err_msg_title = 2131297158;
        public static final int app_widget_2x1 = 2131297163;
        public static final int app_widget_2x2 = 2131297164;
        public static final int app_id = 2131297173;
        public static final int acknowledged_alert_key = 2131297196;
        public static final int ack_start_application_item = 2131297067;
        public static final int ack_acknowledge_alert_item = 2131297068;
        public static final int android_feature_tip_header = 2131297052;
        public static final int android_feature_tip_message_10_day_details = 2131297053;
        public static final int android_geo_callout_tropical_track_header = 2131296477;
        public static final int android_geo_callout_tropical_track_name = 2131296478;
        public static final int android_geo_callout_tropical_track_type = 2131296480;
        public static final int android_geo_callout_tropical_track_number = 2131296479;
        public static final int android_geo_callout_ewsd_total_cg_lightning_strikes = 2131296440;
        public static final int android_geo_callout_ewsd_total_cg_lightning_strikes_help_info = 2131296470;
        public static final int android_geo_callout_ewsd_total_cg_lightning_strikes_units = 2131296441;
        public static final int android_geo_callout_ewsd_storm_top_at_30_dbz = 2131296430;
        public static final int android_geo_callout_ewsd_storm_top_at_30_dbz_help_info = 2131296465;
        public static final int android_geo_callout_ewsd_storm_top_at_30_dbz_units = 2131296431;
        public static final int android_geo_callout_ewsd_storm_volume = 2131296432;
        public static final int android_geo_callout_ewsd_storm_volume_help_info = 2131296466;
        public static final int android_geo_callout_ewsd_storm_volume_units = 2131296433;
        public static final int android_geo_callout_ewsd_prob_of_hail = 2131296426;
        public static final int android_geo_callout_ewsd_prob_of_hail_help_info = 2131296463;
        public static final int android_geo_callout_ewsd_prob_of_hail_units = 2131296427;
        public static final int android_geo_callout_ewsd_precip_rate = 2131296428;
        public static final int android_geo_callout_ewsd_precip_rate_help_info = 2131296464;
        public static final int android_geo_callout_ewsd_precip_rate_units = 2131296429;
        public static final int android_geo_callout_ewsd_prob_of_severe_hail = 2131296424;
        public static final int android_geo_callout_ewsd_prob_of_severe_hail_help_info = 2131296462;
        public static final int android_geo_callout_ewsd_prob_of_severe_hail_units = 2131296425;
        public static final int android_geo_callout_ewsd_max_hail_size = 2131296422;
        public static final int android_geo_callout_ewsd_max_hail_size_help_info = 2131296461;
        public static final int android_geo_callout_ewsd_max_hail_size_units = 2131296423;
        public static final int android_geo_callout_ewsd_reflectivity_at_20_isotherm = 2131296418;
        public static final int android_geo_callout_ewsd_reflectivity_at_20_isotherm_help_info = 2131296459;
        public static final int android_geo_callout_ewsd_reflectivity_at_20_isotherm_units = 2131296419;
        public static final int android_geo_callout_ewsd_max_dbz = 2131296420;
        public static final int android_geo_callout_ewsd_max_dbz_help_info = 2131296460;
        public static final int android_geo_callout_ewsd_max_dbz_units = 2131296421;
        public static final int android_geo_callout_ewsd_height_of_50_dbz = 2131296416;
        public static final int android_geo_callout_ewsd_height_of_50_dbz_help_info = 2131296458;
        public static final int android_geo_callout_ewsd_height_of_50_dbz_units = 2131296417;
        public static final int android_geo_callout_ewsd_height_of_max_dbz = 2131296414;
        public static final int android_geo_callout_ewsd_height_of_max_dbz_help_info = 2131296457;
        public static final int android_geo_callout_ewsd_height_of_max_dbz_units = 2131296415;
        public static final int android_geo_callout_ewsd_vil = 2131296412;
        public static final int android_geo_callout_ewsd_vil_help_info = 2131296456;
        public static final int android_geo_callout_ewsd_vil_units = 2131296413;
        public static final int android_geo_callout_ewsd_energy_helicity_index = 2131296411;
        public static final int android_geo_callout_ewsd_energy_helicity_index_help_info = 2131296455;
        public static final int android_geo_callout_ewsd_freezing_level_height = 2131296409;
        public static final int android_geo_callout_ewsd_freezing_level_height_help_info = 2131296454;
        public static final int android_geo_callout_ewsd_freezing_level_height_units = 2131296410;
        public static final int android_geo_callout_ewsd_06_km_shear = 2131296405;
        public static final int android_geo_callout_ewsd_06_km_shear_help_info = 2131296452;
        public static final int android_geo_callout_ewsd_06_km_shear_units = 2131296406;
        public static final int android_geo_callout_ewsd_03_km_stm_relative_helicity = 2131296407;
        public static final int android_geo_callout_ewsd_03_km_stm_relative_helicity_help_info = 2131296453;
        public static final int android_geo_callout_ewsd_03_km_stm_relative_helicity_units = 2131296408;
        public static final int android_geo_callout_ewsd_01_km_shear = 2131296403;
        public static final int android_geo_callout_ewsd_01_km_shear_help_info = 2131296451;
        public static final int android_geo_callout_ewsd_01_km_shear_units = 2131296404;
        public static final int android_geo_callout_ewsd_mixed_layer_lifted_index = 2131296402;
        public static final int android_geo_callout_ewsd_mixed_layer_lifted_index_help_info = 2131296450;
        public static final int android_geo_callout_ewsd_mixed_layer_cin = 2131296400;
        public static final int android_geo_callout_ewsd_mixed_layer_cin_help_info = 2131296449;
        public static final int android_geo_callout_ewsd_mixed_layer_cin_units = 2131296401;
        public static final int android_geo_callout_ewsd_mixed_layer_cape = 2131296398;
        public static final int android_geo_callout_ewsd_mixed_layer_cape_help_info = 2131296448;
        public static final int android_geo_callout_ewsd_mixed_layer_cape_units = 2131296399;
        public static final int android_geo_callout_ewsd_flooding_impact = 2131296397;
        public static final int android_geo_callout_ewsd_flooding_impact_help_info = 2131296447;
        public static final int android_geo_callout_ewsd_lightning_impact = 2131296396;
        public static final int android_geo_callout_ewsd_lightning_impact_help_info = 2131296446;
        public static final int android_geo_callout_ewsd_wind_impact = 2131296395;
        public static final int android_geo_callout_ewsd_wind_impact_help_info = 2131296445;
        public static final int android_geo_callout_ewsd_hail_impact = 2131296394;
        public static final int android_geo_callout_ewsd_hail_impact_help_info = 2131296444;
        public static final int android_geo_callout_ewsd_tornado_impact = 2131296393;
        public static final int android_geo_callout_ewsd_tornado_impact_help_info = 2131296443;
        public static final int android_geo_callout_ewsd_hot_storm_index = 2131296392;
        public static final int android_geo_callout_ewsd_hot_storm_index_help_info = 2131296442;
        public static final int android_geo_callout_ewsd_meso_max_gate_to_gate_shear = 2131296436;
        public static final int android_geo_callout_ewsd_meso_max_gate_to_gate_shear_help_info = 2131296468;
        public static final int android_geo_callout_ewsd_meso_max_gate_to_gate_shear_units = 2131296437;
        public static final int android_geo_callout_ewsd_meso_low_level_rotational_velocity = 2131296434;
        public static final int android_geo_callout_ewsd_meso_low_level_rotational_velocity_help_info = 2131296467;
        public static final int android_geo_callout_ewsd_meso_low_level_rotational_velocity_units = 2131296435;
        public static final int android_geo_callout_ewsd_tvs_low_level_gate_to_gate_shear = 2131296438;
        public static final int android_geo_callout_ewsd_tvs_low_level_gate_to_gate_shear_help_info = 2131296469;
        public static final int android_geo_callout_ewsd_tvs_low_level_gate_to_gate_shear_units = 2131296439;
        public static final int android_geo_callout_ewsd_no_details_available = 2131296471;
        public static final int android_survey_question_title = 2131296993;
        public static final int android_locations_home_section_header = 2131296937;
        public static final int android_locations_search_screen_hint = 2131296939;
        public static final int android_locations_locations_section_header = 2131296938;
        public static final int android_menu_option_headlines = 2131296911;
        public static final int android_sessionm_gamification_settings_section_label = 2131296896;
        public static final int android_sessionm_gamification_settings_toggle_label = 2131296897;
        public static final int android_settings_push_alerts = 2131296889;
        public static final int android_MapTypeHybrid = 2131296308;
        public static final int android_MapTypeNormal = 2131296309;
        public static final int android_MapTypeSatellite = 2131296310;
        public static final int android_MapTypeTerrain = 2131296311;
        public static final int android_MapTypeNone = 2131296312;
        public static final int android_MapTypeTerrain_B2B = 2131296925;
        public static final int android_MapTypeNormal_B2B = 2131296926;
        public static final int android_MapTypeHybrid_B2B = 2131296924;
        public static final int android_switch_buttom_on = 2131296964;
        public static final int android_switch_buttom_off = 2131296965;
        public static final int alert_validity_positioned_text = 2131296973;
        public static final int alert_title = 2131296971;
        public static final int alert_bulletin_service_prefix = 2131296974;
        public static final int alerts_actual_time_pattern_h24 = 2131296836;
        public static final int alerts_actual_time_pattern = 2131296835;
        public static final int app_configuration_problem_mes = 2131296848;
        public static final int alert_notification_are_ON_b2b = 2131296883;
        public static final int alert_notification_are_OFF_b2b = 2131296882;
        public static final int app_name = 2131296283;
        public static final int auth_client_requested_by_msg = 2131296281;
        public static final int auth_client_play_services_err_notification_msg = 2131296280;
        public static final int auth_client_needs_update_title = 2131296279;
        public static final int auth_client_needs_installation_title = 2131296278;
        public static final int auth_client_needs_enabling_title = 2131296277;
        public static final int auth_client_using_bad_version_title = 2131296276;
        public static final int survey_answer_submission_msg=0x7f0602e6;
        public static final int survey_closing_label=0x7f0902d3;
        public static final int survey_continue_button=0x7f0602d6;
        public static final int survey_details_close_date_label_date_ptrn=0x7f06033d;
        public static final int survey_info_key=0x7f060398;
        public static final int survey_location_current_button=0x7f0902db;
        public static final int survey_location_explanation_label=0x7f0902da;
        public static final int survey_location_question_label=0x7f0602d9;
        public static final int survey_location_select_button=0x7f0902dc;
        public static final int survey_location_skip_button=0x7f0902dd;
        public static final int survey_main_page_answered_label=0x7f0902d2;
        public static final int survey_main_page_unanswered_label=0x7f0902d1;
        public static final int survey_new_question_notification=0x7f0902d0;
        public static final int survey_no_longer_exist_toast_msg=0x7f0602e9;
        public static final int survey_nonew_title=0x7f0902de;
        public static final int survey_noresults_title=0x7f0902e0;
        public static final int survey_obtaining_data=0x7f0902e3;
        public static final int survey_resubmit_button=0x7f0602d8;
        public static final int survey_results_title=0x7f0902df;
        public static final int survey_submit_button=0x7f0902d7;
        public static final int survey_submit_completed=0x7f0902e4;
        public static final int survey_submit_failed=0x7f0902e5;
        public static final int survey_thankyou_closed_label=0x7f0902d4;
        public static final int survey_thankyou_closing_label=0x7f0602d5;
        public static final int survey_update_failed=0x7f0902e2;
        public static final int surveys_feature_enabled=0x7f0903a4;
        public static final int sweeping_radar_grid=0x7f0601bd;
        public static final int sweeping_radar_grid_settings=0x7f06001e;
        public static final int sweeping_radar_grid_type_circular=0x7f060021;
        public static final int sweeping_radar_grid_type_diagonal=0x7f060020;
        public static final int sweeping_radar_grid_type_none=0x7f06001f;
        public static final int sunday_full=0x7f06005e;

        public static final int tab_params_max_link_depth_key=0x7f060393;
        public static final int tab_params_url_key=0x7f060392;
        public static final int temperature_units=0x7f0601bf;
        public static final int ten_day_details_unuse_count_key=0x7f090397;
        public static final int terms_of_use_file=0x7f06024a;
        public static final int there_are_alerts=0x7f09025b;
        public static final int there_are_no_alerts=0x7f09025c;
        public static final int there_are_no_headlines=0x7f09025e;
        public static final int there_is_alert=0x7f09025a;
        public static final int thursday=0x7f060053;
        public static final int thursday_full=0x7f06005a;
        public static final int tide_height=0x7f0601b6;
        public static final int tide_name=0x7f0601b7;
        public static final int tide_time=0x7f0601b5;
        public static final int today_date_pattern_text=0x7f090304;
        public static final int toggle_btn_layer_display_mode_future=0x7f0602c2;
        public static final int toggle_btn_layer_display_mode_past=0x7f0602c3;
        public static final int tomorrow_date_pattern_text=0x7f090305;
        public static final int tuesday=0x7f060055;
        public static final int tuesday_full=0x7f06005c;

        public static final int ugc_categories=0x7f06034c;
        public static final int ugc_category=0x7f06034b;
        public static final int ugc_content_category_not_selected=0x7f060364;
        public static final int ugc_description=0x7f06034a;
        public static final int ugc_email=0x7f060348;
        public static final int ugc_enter_description=0x7f060345;
        public static final int ugc_enter_email=0x7f060343;
        public static final int ugc_enter_title=0x7f060344;
        public static final int ugc_enter_valid_email=0x7f060346;
        public static final int ugc_external_storage_unavailable_desription=0x7f060358;
        public static final int ugc_external_storage_unavailable_title=0x7f060357;
        public static final int ugc_failed_to_load_ugc_categories=0x7f060363;
        public static final int ugc_geo_tag_location_resolved=0x7f060356;
        public static final int ugc_i_agree_terms=0x7f06034d;
        public static final int ugc_loading_ugc_categories=0x7f060362;
        public static final int ugc_media_format_unsupported=0x7f06035a;
        public static final int ugc_media_uri_unsupported=0x7f060359;
        public static final int ugc_must_agree_terms=0x7f060347;
        public static final int ugc_none_category_name=0x7f060365;
        public static final int ugc_select_photo_from_gallery=0x7f060351;
        public static final int ugc_select_video_from_gallery=0x7f060352;
        public static final int ugc_selected_file_is_of_wrong_type=0x7f060361;
        public static final int ugc_selected_file_size_is_too_big=0x7f060360;
        public static final int ugc_selected_media_file_does_not_exists=0x7f06035f;
        public static final int ugc_sending=0x7f06034e;
        public static final int ugc_submission_interrupted=0x7f060355;
        public static final int ugc_submit=0x7f06033e;
        public static final int ugc_submit_fail=0x7f060340;
        public static final int ugc_submit_fail_try_again=0x7f060341;
        public static final int ugc_submit_success=0x7f06033f;
        public static final int ugc_take_new_photo=0x7f06034f;
        public static final int ugc_take_new_video=0x7f060350;
        public static final int ugc_term_of_service=0x7f060342;
        public static final int ugc_title=0x7f060349;
        public static final int ugc_unable_to_capture_photo=0x7f06035d;
        public static final int ugc_unable_to_capture_video=0x7f06035e;
        public static final int ugc_unable_to_select_photo_from_galley=0x7f06035b;
        public static final int ugc_unable_to_select_video_from_galley=0x7f06035c;
        public static final int ugc_underlined_terms_of_service=0x7f060353;
        public static final int ugc_waiting_response_from_server=0x7f060354;
        public static final int unsupported_video_type=0x7f06030c;
        public static final int update_title=0x7f0602c9;
        public static final int updating_geo_overlay_data_status_mes=0x7f06003f;
        public static final int updating_polls_data_status_mes=0x7f060040;
        public static final int updating_weather_data=0x7f060324;
        public static final int updating_weather_data_please_wait_text=0x7f060325;
        public static final int use_test_servers=0x7f060396;
        public static final int uv_admin_response_format=0x7f0603c8;
        public static final int uv_all_articles=0x7f0603bd;
        public static final int uv_all_results_filter=0x7f0603f7;
        public static final int uv_android_sdk=0x7f060405;
        public static final int uv_article=0x7f0603d2;
        public static final int uv_article_browse_question=0x7f060402;
        public static final int uv_article_instant_answer_question=0x7f0603d6;
        public static final int uv_articles_filter=0x7f0603f8;
        public static final int uv_cancel=0x7f0603fb;
        public static final int uv_category=0x7f0603de;
        public static final int uv_close=0x7f0603e4;
        public static final int uv_comment_hint=0x7f0603fa;
        public static final int uv_confirm=0x7f0603fd;
        public static final int uv_contact_continue_button=0x7f0603f4;
        public static final int uv_contact_hint=0x7f0603ef;
        public static final int uv_contact_us=0x7f0603e3;
        public static final int uv_display_name=0x7f0603b7;
        public static final int uv_email_address=0x7f0603b5;
        public static final int uv_email_address_hint=0x7f0603b6;
        public static final int uv_error=0x7f0603e6;
        public static final int uv_failed_signin_error=0x7f0603c2;
        public static final int uv_feedback_forum=0x7f0603c6;
        public static final int uv_forgot_password=0x7f0603b9;
        public static final int uv_helpful_article_message_question=0x7f0603db;
        public static final int uv_i_want_this=0x7f0603f5;
        public static final int uv_idea=0x7f0603d3;
        public static final int uv_idea_description_heading=0x7f0603dd;
        public static final int uv_idea_description_hint=0x7f0603df;
        public static final int uv_idea_form_help=0x7f0603e2;
        public static final int uv_idea_form_title=0x7f0603b3;
        public static final int uv_idea_text_heading=0x7f0603e0;
        public static final int uv_idea_text_hint=0x7f0603e1;
        public static final int uv_ideas_filter=0x7f0603f9;
        public static final int uv_knowledge_base=0x7f0603c7;
        public static final int uv_loading=0x7f0603b1;
        public static final int uv_matching_articles=0x7f0603f1;
        public static final int uv_matching_articles_and_ideas=0x7f0603f2;
        public static final int uv_matching_ideas=0x7f0603f0;
        public static final int uv_menu_search=0x7f0603b4;
        public static final int uv_msg_bad_email_format=0x7f060406;
        public static final int uv_msg_comment_posted=0x7f0603ba;
        public static final int uv_msg_confirm_discard_idea=0x7f0603fe;
        public static final int uv_msg_confirm_discard_message=0x7f0603ff;
        public static final int uv_msg_custom_fields_validation=0x7f0603ee;
        public static final int uv_msg_forgot_password=0x7f0603c3;
        public static final int uv_msg_idea_created=0x7f0603d5;
        public static final int uv_msg_subscribe=0x7f0603eb;
        public static final int uv_msg_subscribe_success=0x7f0603ec;
        public static final int uv_msg_ticket_created=0x7f0603d4;
        public static final int uv_msg_unsubscribe=0x7f0603ed;
        public static final int uv_msg_user_identity_validation=0x7f0603e7;
        public static final int uv_name_hint=0x7f0603cf;
        public static final int uv_network_error=0x7f0603bf;
        public static final int uv_nevermind=0x7f0603ea;
        public static final int uv_new_comment=0x7f0603e5;
        public static final int uv_next=0x7f0603ca;
        public static final int uv_no=0x7f0603d8;
        public static final int uv_none_of_these_help=0x7f0603cb;
        public static final int uv_password=0x7f0603b8;
        public static final int uv_password_dialog_title=0x7f060401;
        public static final int uv_portal_title=0x7f0603be;
        public static final int uv_post_a_comment=0x7f0603f6;
        public static final int uv_post_an_idea=0x7f060400;
        public static final int uv_post_comment=0x7f0603c9;
        public static final int uv_post_idea_continue_button=0x7f0603f3;
        public static final int uv_posted_by_format=0x7f0603bc;
        public static final int uv_powered_by_uservoice=0x7f060404;
        public static final int uv_remove_votes=0x7f0603c5;
        public static final int uv_select_none=0x7f0603fc;
        public static final int uv_select_one=0x7f0603d0;
        public static final int uv_send_message=0x7f0603cc;
        public static final int uv_signin_dialog_ok=0x7f0603c1;
        public static final int uv_signin_dialog_title=0x7f0603c0;
        public static final int uv_status_format=0x7f0603e8;
        public static final int uv_submit_idea=0x7f0603b2;
        public static final int uv_subscribe=0x7f0603e9;
        public static final int uv_subscribe_dialog_title=0x7f0603c4;
        public static final int uv_suggestion_instant_answer_question=0x7f0603d7;
        public static final int uv_thanks=0x7f060403;
        public static final int uv_title_idea=0x7f0603bb;
        public static final int uv_unhelpful_article_message_question=0x7f0603dc;
        public static final int uv_value=0x7f0603d1;
        public static final int uv_very_yes=0x7f0603da;
        public static final int uv_yes=0x7f0603d9;
        public static final int uv_your_email_address=0x7f0603cd;
        public static final int uv_your_name=0x7f0603ce;
        public static final int version_extension=0x7f06038a;
        public static final int version_info=0x7f060320;
        public static final int video_title=0x7f060307;
        public static final int videos_time_pattern=0x7f090245;
        public static final int videos_time_pattern_24=0x7f090339;
        public static final int wa_A_ARCF=0x7f060106;
        public static final int wa_A_AVAL=0x7f060109;
        public static final int wa_A_BS=0x7f06010c;
        public static final int wa_A_BZ=0x7f060110;
        public static final int wa_A_CF=0x7f060113;
        public static final int wa_A_EC=0x7f06011d;
        public static final int wa_A_EH=0x7f06011f;
        public static final int wa_A_FA=0x7f060124;
        public static final int wa_A_FDRZ=0x7f060127;
        public static final int wa_A_FF=0x7f06012a;
        public static final int wa_A_FFRZ=0x7f06012c;
        public static final int wa_A_FL=0x7f06012f;
        public static final int wa_A_FR=0x7f060132;
        public static final int wa_A_FW=0x7f060136;
        public static final int wa_A_FZ=0x7f060138;
        public static final int wa_A_GL=0x7f06013b;
        public static final int wa_A_HF=0x7f060141;
        public static final int wa_A_HI=0x7f060143;
        public static final int wa_A_HT=0x7f060147;
        public static final int wa_A_HTHM=0x7f06014a;
        public static final int wa_A_HU=0x7f06014d;
        public static final int wa_A_HW=0x7f06014f;
        public static final int wa_A_HZ=0x7f060154;
        public static final int wa_A_LE=0x7f06015a;
        public static final int wa_A_LS=0x7f06015f;
        public static final int wa_A_LSWI=0x7f060162;
        public static final int wa_A_LW=0x7f060164;
        public static final int wa_A_PUBS=0x7f06016a;
        public static final int wa_A_RNFL=0x7f06016f;
        public static final int wa_A_SE=0x7f060173;
        public static final int wa_A_SLWX=0x7f060176;
        public static final int wa_A_SM=0x7f060177;
        public static final int wa_A_SN=0x7f06017a;
        public static final int wa_A_SNSQ=0x7f06017d;
        public static final int wa_A_SR=0x7f060181;
        public static final int wa_A_SSRG=0x7f060183;
        public static final int wa_A_SV=0x7f060187;
        public static final int wa_A_TO=0x7f06018d;
        public static final int wa_A_TR=0x7f060193;
        public static final int wa_A_TS=0x7f060195;
        public static final int wa_A_TY=0x7f060199;
        public static final int wa_A_UP=0x7f06019b;
        public static final int wa_A_WC=0x7f06019f;
        public static final int wa_A_WI=0x7f0601a2;
        public static final int wa_A_WRWI=0x7f0601a9;
        public static final int wa_A_WS=0x7f0601ab;
        public static final int wa_A_ZR=0x7f0601b0;
        public static final int wa_H_CONV=0x7f060116;
        public static final int wa_H_HAIL=0x7f06013d;
        public static final int wa_H_SV=0x7f060188;
        public static final int wa_H_WI=0x7f0601a3;
        public static final int wa_L_CONV=0x7f060117;
        public static final int wa_L_HAIL=0x7f06013e;
        public static final int wa_L_SV=0x7f060189;
        public static final int wa_L_TO=0x7f06018e;
        public static final int wa_L_WI=0x7f0601a4;
        public static final int wa_M_CONV=0x7f060118;
        public static final int wa_M_HAIL=0x7f06013f;
        public static final int wa_M_SV=0x7f06018a;
        public static final int wa_M_TO=0x7f06018f;
        public static final int wa_M_WI=0x7f0601a5;
        public static final int wa_S_HU=0x7f06014c;
        public static final int wa_V_CONV=0x7f060119;
        public static final int wa_V_HAIL=0x7f060140;
        public static final int wa_V_SV=0x7f06018b;
        public static final int wa_V_TO=0x7f060190;
        public static final int wa_V_TSTM=0x7f060198;
        public static final int wa_V_WI=0x7f0601a6;
        public static final int wa_W_AF=0x7f060103;
        public static final int wa_W_AQA=0x7f060105;
        public static final int wa_W_ARCF=0x7f060107;
        public static final int wa_W_AVAL=0x7f06010a;
        public static final int wa_W_AWW=0x7f06010b;
        public static final int wa_W_BS=0x7f06010d;
        public static final int wa_W_BZ=0x7f060111;
        public static final int wa_W_CAE=0x7f060112;
        public static final int wa_W_CF=0x7f060114;
        public static final int wa_W_DS=0x7f06011a;
        public static final int wa_W_EC=0x7f06011e;
        public static final int wa_W_EH=0x7f060120;
        public static final int wa_W_EQW=0x7f060121;
        public static final int wa_W_EVI=0x7f060122;
        public static final int wa_W_EW=0x7f060123;
        public static final int wa_W_FA=0x7f060125;
        public static final int wa_W_FDRZ=0x7f060128;
        public static final int wa_W_FF=0x7f06012b;
        public static final int wa_W_FFRZ=0x7f06012d;
        public static final int wa_W_FL=0x7f060130;
        public static final int wa_W_FR=0x7f060133;
        public static final int wa_W_FRW=0x7f060135;
        public static final int wa_W_FW=0x7f060137;
        public static final int wa_W_FZ=0x7f060139;
        public static final int wa_W_GL=0x7f06013c;
        public static final int wa_W_HF=0x7f060142;
        public static final int wa_W_HI=0x7f060144;
        public static final int wa_W_HMW=0x7f060145;
        public static final int wa_W_HS=0x7f060146;
        public static final int wa_W_HT=0x7f060149;
        public static final int wa_W_HTHM=0x7f06014b;
        public static final int wa_W_HU=0x7f06014e;
        public static final int wa_W_HW=0x7f060150;
        public static final int wa_W_HY=0x7f060152;
        public static final int wa_W_HZ=0x7f060155;
        public static final int wa_W_IP=0x7f060156;
        public static final int wa_W_IS=0x7f060158;
        public static final int wa_W_LE=0x7f06015b;
        public static final int wa_W_LEW=0x7f06015d;
        public static final int wa_W_LS=0x7f060160;
        public static final int wa_W_LSWI=0x7f060163;
        public static final int wa_W_LW=0x7f060165;
        public static final int wa_W_MA=0x7f060167;
        public static final int wa_W_NUW=0x7f060169;
        public static final int wa_W_PUBS=0x7f06016b;
        public static final int wa_W_RHW=0x7f06016e;
        public static final int wa_W_RNFL=0x7f060170;
        public static final int wa_W_SE=0x7f060174;
        public static final int wa_W_SM=0x7f060178;
        public static final int wa_W_SN=0x7f06017b;
        public static final int wa_W_SNSQ=0x7f06017e;
        public static final int wa_W_SPW=0x7f06017f;
        public static final int wa_W_SR=0x7f060182;
        public static final int wa_W_SSRG=0x7f060184;
        public static final int wa_W_SU=0x7f060185;
        public static final int wa_W_SV=0x7f06018c;
        public static final int wa_W_TO=0x7f060191;
        public static final int wa_W_TOE=0x7f060192;
        public static final int wa_W_TR=0x7f060194;
        public static final int wa_W_TS=0x7f060196;
        public static final int wa_W_TY=0x7f06019a;
        public static final int wa_W_UP=0x7f06019c;
        public static final int wa_W_VOW=0x7f06019e;
        public static final int wa_W_WC=0x7f0601a0;
        public static final int wa_W_WI=0x7f0601a7;
        public static final int wa_W_WRWI=0x7f0601aa;
        public static final int wa_W_WS=0x7f0601ac;
        public static final int wa_W_ZR=0x7f0601b1;
        public static final int wa_Y_AF=0x7f060104;
        public static final int wa_Y_AS=0x7f060108;
        public static final int wa_Y_BS=0x7f06010e;
        public static final int wa_Y_BW=0x7f06010f;
        public static final int wa_Y_CF=0x7f060115;
        public static final int wa_Y_DS=0x7f06011b;
        public static final int wa_Y_DU=0x7f06011c;
        public static final int wa_Y_FA=0x7f060126;
        public static final int wa_Y_FDRZ=0x7f060129;
        public static final int wa_Y_FG=0x7f06012e;
        public static final int wa_Y_FL=0x7f060131;
        public static final int wa_Y_FR=0x7f060134;
        public static final int wa_Y_FZ=0x7f06013a;
        public static final int wa_Y_HT=0x7f060148;
        public static final int wa_Y_HW=0x7f060151;
        public static final int wa_Y_HY=0x7f060153;
        public static final int wa_Y_IP=0x7f060157;
        public static final int wa_Y_LB=0x7f060159;
        public static final int wa_Y_LE=0x7f06015c;
        public static final int wa_Y_LO=0x7f06015e;
        public static final int wa_Y_LS=0x7f060161;
        public static final int wa_Y_LW=0x7f060166;
        public static final int wa_Y_MF=0x7f060168;
        public static final int wa_Y_PUBS=0x7f06016c;
        public static final int wa_Y_RB=0x7f06016d;
        public static final int wa_Y_SB=0x7f060171;
        public static final int wa_Y_SC=0x7f060172;
        public static final int wa_Y_SI=0x7f060175;
        public static final int wa_Y_SM=0x7f060179;
        public static final int wa_Y_SN=0x7f06017c;
        public static final int wa_Y_SPWX=0x7f060180;
        public static final int wa_Y_SU=0x7f060186;
        public static final int wa_Y_TS=0x7f060197;
        public static final int wa_Y_UP=0x7f06019d;
        public static final int wa_Y_WC=0x7f0601a1;
        public static final int wa_Y_WI=0x7f0601a8;
        public static final int wa_Y_WS=0x7f0601ad;
        public static final int wa_Y_WW=0x7f0601ae;
        public static final int wa_Y_ZF=0x7f0601af;
        public static final int wa_Y_ZR=0x7f0601b2;
        public static final int warning_not_show_dialog=0x7f09027d;
        public static final int weather_alert_window_text=0x7f0602ca;
        public static final int weather_info_update_time_key=0x7f0603a2;
        public static final int weather_widget_forecast_daily=0x7f060330;
        public static final int weather_widget_forecast_daily_key=0x7f0603a8;
        public static final int weather_widget_forecast_hourly=0x7f06032f;
        public static final int weather_widget_forecast_hourly_key=0x7f0603a7;
        public static final int weather_widget_forecast_option_title=0x7f060331;
        public static final int weather_widget_forecast_pref_key_prefix=0x7f0603a9;
        public static final int weather_widget_settings_screen_title=0x7f06032e;
        public static final int web_page_title=0x7f06031b;
        public static final int wednesday=0x7f060054;
        public static final int wednesday_full=0x7f06005b;
        public static final int widget_deleted_message=0x7f060332;
        public static final int widget_time_daily_pattern=0x7f06033c;
        public static final int widget_time_hourly_pattern=0x7f09033a;
        public static final int widget_time_hourly_pattern_h24=0x7f09033b;
        public static final int widget_weather_icon_suffix=0x7f0603aa;
        public static final int wind_direction_e=0x7f0600ec;
        public static final int wind_direction_ene=0x7f0600ed;
        public static final int wind_direction_ese=0x7f0600eb;
        public static final int wind_direction_n=0x7f0600f0;
        public static final int wind_direction_ne=0x7f0600ee;
        public static final int wind_direction_nne=0x7f0600ef;
        public static final int wind_direction_nnw=0x7f0600e1;
        public static final int wind_direction_none=0x7f0600f1;
        public static final int wind_direction_nw=0x7f0600e2;
        public static final int wind_direction_s=0x7f0600e8;
        public static final int wind_direction_se=0x7f0600ea;
        public static final int wind_direction_sse=0x7f0600e9;
        public static final int wind_direction_ssw=0x7f0600e7;
        public static final int wind_direction_sw=0x7f0600e6;
        public static final int wind_direction_w=0x7f0600e4;
        public static final int wind_direction_wnw=0x7f0600e3;
        public static final int wind_direction_wsw=0x7f0600e5;
        public static final int wind_speed_units=0x7f0601be;
        public static final int wsi_aplication_name=0x7f060407;
        public static final int wsi_application_os_version=0x7f060409;
        public static final int wsi_application_version=0x7f060408;
        public static final int wsi_application_version_key=0x7f06039a;
        public static final int wsi_device_name=0x7f06040a;
        public static final int ww_callout_title=0x7f060102;
        public static final int ww_subtype_AF=0x7f0601e8;
        public static final int ww_subtype_AQA=0x7f0601e9;
        public static final int ww_subtype_ARCF=0x7f0601ea;
        public static final int ww_subtype_AS=0x7f0601eb;
        public static final int ww_subtype_AVAL=0x7f0601ec;
        public static final int ww_subtype_AWW=0x7f0601ed;
        public static final int ww_subtype_BS=0x7f0601ee;
        public static final int ww_subtype_BW=0x7f0601ef;
        public static final int ww_subtype_BZ=0x7f0601f0;
        public static final int ww_subtype_CAE=0x7f0601f1;
        public static final int ww_subtype_CF=0x7f0601f2;
        public static final int ww_subtype_CONV = 0x7f0901f3;
        public static final int ww_subtype_DS = 0x7f0901f4;
        public static final int ww_subtype_DU = 0x7f0901f5;
        public static final int ww_subtype_EC = 0x7f0901f6;
        public static final int ww_subtype_EH = 0x7f0901f7;
        public static final int ww_subtype_EQW = 0x7f0901f8;
        public static final int ww_subtype_EVI = 0x7f0901f9;
        public static final int ww_subtype_EW = 0x7f0901fa;
        public static final int ww_subtype_FA = 0x7f0901fb;
        public static final int ww_subtype_FDRZ = 0x7f0901fc;
        public static final int ww_subtype_FF = 0x7f0901fd;
        public static final int ww_subtype_FFRZ = 0x7f0901fe;
        public static final int ww_subtype_FG = 0x7f0901ff;
        public static final int ww_subtype_FL = 0x7f090200;
        public static final int ww_subtype_FR = 0x7f090201;
        public static final int ww_subtype_FRW = 0x7f090202;
        public static final int ww_subtype_FW = 0x7f090203;
        public static final int ww_subtype_GL = 0x7f090204;
        public static final int ww_subtype_HAIL = 0x7f090205;
        public static final int ww_subtype_HF = 0x7f090206;
        public static final int ww_subtype_HI = 0x7f090207;
        public static final int ww_subtype_HMW = 0x7f090208;
        public static final int ww_subtype_HS = 0x7f090209;
        public static final int ww_subtype_HT = 0x7f09020a;
        public static final int ww_subtype_HTHM = 0x7f09020b;
        public static final int ww_subtype_HU = 0x7f09020c;
        public static final int ww_subtype_HW = 0x7f09020d;
        public static final int ww_subtype_HY = 0x7f09020e;
        public static final int ww_subtype_HZ = 0x7f09020f;
        public static final int ww_subtype_IP = 0x7f090210;
        public static final int ww_subtype_IS = 0x7f090211;
        public static final int ww_subtype_LB = 0x7f090212;
        public static final int ww_subtype_LE = 0x7f090213;
        public static final int ww_subtype_LEW = 0x7f090214;
        public static final int ww_subtype_LO = 0x7f090215;
        public static final int ww_subtype_LS = 0x7f090216;
        public static final int ww_subtype_LSWI = 0x7f090217;
        public static final int ww_subtype_LW = 0x7f090218;
        public static final int ww_subtype_MA = 0x7f090219;
        public static final int ww_subtype_MF = 0x7f09021a;
        public static final int ww_subtype_NUW = 0x7f09021b;
        public static final int ww_subtype_PUBS = 0x7f09021c;
        public static final int ww_subtype_RB = 0x7f09021d;
        public static final int ww_subtype_RHW = 0x7f09021e;
        public static final int ww_subtype_RNFL = 0x7f09021f;
        public static final int ww_subtype_SB = 0x7f090220;
        public static final int ww_subtype_SC = 0x7f090221;
        public static final int ww_subtype_SE = 0x7f090222;
        public static final int ww_subtype_SI = 0x7f090223;
        public static final int ww_subtype_SLWX = 0x7f090224;
        public static final int ww_subtype_SM = 0x7f090225;
        public static final int ww_subtype_SN = 0x7f090226;
        public static final int ww_subtype_SNSQ = 0x7f090227;
        public static final int ww_subtype_SPW = 0x7f090228;
        public static final int ww_subtype_SPWX = 0x7f090229;
        public static final int ww_subtype_SR = 0x7f09022a;
        public static final int ww_subtype_SSRG = 0x7f09022b;
        public static final int ww_subtype_SU = 0x7f09022c;
        public static final int ww_subtype_SV = 0x7f09022d;
        public static final int ww_subtype_SVWI = 0x7f09022e;
        public static final int ww_subtype_SVWX = 0x7f09022f;
        public static final int ww_subtype_SW = 0x7f090230;
        public static final int ww_subtype_TI = 0x7f090231;
        public static final int ww_subtype_TO = 0x7f090232;
        public static final int ww_subtype_TOE = 0x7f090233;
        public static final int ww_subtype_TR = 0x7f090234;
        public static final int ww_subtype_TS = 0x7f090235;
        public static final int ww_subtype_TY = 0x7f090236;
        public static final int ww_subtype_UP = 0x7f090237;
        public static final int ww_subtype_VOW = 0x7f090238;
        public static final int ww_subtype_WC = 0x7f090239;
        public static final int ww_subtype_WI = 0x7f09023a;
        public static final int ww_subtype_WRWI = 0x7f09023b;
        public static final int ww_subtype_WS = 0x7f09023c;
        public static final int ww_subtype_WW = 0x7f09023d;
        public static final int ww_subtype_ZF = 0x7f09023e;
        public static final int ww_subtype_ZR = 0x7f09023f;
        public static final int ww_type_A = 0x7f0901e1;
        public static final int ww_type_H = 0x7f0901e4;
        public static final int ww_type_L = 0x7f0901e6;
        public static final int ww_type_M = 0x7f0901e5;
        public static final int ww_type_S = 0x7f0901e3;
        public static final int ww_type_V = 0x7f0901e7;
        public static final int ww_type_W = 0x7f0901e2;
        public static final int ww_type_Y = 0x7f0901e0;
        public static final int zero_degree = 0x7f090303;
        public static final int help_screen_header_feedback = 0x7f09040b;
        public static final int menu_option_help = 0x7f09040c;
        public static final int menu_option_settings = 0x7f09040d;
        public static final int button_edit = 0x7f09040e;
        public static final int cannot_found_location_mes = 0x7f09040f;
        public static final int location_search_label = 0x7f090410;
        public static final int location_search_progress_mes = 0x7f090411;
        public static final int locations_current_location_item = 0x7f090412;
        public static final int locations_edit_title = 0x7f090413;
        public static final int locations_title = 0x7f090414;
        public static final int no_data_sign = 0x7f090415;
        public static final int current_condition_temp = 0x7f090416;
        public static final int current_wind_calm = 0x7f090417;
        public static final int hourly_forecast_date_pattern = 0x7f090418;
        public static final int settings_notification_title = 0x7f090419;
        public static final int headline_panel_see_all = 0x7f09041a;
        public static final int button_cancel = 0x7f09041b;
        public static final int button_ok = 0x7f09041c;
        public static final int button_retry = 0x7f09041d;
        public static final int failed_get_available_blog_entries = 0x7f09041e;
        public static final int failed_get_available_videos = 0x7f09041f;
        public static final int loading_blog_entries_list = 0x7f090420;
        public static final int loading_video_list = 0x7f090421;
        public static final int no_available_videos = 0x7f090422;
        public static final int rss_dialog_open_link_in_browser = 0x7f090423;
        public static final int rss_no_blog_entries_available = 0x7f090424;
        public static final int current_location_request_failed = 0x7f090425;
        public static final int getting_current_location_mes = 0x7f090426;
        public static final int show_survey_notification = 0x7f090427;
        public static final int authentication_reset_alert_text = 0x7f090428;
        public static final int button_reset = 0x7f090429;
        public static final int button_restart = 0x7f09042a;
        public static final int gas_reset_alert_title = 0x7f09042b;
        public static final int location_retrieve_failed_text = 0x7f09042c;
        public static final int location_retrieving_failed = 0x7f09042d;
        public static final int no_temp_data = 0x7f09042e;
        public static final int settings_new_survey_notifications = 0x7f09042f;
        public static final int settings_screen_title = 0x7f090430;
        public static final int station_not_configured_message = 0x7f090431;
        public static final int failed_get_weather_tiles_mes = 0x7f090432;
        public static final int failed_update_geo_overlay_data_mes = 0x7f090433;
        public static final int map_legend_toggle_prefs_key = 0x7f090434;
        public static final int map_tile_timestamp_pattern = 0x7f090435;
        public static final int map_tile_timestamp_pattern_h24 = 0x7f090436;
        public static final int no_current_time_text = 0x7f090437;
        public static final int settings_layers = 0x7f090438;
        public static final int settings_map_title = 0x7f090439;
        public static final int settings_tab_map = 0x7f09043a;
        public static final int settings_warning_title = 0x7f09043b;
        public static final int show_layer_warning_prefix = 0x7f09043c;
    }

    public static final class raw {
        public static final int alert = 0x7f060000;
        public static final int app_config = 0x7f060001;
        public static final int app_skin = 0x7f060002;
        public static final int arrow = 0x7f060003;
        public static final int blzwrn = 0x7f060004;
        public static final int custom_config = 0x7f060005;
        public static final int debug_wind_particles_area_fragment_shader = 0x7f060006;
        public static final int debug_wind_particles_area_vertex_shader = 0x7f060007;
        public static final int dststmwrn = 0x7f060008;
        public static final int flaflowrn = 0x7f060009;
        public static final int hurwat = 0x7f06000a;
        public static final int hurwrn = 0x7f06000b;
        public static final int hvypcp = 0x7f06000c;
        public static final int inrix_incident_codes = 0x7f06000d;
        public static final int ltng = 0x7f06000e;
        public static final int maplayers_config = 0x7f06000f;
        public static final int master_config = 0x7f060010;
        public static final int master_skin = 0x7f060011;
        public static final int pcp = 0x7f060012;
        public static final int sevlclstmwrn = 0x7f060013;
        public static final int sevtstmwrn = 0x7f060014;
        public static final int sevwxwrn = 0x7f060015;
        public static final int torwat = 0x7f060016;
        public static final int torwrn = 0x7f060017;
        public static final int trpstmwat = 0x7f060018;
        public static final int trpstmwrn = 0x7f060019;
        public static final int tsuwrn = 0x7f06001a;
        public static final int wind_particles_color_palette = 0x7f06001b;
        public static final int wind_particles_fragment_shader = 0x7f06001c;
        public static final int wind_particles_vertex_shader = 0x7f06001d;
        public static final int wind_stream = 0x7f06001e;
        public static final int winstmwrn = 0x7f06001f;
        public static final int wxsvcalt = 0x7f060020;
    }

    public static final class plurals {
        public static final int uv_articles = 0x7f0f0002;
        public static final int uv_comments = 0x7f0f0000;
        public static final int uv_ideas = 0x7f0f0003;
        public static final int uv_number_of_subscribers_format = 0x7f0f0005;
        public static final int uv_people = 0x7f0f0004;
        public static final int uv_subscribers = 0x7f0f0001;
    }

    public static final class menu {
        public static final int uv_forum = 0x7f100000;
        public static final int uv_portal = 0x7f100001;
    }

    public static final class layout {
        public static final int abstract_sliding_panel = 0x7f030000;
        public static final int activity_log_cat_tracker = 0x7f030001;
        public static final int advertising_holder = 0x7f030002;
        public static final int alert_list_item = 0x7f030003;
        public static final int application_root_view = 0x7f030004;
        public static final int carousel_alert_panel_content = 0x7f030005;
        public static final int carousel_blog_panel_content = 0x7f030006;
        public static final int carousel_daily_panel_content = 0x7f030007;
        public static final int carousel_headline_panel_content = 0x7f030008;
        public static final int carousel_hourly_panel_content = 0x7f030009;
        public static final int carousel_root_panel = 0x7f03000a;
        public static final int carousel_submit_panel_content = 0x7f03000b;
        public static final int carousel_video_panel_content = 0x7f03000c;
        public static final int carousel_weather_bar = 0x7f03000d;
        public static final int checkable_list_item = 0x7f03000e;
        public static final int configuration_screen_header = 0x7f03000f;
        public static final int daily_forecast_day_block = 0x7f030010;
        public static final int daily_forecast_day_details = 0x7f030011;
        public static final int daily_panel = 0x7f030012;
        public static final int dialog_ugc_open_media_list_item = 0x7f030013;
        public static final int drawer_list_header = 0x7f030014;
        public static final int drawer_list_item = 0x7f030015;
        public static final int empty_list_textitem = 0x7f030016;
        public static final int fragment_alert_details = 0x7f030017;
        public static final int fragment_alerts_list = 0x7f030018;
        public static final int fragment_daily_forecast = 0x7f030019;
        public static final int fragment_headline = 0x7f03001a;
        public static final int fragment_headline_map = 0x7f03001b;
        public static final int fragment_help = 0x7f03001c;
        public static final int fragment_home_carousel_theme = 0x7f03001d;
        public static final int fragment_home_classic_theme = 0x7f03001e;
        public static final int fragment_home_photo_theme = 0x7f03001f;
        public static final int fragment_hourly_forecast = 0x7f030020;
        public static final int fragment_map = 0x7f030021;
        public static final int fragment_map_layers_settings = 0x7f030022;
        public static final int fragment_map_layers_settings_geo_overlays_section = 0x7f030023;
        public static final int fragment_map_layers_settings_raster_layers_section = 0x7f030024;
        public static final int fragment_other_settings = 0x7f030025;
        public static final int fragment_rss_details = 0x7f030026;
        public static final int fragment_rss_list = 0x7f030027;
        public static final int fragment_splash = 0x7f030028;
        public static final int fragment_standalone_map = 0x7f030029;
        public static final int fragment_survey_details = 0x7f03002a;
        public static final int fragment_survey_location = 0x7f03002b;
        public static final int fragment_surveys = 0x7f03002c;
        public static final int fragment_ugc = 0x7f03002d;
        public static final int fragment_ugc_submission = 0x7f03002e;
        public static final int fragment_ugc_submission_land = 0x7f03002f;
        public static final int fragment_ugc_terms_of_service = 0x7f030030;
        public static final int fragment_videos_list = 0x7f030031;
        public static final int fragment_web_page = 0x7f030032;
        public static final int geo_callout_buoy_content_layout = 0x7f030033;
        public static final int geo_callout_buoy_list_item = 0x7f030034;
        public static final int geo_callout_coastal_content_layout = 0x7f030035;
        public static final int geo_callout_content_view_load_progress_layout = 0x7f030036;
        public static final int geo_callout_content_view_pager_page_indicator_icon = 0x7f030037;
        public static final int geo_callout_earthquake_content_layout = 0x7f030038;
        public static final int geo_callout_earthquake_legend = 0x7f030039;
        public static final int geo_callout_ewsd_storm_cell_content_layout = 0x7f03003a;
        public static final int geo_callout_ewsd_storm_cell_content_no_details = 0x7f03003b;
        public static final int geo_callout_ewsd_storm_cell_list_item_component_help_button = 0x7f03003c;
        public static final int geo_callout_ewsd_storm_cell_list_item_component_help_info_arrow = 0x7f03003d;
        public static final int geo_callout_ewsd_storm_cell_list_item_component_help_info_text = 0x7f03003e;
        public static final int geo_callout_ewsd_storm_cell_list_item_component_title = 0x7f03003f;
        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_layout = 0x7f030040;
        public static final int geo_callout_ewsd_storm_cell_list_item_text_view_layout = 0x7f030041;
        public static final int geo_callout_ewsd_storm_cell_list_layout = 0x7f030042;
        public static final int geo_callout_hurricane_content_layout = 0x7f030043;
        public static final int geo_callout_list_item = 0x7f030044;
        public static final int geo_callout_pressure_center_content_layout = 0x7f030045;
        public static final int geo_callout_pressure_center_list_item = 0x7f030046;
        public static final int geo_callout_storm_cell_content_layout = 0x7f030047;
        public static final int geo_callout_stormcell_legend = 0x7f030048;
        public static final int geo_callout_tide_content_layout = 0x7f030049;
        public static final int geo_callout_traffic_incident_content_layout = 0x7f03004a;
        public static final int geo_callout_tropical_model_track_content_layout = 0x7f03004b;
        public static final int geo_callout_tropical_model_track_list_item = 0x7f03004c;
        public static final int geo_callout_watchwarning_content_layout = 0x7f03004d;
        public static final int geo_callout_ww_list_item = 0x7f03004e;
        public static final int headline_list_item = 0x7f03004f;
        public static final int help_screen_about_section_view = 0x7f030050;
        public static final int help_screen_html_content_holder = 0x7f030051;
        public static final int help_screen_section_header = 0x7f030052;
        public static final int help_screen_section_item = 0x7f030053;
        public static final int hourly_panel = 0x7f030054;
        public static final int hourly_table_content_row = 0x7f030055;
        public static final int hourly_table_header = 0x7f030056;
        public static final int init_screen = 0x7f030057;
        public static final int list_item_share_dialog = 0x7f030058;
        public static final int location_actions_popup = 0x7f030059;
        public static final int location_aliasing_dialog_content = 0x7f03005a;
        public static final int location_bar = 0x7f03005b;
        public static final int location_nickname_view = 0x7f03005c;
        public static final int location_search_view = 0x7f03005d;
        public static final int locations_list_item = 0x7f03005e;
        public static final int locations_list_view = 0x7f03005f;
        public static final int map_geo_callout_view = 0x7f030060;
        public static final int map_layers_settings_screen_section_header = 0x7f030061;
        public static final int map_weather_bar = 0x7f030062;
        public static final int map_weather_bar_day = 0x7f030063;
        public static final int master_layout = 0x7f030064;
        public static final int navigation_bar = 0x7f030065;
        public static final int navigation_bar_indicatable_tab = 0x7f030066;
        public static final int navigation_bar_tab = 0x7f030067;
        public static final int photo_weather_bar_curr_cond = 0x7f030068;
        public static final int photo_weather_bar_daily = 0x7f030069;
        public static final int photo_weather_bar_hourly = 0x7f03006a;
        public static final int poll_empty_list_label = 0x7f03006b;
        public static final int popup_action_item_horizontal = 0x7f03006c;
        public static final int popup_action_item_vertical = 0x7f03006d;
        public static final int popup_horizontal = 0x7f03006e;
        public static final int popup_vertical = 0x7f03006f;
        public static final int rss_list_item = 0x7f030070;
        public static final int screen_title = 0x7f030071;
        public static final int screen_title_with_back_button = 0x7f030072;
        public static final int settings_screen_checkable_item = 0x7f030073;
        public static final int sliding_headline_panel_content = 0x7f030074;
        public static final int sliding_headline_panel_handler = 0x7f030075;
        public static final int station_configuration_list_item = 0x7f030076;
        public static final int station_selection_screen = 0x7f030077;
        public static final int status_bar_notification_info_line_layout = 0x7f030078;
        public static final int status_bar_temperature_layout = 0x7f030079;
        public static final int survey_responses_list_item = 0x7f03007a;
        public static final int surveys_list_header = 0x7f03007b;
        public static final int surveys_list_item = 0x7f03007c;
        public static final int surveys_notification_dialog = 0x7f03007d;
        public static final int tabbed_headline_panel_content = 0x7f03007e;
        public static final int tabbed_headline_panel_handle = 0x7f03007f;
        public static final int tide_geocallout_item_row = 0x7f030080;
        public static final int tide_geocallout_list_item = 0x7f030081;
        public static final int top_controll_bar = 0x7f030082;
        public static final int ugc_external_storage_unavailable_panel = 0x7f030083;
        public static final int ugc_form_submission_container_layout = 0x7f030084;
        public static final int uv_article_layout = 0x7f030085;
        public static final int uv_comment_dialog = 0x7f030086;
        public static final int uv_comment_item = 0x7f030087;
        public static final int uv_contact_button_item = 0x7f030088;
        public static final int uv_contact_text_item = 0x7f030089;
        public static final int uv_divider = 0x7f03008a;
        public static final int uv_header_item = 0x7f03008b;
        public static final int uv_header_item_light = 0x7f03008c;
        public static final int uv_header_item_light_no_padding = 0x7f03008d;
        public static final int uv_idea_dialog = 0x7f03008e;
        public static final int uv_idea_dialog_header = 0x7f03008f;
        public static final int uv_idea_help_item = 0x7f030090;
        public static final int uv_instant_answer_item = 0x7f030091;
        public static final int uv_list_content = 0x7f030092;
        public static final int uv_loading_item = 0x7f030093;
        public static final int uv_password_dialog = 0x7f030094;
        public static final int uv_powered_by_item = 0x7f030095;
        public static final int uv_select_field_item = 0x7f030096;
        public static final int uv_signin_layout = 0x7f030097;
        public static final int uv_subscribe_dialog = 0x7f030098;
        public static final int uv_suggestion_item = 0x7f030099;
        public static final int uv_text_field_item = 0x7f03009a;
        public static final int uv_text_item = 0x7f03009b;
        public static final int video_list_item = 0x7f03009c;
        public static final int warning_text_dialog_view = 0x7f03009d;
        public static final int weather_widget_2x1_layout = 0x7f03009e;
        public static final int weather_widget_2x2_layout = 0x7f03009f;
        public static final int weather_widget_failure_layout = 0x7f0300a0;
        public static final int web_view_activity = 0x7f0300a1;
        public static final int wnw_overlay_list_item = 0x7f0300a2;
        public static final int wsi_alert_dialog_fragment_content = 0x7f0300a3;
        public static final int wsi_alert_dialog_fragment_footer = 0x7f0300a4;
        public static final int wsi_alert_dialog_fragment_header = 0x7f0300a5;
        public static final int wsi_alert_dialog_fragment_layout = 0x7f0300a6;
        public static final int wsi_badge_button = 0x7f0300a7;
        public static final int wsi_carousel_item_holder = 0x7f0300a8;
        public static final int wsi_dialog_content_separator = 0x7f0300a9;
        public static final int wsi_empty_layout = 0x7f0300aa;
        public static final int wsi_geo_overlay_categories_details_view = 0x7f0300ab;
        public static final int wsi_geo_overlay_categories_details_view_grid_item = 0x7f0300ac;
        public static final int wsi_horizontal_radio_button = 0x7f0300ad;
        public static final int wsi_list_dialog_checked_item = 0x7f0300ae;
        public static final int wsi_list_dialog_custom_list_view = 0x7f0300af;
        public static final int wsi_map_progress_indicator = 0x7f0300b0;
        public static final int wsi_progress_dialog_fragment_horizontal = 0x7f0300b1;
        public static final int wsi_progress_dialog_fragment_layout = 0x7f0300b2;
        public static final int wsi_progress_dialog_fragment_spinner = 0x7f0300b3;
        public static final int wsi_warning_dialog_fragment_checked_view = 0x7f0300b4;
        public static final int zoom_controls = 0x7f0300b5;
    }

    public static final class integer {
        public static final int default_circle_indicator_orientation = 0x7f0a0001;
        public static final int google_play_services_version = 0x7f0a0000;
    }

    public static final class id {
        public static final int activity_root = 0x7f080172;
        public static final int ad_view_id = 0x7f080032;
        public static final int alert_choice_icon = 0x7f080056;
        public static final int alert_description_text = 0x7f080057;
        public static final int alert_list = 0x7f0800a6;
        public static final int alert_list_item = 0x7f080055;
        public static final int alert_panel_message = 0x7f080063;
        public static final int alert_validity_text = 0x7f080058;
        public static final int answered_surveys_empty_list_label = 0x7f080110;
        public static final int answered_surveys_list = 0x7f08010f;
        public static final int answered_surveys_list_header = 0x7f08010e;
        public static final int application_root_view_advertising_bottom_holder = 0x7f08005b;
        public static final int application_root_view_advertising_top_holder = 0x7f08005a;
        public static final int application_root_view_content_within_bars = 0x7f080060;
        public static final int application_root_view_content_within_bars_container = 0x7f08005d;
        public static final int application_root_view_content_without_ads_and_bars = 0x7f080059;
        public static final int application_root_view_content_without_bars = 0x7f08005c;
        public static final int application_root_view_controlbar_bottom_holder = 0x7f08005f;
        public static final int application_root_view_controlbar_top_holder = 0x7f08005e;
        public static final int application_root_view_drawer_content = 0x7f080061;
        public static final int application_root_view_drawer_list = 0x7f080062;
        public static final int back_button = 0x7f08004e;
        public static final int background_holder = 0x7f0800a5;
        public static final int badge = 0x7f0801ca;
        public static final int blog_panel_message = 0x7f080064;
        public static final int blog_posts = 0x7f080065;
        public static final int bottomToTop = 0x7f080006;
        public static final int buoy_geo_callout_date = 0x7f080125;
        public static final int buoy_geo_callout_first_column = 0x7f080126;
        public static final int buoy_geo_callout_name = 0x7f080124;
        public static final int buoy_geo_callout_second_column = 0x7f080127;
        public static final int buoy_geocallout_content = 0x7f080123;
        public static final int carosel_item_container = 0x7f080227;
        public static final int carouselView = 0x7f0800b4;
        public static final int carousel_header = 0x7f08006d;
        public static final int carousel_header_panel = 0x7f08006b;
        public static final int carousel_header_separator = 0x7f080071;
        public static final int carousel_panel_background = 0x7f08006c;
        public static final int carousel_panel_container = 0x7f080072;
        public static final int carousel_panel_icon = 0x7f080070;
        public static final int carousel_panel_icon_description = 0x7f08006f;
        public static final int carousel_panel_title = 0x7f08006e;
        public static final int close_log_cat_tracker_btn = 0x7f080053;
        public static final int configuration_screen_header_close_button = 0x7f080081;
        public static final int configuration_screen_header_title = 0x7f080080;
        public static final int content_web_view = 0x7f08004d;
        public static final int cur_cond = 0x7f0801ab;
        public static final int cur_cond_feels_like = 0x7f08007b;
        public static final int cur_cond_feels_like_lable = 0x7f08007a;
        public static final int cur_cond_humidity = 0x7f08007d;
        public static final int cur_cond_humidity_lable = 0x7f08007c;
        public static final int cur_cond_icon = 0x7f080078;
        public static final int cur_cond_stroke = 0x7f080077;
        public static final int cur_cond_table = 0x7f08019b;
        public static final int cur_cond_temp = 0x7f080079;
        public static final int cur_cond_temp_lable = 0x7f08019c;
        public static final int cur_cond_wind = 0x7f08007f;
        public static final int cur_cond_wind_lable = 0x7f08007e;
        public static final int cur_temp = 0x7f0801aa;
        public static final int curent_location_section_title_text = 0x7f080190;
        public static final int curent_location_section_value_text = 0x7f080193;
        public static final int current_location_btn = 0x7f080178;
        public static final int current_time_lable = 0x7f0800ca;
        public static final int daily_details_bottom_separator = 0x7f080090;
        public static final int daily_details_inner = 0x7f080085;
        public static final int daily_details_lable_day_phrase = 0x7f08008c;
        public static final int daily_details_lable_evening_phrase = 0x7f08008e;
        public static final int daily_details_value_day_phrase = 0x7f08008d;
        public static final int daily_details_value_evening_phrase = 0x7f08008f;
        public static final int daily_details_value_moonphase = 0x7f08008b;
        public static final int daily_details_value_moonrise = 0x7f080089;
        public static final int daily_details_value_moonset = 0x7f08008a;
        public static final int daily_details_value_sunrise = 0x7f080086;
        public static final int daily_details_value_sunset = 0x7f080087;
        public static final int daily_details_value_uv_index = 0x7f080088;
        public static final int daily_list = 0x7f0800a7;
        public static final int daily_panel_current_day = 0x7f080066;
        public static final int daily_panel_day = 0x7f080091;
        public static final int daily_panel_next_day = 0x7f080067;
        public static final int daily_panel_precip = 0x7f080093;
        public static final int daily_panel_temp = 0x7f080094;
        public static final int daily_panel_weather_icon = 0x7f080092;
        public static final int default_panel_content_container = 0x7f0800dd;
        public static final int detailed_alert_bulletin = 0x7f0800a4;
		public final static int detailed_alert_scroll_view                                     = 0x7f08009f; // aapt resource value: 0x7f08009f
		public final static int detailed_alert_title                                           = 0x7f08009e; // aapt resource value: 0x7f08009e
		public final static int detailed_alert_page_title                                      = 0x7f0800a0; // aapt resource value: 0x7f0800a0
		public final static int detailed_alert_page_icon                                       = 0x7f0800a1; // aapt resource value: 0x7f0800a1
		public final static int detailed_alert_title_text                                      = 0x7f0800a2; // aapt resource value: 0x7f0800a2
		public final static int detailed_alert_validity_text                                   = 0x7f0800a3; // aapt resource value: 0x7f0800a3
		public final static int detailed_rss_title                                             = 0x7f0800f1; // aapt resource value: 0x7f0800f1
		public final static int detailed_survey_location_title                                 = 0x7f080103; // aapt resource value: 0x7f080103
		public final static int detailed_survey_title                                          = 0x7f0800fc; // aapt resource value: 0x7f0800fc
		public final static int dialog_progress_circle_container                               = 0x7f080233; // aapt resource value: 0x7f080233
		public final static int dialog_ugc_open_media_item                                     = 0x7f080095; // aapt resource value: 0x7f080095
		public final static int dialog_warning_text                                            = 0x7f080212; // aapt resource value: 0x7f080212
		public final static int drawer_header_separator                                        = 0x7f080098; // aapt resource value: 0x7f080098
		public final static int drawer_header_title                                            = 0x7f080096; // aapt resource value: 0x7f080096
		public final static int drawer_item_icon                                               = 0x7f08009a; // aapt resource value: 0x7f08009a
		public final static int drawer_item_indicator_text                                     = 0x7f08009b; // aapt resource value: 0x7f08009b
		public final static int drawer_item_title                                              = 0x7f080099; // aapt resource value: 0x7f080099
		public final static int empty_list_description_item                                    = 0x7f08009c; // aapt resource value: 0x7f08009c
		public final static int fragment_alert_details_content                                 = 0x7f08009d; // aapt resource value: 0x7f08009d
		public final static int fragment_headline_map_content                                  = 0x7f0800a9; // aapt resource value: 0x7f0800a9
		public final static int fragment_headline_map_top_bar                                  = 0x7f0800aa; // aapt resource value: 0x7f0800aa
		public final static int fragment_headline_map_top_bar_back                             = 0x7f0800ab; // aapt resource value: 0x7f0800ab
		public final static int fragment_headline_map_top_bar_location_label                   = 0x7f0800ac; // aapt resource value: 0x7f0800ac
		public final static int fragment_headline_map_top_bar_separator                        = 0x7f0800ad; // aapt resource value: 0x7f0800ad
		public final static int fragment_help_root                                             = 0x7f0800ae; // aapt resource value: 0x7f0800ae
		public final static int fragment_help_top_bar_back                                     = 0x7f0800af; // aapt resource value: 0x7f0800af
		public final static int fragment_home_carousel_theme_weather_bar                       = 0x7f0800b3; // aapt resource value: 0x7f0800b3
		public final static int fragment_home_classic_theme_map_content                        = 0x7f0800b7; // aapt resource value: 0x7f0800b7
		public final static int fragment_home_classic_theme_weather_bar                        = 0x7f0800b6; // aapt resource value: 0x7f0800b6
		public final static int fragment_map_controls_holder                                   = 0x7f0800c0; // aapt resource value: 0x7f0800c0
		public final static int fragment_map_layers_settings_container                         = 0x7f0800cd; // aapt resource value: 0x7f0800cd
		public final static int fragment_map_layers_settings_geo_overlays_container            = 0x7f0800d8; // aapt resource value: 0x7f0800d8
		public final static int fragment_map_layers_settings_geo_overlays_container_0          = 0x7f0800d2; // aapt resource value: 0x7f0800d2
		public final static int fragment_map_layers_settings_geo_overlays_container_1          = 0x7f0800d3; // aapt resource value: 0x7f0800d3
		public final static int fragment_map_layers_settings_geo_overlays_container_2          = 0x7f0800d4; // aapt resource value: 0x7f0800d4
		public final static int fragment_map_layers_settings_geo_overlays_container_3          = 0x7f0800d5; // aapt resource value: 0x7f0800d5
		public final static int fragment_map_layers_settings_geo_overlays_container_details_view_holder// aapt resource value: 0x7f0800d9
		   = 0x7f0800d9;
		public final static int fragment_map_layers_settings_header_anchor                     = 0x7f0800ce; // aapt resource value: 0x7f0800ce
		public final static int fragment_map_layers_settings_map_type_switch_header            = 0x7f0800d6; // aapt resource value: 0x7f0800d6
		public final static int fragment_map_layers_settings_raster_layers_container           = 0x7f0800d1; // aapt resource value: 0x7f0800d1
		public final static int fragment_map_layers_settings_transparency_bar                  = 0x7f0800d0; // aapt resource value: 0x7f0800d0
		public final static int fragment_map_layers_settings_transparency_label                = 0x7f0800cf; // aapt resource value: 0x7f0800cf
		public final static int fragment_rss_details_content                                   = 0x7f0800f0; // aapt resource value: 0x7f0800f0
		public final static int fragment_standalone_map_root                                   = 0x7f0800fa; // aapt resource value: 0x7f0800fa
		public final static int fragment_survey_details_content                                = 0x7f0800fb; // aapt resource value: 0x7f0800fb
		public final static int fragment_survey_location_details_content                       = 0x7f080102; // aapt resource value: 0x7f080102
		public final static int gas_sc_station_logo                                            = 0x7f0801bf; // aapt resource value: 0x7f0801bf
		public final static int gc_coastal_row                                                 = 0x7f080129; // aapt resource value: 0x7f080129
		public final static int gc_ww_row                                                      = 0x7f08015f; // aapt resource value: 0x7f08015f
		public final static int geo_callout_close_btn                                          = 0x7f080197; // aapt resource value: 0x7f080197
		public final static int geo_callout_content                                            = 0x7f080122; // aapt resource value: 0x7f080122
		public final static int geo_callout_content_container                                  = 0x7f080199; // aapt resource value: 0x7f080199
		public final static int geo_callout_content_view_pager                                 = 0x7f08013c; // aapt resource value: 0x7f08013c
		public final static int geo_callout_content_view_pager_page_indicator                  = 0x7f08013d; // aapt resource value: 0x7f08013d
		public final static int geo_callout_costal_desc                                        = 0x7f08012a; // aapt resource value: 0x7f08012a
		public final static int geo_callout_earth_quake_legend_anchor                          = 0x7f08012d; // aapt resource value: 0x7f08012d
		public final static int geo_callout_earth_quake_legend_image_1                         = 0x7f08012e; // aapt resource value: 0x7f08012e
		public final static int geo_callout_earth_quake_legend_image_2                         = 0x7f080131; // aapt resource value: 0x7f080131
		public final static int geo_callout_earth_quake_legend_image_3                         = 0x7f080130; // aapt resource value: 0x7f080130
		public final static int geo_callout_earth_quake_legend_text_1                          = 0x7f08012f; // aapt resource value: 0x7f08012f
		public final static int geo_callout_earth_quake_legend_text_2                          = 0x7f080132; // aapt resource value: 0x7f080132
		public final static int geo_callout_earthquake_legend_sep_1                            = 0x7f08012c; // aapt resource value: 0x7f08012c
		public final static int geo_callout_earthquake_legend_sep_3                            = 0x7f080133; // aapt resource value: 0x7f080133
		public final static int geo_callout_ewsd_storm_cell_content_header_movement_label      = 0x7f080139; // aapt resource value: 0x7f080139
		public final static int geo_callout_ewsd_storm_cell_content_header_time_label          = 0x7f080137; // aapt resource value: 0x7f080137
		public final static int geo_callout_ewsd_storm_cell_content_legend_anchor              = 0x7f080136; // aapt resource value: 0x7f080136
		public final static int geo_callout_ewsd_storm_cell_content_legend_icon                = 0x7f080134; // aapt resource value: 0x7f080134
		public final static int geo_callout_ewsd_storm_cell_content_legend_movement_value      = 0x7f08013a; // aapt resource value: 0x7f08013a
		public final static int geo_callout_ewsd_storm_cell_content_legend_time_value          = 0x7f080138; // aapt resource value: 0x7f080138
		public final static int geo_callout_ewsd_storm_cell_content_legend_title               = 0x7f080135; // aapt resource value: 0x7f080135
		public final static int geo_callout_ewsd_storm_cell_content_view_list_item_description// aapt resource value: 0x7f080146
		   = 0x7f080146;
		public final static int geo_callout_ewsd_storm_cell_list_item_help_info_arrow          = 0x7f080144; // aapt resource value: 0x7f080144
		public final static int geo_callout_ewsd_storm_cell_list_item_help_info_button         = 0x7f08013f; // aapt resource value: 0x7f08013f
		public final static int geo_callout_ewsd_storm_cell_list_item_help_info_container      = 0x7f080145; // aapt resource value: 0x7f080145
		public final static int geo_callout_ewsd_storm_cell_list_item_help_info_text           = 0x7f08013e; // aapt resource value: 0x7f08013e
		public final static int geo_callout_ewsd_storm_cell_list_item_seek_bar                 = 0x7f080143; // aapt resource value: 0x7f080143
		public final static int geo_callout_ewsd_storm_cell_list_item_seek_bar_end_label       = 0x7f080142; // aapt resource value: 0x7f080142
		public final static int geo_callout_ewsd_storm_cell_list_item_seek_bar_start_label     = 0x7f080141; // aapt resource value: 0x7f080141
		public final static int geo_callout_ewsd_storm_cell_list_item_title                    = 0x7f080140; // aapt resource value: 0x7f080140
		public final static int geo_callout_hurricane_legend_col_mid                           = 0x7f080149; // aapt resource value: 0x7f080149
		public final static int geo_callout_hurricane_legend_sep_1                             = 0x7f080147; // aapt resource value: 0x7f080147
		public final static int geo_callout_hurricane_legend_sep_2                             = 0x7f080148; // aapt resource value: 0x7f080148
		public final static int geo_callout_hurricane_legend_sep_3                             = 0x7f08014b; // aapt resource value: 0x7f08014b
		public final static int geo_callout_hurricane_legend_sep_4                             = 0x7f08014c; // aapt resource value: 0x7f08014c
		public final static int geo_callout_icon                                               = 0x7f08014d; // aapt resource value: 0x7f08014d
		public final static int geo_callout_legend_hurricane_legend_label                      = 0x7f08014a; // aapt resource value: 0x7f08014a
		public final static int geo_callout_list_separator                                     = 0x7f080128; // aapt resource value: 0x7f080128
		public final static int geo_callout_pressure_center_list_item_image_text               = 0x7f08014f; // aapt resource value: 0x7f08014f
		public final static int geo_callout_pressure_center_list_item_text                     = 0x7f080150; // aapt resource value: 0x7f080150
		public final static int geo_callout_stormcell_legend_sep1                              = 0x7f080151; // aapt resource value: 0x7f080151
		public final static int geo_callout_stormcell_legend_sep2                              = 0x7f080152; // aapt resource value: 0x7f080152
		public final static int geo_callout_stormcell_legend_sep3                              = 0x7f080157; // aapt resource value: 0x7f080157
		public final static int geo_callout_stormcell_legend_text_1                            = 0x7f080153; // aapt resource value: 0x7f080153
		public final static int geo_callout_stormcell_legend_text_2                            = 0x7f080154; // aapt resource value: 0x7f080154
		public final static int geo_callout_stormcell_legend_text_3                            = 0x7f080155; // aapt resource value: 0x7f080155
		public final static int geo_callout_stormcell_legend_text_4                            = 0x7f080156; // aapt resource value: 0x7f080156
		public final static int geo_callout_text                                               = 0x7f08014e; // aapt resource value: 0x7f08014e
		public final static int geo_callout_title                                              = 0x7f080196; // aapt resource value: 0x7f080196
		public final static int geo_callout_tropical_model_track_list_item_image               = 0x7f080158; // aapt resource value: 0x7f080158
		public final static int geo_callout_tropical_model_track_list_item_label_name          = 0x7f080159; // aapt resource value: 0x7f080159
		public final static int geo_callout_tropical_model_track_list_item_label_number        = 0x7f08015b; // aapt resource value: 0x7f08015b
		public final static int geo_callout_tropical_model_track_list_item_label_type          = 0x7f08015d; // aapt resource value: 0x7f08015d
		public final static int geo_callout_tropical_model_track_list_item_value_name          = 0x7f08015a; // aapt resource value: 0x7f08015a
		public final static int geo_callout_tropical_model_track_list_item_value_number        = 0x7f08015c; // aapt resource value: 0x7f08015c
		public final static int geo_callout_tropical_model_track_list_item_value_type          = 0x7f08015e; // aapt resource value: 0x7f08015e
		public final static int geo_callout_ww_desc                                            = 0x7f080161; // aapt resource value: 0x7f080161
		public final static int geo_callout_ww_title                                           = 0x7f080160; // aapt resource value: 0x7f080160
		public final static int headline_item_icon                                             = 0x7f080162; // aapt resource value: 0x7f080162
		public final static int headline_item_title                                            = 0x7f080163; // aapt resource value: 0x7f080163
		public final static int headline_listview                                              = 0x7f0800a8; // aapt resource value: 0x7f0800a8
		public final static int headline_panel_handle_bg                                       = 0x7f0801be; // aapt resource value: 0x7f0801be
		public final static int headline_panel_listview                                        = 0x7f080068; // aapt resource value: 0x7f080068
		public final static int headline_sliding_panel_listview                                = 0x7f0801bd; // aapt resource value: 0x7f0801bd
		public final static int help_screen_about_section_inrix_version                        = 0x7f080164; // aapt resource value: 0x7f080164
		public final static int help_screen_back_btn                                           = 0x7f080166; // aapt resource value: 0x7f080166
		public final static int help_screen_section_content_header_title                       = 0x7f080165; // aapt resource value: 0x7f080165
		public final static int help_screen_section_content_holder                             = 0x7f0800b2; // aapt resource value: 0x7f0800b2
		public final static int help_screen_section_item_text                                  = 0x7f080167; // aapt resource value: 0x7f080167
		public final static int help_screen_section_items_holder                               = 0x7f0800b1; // aapt resource value: 0x7f0800b1
		public final static int help_screen_view_flipper                                       = 0x7f0800b0; // aapt resource value: 0x7f0800b0
		public final static int home_location_container                                        = 0x7f080191; // aapt resource value: 0x7f080191
		public final static int hourly_hour                                                    = 0x7f080168; // aapt resource value: 0x7f080168
		public final static int hourly_list                                                    = 0x7f0800be; // aapt resource value: 0x7f0800be
		public final static int hourly_list_row_conditions                                     = 0x7f08016e; // aapt resource value: 0x7f08016e
		public final static int hourly_list_row_hour                                           = 0x7f08016c; // aapt resource value: 0x7f08016c
		public final static int hourly_list_row_precip                                         = 0x7f080170; // aapt resource value: 0x7f080170
		public final static int hourly_list_row_temp                                           = 0x7f08016f; // aapt resource value: 0x7f08016f
		public final static int hourly_list_row_weather_icon                                   = 0x7f08016d; // aapt resource value: 0x7f08016d
		public final static int hourly_list_row_wind                                           = 0x7f080171; // aapt resource value: 0x7f080171
		public final static int hourly_panel_current_hour                                      = 0x7f080069; // aapt resource value: 0x7f080069
		public final static int hourly_panel_current_next_hour                                 = 0x7f08006a; // aapt resource value: 0x7f08006a
		public final static int hourly_precip                                                  = 0x7f08016a; // aapt resource value: 0x7f08016a
		public final static int hourly_temp                                                    = 0x7f08016b; // aapt resource value: 0x7f08016b
		public final static int hourly_weather_icon                                            = 0x7f080169; // aapt resource value: 0x7f080169
		public final static int hybrid                                                         = 0x7f080004; // aapt resource value: 0x7f080004
		public final static int layer_button                                                   = 0x7f0800cb; // aapt resource value: 0x7f0800cb
		public final static int layer_display_mode_future                                      = 0x7f0800c8; // aapt resource value: 0x7f0800c8
		public final static int layer_display_mode_past                                        = 0x7f0800c6; // aapt resource value: 0x7f0800c6
		public final static int leftToRight                                                    = 0x7f080007; // aapt resource value: 0x7f080007
		public final static int legend_button                                                  = 0x7f0800c1; // aapt resource value: 0x7f0800c1
		public final static int legend_image                                                   = 0x7f0800c2; // aapt resource value: 0x7f0800c2
		public final static int location_alias                                                 = 0x7f080177; // aapt resource value: 0x7f080177
		public final static int location_bar                                                   = 0x7f0801db; // aapt resource value: 0x7f0801db
		public final static int location_delete_nickname_btn_flipper                           = 0x7f080189; // aapt resource value: 0x7f080189
		public final static int location_description                                           = 0x7f080187; // aapt resource value: 0x7f080187
		public final static int location_edit_nickname                                         = 0x7f08018a; // aapt resource value: 0x7f08018a
		public final static int location_edit_nickname_home_location                           = 0x7f080192; // aapt resource value: 0x7f080192
		public final static int location_item_edit_field                                       = 0x7f08017e; // aapt resource value: 0x7f08017e
		public final static int location_item_edit_field_clear_btn                             = 0x7f08017f; // aapt resource value: 0x7f08017f
		public final static int location_item_edit_field_holder                                = 0x7f08017d; // aapt resource value: 0x7f08017d
		public final static int location_nickname_location_name                                = 0x7f08017c; // aapt resource value: 0x7f08017c
		public final static int location_nickname_view_cancel                                  = 0x7f08017a; // aapt resource value: 0x7f08017a
		public final static int location_nickname_view_done                                    = 0x7f08017b; // aapt resource value: 0x7f08017b
		public final static int location_popup_delete                                          = 0x7f080175; // aapt resource value: 0x7f080175
		public final static int location_popup_rename                                          = 0x7f080176; // aapt resource value: 0x7f080176
		public final static int location_screen_delete_location_btn                            = 0x7f08018b; // aapt resource value: 0x7f08018b
		public final static int location_screen_delete_switcher                                = 0x7f080186; // aapt resource value: 0x7f080186
		public final static int location_screen_drag_n_drop                                    = 0x7f08018c; // aapt resource value: 0x7f08018c
		public final static int location_search_back                                           = 0x7f080180; // aapt resource value: 0x7f080180
		public final static int location_search_box                                            = 0x7f080183; // aapt resource value: 0x7f080183
		public final static int location_search_button                                         = 0x7f080184; // aapt resource value: 0x7f080184
		public final static int location_search_hint                                           = 0x7f080182; // aapt resource value: 0x7f080182
		public final static int location_search_title                                          = 0x7f080181; // aapt resource value: 0x7f080181
		public final static int location_set_home                                              = 0x7f080188; // aapt resource value: 0x7f080188
		public final static int locations_add                                                  = 0x7f08018f; // aapt resource value: 0x7f08018f
		public final static int locations_done                                                 = 0x7f08018d; // aapt resource value: 0x7f08018d
		public final static int locations_edit                                                 = 0x7f08018e; // aapt resource value: 0x7f08018e
		public final static int locations_list                                                 = 0x7f080194; // aapt resource value: 0x7f080194
		public final static int locations_title                                                = 0x7f080179; // aapt resource value: 0x7f080179
		public final static int log_cat_records_list                                           = 0x7f080054; // aapt resource value: 0x7f080054
		public final static int looping_button                                                 = 0x7f0800c9; // aapt resource value: 0x7f0800c9
		public final static int map_controls_bar                                               = 0x7f0800c3; // aapt resource value: 0x7f0800c3
		public final static int map_controls_divider                                           = 0x7f0800c4; // aapt resource value: 0x7f0800c4
		public final static int map_controls_holder                                            = 0x7f0800c5; // aapt resource value: 0x7f0800c5
		public final static int map_geo_callout_view_header                                    = 0x7f080195; // aapt resource value: 0x7f080195
		public final static int map_geo_callout_view_separator                                 = 0x7f080198; // aapt resource value: 0x7f080198
		public final static int map_layers_settings_screen_section_header_label                = 0x7f08019a; // aapt resource value: 0x7f08019a
		public final static int map_view_holder                                                = 0x7f0800bf; // aapt resource value: 0x7f0800bf
		public final static int master_activity_root                                           = 0x7f08019d; // aapt resource value: 0x7f08019d
		public final static int master_activity_root_view_background_holder_1                  = 0x7f08019e; // aapt resource value: 0x7f08019e
		public final static int master_activity_root_view_background_holder_2                  = 0x7f08019f; // aapt resource value: 0x7f08019f
		public final static int master_activity_root_view_container                            = 0x7f0801a0; // aapt resource value: 0x7f0801a0
		public final static int master_root                                                    = 0x7f0801df; // aapt resource value: 0x7f0801df
		public final static int navigation_bar_content_holder                                  = 0x7f0801a3; // aapt resource value: 0x7f0801a3
		public final static int navigation_bar_divider                                         = 0x7f0801a1; // aapt resource value: 0x7f0801a1
		public final static int navigation_bar_item_badge                                      = 0x7f0801a6; // aapt resource value: 0x7f0801a6
		public final static int navigation_bar_item_indicator                                  = 0x7f0801a7; // aapt resource value: 0x7f0801a7
		public final static int navigation_bar_item_indicator_text                             = 0x7f0801a8; // aapt resource value: 0x7f0801a8
		public final static int navigation_bar_item_text                                       = 0x7f0801a9; // aapt resource value: 0x7f0801a9
		public final static int navigation_bar_scroll                                          = 0x7f0801a2; // aapt resource value: 0x7f0801a2
		public final static int navigation_bar_scroll_to_left_button                           = 0x7f0801a4; // aapt resource value: 0x7f0801a4
		public final static int navigation_bar_scroll_to_right_button                          = 0x7f0801a5; // aapt resource value: 0x7f0801a5
		public final static int need_to_save2                                                  = 0x7f08013b; // aapt resource value: 0x7f08013b
		public final static int new_location_list                                              = 0x7f080185; // aapt resource value: 0x7f080185
		public final static int none                                                           = 0x7f080000; // aapt resource value: 0x7f080000
		public final static int normal                                                         = 0x7f080001; // aapt resource value: 0x7f080001
		public final static int past_future_divider                                            = 0x7f0800c7; // aapt resource value: 0x7f0800c7
		public final static int photo_view_page_indicator                                      = 0x7f0800bd; // aapt resource value: 0x7f0800bd
		public final static int photo_view_pager                                               = 0x7f0800b9; // aapt resource value: 0x7f0800b9
		public final static int photo_weather_bar                                              = 0x7f0800ba; // aapt resource value: 0x7f0800ba
		public final static int photo_weather_bar_daily                                        = 0x7f0800bb; // aapt resource value: 0x7f0800bb
		public final static int photo_weather_bar_daily_current_day                            = 0x7f0801ac; // aapt resource value: 0x7f0801ac
		public final static int photo_weather_bar_daily_next_day                               = 0x7f0801ad; // aapt resource value: 0x7f0801ad
		public final static int photo_weather_bar_hourly                                       = 0x7f0800bc; // aapt resource value: 0x7f0800bc
		public final static int photo_weather_bar_hourly_current_hour                          = 0x7f0801ae; // aapt resource value: 0x7f0801ae
		public final static int photo_weather_bar_hourly_next_hour                             = 0x7f0801af; // aapt resource value: 0x7f0801af
		public final static int popup_content                                                  = 0x7f0801b2; // aapt resource value: 0x7f0801b2
		public final static int popup_content_holder                                           = 0x7f0801b3; // aapt resource value: 0x7f0801b3
		public final static int popup_menu_arrow_down                                          = 0x7f0801b5; // aapt resource value: 0x7f0801b5
		public final static int popup_menu_arrow_up                                            = 0x7f0801b4; // aapt resource value: 0x7f0801b4
		public final static int popup_menu_icon                                                = 0x7f0801b0; // aapt resource value: 0x7f0801b0
		public final static int popup_menu_title                                               = 0x7f0801b1; // aapt resource value: 0x7f0801b1
		public final static int progress_indicator                                             = 0x7f08012b; // aapt resource value: 0x7f08012b
		public final static int refuse_providing_location_button                               = 0x7f080108; // aapt resource value: 0x7f080108
		public final static int rightToLeft                                                    = 0x7f080005; // aapt resource value: 0x7f080005
		public final static int rss_details_loading_indicator                                  = 0x7f0800f4; // aapt resource value: 0x7f0800f4
		public final static int rss_details_screen_title_divider                               = 0x7f0800f2; // aapt resource value: 0x7f0800f2
		public final static int rss_details_view                                               = 0x7f0800f3; // aapt resource value: 0x7f0800f3
		public final static int rss_item_details                                               = 0x7f0801b9; // aapt resource value: 0x7f0801b9
		public final static int rss_item_title                                                 = 0x7f0801b8; // aapt resource value: 0x7f0801b8
		public final static int rss_list                                                       = 0x7f0800f6; // aapt resource value: 0x7f0800f6
		public final static int rss_play_button                                                = 0x7f0801b7; // aapt resource value: 0x7f0801b7
		public final static int rss_screen_title                                               = 0x7f0800f5; // aapt resource value: 0x7f0800f5
		public final static int rss_thumbnail                                                  = 0x7f0801b6; // aapt resource value: 0x7f0801b6
		public final static int satellite                                                      = 0x7f080002; // aapt resource value: 0x7f080002
		public final static int sb_current_alerts_desc                                         = 0x7f08004a; // aapt resource value: 0x7f08004a
		public final static int sb_current_conditions_desc                                     = 0x7f080048; // aapt resource value: 0x7f080048
		public final static int sb_current_temp                                                = 0x7f080046; // aapt resource value: 0x7f080046
		public final static int sb_info_line                                                   = 0x7f080043; // aapt resource value: 0x7f080043
		public final static int sb_location                                                    = 0x7f080044; // aapt resource value: 0x7f080044
		public final static int sb_weather_alert_holder                                        = 0x7f080047; // aapt resource value: 0x7f080047
		public final static int sb_weather_alert_icon                                          = 0x7f080049; // aapt resource value: 0x7f080049
		public final static int sb_weather_icon                                                = 0x7f080045; // aapt resource value: 0x7f080045
		public final static int screen_title                                                   = 0x7f0801ba; // aapt resource value: 0x7f0801ba
		public final static int selected_start_panel                                           = 0x7f0800de; // aapt resource value: 0x7f0800de
		public final static int send_log_cat_tracker_content_btn                               = 0x7f080052; // aapt resource value: 0x7f080052
		public final static int settings_alert_options_holder                                  = 0x7f0800e1; // aapt resource value: 0x7f0800e1
		public final static int settings_badge_img                                             = 0x7f0801dc; // aapt resource value: 0x7f0801dc
		public final static int settings_button                                                = 0x7f080097; // aapt resource value: 0x7f080097
		public final static int settings_other_auth_reset                                      = 0x7f0800ee; // aapt resource value: 0x7f0800ee
		public final static int settings_other_auth_reset_header                               = 0x7f0800ed; // aapt resource value: 0x7f0800ed
		public final static int settings_other_content_container                               = 0x7f0800da; // aapt resource value: 0x7f0800da
		public final static int settings_other_lightning_alerts_note                           = 0x7f0800e9; // aapt resource value: 0x7f0800e9
		public final static int settings_other_lightning_alerts_switch                         = 0x7f0800e6; // aapt resource value: 0x7f0800e6
		public final static int settings_other_map_type_type_switch                            = 0x7f0800d7; // aapt resource value: 0x7f0800d7
		public final static int settings_other_nws_alerts_switch                               = 0x7f0800e5; // aapt resource value: 0x7f0800e5
		public final static int settings_other_precip_alerts_note                              = 0x7f0800e8; // aapt resource value: 0x7f0800e8
		public final static int settings_other_precip_alerts_switch                            = 0x7f0800e7; // aapt resource value: 0x7f0800e7
		public final static int settings_other_sb_not_led_switch                               = 0x7f0800e3; // aapt resource value: 0x7f0800e3
		public final static int settings_other_sb_not_sound_switch                             = 0x7f0800e2; // aapt resource value: 0x7f0800e2
		public final static int settings_other_sb_not_switch                                   = 0x7f0800e0; // aapt resource value: 0x7f0800e0
		public final static int settings_other_sb_not_vibro_switch                             = 0x7f0800e4; // aapt resource value: 0x7f0800e4
		public final static int settings_other_staion_reset                                    = 0x7f0800eb; // aapt resource value: 0x7f0800eb
		public final static int settings_other_station_name                                    = 0x7f0800ec; // aapt resource value: 0x7f0800ec
		public final static int settings_other_station_reset_header                            = 0x7f0800ea; // aapt resource value: 0x7f0800ea
		public final static int settings_other_surveys_notification_switch                     = 0x7f0800df; // aapt resource value: 0x7f0800df
		public final static int settings_other_switch_speed                                    = 0x7f0800dc; // aapt resource value: 0x7f0800dc
		public final static int settings_other_switch_temperature                              = 0x7f0800db; // aapt resource value: 0x7f0800db
		public final static int settings_other_username                                        = 0x7f0800ef; // aapt resource value: 0x7f0800ef
		public final static int settings_screen_checkable_item_image                           = 0x7f0801bb; // aapt resource value: 0x7f0801bb
		public final static int settings_screen_checkable_item_text                            = 0x7f0801bc; // aapt resource value: 0x7f0801bc
		public final static int share_button                                                   = 0x7f0800b5; // aapt resource value: 0x7f0800b5
		public final static int share_item_logo                                                = 0x7f080173; // aapt resource value: 0x7f080173
		public final static int share_item_title                                               = 0x7f080174; // aapt resource value: 0x7f080174
		public final static int show_dialog_checkbox                                           = 0x7f080213; // aapt resource value: 0x7f080213
		public final static int sliding_drawer                                                 = 0x7f08004f; // aapt resource value: 0x7f08004f
		public final static int sliding_headline_panel                                         = 0x7f0800b8; // aapt resource value: 0x7f0800b8
		public final static int sliding_panel_content                                          = 0x7f080050; // aapt resource value: 0x7f080050
		public final static int sliding_panel_handle                                           = 0x7f080051; // aapt resource value: 0x7f080051
		public final static int splash_image                                                   = 0x7f0800f8; // aapt resource value: 0x7f0800f8
		public final static int splash_screen_layout                                           = 0x7f0800f7; // aapt resource value: 0x7f0800f7
		public final static int splash_sponsor_image                                           = 0x7f0800f9; // aapt resource value: 0x7f0800f9
		public final static int station_logo                                                   = 0x7f0801da; // aapt resource value: 0x7f0801da
		public final static int submit_description_text                                        = 0x7f080073; // aapt resource value: 0x7f080073
		public final static int submit_thumbnail                                               = 0x7f080074; // aapt resource value: 0x7f080074
		public final static int survey_button_container                                        = 0x7f080105; // aapt resource value: 0x7f080105
		public final static int survey_details_bottom_label                                    = 0x7f0800ff; // aapt resource value: 0x7f0800ff
		public final static int survey_details_more_info_href                                  = 0x7f0800fd; // aapt resource value: 0x7f0800fd
		public final static int survey_indicator                                               = 0x7f0801c8; // aapt resource value: 0x7f0801c8
		public final static int survey_location_screen_bottom_label                            = 0x7f080109; // aapt resource value: 0x7f080109
		public final static int survey_location_screen_top_label                               = 0x7f080104; // aapt resource value: 0x7f080104
		public final static int survey_location_select_button                                  = 0x7f080107; // aapt resource value: 0x7f080107
		public final static int survey_location_use_current_button                             = 0x7f080106; // aapt resource value: 0x7f080106
		public final static int survey_response_item_indicator                                 = 0x7f0801c3; // aapt resource value: 0x7f0801c3
		public final static int survey_response_item_percent_indicator                         = 0x7f0801c2; // aapt resource value: 0x7f0801c2
		public final static int survey_response_item_percents                                  = 0x7f0801c4; // aapt resource value: 0x7f0801c4
		public final static int survey_response_item_root_view                                 = 0x7f0801c1; // aapt resource value: 0x7f0801c1
		public final static int survey_response_item_txt                                       = 0x7f0801c5; // aapt resource value: 0x7f0801c5
		public final static int survey_responses_list_header                                   = 0x7f080100; // aapt resource value: 0x7f080100
		public final static int survey_responses_list_view                                     = 0x7f080101; // aapt resource value: 0x7f080101
		public final static int survey_submit_response_btn                                     = 0x7f0800fe; // aapt resource value: 0x7f0800fe
		public final static int survey_title                                                   = 0x7f0801c9; // aapt resource value: 0x7f0801c9
		public final static int surveys_list_header                                            = 0x7f0801c7; // aapt resource value: 0x7f0801c7
		public final static int surveys_list_header_logo                                       = 0x7f0801c6; // aapt resource value: 0x7f0801c6
		public final static int surveys_notification_dialog_badge_text                         = 0x7f0801cb; // aapt resource value: 0x7f0801cb
		public final static int surveys_notification_dialog_close_button                       = 0x7f0801ce; // aapt resource value: 0x7f0801ce
		public final static int surveys_notification_dialog_text                               = 0x7f0801cc; // aapt resource value: 0x7f0801cc
		public final static int surveys_notification_dialog_view_button                        = 0x7f0801cd; // aapt resource value: 0x7f0801cd
		public final static int surveys_screen_title                                           = 0x7f08010a; // aapt resource value: 0x7f08010a
		public final static int tabbed_headline_panel_handle                                   = 0x7f0801d1; // aapt resource value: 0x7f0801d1
		public final static int tabbed_headline_panel_listview                                 = 0x7f0801d0; // aapt resource value: 0x7f0801d0
		public final static int tabbed_headline_panel_title                                    = 0x7f0801cf; // aapt resource value: 0x7f0801cf
		public final static int temp_max_stroke                                                = 0x7f080083; // aapt resource value: 0x7f080083
		public final static int temp_min_stroke                                                = 0x7f080084; // aapt resource value: 0x7f080084
		public final static int ten_day_details_bottom_separator                               = 0x7f080030; // aapt resource value: 0x7f080030
		public final static int ten_day_details_day_phrase                                     = 0x7f08002f; // aapt resource value: 0x7f08002f
		public final static int ten_day_details_dayofweek                                      = 0x7f080021; // aapt resource value: 0x7f080021
		public final static int ten_day_details_header_top_separator                           = 0x7f080031; // aapt resource value: 0x7f080031
		public final static int ten_day_details_high_lable                                     = 0x7f080023; // aapt resource value: 0x7f080023
		public final static int ten_day_details_high_value                                     = 0x7f080024; // aapt resource value: 0x7f080024
		public final static int ten_day_details_low_lable                                      = 0x7f080027; // aapt resource value: 0x7f080027
		public final static int ten_day_details_low_value                                      = 0x7f080028; // aapt resource value: 0x7f080028
		public final static int ten_day_details_precip_lable                                   = 0x7f08002b; // aapt resource value: 0x7f08002b
		public final static int ten_day_details_precip_value                                   = 0x7f08002c; // aapt resource value: 0x7f08002c
		public final static int ten_day_details_sunrise_lable                                  = 0x7f080029; // aapt resource value: 0x7f080029
		public final static int ten_day_details_sunrise_value                                  = 0x7f08002a; // aapt resource value: 0x7f08002a
		public final static int ten_day_details_sunset_lable                                   = 0x7f08002d; // aapt resource value: 0x7f08002d
		public final static int ten_day_details_sunset_value                                   = 0x7f08002e; // aapt resource value: 0x7f08002e
		public final static int ten_day_details_table_of_cond                                  = 0x7f080022; // aapt resource value: 0x7f080022
		public final static int ten_day_details_uv_index_lable                                 = 0x7f080025; // aapt resource value: 0x7f080025
		public final static int ten_day_details_uv_index_value                                 = 0x7f080026; // aapt resource value: 0x7f080026
		public final static int ten_day_details_weather_icon                                   = 0x7f080020; // aapt resource value: 0x7f080020
		public final static int ten_days_day_text                                              = 0x7f08001b; // aapt resource value: 0x7f08001b
		public final static int ten_days_daymonth_text                                         = 0x7f08001c; // aapt resource value: 0x7f08001c
		public final static int ten_days_high_temp                                             = 0x7f08001f; // aapt resource value: 0x7f08001f
		public final static int ten_days_low_temp                                              = 0x7f08001e; // aapt resource value: 0x7f08001e
		public final static int ten_days_weather_icon                                          = 0x7f08001d; // aapt resource value: 0x7f08001d
		public final static int terrain                                                        = 0x7f080003; // aapt resource value: 0x7f080003
		public final static int tide_callout_row_0                                             = 0x7f0801d9; // aapt resource value: 0x7f0801d9
		public final static int tide_geo_callout_height_column                                 = 0x7f0801d4; // aapt resource value: 0x7f0801d4
		public final static int tide_geo_callout_name                                          = 0x7f0801d7; // aapt resource value: 0x7f0801d7
		public final static int tide_geo_callout_time_column                                   = 0x7f0801d3; // aapt resource value: 0x7f0801d3
		public final static int tide_geo_callout_type_column                                   = 0x7f0801d5; // aapt resource value: 0x7f0801d5
		public final static int tide_geocallout_content                                        = 0x7f0801d6; // aapt resource value: 0x7f0801d6
		public final static int tide_geocallout_table                                          = 0x7f0801d8; // aapt resource value: 0x7f0801d8
		public final static int tide_table_row                                                 = 0x7f0801d2; // aapt resource value: 0x7f0801d2
		public final static int titleDivider                                                   = 0x7f0801de; // aapt resource value: 0x7f0801de
		public final static int topToBottom                                                    = 0x7f080008; // aapt resource value: 0x7f080008
		public final static int top_bar_bottom_divider                                         = 0x7f0801dd; // aapt resource value: 0x7f0801dd
		public final static int ugc_button_panel                                               = 0x7f080113; // aapt resource value: 0x7f080113
		public final static int ugc_cancel_submission                                          = 0x7f080114; // aapt resource value: 0x7f080114
		public final static int ugc_categories_spinner_holder                                  = 0x7f080119; // aapt resource value: 0x7f080119
		public final static int ugc_category_spinner                                           = 0x7f08011a; // aapt resource value: 0x7f08011a
		public final static int ugc_description_field                                          = 0x7f08011b; // aapt resource value: 0x7f08011b
		public final static int ugc_email_field                                                = 0x7f080117; // aapt resource value: 0x7f080117
		public final static int ugc_external_storage_unavailable_dialog                        = 0x7f08004c; // aapt resource value: 0x7f08004c
		public final static int ugc_external_storage_unavailable_panel                         = 0x7f08004b; // aapt resource value: 0x7f08004b
		public final static int ugc_form_fields                                                = 0x7f080116; // aapt resource value: 0x7f080116
		public final static int ugc_media_thumbnail                                            = 0x7f08011e; // aapt resource value: 0x7f08011e
		public final static int ugc_select_photo_from_gallery_button                           = 0x7f080112; // aapt resource value: 0x7f080112
		public final static int ugc_submit                                                     = 0x7f080115; // aapt resource value: 0x7f080115
		public final static int ugc_take_new_photo_button                                      = 0x7f080111; // aapt resource value: 0x7f080111
		public final static int ugc_terms_checkbox                                             = 0x7f08011c; // aapt resource value: 0x7f08011c
		public final static int ugc_terms_of_service_lable                                     = 0x7f08011d; // aapt resource value: 0x7f08011d
		public final static int ugc_title_field                                                = 0x7f080118; // aapt resource value: 0x7f080118
		public final static int unanswered_surveys_empty_list_label                            = 0x7f08010d; // aapt resource value: 0x7f08010d
		public final static int unanswered_surveys_list                                        = 0x7f08010c; // aapt resource value: 0x7f08010c
		public final static int unanswered_surveys_list_header                                 = 0x7f08010b; // aapt resource value: 0x7f08010b
		public final static int uv_action_contact                                              = 0x7f08023a; // aapt resource value: 0x7f08023a
		public final static int uv_action_search                                               = 0x7f080239; // aapt resource value: 0x7f080239
		public final static int uv_admin_avatar                                                = 0x7f0801fd; // aapt resource value: 0x7f0801fd
		public final static int uv_admin_name                                                  = 0x7f0801fa; // aapt resource value: 0x7f0801fa
		public final static int uv_admin_response                                              = 0x7f0801f7; // aapt resource value: 0x7f0801f7
		public final static int uv_avatar                                                      = 0x7f0801ec; // aapt resource value: 0x7f0801ec
		public final static int uv_comment_count                                               = 0x7f0801fe; // aapt resource value: 0x7f0801fe
		public final static int uv_comment_edit_text                                           = 0x7f0801e6; // aapt resource value: 0x7f0801e6
		public final static int uv_contact_button                                              = 0x7f0801ed; // aapt resource value: 0x7f0801ed
		public final static int uv_container                                                   = 0x7f0801e1; // aapt resource value: 0x7f0801e1
		public final static int uv_creator                                                     = 0x7f0801f3; // aapt resource value: 0x7f0801f3
		public final static int uv_date                                                        = 0x7f0801ea; // aapt resource value: 0x7f0801ea
		public final static int uv_detail                                                      = 0x7f080201; // aapt resource value: 0x7f080201
		public final static int uv_divider                                                     = 0x7f0801ee; // aapt resource value: 0x7f0801ee
		public final static int uv_email                                                       = 0x7f0801e7; // aapt resource value: 0x7f0801e7
		public final static int uv_header_text                                                 = 0x7f0801ef; // aapt resource value: 0x7f0801ef
		public final static int uv_helpful_button                                              = 0x7f0801e4; // aapt resource value: 0x7f0801e4
        public static final int wsi_badge_button_badge_container = 0x7f08023b;
        public static final int wsi_badge_button_badge_text = 0x7f08023c;
        public static final int wsi_badge_button_image = 0x7f08023d;
        public static final int video_date_text = 0x7f08023e;
        public static final int video_description_text = 0x7f08023f;
        public static final int video_list = 0x7f080240;
        public static final int video_play_button = 0x7f080241;
        public static final int video_screen_title = 0x7f080242;
        public static final int video_thumbnail = 0x7f080243;
        public static final int wsi_geo_overlay_categories_details_content_view = 0x7f080245;
        public static final int wsi_geo_overlay_categories_details_content_view_grid = 0x7f080246;
        public static final int wsi_geo_overlay_categories_details_content_view_title = 0x7f080247;
        public static final int wsi_geo_overlay_categories_details_grid_item_text = 0x7f080248;
        public static final int wsi_geo_overlay_categories_details_view_bottom_cone = 0x7f080249;
        public static final int wsi_geo_overlay_categories_details_view_top_cone = 0x7f08024a;
        public static final int zoom_controls = 0x7f08024b;
    }

    public static final class drawable {
        public static final int ic_stat_notify_degree_91=0x7f0200fc;
        public static final int ic_stat_notify_degree_92=0x7f0200fd;
        public static final int ic_stat_notify_degree_93=0x7f0200fe;
        public static final int ic_stat_notify_degree_94=0x7f0200ff;
        public static final int ic_stat_notify_degree_95=0x7f020100;
        public static final int ic_stat_notify_degree_96=0x7f020101;
        public static final int ic_stat_notify_degree_97=0x7f020102;
        public static final int ic_stat_notify_degree_98=0x7f020103;
        public static final int ic_stat_notify_degree_99=0x7f020104;
        public static final int ic_stat_notify_degree_n1=0x7f020105;
        public static final int ic_stat_notify_degree_n10=0x7f020106;
        public static final int ic_stat_notify_degree_n100=0x7f020107;
        public static final int ic_stat_notify_degree_n101=0x7f020108;
        public static final int ic_stat_notify_degree_n102=0x7f020109;
        public static final int ic_stat_notify_degree_n103=0x7f02010a;
        public static final int ic_stat_notify_degree_n104=0x7f02010b;
        public static final int ic_stat_notify_degree_n105=0x7f02010c;
        public static final int ic_stat_notify_degree_n106=0x7f02010d;
        public static final int ic_stat_notify_degree_n107=0x7f02010e;
        public static final int ic_stat_notify_degree_n108=0x7f02010f;
        public static final int ic_stat_notify_degree_n109=0x7f020110;
        public static final int ic_stat_notify_degree_n11=0x7f020111;
        public static final int ic_stat_notify_degree_n110=0x7f020112;
        public static final int ic_stat_notify_degree_n111=0x7f020113;
        public static final int ic_stat_notify_degree_n112=0x7f020114;
        public static final int ic_stat_notify_degree_n113=0x7f020115;
        public static final int ic_stat_notify_degree_n114=0x7f020116;
        public static final int ic_stat_notify_degree_n115=0x7f020117;
        public static final int ic_stat_notify_degree_n116=0x7f020118;
        public static final int ic_stat_notify_degree_n117=0x7f020119;
        public static final int ic_stat_notify_degree_n118=0x7f02011a;
        public static final int ic_stat_notify_degree_n119=0x7f02011b;
        public static final int ic_stat_notify_degree_n12=0x7f02011c;
        public static final int ic_stat_notify_degree_n120=0x7f02011d;
        public static final int ic_stat_notify_degree_n121=0x7f02011e;
        public static final int ic_stat_notify_degree_n122=0x7f02011f;
        public static final int ic_stat_notify_degree_n123=0x7f020120;
        public static final int ic_stat_notify_degree_n124=0x7f020121;
        public static final int ic_stat_notify_degree_n125=0x7f020122;
        public static final int ic_stat_notify_degree_n126=0x7f020123;
        public static final int ic_stat_notify_degree_n127=0x7f020124;
        public static final int ic_stat_notify_degree_n128=0x7f020125;
        public static final int ic_stat_notify_degree_n129=0x7f020126;
        public static final int ic_stat_notify_degree_n13=0x7f020127;
        public static final int ic_stat_notify_degree_n130=0x7f020128;
        public static final int ic_stat_notify_degree_n14=0x7f020129;
        public static final int ic_stat_notify_degree_n15=0x7f02012a;
        public static final int ic_stat_notify_degree_n16=0x7f02012b;
        public static final int ic_stat_notify_degree_n17=0x7f02012c;
        public static final int ic_stat_notify_degree_n18=0x7f02012d;
        public static final int ic_stat_notify_degree_n19=0x7f02012e;
        public static final int ic_stat_notify_degree_n2=0x7f02012f;
        public static final int ic_stat_notify_degree_n20=0x7f020130;
        public static final int ic_stat_notify_degree_n21=0x7f020131;
        public static final int ic_stat_notify_degree_n22=0x7f020132;
        public static final int ic_stat_notify_degree_n23=0x7f020133;
        public static final int ic_stat_notify_degree_n24=0x7f020134;
        public static final int ic_stat_notify_degree_n25=0x7f020135;
        public static final int ic_stat_notify_degree_n26=0x7f020136;
        public static final int ic_stat_notify_degree_n27=0x7f020137;
        public static final int ic_stat_notify_degree_n28=0x7f020138;
        public static final int ic_stat_notify_degree_n29=0x7f020139;
        public static final int ic_stat_notify_degree_n3=0x7f02013a;
        public static final int ic_stat_notify_degree_n30=0x7f02013b;
        public static final int ic_stat_notify_degree_n31=0x7f02013c;
        public static final int ic_stat_notify_degree_n32=0x7f02013d;
        public static final int ic_stat_notify_degree_n33=0x7f02013e;
        public static final int ic_stat_notify_degree_n34=0x7f02013f;
        public static final int ic_stat_notify_degree_n35=0x7f020140;
        public static final int ic_stat_notify_degree_n36=0x7f020141;
        public static final int ic_stat_notify_degree_n37=0x7f020142;
        public static final int ic_stat_notify_degree_n38=0x7f020143;
        public static final int ic_stat_notify_degree_n39=0x7f020144;
        public static final int ic_stat_notify_degree_n4=0x7f020145;
        public static final int ic_stat_notify_degree_n40=0x7f020146;
        public static final int ic_stat_notify_degree_n41=0x7f020147;
        public static final int ic_stat_notify_degree_n42=0x7f020148;
        public static final int ic_stat_notify_degree_n43=0x7f020149;
        public static final int ic_stat_notify_degree_n44=0x7f02014a;
        public static final int ic_stat_notify_degree_n45=0x7f02014b;
        public static final int ic_stat_notify_degree_n46=0x7f02014c;
        public static final int ic_stat_notify_degree_n47=0x7f02014d;
        public static final int ic_stat_notify_degree_n48=0x7f02014e;
        public static final int ic_stat_notify_degree_n49=0x7f02014f;
        public static final int ic_stat_notify_degree_n5=0x7f020150;
        public static final int ic_stat_notify_degree_n50=0x7f020151;
        public static final int ic_stat_notify_degree_n51=0x7f020152;
        public static final int ic_stat_notify_degree_n52=0x7f020153;
        public static final int ic_stat_notify_degree_n53=0x7f020154;
        public static final int ic_stat_notify_degree_n54=0x7f020155;
        public static final int ic_stat_notify_degree_n55=0x7f020156;
        public static final int ic_stat_notify_degree_n56=0x7f020157;
        public static final int ic_stat_notify_degree_n57=0x7f020158;
        public static final int ic_stat_notify_degree_n58=0x7f020159;
        public static final int ic_stat_notify_degree_n59=0x7f02015a;
        public static final int ic_stat_notify_degree_n6=0x7f02015b;
        public static final int ic_stat_notify_degree_n60=0x7f02015c;
        public static final int ic_stat_notify_degree_n61=0x7f02015d;
        public static final int ic_stat_notify_degree_n62=0x7f02015e;
        public static final int ic_stat_notify_degree_n63=0x7f02015f;
        public static final int ic_stat_notify_degree_n64=0x7f020160;
        public static final int ic_stat_notify_degree_n65=0x7f020161;
        public static final int ic_stat_notify_degree_n66=0x7f020162;
        public static final int ic_stat_notify_degree_n67=0x7f020163;
        public static final int ic_stat_notify_degree_n68=0x7f020164;
        public static final int ic_stat_notify_degree_n69=0x7f020165;
        public static final int ic_stat_notify_degree_n7=0x7f020166;
        public static final int ic_stat_notify_degree_n70=0x7f020167;
        public static final int ic_stat_notify_degree_n71=0x7f020168;
        public static final int ic_stat_notify_degree_n72=0x7f020169;
        public static final int ic_stat_notify_degree_n73=0x7f02016a;
        public static final int ic_stat_notify_degree_n74=0x7f02016b;
        public static final int ic_stat_notify_degree_n75=0x7f02016c;
        public static final int ic_stat_notify_degree_n76=0x7f02016d;
        public static final int ic_stat_notify_degree_n77=0x7f02016e;
        public static final int ic_stat_notify_degree_n78=0x7f02016f;
        public static final int ic_stat_notify_degree_n79=0x7f020170;
        public static final int ic_stat_notify_degree_n8=0x7f020171;
        public static final int ic_stat_notify_degree_n80=0x7f020172;
        public static final int ic_stat_notify_degree_n81=0x7f020173;
        public static final int ic_stat_notify_degree_n82=0x7f020174;
        public static final int ic_stat_notify_degree_n83=0x7f020175;
        public static final int ic_stat_notify_degree_n84=0x7f020176;
        public static final int ic_stat_notify_degree_n85=0x7f020177;
        public static final int ic_stat_notify_degree_n86=0x7f020178;
        public static final int ic_stat_notify_degree_n87=0x7f020179;
        public static final int ic_stat_notify_degree_n88=0x7f02017a;
        public static final int ic_stat_notify_degree_n89=0x7f02017b;
        public static final int ic_stat_notify_degree_n9=0x7f02017c;
        public static final int ic_stat_notify_degree_n90=0x7f02017d;
        public static final int ic_stat_notify_degree_n91=0x7f02017e;
        public static final int ic_stat_notify_degree_n92=0x7f02017f;
        public static final int ic_stat_notify_degree_n93=0x7f020180;
        public static final int ic_stat_notify_degree_n94=0x7f020181;
        public static final int ic_stat_notify_degree_n95=0x7f020182;
        public static final int ic_stat_notify_degree_n96=0x7f020183;
        public static final int ic_stat_notify_degree_n97=0x7f020184;
        public static final int ic_stat_notify_degree_n98=0x7f020185;
        public static final int ic_stat_notify_degree_n99=0x7f020186;

        public static final int icon_logo=0x7f020187;

        public static final int layer_display_mode_toggle_btn=0x7f020188;
        public static final int layer_play_pause=0x7f020189;
        public static final int legend_button_img=0x7f02018a;
        public static final int legendroadindex=0x7f02018b;
        public static final int legendsprecipitation=0x7f02018c;
        public static final int legendssnow_kph=0x7f02018d;
        public static final int legendssnow_mph=0x7f02018e;
        public static final int legendstemp_c=0x7f02018f;
        public static final int legendstemp_f=0x7f020190;
        public static final int legendstraffic=0x7f020191;
        public static final int legendswater_c=0x7f020192;
        public static final int legendswater_f=0x7f020193;
        public static final int legendswindspeed_kph=0x7f020194;
        public static final int legendswindspeed_mph=0x7f020195;
        public static final int lightningbolt_icon=0x7f020196;
        public static final int location_action_more=0x7f020197;
        public static final int location_button_img=0x7f020198;
        public static final int location_screen_delete_button=0x7f020199;
        public static final int location_screen_delete_button_pressed=0x7f02019a;
        public static final int location_screen_delete_button_selector=0x7f02019b;
        public static final int logo=0x7f02019c;

        public static final int map_layers_settings_transparency_bar_progress_image=0x7f02019d;
        public static final int map_layers_settings_transparency_bar_thumb=0x7f02019e;

        public static final int mapcntrl_datatimeonly=0x7f02019f;
        public static final int maplayers=0x7f0201a0;
        public static final int mapsettingsiconearthquake=0x7f0201a1;
        public static final int mapsettingsiconlightning=0x7f0201a2;
        public static final int mapsettingsiconprecipradar=0x7f0201a3;
        public static final int mapsettingsiconprecipradarsatclouds=0x7f0201a4;
        public static final int mapsettingsiconroadwxindex=0x7f0201a5;
        public static final int mapsettingsiconsatclouds=0x7f0201a6;
        public static final int mapsettingsiconsnowfall=0x7f0201a7;
        public static final int mapsettingsiconstormtracks=0x7f0201a8;
        public static final int mapsettingsicontempplots=0x7f0201a9;
        public static final int mapsettingsicontemps=0x7f0201aa;
        public static final int mapsettingsicontrafficflows=0x7f0201ab;
        public static final int mapsettingsicontrafficincident=0x7f0201ac;
        public static final int mapsettingsicontropicalsat=0x7f0201ad;
        public static final int mapsettingsicontropicaltracks=0x7f0201ae;
        public static final int mapsettingsiconwatchesflood=0x7f0201af;
        public static final int mapsettingsiconwatchesmarine=0x7f0201b0;
        public static final int mapsettingsiconwatchesother=0x7f0201b1;
        public static final int mapsettingsiconwatchessevere=0x7f0201b2;
        public static final int mapsettingsiconwatchestropical=0x7f0201b3;
        public static final int mapsettingsiconwatcheswinter=0x7f0201b4;
        public static final int mapsettingsiconwatertemps=0x7f0201b5;
        public static final int mapsettingsiconwind=0x7f0201b6;
        public static final int menu_button=0x7f0201b7;
        public static final int meso_new=0x7f0201b8;
        public static final int moon_phase_first_quarter=0x7f0201b9;
        public static final int moon_phase_full=0x7f0201ba;
        public static final int moon_phase_last_quarter=0x7f0201bb;
        public static final int moon_phase_na=0x7f0201bc;
        public static final int moon_phase_new=0x7f0201bd;
        public static final int moon_phase_waning_crescent=0x7f0201be;
        public static final int moon_phase_waning_gibbous=0x7f0201bf;
        public static final int moon_phase_waxing_crescent=0x7f0201c0;
        public static final int moon_phase_waxing_gibbous=0x7f0201c1;
        public static final int moonrise=0x7f0201c2;
        public static final int moonrise_moonset_icon=0x7f0201c3;
        public static final int moonset=0x7f0201c4;
        public static final int moonwaning=0x7f0201c5;
        public static final int moonwaxing=0x7f0201c6;
        public static final int movebutton=0x7f0201c7;
        public static final int movie_bar_divider=0x7f0201c8;
        public static final int navigation_arrow_grey=0x7f0201c9;
        public static final int navigation_bar_background=0x7f0201ca;
        public static final int navigation_bar_item_bg=0x7f0201cb;
        public static final int navigation_bar_scroll_to_left=0x7f0201cc;
        public static final int navigation_bar_scroll_to_left_pressed=0x7f0201cd;
        public static final int navigation_bar_scroll_to_left_regular=0x7f0201ce;
        public static final int navigation_bar_scroll_to_right=0x7f0201cf;
        public static final int navigation_bar_scroll_to_right_pressed=0x7f0201d0;
        public static final int navigation_bar_scroll_to_right_regular=0x7f0201d1;
        public static final int navigation_bar_tab_divider=0x7f0201d2;
        public static final int navigation_bar_tab_selected=0x7f0201d3;
        public static final int navigation_drawert_list_item_selector=0x7f0201d4;
        public static final int new_survey_ico=0x7f0201d5;
        public static final int non_svr_new=0x7f0201d6;
        public static final int outline_button_bg=0x7f0201d7;
        public static final int outline_button_bg_pressed=0x7f0201d8;
        public static final int outline_button_bg_unpressed=0x7f0201d9;
        public static final int pause=0x7f0201da;
        public static final int pause_pressed=0x7f0201db;
        public static final int photoheadlinestabnonsevere=0x7f0201dc;
        public static final int photoheadlinestaboutline=0x7f0201dd;
        public static final int photoheadlinestabsevere=0x7f0201de;
        public static final int pinhead=0x7f0201df;
        public static final int playradar=0x7f0201e0;
        public static final int playradar_pressed=0x7f0201e1;
        public static final int popup_close_button_img=0x7f0201e2;
        public static final int popup_menu_arrow_down=0x7f0201e3;
        public static final int popup_menu_arrow_up=0x7f0201e4;
        public static final int popup_menu_bg=0x7f0201e5;
        public static final int popup_menu_divider=0x7f0201e6;
        public static final int popup_plus_btn=0x7f0201e7;
        public static final int popupbackbutton=0x7f0201e8;
        public static final int popupclosebutn=0x7f0201e9;
        public static final int popupclosebutn_pressed=0x7f0201ea;
        public static final int popupclosebutton=0x7f0201eb;
        public static final int precip=0x7f0201ec;
        public static final int right_arrow_btn=0x7f0201ed;
        public static final int sb_advisory=0x7f0201ee;
        public static final int sb_lightning=0x7f0201ef;
        public static final int sb_precip=0x7f0201f0;
        public static final int sb_statement=0x7f0201f1;
        public static final int sb_warning=0x7f0201f2;
        public static final int sb_watch=0x7f0201f3;
        public static final int scrolllocationleft=0x7f0201f4;
        public static final int scrolllocationleft_pressed=0x7f0201f5;
        public static final int scrolllocationright=0x7f0201f6;
        public static final int scrolllocationright_pressed=0x7f0201f7;
        public static final int search_plate_global=0x7f0201f8;
        public static final int sessionm_icon=0x7f0201f9;
        public static final int sessionm_icon_pressed=0x7f0201fa;
        public static final int sessionm_icon_selector=0x7f0201fb;
        public static final int settings_screen_checkable_item_background=0x7f0201fc;
        public static final int settings_screen_checkable_item_background_shape=0x7f0201fd;
        public static final int settingsbutn=0x7f0201fe;
        public static final int share=0x7f0201ff;
        public static final int sliding_headline_panel_content_bg=0x7f020200;
        public static final int splash=0x7f020201;
        public static final int stormcast_triangle_green=0x7f020202;
        public static final int stormcast_triangle_orange=0x7f020203;
        public static final int stormcast_triangle_red=0x7f020204;
        public static final int stormcast_triangle_yellow=0x7f020205;
        public static final int sunrise=0x7f020206;
        public static final int sunset=0x7f020207;
        public static final int survey_alert_circle=0x7f020208;
        public static final int survey_location_search_btn=0x7f020209;
        public static final int survey_lock=0x7f02020a;
        public static final int survey_response_percents_row_part_last_item=0x7f02020b;
        public static final int survey_responses_list_last_item_bg=0x7f02020c;
        public static final int survey_responses_list_last_item_selector=0x7f02020d;
        public static final int survey_responses_list_middle_item_bg=0x7f02020e;
        public static final int survey_responses_list_middle_item_selector=0x7f02020f;
        public static final int survey_submit_response_btn_bg=0x7f020210;
        public static final int survey_tab_circle=0x7f020211;
        public static final int surveys_list_header_bg=0x7f020212;
        public static final int surveys_listview_bg=0x7f020213;
        public static final int surveys_notification_bg=0x7f020214;
        public static final int sweep_none_grid=0x7f020215;
        public static final int sweeping_arm_white_40_perc=0x7f020216;
        public static final int sweeping_radar_grid_diagonal=0x7f020217;
        public static final int sweeping_radar_grid_rings=0x7f020218;
        public static final int switch_bg_disabled_holo_dark=0x7f020219;
        public static final int switch_bg_disabled_holo_light=0x7f02021a;
        public static final int switch_bg_focused_holo_dark=0x7f02021b;
        public static final int switch_bg_focused_holo_light=0x7f02021c;
        public static final int switch_bg_holo_dark=0x7f02021d;
        public static final int switch_bg_holo_light=0x7f02021e;
        public static final int switch_inner_holo_dark=0x7f02021f;
        public static final int switch_inner_holo_light=0x7f020220;
        public static final int switch_thumb_activated_holo_dark=0x7f020221;
        public static final int switch_thumb_activated_holo_light=0x7f020222;
        public static final int switch_thumb_disabled_holo_dark=0x7f020223;
        public static final int switch_thumb_disabled_holo_light=0x7f020224;
        public static final int switch_thumb_holo_dark=0x7f020225;
        public static final int switch_thumb_holo_light=0x7f020226;
        public static final int switch_thumb_pressed_holo_dark=0x7f020227;
        public static final int switch_thumb_pressed_holo_light=0x7f020228;
        public static final int switch_track_holo_dark=0x7f020229;
        public static final int switch_track_holo_light=0x7f02022a;
        public static final int tabbed_headline_panel_handle_bg=0x7f02022b;
        public static final int textfield_nickname=0x7f02022c;
        public static final int textfield_search=0x7f02022d;
        public static final int textfield_search_selected=0x7f02022e;
        public static final int tide=0x7f02022f;
        public static final int traffic_breakdown=0x7f020230;
        public static final int traffic_clearing=0x7f020231;
        public static final int traffic_closure=0x7f020232;
        public static final int traffic_con=0x7f020233;
        public static final int traffic_control=0x7f020234;
        public static final int traffic_event=0x7f020235;
        public static final int traffic_flooding=0x7f020236;
        public static final int traffic_flow=0x7f020237;
        public static final int traffic_hazard=0x7f020238;
        public static final int traffic_incident=0x7f020239;
        public static final int traffic_misc=0x7f02023a;
        public static final int traffic_obstruction=0x7f02023b;
        public static final int traffic_service_disruption=0x7f02023c;
        public static final int traffic_slippery=0x7f02023d;
        public static final int traffic_visibility=0x7f02023e;
        public static final int tropical_model_track=0x7f02023f;
        public static final int tropical_storm=0x7f020240;
        public static final int tvs_debris=0x7f020241;
        public static final int tvs_new=0x7f020242;
        public static final int ugc_no_thumbnail_available=0x7f020243;
        public static final int unanswered_survey_ico=0x7f020244;
        public static final int underline_button_bg_pressed=0x7f020245;
        public static final int underline_button_bg_unpressed=0x7f020246;
        public static final int uv_add=0x7f020247;
        public static final int uv_admin_response=0x7f020248;
        public static final int uv_article=0x7f020249;
        public static final int uv_clickable=0x7f02024a;
        public static final int uv_comment=0x7f02024b;
        public static final int uv_contact=0x7f02024c;
        public static final int uv_heart=0x7f02024d;
        public static final int uv_idea=0x7f02024e;
        public static final int uv_list_separator=0x7f02024f;
        public static final int uv_list_separator_light=0x7f020250;
        public static final int uvindex=0x7f020251;
        public static final int video_live=0x7f020252;
        public static final int video_missing=0x7f020253;
        public static final int videoplay=0x7f020254;
        public static final int videos_header_background=0x7f020255;
        public static final int vpi__tab_selected_focused_holo=0x7f020256;
        public static final int vpi__tab_selected_holo=0x7f020257;
        public static final int vpi__tab_selected_pressed_holo=0x7f020258;
        public static final int vpi__tab_unselected_focused_holo=0x7f020259;
        public static final int vpi__tab_unselected_holo=0x7f02025a;
        public static final int vpi__tab_unselected_pressed_holo=0x7f02025b;
        public static final int weather_panel_bg=0x7f02025c;
        public static final int weather_widget_background=0x7f02025d;
        public static final int white_list_panel_background=0x7f02025e;
        public static final int wind=0x7f02025f;
        public static final int wsi_dialog_content_separator=0x7f020260;
        public static final int wsi_geo_overlay_categories_details_content_view_background=0x7f020261;
        public static final int wsi_geo_overlay_categories_details_view_bottom_cone=0x7f020262;
        public static final int wsi_geo_overlay_categories_details_view_content_background=0x7f020263;
        public static final int wsi_geo_overlay_categories_details_view_top_cone=0x7f020264;
        public static final int wsi_list_selector=0x7f020265;
        public static final int wsi_radio_button_drawable_center=0x7f020266;
        public static final int wsi_radio_button_drawable_center_checked=0x7f020267;
        public static final int wsi_radio_button_drawable_center_unchecked=0x7f020268;
        public static final int wsi_radio_button_drawable_left=0x7f020269;
        public static final int wsi_radio_button_drawable_left_checked=0x7f02026a;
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
        public static final int gpslocation = 0x7f0202af;
        public static final int alert_advisory = 0x7f0202b0;
        public static final int alert_choice_advisory = 0x7f0202b1;
        public static final int alert_choice_statement = 0x7f0202b2;
        public static final int alert_choice_warning = 0x7f0202b3;
        public static final int alert_choice_watch = 0x7f0202b4;
        public static final int alert_page_advisory = 0x7f0202b5;
        public static final int alert_page_statement = 0x7f0202b6;
        public static final int alert_page_warning = 0x7f0202b7;
        public static final int alert_page_watch = 0x7f0202b8;
        public static final int alert_statement = 0x7f0202b9;
        public static final int alert_warning = 0x7f0202ba;
        public static final int alert_watch = 0x7f0202bb;
        public static final int carousel_panel_bg = 0x7f0202bc;
        public static final int carouselpaneliconalert = 0x7f0202bd;
        public static final int carouselpaneliconheadlines = 0x7f0202be;
        public static final int headline_icon_alert = 0x7f0202bf;
        public static final int headline_icon_forecast = 0x7f0202c0;
        public static final int headline_icon_map = 0x7f0202c1;
        public static final int headlinesclosebuttonnonsevere = 0x7f0202c2;
        public static final int headlinesclosebuttonsevere = 0x7f0202c3;
        public static final int headlinesopenbuttonnonsevere = 0x7f0202c4;
        public static final int headlinesopenbuttonsevere = 0x7f0202c5;
        public static final int blog_missing = 0x7f0202c6;
        public static final int checkable_item_background = 0x7f0202c7;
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

    public static final class anim {
        public static final int background_image_fade_in = 2130968576;
        public static final int background_image_fade_out = 2130968577;
        public static final int fade_in = 2130968578;
        public static final int fade_out = 2130968579;
        public static final int popup_window_content_layout_animation = 2130968580;
        public static final int slide_in_from_left = 2130968581;
        public static final int slide_in_from_right = 2130968582;
        public static final int slide_in_from_right_quick = 2130968583;
        public static final int slide_out_to_left = 2130968584;
        public static final int slide_out_to_right = 2130968585;
    }

    public static final class array {
        public static final int ugc_take_another_media_dialog_contents = 2131558400;
        public static final int settings_tab_titles = 2131558401;
        public static final int critical_alert_headlines = 2131558402;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int mapType = 2130771971;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
        public static final int thumbBadgeTextColor = 2130771985;
        public static final int thumbBadgeTextSize = 2130771986;
        public static final int scrollToLeft_src = 2130771987;
        public static final int srollToRight_src = 2130771988;
        public static final int layout = 2130771989;
        public static final int locationPopupWindowStyle = 2130771990;
        public static final int itemBackgroundHighlighting = 2130771991;
        public static final int bounded_width = 2130771992;
        public static final int bounded_height = 2130771993;
        public static final int checkableChild = 2130771994;
        public static final int badgeTextColor = 2130771995;
        public static final int badgeTextSize = 2130771996;
        public static final int badgeBackgroundColor = 2130771997;
        public static final int badgeStrokeColor = 2130771998;
        public static final int itemsCount = 2130771999;
        public static final int selectedItem = 2130772000;
        public static final int maxThetaAngle = 2130772001;
        public static final int minAlpha = 2130772002;
        public static final int minQuantity = 2130772003;
        public static final int maxQuantity = 2130772004;
        public static final int maxScrollingVelocity = 2130772005;
        public static final int maxScrollingDistance = 2130772006;
        public static final int scrollToFlingUncertaintyTimeout = 2130772007;
        public static final int animationDuration = 2130772008;
        public static final int switchStyle = 2130772009;
        public static final int thumb = 2130772010;
        public static final int track = 2130772011;
        public static final int textOn = 2130772012;
        public static final int textOff = 2130772013;
        public static final int thumbTextPadding = 2130772014;
        public static final int switchTextAppearance = 2130772015;
        public static final int switchMinWidth = 2130772016;
        public static final int switchPadding = 2130772017;
        public static final int textAppearance = 2130772018;
        public static final int textColor = 2130772019;
        public static final int textSize = 2130772020;
        public static final int textStyle = 2130772021;
        public static final int typeface = 2130772022;
        public static final int fontFamily = 2130772023;
        public static final int textColorHighlight = 2130772024;
        public static final int textColorHint = 2130772025;
        public static final int textColorLink = 2130772026;
        public static final int title = 2130772027;
        public static final int icon = 2130772028;
        public static final int icon_description = 2130772029;
        public static final int background_image = 2130772030;
        public static final int vpiCirclePageIndicatorStyle = 2130772031;
        public static final int centered = 2130772032;
        public static final int selectedColor = 2130772033;
        public static final int strokeWidth = 2130772034;
        public static final int unselectedColor = 2130772035;
        public static final int fillColor = 2130772036;
        public static final int pageColor = 2130772037;
        public static final int radius = 2130772038;
        public static final int snap = 2130772039;
        public static final int strokeColor = 2130772040;
        public static final int direction = 2130772041;
        public static final int handle = 2130772042;
        public static final int content = 2130772043;
        public static final int topOffset = 2130772045;
        public static final int bottomOffset = 2130772044;
        public static final int allowSingleTap = 2130772046;
        public static final int animateOnClick = 2130772047;
        public static final int auto_hide_panel = 2130772048;
    }

    public static final class bool {
        public static final int default_circle_indicator_centered = 2131623936;
        public static final int default_circle_indicator_snap = 2131623937;
    }

    public static final class color {
        public static final int common_signin_btn_dark_text_default = 2131165184;
        public static final int common_signin_btn_dark_text_pressed = 2131165185;
        public static final int common_signin_btn_dark_text_disabled = 2131165186;
        public static final int common_signin_btn_dark_text_focused = 2131165187;
        public static final int common_signin_btn_light_text_default = 2131165188;
        public static final int common_signin_btn_light_text_pressed = 2131165189;
        public static final int common_signin_btn_light_text_disabled = 2131165190;
        public static final int common_signin_btn_light_text_focused = 2131165191;
        public static final int common_signin_btn_default_background = 2131165192;
        public static final int common_action_bar_splitter = 2131165193;
        public static final int geo_callout_background = 2131165194;
        public static final int geo_callout_content_separator = 2131165195;
        public static final int geo_callout_legend_background = 2131165196;
        public static final int geo_callout_divider_color = 2131165197;
        public static final int geo_callout_items_divider_color = 2131165198;
        public static final int geo_callout_ewsd_legend_background = 2131165199;
        public static final int geo_callout_ewsd_item_description_background = 2131165200;
        public static final int geo_callout_content_view_pager_page_indicator_icon_inactive_color = 2131165201;
        public static final int geo_callout_content_view_pager_page_indicator_icon_active_color = 2131165202;
        public static final int controllable_seek_bar_with_badge_text_color = 2131165203;
        public static final int geo_callout_ewsd_storm_cell_list_item_seek_bar_progress_drawable_color = 2131165204;
        public static final int tropical_model_track_report_type_gfdl = 2131165205;
        public static final int tropical_model_track_report_type_gfdn = 2131165206;
        public static final int tropical_model_track_report_type_hwrf = 2131165207;
        public static final int tropical_model_track_report_type_ecmwf = 2131165208;
        public static final int tropical_model_track_report_type_gfs = 2131165209;
        public static final int tropical_model_track_report_type_tvcn = 2131165210;
        public static final int tropical_model_track_report_type_tcon = 2131165211;
        public static final int tropical_model_track_report_type_nhc_lbar = 2131165212;
        public static final int tropical_model_track_report_type_none = 2131165213;
        public static final int pressure_center_low_type_color = 2131165214;
        public static final int pressure_center_high_type_color = 2131165215;
        public static final int pressure_center_overlay_text_shadow_color = 2131165216;
        public static final int weather_front_tropical_wave_color = 2131165217;
        public static final int weather_front_trough_color = 2131165218;
        public static final int weather_front_dry_line_color = 2131165219;
        public static final int weather_front_occluded_line_color = 2131165220;
        public static final int title_text_color = 2131165221;
        public static final int title_divider_color = 2131165222;
        public static final int ten_days_title_separator_color = 2131165223;
        public static final int white_list_panel_background = 2131165224;
        public static final int white_list_panel_active_item_background = 2131165225;
        public static final int white_list_panel_normal_text = 2131165226;
        public static final int white_list_panel_small_text = 2131165227;
        public static final int white_list_panel_devider = 2131165228;
        public static final int alert_title_warning = 2131165229;
        public static final int alert_title_watch = 2131165230;
        public static final int alert_title_advisory = 2131165231;
        public static final int alert_title_statement = 2131165232;
        public static final int alert_title_text = 2131165233;
        public static final int weather_widget_background_color = 2131165234;
        public static final int weather_widget_separator_color = 2131165235;
        public static final int settings_category_overlay_exclusive_hint_text = 2131165236;
        public static final int bright_foreground_light = 2131165237;
        public static final int bright_foreground_light_disabled = 2131165238;
        public static final int darken20 = 2131165239;
        public static final int lighten = 2131165240;
        public static final int white = 2131165242;
        public static final int white_separator = 2131165241;
        public static final int link_color = 2131165243;
        public static final int dim_foreground_dark_inverse_disabled = 2131165244;
        public static final int surveys_title_color = 2131165245;
        public static final int surveys_notification_background_color = 2131165246;
        public static final int surveys_teaser_color = 2131165247;
        public static final int surveys_response_percent_bar_color = 2131165248;
        public static final int weather_bar_day_bg = 2131165249;
        public static final int weather_bar_bg = 2131165250;
        public static final int movie_bar_bg = 2131165251;
        public static final int scrollableNavBar_bg = 2131165252;
        public static final int navigation_bar_strip_color = 2131165253;
        public static final int default_screen_background = 2131165254;
        public static final int wsi_dialog_list_background = 2131165255;
        public static final int alert_led_color_lightning = 2131165256;
        public static final int alert_led_color_warning = 2131165257;
        public static final int alert_led_color_watch = 2131165258;
        public static final int alert_led_color_advisory = 2131165259;
        public static final int alert_led_color_statement = 2131165260;
        public static final int help_screen_background = 2131165261;
        public static final int help_screen_section_item_text = 2131165262;
        public static final int help_screen_section_content_header_title = 2131165263;
        public static final int help_screen_section_item_pressed = 2131165264;
        public static final int help_screen_section_item_unpressed = 2131165265;
        public static final int help_screen_section_item_stroke = 2131165266;
        public static final int wsi_geo_overlay_categories_details_content_view_background_shape_color = 2131165267;
        public static final int wsi_geo_overlay_categories_details_content_view_grid_background_shape_color = 2131165268;
        public static final int wsi_geo_overlay_categories_details_content_view_background_shape_stroke_color = 2131165269;
        public static final int wsi_badge_button_badge_text_color = 2131165270;
        public static final int wsi_badge_button_badge_background_color = 2131165271;
        public static final int wsi_badge_button_badge_stroke_color = 2131165272;
        public static final int navigation_drawer_selected_color = 2131165273;
        public static final int navigation_drawer_color = 2131165274;
        public static final int settings_screen_checkable_item_background_shape = 2131165275;
        public static final int fragment_map_layers_section_header_color = 2131165276;
        public static final int map_layers_settings_transparency_bar_progress_color = 2131165277;
        public static final int wsi_start_panel_button_stroke_color = 2131165279;
        public static final int wsi_radio_button_stroke_color = 2131165278;
        public static final int wsi_radio_button_background_unchecked = 2131165280;
        public static final int wsi_start_panel_button_background = 2131165281;
        public static final int wsi_radio_button_background_checked = 2131165282;
        public static final int configuration_screen_background_color = 2131165283;
        public static final int configuration_screen_separator_color = 2131165284;
        public static final int configuration_screen_section_header_background_color = 2131165285;
        public static final int hourly_panel_bg_color = 2131165286;
        public static final int popup_memu_bg_color = 2131165287;
        public static final int wsi_rounded_button_stroke = 2131165288;
        public static final int wsi_rounded_button_background = 2131165289;
        public static final int wsi_rounded_button_background_pressed = 2131165290;
        public static final int location_search_screen_search_box_bg = 2131165291;
        public static final int location_search_screen_search_edit_txt_bg = 2131165292;
        public static final int settings_screen_push_alerts_text_color = 2131165293;
        public static final int notification_status_desc_color = 2131165294;
        public static final int notification_status_alert_color = 2131165295;
        public static final int notification_status_bg = 2131165296;
        public static final int advertising_bg = 2131165297;
        public static final int sliding_headline_panel_content_bg = 2131165298;
        public static final int sliding_headline_panel_divider = 2131165299;
        public static final int default_circle_indicator_fill_color = 2131165300;
        public static final int default_circle_indicator_page_color = 2131165301;
        public static final int default_circle_indicator_stroke_color = 2131165302;
        public static final int tabbed_headline_panel_bg = 2131165303;
        public static final int tabbed_headline_panel_priority_bg = 2131165304;
        public static final int common_signin_btn_text_dark = 2131165305;
        public static final int common_signin_btn_text_light = 2131165306;
        public static final int survey_submit_btn_txt_color = 2131165307;
    }
}
