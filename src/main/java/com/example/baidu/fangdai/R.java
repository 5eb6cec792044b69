package com.example.baidu.fangdai;

public final class R {
    public static final class anim {
        public static final int appear=0x7f050017;
        public static final int disappear=0x7f05001e;
        public static final int fade=0x7f050025;
        public static final int hold=0x7f05002f;
        public static final int hyperspace_in=0x7f050030;
        public static final int hyperspace_out=0x7f050031;
        public static final int in_from_left=0x7f050032;
        public static final int in_from_right=0x7f050033;
        public static final int my_alpha_action=0x7f050042;
        public static final int my_scale_action=0x7f050043;
        public static final int out_to_left=0x7f050047;
        public static final int out_to_right=0x7f050048;
        public static final int push_up_in=0x7f050050;
        public static final int push_up_out=0x7f050051;
        public static final int scale_translate=0x7f05005a;
        public static final int scale_translate_rotate=0x7f05005b;
        public static final int slide_down_out=0x7f05005e;
        public static final int slide_left=0x7f050061;
        public static final int slide_right=0x7f050064;
        public static final int slide_up_in=0x7f050067;
        public static final int wave_scale=0x7f050077;
        public static final int zoom_enter=0x7f05007b;
        public static final int zoom_exit=0x7f05007c;
        public static final int push_left_in=0x7f05004e;
        public static final int push_left_out=0x7f05004f;
        public static final int scale_rotate=0x7f050059;
    }
    public static final class attr {
        public static final int adId=0x7f0100e8;
        public static final int adSize=0x7f0100e7;
    }
    public static final class color {
        public static final int black=0x7f0d000d;
        public static final int blue=0x7f0d000e;
        public static final int darkgreen=0x7f0d0034;
        public static final int gray=0x7f0d003c;
        public static final int gray01=0x7f0d003d;
        public static final int gray02=0x7f0d003e;
        public static final int green=0x7f0d0046;
        public static final int pressed_color=0x7f0d005b;
        public static final int unpressed_color=0x7f0d0075;
        public static final int white=0x7f0d0077;
        public static final int gray03=0x7f0d003f;
        public static final int gray04=0x7f0d0040;
        public static final int gray05=0x7f0d0041;
        public static final int red=0x7f0d0064;
        public static final int mediumblue=0x7f0d0057;
        public static final int darkblue=0x7f0d0033;
        public static final int selected=0x7f0d006c;
        public static final int unselected=0x7f0d0076;
        public static final int color_radiobutton=0x7f0d008d;
        public static final int color_text_normal=0x7f0d0031;
        public static final int color_text_selected=0x7f0d0032;
        public static final int dialog_top00=0x7f0d0035;
        public static final int navy=0x7f0d0058;
        public static final int gray555555=0x7f0d0044;
        public static final int gray333333=0x7f0d0043;
        public static final int grayAAAAAA=0x7f0d0045;
    }
    public static final class string {
        public static final int action_settings=0x7f080028;
        public static final int hello_world=0x7f080033;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a000b;
        public static final int AppTheme=0x7f0a000c;
        public static final int dialog=0x7f0a0169;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090010;
        public static final int activity_vertical_margin=0x7f09004f;
    }
    public static final class menu {
        public static final int main=0x7f0f0001;
    }
    public static final class layout {
        public static final int aboutus_fangdai=0x7f04001d;
        public static final int activity_main01=0x7f04001f;
        public static final int activity_main_fangdai=0x7f040020;
        public static final int activity_splash_fangdai=0x7f040025;
        public static final int gongjijin_fangdai=0x7f040032;
        public static final int handinput01_fangdai=0x7f040033;
        public static final int handinput_fangdai=0x7f040034;
        public static final int helper01_fangdai=0x7f040035;
        public static final int helper_fangdai_fangdai=0x7f040036;
        public static final int mixi_dange_huankuan_fangdai=0x7f04003a;
        public static final int mixi_zongge_huankuan01_fangdai=0x7f04003b;
        public static final int pay_result=0x7f04004b;
        public static final int shangye_fangdai=0x7f040051;
        public static final int zuhe_fangdai=0x7f04005a;
    }
    public static final class id {
        public static final int business_loan=0x7f0e006f;
        public static final int button1=0x7f0e0056;
        public static final int contain_return=0x7f0e0057;
        public static final int gongjijin_layout=0x7f0e007c;
        public static final int huankuan_mode=0x7f0e0128;
        public static final int provident_fund_loans=0x7f0e0070;
        public static final int return_calculator=0x7f0e0058;
        public static final int shangye_layout=0x7f0e0072;
        public static final int zuhe_layout=0x7f0e0086;
        public static final int gjj_calculator=0x7f0e0085;
        public static final int lilvzhi_only=0x7f0e010f;
        public static final int head_title=0x7f0e010d;
        public static final int button_export_to_excel=0x7f0e0129;
        public static final int layout_input_hand=0x7f0e0111;
        public static final int go_helper=0x7f0e006c;
        public static final int sy_daikuanqs=0x7f0e0078;
        public static final int sy_daikuanns=0x7f0e0077;
        public static final int cancel=0x7f0e0118;
        public static final int edt_xishu_lilv=0x7f0e0115;
        public static final int edt_input=0x7f0e0112;
        public static final int gjj_group=0x7f0e007d;
        public static final int gjj_debx=0x7f0e007e;
        public static final int gjj_lilvselector=0x7f0e0084;
        public static final int zh_debx=0x7f0e0088;
        public static final int zh_lilvzhi_gjj=0x7f0e0091;
        public static final int hand_input_group=0x7f0e010e;
        public static final int zh_daikuan_gjj=0x7f0e008b;
        public static final int confirm=0x7f0e0117;
        public static final int jizhun_and_xishu=0x7f0e0110;
        public static final int layout_jizhun_and_xishu=0x7f0e0113;
        public static final int lilv_result=0x7f0e0116;
        public static final int zh_gjj_lilvselector=0x7f0e008f;
        public static final int gjj_daikuanqs=0x7f0e0082;
        public static final int zh_lilvzhi_sy=0x7f0e0090;
        public static final int gjj_lilvzhi=0x7f0e0083;
        public static final int gjj_anjieje=0x7f0e0080;
        public static final int zh_daikuanqs=0x7f0e008d;
        public static final int gjj_daikuanns=0x7f0e0081;
        public static final int about_us_layout=0x7f0e006d;
        public static final int zh_calculator=0x7f0e0092;
        public static final int sy_lilvselector=0x7f0e0079;
        public static final int sy_debx=0x7f0e0074;
        public static final int zh_daikuanns=0x7f0e008c;
        public static final int lixi_zong=0x7f0e012f;
        public static final int list_mixi_sy=0x7f0e0139;
        public static final int baigao_gjj=0x7f0e0136;
        public static final int rl=0x7f0e0062;
        public static final int qishu_sy=0x7f0e0132;
        public static final int sy_debj=0x7f0e0075;
        public static final int list_mixi_gjj=0x7f0e013a;
        public static final int baigao_zong=0x7f0e0134;
        public static final int list_mixi=0x7f0e0137;
        public static final int lixi_gjj=0x7f0e012e;
        public static final int list_mixi_zong=0x7f0e0138;
        public static final int lixi_sy=0x7f0e012d;
        public static final int zh_group=0x7f0e0087;
        public static final int gjj_debj=0x7f0e007f;
        public static final int qishu_gjj=0x7f0e0133;
        public static final int sy_anjieje=0x7f0e0076;
        public static final int loan_portfolio=0x7f0e0071;
        public static final int sy_calculator=0x7f0e007b;
        public static final int daikuan_zong=0x7f0e012c;
        public static final int sy_group=0x7f0e0073;
        public static final int daikuan_gjj=0x7f0e012b;
        public static final int zh_daikuan_sy=0x7f0e008a;
        public static final int zh_lilvselector=0x7f0e008e;
        public static final int bt_goto_boke=0x7f0e0059;
        public static final int bt_goto_16chage=0x7f0e005e;
        public static final int bt_accuracy_set=0x7f0e0060;
        public static final int splash_container=0x7f0e00b7;
        public static final int bt_about_us=0x7f0e006e;
        public static final int layout_go_helper=0x7f0e006b;
        public static final int app_logo=0x7f0e00b5;
        public static final int bt_music_set=0x7f0e005f;
        public static final int bt_goto_2048=0x7f0e005c;
        public static final int bt_vibrate_set_icon=0x7f0e005a;
        public static final int baigao_sy=0x7f0e0135;
        public static final int benqihuankuan=0x7f0e0124;
        public static final int benqilixi=0x7f0e0126;
        public static final int benqinbenjin=0x7f0e0125;
        public static final int benqishengyu=0x7f0e0127;
        public static final int button_dao_chu_shu_ju=0x7f0e013b;
        public static final int daikuan_sy=0x7f0e012a;
        public static final int lilv_gjj=0x7f0e0131;
        public static final int lilv_jizhun=0x7f0e0114;
        public static final int lilv_sy=0x7f0e0130;
        public static final int qishu=0x7f0e0123;
        public static final int sy_lilvzhi=0x7f0e007a;
        public static final int zh_debj=0x7f0e0089;
    }
    public static final class drawable {
        public static final int aboutus00_fangdai=0x7f020059;
        public static final int aboutus01_fangdai=0x7f02005a;
        public static final int aboutus_fangdai=0x7f02005b;
        public static final int back_black_fangdai=0x7f020061;
        public static final int background_fangdai=0x7f020068;
        public static final int shape02_fangdai=0x7f020102;
        public static final int btbackground_fangdai=0x7f020079;
        public static final int calculate_fangdai=0x7f020096;
        public static final int cancel00_fangdai=0x7f020099;
        public static final int cancel01_fangdai=0x7f02009a;
        public static final int cancel_fangdai=0x7f02009e;
        public static final int confirm00_fangdai=0x7f0200a2;
        public static final int confirm01_fangdai=0x7f0200a3;
        public static final int confirm_fangdai=0x7f0200a7;
        public static final int dialog_bg_fangdai=0x7f0200b2;
        public static final int gdt_ic_back=0x7f0200c2;
        public static final int gdt_ic_play=0x7f0200d3;
        public static final int gdt_ic_download=0x7f0200c4;
        public static final int gdt_ic_browse=0x7f0200c3;
        public static final int gdt_ic_seekbar_progress=0x7f0200d7;
        public static final int gdt_ic_seekbar_background=0x7f0200d6;
        public static final int gdt_ic_replay=0x7f0200d5;
        public static final int gdt_ic_progress_thumb_normal=0x7f0200d4;
        public static final int gdt_ic_pause=0x7f0200d2;
        public static final int gdt_ic_volume_off=0x7f0200d9;
        public static final int gdt_ic_volume_on=0x7f0200da;
        public static final int gdt_ic_exit_fullscreen=0x7f0200c6;
        public static final int gdt_ic_enter_fullscreen=0x7f0200c5;
        public static final int ic_launcher=0x7f0200e0;
        public static final int demo_splash_logo=0x7f0200b0;
        public static final int menu_bg_fangdai=0x7f0200e4;
        public static final int dao_chu_shu_ju_bg=0x7f0200ad;
        public static final int dao_chu_shu_ju_bg00=0x7f0200ae;
        public static final int dao_chu_shu_ju_bg01=0x7f0200af;
        public static final int helper_fangdai=0x7f0200de;
        public static final int shape01_fangdai=0x7f020100;
        public static final int dialog_top00_fangdai=0x7f0200c0;
        public static final int shape03_fangdai=0x7f020103;
        public static final int back_button_red_fangdai=0x7f020064;
        public static final int aboutus_png_fangdai=0x7f02005c;
        public static final int pressed_fangdai=0x7f0200f5;
        public static final int return_main_fangdai=0x7f0200f9;
        public static final int unpressed_fangdai=0x7f02010d;
        public static final int clockadd01_fangdai=0x7f0200a0;
        public static final int selected=0x7f02011a;
        public static final int unselected=0x7f02011c;
        public static final int pressed_color=0x7f020119;
        public static final int unpressed_color=0x7f02011b;
    }
    public static final class styleable {
        public static final int[] com_baidu_mobads_AdView={0x7f0100e7, 0x7f0100e8};
        public static final int com_baidu_mobads_AdView_adSize=0;
        public static final int com_baidu_mobads_AdView_adId=1;
    }
}
