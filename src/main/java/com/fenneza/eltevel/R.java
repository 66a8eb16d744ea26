package com.fenneza.eltevel;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int action_download = 2131165274;
        public static int action_favorite = 2131165275;
        public static int action_lock_screen = 2131165276;
        public static int action_menu = 2131165277;
        public static int action_more = 2131165278;
        public static int action_set = 2131165279;
        public static int action_share = 2131165280;
        public static int complete = 2131165316;
        public static int download = 2131165322;
        public static int download_hover = 2131165323;
        public static int heart = 2131165331;
        public static int heart_hover = 2131165332;
        public static int ic_close_menu = 2131165342;
        public static int ic_lewa_strzalka = 2131165357;
        public static int ic_moje_ulubione = 2131165360;
        public static int ic_moje_ulubione_hover = 2131165361;
        public static int ic_najlepsze = 2131165366;
        public static int ic_najlepsze_hover = 2131165367;
        public static int ic_nowe = 2131165368;
        public static int ic_nowe_hover = 2131165369;
        public static int ic_prawa_strzalka = 2131165376;
        public static int ic_toast_icon_complete = 2131165395;
        public static int ic_wallpaper_set = 2131165404;
        public static int kategorie = 2131165407;
        public static int lock = 2131165410;
        public static int lock_hover = 2131165411;
        public static int more = 2131165422;
        public static int more_hover = 2131165423;
        public static int set1 = 2131165451;
        public static int set1_hover = 2131165452;
        public static int set2 = 2131165453;
        public static int share = 2131165454;
        public static int share_hover = 2131165455;
        public static int zamknij_menu = 2131165463;
    }

    public static final class id {
        private id() {}

        public static int actionsButtonContainer = 2131230789;
        public static int ads_before = 2131230795;
        public static int btnClose = 2131230829;
        public static int btnDownload = 2131230832;
        public static int btnLockScreen = 2131230833;
        public static int btnMore = 2131230834;
        public static int btnSetWallpaper = 2131230835;
        public static int btnShare = 2131230836;
        public static int btn_best = 2131230837;
        public static int btn_favourite = 2131230842;
        public static int btn_new = 2131230843;
        public static int btn_next = 2131230844;
        public static int btn_previous = 2131230845;
        public static int btn_show_menu = 2131230846;
        public static int circleProgressBar = 2131230868;
        public static int constraint_layout_actions_container = 2131230878;
        public static int container = 2131230879;
        public static int container_download = 2131230880;
        public static int container_set_lockscreen = 2131230881;
        public static int container_set_wallpaper = 2131230882;
        public static int elementIndex = 2131230932;
        public static int exit_view_container_with_rate = 2131230939;
        public static int exit_view_container_with_suggestion = 2131230940;
        public static int fake_bottomNavigationBar = 2131230944;
        public static int ivDownloadComplete = 2131230999;
        public static int ivLockscreenSet = 2131231000;
        public static int ivWallpaperSet = 2131231001;
        public static int main_content = 2131231015;
        public static int messageText = 2131231039;
        public static int my_image_view = 2131231073;
        public static int no_favorite_message = 2131231084;
        public static int pager = 2131231098;
        public static int progressBar = 2131231113;
        public static int progressContainer = 2131231114;
        public static int progress_view = 2131231117;
        public static int right_labels = 2131231126;
        public static int rl = 2131231128;
        public static int text_favourite = 2131231221;
        public static int tglFavorite = 2131231231;
        public static int toastMessage = 2131231236;
        public static int toast_success_icon = 2131231237;
    }

    public static final class layout {
        private layout() {}

        public static int action_buttons_layout_all = 2131427356;
        public static int action_buttons_layout_no_download = 2131427357;
        public static int action_buttons_layout_no_download_no_lock = 2131427358;
        public static int action_buttons_layout_no_lock = 2131427359;
        public static int activity_main = 2131427360;
        public static int fragment_wallpaper_preview = 2131427388;
        public static int wallpapers_preview_fragment = 2131427458;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131492864;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131689502;
        public static int default_web_client_id = 2131689532;
        public static int firebase_database_url = 2131689549;
        public static int gcm_defaultSenderId = 2131689550;
        public static int google_api_key = 2131689551;
        public static int google_app_id = 2131689552;
        public static int google_crash_reporting_api_key = 2131689553;
        public static int google_storage_bucket = 2131689554;
        public static int id_ad_app = 2131689557;
        public static int id_ad_banner = 2131689558;
        public static int id_ad_fullscreen = 2131689559;
        public static int id_app = 2131689560;
        public static int polecane_wyjdz = 2131689642;
        public static int project_id = 2131689643;
        public static int server1 = 2131689653;
        public static int server2 = 2131689654;
        public static int udostepnij_tresc = 2131689678;
        public static int zglos_lubi = 2131689680;
        public static int zglos_pobierz = 2131689681;
        public static int zglos_ustaw_na_pulpit = 2131689683;
    }

    public static final class style {
        private style() {}

        public static int ModernAppTheme = 2131755256;
        public static int ToolbarActivityFullTheme = 2131755533;
    }

    public static final class xml {
        private xml() {}

        public static int global_tracker = 2131886080;
    }
}
