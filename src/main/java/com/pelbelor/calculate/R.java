package com.pelbelor.calculate;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int to_left=0x7f040000;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f060000;
        public static final int ga_reportUncaughtExceptions=0x7f060001;
    }
    public static final class color {
        public static final int tab_focus_color=0x7f070001;
        public static final int tab_normal_color=0x7f070000;
        public static final int tab_title_color=0x7f070002;
    }
    public static final class dimen {
        public static final int button_height=0x7f080001;
        public static final int button_margin_botton=0x7f080003;
        public static final int button_text_size=0x7f080002;
        public static final int button_width=0x7f080000;
        public static final int game_over_bg_height=0x7f080006;
        public static final int game_over_bg_padding_top=0x7f08000b;
        public static final int game_over_bg_top=0x7f080007;
        public static final int game_over_bg_width=0x7f080005;
        public static final int game_over_btn_height=0x7f080008;
        public static final int game_over_btn_width=0x7f080009;
        public static final int game_over_input_size=0x7f080016;
        public static final int game_over_left_value_margin=0x7f080013;
        public static final int game_over_line_height=0x7f080012;
        public static final int game_over_line_width=0x7f080011;
        public static final int game_over_margin_top_right=0x7f080010;
        public static final int game_over_name_height=0x7f08000d;
        public static final int game_over_name_label_left=0x7f080017;
        public static final int game_over_name_send_width=0x7f08000f;
        public static final int game_over_name_text_top=0x7f08000e;
        public static final int game_over_name_width=0x7f08000c;
        public static final int game_over_right_text_size=0x7f080015;
        public static final int game_over_text_size=0x7f080014;
        public static final int game_over_title_height=0x7f08000a;
        public static final int menu_button_top=0x7f080004;
        public static final int senior_checkbox_size=0x7f080019;
        public static final int senior_difficult_size=0x7f08001a;
        public static final int senior_start_top=0x7f08001b;
        public static final int senior_title_text=0x7f080018;
        public static final int senior_top=0x7f08001c;
        public static final int tab_img_size=0x7f080020;
        public static final int tab_title_height=0x7f08001f;
        public static final int tab_title_padding=0x7f08001e;
        public static final int tab_title_size=0x7f080021;
        public static final int top_item_padding_left=0x7f080022;
        public static final int top_item_padding_right=0x7f080023;
        public static final int top_item_padding_top=0x7f080025;
        public static final int top_item_text_size=0x7f080024;
        public static final int top_padding_top=0x7f08001d;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int black_bg=0x7f020001;
        public static final int black_bg_repeat=0x7f020002;
        public static final int button_bg=0x7f020003;
        public static final int check_divid=0x7f020004;
        public static final int check_multi=0x7f020005;
        public static final int check_plus=0x7f020006;
        public static final int check_sub=0x7f020007;
        public static final int dialog_bg=0x7f020008;
        public static final int divid=0x7f020009;
        public static final int divid_focused=0x7f02000a;
        public static final int gm_bg_title=0x7f02000b;
        public static final int gm_btn=0x7f02000c;
        public static final int gm_btn_f=0x7f02000d;
        public static final int gm_btn_n=0x7f02000e;
        public static final int gm_ctn_bg=0x7f02000f;
        public static final int gm_line=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int input=0x7f020012;
        public static final int input_f=0x7f020013;
        public static final int input_n=0x7f020014;
        public static final int menu_bg=0x7f020015;
        public static final int menu_btn=0x7f020016;
        public static final int menu_btn_f=0x7f020017;
        public static final int multi=0x7f020018;
        public static final int multi_focused=0x7f020019;
        public static final int plus=0x7f02001a;
        public static final int plus_focused=0x7f02001b;
        public static final int replay=0x7f02001c;
        public static final int send_btn=0x7f02001d;
        public static final int send_btn_n=0x7f02001e;
        public static final int send_btn_p=0x7f02001f;
        public static final int shape_transparent=0x7f020020;
        public static final int square=0x7f020021;
        public static final int sub=0x7f020022;
        public static final int sub_focused=0x7f020023;
        public static final int tab_bg=0x7f020024;
        public static final int tab_history=0x7f020025;
        public static final int tab_history_f=0x7f020026;
        public static final int tab_history_n=0x7f020027;
        public static final int tab_local=0x7f020028;
        public static final int tab_local_f=0x7f020029;
        public static final int tab_local_n=0x7f02002a;
        public static final int tab_week=0x7f02002b;
        public static final int tab_week_f=0x7f02002c;
        public static final int tab_week_n=0x7f02002d;
        public static final int top_item_line=0x7f02002e;
    }
    public static final class id {
        public static final int back=0x7f0a0001;
        public static final int bg_music=0x7f0a0011;
        public static final int crazy=0x7f0a001d;
        public static final int difficulty=0x7f0a0019;
        public static final int divide=0x7f0a0018;
        public static final int easy=0x7f0a001a;
        public static final int error_label=0x7f0a0007;
        public static final int error_val=0x7f0a0008;
        public static final int frame=0x7f0a0021;
        public static final int gameover_dialog=0x7f0a0000;
        public static final int hard=0x7f0a001c;
        public static final int list=0x7f0a001e;
        public static final int load_button=0x7f0a000c;
        public static final int menu_activity=0x7f0a000d;
        public static final int multi=0x7f0a0017;
        public static final int name=0x7f0a001f;
        public static final int normal=0x7f0a001b;
        public static final int p=0x7f0a0022;
        public static final int player=0x7f0a0003;
        public static final int plus=0x7f0a0015;
        public static final int replay=0x7f0a0002;
        public static final int right_label=0x7f0a0005;
        public static final int right_val=0x7f0a0006;
        public static final int score=0x7f0a0020;
        public static final int score_label=0x7f0a0009;
        public static final int score_val=0x7f0a000a;
        public static final int send_to_server=0x7f0a0004;
        public static final int senior=0x7f0a000f;
        public static final int share=0x7f0a000b;
        public static final int show_answer=0x7f0a0013;
        public static final int sign=0x7f0a0014;
        public static final int sound=0x7f0a0012;
        public static final int start=0x7f0a000e;
        public static final int sub=0x7f0a0016;
        public static final int tab_icon=0x7f0a0023;
        public static final int tab_title=0x7f0a0024;
        public static final int top=0x7f0a0010;
    }
    public static final class layout {
        public static final int gameover_dialog=0x7f030000;
        public static final int load_button=0x7f030001;
        public static final int menu_activity=0x7f030002;
        public static final int prompt=0x7f030003;
        public static final int senior_activity=0x7f030004;
        public static final int test=0x7f030005;
        public static final int top_ctn=0x7f030006;
        public static final int top_item=0x7f030007;
        public static final int top_layout=0x7f030008;
        public static final int top_tab=0x7f030009;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int choice_type=0x7f05001b;
        public static final int crazy=0x7f05001f;
        public static final int default_player=0x7f050011;
        public static final int difficulty=0x7f050009;
        public static final int easy=0x7f05001c;
        public static final int error_count=0x7f050007;
        public static final int ga_trackingId=0x7f050000;
        public static final int hard=0x7f05001e;
        public static final int history=0x7f05000f;
        public static final int load_fail=0x7f050015;
        public static final int load_more=0x7f050014;
        public static final int loading=0x7f050013;
        public static final int local=0x7f05000d;
        public static final int menu_advremove=0x7f050005;
        public static final int menu_senior=0x7f050003;
        public static final int menu_start=0x7f050002;
        public static final int menu_top=0x7f050004;
        public static final int music=0x7f05000a;
        public static final int name=0x7f05001a;
        public static final int no_more_data=0x7f050016;
        public static final int normal=0x7f05001d;
        public static final int player=0x7f050010;
        public static final int right_count=0x7f050006;
        public static final int score=0x7f050008;
        public static final int send_fail=0x7f050021;
        public static final int send_success=0x7f050020;
        public static final int send_to_server=0x7f050012;
        public static final int share=0x7f050017;
        public static final int share_choose_title=0x7f050018;
        public static final int share_content=0x7f050019;
        public static final int show_answer=0x7f05000c;
        public static final int sound=0x7f05000b;
        public static final int week=0x7f05000e;
    }
    public static final class style {
        public static final int AppTheme=0x7f090000;
        public static final int Button=0x7f090001;
        public static final int check_sign=0x7f090002;
    }
}
