package com.jalriria.falaktv;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int background_03dp = 0x7f06001d;
        public static int background_24dp = 0x7f06001e;
        public static int black = 0x7f060023;
        public static int blue_material_500 = 0x7f060024;
        public static int button_background = 0x7f06002b;
        public static int button_default_background = 0x7f06002c;
        public static int dialog_border = 0x7f060031;
        public static int diloag_background = 0x7f060032;
        public static int diloag_item_background = 0x7f060033;
        public static int diloag_item_border = 0x7f060034;
        public static int image_item_background = 0x7f060046;
        public static int primary = 0x7f060055;
        public static int primary_40 = 0x7f060056;
        public static int sliderbar_background = 0x7f060065;
        public static int sliderbar_background_black = 0x7f060066;
        public static int sliderbar_icon_color = 0x7f060067;
        public static int sliderbar_item_backgroundr = 0x7f060068;
        public static int sliderbar_item_backgroundr1 = 0x7f060069;
        public static int text_white_60 = 0x7f060070;
        public static int text_white_87 = 0x7f060071;
        public static int white_80 = 0x7f060076;
    }

    public static final class dimen {
        private dimen() {}

        public static int padding_102 = 0x7f070099;
        public static int padding_16 = 0x7f07009a;
        public static int padding_2 = 0x7f07009b;
        public static int padding_32 = 0x7f07009c;
        public static int padding_4 = 0x7f07009d;
        public static int padding_42 = 0x7f07009e;
        public static int padding_52 = 0x7f07009f;
        public static int padding_62 = 0x7f0700a0;
        public static int padding_72 = 0x7f0700a1;
        public static int padding_8 = 0x7f0700a2;
        public static int padding_82 = 0x7f0700a3;
        public static int padding_92 = 0x7f0700a4;
    }

    public static final class drawable {
        private drawable() {}

        public static int cover_test = 0x7f080058;
        public static int ic_account = 0x7f0800aa;
        public static int ic_add = 0x7f0800ab;
        public static int ic_add_circle_disable = 0x7f0800ac;
        public static int ic_add_circle_enable = 0x7f0800ad;
        public static int ic_add_small = 0x7f0800ae;
        public static int ic_arrow_down = 0x7f0800af;
        public static int ic_back = 0x7f0800b0;
        public static int ic_cafebazaar = 0x7f0800b1;
        public static int ic_collection = 0x7f0800b8;
        public static int ic_danger = 0x7f0800b9;
        public static int ic_exit_account = 0x7f0800ba;
        public static int ic_favourite = 0x7f0800bb;
        public static int ic_film_rolls = 0x7f0800bc;
        public static int ic_force_update = 0x7f0800bd;
        public static int ic_home = 0x7f0800be;
        public static int ic_home_cinema = 0x7f0800bf;
        public static int ic_language = 0x7f0800c0;
        public static int ic_live_tv = 0x7f0800c1;
        public static int ic_lock = 0x7f0800c2;
        public static int ic_logo = 0x7f0800c3;
        public static int ic_logo_2 = 0x7f0800c4;
        public static int ic_not_download_image = 0x7f0800c5;
        public static int ic_play = 0x7f0800c6;
        public static int ic_playlist = 0x7f0800c7;
        public static int ic_profile_manage = 0x7f0800c8;
        public static int ic_search = 0x7f0800c9;
        public static int ic_share = 0x7f0800ca;
        public static int ic_update = 0x7f0800cb;
        public static int ic_watch = 0x7f0800cc;
        public static int ic_wifi = 0x7f0800cd;
        public static int imagetitle = 0x7f0800ce;
        public static int poster = 0x7f0800dc;
        public static int qrcode = 0x7f0800dd;
        public static int ic_refresh = 0x7f0800de;
    }

    public static final class font {
        private font() {}

        public static int font_family = 0x7f090000;
        public static int yekan_bakh_fanum_regular = 0x7f090002;
        public static int yekan_bakhfanum_regular = 0x7f090003;
    }

    public static final class layout {
        private layout() {}

        public static int exoplayer = 0x7f0d0027;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;
    }

    public static final class string {
        private string() {}

        public static int app_name = 0x7f10001c;
        public static int arabic_button = 0x7f10001d;
        public static int button_watch = 0x7f10001f;
        public static int current_locale = 0x7f100029;
        public static int dialgo_select_language_title = 0x7f10002c;
        public static int edit_email = 0x7f10002e;
        public static int edit_mobile_number = 0x7f10002f;
        public static int english_button = 0x7f100030;
        public static int enter_email_or_mobile = 0x7f100031;
        public static int enter_login_with_qrcode = 0x7f100032;
        public static int enter_search_text = 0x7f100033;
        public static int error_message_check_internet_and_try_again = 0x7f100034;
        public static int error_message_enter_email_or_mobile = 0x7f100035;
        public static int error_message_enter_otp_code = 0x7f100036;
        public static int error_message_mobile_number_is_not_currently_supported = 0x7f100037;
        public static int error_message_problem_internet_connection_check_and_try = 0x7f100038;
        public static int error_title_problem_internet_connection = 0x7f100039;
        public static int exit = 0x7f10003a;
        public static int filter_button_text_all = 0x7f10006f;
        public static int filter_button_text_children = 0x7f100070;
        public static int filter_button_text_documentry = 0x7f100071;
        public static int filter_button_text_film = 0x7f100072;
        public static int is_not_content_for_this_search_text = 0x7f100075;
        public static int label_apk_size = 0x7f100076;
        public static int label_close_app = 0x7f100077;
        public static int label_download_from = 0x7f100078;
        public static int label_text_update = 0x7f100079;
        public static int label_update = 0x7f10007a;
        public static int label_version = 0x7f10007b;
        public static int label_version_changes = 0x7f10007c;
        public static int layout_direction = 0x7f10007d;
        public static int login = 0x7f10007e;
        public static int login_with_email_or_mobile = 0x7f10007f;
        public static int login_with_falak = 0x7f100080;
        public static int login_with_scan_qrcode = 0x7f100081;
        public static int persian_button = 0x7f1000c6;
        public static int searching = 0x7f1000ca;
        public static int season_title = 0x7f1000cb;
        public static int send_again_code = 0x7f1000cd;
        public static int slider_menu_item_account = 0x7f1000ce;
        public static int slider_menu_item_collection = 0x7f1000cf;
        public static int slider_menu_item_favorite = 0x7f1000d0;
        public static int slider_menu_item_home = 0x7f1000d1;
        public static int slider_menu_item_language = 0x7f1000d2;
        public static int slider_menu_item_live_tv = 0x7f1000d3;
        public static int slider_menu_item_playlist = 0x7f1000d4;
        public static int slider_menu_item_search = 0x7f1000d5;
        public static int slider_menu_item_subscription = 0x7f1000d6;
        public static int text_enable_in_next_version = 0x7f1000df;
        public static int text_my_watch_history_list_empty = 0x7f1000e0;
        public static int thriller_and_images = 0x7f1000e1;
        public static int title = 0x7f1000e2;
        public static int title_exit_account = 0x7f1000e3;
        public static int title_manage_profile = 0x7f1000e4;
        public static int try_again = 0x7f1000e7;
        public static int tv_live = 0x7f1000e8;
        public static int welcome_message = 0x7f1000e9;
        public static int your_list_is_empty = 0x7f1000ea;
    }

    public static final class style {
        private style() {}

        public static int Theme_FalakTv = 0x7f11012f;
    }

    public static final class xml {
        private xml() {}

        public static int locales_config = 0x7f130000;
    }
}
