package com.google.android.gms.appindexing;

public final class R {
  private R() {}

  public static final class integer {
    private integer() {}
    public static final int google_play_services_version = 2131296265;
  }

  public static final class string {
    private string() {}
    public static final int auth_google_play_services_client_facebook_display_name = 2131623984;
    public static final int auth_google_play_services_client_google_display_name = 2131623985;
    public static final int common_google_play_services_api_unavailable_text = 2131624030;
    public static final int common_google_play_services_enable_button = 2131624031;
    public static final int common_google_play_services_enable_text = 2131624032;
    public static final int common_google_play_services_enable_title = 2131624033;
    public static final int common_google_play_services_install_button = 2131624034;
    public static final int common_google_play_services_install_text_phone = 2131624035;
    public static final int common_google_play_services_install_text_tablet = 2131624036;
    public static final int common_google_play_services_install_title = 2131624037;
    public static final int common_google_play_services_invalid_account_text = 2131624038;
    public static final int common_google_play_services_invalid_account_title = 2131624039;
    public static final int common_google_play_services_network_error_text = 2131624040;
    public static final int common_google_play_services_network_error_title = 2131624041;
    public static final int common_google_play_services_notification_ticker = 2131624042;
    public static final int common_google_play_services_restricted_profile_text = 2131624043;
    public static final int common_google_play_services_restricted_profile_title = 2131624044;
    public static final int common_google_play_services_sign_in_failed_text = 2131624045;
    public static final int common_google_play_services_sign_in_failed_title = 2131624046;
    public static final int common_google_play_services_unknown_issue = 2131624047;
    public static final int common_google_play_services_unsupported_text = 2131624048;
    public static final int common_google_play_services_unsupported_title = 2131624049;
    public static final int common_google_play_services_update_button = 2131624050;
    public static final int common_google_play_services_update_text = 2131624051;
    public static final int common_google_play_services_update_title = 2131624052;
    public static final int common_google_play_services_updating_text = 2131624053;
    public static final int common_google_play_services_updating_title = 2131624054;
    public static final int common_google_play_services_wear_update_text = 2131624055;
    public static final int common_open_on_phone = 2131624056;
    public static final int common_signin_button_text = 2131624057;
    public static final int common_signin_button_text_long = 2131624058;
  }

  public static final class id {
    private id() {}
    public static final int adjust_height = 2131230813;
    public static final int adjust_width = 2131230814;
    public static final int auto = 2131230848;
    public static final int dark = 2131231017;
    public static final int icon_only = 2131231164;
    public static final int light = 2131231271;
    public static final int none = 2131231400;
    public static final int normal = 2131231401;
    public static final int standard = 2131231678;
    public static final int wide = 2131232110;
    public static final int wrap_content = 2131232113;
  }

  public static final class drawable {
    private drawable() {}
    public static final int common_full_open_on_phone = 2131165384;
    public static final int common_google_signin_btn_icon_dark = 2131165385;
    public static final int common_google_signin_btn_icon_dark_disabled = 2131165386;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165387;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165388;
    public static final int common_google_signin_btn_icon_dark_pressed = 2131165389;
    public static final int common_google_signin_btn_icon_light = 2131165390;
    public static final int common_google_signin_btn_icon_light_disabled = 2131165391;
    public static final int common_google_signin_btn_icon_light_focused = 2131165392;
    public static final int common_google_signin_btn_icon_light_normal = 2131165393;
    public static final int common_google_signin_btn_icon_light_pressed = 2131165394;
    public static final int common_google_signin_btn_text_dark = 2131165395;
    public static final int common_google_signin_btn_text_dark_disabled = 2131165396;
    public static final int common_google_signin_btn_text_dark_focused = 2131165397;
    public static final int common_google_signin_btn_text_dark_normal = 2131165398;
    public static final int common_google_signin_btn_text_dark_pressed = 2131165399;
    public static final int common_google_signin_btn_text_light = 2131165400;
    public static final int common_google_signin_btn_text_light_disabled = 2131165401;
    public static final int common_google_signin_btn_text_light_focused = 2131165402;
    public static final int common_google_signin_btn_text_light_normal = 2131165403;
    public static final int common_google_signin_btn_text_light_pressed = 2131165404;
    public static final int common_ic_googleplayservices = 2131165405;
    public static final int common_plus_signin_btn_icon_dark = 2131165406;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2131165407;
    public static final int common_plus_signin_btn_icon_dark_focused = 2131165408;
    public static final int common_plus_signin_btn_icon_dark_normal = 2131165409;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2131165410;
    public static final int common_plus_signin_btn_icon_light = 2131165411;
    public static final int common_plus_signin_btn_icon_light_disabled = 2131165412;
    public static final int common_plus_signin_btn_icon_light_focused = 2131165413;
    public static final int common_plus_signin_btn_icon_light_normal = 2131165414;
    public static final int common_plus_signin_btn_icon_light_pressed = 2131165415;
    public static final int common_plus_signin_btn_text_dark = 2131165416;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131165417;
    public static final int common_plus_signin_btn_text_dark_focused = 2131165418;
    public static final int common_plus_signin_btn_text_dark_normal = 2131165419;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131165420;
    public static final int common_plus_signin_btn_text_light = 2131165421;
    public static final int common_plus_signin_btn_text_light_disabled = 2131165422;
    public static final int common_plus_signin_btn_text_light_focused = 2131165423;
    public static final int common_plus_signin_btn_text_light_normal = 2131165424;
    public static final int common_plus_signin_btn_text_light_pressed = 2131165425;
  }

  public static final class color {
    private color() {}
    public static final int common_action_bar_splitter = 2131034197;
    public static final int common_google_signin_btn_text_dark = 2131034198;
    public static final int common_google_signin_btn_text_dark_default = 2131034199;
    public static final int common_google_signin_btn_text_dark_disabled = 2131034200;
    public static final int common_google_signin_btn_text_dark_focused = 2131034201;
    public static final int common_google_signin_btn_text_dark_pressed = 2131034202;
    public static final int common_google_signin_btn_text_light = 2131034203;
    public static final int common_google_signin_btn_text_light_default = 2131034204;
    public static final int common_google_signin_btn_text_light_disabled = 2131034205;
    public static final int common_google_signin_btn_text_light_focused = 2131034206;
    public static final int common_google_signin_btn_text_light_pressed = 2131034207;
    public static final int common_plus_signin_btn_text_dark = 2131034208;
    public static final int common_plus_signin_btn_text_dark_default = 2131034209;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131034210;
    public static final int common_plus_signin_btn_text_dark_focused = 2131034211;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131034212;
    public static final int common_plus_signin_btn_text_light = 2131034213;
    public static final int common_plus_signin_btn_text_light_default = 2131034214;
    public static final int common_plus_signin_btn_text_light_disabled = 2131034215;
    public static final int common_plus_signin_btn_text_light_focused = 2131034216;
    public static final int common_plus_signin_btn_text_light_pressed = 2131034217;
  }

  public static final class attr {
    private attr() {}
    public static final int buttonSize = 2130903129;
    public static final int circleCrop = 2130903165;
    public static final int colorScheme = 2130903188;
    public static final int imageAspectRatio = 2130903318;
    public static final int imageAspectRatioAdjust = 2130903319;
    public static final int scopeUris = 2130903488;
  }

  public static final class styleable {
    private styleable() {}
    public static final int[] LoadingImageView = {
    2130903165, 2130903318, 2130903319};
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    public static final int[] SignInButton = {
    2130903129, 2130903188, 2130903488};
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
  }
}
