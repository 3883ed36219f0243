package com.common.abyss;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int fontProviderAuthority = 0x7f010001;
        public static final int fontProviderPackage = 0x7f010002;
        public static final int fontProviderCerts = 0x7f010004;
        public static final int fontProviderFetchStrategy = 0x7f010005;
        public static final int fontProviderFetchTimeout = 0x7f010006;
        public static final int font = 0x7f010008;
        public static final int fontStyle = 0x7f010007;
        public static final int fontWeight = 0x7f010009;
        public static final int tw__twitter_logo = 0x7f010000;
        public static final int fontProviderQuery = 0x7f010003;
    }
    public static final class style {
        public static final int NotificationTextSecondary = 0x7f050000;
        public static final int NotificationText = 0x7f050001;
        public static final int NotificationTitle = 0x7f050002;
        public static final int ButtonBackground = 0x7f050003;
        public static final int NotificationTextShadow = 0x7f050004;
        public static final int ComposerDark = 0x7f050005;
        public static final int ComposerLight = 0x7f050006;
        public static final int tw__ComposerAvatar = 0x7f050007;
        public static final int tw__ComposerCharCount = 0x7f050008;
        public static final int tw__ComposerCharCountOverflow = 0x7f050009;
        public static final int tw__ComposerClose = 0x7f05000a;
        public static final int tw__ComposerDivider = 0x7f05000b;
        public static final int tw__ComposerToolbar = 0x7f05000c;
        public static final int tw__ComposerTweetButton = 0x7f05000d;
        public static final int tw__EditTweet = 0x7f05000e;
        /** TextAppearance.Compat.Notification 
        */
        public static final int TextAppearance_Compat_Notification = 0x7f05000f;
        /** TextAppearance.Compat.Notification.Info 
        */
        public static final int TextAppearance_Compat_Notification_Info = 0x7f050010;
        /** TextAppearance.Compat.Notification.Line2 
        */
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f050015;
        /** TextAppearance.Compat.Notification.Time 
        */
        public static final int TextAppearance_Compat_Notification_Time = 0x7f050011;
        /** TextAppearance.Compat.Notification.Title 
        */
        public static final int TextAppearance_Compat_Notification_Title = 0x7f050012;
        /** Widget.Compat.NotificationActionContainer 
        */
        public static final int Widget_Compat_NotificationActionContainer = 0x7f050013;
        /** Widget.Compat.NotificationActionText 
        */
        public static final int Widget_Compat_NotificationActionText = 0x7f050014;
        /** UnityThemeSelector 
        */
        public static final int UnityThemeSelector = 0x7f050016;
    }
    public static final class string {
        public static final int time_remaining_notification = 0x7f060021;
        public static final int state_paused_network_unavailable = 0x7f06000f;
        public static final int state_paused_wifi_unavailable = 0x7f060013;
        public static final int app_name = 0x7f060027;
        public static final int text_button_pause = 0x7f060017;
        public static final int tw__max_tweet_chars = 0x7f060024;
        public static final int state_fetching_url = 0x7f06000b;
        public static final int state_failed_cancelled = 0x7f060007;
        public static final int state_failed_fetching_url = 0x7f060008;
        public static final int status_bar_notification_info_overflow = 0x7f060026;
        public static final int tw__composer_hint = 0x7f060023;
        public static final int notification_download_complete = 0x7f060001;
        public static final int state_idle = 0x7f06000c;
        public static final int tw__login_btn_txt = 0x7f060022;
        public static final int time_remaining = 0x7f060020;
        public static final int state_paused_roaming = 0x7f060010;
        public static final int state_paused_network_setup_failure = 0x7f06000e;
        public static final int state_unknown = 0x7f060014;
        public static final int state_connecting = 0x7f060004;
        public static final int state_completed = 0x7f060003;
        public static final int text_validation_failed = 0x7f06001e;
        public static final int text_button_wifi_settings = 0x7f06001a;
        public static final int state_paused_by_request = 0x7f06000d;
        public static final int kilobytes_per_second = 0x7f060000;
        public static final int text_paused_cellular = 0x7f06001b;
        public static final int text_verifying_download = 0x7f06001f;
        public static final int text_button_resume = 0x7f060018;
        public static final int text_paused_cellular_2 = 0x7f06001c;
        public static final int state_failed = 0x7f060006;
        public static final int notification_download_failed = 0x7f060002;
        public static final int text_validation_complete = 0x7f06001d;
        public static final int state_downloading = 0x7f060005;
        public static final int state_failed_unlicensed = 0x7f06000a;
        public static final int text_button_resume_cellular = 0x7f060019;
        public static final int text_button_cancel = 0x7f060015;
        public static final int state_paused_sdcard_unavailable = 0x7f060011;
        public static final int state_paused_wifi_disabled = 0x7f060012;
        public static final int text_button_cancel_verify = 0x7f060016;
        public static final int state_failed_sdcard_full = 0x7f060009;
        public static final int tw__post_tweet = 0x7f060025;
    }
    public static final class styleable {
        /**
           <p>Includes the following attributes:</p>
           @see #FontFamily_fontProviderAuthority
           @see #FontFamily_fontProviderCerts
           @see #FontFamily_fontProviderFetchStrategy
           @see #FontFamily_fontProviderFetchTimeout
           @see #FontFamily_fontProviderPackage
           @see #FontFamily_fontProviderQuery
         */
        public static final int[] FontFamily = {
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006
        };
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#fontProviderAuthority}
          attribute's value can be found in the {@link #FontFamily} array.
          @attr name com.common.abyss:fontProviderAuthority
        */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#fontProviderCerts}
          attribute's value can be found in the {@link #FontFamily} array.
          @attr name com.common.abyss:fontProviderCerts
        */
        public static final int FontFamily_fontProviderCerts = 3;
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#fontProviderFetchStrategy}
          attribute's value can be found in the {@link #FontFamily} array.
          @attr name com.common.abyss:fontProviderFetchStrategy
        */
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#fontProviderFetchTimeout}
          attribute's value can be found in the {@link #FontFamily} array.
          @attr name com.common.abyss:fontProviderFetchTimeout
        */
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#fontProviderPackage}
          attribute's value can be found in the {@link #FontFamily} array.
          @attr name com.common.abyss:fontProviderPackage
        */
        public static final int FontFamily_fontProviderPackage = 1;
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#fontProviderQuery}
          attribute's value can be found in the {@link #FontFamily} array.
          @attr name com.common.abyss:fontProviderQuery
        */
        public static final int FontFamily_fontProviderQuery = 2;
        /**
           <p>Includes the following attributes:</p>
           @see #FontFamilyFont_font
           @see #FontFamilyFont_fontStyle
           @see #FontFamilyFont_fontWeight
         */
        public static final int[] FontFamilyFont = {
            0x7f010007, 0x7f010008, 0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#font}
          attribute's value can be found in the {@link #FontFamilyFont} array.
          @attr name com.common.abyss:font
        */
        public static final int FontFamilyFont_font = 1;
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#fontStyle}
          attribute's value can be found in the {@link #FontFamilyFont} array.
          @attr name com.common.abyss:fontStyle
        */
        public static final int FontFamilyFont_fontStyle = 0;
        /**
          <p>This symbol is the offset where the {@link com.common.abyss.R.attr#fontWeight}
          attribute's value can be found in the {@link #FontFamilyFont} array.
          @attr name com.common.abyss:fontWeight
        */
        public static final int FontFamilyFont_fontWeight = 2;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f090000;
    }
    public static final class color {
        public static final int tw__composer_red = 0x7f080009;
        public static final int tw__composer_blue = 0x7f080005;
        public static final int tw__solid_white = 0x7f080003;
        public static final int tw__composer_black = 0x7f080004;
        public static final int tw__blue_default = 0x7f080000;
        public static final int notification_icon_bg_color = 0x7f08000c;
        public static final int tw__light_gray = 0x7f080002;
        public static final int secondary_text_default_material_light = 0x7f08000e;
        public static final int ripple_material_light = 0x7f08000d;
        public static final int notification_action_color_filter = 0x7f08000b;
        public static final int tw__composer_deep_gray = 0x7f080007;
        public static final int tw__blue_pressed = 0x7f080001;
        public static final int tw__composer_blue_text = 0x7f080006;
        public static final int tw__composer_light_gray = 0x7f080008;
        public static final int tw__composer_white = 0x7f08000a;
    }
    public static final class dimen {
        public static final int tw__login_btn_radius = 0x7f070005;
        public static final int notification_action_text_size = 0x7f07001c;
        public static final int notification_big_circle_margin = 0x7f07001d;
        public static final int notification_subtext_size = 0x7f070023;
        public static final int tw__composer_spacing_medium = 0x7f07000e;
        public static final int notification_main_column_padding_top = 0x7f070014;
        public static final int compat_button_padding_horizontal_material = 0x7f070018;
        public static final int notification_large_icon_height = 0x7f07001e;
        public static final int tw__composer_avatar_size = 0x7f070006;
        public static final int notification_small_icon_background_padding = 0x7f070021;
        public static final int notification_action_icon_size = 0x7f07001b;
        public static final int tw__login_btn_right_padding = 0x7f070003;
        public static final int tw__composer_close_size = 0x7f070008;
        public static final int compat_button_inset_horizontal_material = 0x7f070016;
        public static final int compat_button_padding_vertical_material = 0x7f070019;
        public static final int notification_content_margin_start = 0x7f070013;
        public static final int tw__composer_divider_height = 0x7f070009;
        public static final int tw__composer_tweet_btn_height = 0x7f070010;
        public static final int notification_right_icon_size = 0x7f070020;
        public static final int tw__composer_logo_width = 0x7f07000c;
        public static final int tw__login_btn_height = 0x7f070001;
        public static final int tw__composer_spacing_small = 0x7f07000f;
        public static final int compat_control_corner_material = 0x7f07001a;
        public static final int tw__login_btn_drawable_padding = 0x7f070000;
        public static final int notification_media_narrow_margin = 0x7f070015;
        public static final int tw__composer_char_count_height = 0x7f070007;
        public static final int notification_large_icon_width = 0x7f07001f;
        public static final int compat_button_inset_vertical_material = 0x7f070017;
        public static final int tw__composer_spacing_large = 0x7f07000d;
        public static final int tw__composer_font_size_small = 0x7f07000a;
        public static final int tw__login_btn_text_size = 0x7f070004;
        public static final int notification_right_side_padding_top = 0x7f070012;
        public static final int notification_top_pad = 0x7f070024;
        public static final int notification_small_icon_size_as_large = 0x7f070022;
        public static final int notification_top_pad_large_text = 0x7f070025;
        public static final int tw__composer_logo_height = 0x7f07000b;
        public static final int tw__composer_tweet_btn_radius = 0x7f070011;
        public static final int tw__login_btn_left_padding = 0x7f070002;
    }
    public static final class drawable {
        public static final int notification_template_icon_bg = 0x7f020016;
        public static final int tw__btn_composer_tweet = 0x7f02000d;
        public static final int notification_bg_normal = 0x7f020008;
        public static final int icon_notify_small = 0x7f020002;
        public static final int tw__composer_logo_blue = 0x7f02000f;
        public static final int tw__composer_close = 0x7f02000e;
        public static final int tw__ic_logo_default = 0x7f020011;
        public static final int notification_bg_normal_pressed = 0x7f020009;
        public static final int notification_template_icon_low_bg = 0x7f020017;
        public static final int notification_tile_bg = 0x7f02000b;
        public static final int notification_action_background = 0x7f020003;
        public static final int app_icon = 0x7f020001;
        public static final int notification_icon_background = 0x7f02000a;
        public static final int notification_bg_low_pressed = 0x7f020007;
        public static final int notification_bg_low = 0x7f020005;
        public static final int tw__login_btn = 0x7f020012;
        public static final int app_banner = 0x7f020000;
        public static final int tw__composer_logo_white = 0x7f020010;
        public static final int notification_bg_low_normal = 0x7f020006;
        public static final int notify_panel_notification_icon_bg = 0x7f02000c;
        public static final int tw__login_btn_default = 0x7f020013;
        public static final int notification_bg = 0x7f020004;
        public static final int tw__login_btn_disabled = 0x7f020014;
        public static final int tw__login_btn_pressed = 0x7f020015;
    }
    public static final class id {
        public static final int tw__spinner = 0x7f0a001b;
        public static final int notification_main_column = 0x7f0a000f;
        public static final int title = 0x7f0a0004;
        public static final int right_side = 0x7f0a0010;
        public static final int time = 0x7f0a0014;
        public static final int tw__char_count = 0x7f0a0026;
        public static final int tw__composer_toolbar_divider = 0x7f0a0024;
        public static final int tw__author_avatar = 0x7f0a001f;
        public static final int right_icon = 0x7f0a0012;
        public static final int tw__composer_close = 0x7f0a001d;
        public static final int tw__edit_tweet = 0x7f0a0022;
        public static final int action_image = 0x7f0a000b;
        public static final int text2 = 0x7f0a0003;
        public static final int chronometer = 0x7f0a0015;
        public static final int tw__composer_profile_divider = 0x7f0a0020;
        public static final int blocking = 0x7f0a0006;
        public static final int tw__composer_scroll_view = 0x7f0a0021;
        public static final int line1 = 0x7f0a0000;
        public static final int info = 0x7f0a0011;
        public static final int forever = 0x7f0a0007;
        public static final int async = 0x7f0a0005;
        public static final int italic = 0x7f0a0008;
        public static final int tw__twitter_logo = 0x7f0a001e;
        public static final int normal = 0x7f0a0009;
        public static final int text = 0x7f0a0002;
        public static final int line3 = 0x7f0a0001;
        public static final int action_divider = 0x7f0a0016;
        public static final int action_container = 0x7f0a000a;
        public static final int icon_group = 0x7f0a0018;
        public static final int notification_main_column_container = 0x7f0a000d;
        public static final int notification_background = 0x7f0a0013;
        public static final int icon = 0x7f0a000e;
        public static final int tw__post_tweet = 0x7f0a0027;
        public static final int tw__image_view = 0x7f0a0023;
        public static final int action_text = 0x7f0a000c;
        public static final int actions = 0x7f0a0017;
        public static final int tw__composer_header = 0x7f0a001c;
        public static final int tw__composer_toolbar = 0x7f0a0025;
        public static final int tw__composer_view = 0x7f0a0019;
        public static final int tw__web_view = 0x7f0a001a;
    }
    public static final class layout {
        public static final int notification_action_tombstone = 0x7f040001;
        public static final int tw__composer_view = 0x7f040008;
        public static final int notification_template_custom_big = 0x7f040002;
        public static final int notification_action = 0x7f040000;
        public static final int tw__activity_oauth = 0x7f040007;
        public static final int tw__activity_composer = 0x7f040006;
        public static final int notification_template_icon_group = 0x7f040003;
        public static final int notification_template_part_time = 0x7f040005;
        public static final int notification_template_part_chronometer = 0x7f040004;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b0000;
    }
}
