package com.selvolix.babysleep;

public final class R {
    public static final class anim {
        public static final int hyperspace_out=0x7f040000;
        public static final int max=0x7f040001;
        public static final int push_down_in=0x7f040002;
        public static final int rotate=0x7f040003;
        public static final int scalestyle1=0x7f040004;
        public static final int slide_in_from_bottom=0x7f040005;
        public static final int slide_in_from_top=0x7f040006;
        public static final int slide_out_to_bottom=0x7f040007;
        public static final int slide_out_to_top=0x7f040008;
    }
    public static final class attr {
        public static final int interval=0x7f010011;
        public static final int keywords=0x7f010010;
        public static final int ptrAdapterViewBackground=0x7f01000d;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableBottom=0x7f01000f;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableTop=0x7f01000e;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrMode=0x7f010004;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        public static final int type=0x7f010012;
    }
    public static final class dimen {
        public static final int header_footer_internal_padding=0x7f060005;
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_max_width=0x7f060006;
        public static final int header_footer_top_bottom_padding=0x7f060004;
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_right_padding=0x7f060000;
    }
    public static final class drawable {
        public static final int appbtbg=0x7f020000;
        public static final int appheader=0x7f020001;
        public static final int appline=0x7f020002;
        public static final int arrow_down=0x7f020003;
        public static final int arrow_up=0x7f020004;
        public static final int baoyi1=0x7f020005;
        public static final int baoyi2=0x7f020006;
        public static final int bg=0x7f020007;
        public static final int black=0x7f02002d;
        public static final int default_ptr_flip_bottom=0x7f020008;
        public static final int default_ptr_flip_left=0x7f020009;
        public static final int default_ptr_flip_right=0x7f02000a;
        public static final int default_ptr_flip_top=0x7f02000b;
        public static final int default_ptr_rotate=0x7f02000c;
        public static final int gushi=0x7f02000d;
        public static final int ic_launcher=0x7f02000e;
        public static final int icon=0x7f02000f;
        public static final int indicator_bg_bottom=0x7f020010;
        public static final int indicator_bg_top=0x7f020011;
        public static final int left1=0x7f020012;
        public static final int left2=0x7f020013;
        public static final int left_button_bg=0x7f020014;
        public static final int list_kuang=0x7f020015;
        public static final int list_kuang1=0x7f020016;
        public static final int list_tu=0x7f020017;
        public static final int lunyu=0x7f020018;
        public static final int main_bg=0x7f020019;
        public static final int rihgt1=0x7f02001a;
        public static final int rihgt2=0x7f02001b;
        public static final int rihgt_button_bg=0x7f02001c;
        public static final int sanzijinh=0x7f02001d;
        public static final int shape=0x7f02001e;
        public static final int songci=0x7f02001f;
        public static final int tangshi=0x7f020020;
        public static final int title=0x7f020021;
        public static final int tonghua=0x7f020022;
        public static final int x1=0x7f020023;
        public static final int x2=0x7f020024;
        public static final int x3=0x7f020025;
        public static final int x4=0x7f020026;
        public static final int x5=0x7f020027;
        public static final int x6=0x7f020028;
        public static final int x7=0x7f020029;
        public static final int x8=0x7f02002a;
        public static final int xiaowu=0x7f02002b;
        public static final int white=0x7f02002c;
    }
    public static final class id {
        public static final int ad_space=0x7f050026;
        public static final int appname=0x7f050011;
        public static final int both=0x7f050003;
        public static final int button1=0x7f05001c;
        public static final int button2=0x7f05001b;
        public static final int buttonitemm=0x7f050025;
        public static final int cancle=0x7f050019;
        public static final int categoryname=0x7f050012;
        public static final int clientname=0x7f050040;
        public static final int comment=0x7f05002c;
        public static final int comments=0x7f05002b;
        public static final int contentid=0x7f050037;
        public static final int contentimage=0x7f050036;
        public static final int contents=0x7f050028;
        public static final int contentsinfo=0x7f050029;
        public static final int currenttime=0x7f05001f;
        public static final int disabled=0x7f050000;
        public static final int domobAdXML=0x7f050027;
        public static final int down=0x7f050018;
        public static final int fav=0x7f05002a;
        public static final int flip=0x7f050008;
        public static final int gallery1=0x7f050017;
        public static final int gridView1=0x7f050031;
        public static final int gridview=0x7f050009;
        public static final int imageView1=0x7f05000d;
        public static final int infos=0x7f050010;
        public static final int isload=0x7f050038;
        public static final int itemImage=0x7f050032;
        public static final int itemText=0x7f050033;
        public static final int loadings=0x7f05002f;
        public static final int manualOnly=0x7f050004;
        public static final int menu_settings=0x7f050041;
        public static final int myFloatView1=0x7f05001e;
        public static final int next=0x7f050022;
        public static final int pager=0x7f05001d;
        public static final int pause=0x7f050021;
        public static final int percentTextView=0x7f05003f;
        public static final int prev=0x7f050020;
        public static final int progress=0x7f050024;
        public static final int progressBar1=0x7f050030;
        public static final int pullDownFromTop=0x7f050005;
        public static final int pullFromEnd=0x7f050002;
        public static final int pullFromStart=0x7f050001;
        public static final int pullUpFromBottom=0x7f050006;
        public static final int pull_refresh_list=0x7f05001a;
        public static final int pull_to_refresh_image=0x7f050039;
        public static final int pull_to_refresh_progress=0x7f05003a;
        public static final int pull_to_refresh_sub_text=0x7f05003c;
        public static final int pull_to_refresh_text=0x7f05003b;
        public static final int ratingBar1=0x7f05002d;
        public static final int rotate=0x7f050007;
        public static final int score=0x7f050015;
        public static final int scrollview=0x7f05000b;
        public static final int showgridlist=0x7f050034;
        public static final int size=0x7f050014;
        public static final int summit=0x7f05002e;
        public static final int textView1=0x7f05000e;
        public static final int titleTextView=0x7f05003e;
        public static final int totaltime=0x7f050023;
        public static final int version=0x7f050013;
        public static final int viewpager=0x7f05000c;
        public static final int webImageView=0x7f05000f;
        public static final int webView1=0x7f050016;
        public static final int webview=0x7f05000a;
        public static final int widgetApp1=0x7f050035;
        public static final int wv1=0x7f05003d;
    }
    public static final class layout {
        public static final int activity_app_details=0x7f030000;
        public static final int activity_apps=0x7f030001;
        public static final int activity_apps1=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int audio_player_common=0x7f030004;
        public static final int button_ctl=0x7f030005;
        public static final int com_add_dianru=0x7f030006;
        public static final int common_ad=0x7f030007;
        public static final int copywidget_app=0x7f030008;
        public static final int dialog_work=0x7f030009;
        public static final int fragment_apps=0x7f03000a;
        public static final int fragment_fav=0x7f03000b;
        public static final int home=0x7f03000c;
        public static final int list_item=0x7f03000d;
        public static final int main=0x7f03000e;
        public static final int musicitem_ctl=0x7f03000f;
        public static final int pull_to_refresh_header_horizontal=0x7f030010;
        public static final int pull_to_refresh_header_vertical=0x7f030011;
        public static final int tiao=0x7f030012;
        public static final int ui_audioplay=0x7f030013;
        public static final int widget_app=0x7f030014;
        public static final int widget_app_fav=0x7f030015;
        public static final int widget_comments=0x7f030016;
        public static final int widget_loading=0x7f030017;
    }
    public static final class menu {
        public static final int activity_app_details=0x7f090000;
        public static final int activity_main=0x7f090001;
    }
    public static final class string {
        public static final int alert_dialog_cancel=0x7f070013;
        public static final int alert_dialog_ok=0x7f070012;
        public static final int alert_dialog_two_buttons_title=0x7f070011;
        public static final int app_name=0x7f070006;
        public static final int download=0x7f07000b;
        public static final int durationformatlong=0x7f070010;
        public static final int durationformatshort=0x7f07000f;
        public static final int exit=0x7f07000c;
        public static final int hello_world=0x7f070007;
        public static final int houtai=0x7f070014;
        public static final int menu_settings=0x7f070008;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
        public static final int startmusic=0x7f07000d;
        public static final int stopmusic=0x7f07000e;
        public static final int title_activity_app_details=0x7f07000a;
        public static final int title_activity_main=0x7f070009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int footer_button=0x7f080002;
    }
    public static final class styleable {
        public static final int[] PullToRefresh={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
        };
        public static final int PullToRefresh_ptrAdapterViewBackground=13;
        public static final int PullToRefresh_ptrAnimationStyle=12;
        public static final int PullToRefresh_ptrDrawable=6;
        public static final int PullToRefresh_ptrDrawableBottom=15;
        public static final int PullToRefresh_ptrDrawableEnd=8;
        public static final int PullToRefresh_ptrDrawableStart=7;
        public static final int PullToRefresh_ptrDrawableTop=14;
        public static final int PullToRefresh_ptrHeaderBackground=1;
        public static final int PullToRefresh_ptrHeaderSubTextColor=3;
        public static final int PullToRefresh_ptrHeaderTextAppearance=10;
        public static final int PullToRefresh_ptrHeaderTextColor=2;
        public static final int PullToRefresh_ptrMode=4;
        public static final int PullToRefresh_ptrOverScroll=9;
        public static final int PullToRefresh_ptrRefreshableViewBackground=0;
        public static final int PullToRefresh_ptrShowIndicator=5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance=11;
        public static final int[] com_dianru_sdk_AdSpace={
            0x7f010010, 0x7f010011, 0x7f010012
        };
        public static final int com_dianru_sdk_AdSpace_interval=1;
        public static final int com_dianru_sdk_AdSpace_keywords=0;
        public static final int com_dianru_sdk_AdSpace_type=2;
    };
}
