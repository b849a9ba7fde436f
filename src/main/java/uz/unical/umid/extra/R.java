package uz.unical.umid.extra;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int about_navigation = 0x7f090054;

    public static final int aboutScreen = 0x7f090053;

    public static final int action_addAddressScreen_to_selectAddressScreen = 0x7f09007a;

    public static final int action_addCardScreen_to_cardVerificationScreen = 0x7f09007b;

    public static final int action_addressesListScreen_to_addAddressScreen = 0x7f09007c;

    public static final int action_addressesListScreen_to_selectAddressScreen = 0x7f09007d;

    public static final int action_cardVerificationScreen_to_paymentTypesScreen = 0x7f090085;

    public static final int action_orderHistoryScreen_to_orderHistoryDetailsScreen = 0x7f090097;

    public static final int action_paymentTypesScreen_to_addCardScreen = 0x7f090098;

    public static final int action_selectAddressScreen_to_addAddressScreen = 0x7f09009a;

    public static final int add_btn = 0x7f0900a7;

    public static final int add_card_tv = 0x7f0900a8;

    public static final int add_promo = 0x7f0900aa;

    public static final int addAddressScreen = 0x7f0900a5;

    public static final int addCardScreen = 0x7f0900a6;

    public static final int address_input = 0x7f0900ad;

    public static final int address_layout = 0x7f0900ae;

    public static final int addressesListScreen = 0x7f0900af;

    public static final int amount = 0x7f0900b9;

    public static final int app_bar_layout = 0x7f0900c0;

    public static final int arrow_img = 0x7f0900c5;

    public static final int back_btn = 0x7f0900ce;

    public static final int balance = 0x7f0900d0;

    public static final int balance_navigation = 0x7f0900d2;

    public static final int balanceScreen = 0x7f0900d1;

    public static final int big_line_view1 = 0x7f0900d8;

    public static final int big_line_view2 = 0x7f0900d9;

    public static final int big_line_view3 = 0x7f0900da;

    public static final int big_line_view4 = 0x7f0900db;

    public static final int big_line_view5 = 0x7f0900dc;

    public static final int bottom_sheet = 0x7f0900df;

    public static final int bottom_sheet_head_line = 0x7f0900e2;

    public static final int btn_add = 0x7f0900e8;

    public static final int btn_add_promocode = 0x7f0900e9;

    public static final int btn_ambulance = 0x7f0900ea;

    public static final int btn_back = 0x7f0900ec;

    public static final int btn_clear_search = 0x7f0900ef;

    public static final int btn_close = 0x7f0900f1;

    public static final int btn_emergency = 0x7f0900f2;

    public static final int btn_filter_date = 0x7f0900f3;

    public static final int btn_log_out = 0x7f0900f5;

    public static final int btn_no = 0x7f0900f9;

    public static final int btn_police = 0x7f0900fb;

    public static final int btn_search = 0x7f0900fd;

    public static final int btn_yes = 0x7f0900ff;

    public static final int cancel_button = 0x7f090108;

    public static final int car_info_tv = 0x7f09010c;

    public static final int card_date = 0x7f09010f;

    public static final int card_expire_date_input = 0x7f090110;

    public static final int card_expire_date_layout = 0x7f090111;

    public static final int card_img = 0x7f090112;

    public static final int card_name = 0x7f090113;

    public static final int card_number_input = 0x7f090114;

    public static final int card_number_layout = 0x7f090115;

    public static final int card_number_tv = 0x7f090116;

    public static final int cardVerificationScreen = 0x7f09010d;

    public static final int cash = 0x7f090119;

    public static final int cash_layout = 0x7f09011a;

    public static final int cash_tv = 0x7f09011b;

    public static final int chat_icon = 0x7f090123;

    public static final int chat_layout = 0x7f090124;

    public static final int chat_title = 0x7f090125;

    public static final int checker = 0x7f090128;

    public static final int collapseLayout = 0x7f090139;

    public static final int container = 0x7f09013f;

    public static final int copy_img_btn = 0x7f090147;

    public static final int current_location_black_img = 0x7f09014c;

    public static final int current_location_img = 0x7f09014d;

    public static final int current_location_layout = 0x7f09014e;

    public static final int current_name_tv = 0x7f09014f;

    public static final int cvv_input = 0x7f090158;

    public static final int cvv_layout = 0x7f090159;

    public static final int delete_btn = 0x7f090160;

    public static final int delete_layout = 0x7f090161;

    public static final int distance_tv = 0x7f090174;

    public static final int divider1 = 0x7f090175;

    public static final int edit_text = 0x7f09018e;

    public static final int et_location = 0x7f090199;

    public static final int et_otp = 0x7f09019a;

    public static final int et_phone = 0x7f09019b;

    public static final int et_promocode = 0x7f09019c;

    public static final int first_name_edt = 0x7f0901a9;

    public static final int icon = 0x7f0901cd;

    public static final int info_tv = 0x7f0901e1;

    public static final int instructions_input = 0x7f0901e3;

    public static final int instructions_layout = 0x7f0901e4;

    public static final int iv0 = 0x7f0901eb;

    public static final int iv_app_icon = 0x7f0901ec;

    public static final int iv_avatar = 0x7f0901ed;

    public static final int iv_driver_img = 0x7f0901ee;

    public static final int iv_icon = 0x7f0901ef;

    public static final int last_name_edt = 0x7f0901f8;

    public static final int last_updated_tv = 0x7f0901f9;

    public static final int line1 = 0x7f090203;

    public static final int line2 = 0x7f090204;

    public static final int line3 = 0x7f090205;

    public static final int line4 = 0x7f090206;

    public static final int line_view = 0x7f090208;

    public static final int ll_app_language = 0x7f09020e;

    public static final int ll_app_theme = 0x7f09020f;

    public static final int ll_top = 0x7f090210;

    public static final int lottie_pin = 0x7f090218;

    public static final int main_content = 0x7f09021c;

    public static final int map = 0x7f09021e;

    public static final int money_img = 0x7f090240;

    public static final int my_addresses_navigation = 0x7f090260;

    public static final int name_input = 0x7f090262;

    public static final int name_layout = 0x7f090263;

    public static final int name_tv = 0x7f090264;

    public static final int new_features_switch = 0x7f090270;

    public static final int no_data_tv = 0x7f090276;

    public static final int notification_symbol = 0x7f09027e;

    public static final int orderHistoryDetailsScreen = 0x7f090285;

    public static final int orderHistoryScreen = 0x7f090286;

    public static final int order_details_tv = 0x7f090289;

    public static final int order_history_navigation = 0x7f09028a;

    public static final int other_app_tv = 0x7f09028c;

    public static final int partnership_trips_switch = 0x7f090296;

    public static final int paymentTypesScreen = 0x7f09029a;

    public static final int payment_method_navigation = 0x7f09029b;

    public static final int payment_type_tv = 0x7f09029d;

    public static final int phone_tv = 0x7f0902a2;

    public static final int price_tv = 0x7f0902aa;

    public static final int privacy_tv = 0x7f0902ac;

    public static final int profile_navigation = 0x7f0902af;

    public static final int profileScreen = 0x7f0902ad;

    public static final int ready_btn = 0x7f0902b8;

    public static final int recommended_trips_switch = 0x7f0902b9;

    public static final int recycler = 0x7f0902bc;

    public static final int recycler_support = 0x7f0902bf;

    public static final int request_location_btn = 0x7f0902c2;

    public static final int rv_destinations = 0x7f0902d2;

    public static final int rv_order_features = 0x7f0902d4;

    public static final int rv_transactions = 0x7f0902d5;

    public static final int safety_navigation = 0x7f0902d7;

    public static final int safetyScreen = 0x7f0902d6;

    public static final int save_btn = 0x7f0902d9;

    public static final int selectAddressScreen = 0x7f0902f0;

    public static final int set_destination_btn = 0x7f0902f7;

    public static final int set_main_card_layout = 0x7f0902f8;

    public static final int set_main_tv = 0x7f0902f9;

    public static final int settings_navigation = 0x7f0902fc;

    public static final int settingsScreen = 0x7f0902fb;

    public static final int shimmer = 0x7f090301;

    public static final int space = 0x7f090314;

    public static final int stock_switch = 0x7f09032a;

    public static final int subtitle = 0x7f090330;

    public static final int subtitle_tv = 0x7f090331;

    public static final int support_navigation = 0x7f090334;

    public static final int supportScreen = 0x7f090332;

    public static final int switch_do_not_call = 0x7f090336;

    public static final int textFieldFirstName = 0x7f090351;

    public static final int textFieldLastName = 0x7f090352;

    public static final int time_tv = 0x7f09036a;

    public static final int title = 0x7f09036c;

    public static final int title_support = 0x7f09036e;

    public static final int title_tv = 0x7f090370;

    public static final int til_phone = 0x7f090368;

    public static final int toolbar = 0x7f090382;

    public static final int tv0 = 0x7f09038f;

    public static final int tv_ambulance = 0x7f090390;

    public static final int tv_app_lang = 0x7f090391;

    public static final int tv_app_theme = 0x7f090392;

    public static final int tv_balance = 0x7f090393;

    public static final int tv_balance_transactions = 0x7f090394;

    public static final int tv_car_info = 0x7f090397;

    public static final int tv_car_number = 0x7f090398;

    public static final int tv_description = 0x7f09039b;

    public static final int tv_driver_full_name = 0x7f09039d;

    public static final int tv_emergency = 0x7f09039e;

    public static final int tv_info = 0x7f09039f;

    public static final int tv_lang_title = 0x7f0903a0;

    public static final int tv_name = 0x7f0903a2;

    public static final int tv_no_transactions = 0x7f0903a3;

    public static final int tv_order_date = 0x7f0903a5;

    public static final int tv_order_state = 0x7f0903a7;

    public static final int tv_payment_type = 0x7f0903a8;

    public static final int tv_police = 0x7f0903a9;

    public static final int tv_price = 0x7f0903aa;

    public static final int tv_second_location = 0x7f0903b1;

    public static final int tv_show_on_map = 0x7f0903b2;

    public static final int tv_tariff_name = 0x7f0903b4;

    public static final int tv_terms_of_use = 0x7f0903b6;

    public static final int tv_theme_title = 0x7f0903b7;

    public static final int tv_title = 0x7f0903b8;

    public static final int tv_user_full_name = 0x7f0903bd;

    public static final int tv_user_phone = 0x7f0903be;

    public static final int type_tv = 0x7f0903c0;

    public static final int v0 = 0x7f0903c7;

    public static final int v1 = 0x7f0903c8;

    public static final int v2 = 0x7f0903c9;

    public static final int v_balance_bg = 0x7f0903ca;

    public static final int v_bg_top = 0x7f0903cb;

    public static final int v_line = 0x7f0903cc;

    public static final int v_line_bottom = 0x7f0903cd;

    public static final int v_line_top = 0x7f0903cf;

    public static final int verify_btn = 0x7f0903d2;

    public static final int version_tv = 0x7f0903d3;

    private id() {
    }
  }

  public static final class layout {
    public static final int dialog_add_promocode = 0x7f0c0035;

    public static final int dialog_balance_transactions = 0x7f0c0037;

    public static final int dialog_delete_card = 0x7f0c003b;

    public static final int dialog_log_out = 0x7f0c003f;

    public static final int dialog_order_history_details = 0x7f0c0042;

    public static final int dialog_promo_code = 0x7f0c0046;

    public static final int dialog_search_address_by_text = 0x7f0c0049;

    public static final int item_address = 0x7f0c004e;

    public static final int item_card_payment = 0x7f0c0051;

    public static final int item_cash_payment = 0x7f0c0053;

    public static final int item_divider = 0x7f0c0056;

    public static final int item_history_destination_info = 0x7f0c005a;

    public static final int item_language = 0x7f0c005c;

    public static final int item_order_history = 0x7f0c0062;

    public static final int item_profile_lang = 0x7f0c0064;

    public static final int item_rv_destination = 0x7f0c0066;

    public static final int item_rv_order_feature = 0x7f0c0067;

    public static final int item_search_my_address = 0x7f0c006a;

    public static final int item_support = 0x7f0c006b;

    public static final int item_support_chat = 0x7f0c006c;

    public static final int item_theme = 0x7f0c006e;

    public static final int item_transaction = 0x7f0c006f;

    public static final int modal_language_pick = 0x7f0c0089;

    public static final int modal_theme_pick = 0x7f0c008a;

    public static final int screen_about_us = 0x7f0c00ae;

    public static final int screen_add_address = 0x7f0c00af;

    public static final int screen_add_card = 0x7f0c00b0;

    public static final int screen_adresses_list = 0x7f0c00b1;

    public static final int screen_balance = 0x7f0c00b3;

    public static final int screen_card_verification = 0x7f0c00b5;

    public static final int screen_notifications = 0x7f0c00c1;

    public static final int screen_order_history = 0x7f0c00c3;

    public static final int screen_order_history_details = 0x7f0c00c4;

    public static final int screen_payment_types = 0x7f0c00c7;

    public static final int screen_profile = 0x7f0c00c8;

    public static final int screen_safety = 0x7f0c00cb;

    public static final int screen_select_my_address = 0x7f0c00ce;

    public static final int screen_select_my_location = 0x7f0c00cf;

    public static final int screen_settings = 0x7f0c00d0;

    public static final int screen_support = 0x7f0c00d2;

    private layout() {
    }
  }

  public static final class navigation {
    public static final int about_nav_graph = 0x7f0e0000;

    public static final int balance_nav_graph = 0x7f0e0002;

    public static final int my_addresses_nav_graph = 0x7f0e0005;

    public static final int order_history_nav_graph = 0x7f0e0007;

    public static final int payment_method_nav_graph = 0x7f0e0008;

    public static final int profile_nav_graph = 0x7f0e0009;

    public static final int safety_nav_graph = 0x7f0e000a;

    public static final int settings_nav_graph = 0x7f0e000b;

    public static final int support_nav_graph = 0x7f0e000c;

    private navigation() {
    }
  }

  public static final class string {
    public static final int email = 0x7f1100b5;

    public static final int mailto = 0x7f110107;

    public static final int tel = 0x7f1101dd;

    private string() {
    }
  }
}
