package be.mibetra.app;

public final class R {

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130903577;
        public static int fullscreenTextColor = 2130903578;

        private attr() {
        }
    }

    public static final class drawable {
        public static int avatar_1 = 2131165304;
        public static int avatar_10 = 2131165305;
        public static int avatar_11 = 2131165306;
        public static int avatar_12 = 2131165307;
        public static int avatar_13 = 2131165308;
        public static int avatar_14 = 2131165309;
        public static int avatar_15 = 2131165310;
        public static int avatar_16 = 2131165311;
        public static int avatar_2 = 2131165312;
        public static int avatar_3 = 2131165313;
        public static int avatar_4 = 2131165314;
        public static int avatar_5 = 2131165315;
        public static int avatar_6 = 2131165316;
        public static int avatar_7 = 2131165317;
        public static int avatar_8 = 2131165318;
        public static int avatar_9 = 2131165319;
        public static int baseline_app_registration_24 = 2131165322;
        public static int baseline_arrow_back_24 = 2131165323;
        public static int baseline_arrow_forward_24 = 2131165324;
        public static int baseline_arrow_fward_24 = 2131165325;
        public static int baseline_info_24 = 2131165326;
        public static int baseline_key_24 = 2131165327;
        public static int baseline_logout_24 = 2131165328;
        public static int baseline_private_connectivity_24 = 2131165329;
        public static int baseline_remove_circle_24 = 2131165330;
        public static int baseline_remove_circle_outline_24 = 2131165331;
        public static int baseline_shopping_cart_24 = 2131165332;
        public static int bg_gradient = 2131165333;
        public static int ic_angles_right = 2131165347;
        public static int ic_bolt_24 = 2131165349;
        public static int ic_calendar_24 = 2131165350;
        public static int ic_camera_black_24dp = 2131165357;
        public static int ic_catalog_24 = 2131165358;
        public static int ic_dashboard_black_24dp = 2131165361;
        public static int ic_flash_on_32 = 2131165362;
        public static int ic_gallery_black_24dp = 2131165363;
        public static int ic_history = 2131165364;
        public static int ic_history_24 = 2131165365;
        public static int ic_home_black_24dp = 2131165366;
        public static int ic_ipc_icon = 2131165367;
        public static int ic_key_off_24 = 2131165368;
        public static int ic_launcher_background = 2131165370;
        public static int ic_launcher_foreground = 2131165371;
        public static int ic_minus_24 = 2131165375;
        public static int ic_minus_circle = 2131165376;
        public static int ic_minus_circle_32 = 2131165377;
        public static int ic_minus_circle_outline = 2131165378;
        public static int ic_minus_circle_outline_32 = 2131165379;
        public static int ic_mobile = 2131165380;
        public static int ic_notifications_black_24dp = 2131165385;
        public static int ic_plus_24dp = 2131165386;
        public static int ic_printshop_32 = 2131165387;
        public static int ic_settings_black_24dp = 2131165389;
        public static int ic_slideshow_black_24dp = 2131165390;
        public static int img_rounded = 2131165391;
        public static int mibetra_logo = 2131165393;
        public static int ownedby = 2131165466;
        public static int powredby_gris = 2131165467;
        public static int side_nav_bar = 2131165468;
        public static int splash_bg = 2131165469;
        public static int textview_circle = 2131165471;
        public static int textview_round = 2131165472;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_ownedby = 2131623936;

        private mipmap() {
        }
    }

    public static final class layout {
        public static int activity_fullscreen = 2131427356;
        public static int activity_home = 2131427357;
        public static int fragment_caddy = 2131427374;
        public static int fragment_dashboard = 2131427375;
        public static int fragment_history = 2131427376;
        public static int fragment_home = 2131427377;
        public static int fragment_infos = 2131427378;
        public static int fragment_login = 2131427379;
        public static int fragment_main = 2131427380;
        public static int fragment_product = 2131427381;
        public static int grid_view_cat = 2131427382;
        public static int grid_view_op = 2131427383;
        public static int grid_view_prd = 2131427384;
        public static int listview_chek_item = 2131427387;
        public static int stats_row_item = 2131427457;
        public static int ticket_layout = 2131427459;

        private layout() {
        }
    }

    public static final class menu {
        public static int bottom_nav_menu = 2131558400;
        public static int bottom_navigation = 2131558401;
        public static int menu_topup1 = 2131558402;
        public static int navigation_drawer = 2131558403;
        public static int overflow = 2131558404;

        private menu() {
        }
    }

    public static final class id {
        public static int action_settings = 2131230789;
        public static int btnArrowB = 2131230824;
        public static int btnArrowF = 2131230825;
        public static int btnBack = 2131230826;
        public static int btnConnect = 2131230827;
        public static int btnCountMinus = 2131230828;
        public static int btnDisconnect = 2131230829;
        public static int btnHomeInit = 2131230830;
        public static int btnHomeOff = 2131230831;
        public static int btnHomeOn = 2131230832;
        public static int btnInfos = 2131230833;
        public static int btnLogin = 2131230834;
        public static int btnPrintCaddy = 2131230835;
        public static int btnPrintOne = 2131230836;
        public static int btnRegister = 2131230837;
        public static int btnSaveInfos = 2131230838;
        public static int btnSearch = 2131230839;
        public static int btnUpdate = 2131230840;
        public static int c0 = 2131230842;
        public static int c1 = 2131230843;
        public static int c2 = 2131230844;
        public static int c3 = 2131230845;
        public static int c4 = 2131230846;
        public static int c5 = 2131230847;
        public static int catCard = 2131230853;
        public static int cat_image = 2131230854;
        public static int cat_title = 2131230855;
        public static int chek_item = 2131230866;
        public static int chkFlashPrint = 2131230867;
        public static int container = 2131230879;
        public static int countButton = 2131230886;
        public static int emptyMessage = 2131230931;
        public static int et2FA = 2131230938;
        public static int etCompName = 2131230939;
        public static int etEndDate = 2131230940;
        public static int etI2FA = 2131230941;
        public static int etIOldPassword = 2131230942;
        public static int etIPassword = 2131230943;
        public static int etIRePassword = 2131230944;
        public static int etPassword = 2131230945;
        public static int etStartDate = 2131230946;
        public static int etUsername = 2131230947;
        public static int flyContainer = 2131230964;
        public static int footerRow = 2131230965;
        public static int fullscreen_content = 2131230969;
        public static int guideline_middle = 2131230979;
        public static int headerRow = 2131230980;
        public static int hsv = 2131230989;
        public static int iconFP = 2131230991;
        public static int imgBarcode = 2131230997;
        public static int imgLogo = 2131230998;
        public static int imgProd = 2131230999;
        public static int imgitem = 2131231000;
        public static int loadingLayout = 2131231022;
        public static int lpiUpdate = 2131231024;
        public static int lyHead = 2131231026;
        public static int lyInfos = 2131231027;
        public static int lyLogin = 2131231028;
        public static int lyPAges = 2131231029;
        public static int lyRegister = 2131231030;
        public static int lyTopInit = 2131231031;
        public static int lyTopOff = 2131231032;
        public static int lyTopOn = 2131231033;
        public static int lyUpdate = 2131231034;
        public static int nav_reflow = 2131231098;
        public static int nav_settings = 2131231099;
        public static int nav_slideshow = 2131231100;
        public static int nav_transform = 2131231101;
        public static int nav_view = 2131231102;
        public static int navigation_dashboard = 2131231109;
        public static int navigation_history = 2131231111;
        public static int navigation_home = 2131231112;
        public static int nsv = 2131231124;
        public static int op_image = 2131231128;
        public static int op_title = 2131231129;
        public static int prdHeader = 2131231162;
        public static int prd_image = 2131231163;
        public static int prd_subtitle = 2131231164;
        public static int prd_title = 2131231165;
        public static int profileImage = 2131231167;
        public static int rdbitem = 2131231172;
        public static int root = 2131231180;
        public static int rvTable = 2131231184;
        public static int sGridOp = 2131231185;
        public static int sGridPrd = 2131231186;
        public static int swipe = 2131231251;
        public static int tBarSolde = 2131231252;
        public static int tBarToPay = 2131231253;
        public static int tBarTolerance = 2131231254;
        public static int tableContainer = 2131231256;
        public static int text_dashboard = 2131231277;
        public static int til2FA = 2131231287;
        public static int tilCompName = 2131231288;
        public static int tilPassword = 2131231289;
        public static int tilUsername = 2131231290;
        public static int toolBar = 2131231296;
        public static int topproducts = 2131231299;
        public static int tvCaddy = 2131231312;
        public static int tvCompanyId = 2131231313;
        public static int tvCompanyN = 2131231314;
        public static int tvCount = 2131231315;
        public static int tvDescription = 2131231316;
        public static int tvDuplicata = 2131231317;
        public static int tvError = 2131231318;
        public static int tvExpireDate = 2131231319;
        public static int tvLgnCompanyId = 2131231320;
        public static int tvLgnCompanyN = 2131231321;
        public static int tvPage = 2131231322;
        public static int tvPin = 2131231323;
        public static int tvProductTitle = 2131231324;
        public static int tvPurchaseDate = 2131231325;
        public static int tvRowCount = 2131231326;
        public static int tvSerial = 2131231327;
        public static int tvShopName = 2131231328;
        public static int tvShopRef = 2131231329;
        public static int tvUpdate = 2131231330;
        public static int tvVersion = 2131231331;
        public static int txtitem = 2131231332;
        public static int vPager = 2131231338;

        private id() {
        }
    }

    public static final class string {
        public static int action_settings = 2131755035;
        public static int amnt_solde = 2131755036;
        public static int amnt_to_pay = 2131755037;
        public static int amnt_tolerance = 2131755038;
        public static int app_name = 2131755040;
        public static int app_registred_call_vendor = 2131755041;
        public static int btn_connect = 2131755049;
        public static int btn_disconnect = 2131755050;
        public static int btn_home_on = 2131755051;
        public static int btn_save = 2131755052;
        public static int btn_search = 2131755053;
        public static int btn_subscribe = 2131755054;
        public static int caddy_empty = 2131755055;
        public static int cant_register_app1 = 2131755063;
        public static int cant_register_app2 = 2131755064;
        public static int cant_register_app3 = 2131755065;
        public static int chk_flashprint = 2131755069;
        public static int chk_update_btn = 2131755070;
        public static int chk_update_down = 2131755071;
        public static int chk_update_info = 2131755072;
        public static int chk_update_install = 2131755073;
        public static int comp_name_needed = 2131755075;
        public static int connecting = 2131755076;
        public static int contact_vendor = 2131755077;
        public static int duplicata = 2131755079;
        public static int fab_content_description = 2131755083;
        public static int first_fragment_label = 2131755086;
        public static int hint_2fa = 2131755088;
        public static int hint_comp_name = 2131755089;
        public static int hint_new_psw = 2131755090;
        public static int hint_old_psw = 2131755091;
        public static int hint_psw = 2131755092;
        public static int hint_renew_psw = 2131755093;
        public static int hint_username = 2131755094;
        public static int hist_c1_title = 2131755095;
        public static int hist_c2_title = 2131755096;
        public static int hist_c3_title = 2131755097;
        public static int hist_c4_title = 2131755098;
        public static int hist_c5_title = 2131755099;
        public static int hist_date_e = 2131755100;
        public static int hist_date_s = 2131755101;
        public static int hist_dates_invalides = 2131755102;
        public static int hist_page = 2131755103;
        public static int hist_tot_rows = 2131755104;
        public static int hist_usr_not_connected = 2131755105;
        public static int i2fa_needed = 2131755106;
        public static int image_view_item_transform_content_description = 2131755108;
        public static int large_text = 2131755110;
        public static int lorem_ipsum = 2131755111;
        public static int lorem_ipsum_title = 2131755112;
        public static int menu_reflow = 2131755151;
        public static int menu_settings = 2131755152;
        public static int menu_slideshow = 2131755153;
        public static int menu_transform = 2131755154;
        public static int nav_header_desc = 2131755219;
        public static int nav_header_subtitle = 2131755220;
        public static int nav_header_title = 2131755221;
        public static int navigation_drawer_close = 2131755222;
        public static int navigation_drawer_open = 2131755223;
        public static int new_psw_invalid = 2131755224;
        public static int new_psw_needed = 2131755225;
        public static int next = 2131755226;
        public static int no_catalog_found = 2131755227;
        public static int no_data_found = 2131755228;
        public static int no_prd_found1 = 2131755229;
        public static int no_prd_found2 = 2131755230;
        public static int no_server_found = 2131755231;
        public static int no_services_found = 2131755232;
        public static int no_token_found = 2131755233;
        public static int no_user_found1 = 2131755234;
        public static int no_user_found2 = 2131755235;
        public static int no_user_found3 = 2131755236;
        public static int old_psw_needed = 2131755237;
        public static int owned_by = 2131755238;
        public static int prd_usr_not_connected = 2131755244;
        public static int previous = 2131755245;
        public static int print_caddy = 2131755246;
        public static int print_one = 2131755247;
        public static int second_fragment_label = 2131755252;
        public static int theigcapi_anonymous_key = 2131755256;
        public static int theigcapi_cats_key = 2131755257;
        public static int theigcapi_ctry_key = 2131755258;
        public static int theigcapi_itemscaddy_key = 2131755259;
        public static int theigcapi_lang_key = 2131755260;
        public static int theigcapi_opers_key = 2131755261;
        public static int theigcapi_prdimages_key = 2131755262;
        public static int theigcapi_prods_key = 2131755263;
        public static int theigcapi_services_data = 2131755264;
        public static int tiret = 2131755265;
        public static int title_activity_home = 2131755266;
        public static int title_activity_main = 2131755267;
        public static int title_activity_topup1 = 2131755268;
        public static int title_caddy = 2131755269;
        public static int title_catalog = 2131755270;
        public static int title_dashboard = 2131755271;
        public static int title_history = 2131755272;
        public static int title_infos = 2131755273;
        public static int title_login = 2131755274;
        public static int title_products = 2131755275;
        public static int title_statistics = 2131755276;
        public static int title_topsels = 2131755277;
        public static int tot_caddy = 2131755278;
        public static int tot_nb_caddy = 2131755279;
        public static int usr_name_needed = 2131755280;
        public static int usr_psw_needed = 2131755281;
        public static int version_name = 2131755282;
        public static int zero = 2131755283;
        public static int zero_nb = 2131755284;
        public static int zero_solde = 2131755285;
        public static int zero_to_pay = 2131755286;
        public static int zero_tolerance = 2131755287;
        public static int zerok = 2131755288;

        private string() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int app_bar_height = 2131099731;
        public static int fab_margin = 2131099795;
        public static int fragment_horizontal_margin = 2131099799;
        public static int item_transform_image_length = 2131099810;
        public static int reflow_text_block_horizontal_gap = 2131100449;
        public static int reflow_text_block_max_percent = 2131100450;
        public static int reflow_text_description_size = 2131100451;
        public static int reflow_text_title_size = 2131100452;
        public static int text_margin = 2131100458;

        private dimen() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int black_overlay = 2131034146;
        public static int hist_row_even = 2131034209;
        public static int hist_row_odd = 2131034210;
        public static int hist_row_selected = 2131034211;
        public static int hist_row_selected_text = 2131034212;
        public static int light_blue_600 = 2131034213;
        public static int light_blue_800 = 2131034214;
        public static int light_blue_900 = 2131034215;
        public static int light_blue_A200 = 2131034216;
        public static int light_blue_A400 = 2131034217;
        public static int logoigbv_background = 2131034218;
        public static int progress_border = 2131034884;
        public static int progress_secondary = 2131034885;
        public static int progress_tint = 2131034886;
        public static int progress_track = 2131034887;
        public static int purple_200 = 2131034888;
        public static int purple_500 = 2131034889;
        public static int purple_700 = 2131034890;
        public static int teal_200 = 2131034903;
        public static int teal_700 = 2131034904;
        public static int white = 2131034907;

        private color() {
        }
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = {2130903577, 2130903578};

        private styleable() {
        }
    }

    public static final class style {
        public static int ThemeOverlay_GlobeRecharges_FullscreenContainer = 2131821192;
        public static int Theme_GlobeRecharges = 2131821100;
        public static int Theme_GlobeRecharges_AppBarOverlay = 2131821101;
        public static int Theme_GlobeRecharges_Fullscreen = 2131821102;
        public static int Theme_GlobeRecharges_NoActionBar = 2131821103;
        public static int Theme_GlobeRecharges_PopupOverlay = 2131821104;
        public static int Widget_Theme_GlobeRecharges_ActionBar_Fullscreen = 2131821681;
        public static int Widget_Theme_GlobeRecharges_ButtonBar_Fullscreen = 2131821682;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
