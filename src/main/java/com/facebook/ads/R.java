package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int adSize = 2130903074;
        public static final int adSizes = 2130903075;
        public static final int adUnitId = 2130903076;
        public static final int buttonSize = 2130903124;
        public static final int circleCrop = 2130903132;
        public static final int colorScheme = 2130903149;
        public static final int imageAspectRatio = 2130903235;
        public static final int imageAspectRatioAdjust = 2130903236;
        public static final int layoutManager = 2130903249;
        public static final int reverseLayout = 2130903361;
        public static final int scopeUris = 2130903364;
        public static final int spanCount = 2130903383;
        public static final int stackFromEnd = 2130903389;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131034161;
        public static final int common_google_signin_btn_text_dark_default = 2131034162;
        public static final int common_google_signin_btn_text_dark_disabled = 2131034163;
        public static final int common_google_signin_btn_text_dark_focused = 2131034164;
        public static final int common_google_signin_btn_text_dark_pressed = 2131034165;
        public static final int common_google_signin_btn_text_light = 2131034166;
        public static final int common_google_signin_btn_text_light_default = 2131034167;
        public static final int common_google_signin_btn_text_light_disabled = 2131034168;
        public static final int common_google_signin_btn_text_light_focused = 2131034169;
        public static final int common_google_signin_btn_text_light_pressed = 2131034170;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099820;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099821;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099822;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131165287;
        public static final int common_google_signin_btn_icon_dark = 2131165288;
        public static final int common_google_signin_btn_icon_dark_focused = 2131165289;
        public static final int common_google_signin_btn_icon_dark_normal = 2131165290;
        public static final int common_google_signin_btn_icon_light = 2131165293;
        public static final int common_google_signin_btn_icon_light_focused = 2131165294;
        public static final int common_google_signin_btn_icon_light_normal = 2131165295;
        public static final int common_google_signin_btn_text_dark = 2131165297;
        public static final int common_google_signin_btn_text_dark_focused = 2131165298;
        public static final int common_google_signin_btn_text_dark_normal = 2131165299;
        public static final int common_google_signin_btn_text_light = 2131165302;
        public static final int common_google_signin_btn_text_light_focused = 2131165303;
        public static final int common_google_signin_btn_text_light_normal = 2131165304;
    }

    public static final class id {
        public static final int ad_container = 2131230750;
        public static final int adjust_height = 2131230758;
        public static final int adjust_width = 2131230759;
        public static final int auto = 2131230769;
        public static final int center = 2131230788;
        public static final int dark = 2131230848;
        public static final int icon_only = 2131230915;
        public static final int item_touch_helper_previous_elevation = 2131230923;
        public static final int light = 2131230927;
        public static final int none = 2131230962;
        public static final int normal = 2131230963;
        public static final int radio = 2131230986;
        public static final int standard = 2131231032;
        public static final int text = 2131231045;
        public static final int text2 = 2131231046;
        public static final int toolbar = 2131231065;
        public static final int wide = 2131231095;
        public static final int wrap_content = 2131231111;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296267;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131623996;
        public static final int common_google_play_services_enable_text = 2131623997;
        public static final int common_google_play_services_enable_title = 2131623998;
        public static final int common_google_play_services_install_button = 2131623999;
        public static final int common_google_play_services_install_text = 2131624000;
        public static final int common_google_play_services_install_title = 2131624001;
        public static final int common_google_play_services_notification_ticker = 2131624003;
        public static final int common_google_play_services_unknown_issue = 2131624004;
        public static final int common_google_play_services_unsupported_text = 2131624005;
        public static final int common_google_play_services_update_button = 2131624006;
        public static final int common_google_play_services_update_text = 2131624007;
        public static final int common_google_play_services_update_title = 2131624008;
        public static final int common_google_play_services_updating_text = 2131624009;
        public static final int common_google_play_services_wear_update_text = 2131624010;
        public static final int common_open_on_phone = 2131624011;
        public static final int common_signin_button_text = 2131624012;
        public static final int common_signin_button_text_long = 2131624013;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131689784;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130903074, 2130903075, 2130903076};
        public static final int[] LoadingImageView = {2130903132, 2130903235, 2130903236};
        public static final int[] RecyclerView = {16842948, 16842993, 2130903202, 2130903203, 2130903204, 2130903205,
                2130903206, 2130903249, 2130903361, 2130903383, 2130903389};
        public static final int[] SignInButton = {2130903124, 2130903149, 2130903364};
    }
}
