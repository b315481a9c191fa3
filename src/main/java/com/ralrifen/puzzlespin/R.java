package com.ralrifen.puzzlespin;

public final class R {
    public static final class attr {
        public static final int buttonSize = 0x7f010003;

        public static final int circleCrop = 0x7f010002;

        public static final int colorScheme = 0x7f010004;

        public static final int imageAspectRatio = 0x7f010001;

        public static final int imageAspectRatioAdjust = 0x7f010000;

        public static final int scopeUris = 0x7f010005;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f080008;
        public static final int common_google_signin_btn_text_dark_default = 0x7f080000;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f080001;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f080002;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f080003;
        public static final int common_google_signin_btn_text_light = 0x7f080009;
        public static final int common_google_signin_btn_text_light_default = 0x7f080004;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f080005;
        public static final int common_google_signin_btn_text_light_focused = 0x7f080006;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f080007;
    }

    public static final class drawable {
        public static final int buttonshadow = 0x7f020000;

        public static final int common_full_open_on_phone = 0x7f020001;
        public static final int common_google_signin_btn_icon_dark = 0x7f020002;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020003;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020006;
        public static final int common_google_signin_btn_icon_light = 0x7f020007;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f020008;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f020009;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000b;
        public static final int common_google_signin_btn_text_dark = 0x7f02000c;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f02000d;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020010;
        public static final int common_google_signin_btn_text_light = 0x7f020011;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020012;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020013;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020014;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020015;

        public static final int firmatrasp = 0x7f020016;

        public static final int ic_launcher = 0x7f020017;
    }

    public static final class id {
        public static final int a = 0x7f0b0009;

        public static final int adjust_height = 0x7f0b0000;

        public static final int adjust_width = 0x7f0b0001;

        public static final int auto = 0x7f0b0006;

        public static final int btn_dialog = 0x7f0b000c;

        public static final int dark = 0x7f0b0007;

        public static final int icon_only = 0x7f0b0003;

        public static final int l = 0x7f0b000a;

        public static final int light = 0x7f0b0008;

        public static final int none = 0x7f0b0002;

        public static final int standard = 0x7f0b0004;

        public static final int text_dialog = 0x7f0b000b;

        public static final int wide = 0x7f0b0005;
    }

    public static final class integer
    {
        public static final int google_play_services_version = 0x7f090000;
    }

    public static final class layout
    {
        public static final int dialog = 0x7f040000;
    }

    public static final class mipmap
    {
        public static final int ic_launcher = 0x7f030000;
    }

    public static final class raw
    {
        public static final int gtm_analytics = 0x7f060000;
    }

    public static final class string
    {
        public static final int app_name = 0x7f070011;
        public static final int common_google_play_services_enable_button = 0x7f070000;
        public static final int common_google_play_services_enable_text = 0x7f070001;
        public static final int common_google_play_services_enable_title = 0x7f070002;
        public static final int common_google_play_services_install_button = 0x7f070003;
        public static final int common_google_play_services_install_text = 0x7f070004;
        public static final int common_google_play_services_install_title = 0x7f070005;
        public static final int common_google_play_services_notification_ticker = 0x7f070006;
        public static final int common_google_play_services_unknown_issue = 0x7f070007;
        public static final int common_google_play_services_unsupported_text = 0x7f070008;
        public static final int common_google_play_services_update_button = 0x7f070009;
        public static final int common_google_play_services_update_text = 0x7f07000a;
        public static final int common_google_play_services_update_title = 0x7f07000b;
        public static final int common_google_play_services_updating_text = 0x7f07000c;
        public static final int common_google_play_services_wear_update_text = 0x7f07000d;
        public static final int common_open_on_phone = 0x7f07000e;
        public static final int common_signin_button_text = 0x7f07000f;
        public static final int common_signin_button_text_long = 0x7f070010;
    }

    public static final class style
    {
        public static final int GdxTheme = 0x7f0a0000;
    }

    public static final class styleable {
        public static final int LoadingImageView_circleCrop = 2;

        public static final int LoadingImageView_imageAspectRatio = 1;

        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

        public static final int SignInButton_buttonSize = 0;

        public static final int SignInButton_colorScheme = 1;

        public static final int SignInButton_scopeUris = 2;

        public static final int[] LoadingImageView = { 0x7f010000, 0x7f010001, 0x7f010002 };

        public static final int[] SignInButton = { 0x7f010003, 0x7f010004, 0x7f010005 };
    }

    public static final class xml
    {
        public static final int app_tracker = 0x7f050000;
        public static final int ecommerce_tracker = 0x7f050001;
        public static final int global_tracker = 0x7f050002;
    }
}
