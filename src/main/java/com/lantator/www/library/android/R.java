package com.lantator.www.library.android;

public final class R {
    public static final class attr {
        public static final int CirclePageIndicatorStyle = 0x7f010056;
        public static final int adapterViewBackground = 0x7f01003b;
        public static final int auto_play = 0x7f010031;
        public static final int cardBackgroundColor = 0x7f010006;
        public static final int cardCornerRadius = 0x7f010007;
        public static final int cardElevation = 0x7f010008;
        public static final int cardMaxElevation = 0x7f010009;
        public static final int cardPreventCornerOverlap = 0x7f01000b;
        public static final int cardUseCompatPadding = 0x7f01000a;
        public static final int centered = 0x7f010015;
        public static final int civ_border_color = 0x7f010012;
        public static final int civ_border_overlay = 0x7f010013;
        public static final int civ_border_width = 0x7f010011;
        public static final int civ_fill_color = 0x7f010014;
        public static final int contentPadding = 0x7f01000c;
        public static final int contentPaddingBottom = 0x7f010010;
        public static final int contentPaddingLeft = 0x7f01000d;
        public static final int contentPaddingRight = 0x7f01000e;
        public static final int contentPaddingTop = 0x7f01000f;
        public static final int cursor = 0x7f01004a;
        public static final int cursorTouchExpand = 0x7f010050;
        public static final int drag_edge = 0x7f010048;
        public static final int fab_colorNormal = 0x7f01001d;
        public static final int fab_colorPressed = 0x7f01001c;
        public static final int fab_shadow = 0x7f01001e;
        public static final int fab_type = 0x7f01001f;
        public static final int fillColor = 0x7f010016;
        public static final int headerBackground = 0x7f01003c;
        public static final int headerTextColor = 0x7f01003d;
        public static final int itemBg = 0x7f01005f;
        public static final int layoutManager = 0x7f010044;
        public static final int magin = 0x7f01005e;
        public static final int mode = 0x7f01003e;
        public static final int moveDuration = 0x7f01004d;
        public static final int pageColor = 0x7f010017;
        public static final int pstsDividerColor = 0x7f010022;
        public static final int pstsDividerPadding = 0x7f010027;
        public static final int pstsDividerWidth = 0x7f01002e;
        public static final int pstsIndicatorBeforeColor = 0x7f010023;
        public static final int pstsIndicatorColor = 0x7f010020;
        public static final int pstsIndicatorHeight = 0x7f010025;
        public static final int pstsIndicatorTxtColor = 0x7f010024;
        public static final int pstsIsDefultUnderLine = 0x7f010030;
        public static final int pstsScrollOffset = 0x7f010029;
        public static final int pstsShouldExpand = 0x7f01002c;
        public static final int pstsSingleLine = 0x7f01002f;
        public static final int pstsTabBackground = 0x7f01002a;
        public static final int pstsTabChooseBackground = 0x7f01002b;
        public static final int pstsTabPaddingLeftRight = 0x7f010028;
        public static final int pstsTextAllCaps = 0x7f01002d;
        public static final int pstsUnderlineColor = 0x7f010021;
        public static final int pstsUnderlineHeight = 0x7f010026;
        public static final int ptr_content = 0x7f010034;
        public static final int ptr_duration_to_close = 0x7f010037;
        public static final int ptr_duration_to_close_header = 0x7f010038;
        public static final int ptr_header = 0x7f010033;
        public static final int ptr_keep_header_when_refresh = 0x7f01003a;
        public static final int ptr_pull_to_fresh = 0x7f010039;
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f010036;
        public static final int ptr_resistance = 0x7f010035;
        public static final int ptr_rotate_ani_time = 0x7f010032;
        public static final int radius = 0x7f010018;
        public static final int reverseLayout = 0x7f010046;
        public static final int rv_anim_direction = 0x7f010042;
        public static final int rv_background_color = 0x7f010041;
        public static final int rv_bg_src = 0x7f01003f;
        public static final int rv_padding_lr = 0x7f010043;
        public static final int rv_src = 0x7f010040;
        public static final int selectedBG = 0x7f01004b;
        public static final int shadow = 0x7f010055;
        public static final int shadowExpand = 0x7f010052;
        public static final int shadowXDiff = 0x7f010053;
        public static final int shadowYDiff = 0x7f010054;
        public static final int show_mode = 0x7f010049;
        public static final int snap = 0x7f010019;
        public static final int spanCount = 0x7f010045;
        public static final int stackFromEnd = 0x7f010047;
        public static final int status = 0x7f010051;
        public static final int strokeColor = 0x7f01001a;
        public static final int strokeWidth = 0x7f01001b;
        public static final int trackPadding = 0x7f01004f;
        public static final int trackWidth = 0x7f01004e;
        public static final int tsquare_dayBackground = 0x7f010001;
        public static final int tsquare_dayTextColor = 0x7f010002;
        public static final int tsquare_displayHeader = 0x7f010004;
        public static final int tsquare_dividerColor = 0x7f010000;
        public static final int tsquare_headerTextColor = 0x7f010005;
        public static final int tsquare_state_current_month = 0x7f010058;
        public static final int tsquare_state_highlighted = 0x7f01005d;
        public static final int tsquare_state_range_first = 0x7f01005a;
        public static final int tsquare_state_range_last = 0x7f01005c;
        public static final int tsquare_state_range_middle = 0x7f01005b;
        public static final int tsquare_state_selectable = 0x7f010057;
        public static final int tsquare_state_today = 0x7f010059;
        public static final int tsquare_titleTextColor = 0x7f010003;
        public static final int unselectedBG = 0x7f01004c;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered = 0x7f0a0000;
        public static final int default_circle_indicator_snap = 0x7f0a0001;
    }
    public static final class color {
        public static final int calendar_active_month_bg = 0x7f0b0002;
        public static final int calendar_bg = 0x7f0b0003;
        public static final int calendar_divider = 0x7f0b0004;
        public static final int calendar_highlighted_day_bg = 0x7f0b0005;
        public static final int calendar_inactive_month_bg = 0x7f0b0006;
        public static final int calendar_selected_day_bg = 0x7f0b0007;
        public static final int calendar_selected_range_bg = 0x7f0b0008;
        public static final int calendar_text_active = 0x7f0b0009;
        public static final int calendar_text_highlighted = 0x7f0b000a;
        public static final int calendar_text_inactive = 0x7f0b000b;
        public static final int calendar_text_selected = 0x7f0b000c;
        public static final int calendar_text_selector = 0x7f0b0039;
        public static final int calendar_text_unselectable = 0x7f0b000d;
        public static final int cardview_dark_background = 0x7f0b000e;
        public static final int cardview_light_background = 0x7f0b000f;
        public static final int cardview_shadow_end_color = 0x7f0b0010;
        public static final int cardview_shadow_start_color = 0x7f0b0011;
        public static final int colorPrimary = 0x7f0b0015;
        public static final int default_circle_indicator_fill_color = 0x7f0b0017;
        public static final int default_circle_indicator_page_color = 0x7f0b0018;
        public static final int default_circle_indicator_stroke_color = 0x7f0b0019;
        public static final int lightText = 0x7f0b001c;
        public static final int picker_background = 0x7f0b001f;
        public static final int picker_background_disabled = 0x7f0b0020;
        public static final int picker_background_today = 0x7f0b0021;
        public static final int picker_day_text_selector = 0x7f0b0022;
        public static final int picker_header_header_text = 0x7f0b0023;
        public static final int picker_selected = 0x7f0b0024;
        public static final int picker_title_text_selector = 0x7f0b0025;
        public static final int possible_result_points = 0x7f0b0026;
        public static final int primaryText = 0x7f0b0027;
        public static final int pull_refresh = 0x7f0b0028;
        public static final int result_image_border = 0x7f0b0029;
        public static final int result_points = 0x7f0b002a;
        public static final int result_view = 0x7f0b002b;
        public static final int secondaryText = 0x7f0b002c;
        public static final int switch_button_on_bg = 0x7f0b002d;
        public static final int switch_button_select_bg = 0x7f0b002e;
        public static final int transparent = 0x7f0b002f;
        public static final int viewfinder_frame = 0x7f0b0030;
        public static final int viewfinder_laser = 0x7f0b0031;
        public static final int viewfinder_mask = 0x7f0b0032;
        public static final int wheel_text_light = 0x7f0b0033;
        public static final int wheel_text_normal = 0x7f0b0034;
        public static final int wheel_text_selected = 0x7f0b0035;
        public static final int wheel_text_shadow = 0x7f0b0036;
        public static final int wheel_text_top = 0x7f0b0037;
        public static final int white = 0x7f0b0038;
    }
    public static final class dimen {
        public static final int arrow_height = 0x7f090018;
        public static final int arrow_width = 0x7f090019;
        public static final int button_big_height = 0x7f090020;
        public static final int button_large_width = 0x7f090021;
        public static final int button_normal_height = 0x7f090022;
        public static final int button_normal_width = 0x7f090023;
        public static final int button_small_height = 0x7f090024;
        public static final int button_small_width = 0x7f090025;
        public static final int calendar_day_headers_paddingbottom = 0x7f0900b7;
        public static final int calendar_month_title_bottommargin = 0x7f0900b8;
        public static final int calendar_month_topmargin = 0x7f0900b9;
        public static final int calendar_text_medium = 0x7f0900ba;
        public static final int calendar_text_small = 0x7f0900bb;
        public static final int cardview_compat_inset_shadow = 0x7f0900bc;
        public static final int cardview_default_elevation = 0x7f0900bd;
        public static final int cardview_default_radius = 0x7f0900be;
        public static final int default_circle_indicator_radius = 0x7f0900bf;
        public static final int default_circle_indicator_stroke_width = 0x7f0900c0;
        public static final int dialog_width = 0x7f090039;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900c1;
        public static final int margin_big = 0x7f09005c;
        public static final int margin_small = 0x7f090063;
        public static final int normal_margin_lr = 0x7f09006a;
        public static final int picker_bottom = 0x7f09007b;
        public static final int picker_button_margin = 0x7f09007c;
        public static final int picker_circle = 0x7f09007d;
        public static final int picker_fragment_height = 0x7f09007e;
        public static final int picker_title = 0x7f09007f;
        public static final int process_height = 0x7f090080;
        public static final int process_width = 0x7f090081;
        public static final int pull_to_refresh = 0x7f090086;
        public static final int scan_title_height = 0x7f090087;
        public static final int submit_order_shadow_expand = 0x7f09009d;
        public static final int submit_order_shadow_y_diff = 0x7f09009e;
        public static final int submit_order_trackPadding = 0x7f09009f;
        public static final int submit_order_track_width = 0x7f0900a0;
        public static final int text_size_big = 0x7f0900a5;
        public static final int text_size_large = 0x7f0900a8;
        public static final int text_size_normal = 0x7f0900aa;
        public static final int wheel_item_offset = 0x7f0900b0;
        public static final int wheel_item_space = 0x7f0900b1;
        public static final int wheel_label_offset = 0x7f0900b2;
        public static final int wheel_normal_text_size = 0x7f0900b3;
        public static final int wheel_padding = 0x7f0900b4;
        public static final int wheel_small_text_size = 0x7f0900b5;
        public static final int wheel_text_size = 0x7f0900b6;
    }
    public static final class drawable {
        public static final int back_btn = 0x7f020001;
        public static final int base_tab_indicator_selected = 0x7f020002;
        public static final int bg_circle_selected = 0x7f020003;
        public static final int bg_circle_today = 0x7f020004;
        public static final int button_white_gray = 0x7f020016;
        public static final int button_white_gray_pressed = 0x7f020017;
        public static final int button_white_gray_selector = 0x7f020018;
        public static final int calendar_bg_selector = 0x7f020021;
        public static final int camera_light_off = 0x7f020022;
        public static final int camera_light_on = 0x7f020023;
        public static final int custom_calendar_bg_selector = 0x7f020026;
        public static final int delete_selector = 0x7f020028;
        public static final int download_dialog = 0x7f02002a;
        public static final int mmtitle_bg_alpha = 0x7f02002b;
        public static final int no_picture = 0x7f02002c;
        public static final int no_picture_rect = 0x7f02002d;
        public static final int processing = 0x7f02002e;
        public static final int ptr_rotate_arrow = 0x7f020032;
        public static final int search_bg = 0x7f02003d;
        public static final int switch_button_shadow = 0x7f020049;
        public static final int tab_indicator = 0x7f02004a;
        public static final int wheel_bg = 0x7f02004e;
        public static final int wheel_val = 0x7f02004f;
    }
    public static final class id {
        public static final int OFF = 0x7f0c0011;
        public static final int ON = 0x7f0c0012;
        public static final int about_version_code = 0x7f0c0000;
        public static final int back_view = 0x7f0c01d3;
        public static final int banner_image = 0x7f0c0035;
        public static final int banner_label = 0x7f0c0036;
        public static final int banner_layout = 0x7f0c0034;
        public static final int both = 0x7f0c0008;
        public static final int bottom = 0x7f0c000b;
        public static final int calendar_grid = 0x7f0c01c3;
        public static final int cancel_button = 0x7f0c005f;
        public static final int confirm_button = 0x7f0c0060;
        public static final int content_view = 0x7f0c005e;
        public static final int cpv_statistics = 0x7f0c0066;
        public static final int day_view_adapter_class = 0x7f0c0001;
        public static final int footer_progressBar = 0x7f0c01c7;
        public static final int gridview = 0x7f0c0002;
        public static final int image_camera_light = 0x7f0c01e7;
        public static final int img_view = 0x7f0c004f;
        public static final int include1 = 0x7f0c01e5;
        public static final int item_touch_helper_previous_elevation = 0x7f0c0003;
        public static final int lay_down = 0x7f0c000f;
        public static final int left = 0x7f0c000c;
        public static final int mini = 0x7f0c0006;
        public static final int normal = 0x7f0c0007;
        public static final int preview_view = 0x7f0c01e3;
        public static final int ptr_classic_header_rotate_view = 0x7f0c0064;
        public static final int ptr_classic_header_rotate_view_header_last_update = 0x7f0c0063;
        public static final int ptr_classic_header_rotate_view_header_text = 0x7f0c0061;
        public static final int ptr_classic_header_rotate_view_header_title = 0x7f0c0062;
        public static final int ptr_classic_header_rotate_view_progressbar = 0x7f0c0065;
        public static final int pullDownFromTop = 0x7f0c0009;
        public static final int pullUpFromBottom = 0x7f0c000a;
        public static final int pull_out = 0x7f0c0010;
        public static final int pull_to_load_footer_content = 0x7f0c01c6;
        public static final int pull_to_load_footer_hint_textview = 0x7f0c01c8;
        public static final int pull_to_refresh_image = 0x7f0c01ca;
        public static final int pull_to_refresh_progress = 0x7f0c01c9;
        public static final int pull_to_refresh_text = 0x7f0c01cb;
        public static final int right = 0x7f0c000d;
        public static final int split = 0x7f0c0004;
        public static final int text_view = 0x7f0c0050;
        public static final int textview_title = 0x7f0c01e6;
        public static final int title = 0x7f0c01c2;
        public static final int top = 0x7f0c000e;
        public static final int tv_picker_cancel = 0x7f0c0067;
        public static final int tv_picker_confirm = 0x7f0c0068;
        public static final int viewfinder_view = 0x7f0c01e4;
        public static final int webview = 0x7f0c0005;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation = 0x7f0d0000;
    }
    public static final class layout {
        public static final int banner_view = 0x7f04000d;
        public static final int button_with_text_n_img = 0x7f040012;
        public static final int common_dialog_layout = 0x7f04001c;
        public static final int cube_ptr_classic_default_header = 0x7f04001d;
        public static final int cube_ptr_simple_loading = 0x7f04001e;
        public static final int date_picker = 0x7f04001f;
        public static final int month = 0x7f040058;
        public static final int notify_dialog_layout = 0x7f040059;
        public static final int pull_to_refresh_footer = 0x7f04005b;
        public static final int pull_to_refresh_header = 0x7f04005c;
        public static final int refresh_footer = 0x7f04005e;
        public static final int refresh_header = 0x7f04005f;
        public static final int week = 0x7f040067;
        public static final int zxing_capture = 0x7f040068;
        public static final int zxing_title = 0x7f040069;
    }
    public static final class raw {
        public static final int beep = 0x7f070000;
        public static final int realm_properties = 0x7f070003;
    }
    public static final class string {
        public static final int app_name = 0x7f08003e;
        public static final int common_dialog_title = 0x7f080057;
        public static final int cube_ptr_hours_ago = 0x7f080002;
        public static final int cube_ptr_last_update = 0x7f080003;
        public static final int cube_ptr_minutes_ago = 0x7f080004;
        public static final int cube_ptr_pull_down = 0x7f080005;
        public static final int cube_ptr_pull_down_to_refresh = 0x7f080006;
        public static final int cube_ptr_refresh_complete = 0x7f080007;
        public static final int cube_ptr_refreshing = 0x7f080008;
        public static final int cube_ptr_release_to_refresh = 0x7f080009;
        public static final int cube_ptr_seconds_ago = 0x7f08000a;
        public static final int day_name_format = 0x7f08005c;
        public static final int dialog_cancel = 0x7f08005e;
        public static final int dialog_confirm = 0x7f08005f;
        public static final int invalid_date = 0x7f080000;
        public static final int month_name_format = 0x7f080001;
        public static final int picker_cancel = 0x7f080109;
        public static final int picker_confirm = 0x7f08010a;
        public static final int picker_error_empty_notify = 0x7f08010b;
        public static final int picker_error_enough_notify = 0x7f08010c;
        public static final int picker_title = 0x7f08010d;
        public static final int pull_to_refresh_complete_label = 0x7f080125;
        public static final int pull_to_refresh_no_more_msg = 0x7f080126;
        public static final int pull_to_refresh_pull_label = 0x7f080127;
        public static final int pull_to_refresh_pull_up_label = 0x7f080128;
        public static final int pull_to_refresh_refreshing_label = 0x7f080129;
        public static final int pull_to_refresh_release_label = 0x7f08012a;
        public static final int pullup_to_refresh = 0x7f08012c;
        public static final int pullup_to_release = 0x7f08012d;
        public static final int scan_back = 0x7f08012e;
        public static final int scan_text = 0x7f08012f;
        public static final int scan_title = 0x7f080130;
        public static final int three_dialog_title = 0x7f080151;
    }
    public static final class styleable {
        public static final int[] CalendarPickerView = {
            0x010100d4, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int CalendarPickerView_android_background = 0;
        public static final int CalendarPickerView_tsquare_dayBackground = 2;
        public static final int CalendarPickerView_tsquare_dayTextColor = 3;
        public static final int CalendarPickerView_tsquare_displayHeader = 5;
        public static final int CalendarPickerView_tsquare_dividerColor = 1;
        public static final int CalendarPickerView_tsquare_headerTextColor = 6;
        public static final int CalendarPickerView_tsquare_titleTextColor = 4;
        public static final int[] CardView = {
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        public static final int CardView_cardBackgroundColor = 0;
        public static final int CardView_cardCornerRadius = 1;
        public static final int CardView_cardElevation = 2;
        public static final int CardView_cardMaxElevation = 3;
        public static final int CardView_cardPreventCornerOverlap = 5;
        public static final int CardView_cardUseCompatPadding = 4;
        public static final int CardView_contentPadding = 6;
        public static final int CardView_contentPaddingBottom = 10;
        public static final int CardView_contentPaddingLeft = 7;
        public static final int CardView_contentPaddingRight = 8;
        public static final int CardView_contentPaddingTop = 9;
        public static final int[] CircleImageView = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int CircleImageView_civ_border_color = 1;
        public static final int CircleImageView_civ_border_overlay = 2;
        public static final int CircleImageView_civ_border_width = 0;
        public static final int CircleImageView_civ_fill_color = 3;
        public static final int[] CirclePageIndicator = {
            0x010100c4, 0x010100d4, 0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019,
            0x7f01001a, 0x7f01001b
        };
        public static final int CirclePageIndicator_android_background = 1;
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 2;
        public static final int CirclePageIndicator_fillColor = 3;
        public static final int CirclePageIndicator_pageColor = 4;
        public static final int CirclePageIndicator_radius = 5;
        public static final int CirclePageIndicator_snap = 6;
        public static final int CirclePageIndicator_strokeColor = 7;
        public static final int CirclePageIndicator_strokeWidth = 8;
        public static final int[] FloatingActionButton = {
            0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f
        };
        public static final int FloatingActionButton_fab_colorNormal = 1;
        public static final int FloatingActionButton_fab_colorPressed = 0;
        public static final int FloatingActionButton_fab_shadow = 2;
        public static final int FloatingActionButton_fab_type = 3;
        public static final int[] PagerSlidingTabStrip = {
            0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026,
            0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
            0x7f01002e, 0x7f01002f, 0x7f010030
        };
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 7;
        public static final int PagerSlidingTabStrip_pstsDividerWidth = 14;
        public static final int PagerSlidingTabStrip_pstsIndicatorBeforeColor = 3;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 5;
        public static final int PagerSlidingTabStrip_pstsIndicatorTxtColor = 4;
        public static final int PagerSlidingTabStrip_pstsIsDefultUnderLine = 16;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 9;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 12;
        public static final int PagerSlidingTabStrip_pstsSingleLine = 15;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 10;
        public static final int PagerSlidingTabStrip_pstsTabChooseBackground = 11;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 8;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 13;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 6;
        public static final int[] PowerImageView = {
            0x7f010031
        };
        public static final int PowerImageView_auto_play = 0;
        public static final int[] PtrClassicHeader = {
            0x7f010032
        };
        public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
        public static final int[] PtrFrameLayout = {
            0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
            0x7f01003a
        };
        public static final int PtrFrameLayout_ptr_content = 1;
        public static final int PtrFrameLayout_ptr_duration_to_close = 4;
        public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
        public static final int PtrFrameLayout_ptr_header = 0;
        public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
        public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
        public static final int PtrFrameLayout_ptr_resistance = 2;
        public static final int[] PullToRefresh = {
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e
        };
        public static final int PullToRefresh_adapterViewBackground = 0;
        public static final int PullToRefresh_headerBackground = 1;
        public static final int PullToRefresh_headerTextColor = 2;
        public static final int PullToRefresh_mode = 3;
        public static final int[] RainView = {
            0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043
        };
        public static final int RainView_rv_anim_direction = 3;
        public static final int RainView_rv_background_color = 2;
        public static final int RainView_rv_bg_src = 0;
        public static final int RainView_rv_padding_lr = 4;
        public static final int RainView_rv_src = 1;
        public static final int[] RecyclerView = {
            0x010100c4, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] SwipeLayout = {
            0x7f010048, 0x7f010049
        };
        public static final int SwipeLayout_drag_edge = 0;
        public static final int SwipeLayout_show_mode = 1;
        public static final int[] SwitchButton = {
            0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050,
            0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055
        };
        public static final int SwitchButton_cursor = 0;
        public static final int SwitchButton_cursorTouchExpand = 6;
        public static final int SwitchButton_moveDuration = 3;
        public static final int SwitchButton_selectedBG = 1;
        public static final int SwitchButton_shadow = 11;
        public static final int SwitchButton_shadowExpand = 8;
        public static final int SwitchButton_shadowXDiff = 9;
        public static final int SwitchButton_shadowYDiff = 10;
        public static final int SwitchButton_status = 7;
        public static final int SwitchButton_trackPadding = 5;
        public static final int SwitchButton_trackWidth = 4;
        public static final int SwitchButton_unselectedBG = 2;
        public static final int[] ViewPagerIndicator = {
            0x7f010056
        };
        public static final int ViewPagerIndicator_CirclePageIndicatorStyle = 0;
        public static final int[] calendar_cell = {
            0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d
        };
        public static final int calendar_cell_tsquare_state_current_month = 1;
        public static final int calendar_cell_tsquare_state_highlighted = 6;
        public static final int calendar_cell_tsquare_state_range_first = 3;
        public static final int calendar_cell_tsquare_state_range_last = 5;
        public static final int calendar_cell_tsquare_state_range_middle = 4;
        public static final int calendar_cell_tsquare_state_selectable = 0;
        public static final int calendar_cell_tsquare_state_today = 2;
        public static final int[] linewarplayout = {
            0x7f01005e, 0x7f01005f
        };
        public static final int linewarplayout_itemBg = 1;
        public static final int linewarplayout_magin = 0;
    }
}
