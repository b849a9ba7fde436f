package uz.unical.umid.main;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int bg_gradient_main = 2131165292;

    public static final int bg_search_car_time = 2131165296;
  }

  public static final class id {
    private id() {}

    public static final int action_mainScreen_to_chatScreen = 2131296400;

    public static final int action_messagesScreen_to_newsDetailScreen = 2131296403;

    public static final int actions_layout = 2131296418;

    public static final int add_card_tv = 2131296424;

    public static final int add_order_layout = 2131296425;

    public static final int add_stop = 2131296427;

    public static final int add_stop_layout = 2131296428;

    public static final int again_img = 2131296434;

    public static final int arrive_time_tv = 2131296452;

    public static final int back_btn = 2131296462;

    public static final int badge_notification = 2131296463;

    public static final int barrier = 2131296467;

    public static final int big_line_view1 = 2131296472;

    public static final int big_line_view2 = 2131296473;

    public static final int big_line_view3 = 2131296474;

    public static final int big_line_view4 = 2131296475;

    public static final int big_line_view5 = 2131296476;

    public static final int bottom_sheet_additional_feature = 2131296480;

    public static final int bottom_sheet_container = 2131296481;

    public static final int bottom_sheet_head_line = 2131296482;

    public static final int btn_ambulance = 2131296490;

    public static final int btn_apply = 2131296491;

    public static final int btn_back = 2131296492;

    public static final int btn_call_to_driver = 2131296493;

    public static final int btn_clear_from = 2131296494;

    public static final int btn_clear_search = 2131296495;

    public static final int btn_clear_to = 2131296496;

    public static final int btn_close = 2131296497;

    public static final int btn_emergency = 2131296498;

    public static final int btn_info = 2131296500;

    public static final int btn_minus = 2131296502;

    public static final int btn_more = 2131296503;

    public static final int btn_plus = 2131296506;

    public static final int btn_police = 2131296507;

    public static final int call_img = 2131296519;

    public static final int cancel_layout = 2131296521;

    public static final int cancel_tv = 2131296522;

    public static final int car_img = 2131296523;

    public static final int car_info_tv = 2131296524;

    public static final int card_date = 2131296527;

    public static final int card_img = 2131296530;

    public static final int card_name = 2131296531;

    public static final int cardview = 2131296535;

    public static final int cash_layout = 2131296538;

    public static final int cash_tv = 2131296539;

    public static final int chatScreen = 2131296546;

    public static final int checker = 2131296552;

    public static final int close_btn = 2131296564;

    public static final int close_img = 2131296565;

    public static final int comment_edt = 2131296570;

    public static final int confirm_btn = 2131296571;

    public static final int constraintLayout = 2131296574;

    public static final int container = 2131296575;

    public static final int container_bottom_sheet = 2131296576;

    public static final int container_order_options_bottom_sheet = 2131296577;

    public static final int copy_img_btn = 2131296583;

    public static final int current_location_img = 2131296589;

    public static final int current_location_layout = 2131296590;

    public static final int current_name_tv = 2131296591;

    public static final int cv_comment = 2131296595;

    public static final int cv_order_for_someone = 2131296597;

    public static final int cv_price_details = 2131296599;

    public static final int delete_layout = 2131296609;

    public static final int destination_tv = 2131296618;

    public static final int dialog_custom = 2131296620;

    public static final int distance_tv = 2131296628;

    public static final int divider_add_stop = 2131296630;

    public static final int divider_center = 2131296631;

    public static final int divider_top = 2131296632;

    public static final int do_not_cancel_tv = 2131296633;

    public static final int done_btn = 2131296634;

    public static final int driver_img = 2131296644;

    public static final int driver_layout = 2131296645;

    public static final int edit_layout = 2131296652;

    public static final int et_from = 2131296663;

    public static final int et_location = 2131296665;

    public static final int et_to = 2131296669;

    public static final int feature_switch = 2131296675;

    public static final int first_location_tv = 2131296680;

    public static final int go_map = 2131296694;

    public static final int header_tv = 2131296707;

    public static final int history_tv = 2131296709;

    public static final int ib_map_from = 2131296715;

    public static final int ib_map_to = 2131296716;

    public static final int img = 2131296726;

    public static final int img_detail = 2131296728;

    public static final int img_done = 2131296730;

    public static final int img_news = 2131296731;

    public static final int info_title_tv = 2131296736;

    public static final int info_tv = 2131296737;

    public static final int instruction_edt = 2131296738;

    public static final int item_card = 2131296744;

    public static final int item_cash = 2131296745;

    public static final int iv0 = 2131296747;

    public static final int iv_driver_img = 2131296750;

    public static final int iv_img = 2131296752;

    public static final int iv_loc_from = 2131296753;

    public static final int iv_loc_to = 2131296754;

    public static final int iv_open_market = 2131296755;

    public static final int layout_actions = 2131296763;

    public static final int line1 = 2131296771;

    public static final int line2 = 2131296772;

    public static final int line3 = 2131296773;

    public static final int line4 = 2131296774;

    public static final int line_match_parent = 2131296775;

    public static final int line_view = 2131296776;

    public static final int ll_top = 2131296784;

    public static final int ll_total = 2131296785;

    public static final int ll_travel = 2131296786;

    public static final int ll_waiting = 2131296787;

    public static final int lottie_pin = 2131296792;

    public static final int lottie_search_animation = 2131296793;

    public static final int mainScreen = 2131296795;

    public static final int main_content = 2131296796;

    public static final int main_navigation = 2131296797;

    public static final int map = 2131296798;

    public static final int map_layout = 2131296799;

    public static final int menu = 2131296822;

    public static final int menu_img = 2131296823;

    public static final int message_edit = 2131296825;

    public static final int message_img = 2131296826;

    public static final int message_text = 2131296827;

    public static final int messagesScreen = 2131296828;

    public static final int messages_navigation = 2131296829;

    public static final int money_img = 2131296832;

    public static final int name_edt = 2131296865;

    public static final int name_tv = 2131296868;

    public static final int nested_scroll_view = 2131296876;

    public static final int new_message_icon = 2131296881;

    public static final int newsDetailScreen = 2131296882;

    public static final int no_data_tv = 2131296886;

    public static final int notification = 2131296890;

    public static final int number_edt = 2131296896;

    public static final int ok_tv = 2131296899;

    public static final int order_again_btn = 2131296903;

    public static final int order_btn = 2131296904;

    public static final int order_details_tv = 2131296905;

    public static final int order_options_bottom_sheet_container = 2131296907;

    public static final int payment_type_layout = 2131296924;

    public static final int payment_type_tv = 2131296925;

    public static final int pb_search = 2131296927;

    public static final int phone_tv = 2131296930;

    public static final int plus_img = 2131296932;

    public static final int position_tv = 2131296934;

    public static final int price_driving_tv = 2131296937;

    public static final int price_tv = 2131296938;

    public static final int price_waiting_tv = 2131296939;

    public static final int progressBar = 2131296944;

    public static final int progress_bar = 2131296945;

    public static final int rating_bar = 2131296950;

    public static final int ready_btn = 2131296952;

    public static final int recycler = 2131296956;

    public static final int recycler_order = 2131296958;

    public static final int request_location_btn = 2131296962;

    public static final int run_people_img = 2131296977;

    public static final int rv_features = 2131296979;

    public static final int rv_order_features = 2131296980;

    public static final int second_location_tv = 2131297006;

    public static final int security_layout = 2131297007;

    public static final int select_location_card = 2131297010;

    public static final int send_message_img = 2131297013;

    public static final int send_message_layout = 2131297014;

    public static final int setting_slider_img = 2131297018;

    public static final int share_layout = 2131297021;

    public static final int sheet = 2131297024;

    public static final int shimmer = 2131297025;

    public static final int space = 2131297044;

    public static final int status = 2131297065;

    public static final int sub_title = 2131297069;

    public static final int subtitle_tv = 2131297073;

    public static final int swiperefreshlayout = 2131297077;

    public static final int switch_use_balance = 2131297079;

    public static final int tabLayout = 2131297080;

    public static final int tab_layout = 2131297082;

    public static final int ticker = 2131297125;

    public static final int time_tv = 2131297130;

    public static final int timer_tv = 2131297131;

    public static final int title = 2131297132;

    public static final int title_tv = 2131297136;

    public static final int toolbar = 2131297154;

    public static final int tv0 = 2131297167;

    public static final int tv_ambulance = 2131297168;

    public static final int tv_call = 2131297173;

    public static final int tv_cancel = 2131297174;

    public static final int tv_car_info = 2131297175;

    public static final int tv_car_number = 2131297176;

    public static final int tv_change_price = 2131297177;

    public static final int tv_date = 2131297178;

    public static final int tv_description = 2131297179;

    public static final int tv_details = 2131297180;

    public static final int tv_driver_full_name = 2131297181;

    public static final int tv_emergency = 2131297182;

    public static final int tv_info = 2131297183;

    public static final int tv_message = 2131297185;

    public static final int tv_order_count = 2131297188;

    public static final int tv_order_someone_info = 2131297190;

    public static final int tv_payment_type = 2131297192;

    public static final int tv_police = 2131297193;

    public static final int tv_price = 2131297194;

    public static final int tv_progressBar = 2131297195;

    public static final int tv_recommended_price = 2131297196;

    public static final int tv_run_people = 2131297199;

    public static final int tv_search_timer = 2131297200;

    public static final int tv_show_on_map = 2131297202;

    public static final int tv_tariff_name = 2131297204;

    public static final int tv_title = 2131297208;

    public static final int tv_title_news = 2131297209;

    public static final int tv_total_price = 2131297210;

    public static final int tv_travel_price = 2131297211;

    public static final int tv_unseen_msg_count = 2131297212;

    public static final int tv_waiting_price = 2131297215;

    public static final int type_tv = 2131297216;

    public static final int v0 = 2131297223;

    public static final int v_bg_top = 2131297227;

    public static final int v_line = 2131297228;

    public static final int v_line_rv = 2131297230;

    public static final int view = 2131297237;

    public static final int viewPager = 2131297238;

    public static final int where_going = 2131297251;

    public static final int your_address_input = 2131297261;

    public static final int your_address_title = 2131297262;
  }

  public static final class layout {
    private layout() {}

    public static final int bottom_sheet_additional_feature = 2131492898;

    public static final int container_bottom_sheet = 2131492899;

    public static final int custom_alert_dialog = 2131492900;

    public static final int dialog_address_change_info = 2131492918;

    public static final int dialog_cancel_order = 2131492920;

    public static final int dialog_change_price = 2131492921;

    public static final int dialog_choose_reason = 2131492922;

    public static final int dialog_destinations_list = 2131492924;

    public static final int dialog_driver_instruction = 2131492925;

    public static final int dialog_edit_or_delete_destination = 2131492926;

    public static final int dialog_order_details = 2131492928;

    public static final int dialog_order_features = 2131492929;

    public static final int dialog_order_someone = 2131492931;

    public static final int dialog_payment_mehod = 2131492932;

    public static final int dialog_price_details = 2131492933;

    public static final int dialog_safety = 2131492935;

    public static final int dialog_search_address = 2131492936;

    public static final int dialog_search_single_address = 2131492938;

    public static final int dialog_tariff_info = 2131492939;

    public static final int dialog_taxi_not_found = 2131492940;

    public static final int item_cancel_order = 2131492943;

    public static final int item_card = 2131492944;

    public static final int item_cash = 2131492946;

    public static final int item_destination = 2131492948;

    public static final int item_destination_info = 2131492949;

    public static final int item_divider = 2131492950;

    public static final int item_driver_info_with_cancel = 2131492952;

    public static final int item_feature = 2131492953;

    public static final int item_message_from = 2131492957;

    public static final int item_message_to = 2131492958;

    public static final int item_news = 2131492959;

    public static final int item_notification = 2131492960;

    public static final int item_order = 2131492961;

    public static final int item_order_history_location = 2131492963;

    public static final int item_reason = 2131492965;

    public static final int item_rv_order_feature_main = 2131492968;

    public static final int item_search_address = 2131492969;

    public static final int item_tab = 2131492973;

    public static final int layout_actions = 2131492976;

    public static final int layout_map = 2131492982;

    public static final int layout_map_osm = 2131492983;

    public static final int line_match_parent = 2131492986;

    public static final int screen_arriving_car = 2131493042;

    public static final int screen_car_search = 2131493044;

    public static final int screen_chat = 2131493046;

    public static final int screen_detail_notification = 2131493047;

    public static final int screen_finished = 2131493049;

    public static final int screen_in_progress = 2131493050;

    public static final int screen_main = 2131493053;

    public static final int screen_messages = 2131493054;

    public static final int screen_news = 2131493055;

    public static final int screen_notification = 2131493056;

    public static final int screen_order_addition = 2131493058;

    public static final int screen_order_options = 2131493061;

    public static final int screen_select_address = 2131493068;

    public static final int screen_select_location = 2131493069;
  }

  public static final class navigation {
    private navigation() {}

    public static final int main_nav_graph = 2131623939;

    public static final int messages_nav_graph = 2131623940;
  }

  public static final class raw {
    private raw() {}

    public static final int new_order = 2131755051;
  }
}
