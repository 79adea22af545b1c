package com.welbelix.hongbao;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int pop_in=0x7f040002;
        public static final int pop_out=0x7f040003;
        public static final int push_down_out=0x7f040004;
        public static final int push_up_in=0x7f040005;
        public static final int slide_left_in=0x7f040006;
        public static final int slide_left_out=0x7f040007;
        public static final int slide_right_in=0x7f040008;
        public static final int slide_right_out=0x7f040009;
        public static final int translate_left=0x7f04000a;
        public static final int translate_right=0x7f04000b;
        public static final int umeng_fb_slide_in_from_left=0x7f04000c;
        public static final int umeng_fb_slide_in_from_right=0x7f04000d;
        public static final int umeng_fb_slide_out_from_left=0x7f04000e;
        public static final int umeng_fb_slide_out_from_right=0x7f04000f;
        public static final int umeng_xp_fade_in=0x7f040010;
        public static final int umeng_xp_fade_out=0x7f040011;
        public static final int umeng_xp_large_gallery_in=0x7f040012;
        public static final int umeng_xp_progressbar=0x7f040013;
        public static final int umeng_xp_push_down_out=0x7f040014;
        public static final int umeng_xp_push_up_in=0x7f040015;
        public static final int umeng_xp_push_up_out=0x7f040016;
        public static final int umeng_xp_slide_in_from_bottom=0x7f040017;
        public static final int umeng_xp_slide_in_from_left=0x7f040018;
        public static final int umeng_xp_slide_in_from_right=0x7f040019;
        public static final int umeng_xp_slide_in_from_top=0x7f04001a;
        public static final int umeng_xp_slide_out_from_bottom=0x7f04001b;
        public static final int umeng_xp_slide_out_from_left=0x7f04001c;
        public static final int umeng_xp_slide_out_from_right=0x7f04001d;
        public static final int umeng_xp_slide_out_from_top=0x7f04001e;
        public static final int umeng_xp_zoom_in=0x7f04001f;
        public static final int umeng_xp_zoom_out=0x7f040020;
        public static final int zoom_out_enter=0x7f040021;
        public static final int zoom_out_exit=0x7f040022;
        public static final int zoomin=0x7f040023;
        public static final int zoomout=0x7f040024;
    }
    public static final class attr {
        public static final int clipPadding=0x7f010010;
        public static final int fillColor=0x7f010009;
        public static final int footerColor=0x7f010011;
        public static final int footerIndicatorHeight=0x7f010014;
        public static final int footerIndicatorStyle=0x7f010013;
        public static final int footerIndicatorUnderlinePadding=0x7f010015;
        public static final int footerLineHeight=0x7f010012;
        public static final int footerPadding=0x7f010016;
        public static final int orientation=0x7f010025;
        public static final int selectedColor=0x7f010006;
        public static final int selectedBold=0x7f010017;
        public static final int titlePadding=0x7f010018;
        public static final int topPadding=0x7f010019;
        public static final int unselectedColor=0x7f010008;
        public static final int vpiCirclePageIndicatorStyle=0x7f010000;
        public static final int vpiLinePageIndicatorStyle=0x7f010001;
        public static final int vpiTabPageIndicatorStyle=0x7f010003;
        public static final int vpiTitlePageIndicatorStyle=0x7f010002;
        public static final int vpiUnderlinePageIndicatorStyle=0x7f010004;
        public static final int bg=0x7f01001d;
        public static final int centered=0x7f010005;
        public static final int fadeDelay=0x7f01001b;
        public static final int fadeLength=0x7f01001c;
        public static final int fades=0x7f01001a;
        public static final int gapWidth=0x7f01000f;
        public static final int lineWidth=0x7f01000e;
        public static final int pageColor=0x7f01000a;
        public static final int radius=0x7f01000b;
        public static final int rotate=0x7f01001e;
        public static final int snap=0x7f01000c;
        public static final int src=0x7f01001f;
        public static final int strokeColor=0x7f01000d;
        public static final int strokeWidth=0x7f010007;
        public static final int verticalSpacing=0x7f010024;
        public static final int horizontalSpacing=0x7f010023;
        public static final int awidth=0x7f010020;
        public static final int aheight=0x7f010021;
        public static final int acalcheight=0x7f010022;
        public static final int debugDraw=0x7f010026;
        public static final int layout_horizontalSpacing=0x7f010028;
        public static final int layout_newLine=0x7f010027;
        public static final int layout_verticalSpacing=0x7f010029;
    }
    public static final class bool {
        public static final int default_circle_indicator_centered=0x7f070000;
        public static final int default_circle_indicator_snap=0x7f070001;
        public static final int default_line_indicator_centered=0x7f070002;
        public static final int default_title_indicator_selected_bold=0x7f070003;
        public static final int default_underline_indicator_fades=0x7f070004;
    }
    public static final class color {
        public static final int vpi__background_holo_dark=0x7f060000;
        public static final int vpi__background_holo_light=0x7f060001;
        public static final int vpi__bright_foreground_holo_dark=0x7f060002;
        public static final int vpi__bright_foreground_holo_light=0x7f060003;
        public static final int vpi__bright_foreground_disabled_holo_dark=0x7f060004;
        public static final int vpi__bright_foreground_disabled_holo_light=0x7f060005;
        public static final int vpi__bright_foreground_inverse_holo_dark=0x7f060006;
        public static final int vpi__bright_foreground_inverse_holo_light=0x7f060007;
        public static final int default_circle_indicator_fill_color=0x7f060008;
        public static final int default_circle_indicator_page_color=0x7f060009;
        public static final int default_circle_indicator_stroke_color=0x7f06000a;
        public static final int default_line_indicator_selected_color=0x7f06000b;
        public static final int default_line_indicator_unselected_color=0x7f06000c;
        public static final int default_title_indicator_footer_color=0x7f06000d;
        public static final int default_title_indicator_selected_color=0x7f06000e;
        public static final int default_title_indicator_text_color=0x7f06000f;
        public static final int default_underline_indicator_selected_color=0x7f060010;
        public static final int black=0x7f060012;
        public static final int white=0x7f060011;
        public static final int blue=0x7f060013;
        public static final int darkgrey=0x7f060015;
        public static final int grey=0x7f060014;
        public static final int lightgrey=0x7f060017;
        public static final int semitransparent=0x7f060018;
        public static final int lightransparent=0x7f060019;
        public static final int transparent=0x7f06001a;
        public static final int navpage=0x7f06001b;
        public static final int half_transparent=0x7f06001c;
        public static final int bgColor=0x7f06001e;
        public static final int steelblue=0x7f06001f;
        public static final int royalblue=0x7f060020;
        public static final int content_color=0x7f060021;
        public static final int title_blank_color=0x7f060022;
        public static final int tab_scroll_color=0x7f060023;
        public static final int common_bg=0x7f060024;
        public static final int progress_bg=0x7f060025;
        public static final int search_bg=0x7f060026;
        public static final int make_title_btn_text=0x7f060027;
        public static final int mm_btn_text=0x7f060028;
        public static final int mm_style_one_btn_text=0x7f060029;
        public static final int mm_style_two_btn_text=0x7f06002a;
        public static final int vpi__dark_theme=0x7f06002b;
        public static final int vpi__light_theme=0x7f06002c;
        public static final int toasterro=0x7f060016;
        public static final int TextColor=0x7f06001d;
    }
    public static final class dimen {
        public static final int default_circle_indicator_radius=0x7f090000;
        public static final int default_circle_indicator_stroke_width=0x7f090001;
        public static final int default_line_indicator_line_width=0x7f090002;
        public static final int default_line_indicator_gap_width=0x7f090003;
        public static final int default_line_indicator_stroke_width=0x7f090004;
        public static final int default_title_indicator_clip_padding=0x7f090005;
        public static final int default_title_indicator_footer_line_height=0x7f090006;
        public static final int default_title_indicator_footer_indicator_height=0x7f090007;
        public static final int default_title_indicator_footer_indicator_underline_padding=0x7f090008;
        public static final int default_title_indicator_footer_padding=0x7f090009;
        public static final int default_title_indicator_text_size=0x7f09000a;
        public static final int default_title_indicator_title_padding=0x7f09000b;
        public static final int default_title_indicator_top_padding=0x7f09000c;
        public static final int activity_horizontal_margin=0x7f09000d;
        public static final int activity_vertical_margin=0x7f09000e;
        public static final int input_gap_left=0x7f09000f;
        public static final int input_gap_right=0x7f090010;
        public static final int LargeTextSize=0x7f090011;
        public static final int BasicTextSize=0x7f090012;
        public static final int TitleTextSize=0x7f090013;
        public static final int SmallTextSize=0x7f090014;
        public static final int SmallerTextSize=0x7f090015;
        public static final int LargestTextSize=0x7f090016;
        public static final int ChattingTextSize=0x7f090017;
        public static final int ChattingContentMinHeight=0x7f090018;
        public static final int PreferenceItemHeight=0x7f090019;
        public static final int ConversationItemHeight=0x7f09001a;
        public static final int LargeAvatarSize=0x7f09001b;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int actionsheet_black_button=0x7f020001;
        public static final int actionsheet_black_button_selected=0x7f020002;
        public static final int actionsheet_sendicon_avatar=0x7f020003;
        public static final int actionsheet_sendicon_favor=0x7f020004;
        public static final int actionsheet_sendicon_qq=0x7f020005;
        public static final int actionsheet_sendicon_qq2=0x7f020006;
        public static final int actionsheet_sendicon_qzone=0x7f020007;
        public static final int actionsheet_sendicon_sinaweibo=0x7f020008;
        public static final int actionsheet_sendicon_square=0x7f020009;
        public static final int actionsheet_sendicon_square2=0x7f02000a;
        public static final int actionsheet_sendicon_tencentweibo=0x7f02000b;
        public static final int actionsheet_sendicon_weiixn=0x7f02000c;
        public static final int actionsheet_sendicon_weiixn2=0x7f02000d;
        public static final int bannerword=0x7f02000e;
        public static final int border_bg=0x7f02000f;
        public static final int bottom_bg=0x7f020010;
        public static final int btn_back=0x7f020011;
        public static final int btn_bg_pressed=0x7f020012;
        public static final int btn_bg_selected=0x7f020013;
        public static final int btn_style_alert_dialog_background=0x7f020014;
        public static final int btn_style_alert_dialog_button=0x7f020015;
        public static final int btn_style_alert_dialog_button_normal=0x7f020016;
        public static final int btn_style_alert_dialog_button_pressed=0x7f020017;
        public static final int btn_style_alert_dialog_cancel=0x7f020018;
        public static final int btn_style_alert_dialog_cancel_normal=0x7f020019;
        public static final int btn_style_alert_dialog_special=0x7f02001a;
        public static final int btn_style_alert_dialog_special_normal=0x7f02001b;
        public static final int btn_style_alert_dialog_special_pressed=0x7f02001c;
        public static final int btn_style_one=0x7f02001d;
        public static final int btn_style_one_disabled=0x7f02001e;
        public static final int btn_style_one_focused=0x7f02001f;
        public static final int btn_style_one_normal=0x7f020020;
        public static final int btn_style_one_pressed=0x7f020021;
        public static final int edit_back_btn=0x7f020022;
        public static final int emotion_item_bg2=0x7f020023;
        public static final int ic_dialog_alert=0x7f020024;
        public static final int ic_launcher=0x7f020025;
        public static final int input_box=0x7f020026;
        public static final int item_bg=0x7f020027;
        public static final int keyboard=0x7f020028;
        public static final int male=0x7f020029;
        public static final int marked=0x7f02002a;
        public static final int marked_no=0x7f02002b;
        public static final int mm_trans=0x7f02002c;
        public static final int selector_actionsheet_black_button=0x7f02002d;
        public static final int selector_emotion_mask=0x7f02002e;
        public static final int sticker_progressbar=0x7f02002f;
        public static final int vpi__tab_indicator=0x7f020030;
        public static final int vpi__tab_selected_focused_holo=0x7f020031;
        public static final int vpi__tab_selected_holo=0x7f020032;
        public static final int vpi__tab_selected_pressed_holo=0x7f020033;
        public static final int vpi__tab_unselected_focused_holo=0x7f020034;
        public static final int vpi__tab_unselected_holo=0x7f020035;
        public static final int vpi__tab_unselected_pressed_holo=0x7f020036;
    }
    public static final class id {
        public static final int action_settings=0x7f0d0021;
        public static final int ad_container=0x7f0d0013;
        public static final int ad_container2=0x7f0d000a;
        public static final int btn_back=0x7f0d0006;
        public static final int btn_favor=0x7f0d0008;
        public static final int btn_key=0x7f0d001c;
        public static final int btn_more=0x7f0d000c;
        public static final int btn_settings=0x7f0d000b;
        public static final int button_cancel=0x7f0d001a;
        public static final int content_list=0x7f0d0019;
        public static final int cursor=0x7f0d0011;
        public static final int grid_root=0x7f0d001b;
        public static final int gridview=0x7f0d0009;
        public static final int horizontal=0x7f0d0003;
        public static final int imageview=0x7f0d001e;
        public static final int info_wv=0x7f0d0020;
        public static final int item_text=0x7f0d001d;
        public static final int none=0x7f0d0000;
        public static final int popup_icon=0x7f0d0016;
        public static final int popup_layout=0x7f0d0015;
        public static final int popup_text=0x7f0d0017;
        public static final int splash_container=0x7f0d0014;
        public static final int text=0x7f0d001f;
        public static final int text1=0x7f0d000e;
        public static final int text2=0x7f0d000f;
        public static final int text3=0x7f0d0010;
        public static final int text_title=0x7f0d0018;
        public static final int title=0x7f0d0007;
        public static final int title_bar=0x7f0d0005;
        public static final int titles_container=0x7f0d000d;
        public static final int triangle=0x7f0d0001;
        public static final int underline=0x7f0d0002;
        public static final int vertical=0x7f0d0004;
        public static final int viewpager=0x7f0d0012;
    }
    public static final class integer {
        public static final int default_circle_indicator_orientation=0x7f080000;
        public static final int default_title_indicator_footer_indicator_style=0x7f080001;
        public static final int default_underline_indicator_fade_delay=0x7f080002;
        public static final int default_underline_indicator_fade_length=0x7f080003;
    }
    public static final class layout {
        public static final int activity_category=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_splash=0x7f030002;
        public static final int alert_dialog_icon_menu_item_layout=0x7f030003;
        public static final int alert_dialog_icon_menu_layout=0x7f030004;
        public static final int alert_dialog_menu_layout=0x7f030005;
        public static final int alert_dialog_menu_list_layout=0x7f030006;
        public static final int alert_dialog_menu_list_layout_cancel=0x7f030007;
        public static final int alert_dialog_menu_list_layout_special=0x7f030008;
        public static final int alert_dialog_menu_list_layout_title=0x7f030009;
        public static final int category_item=0x7f03000a;
        public static final int input_keyboard_item=0x7f03000b;
        public static final int menu_item=0x7f03000c;
        public static final int movie_item=0x7f03000d;
        public static final int page_favor=0x7f03000e;
        public static final int page_main=0x7f03000f;
        public static final int page_recent=0x7f030010;
        public static final int webalert=0x7f030011;
    }
    public static final class menu {
        public static final int detail=0x7f0c0000;
        public static final int main=0x7f0c0001;
        public static final int menu=0x7f0c0002;
        public static final int play=0x7f0c0003;
    }
    public static final class raw {
        public static final int sound01=0x7f050000;
        public static final int sound02=0x7f050001;
        public static final int sound03=0x7f050002;
        public static final int sound04=0x7f050003;
        public static final int sound05=0x7f050004;
        public static final int sound06=0x7f050005;
        public static final int sound07=0x7f050006;
        public static final int sound08=0x7f050007;
    }
    public static final class string {
        public static final int action_settings=0x7f0b0001;
        public static final int app_cancel=0x7f0b000a;
        public static final int app_name=0x7f0b0000;
        public static final int app_ok=0x7f0b0009;
        public static final int banner_ad_unit_id=0x7f0b0007;
        public static final int banner_chaping_unit_id=0x7f0b0008;
        public static final int gdtslogan=0x7f0b000d;
        public static final int hello_world=0x7f0b0002;
        public static final int title_activity_banner=0x7f0b000e;
        public static final int title_activity_detail=0x7f0b0005;
        public static final int title_activity_edit=0x7f0b0006;
        public static final int title_activity_interstitial_ad=0x7f0b000f;
        public static final int title_activity_maindemo=0x7f0b000b;
        public static final int title_activity_menu=0x7f0b0004;
        public static final int title_activity_play=0x7f0b0003;
        public static final int title_activity_splash=0x7f0b000c;
        public static final int title_nativead=0x7f0b0010;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0016;
        public static final int AppTheme=0x7f0a0005;
        public static final int Theme_PageIndicatorDefaults=0x7f0a0000;
        public static final int Widget=0x7f0a0001;
        public static final int Widget_TabPageIndicator=0x7f0a0002;
        public static final int TextAppearance_TabPageIndicator=0x7f0a0003;
        public static final int Theme_Transparent=0x7f0a0004;
        public static final int SettingsVersionText=0x7f0a0009;
        public static final int TitleText=0x7f0a0008;
        public static final int SettingsText=0x7f0a0007;
        public static final int BindSinaText=0x7f0a000b;
        public static final int SettingsCopyrightText=0x7f0a000a;
        public static final int HomeButtonText=0x7f0a000e;
        public static final int NavButtonText=0x7f0a000c;
        public static final int TogButtonText=0x7f0a000d;
        public static final int activityAnimation=0x7f0a0006;
        public static final int MMLineButton=0x7f0a000f;
        public static final int MMButton=0x7f0a0010;
        public static final int MMLineActionButton=0x7f0a0011;
        public static final int DataSheetAnimation=0x7f0a0012;
        public static final int progressbarStyle_Horizontal_Blue=0x7f0a0013;
        public static final int DialogAnimation=0x7f0a0014;
        public static final int SplashViewAnimation=0x7f0a0015;
        public static final int MMTheme_DataSheet=0x7f0a0017;
    }
    public static final class styleable {
        /**  AspectKeptContainer specific attributes */
        public static final int[] AspectKeptContainer = {
            0x7f01001f
        };
        public static final int AspectKeptContainer_src = 0;
        /**  Attributes that can be used with a CirclePageIndicator.
         */
        public static final int[] CirclePageIndicator = {
            0x010100c4, 0x7f010005, 0x7f010007, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        public static final int CirclePageIndicator_android_orientation = 0;
        public static final int CirclePageIndicator_centered = 1;
        public static final int CirclePageIndicator_fillColor = 3;
        public static final int CirclePageIndicator_pageColor = 4;
        public static final int CirclePageIndicator_radius = 5;
        public static final int CirclePageIndicator_snap = 6;
        public static final int CirclePageIndicator_strokeColor = 7;
        public static final int CirclePageIndicator_strokeWidth = 2;
        public static final int[] FlowLayout = {
            0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026
        };
        public static final int FlowLayout_debugDraw = 3;
        /** 每个元素之间的横向间距 */
        public static final int FlowLayout_horizontalSpacing = 0;
        public static final int FlowLayout_orientation = 2;
        public static final int FlowLayout_verticalSpacing = 1;
        /**  Array of parameters for the FlowLayout.LayoutParams class.<p>
         * Corresponding attributes: 
         * <li>layout_newLine
         */
        public static final int[] FlowLayout_LayoutParams = {
            0x7f010027, 0x7f010028, 0x7f010029
        };
        /** 当前元素与前一个元素之间的横向间距 */
        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing = 1;
        /** 当前元素之前是否强制换行 */
        public static final int FlowLayout_LayoutParams_layout_newLine = 0;
        /** 当前元素与下一个元素之间的纵向间距 */
        public static final int FlowLayout_LayoutParams_layout_verticalSpacing = 2;
        public static final int[] GifView = {
            0x7f01001d, 0x7f01001e
        };
        public static final int GifView_bg = 0;
        public static final int GifView_rotate = 1;
        public static final int[] LinePageIndicator = {
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f01000e,
            0x7f01000f
        };
        public static final int LinePageIndicator_centered = 0;
        public static final int LinePageIndicator_gapWidth = 5;
        public static final int LinePageIndicator_lineWidth = 4;
        public static final int LinePageIndicator_selectedColor = 1;
        public static final int LinePageIndicator_strokeWidth = 2;
        public static final int LinePageIndicator_unselectedColor = 3;
        public static final int[] RatioLinearLayout = {
            0x7f010020, 0x7f010021, 0x7f010022
        };
        public static final int RatioLinearLayout_acalcheight = 2;
        /** 高度比例 */
        public static final int RatioLinearLayout_aheight = 1;
        /** 宽度比例 */
        public static final int RatioLinearLayout_awidth = 0;
        public static final int[] TitlePageIndicator = {
            0x01010095, 0x01010098, 0x7f010006, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016,
            0x7f010017, 0x7f010018, 0x7f010019
        };
        public static final int TitlePageIndicator_android_textColor = 1;
        public static final int TitlePageIndicator_android_textSize = 0;
        public static final int TitlePageIndicator_clipPadding = 3;
        public static final int TitlePageIndicator_footerColor = 4;
        public static final int TitlePageIndicator_footerIndicatorHeight = 7;
        public static final int TitlePageIndicator_footerIndicatorStyle = 6;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 8;
        public static final int TitlePageIndicator_footerLineHeight = 5;
        public static final int TitlePageIndicator_footerPadding = 9;
        public static final int TitlePageIndicator_selectedBold = 10;
        public static final int TitlePageIndicator_selectedColor = 2;
        public static final int TitlePageIndicator_titlePadding = 11;
        public static final int TitlePageIndicator_topPadding = 12;
        public static final int[] UnderlinePageIndicator = {
            0x7f010006, 0x7f01001a, 0x7f01001b, 0x7f01001c
        };
        public static final int UnderlinePageIndicator_fadeDelay = 2;
        public static final int UnderlinePageIndicator_fadeLength = 3;
        public static final int UnderlinePageIndicator_fades = 1;
        public static final int UnderlinePageIndicator_selectedColor = 0;
        /**  ViewPagerIndicator-specific attributes. */
        public static final int[] ViewPagerIndicator = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 1;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 2;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 4;
    }
}
