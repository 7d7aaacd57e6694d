package com.github.florent37.glidepalette;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903550;
        public static final int fontProviderAuthority = 2130903552;
        public static final int fontProviderCerts = 2130903553;
        public static final int fontProviderFetchStrategy = 2130903554;
        public static final int fontProviderFetchTimeout = 2130903555;
        public static final int fontProviderPackage = 2130903556;
        public static final int fontProviderQuery = 2130903557;
        public static final int fontStyle = 2130903559;
        public static final int fontWeight = 2130903561;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034764;
        public static final int notification_icon_bg_color = 2131034765;
        public static final int notification_material_background_media_default_color = 2131034766;
        public static final int primary_text_default_material_dark = 2131034782;
        public static final int ripple_material_light = 2131034834;
        public static final int secondary_text_default_material_dark = 2131034835;
        public static final int secondary_text_default_material_light = 2131034836;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099736;
        public static final int compat_button_inset_vertical_material = 2131099737;
        public static final int compat_button_padding_horizontal_material = 2131099738;
        public static final int compat_button_padding_vertical_material = 2131099739;
        public static final int compat_control_corner_material = 2131099740;
        public static final int notification_action_icon_size = 2131100218;
        public static final int notification_action_text_size = 2131100219;
        public static final int notification_big_circle_margin = 2131100220;
        public static final int notification_content_margin_start = 2131100221;
        public static final int notification_large_icon_height = 2131100222;
        public static final int notification_large_icon_width = 2131100223;
        public static final int notification_main_column_padding_top = 2131100224;
        public static final int notification_media_narrow_margin = 2131100225;
        public static final int notification_right_icon_size = 2131100226;
        public static final int notification_right_side_padding_top = 2131100227;
        public static final int notification_small_icon_background_padding = 2131100228;
        public static final int notification_small_icon_size_as_large = 2131100229;
        public static final int notification_subtext_size = 2131100230;
        public static final int notification_top_pad = 2131100231;
        public static final int notification_top_pad_large_text = 2131100232;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165541;
        public static final int notification_bg = 2131165542;
        public static final int notification_bg_low = 2131165543;
        public static final int notification_bg_low_normal = 2131165544;
        public static final int notification_bg_low_pressed = 2131165545;
        public static final int notification_bg_normal = 2131165546;
        public static final int notification_bg_normal_pressed = 2131165547;
        public static final int notification_icon_background = 2131165548;
        public static final int notification_template_icon_bg = 2131165549;
        public static final int notification_template_icon_low_bg = 2131165550;
        public static final int notification_tile_bg = 2131165551;
        public static final int notify_panel_notification_icon_bg = 2131165552;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131230791;
        public static final int action_container = 2131230802;
        public static final int action_divider = 2131230804;
        public static final int action_image = 2131230805;
        public static final int action_text = 2131230811;
        public static final int actions = 2131230813;
        public static final int async = 2131230829;
        public static final int blocking = 2131230865;
        public static final int cancel_action = 2131230889;
        public static final int chronometer = 2131230910;
        public static final int end_padder = 2131231004;
        public static final int forever = 2131231037;
        public static final int icon = 2131231068;
        public static final int icon_group = 2131231070;
        public static final int info = 2131231099;
        public static final int italic = 2131231102;
        public static final int line1 = 2131231180;
        public static final int line3 = 2131231181;
        public static final int media_actions = 2131231273;
        public static final int normal = 2131231331;
        public static final int notification_background = 2131231333;
        public static final int notification_main_column = 2131231334;
        public static final int notification_main_column_container = 2131231335;
        public static final int right_icon = 2131231413;
        public static final int right_side = 2131231414;
        public static final int status_bar_latest_event_content = 2131231519;
        public static final int tag_transition_group = 2131231544;
        public static final int text = 2131231552;
        public static final int text2 = 2131231553;
        public static final int time = 2131231574;
        public static final int title = 2131231576;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296261;
        public static final int status_bar_notification_info_maxnum = 2131296310;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427652;
        public static final int notification_action_tombstone = 2131427653;
        public static final int notification_media_action = 2131427654;
        public static final int notification_media_cancel_action = 2131427655;
        public static final int notification_template_big_media = 2131427656;
        public static final int notification_template_big_media_custom = 2131427657;
        public static final int notification_template_big_media_narrow = 2131427658;
        public static final int notification_template_big_media_narrow_custom = 2131427659;
        public static final int notification_template_custom_big = 2131427660;
        public static final int notification_template_icon_group = 2131427661;
        public static final int notification_template_lines_media = 2131427662;
        public static final int notification_template_media = 2131427663;
        public static final int notification_template_media_custom = 2131427664;
        public static final int notification_template_part_chronometer = 2131427665;
        public static final int notification_template_part_time = 2131427666;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820573;
        public static final int status_bar_notification_info_overflow = 2131820816;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886538;
        public static final int TextAppearance_Compat_Notification_Info = 2131886539;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131886540;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886541;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886542;
        public static final int TextAppearance_Compat_Notification_Media = 2131886543;
        public static final int TextAppearance_Compat_Notification_Time = 2131886544;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131886545;
        public static final int TextAppearance_Compat_Notification_Title = 2131886546;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131886547;
        public static final int Widget_Compat_NotificationActionContainer = 2131886891;
        public static final int Widget_Compat_NotificationActionText = 2131886892;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903550, 2130903559, 2130903560, 2130903561, 2130904437};

        private styleable() {
        }
    }
}
