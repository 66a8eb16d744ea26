package com.eltevel.appcore;

public final class R {

    private R() {
    }

    public final static class attr {
        private attr() {
        }

        public static int fancy_img = 2130903461;
        public static int fancy_selected_img = 2130903462;
        public static int fancy_selected_text = 2130903463;
        public static int fancy_side = 2130903464;
        public static int fancy_text = 2130903465;
        public static int metaButtonBarButtonStyle = 2130903727;
        public static int metaButtonBarStyle = 2130903728;
    }

    public final static class color {
        private color() {
        }

        public static int backgroundDark = 2131034141;
        public static int backgroundDarker = 2131034142;
        public static int black_overlay = 2131034147;
        public static int dialogTextColor = 2131034214;
        public static int dialogTextColor_pressed = 2131034215;
        public static int image_button_off = 2131034226;
        public static int image_button_on = 2131034227;
        public static int selected_element = 2131034330;
        public static int textColorDark = 2131034339;
        public static int white = 2131034342;
    }

    public final static class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131099730;
        public static int activity_vertical_margin = 2131099731;
        public static int btnSize = 2131099735;
        public static int max_exit_size = 2131099845;
        public static int navigation_drawer_width = 2131100041;
    }

    public final static class drawable {
        private drawable() {
        }

        public static int background = 2131165285;
        public static int bg1 = 2131165286;
        public static int button_background = 2131165295;
        public static int category_backgound = 2131165296;
        public static int exit_background_button = 2131165324;
        public static int exit_background_circle = 2131165325;
        public static int exit_background_stars = 2131165326;
        public static int exit_hover = 2131165327;
        public static int fancy_button_text_background = 2131165328;
        public static int ic_action_favorites = 2131165333;
        public static int ic_action_ic_favorite_false = 2131165334;
        public static int ic_action_rotate_left = 2131165335;
        public static int ic_action_rotate_rigth = 2131165336;
        public static int ic_action_search = 2131165337;
        public static int ic_action_share = 2131165338;
        public static int ic_action_webpage = 2131165339;
        public static int ic_cancel = 2131165340;
        public static int ic_content_clear = 2131165343;
        public static int ic_download = 2131165344;
        public static int ic_exit_borderless = 2131165345;
        public static int ic_exit_cancel = 2131165346;
        public static int ic_exit_icon = 2131165347;
        public static int ic_favorite_add = 2131165348;
        public static int ic_favorite_removed = 2131165349;
        public static int ic_favorite_true = 2131165350;
        public static int ic_img_dymek = 2131165351;
        public static int ic_img_strzalka1 = 2131165352;
        public static int ic_img_strzalka2 = 2131165353;
        public static int ic_img_ustawkadr = 2131165354;
        public static int ic_klepsydra_1 = 2131165356;
        public static int ic_lewo = 2131165358;
        public static int ic_menu = 2131165359;
        public static int ic_option_cancel = 2131165370;
        public static int ic_option_cut = 2131165371;
        public static int ic_option_download = 2131165372;
        public static int ic_option_lock = 2131165373;
        public static int ic_option_set_screen = 2131165374;
        public static int ic_option_share = 2131165375;
        public static int ic_prawo = 2131165377;
        public static int ic_preview_heart = 2131165378;
        public static int ic_preview_heart_on = 2131165379;
        public static int ic_preview_like = 2131165380;
        public static int ic_preview_like_on = 2131165381;
        public static int ic_preview_unlike = 2131165382;
        public static int ic_preview_unlike_on = 2131165383;
        public static int ic_rate_down_no_rate = 2131165384;
        public static int ic_rate_down_rated = 2131165385;
        public static int ic_rate_up_no_rate = 2131165386;
        public static int ic_rate_up_rated = 2131165387;
        public static int ic_set = 2131165388;
        public static int ic_set_as = 2131165389;
        public static int ic_setas = 2131165390;
        public static int ic_share = 2131165391;
        public static int ic_shewron = 2131165392;
        public static int ic_stars = 2131165393;
        public static int ic_tapeta_ustawiona = 2131165394;
        public static int ic_toogle_mostfavorited = 2131165396;
        public static int ic_toogle_mostfavorited_hover = 2131165397;
        public static int ic_toogle_new = 2131165398;
        public static int ic_toogle_new_hover = 2131165399;
        public static int ic_toogle_thebest = 2131165400;
        public static int ic_toogle_thebest_hower = 2131165401;
        public static int ic_toogle_topdownload = 2131165402;
        public static int ic_toogle_topdownload_hover = 2131165403;
        public static int ic_wstecz = 2131165405;
        public static int ic_wstep = 2131165406;
        public static int klepsydra = 2131165408;
        public static int list_divider = 2131165409;
        public static int new_exit_background = 2131165435;
        public static int preloader = 2131165448;
        public static int preview_background = 2131165449;
        public static int rounded_corner = 2131165450;
        public static int splash = 2131165456;
        public static int splash_without_logo = 2131165457;
        public static int sucess_message_background = 2131165458;
    }

    public final static class id {
        private id() {
        }

        public static int adView = 2131230791;
        public static int body = 2131230818;
        public static int btnClose2 = 2131230830;
        public static int btnClose3 = 2131230831;
        public static int btn_cancel2 = 2131230838;
        public static int btn_cancel3 = 2131230839;
        public static int btn_exit2 = 2131230840;
        public static int btn_exit3 = 2131230841;
        public static int divider = 2131230916;
        public static int etb_page = 2131230937;
        public static int exit_view_container_with_rate = 2131230939;
        public static int exit_view_container_with_suggestion = 2131230940;
        public static int fancy_image = 2131230945;
        public static int fancy_text = 2131230946;
        public static int guideline = 2131230973;
        public static int imgAppAd1 = 2131230987;
        public static int imgAppAd2 = 2131230988;
        public static int imgAppAd3 = 2131230989;
        public static int ivBanner = 2131230998;
        public static int left = 2131231006;
        public static int right = 2131231123;
        public static int sherwor = 2131231156;
        public static int starsContainer = 2131231182;
        public static int suggestion = 2131231193;
        public static int suggestions = 2131231194;
        public static int title = 2131231233;
        public static int tvRateView = 2131231250;
        public static int tvTitle = 2131231251;
    }

    public final static class integer {
        private integer() {
        }

        public static int number_of_columns = 2131296283;
    }

    public final static class layout {
        private layout() {
        }

        public static int activity_splashscreen = 2131427362;
        public static int app_suggestion_item = 2131427364;
        public static int change_page_dialog = 2131427367;
        public static int exit_view = 2131427384;
        public static int exit_with_rate = 2131427385;
        public static int fancy_button = 2131427386;
        public static int fancy_button_left = 2131427387;
        public static int view_ad_layout = 2131427457;
    }

    public final static class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131492864;
    }

    public final static class string {
        private string() {
        }

        public static int after_download_snackbar_action = 2131689499;
        public static int after_download_snackbar_message = 2131689500;
        public static int app_name = 2131689502;
        public static int base_server_address = 2131689504;
        public static int btn_set_as = 2131689507;
        public static int dialog_btn_cancel = 2131689533;
        public static int dialog_button_exit = 2131689534;
        public static int dialog_button_quit = 2131689535;
        public static int dialog_button_rate = 2131689536;
        public static int dialog_file_download = 2131689537;
        public static int dialog_message_prepare = 2131689538;
        public static int dialog_message_quit_question = 2131689539;
        public static int file_directory_name = 2131689548;
        public static int id_ad_banner = 2131689558;
        public static int id_ad_fullscreen = 2131689559;
        public static int id_app = 2131689560;
        public static int load_ads = 2131689562;
        public static int menu_refresh = 2131689583;
        public static int message_cannot_read_list = 2131689584;
        public static int message_list_is_empty = 2131689585;
        public static int no_favorites_message = 2131689624;
        public static int no_permission = 2131689625;
        public static int notification_new_wallpapers = 2131689626;
        public static int polecane_wyjdz = 2131689642;
        public static int przejdz_do_tapety = 2131689644;
        public static int server1 = 2131689653;
        public static int server2 = 2131689654;
        public static int setup_wifi = 2131689655;
        public static int setwall_download = 2131689656;
        public static int setwall_favourite = 2131689657;
        public static int setwall_home_screen = 2131689658;
        public static int setwall_lock_screen = 2131689659;
        public static int setwall_other = 2131689660;
        public static int setwall_remove_favourite = 2131689661;
        public static int setwall_share = 2131689662;
        public static int share_text = 2131689663;
        public static int splash_please_wait = 2131689664;
        public static int toast_added_to_favorites = 2131689666;
        public static int toast_after_set = 2131689667;
        public static int toast_internet_connection_resume = 2131689668;
        public static int toast_moreapps = 2131689669;
        public static int toast_mostfavorited = 2131689670;
        public static int toast_mylike = 2131689671;
        public static int toast_news = 2131689672;
        public static int toast_no_internet_connection = 2131689673;
        public static int toast_permission_denied = 2131689674;
        public static int toast_removed_from_favorites = 2131689675;
        public static int toast_thebest = 2131689676;
        public static int toast_topdownload = 2131689677;
        public static int zglos_lubi = 2131689680;
        public static int zglos_pobierz = 2131689681;
        public static int zglos_set = 2131689682;
    }

    public final static class style {
        private style() {
        }

        public static int AppTheme = 2131755016;
        public static int ButtonBar = 2131755237;
        public static int ButtonBarButton = 2131755238;
        public static int FullscreenActionBarStyle = 2131755244;
        public static int FullscreenTheme = 2131755245;
        public static int OptionMenuButtonStyle = 2131755257;
        public static int PreviewButtonStyle = 2131755272;
        public static int actionButton = 2131755740;
    }

    public final static class styleable {
        private styleable() {
        }

        public static int[] ButtonBarContainerTheme = {2130903727, 2130903728};
        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] FancyButton = {2130903461, 2130903462, 2130903463, 2130903464, 2130903465};
        public static int FancyButton_fancy_img = 0;
        public static int FancyButton_fancy_selected_img = 1;
        public static int FancyButton_fancy_selected_text = 2;
        public static int FancyButton_fancy_side = 3;
        public static int FancyButton_fancy_text = 4;
    }

    public final static class xml {
        private xml() {
        }

        public static int global_tracker = 2131886080;
    }
}
