package com.peltevan.abyss;

public final class R {

    public static final class attr {
        public static final int font = 2130771976;
        public static final int fontProviderAuthority = 2130771969;
        public static final int fontProviderCerts = 2130771972;
        public static final int fontProviderFetchStrategy = 2130771973;
        public static final int fontProviderFetchTimeout = 2130771974;
        public static final int fontProviderPackage = 2130771970;
        public static final int fontProviderQuery = 2130771971;
        public static final int fontStyle = 2130771975;
        public static final int fontWeight = 2130771977;
        public static final int tw__twitter_logo = 2130771968;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165206;
        public static final int compat_button_inset_vertical_material = 2131165207;
        public static final int compat_button_padding_horizontal_material = 2131165208;
        public static final int compat_button_padding_vertical_material = 2131165209;
        public static final int compat_control_corner_material = 2131165210;
        public static final int notification_action_icon_size = 2131165211;
        public static final int notification_action_text_size = 2131165212;
        public static final int notification_big_circle_margin = 2131165213;
        public static final int notification_content_margin_start = 2131165203;
        public static final int notification_large_icon_height = 2131165214;
        public static final int notification_large_icon_width = 2131165215;
        public static final int notification_main_column_padding_top = 2131165204;
        public static final int notification_media_narrow_margin = 2131165205;
        public static final int notification_right_icon_size = 2131165216;
        public static final int notification_right_side_padding_top = 2131165202;
        public static final int notification_small_icon_background_padding = 2131165217;
        public static final int notification_small_icon_size_as_large = 2131165218;
        public static final int notification_subtext_size = 2131165219;
        public static final int notification_top_pad = 2131165220;
        public static final int notification_top_pad_large_text = 2131165221;
        public static final int tw__composer_avatar_size = 2131165190;
        public static final int tw__composer_char_count_height = 2131165191;
        public static final int tw__composer_close_size = 2131165192;
        public static final int tw__composer_divider_height = 2131165193;
        public static final int tw__composer_font_size_small = 2131165194;
        public static final int tw__composer_logo_height = 2131165195;
        public static final int tw__composer_logo_width = 2131165196;
        public static final int tw__composer_spacing_large = 2131165197;
        public static final int tw__composer_spacing_medium = 2131165198;
        public static final int tw__composer_spacing_small = 2131165199;
        public static final int tw__composer_tweet_btn_height = 2131165200;
        public static final int tw__composer_tweet_btn_radius = 2131165201;
        public static final int tw__login_btn_drawable_padding = 2131165184;
        public static final int tw__login_btn_height = 2131165185;
        public static final int tw__login_btn_left_padding = 2131165186;
        public static final int tw__login_btn_radius = 2131165189;
        public static final int tw__login_btn_right_padding = 2131165187;
        public static final int tw__login_btn_text_size = 2131165188;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131296256;
    }

    public static final class id {
        public static final int action_container = 2131361802;
        public static final int action_divider = 2131361814;
        public static final int action_image = 2131361803;
        public static final int action_text = 2131361804;
        public static final int actions = 2131361815;
        public static final int async = 2131361797;
        public static final int blocking = 2131361798;
        public static final int chronometer = 2131361813;
        public static final int forever = 2131361799;
        public static final int icon = 2131361806;
        public static final int icon_group = 2131361816;
        public static final int info = 2131361809;
        public static final int italic = 2131361800;
        public static final int line1 = 2131361792;
        public static final int line3 = 2131361793;
        public static final int normal = 2131361801;
        public static final int notification_background = 2131361811;
        public static final int notification_main_column = 2131361807;
        public static final int notification_main_column_container = 2131361805;
        public static final int right_icon = 2131361810;
        public static final int right_side = 2131361808;
        public static final int text = 2131361794;
        public static final int text2 = 2131361795;
        public static final int time = 2131361812;
        public static final int title = 2131361796;
        public static final int tw__author_avatar = 2131361823;
        public static final int tw__char_count = 2131361830;
        public static final int tw__composer_close = 2131361821;
        public static final int tw__composer_header = 2131361820;
        public static final int tw__composer_profile_divider = 2131361824;
        public static final int tw__composer_scroll_view = 2131361825;
        public static final int tw__composer_toolbar = 2131361829;
        public static final int tw__composer_toolbar_divider = 2131361828;
        public static final int tw__composer_view = 2131361817;
        public static final int tw__edit_tweet = 2131361826;
        public static final int tw__image_view = 2131361827;
        public static final int tw__post_tweet = 2131361831;
        public static final int tw__spinner = 2131361819;
        public static final int tw__twitter_logo = 2131361822;
        public static final int tw__web_view = 2131361818;
    }

    public static final class drawable {
        public static final int app_banner = 2130837504;
        public static final int app_icon = 2130837505;
        public static final int icon_notify_small = 2130837506;
        public static final int notification_action_background = 2130837507;
        public static final int notification_bg = 2130837508;
        public static final int notification_bg_low = 2130837509;
        public static final int notification_bg_low_normal = 2130837510;
        public static final int notification_bg_low_pressed = 2130837511;
        public static final int notification_bg_normal = 2130837512;
        public static final int notification_bg_normal_pressed = 2130837513;
        public static final int notification_icon_background = 2130837514;
        public static final int notification_template_icon_bg = 2130837526;
        public static final int notification_template_icon_low_bg = 2130837527;
        public static final int notification_tile_bg = 2130837515;
        public static final int notify_panel_notification_icon_bg = 2130837516;
        public static final int tw__btn_composer_tweet = 2130837517;
        public static final int tw__composer_close = 2130837518;
        public static final int tw__composer_logo_blue = 2130837519;
        public static final int tw__composer_logo_white = 2130837520;
        public static final int tw__ic_logo_default = 2130837521;
        public static final int tw__login_btn = 2130837522;
        public static final int tw__login_btn_default = 2130837523;
        public static final int tw__login_btn_disabled = 2130837524;
        public static final int tw__login_btn_pressed = 2130837525;
    }

    public static final class string {
        public static final int app_name = 2131099687;
        public static final int kilobytes_per_second = 2131099648;
        public static final int notification_download_complete = 2131099649;
        public static final int notification_download_failed = 2131099650;
        public static final int state_completed = 2131099651;
        public static final int state_connecting = 2131099652;
        public static final int state_downloading = 2131099653;
        public static final int state_failed = 2131099654;
        public static final int state_failed_cancelled = 2131099655;
        public static final int state_failed_fetching_url = 2131099656;
        public static final int state_failed_sdcard_full = 2131099657;
        public static final int state_failed_unlicensed = 2131099658;
        public static final int state_fetching_url = 2131099659;
        public static final int state_idle = 2131099660;
        public static final int state_paused_by_request = 2131099661;
        public static final int state_paused_network_setup_failure = 2131099662;
        public static final int state_paused_network_unavailable = 2131099663;
        public static final int state_paused_roaming = 2131099664;
        public static final int state_paused_sdcard_unavailable = 2131099665;
        public static final int state_paused_wifi_disabled = 2131099666;
        public static final int state_paused_wifi_unavailable = 2131099667;
        public static final int state_unknown = 2131099668;
        public static final int status_bar_notification_info_overflow = 2131099686;
        public static final int text_button_cancel = 2131099669;
        public static final int text_button_cancel_verify = 2131099670;
        public static final int text_button_pause = 2131099671;
        public static final int text_button_resume = 2131099672;
        public static final int text_button_resume_cellular = 2131099673;
        public static final int text_button_wifi_settings = 2131099674;
        public static final int text_paused_cellular = 2131099675;
        public static final int text_paused_cellular_2 = 2131099676;
        public static final int text_validation_complete = 2131099677;
        public static final int text_validation_failed = 2131099678;
        public static final int text_verifying_download = 2131099679;
        public static final int time_remaining = 2131099680;
        public static final int time_remaining_notification = 2131099681;
        public static final int tw__composer_hint = 2131099683;
        public static final int tw__login_btn_txt = 2131099682;
        public static final int tw__max_tweet_chars = 2131099684;
        public static final int tw__post_tweet = 2131099685;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131230731;
        public static final int notification_icon_bg_color = 2131230732;
        public static final int ripple_material_light = 2131230733;
        public static final int secondary_text_default_material_light = 2131230734;
        public static final int tw__blue_default = 2131230720;
        public static final int tw__blue_pressed = 2131230721;
        public static final int tw__composer_black = 2131230724;
        public static final int tw__composer_blue = 2131230725;
        public static final int tw__composer_blue_text = 2131230726;
        public static final int tw__composer_deep_gray = 2131230727;
        public static final int tw__composer_light_gray = 2131230728;
        public static final int tw__composer_red = 2131230729;
        public static final int tw__composer_white = 2131230730;
        public static final int tw__light_gray = 2131230722;
        public static final int tw__solid_white = 2131230723;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427328;
    }

    public static final class layout {
        public static final int notification_action = 2130968576;
        public static final int notification_action_tombstone = 2130968577;
        public static final int notification_template_custom_big = 2130968578;
        public static final int notification_template_icon_group = 2130968579;
        public static final int notification_template_part_chronometer = 2130968580;
        public static final int notification_template_part_time = 2130968581;
        public static final int tw__activity_composer = 2130968582;
        public static final int tw__activity_oauth = 2130968583;
        public static final int tw__composer_view = 2130968584;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2130903040;
    }

    public static final class style {
        public static final int ButtonBackground = 2131034115;
        public static final int ComposerDark = 2131034117;
        public static final int ComposerLight = 2131034118;
        public static final int NotificationText = 2131034113;
        public static final int NotificationTextSecondary = 2131034112;
        public static final int NotificationTextShadow = 2131034116;
        public static final int NotificationTitle = 2131034114;
        public static final int TextAppearance_Compat_Notification = 2131034127;
        public static final int TextAppearance_Compat_Notification_Info = 2131034128;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131034133;
        public static final int TextAppearance_Compat_Notification_Time = 2131034129;
        public static final int TextAppearance_Compat_Notification_Title = 2131034130;
        public static final int UnityThemeSelector = 2131034134;
        public static final int Widget_Compat_NotificationActionContainer = 2131034131;
        public static final int Widget_Compat_NotificationActionText = 2131034132;
        public static final int tw__ComposerAvatar = 2131034119;
        public static final int tw__ComposerCharCount = 2131034120;
        public static final int tw__ComposerCharCountOverflow = 2131034121;
        public static final int tw__ComposerClose = 2131034122;
        public static final int tw__ComposerDivider = 2131034123;
        public static final int tw__ComposerToolbar = 2131034124;
        public static final int tw__ComposerTweetButton = 2131034125;
        public static final int tw__EditTweet = 2131034126;
    }

    public static final class styleable {
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout};
        public static final int[] FontFamilyFont = {R.attr.fontStyle, R.attr.font, R.attr.fontWeight};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
    }
}
