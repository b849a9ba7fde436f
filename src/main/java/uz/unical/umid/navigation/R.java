package uz.unical.umid.navigation;

public final class R {
  private R() {
  }

  public static final class navigation {
    public static final int about_nav_graph = 0x7f0e0000;

    public static final int auth_nav_graph = 0x7f0e0001;

    public static final int balance_nav_graph = 0x7f0e0002;

    public static final int main_nav_graph = 0x7f0e0003;

    public static final int messages_nav_graph = 0x7f0e0004;

    public static final int my_addresses_nav_graph = 0x7f0e0005;

    public static final int news_detail_nav_graph = 0x7f0e0006;

    public static final int order_history_nav_graph = 0x7f0e0007;

    public static final int payment_method_nav_graph = 0x7f0e0008;

    public static final int profile_nav_graph = 0x7f0e0009;

    public static final int safety_nav_graph = 0x7f0e000a;

    public static final int settings_nav_graph = 0x7f0e000b;

    public static final int support_nav_graph = 0x7f0e000c;

    public static final int umid_user_nav_graph = 0x7f0e000d;

    private navigation() {
    }
  }

  public static final class id {
    public static final int about_navigation = 0x7f090054;

    public static final int auth_navigation = 0x7f0900c8;

    public static final int balance_navigation = 0x7f0900d2;

    public static final int main_navigation = 0x7f09021d;

    public static final int messages_navigation = 0x7f09023d;

    public static final int my_addresses_navigation = 0x7f090260;

    public static final int news_detail_navigation = 0x7f090273;

    public static final int order_history_navigation = 0x7f09028a;

    public static final int payment_method_navigation = 0x7f09029b;

    public static final int profile_navigation = 0x7f0902af;

    public static final int safety_navigation = 0x7f0902d7;

    public static final int settings_navigation = 0x7f0902fc;

    public static final int support_navigation = 0x7f090334;

    public static final int toAbout = 0x7f090371;

    public static final int toAuth = 0x7f090372;

    public static final int toBalance = 0x7f090373;

    public static final int toMain = 0x7f090374;

    public static final int toMessages = 0x7f090375;

    public static final int toMyAddresses = 0x7f090376;

    public static final int toNewsDetail = 0x7f090377;

    public static final int toOrderHistory = 0x7f090378;

    public static final int toPaymentMethod = 0x7f090379;

    public static final int toProfile = 0x7f09037a;

    public static final int toSafety = 0x7f09037b;

    public static final int toSettings = 0x7f09037c;

    public static final int toSupport = 0x7f09037d;

    public static final int umid_user_navigation = 0x7f0903c1;

    private id() {
    }
  }
}
