package com.welvora.ads;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}

        // LayoutNative custom attributes
        public static int ln_btn_background = 2130969370;
        public static int ln_icon_background = 2130969371;
        public static int ln_native_background = 2130969372;
        public static int ln_style_btn = 2130969373;
        public static int ln_style_text_desc = 2130969374;
        public static int ln_style_text_header = 2130969375;
        public static int ln_text_btn_color = 2130969376;
        public static int ln_text_desc_color = 2130969377;
        public static int ln_text_header_color = 2130969378;
        public static int ln_type = 2130969379;
    }

    public static final class drawable {
        private drawable() {}

        public static int ads_bg_lib = 2131230864;
        public static int ads_icon = 2131230865;
        public static int bg_btn_ads_native = 2131231003;
        public static int bg_card_ads = 2131231009;
        public static int bg_native = 2131231014;
        public static int border_dialog = 2131231028;
        public static int ic_ads = 2131231101;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099720;
        public static int colorAccent = 2131099740;
        public static int colorAds = 2131099742;
        public static int colorGrayAds = 2131099744;
        public static int colorPrimary = 2131099745;
        public static int colorPrimaryDark = 2131099746;
        public static int colorWhite = 2131099747;
        public static int color_app = 2131099794;
        public static int colorindicator = 2131099796;
        public static int gntAdGreen = 2131099875;
        public static int gntBlack = 2131099876;
        public static int gntBlue = 2131099877;
        public static int gntGray = 2131099878;
        public static int gntGreen = 2131099879;
        public static int gntOutline = 2131099880;
        public static int gntRed = 2131099881;
        public static int gntTestBackgroundColor = 2131099882;
        public static int gntTestBackgroundColor2 = 2131099883;
        public static int gntWhite = 2131099884;
        public static int lightTransparent = 2131099890;
        public static int native_bg = 2131100600;
        public static int native_bg_ad = 2131100601;
        public static int native_bg_btn = 2131100602;
        public static int native_bg_stoke = 2131100603;
        public static int native_text_color = 2131100604;
        public static int native_text_color_btn = 2131100605;
        public static int stockeCard = 2131100629;
        public static int textColor = 2131100638;
        public static int text_exit = 2131100639;
        public static int white = 2131100699;
        public static int whiteBlur = 2131100700;
    }

    public static final class dimen {
        private dimen() {}

        public static int height_full_ads = 2131166156;
        public static int height_native_ads = 2131166157;
        public static int height_native_small_ads = 2131166158;
    }

    public static final class layout {
        private layout() {}

        public static int ads_native_btn_ads_bot = 2131558440;
        public static int ads_native_btn_ads_top = 2131558441;
        public static int ads_native_large = 2131558443;
        public static int ads_native_meta_large = 2131558444;
        public static int ads_native_meta_small = 2131558445;
        public static int ads_native_shimer = 2131558446;
        public static int ads_native_shimer_small = 2131558447;
        public static int ads_native_small = 2131558448;
        public static int ads_native_small_btn_ads_bottom = 2131558449;
        public static int ads_native_small_btn_ads_top = 2131558450;
        public static int ads_shimmer_btn_ads_top = 2131558451;
        public static int ads_shimmer_large = 2131558453;
        public static int ads_shimmer_small = 2131558456;
        public static int ads_shimmer_small_btn_ads_bottom = 2131558457;
        public static int ads_shimmer_small_btn_ads_top = 2131558458;
        public static int dialog_loading_ads = 2131558511;
        public static int dialog_prepair_loading_ads = 2131558513;
        public static int dialog_resume_loading = 2131558517;
        public static int layout_banner = 2131558549;
        public static int layout_native = 2131558550;
        public static int layout_native_control = 2131558553;
        public static int layout_native_meta = 2131558557;
        public static int load_fb_banner = 2131558558;
        public static int load_fb_native = 2131558559;
        public static int native_admob_ad = 2131558676;
        public static int view_billing_test = 2131558707;
    }

    public static final class raw {
        private raw() {}

        public static int resume_loading = 2131886090;
    }

    public static final class string {
        private string() {}

        public static int ads_test_banner = 2131951660;
        public static int ads_test_banner_collap = 2131951661;
        public static int ads_test_inter = 2131951662;
        public static int ads_test_native = 2131951663;
        public static int ads_test_resume = 2131951664;
        public static int ads_test_reward = 2131951665;
        public static int loading_ads = 2131951923;
        public static int well_comeback = 2131952335;
    }

    public static final class style {
        private style() {}

        public static int AdsAppTheme = 2132017152;
        public static int AppTheme = 2132017199;
        public static int AppTheme_Ads = 2132017200;
        public static int LayoutNative = 2132017483;
        public static int NoTitleDialog = 2132017519;
    }

    public static final class styleable {
        private styleable() {}

        /** Attributes that can be used with the LayoutNative custom view. */
        public static int[] LayoutNative = new int[] {
            2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
            2130969375, 2130969376, 2130969377, 2130969378, 2130969379
        };

        public static int LayoutNative_ln_btn_background = 0;
        public static int LayoutNative_ln_icon_background = 1;
        public static int LayoutNative_ln_native_background = 2;
        public static int LayoutNative_ln_style_btn = 3;
        public static int LayoutNative_ln_style_text_desc = 4;
        public static int LayoutNative_ln_style_text_header = 5;
        public static int LayoutNative_ln_text_btn_color = 6;
        public static int LayoutNative_ln_text_desc_color = 7;
        public static int LayoutNative_ln_text_header_color = 8;
        public static int LayoutNative_ln_type = 9;
    }

    public static final class xml {
        private xml() {}

        public static int remote_config_defaults = 2132148230;
    }

    public static final class ViewId {
        private ViewId() {}

        public static int ad_advertiser = 2131361880;
        public static int ad_app_icon = 2131361881;
        public static int ad_body = 2131361882;
        public static int ad_call_to_action = 2131361883;
        public static int ad_choices_container_load = 2131361884;
        public static int ad_headline = 2131361887;
        public static int ad_media = 2131361888;
        public static int ad_price = 2131361890;
        public static int ad_unit_content = 2131361891;
        public static int banner_container = 2131361981;
        public static int cv_icon_ads = 2131362070;
        public static int fl_load_native = 2131362152;
        public static int fl_shimemr = 2131362153;
        public static int large = 2131362264;
        public static int ll_ads = 2131362298;
        public static int native_ad_icon_load = 2131362582;
        public static int native_ad_sponsored_label_load = 2131362583;
        public static int native_ad_title = 2131362584;
        public static int shimmer_container_banner = 2131362728;
        public static int shimmer_container_native = 2131362729;
        public static int small = 2131362742;
        public static int spin_kit = 2131362752;
        public static int textView4 = 2131362808;
        public static int tv_icon = 2131362890;
        public static int txtContinuePurchase = 2131362938;
        public static int txtDescription = 2131362939;
        public static int txtId = 2131362941;
        public static int txtPrice = 2131362943;
        public static int txtTitle = 2131362944;
    }

}
