package com.soltador.crosspromo;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class anim {
public static final int peel_animation=0x7f010010;
	}
	public static final class attr {
		/**  Color of border 
         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".</p>
         */
public static final int border_color=0x7f030045;
		/**  Whether the border should be drawn on top of the image. 
 <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
public static final int border_overlay=0x7f030046;
		/**  Dimension of the border of the rectangle to draw. 
<p>Must be a dimension value, which is a floating point number appended with a
    unit such as "<code>14.5sp</code>".
<i>Available units are:</i> px (pixels), dp (density-independent pixels),
    sp (scaled pixels based on preferred font size), in (inches), and mm
    (millimeters).</p>
         */
public static final int border_width=0x7f030047;
		/**  Color to fill the inside of the rectangle 
         <p>May be a color value, in the form of "<code>#<i>rgb</i></code>", "<code>#<i>argb</i></code>",
"<code>#<i>rrggbb</i></code>", or "<code>#<i>aarrggbb</i></code>".</p>
         */
public static final int fill_color=0x7f0300a8;
		/**  Specifies which button graphic to use based on the button type and state. The image specified by android:src and the button background will be layered
             underneath distinct colors (one each for android:state_pressed, android:state_focused, and android:state_enabled) of this graphic corresponding to the button's drawable state.*  The other two enumeration values will indicate to the view not to replace any of the colors in the image. The standard enumeration value will cause this
             view to change specific colored pixels on the background for each drawable state. This will enable this view to create a standard looking button background with the
             semantics of the enumeration type. Note that when android:background is set on this view, it will take precedence over this option. <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>auto</code></td><td>0</td><td></td></tr>
<tr><td><code>standard</code></td><td>1</td><td></td></tr>
<tr><td><code>wide</code></td><td>2</td><td></td></tr>
<tr><td><code>icon_only</code></td><td>3</td><td></td></tr>
</table>
         */
public static final int buttonSize=0x7f030054;
		/**  Whether to apply a circle crop mask to the image.
<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
public static final int circleCrop=0x7f03005c;
		/**  A floating point value that specifies the aspect ratio of the image in this view.  The value is width/height.  If non-zero, the view will override
        its natural aspect ratio.  If unspecified, it defaults to 0.  Note that if this value is non-zero, its value determines the aspect ratio and not
        the aspect ratio of the natural image resource being loaded.  For example, if the value is 4/3 and a 16x9 image is loaded, the image will be cropped to match a 4/3 ratio. <p>Must be a floating point number.</p>
         */
public static final int imageAspectRatio=0x7f0300c3;
		/**  An enumeration that determines whether to adjust the width or height of this view to match the aspect ratio specified by the android:imageAspectRatio attribute.  If set to '1' (width), the code will set the android:layout_width attribute accordingly after the image has been loaded. If set to '2' (height), the code will set the android:layout_height attribute accordingly after the image has been loaded. If set to '0' (none), neither height nor width attributes will change in steady-state.  This
        enumeration will use the parameter change listener optionally provided by the constructor of this view.  If no listener was provided in the constructor, this attribute has no effect. <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>adjust_width</code></td><td>1</td><td></td></tr>
<tr><td><code>adjust_height</code></td><td>2</td><td></td></tr>
</table>
         */
public static final int imageAspectRatioAdjust=0x7f0300c4;
		/**  Specifies color scheme to use based on the button's state. The image specified by android:src and the button background will be layered
             underneath distinct colors (one each for android:state_pressed, android:state_focused, and android:state_enabled) of this graphic corresponding to the button's drawable state.* The dark and light values will cause this view to change specific colored pixels on the background for each drawable state. This will enable this view to create a standard-looking button background with the
             semantics of the enumeration type. Note that when android:background is set on this view, it will take precedence over this option. <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>dark</code></td><td>0</td><td></td></tr>
<tr><td><code>light</code></td><td>1</td><td></td></tr>
</table>
         */
public static final int colorScheme=0x7f03006d;
		/**  A comma-separated list of Google-owned OAuth scope constants.  The SignInButton
             uses these constants to determine whether the user should be prompted to grant additional
             authorization to the application during the sign-in process. <p>Must be a string value, using  <code>&#92;</code> to escape characters such as  <code>&#92;n</code> or  <code>&#92;uxxxx</code> for a unicode character.</p>
         */
public static final int scopeUris=0x7f030144;
	}
	public static final class bool {
		public static final int appirator_test_mode=0x7f040004;
		public static final int is_mobile_device=0x7f040008;
	}
	public static final class color {
		public static final int appirator_button_end_color=0x7f05001a;
		public static final int appirator_button_start_color=0x7f05001b;
		public static final int appirator_button_text_color=0x7f05001c;
		public static final int common_google_signin_btn_text_dark=0x7f050031;
		public static final int common_google_signin_btn_text_dark_default=0x7f050032;
		public static final int common_google_signin_btn_text_dark_disabled=0x7f050033;
		public static final int common_google_signin_btn_text_dark_focused=0x7f050034;
		public static final int common_google_signin_btn_text_dark_pressed=0x7f050035;
		public static final int common_google_signin_btn_text_light=0x7f050036;
		public static final int common_google_signin_btn_text_light_default=0x7f050037;
		public static final int common_google_signin_btn_text_light_disabled=0x7f050038;
		public static final int common_google_signin_btn_text_light_focused=0x7f050039;
		public static final int common_google_signin_btn_text_light_pressed=0x7f05003a;
	}
	public static final class dimen {
		public static final int action_bar_bottom=0x7f060059;
		public static final int action_bar_top=0x7f06005a;
		public static final int app_name_caption_left=0x7f06005c;
		public static final int btn_txt_size=0x7f06005d;
		public static final int btn_txt_top_botom=0x7f06005e;
		public static final int decription_txt_left_right=0x7f060064;
		public static final int description_title_top=0x7f060065;
		public static final int description_txt_bottom=0x7f060066;
		public static final int description_txt_top=0x7f060067;
		public static final int email_txt_bottom=0x7f060090;
		public static final int email_txt_left=0x7f060091;
		public static final int email_txt_right=0x7f060092;
		public static final int footer_bar_height=0x7f060098;
		public static final int footer_height=0x7f060099;
		public static final int grid_column_width=0x7f06009a;
		public static final int header_icon_height=0x7f06009b;
		public static final int header_icon_width=0x7f06009c;
		public static final int heading_view1_txt_size=0x7f06009d;
		public static final int horizontal_list_height=0x7f0600a5;
		public static final int howDoing1_txt_top=0x7f0600a6;
		public static final int howDoing2_txt_top=0x7f0600a7;
		public static final int icon_height=0x7f0600a8;
		public static final int icon_padding_left=0x7f0600a9;
		public static final int icon_rate_top=0x7f0600aa;
		public static final int icon_width=0x7f0600ab;
		public static final int later_btn_bottom=0x7f0600af;
		public static final int later_btn_top=0x7f0600b0;
		public static final int launcher_icon_size=0x7f0600b1;
		public static final int message_txt_bottom=0x7f0600b2;
		public static final int message_txt_left=0x7f0600b3;
		public static final int message_txt_right=0x7f0600b4;
		public static final int name_txt_bottom=0x7f0600b5;
		public static final int name_txt_left=0x7f0600b6;
		public static final int name_txt_right=0x7f0600b7;
		public static final int name_txt_top=0x7f0600b8;
		public static final int padding_large=0x7f0600c8;
		public static final int padding_medium=0x7f0600c9;
		public static final int padding_small=0x7f0600ca;
		public static final int price_btn_right=0x7f0600cb;
		public static final int sales_price_txt=0x7f0600cc;
		public static final int spam_txt_top=0x7f0600cd;
		public static final int start_view_top=0x7f0600ce;
		public static final int subscribe_btn_bottom=0x7f0600cf;
		public static final int subscribe_btn_top=0x7f0600d0;
		public static final int subscribe_email_txt_left=0x7f0600d1;
		public static final int subscribe_email_txt_right=0x7f0600d2;
		public static final int subscribe_email_txt_top=0x7f0600d3;
		public static final int subscribe_email_width=0x7f0600d4;
		public static final int subscribe_image_top=0x7f0600d5;
		public static final int subscribe_txt2_top=0x7f0600d6;
		public static final int subscribe_txt_top=0x7f0600d7;
		public static final int subscription_txt_size=0x7f0600d8;
		public static final int support_btn_bottom=0x7f0600d9;
		public static final int support_btn_top=0x7f0600da;
		public static final int support_edittext_width=0x7f0600db;
		public static final int support_edittext_width1=0x7f0600dc;
		public static final int support_edittext_width2=0x7f0600dd;
		public static final int support_image_top=0x7f0600de;
		public static final int support_txt1_top=0x7f0600df;
		public static final int support_txt_top=0x7f0600e0;
		public static final int support_txt_view=0x7f0600e1;
		public static final int sure_btn_top=0x7f0600e2;
		public static final int text_left =0x7f0600e3;
		public static final int txt_left_right =0x7f0600ef;
		
		
	}
	public static final class drawable {
		public static final int button_appirator=0x7f070065;
		public static final int common_full_open_on_phone=0x7f070067;
		public static final int common_google_signin_btn_icon_dark=0x7f070068;
		public static final int common_google_signin_btn_icon_dark_focused=0x7f070069;
		public static final int common_google_signin_btn_icon_dark_normal=0x7f07006a;
		public static final int common_google_signin_btn_icon_light=0x7f07006d;
		public static final int common_google_signin_btn_icon_light_focused=0x7f07006e;
		public static final int common_google_signin_btn_icon_light_normal=0x7f07006f;
		public static final int common_google_signin_btn_text_dark=0x7f070071;
		public static final int common_google_signin_btn_text_dark_focused=0x7f070072;
		public static final int common_google_signin_btn_text_dark_normal=0x7f070073;
		public static final int common_google_signin_btn_text_light=0x7f070076;
		public static final int common_google_signin_btn_text_light_focused=0x7f070077;
		public static final int common_google_signin_btn_text_light_normal=0x7f070078;
		public static final int cs_arrow_left=0x7f07007a;
		public static final int cs_arrow_right=0x7f07007b;
		public static final int cs_close_btn=0x7f070080;
		public static final int cs_download_now=0x7f070082;
		public static final int cs_fb_button=0x7f070083;
		public static final int cs_field=0x7f070084;
		public static final int cs_fs_btn_close=0x7f070085;
		public static final int cs_fs_btn_tick=0x7f070086;
		public static final int cs_fulltransparent=0x7f070087;
		public static final int cs_home_button=0x7f070088;
		public static final int cs_home_selected=0x7f070089;
		public static final int cs_ic_fb=0x7f07008a;
		public static final int cs_ic_fb_bg=0x7f07008b;
		public static final int cs_ic_fb_large=0x7f07008c;
		public static final int cs_ic_home=0x7f07008d;
		public static final int cs_ic_home_bg=0x7f07008e;
		public static final int cs_ic_home_large=0x7f07008f;
		public static final int cs_ic_normal_bg=0x7f070090;
		public static final int cs_ic_normal_left_bg=0x7f070091;
		public static final int cs_ic_normal_right_bg=0x7f070092;
		public static final int cs_ic_rating=0x7f070093;
		public static final int cs_ic_rating_bg=0x7f070094;
		public static final int cs_ic_rating_large=0x7f070095;
		public static final int cs_ic_subscribe=0x7f070096;
		public static final int cs_ic_subscribe_bg=0x7f070097;
		public static final int cs_ic_subscribe_large=0x7f070098;
		public static final int cs_ic_support=0x7f070099;
		public static final int cs_ic_support_bg=0x7f07009a;
		public static final int cs_ic_support_large=0x7f07009b;
		public static final int cs_ic_tw=0x7f07009c;
		public static final int cs_ic_tw_large=0x7f07009d;
		public static final int cs_ic_twitter_bg=0x7f07009e;
		public static final int cs_ic_website=0x7f07009f;
		public static final int cs_icon_newsletter=0x7f0700a0;
		public static final int cs_icon_rate=0x7f0700a1;
		public static final int cs_icon_support=0x7f0700a2;
		public static final int cs_letter_button=0x7f0700a3;
		public static final int cs_logo=0x7f0700a4;
		public static final int cs_play_for_free=0x7f0700a5;
		public static final int cs_promo_dialog_bg=0x7f0700a6;
		public static final int cs_rate_button=0x7f0700a7;
		public static final int cs_shadow=0x7f0700a8;
		public static final int cs_shadow2=0x7f0700a9;
		public static final int cs_shadow3=0x7f0700aa;
		public static final int cs_stub=0x7f0700ab;
		public static final int cs_support_button=0x7f0700ac;
		public static final int cs_tag_free=0x7f0700ad;
		public static final int cs_tag_new=0x7f0700ae;
		public static final int cs_tag_sale=0x7f0700af;
		public static final int cs_tw_button=0x7f0700b0;
		public static final int peel_animation_01=0x7f0700f8;
		public static final int peel_animation_02=0x7f0700f9;
		public static final int peel_animation_03=0x7f0700fa;
		public static final int peel_animation_04=0x7f0700fb;
		public static final int peel_animation_05=0x7f0700fc;
		public static final int peel_animation_06=0x7f0700fd;
		public static final int peel_animation_07=0x7f0700fe;
		public static final int peel_animation_08=0x7f0700ff;
		public static final int peel_animation_09=0x7f070100;
		public static final int stub=0x7f070103;
		public static final int cs_dialog_bg=0x7f070081;
		public static final int cs_btn_ok_bg =0x7f07007e;
		public static final int cs_btn_red=0x7f07007f;
		public static final int cs_btn_close=0x7f07007c;
		public static final int cs_btn_green=0x7f07007d;
		
		
		
	}
	public static final class id {
		public static final int adjust_height=0x7f080026;
		public static final int adjust_width=0x7f080027;
		public static final int auto=0x7f080031;
		public static final int back_btn=0x7f080032;
		public static final int buy_btn=0x7f080040;
		public static final int cancel=0x7f080041;
		public static final int close_btn=0x7f08004e;
		public static final int cs_AppGrid=0x7f080053;
		public static final int cs_AppNameTxt=0x7f080054;
		public static final int cs_CSprogressBar=0x7f080055;
		public static final int cs_CaptionTxt=0x7f080056;
		public static final int cs_Desctxt=0x7f080057;
		public static final int cs_FbLinkBtn=0x7f080058;
		public static final int cs_ImageHolderLayout=0x7f080059;
		public static final int cs_MainFlipper=0x7f08005a;
		public static final int cs_RequestSupportBtn=0x7f08005b;
		public static final int cs_ResultText=0x7f08005c;
		public static final int cs_SubcribeEmail=0x7f08005d;
		public static final int cs_SubcriberBtn=0x7f08005e;
		public static final int cs_SupportEmail_ETxt=0x7f08005f;
		public static final int cs_SupportMessage_Etxt=0x7f080060;
		public static final int cs_TwLinkBtn=0x7f080061;
		public static final int cs_UserName_ETxt=0x7f080062;
		public static final int cs_app_icon_image=0x7f080063;
		public static final int cs_app_name=0x7f080064;
		public static final int cs_arrow_right=0x7f080065;
		public static final int cs_description=0x7f080066;
		public static final int cs_fbBtn=0x7f080067;
		public static final int cs_feedbackBtn=0x7f080068;
		public static final int cs_homeBtn=0x7f080069;
		public static final int cs_iconImg=0x7f08006a;
		public static final int cs_image=0x7f08006b;
		public static final int cs_imageView1=0x7f08006c;
		public static final int cs_laterBtn=0x7f08006d;
		public static final int cs_loading=0x7f08006e;
		public static final int cs_main_view=0x7f08006f;
		public static final int cs_normalPriceTxt=0x7f080070;
		public static final int cs_progressBar1=0x7f080071;
		public static final int cs_salesPriceTxt=0x7f080072;
		public static final int cs_scrollView1=0x7f080073;
		public static final int cs_subcribeBtn=0x7f080074;
		public static final int cs_supportBtn=0x7f080075;
		public static final int cs_sureBtn=0x7f080076;
		public static final int cs_tabbar=0x7f080077;
		public static final int cs_tag_image=0x7f080078;
		public static final int cs_textView1=0x7f080079;
		public static final int cs_textView2=0x7f08007a;
		public static final int cs_thumbnail_image=0x7f08007b;
		public static final int cs_tweetBtn=0x7f08007c;
		public static final int cs_webLinkBtn=0x7f08007d;
		public static final int dark=0x7f080080;
		public static final int details_close_btn=0x7f08008c;
		public static final int dialog_container=0x7f08008d;
		public static final int feedback_close_btn=0x7f0800af;
		public static final int free_txt=0x7f0800b9;
		public static final int icon_only=0x7f0800c3;
		public static final int light=0x7f0800cf;
		public static final int logo=0x7f0800d4;
		public static final int none=0x7f0800f2;
		public static final int promo_btn=0x7f080104;
		public static final int promo_close=0x7f080105;
		public static final int promo_coins=0x7f080106;
		public static final int promo_desc=0x7f080107;
		public static final int promo_icon=0x7f080108;
		public static final int promo_title=0x7f080109;
		public static final int rate=0x7f08010b;
		public static final int rateLater=0x7f08010c;
		
		public static final int setbgColor=0x7f080127;
		public static final int subscrib_close_btn=0x7f08013d;
		public static final int support_close_btn=0x7f08013e;
		public static final int message=0x7f0800dc;
		public static final int second_layout=0x7f080125;
		
		public static final int standard=0x7f080138;
		public static final int wide=0x7f080177;
		public static final int shadow=0x7f080128;
	}
	public static final class integer {
		public static final int appirator_days_before_reminding=0x7f090003;
		public static final int appirator_days_until_prompt=0x7f090004;
		public static final int appirator_events_until_prompt=0x7f090005;
		public static final int appirator_launches_until_prompt=0x7f090006;
		public static final int google_play_services_version=0x7f09000b;
	}
	public static final class layout {
		public static final int cs_app_grid=0x7f0a0027;
		public static final int cs_detail_view=0x7f0a002a;
		public static final int cs_feedback_view=0x7f0a002b;
		public static final int cs_support=0x7f0a002f;
		
		
		public static final int cs_single_image_page=0x7f0a002d;
		public static final int cs_subscribe_view = 0x7f0a002e;
		public static final int cs_bonus_coin_dialog=0x7f0a0028;
		public static final int cs_single_app_item=0x7f0a002c;
		public static final int cs_cross_sell_popup=0x7f0a0029;
		public static final int appirater=0x7f0a0024;
	}
	public static final class string {
		public static final int appirator_app_title=0x7f0e0034;
		public static final int appirator_market_url=0x7f0e0035;
		public static final int common_google_play_services_enable_button=0x7f0e003c;
		public static final int common_google_play_services_enable_text=0x7f0e003d;
		public static final int common_google_play_services_enable_title=0x7f0e003e;
		public static final int common_google_play_services_install_button=0x7f0e003f;
		public static final int common_google_play_services_install_text=0x7f0e0040;
		public static final int common_google_play_services_install_title=0x7f0e0041;
		public static final int common_google_play_services_notification_ticker=0x7f0e0043;
		public static final int common_google_play_services_unknown_issue=0x7f0e0044;
		public static final int common_google_play_services_unsupported_text=0x7f0e0045;
		public static final int common_google_play_services_update_button=0x7f0e0046;
		public static final int common_google_play_services_update_text=0x7f0e0047;
		public static final int common_google_play_services_update_title=0x7f0e0048;
		public static final int common_google_play_services_updating_text=0x7f0e0049;
		public static final int common_google_play_services_wear_update_text=0x7f0e004a;
		public static final int common_open_on_phone=0x7f0e004b;
		public static final int common_signin_button_text=0x7f0e004c;
		public static final int common_signin_button_text_long=0x7f0e004d;
		public static final int cs_GridHeader=0x7f0e004f;
		public static final int ga_live_id= 0x7f0e0071;
		public static final int ga_test_id= 0x7f0e0072;
		public static final int rate=0x7f0e00a4;
		public static final int rate_cancel=0x7f0e00a5;
		public static final int rate_later=0x7f0e00a6;
		public static final int rate_message=0x7f0e00a7;
		public static final int rate_title=0x7f0e00a8;
		public static final int cs_Tellus=0x7f0e0050;
		public static final int cs_app_name=0x7f0e0051;
		public static final int cs_email_hint=0x7f0e0052;
		public static final int cs_fbHeader=0x7f0e0053;
		public static final int cs_feedbak_header=0x7f0e0054;
		public static final int cs_hello_world=0x7f0e0055;
		public static final int cs_howDoing=0x7f0e0056;
		public static final int cs_howDoing1=0x7f0e0057;
		public static final int cs_menu_settings=0x7f0e0058;
		
		public static final int cs_newsHeader=0x7f0e0059;
		public static final int cs_rating=0x7f0e005a;
		public static final int cs_spam_msg=0x7f0e005b;
		public static final int unable_to_get_data=0x7f0e00ba;
		public static final int cs_subHeading=0x7f0e005c;
		public static final int cs_subcontent=0x7f0e005d;
		public static final int cs_subscribe_head=0x7f0e005e;
		public static final int cs_subscribe_txt_btn=0x7f0e005f;
		public static final int cs_support=0x7f0e0060;
		
		public static final int cs_title_activity_main=0x7f0e0061;
		public static final int cs_twHeader=0x7f0e0062;
	}
	public static final class style {
		public static final int appirator_message = 0x7f0f019b;
		public static final int appiratorButton = 0x7f0f019a;
		public static final int cs_Theme_Dialog_Bg=0x7f0f019c;
	}
	public static final class styleable {
		/** 
            Expected attributes in the xml file for a Circle Image.
         */
		public static final int[] CircleImageView = {
			0x7f030045, 0x7f030046, 0x7f030047, 0x7f0300a8
		};
		public static final int CircleImageView_border_color = 0;
		public static final int CircleImageView_border_overlay = 1;
		public static final int CircleImageView_border_width = 2;
		public static final int CircleImageView_fill_color = 3;
		/**  Attributes that can be used with a LoadingImageView.
         <p>Includes the following attributes:</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Attribute</th><th>Description</th></tr>
</thead>
<tr><td><code>{@link #LoadingImageView_circleCrop com.soltador.crosspromo:circleCrop}</code></td><td>Apply a circle crop mask to the image  For optimal results, use a 1:1 aspect ratio (square)</td></tr>
<tr><td><code>{@link #LoadingImageView_imageAspectRatio com.soltador.crosspromo:imageAspectRatio}</code></td><td>A floating point value that specifies the aspect ratio of the image in this view.</td></tr>
<tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.soltador.crosspromo:imageAspectRatioAdjust}</code></td><td>An enumeration that determines whether to adjust the width or height of this view to match the aspect ratio specified by the android:imageAspectRatio attribute.</td></tr>
</table>
@see #LoadingImageView_circleCrop
@see #LoadingImageView_imageAspectRatio
@see #LoadingImageView_imageAspectRatioAdjust
         */
		public static final int[] LoadingImageView = {
			0x7f03005c, 0x7f0300c3, 0x7f0300c4
		};
		/**
           <p>This symbol is the offset where the {@link com.soltador.crosspromo.R.attr#circleCrop}
           attribute's value can be found in the {@link #LoadingImageView} array.


<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
           @attr com.soltador.crosspromo:circleCrop
         */
		public static final int LoadingImageView_circleCrop = 0;
		/**
           <p>This symbol is the offset where the {@link com.soltador.crosspromo.R.attr#imageAspectRatio}
           attribute's value can be found in the {@link #LoadingImageView} array.


<p>Must be a floating point number.
           @attr com.soltador.crosspromo:imageAspectRatio
         */
		public static final int LoadingImageView_imageAspectRatio = 1;
		/**
           <p>This symbol is the offset where the {@link com.soltador.crosspromo.R.attr#imageAspectRatioAdjust}
           attribute's value can be found in the {@link #LoadingImageView} array.


<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>0</td><td></td></tr>
<tr><td><code>adjust_width</code></td><td>1</td><td></td></tr>
<tr><td><code>adjust_height</code></td><td>2</td><td></td></tr>
</table>
           @attr com.soltador.crosspromo:imageAspectRatioAdjust
         */
		public static final int LoadingImageView_imageAspectRatioAdjust = 2;
		/**  Attributes that can be used with a SignInButton.
         <p>Includes the following attributes:</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Attribute</th><th>Description</th></tr>
</thead>
<tr><td><code>{@link #SignInButton_buttonSize com.soltador.crosspromo:buttonSize}</code></td><td>Specifies which button graphic to use based on the button type and state.</td></tr>
<tr><td><code>{@link #SignInButton_colorScheme com.soltador.crosspromo:colorScheme}</code></td><td>Specifies color scheme to use based on the button's state.</td></tr>
<tr><td><code>{@link #SignInButton_scopeUris com.soltador.crosspromo:scopeUris}</code></td><td>A comma-separated list of Google-owned OAuth scope constants.</td></tr>
</table>
@see #SignInButton_buttonSize
@see #SignInButton_colorScheme
@see #SignInButton_scopeUris
         */
		public static final int[] SignInButton = {
			0x7f030054, 0x7f03006d, 0x7f030144
		};
		/**
           <p>This symbol is the offset where the {@link com.soltador.crosspromo.R.attr#buttonSize}
           attribute's value can be found in the {@link #SignInButton} array.


<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>auto</code></td><td>0</td><td></td></tr>
<tr><td><code>standard</code></td><td>1</td><td></td></tr>
<tr><td><code>wide</code></td><td>2</td><td></td></tr>
<tr><td><code>icon_only</code></td><td>3</td><td></td></tr>
</table>
           @attr com.soltador.crosspromo:buttonSize
         */
		public static final int SignInButton_buttonSize = 0;
		/**
           <p>This symbol is the offset where the {@link com.soltador.crosspromo.R.attr#colorScheme}
           attribute's value can be found in the {@link #SignInButton} array.


<p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>dark</code></td><td>0</td><td></td></tr>
<tr><td><code>light</code></td><td>1</td><td></td></tr>
</table>
           @attr com.soltador.crosspromo:colorScheme
         */
		public static final int SignInButton_colorScheme = 1;
		/**
           <p>This symbol is the offset where the {@link com.soltador.crosspromo.R.attr#scopeUris}
           attribute's value can be found in the {@link #SignInButton} array.


<p>Must be a string value, using  <code>&#92;</code> to escape characters such as  <code>&#92;n</code> or  <code>&#92;uxxxx</code> for a unicode character.
           @attr com.soltador.crosspromo:scopeUris
         */
		public static final int SignInButton_scopeUris = 2;
	};
}
