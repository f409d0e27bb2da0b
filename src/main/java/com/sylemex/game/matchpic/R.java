package com.sylemex.game.matchpic;

/**
 * Wrapper class for the resources directory of the application package.
 * <p/>
 * An application uses Resources to access all of its applcation-specific
 * resources. Resources is generally not used directly, but instead via the
 * {@link android.content.Context Context} object. (To obtain the context, call
 * {@link android.content.Context#getResources Context.getResources()}.)
 * <p/>
 * This utility class is used in the generated code to easily identified the
 * resources files found in the application package.
 */
public final class R {
    public static final class anim {
        public static final int appear = 0x7f040000;

        public static final int disappear = 0x7f040001;

        public static final int hold = 0x7f040002;

        public static final int logo_fadein = 0x7f040003;

        public static final int logo_fadeout = 0x7f040004;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int a10 = 0x7f020000;

        public static final int a100 = 0x7f020001;

        public static final int a1000 = 0x7f020002;

        public static final int a19900 = 0x7f020003;

        public static final int a20 = 0x7f020004;

        public static final int a3 = 0x7f020005;

        public static final int a30 = 0x7f020006;

        public static final int a30s = 0x7f020007;

        public static final int a4 = 0x7f020008;

        public static final int a40 = 0x7f020009;

        public static final int a4000 = 0x7f02000a;

        public static final int a40s = 0x7f02000b;

        public static final int a5 = 0x7f02000c;

        public static final int a50 = 0x7f02000d;

        public static final int a500 = 0x7f02000e;

        public static final int a50000 = 0x7f02000f;

        public static final int a7 = 0x7f020010;

        public static final int a70 = 0x7f020011;

        public static final int a7000 = 0x7f020012;

        public static final int a70s = 0x7f020013;

        public static final int areum = 0x7f020014;

        public static final int areum01 = 0x7f020015;

        public static final int areum1_stage01 = 0x7f020016;

        public static final int areum1_stage02 = 0x7f020017;

        public static final int areum1_stage03 = 0x7f020018;

        public static final int areum1_stage04 = 0x7f020019;

        public static final int areum1_stage05 = 0x7f02001a;

        public static final int areum1_stage06 = 0x7f02001b;

        public static final int areum1_stage07 = 0x7f02001c;

        public static final int areum1_stage08 = 0x7f02001d;

        public static final int areum1_stage09 = 0x7f02001e;

        public static final int areum1_stage10 = 0x7f02001f;

        public static final int areum1_stage11 = 0x7f020020;

        public static final int areum1_stage12 = 0x7f020021;

        public static final int areum2_stage01 = 0x7f020022;

        public static final int areum2_stage02 = 0x7f020023;

        public static final int areum2_stage03 = 0x7f020024;

        public static final int areum2_stage04 = 0x7f020025;

        public static final int areum2_stage05 = 0x7f020026;

        public static final int areum2_stage06 = 0x7f020027;

        public static final int areum2_stage07 = 0x7f020028;

        public static final int areum2_stage08 = 0x7f020029;

        public static final int areum2_stage09 = 0x7f02002a;

        public static final int areum2_stage10 = 0x7f02002b;

        public static final int areum2_stage11 = 0x7f02002c;

        public static final int areum2_stage12 = 0x7f02002d;

        public static final int b10 = 0x7f02002e;

        public static final int b100 = 0x7f02002f;

        public static final int b50 = 0x7f020030;

        public static final int b500 = 0x7f020031;

        public static final int bagic_btn = 0x7f020032;

        public static final int bagic_btnm = 0x7f020033;

        public static final int banner = 0x7f020034;

        public static final int bonus1 = 0x7f020035;

        public static final int bonus2 = 0x7f020036;

        public static final int bonus5 = 0x7f020037;

        public static final int bt_buy = 0x7f020038;

        public static final int bt_buy_over = 0x7f020039;

        public static final int bt_check = 0x7f02003a;

        public static final int bt_check_over = 0x7f02003b;

        public static final int bt_close = 0x7f02003c;

        public static final int bt_close_over = 0x7f02003d;

        public static final int bt_goldbuy = 0x7f02003e;

        public static final int bt_goldbuy_over = 0x7f02003f;

        public static final int bt_goldshop = 0x7f020040;

        public static final int bt_itemshop = 0x7f020041;

        public static final int bt_lipsbuy = 0x7f020042;

        public static final int bt_lipsbuy_over = 0x7f020043;

        public static final int bt_main = 0x7f020044;

        public static final int bt_main01 = 0x7f020045;

        public static final int bt_main01_new = 0x7f020046;

        public static final int bt_main01_o = 0x7f020047;

        public static final int bt_main02 = 0x7f020048;

        public static final int bt_main02_o = 0x7f020049;

        public static final int bt_main03 = 0x7f02004a;

        public static final int bt_main03_o = 0x7f02004b;

        public static final int bt_main04 = 0x7f02004c;

        public static final int bt_main04_o = 0x7f02004d;

        public static final int bt_main05 = 0x7f02004e;

        public static final int bt_main05_o = 0x7f02004f;

        public static final int bt_main_over = 0x7f020050;

        public static final int bt_next = 0x7f020051;

        public static final int bt_next_over = 0x7f020052;

        public static final int bt_no = 0x7f020053;

        public static final int bt_no_over = 0x7f020054;

        public static final int bt_retry = 0x7f020055;

        public static final int bt_retry_over = 0x7f020056;

        public static final int bt_stop = 0x7f020057;

        public static final int bt_stop_over = 0x7f020058;

        public static final int bt_yes = 0x7f020059;

        public static final int bt_yes_over = 0x7f02005a;

        public static final int btn_close = 0x7f02005b;

        public static final int btn_close_over = 0x7f02005c;

        public static final int btn_modelmenu_left = 0x7f02005d;

        public static final int btn_modelmenu_right = 0x7f02005e;

        public static final int btn_ok = 0x7f02005f;

        public static final int btn_premium_open = 0x7f020060;

        public static final int btn_premium_shop = 0x7f020061;

        public static final int button_webview_close = 0x7f020062;

        public static final int buy_lip = 0x7f020063;

        public static final int card = 0x7f020064;

        public static final int card0 = 0x7f020065;

        public static final int card01 = 0x7f020066;

        public static final int card02 = 0x7f020067;

        public static final int card03 = 0x7f020068;

        public static final int card04 = 0x7f020069;

        public static final int card05 = 0x7f02006a;

        public static final int card06 = 0x7f02006b;

        public static final int card07 = 0x7f02006c;

        public static final int card08 = 0x7f02006d;

        public static final int card09 = 0x7f02006e;

        public static final int card10 = 0x7f02006f;

        public static final int card11 = 0x7f020070;

        public static final int card12 = 0x7f020071;

        public static final int card13 = 0x7f020072;

        public static final int card14 = 0x7f020073;

        public static final int card15 = 0x7f020074;

        public static final int card16 = 0x7f020075;

        public static final int card17 = 0x7f020076;

        public static final int card18 = 0x7f020077;

        public static final int card19 = 0x7f020078;

        public static final int card20 = 0x7f020079;

        public static final int card21 = 0x7f02007a;

        public static final int card22 = 0x7f02007b;

        public static final int card23 = 0x7f02007c;

        public static final int card24 = 0x7f02007d;

        public static final int card25 = 0x7f02007e;

        public static final int check = 0x7f02007f;

        public static final int check_selected = 0x7f020080;

        public static final int checkbox = 0x7f020081;

        public static final int chin_bt_buy = 0x7f020082;

        public static final int chin_bt_buy_over = 0x7f020083;

        public static final int chin_bt_check = 0x7f020084;

        public static final int chin_bt_check_over = 0x7f020085;

        public static final int chin_bt_goldbuy = 0x7f020086;

        public static final int chin_bt_goldbuy_over = 0x7f020087;

        public static final int chin_bt_itemshop = 0x7f020088;

        public static final int chin_bt_main = 0x7f020089;

        public static final int chin_bt_main01 = 0x7f02008a;

        public static final int chin_bt_main01_new = 0x7f02008b;

        public static final int chin_bt_main01_o = 0x7f02008c;

        public static final int chin_bt_main02 = 0x7f02008d;

        public static final int chin_bt_main02_o = 0x7f02008e;

        public static final int chin_bt_main03 = 0x7f02008f;

        public static final int chin_bt_main03_o = 0x7f020090;

        public static final int chin_bt_main04 = 0x7f020091;

        public static final int chin_bt_main04_o = 0x7f020092;

        public static final int chin_bt_main05 = 0x7f020093;

        public static final int chin_bt_main05_o = 0x7f020094;

        public static final int chin_bt_main_over = 0x7f020095;

        public static final int chin_bt_next = 0x7f020096;

        public static final int chin_bt_next_over = 0x7f020097;

        public static final int chin_bt_no = 0x7f020098;

        public static final int chin_bt_no_over = 0x7f020099;

        public static final int chin_bt_retry = 0x7f02009a;

        public static final int chin_bt_retry_over = 0x7f02009b;

        public static final int chin_bt_yes = 0x7f02009c;

        public static final int chin_bt_yes_over = 0x7f02009d;

        public static final int chin_btn_ok = 0x7f02009e;

        public static final int chin_btn_premium_open = 0x7f02009f;

        public static final int chin_close_message = 0x7f0200a0;

        public static final int chin_coin_message = 0x7f0200a1;

        public static final int chin_dialog_button_premium_buy = 0x7f0200a2;

        public static final int chin_goldbuy_message = 0x7f0200a3;

        public static final int chin_goldshop_m = 0x7f0200a4;

        public static final int chin_intro = 0x7f0200a5;

        public static final int chin_itembuy_message = 0x7f0200a6;

        public static final int chin_lip_message = 0x7f0200a7;

        public static final int chin_lipbuy_message = 0x7f0200a8;

        public static final int chin_lipshop_message = 0x7f0200a9;

        public static final int chin_lipshop_message01 = 0x7f0200aa;

        public static final int chin_lipshop_message02 = 0x7f0200ab;

        public static final int chin_lipshop_message03 = 0x7f0200ac;

        public static final int chin_main = 0x7f0200ad;

        public static final int chin_modelbuy_message = 0x7f0200ae;

        public static final int chin_open_btn = 0x7f0200af;

        public static final int chin_open_btn_over = 0x7f0200b0;

        public static final int chin_premium_buy = 0x7f0200b1;

        public static final int chin_premium_buy_over = 0x7f0200b2;

        public static final int chin_stop01 = 0x7f0200b3;

        public static final int chin_stop01_o = 0x7f0200b4;

        public static final int chin_stop02 = 0x7f0200b5;

        public static final int chin_stop02_o = 0x7f0200b6;

        public static final int chin_stop03 = 0x7f0200b7;

        public static final int chin_stop03_o = 0x7f0200b8;

        public static final int chin_tab_01 = 0x7f0200b9;

        public static final int chin_tab_02 = 0x7f0200ba;

        public static final int chin_tab_03 = 0x7f0200bb;

        public static final int chin_tab_04 = 0x7f0200bc;

        public static final int chin_tab_05 = 0x7f0200bd;

        public static final int chin_tab_06 = 0x7f0200be;

        public static final int chin_tab_07 = 0x7f0200bf;

        public static final int chin_tab_08 = 0x7f0200c0;

        public static final int chin_tab_09 = 0x7f0200c1;

        public static final int clear = 0x7f0200c2;

        public static final int close_message = 0x7f0200c3;

        public static final int coin_message = 0x7f0200c4;

        public static final int dialog_button_check = 0x7f0200c5;

        public static final int dialog_button_check_chin = 0x7f0200c6;

        public static final int dialog_button_check_en = 0x7f0200c7;

        public static final int dialog_button_check_jap = 0x7f0200c8;

        public static final int dialog_button_close = 0x7f0200c9;

        public static final int dialog_button_goldbuy = 0x7f0200ca;

        public static final int dialog_button_goldbuy_chin = 0x7f0200cb;

        public static final int dialog_button_goldbuy_en = 0x7f0200cc;

        public static final int dialog_button_goldbuy_jap = 0x7f0200cd;

        public static final int dialog_button_lipsbuy = 0x7f0200ce;

        public static final int dialog_button_lipsbuy_chin = 0x7f0200cf;

        public static final int dialog_button_lipsbuy_en = 0x7f0200d0;

        public static final int dialog_button_lipsbuy_jap = 0x7f0200d1;

        public static final int dialog_button_main = 0x7f0200d2;

        public static final int dialog_button_main_chin = 0x7f0200d3;

        public static final int dialog_button_main_en = 0x7f0200d4;

        public static final int dialog_button_main_jap = 0x7f0200d5;

        public static final int dialog_button_next = 0x7f0200d6;

        public static final int dialog_button_next_chin = 0x7f0200d7;

        public static final int dialog_button_next_en = 0x7f0200d8;

        public static final int dialog_button_next_jap = 0x7f0200d9;

        public static final int dialog_button_premium_buy = 0x7f0200da;

        public static final int dialog_continue = 0x7f0200db;

        public static final int dialog_continue_chin = 0x7f0200dc;

        public static final int dialog_continue_en = 0x7f0200dd;

        public static final int dialog_continue_jap = 0x7f0200de;

        public static final int dialog_gotomain = 0x7f0200df;

        public static final int dialog_gotomain_chin = 0x7f0200e0;

        public static final int dialog_gotomain_en = 0x7f0200e1;

        public static final int dialog_gotomain_jap = 0x7f0200e2;

        public static final int dialog_no = 0x7f0200e3;

        public static final int dialog_no_chin = 0x7f0200e4;

        public static final int dialog_no_en = 0x7f0200e5;

        public static final int dialog_no_jap = 0x7f0200e6;

        public static final int dialog_onemore = 0x7f0200e7;

        public static final int dialog_onemore_chin = 0x7f0200e8;

        public static final int dialog_onemore_en = 0x7f0200e9;

        public static final int dialog_onemore_jap = 0x7f0200ea;

        public static final int dialog_restart = 0x7f0200eb;

        public static final int dialog_restart_chin = 0x7f0200ec;

        public static final int dialog_restart_en = 0x7f0200ed;

        public static final int dialog_restart_jap = 0x7f0200ee;

        public static final int dialog_yes = 0x7f0200ef;

        public static final int dialog_yes_chin = 0x7f0200f0;

        public static final int dialog_yes_en = 0x7f0200f1;

        public static final int dialog_yes_jap = 0x7f0200f2;

        public static final int en_bt_buy = 0x7f0200f3;

        public static final int en_bt_buy_over = 0x7f0200f4;

        public static final int en_bt_check = 0x7f0200f5;

        public static final int en_bt_check_over = 0x7f0200f6;

        public static final int en_bt_goldbuy = 0x7f0200f7;

        public static final int en_bt_goldbuy_over = 0x7f0200f8;

        public static final int en_bt_itemshop = 0x7f0200f9;

        public static final int en_bt_main = 0x7f0200fa;

        public static final int en_bt_main01 = 0x7f0200fb;

        public static final int en_bt_main01_new = 0x7f0200fc;

        public static final int en_bt_main01_o = 0x7f0200fd;

        public static final int en_bt_main02 = 0x7f0200fe;

        public static final int en_bt_main02_o = 0x7f0200ff;

        public static final int en_bt_main03 = 0x7f020100;

        public static final int en_bt_main03_o = 0x7f020101;

        public static final int en_bt_main04 = 0x7f020102;

        public static final int en_bt_main04_o = 0x7f020103;

        public static final int en_bt_main05 = 0x7f020104;

        public static final int en_bt_main05_o = 0x7f020105;

        public static final int en_bt_main_over = 0x7f020106;

        public static final int en_bt_next = 0x7f020107;

        public static final int en_bt_next_over = 0x7f020108;

        public static final int en_bt_no = 0x7f020109;

        public static final int en_bt_no_over = 0x7f02010a;

        public static final int en_bt_retry = 0x7f02010b;

        public static final int en_bt_retry_over = 0x7f02010c;

        public static final int en_bt_yes = 0x7f02010d;

        public static final int en_bt_yes_over = 0x7f02010e;

        public static final int en_btn_ok = 0x7f02010f;

        public static final int en_btn_premium_open = 0x7f020110;

        public static final int en_close_message = 0x7f020111;

        public static final int en_coin_message = 0x7f020112;

        public static final int en_dialog_button_premium_buy = 0x7f020113;

        public static final int en_goldbuy_message = 0x7f020114;

        public static final int en_goldshop_m = 0x7f020115;

        public static final int en_hayuji01 = 0x7f020116;

        public static final int en_intro = 0x7f020117;

        public static final int en_ipsae01 = 0x7f020118;

        public static final int en_itembuy_message = 0x7f020119;

        public static final int en_joy01 = 0x7f02011a;

        public static final int en_lip_message = 0x7f02011b;

        public static final int en_lipbuy_message = 0x7f02011c;

        public static final int en_lipshop_message = 0x7f02011d;

        public static final int en_lipshop_message01 = 0x7f02011e;

        public static final int en_lipshop_message02 = 0x7f02011f;

        public static final int en_lipshop_message03 = 0x7f020120;

        public static final int en_main = 0x7f020121;

        public static final int en_modelbuy_message = 0x7f020122;

        public static final int en_nayeong01 = 0x7f020123;

        public static final int en_open_btn = 0x7f020124;

        public static final int en_open_btn_over = 0x7f020125;

        public static final int en_premium_buy = 0x7f020126;

        public static final int en_premium_buy_over = 0x7f020127;

        public static final int en_sejin01 = 0x7f020128;

        public static final int en_stop01 = 0x7f020129;

        public static final int en_stop01_o = 0x7f02012a;

        public static final int en_stop02 = 0x7f02012b;

        public static final int en_stop02_o = 0x7f02012c;

        public static final int en_stop03 = 0x7f02012d;

        public static final int en_stop03_o = 0x7f02012e;

        public static final int en_tab_01 = 0x7f02012f;

        public static final int en_tab_02 = 0x7f020130;

        public static final int en_tab_03 = 0x7f020131;

        public static final int en_tab_04 = 0x7f020132;

        public static final int en_tab_05 = 0x7f020133;

        public static final int en_tab_06 = 0x7f020134;

        public static final int en_tab_07 = 0x7f020135;

        public static final int en_tab_08 = 0x7f020136;

        public static final int en_tab_09 = 0x7f020137;

        public static final int gallery_title = 0x7f020138;

        public static final int game_bg = 0x7f020139;

        public static final int game_title = 0x7f02013a;

        public static final int gift01 = 0x7f02013b;

        public static final int gold01 = 0x7f02013c;

        public static final int gold02 = 0x7f02013d;

        public static final int goldbuy_message = 0x7f02013e;

        public static final int goldshop_bg = 0x7f02013f;

        public static final int goldshop_m = 0x7f020140;

        public static final int goldshop_title = 0x7f020141;

        public static final int grade = 0x7f020142;

        public static final int gselect_bg02 = 0x7f020143;

        public static final int h1_stage01 = 0x7f020144;

        public static final int h1_stage02 = 0x7f020145;

        public static final int h1_stage03 = 0x7f020146;

        public static final int h1_stage04 = 0x7f020147;

        public static final int h1_stage05 = 0x7f020148;

        public static final int h1_stage06 = 0x7f020149;

        public static final int h1_stage07 = 0x7f02014a;

        public static final int h1_stage08 = 0x7f02014b;

        public static final int h1_stage09 = 0x7f02014c;

        public static final int h1_stage10 = 0x7f02014d;

        public static final int h1_stage11 = 0x7f02014e;

        public static final int h1_stage12 = 0x7f02014f;

        public static final int h2_stage01 = 0x7f020150;

        public static final int h2_stage02 = 0x7f020151;

        public static final int h2_stage03 = 0x7f020152;

        public static final int h2_stage04 = 0x7f020153;

        public static final int h2_stage05 = 0x7f020154;

        public static final int h2_stage06 = 0x7f020155;

        public static final int h2_stage07 = 0x7f020156;

        public static final int h2_stage08 = 0x7f020157;

        public static final int h2_stage09 = 0x7f020158;

        public static final int h2_stage10 = 0x7f020159;

        public static final int h2_stage11 = 0x7f02015a;

        public static final int h2_stage12 = 0x7f02015b;

        public static final int hayuji = 0x7f02015c;

        public static final int hayuji01 = 0x7f02015d;

        public static final int i1_stage01 = 0x7f02015e;

        public static final int i1_stage02 = 0x7f02015f;

        public static final int i1_stage03 = 0x7f020160;

        public static final int i1_stage04 = 0x7f020161;

        public static final int i1_stage05 = 0x7f020162;

        public static final int i1_stage06 = 0x7f020163;

        public static final int i1_stage07 = 0x7f020164;

        public static final int i1_stage08 = 0x7f020165;

        public static final int i1_stage09 = 0x7f020166;

        public static final int i1_stage10 = 0x7f020167;

        public static final int i1_stage11 = 0x7f020168;

        public static final int i1_stage12 = 0x7f020169;

        public static final int i2_stage01 = 0x7f02016a;

        public static final int i2_stage02 = 0x7f02016b;

        public static final int i2_stage03 = 0x7f02016c;

        public static final int i2_stage04 = 0x7f02016d;

        public static final int i2_stage05 = 0x7f02016e;

        public static final int i2_stage06 = 0x7f02016f;

        public static final int i2_stage07 = 0x7f020170;

        public static final int i2_stage08 = 0x7f020171;

        public static final int i2_stage09 = 0x7f020172;

        public static final int i2_stage10 = 0x7f020173;

        public static final int i2_stage11 = 0x7f020174;

        public static final int i2_stage12 = 0x7f020175;

        public static final int ic_launcher = 0x7f020176;

        public static final int ic_stat_gcm = 0x7f020177;

        public static final int icon = 0x7f020178;

        public static final int intro = 0x7f020179;

        public static final int ipsae = 0x7f02017a;

        public static final int ipsae01 = 0x7f02017b;

        public static final int item01 = 0x7f02017c;

        public static final int item02 = 0x7f02017d;

        public static final int item03 = 0x7f02017e;

        public static final int item_buy01 = 0x7f02017f;

        public static final int item_buy02 = 0x7f020180;

        public static final int item_buy03 = 0x7f020181;

        public static final int itembuy_message = 0x7f020182;

        public static final int itemshop01 = 0x7f020183;

        public static final int itemshop02 = 0x7f020184;

        public static final int itemshop03 = 0x7f020185;

        public static final int itemshop_bg = 0x7f020186;

        public static final int itemshop_over = 0x7f020187;

        public static final int itemshop_title = 0x7f020188;

        public static final int j1_stage01 = 0x7f020189;

        public static final int j1_stage02 = 0x7f02018a;

        public static final int j1_stage03 = 0x7f02018b;

        public static final int j1_stage04 = 0x7f02018c;

        public static final int j1_stage05 = 0x7f02018d;

        public static final int j1_stage06 = 0x7f02018e;

        public static final int j1_stage07 = 0x7f02018f;

        public static final int j1_stage08 = 0x7f020190;

        public static final int j1_stage09 = 0x7f020191;

        public static final int j1_stage10 = 0x7f020192;

        public static final int j1_stage11 = 0x7f020193;

        public static final int j1_stage12 = 0x7f020194;

        public static final int jap_bt_buy = 0x7f020195;

        public static final int jap_bt_buy_over = 0x7f020196;

        public static final int jap_bt_check = 0x7f020197;

        public static final int jap_bt_check_over = 0x7f020198;

        public static final int jap_bt_goldbuy = 0x7f020199;

        public static final int jap_bt_goldbuy_over = 0x7f02019a;

        public static final int jap_bt_itemshop = 0x7f02019b;

        public static final int jap_bt_main = 0x7f02019c;

        public static final int jap_bt_main01 = 0x7f02019d;

        public static final int jap_bt_main01_new = 0x7f02019e;

        public static final int jap_bt_main01_o = 0x7f02019f;

        public static final int jap_bt_main02 = 0x7f0201a0;

        public static final int jap_bt_main02_o = 0x7f0201a1;

        public static final int jap_bt_main03 = 0x7f0201a2;

        public static final int jap_bt_main03_o = 0x7f0201a3;

        public static final int jap_bt_main04 = 0x7f0201a4;

        public static final int jap_bt_main04_o = 0x7f0201a5;

        public static final int jap_bt_main05 = 0x7f0201a6;

        public static final int jap_bt_main05_o = 0x7f0201a7;

        public static final int jap_bt_main_over = 0x7f0201a8;

        public static final int jap_bt_next = 0x7f0201a9;

        public static final int jap_bt_next_over = 0x7f0201aa;

        public static final int jap_bt_no = 0x7f0201ab;

        public static final int jap_bt_no_over = 0x7f0201ac;

        public static final int jap_bt_retry = 0x7f0201ad;

        public static final int jap_bt_retry_over = 0x7f0201ae;

        public static final int jap_bt_yes = 0x7f0201af;

        public static final int jap_bt_yes_over = 0x7f0201b0;

        public static final int jap_btn_ok = 0x7f0201b1;

        public static final int jap_btn_premium_open = 0x7f0201b2;

        public static final int jap_close_message = 0x7f0201b3;

        public static final int jap_coin_message = 0x7f0201b4;

        public static final int jap_dialog_button_premium_buy = 0x7f0201b5;

        public static final int jap_goldbuy_message = 0x7f0201b6;

        public static final int jap_goldshop_m = 0x7f0201b7;

        public static final int jap_hayuji01 = 0x7f0201b8;

        public static final int jap_intro = 0x7f0201b9;

        public static final int jap_ipsae01 = 0x7f0201ba;

        public static final int jap_itembuy_message = 0x7f0201bb;

        public static final int jap_joy01 = 0x7f0201bc;

        public static final int jap_lip_message = 0x7f0201bd;

        public static final int jap_lipbuy_message = 0x7f0201be;

        public static final int jap_lipshop_message = 0x7f0201bf;

        public static final int jap_lipshop_message01 = 0x7f0201c0;

        public static final int jap_lipshop_message02 = 0x7f0201c1;

        public static final int jap_lipshop_message03 = 0x7f0201c2;

        public static final int jap_main = 0x7f0201c3;

        public static final int jap_modelbuy_message = 0x7f0201c4;

        public static final int jap_nayeong01 = 0x7f0201c5;

        public static final int jap_open_btn = 0x7f0201c6;

        public static final int jap_open_btn_over = 0x7f0201c7;

        public static final int jap_premium_buy = 0x7f0201c8;

        public static final int jap_premium_buy_over = 0x7f0201c9;

        public static final int jap_sejin01 = 0x7f0201ca;

        public static final int jap_stop01 = 0x7f0201cb;

        public static final int jap_stop01_o = 0x7f0201cc;

        public static final int jap_stop02 = 0x7f0201cd;

        public static final int jap_stop02_o = 0x7f0201ce;

        public static final int jap_stop03 = 0x7f0201cf;

        public static final int jap_stop03_o = 0x7f0201d0;

        public static final int jap_tab_01 = 0x7f0201d1;

        public static final int jap_tab_02 = 0x7f0201d2;

        public static final int jap_tab_03 = 0x7f0201d3;

        public static final int jap_tab_04 = 0x7f0201d4;

        public static final int jap_tab_05 = 0x7f0201d5;

        public static final int jap_tab_06 = 0x7f0201d6;

        public static final int jap_tab_07 = 0x7f0201d7;

        public static final int jap_tab_08 = 0x7f0201d8;

        public static final int jap_tab_09 = 0x7f0201d9;

        public static final int joy = 0x7f0201da;

        public static final int joy01 = 0x7f0201db;

        public static final int lan_areum01 = 0x7f0201dc;

        public static final int lan_seoa01 = 0x7f0201dd;

        public static final int lan_songi01 = 0x7f0201de;

        public static final int lan_sujin01 = 0x7f0201df;

        public static final int linkicon = 0x7f0201e0;

        public static final int lip00 = 0x7f0201e1;

        public static final int lip01 = 0x7f0201e2;

        public static final int lip_buy = 0x7f0201e3;

        public static final int lip_message = 0x7f0201e4;

        public static final int lip_plus1 = 0x7f0201e5;

        public static final int lip_plus10 = 0x7f0201e6;

        public static final int lip_plus5 = 0x7f0201e7;

        public static final int lipbuy_message = 0x7f0201e8;

        public static final int lipshop01 = 0x7f0201e9;

        public static final int lipshop02 = 0x7f0201ea;

        public static final int lipshop03 = 0x7f0201eb;

        public static final int lipshop_bg = 0x7f0201ec;

        public static final int lipshop_message = 0x7f0201ed;

        public static final int lipshop_message01 = 0x7f0201ee;

        public static final int lipshop_message02 = 0x7f0201ef;

        public static final int lipshop_message03 = 0x7f0201f0;

        public static final int lipshop_over = 0x7f0201f1;

        public static final int lipshop_title = 0x7f0201f2;

        public static final int load00 = 0x7f0201f3;

        public static final int load01 = 0x7f0201f4;

        public static final int lock = 0x7f0201f5;

        public static final int main = 0x7f0201f6;

        public static final int main_button_chin_exit = 0x7f0201f7;

        public static final int main_button_chin_gallery = 0x7f0201f8;

        public static final int main_button_chin_item = 0x7f0201f9;

        public static final int main_button_chin_option = 0x7f0201fa;

        public static final int main_button_chin_start = 0x7f0201fb;

        public static final int main_button_en_exit = 0x7f0201fc;

        public static final int main_button_en_gallery = 0x7f0201fd;

        public static final int main_button_en_item = 0x7f0201fe;

        public static final int main_button_en_option = 0x7f0201ff;

        public static final int main_button_en_start = 0x7f020200;

        public static final int main_button_exit = 0x7f020201;

        public static final int main_button_gallery = 0x7f020202;

        public static final int main_button_jap_exit = 0x7f020203;

        public static final int main_button_jap_gallery = 0x7f020204;

        public static final int main_button_jap_item = 0x7f020205;

        public static final int main_button_jap_option = 0x7f020206;

        public static final int main_button_jap_start = 0x7f020207;

        public static final int main_button_option = 0x7f020208;

        public static final int main_button_shop = 0x7f020209;

        public static final int main_button_start = 0x7f02020a;

        public static final int marketicon = 0x7f02020b;

        public static final int model_bg01 = 0x7f02020c;

        public static final int model_bg02 = 0x7f02020d;

        public static final int model_bg03 = 0x7f02020e;

        public static final int model_title = 0x7f02020f;

        public static final int modelbuy_message = 0x7f020210;

        public static final int n1_stage01 = 0x7f020211;

        public static final int n1_stage02 = 0x7f020212;

        public static final int n1_stage03 = 0x7f020213;

        public static final int n1_stage04 = 0x7f020214;

        public static final int n1_stage05 = 0x7f020215;

        public static final int n1_stage06 = 0x7f020216;

        public static final int n1_stage07 = 0x7f020217;

        public static final int n1_stage08 = 0x7f020218;

        public static final int n1_stage09 = 0x7f020219;

        public static final int n1_stage10 = 0x7f02021a;

        public static final int n1_stage11 = 0x7f02021b;

        public static final int n1_stage12 = 0x7f02021c;

        public static final int n2_stage01 = 0x7f02021d;

        public static final int n2_stage02 = 0x7f02021e;

        public static final int n2_stage03 = 0x7f02021f;

        public static final int n2_stage04 = 0x7f020220;

        public static final int n2_stage05 = 0x7f020221;

        public static final int n2_stage06 = 0x7f020222;

        public static final int n2_stage07 = 0x7f020223;

        public static final int n2_stage08 = 0x7f020224;

        public static final int n2_stage09 = 0x7f020225;

        public static final int n2_stage10 = 0x7f020226;

        public static final int n2_stage11 = 0x7f020227;

        public static final int n2_stage12 = 0x7f020228;

        public static final int nayeong = 0x7f020229;

        public static final int nayeong01 = 0x7f02022a;

        public static final int next_message = 0x7f02022b;

        public static final int notify_panel_notification_icon_bg = 0x7f02022c;

        public static final int num0100 = 0x7f02022d;

        public static final int num0101 = 0x7f02022e;

        public static final int num0102 = 0x7f02022f;

        public static final int num0103 = 0x7f020230;

        public static final int num0104 = 0x7f020231;

        public static final int num0105 = 0x7f020232;

        public static final int num0106 = 0x7f020233;

        public static final int num0107 = 0x7f020234;

        public static final int num0108 = 0x7f020235;

        public static final int num0109 = 0x7f020236;

        public static final int num0200 = 0x7f020237;

        public static final int num0201 = 0x7f020238;

        public static final int num0202 = 0x7f020239;

        public static final int num0203 = 0x7f02023a;

        public static final int num0204 = 0x7f02023b;

        public static final int num0205 = 0x7f02023c;

        public static final int num0206 = 0x7f02023d;

        public static final int num0207 = 0x7f02023e;

        public static final int num0208 = 0x7f02023f;

        public static final int num0209 = 0x7f020240;

        public static final int num0300 = 0x7f020241;

        public static final int num0301 = 0x7f020242;

        public static final int num0302 = 0x7f020243;

        public static final int num0303 = 0x7f020244;

        public static final int num0304 = 0x7f020245;

        public static final int num0305 = 0x7f020246;

        public static final int num0306 = 0x7f020247;

        public static final int num0307 = 0x7f020248;

        public static final int num0308 = 0x7f020249;

        public static final int num0309 = 0x7f02024a;

        public static final int open = 0x7f02024b;

        public static final int open_btn = 0x7f02024c;

        public static final int open_btn_over = 0x7f02024d;

        public static final int p1000gold = 0x7f02024e;

        public static final int p100gold = 0x7f02024f;

        public static final int p200gold = 0x7f020250;

        public static final int photo01 = 0x7f020251;

        public static final int photo02 = 0x7f020252;

        public static final int photo03 = 0x7f020253;

        public static final int photo04 = 0x7f020254;

        public static final int photo05 = 0x7f020255;

        public static final int photo06 = 0x7f020256;

        public static final int photo07 = 0x7f020257;

        public static final int photo08 = 0x7f020258;

        public static final int photo09 = 0x7f020259;

        public static final int popup01_bg = 0x7f02025a;

        public static final int popup02_bg = 0x7f02025b;

        public static final int popup03_bg = 0x7f02025c;

        public static final int popup_bg = 0x7f02025d;

        public static final int pp200gold = 0x7f02025e;

        public static final int pr1000gold = 0x7f02025f;

        public static final int pr100gold = 0x7f020260;

        public static final int pr200gold = 0x7f020261;

        public static final int pr_photo01 = 0x7f020262;

        public static final int pr_photo02 = 0x7f020263;

        public static final int pr_photo03 = 0x7f020264;

        public static final int pr_photo04 = 0x7f020265;

        public static final int pr_photo05 = 0x7f020266;

        public static final int pr_photo06 = 0x7f020267;

        public static final int pr_photo07 = 0x7f020268;

        public static final int pr_photo08 = 0x7f020269;

        public static final int pr_photo09 = 0x7f02026a;

        public static final int pre19900 = 0x7f02026b;

        public static final int pre29900 = 0x7f02026c;

        public static final int pre39900 = 0x7f02026d;

        public static final int pre49900 = 0x7f02026e;

        public static final int pre7000 = 0x7f02026f;

        public static final int pre9900 = 0x7f020270;

        public static final int premium_bg = 0x7f020271;

        public static final int premium_btn = 0x7f020272;

        public static final int premium_btnm = 0x7f020273;

        public static final int premium_buy = 0x7f020274;

        public static final int premium_buy_over = 0x7f020275;

        public static final int premium_lock = 0x7f020276;

        public static final int premium_lock_bg = 0x7f020277;

        public static final int premium_title = 0x7f020278;

        public static final int premiummodel_buy = 0x7f020279;

        public static final int premiumshop_btn = 0x7f02027a;

        public static final int premiumshop_btn_over = 0x7f02027b;

        public static final int premiumshop_title = 0x7f02027c;

        public static final int pt_select_title = 0x7f02027d;

        public static final int ready = 0x7f02027e;

        public static final int rect_in = 0x7f02027f;

        public static final int rect_out = 0x7f020280;

        public static final int retry_message = 0x7f020281;

        public static final int s1_stage01 = 0x7f020282;

        public static final int s1_stage02 = 0x7f020283;

        public static final int s1_stage03 = 0x7f020284;

        public static final int s1_stage04 = 0x7f020285;

        public static final int s1_stage05 = 0x7f020286;

        public static final int s1_stage06 = 0x7f020287;

        public static final int s1_stage07 = 0x7f020288;

        public static final int s1_stage08 = 0x7f020289;

        public static final int s1_stage09 = 0x7f02028a;

        public static final int s1_stage10 = 0x7f02028b;

        public static final int s1_stage11 = 0x7f02028c;

        public static final int s1_stage12 = 0x7f02028d;

        public static final int s2_stage01 = 0x7f02028e;

        public static final int s2_stage02 = 0x7f02028f;

        public static final int s2_stage03 = 0x7f020290;

        public static final int s2_stage04 = 0x7f020291;

        public static final int s2_stage05 = 0x7f020292;

        public static final int s2_stage06 = 0x7f020293;

        public static final int s2_stage07 = 0x7f020294;

        public static final int s2_stage08 = 0x7f020295;

        public static final int s2_stage09 = 0x7f020296;

        public static final int s2_stage10 = 0x7f020297;

        public static final int s2_stage11 = 0x7f020298;

        public static final int s2_stage12 = 0x7f020299;

        public static final int sejin = 0x7f02029a;

        public static final int sejin01 = 0x7f02029b;

        public static final int select_bg01 = 0x7f02029c;

        public static final int select_bg02png = 0x7f02029d;

        public static final int select_over = 0x7f02029e;

        public static final int seoa = 0x7f02029f;

        public static final int seoa01 = 0x7f0202a0;

        public static final int seoa1_stage01 = 0x7f0202a1;

        public static final int seoa1_stage02 = 0x7f0202a2;

        public static final int seoa1_stage03 = 0x7f0202a3;

        public static final int seoa1_stage04 = 0x7f0202a4;

        public static final int seoa1_stage05 = 0x7f0202a5;

        public static final int seoa1_stage06 = 0x7f0202a6;

        public static final int seoa1_stage07 = 0x7f0202a7;

        public static final int seoa1_stage08 = 0x7f0202a8;

        public static final int seoa1_stage09 = 0x7f0202a9;

        public static final int seoa1_stage10 = 0x7f0202aa;

        public static final int seoa1_stage11 = 0x7f0202ab;

        public static final int seoa1_stage12 = 0x7f0202ac;

        public static final int seoa2_stage01 = 0x7f0202ad;

        public static final int seoa2_stage02 = 0x7f0202ae;

        public static final int seoa2_stage03 = 0x7f0202af;

        public static final int seoa2_stage04 = 0x7f0202b0;

        public static final int seoa2_stage05 = 0x7f0202b1;

        public static final int seoa2_stage06 = 0x7f0202b2;

        public static final int seoa2_stage07 = 0x7f0202b3;

        public static final int seoa2_stage08 = 0x7f0202b4;

        public static final int seoa2_stage09 = 0x7f0202b5;

        public static final int seoa2_stage10 = 0x7f0202b6;

        public static final int seoa2_stage11 = 0x7f0202b7;

        public static final int seoa2_stage12 = 0x7f0202b8;

        public static final int seoa3_stage01 = 0x7f0202b9;

        public static final int seoa3_stage02 = 0x7f0202ba;

        public static final int seoa3_stage03 = 0x7f0202bb;

        public static final int seoa3_stage04 = 0x7f0202bc;

        public static final int seoa3_stage05 = 0x7f0202bd;

        public static final int seoa3_stage06 = 0x7f0202be;

        public static final int seoa3_stage07 = 0x7f0202bf;

        public static final int seoa3_stage08 = 0x7f0202c0;

        public static final int seoa3_stage09 = 0x7f0202c1;

        public static final int seoa3_stage10 = 0x7f0202c2;

        public static final int seoa3_stage11 = 0x7f0202c3;

        public static final int seoa3_stage12 = 0x7f0202c4;

        public static final int shop099 = 0x7f0202c5;

        public static final int shop1799 = 0x7f0202c6;

        public static final int shop3500 = 0x7f0202c7;

        public static final int shop399 = 0x7f0202c8;

        public static final int shop699 = 0x7f0202c9;

        public static final int shop_premium_bg = 0x7f0202ca;

        public static final int songi = 0x7f0202cb;

        public static final int songi01 = 0x7f0202cc;

        public static final int songi1_stage01 = 0x7f0202cd;

        public static final int songi1_stage02 = 0x7f0202ce;

        public static final int songi1_stage03 = 0x7f0202cf;

        public static final int songi1_stage04 = 0x7f0202d0;

        public static final int songi1_stage05 = 0x7f0202d1;

        public static final int songi1_stage06 = 0x7f0202d2;

        public static final int songi1_stage07 = 0x7f0202d3;

        public static final int songi1_stage08 = 0x7f0202d4;

        public static final int songi1_stage09 = 0x7f0202d5;

        public static final int songi1_stage10 = 0x7f0202d6;

        public static final int songi1_stage11 = 0x7f0202d7;

        public static final int songi1_stage12 = 0x7f0202d8;

        public static final int songi2_stage01 = 0x7f0202d9;

        public static final int songi2_stage02 = 0x7f0202da;

        public static final int songi2_stage03 = 0x7f0202db;

        public static final int songi2_stage04 = 0x7f0202dc;

        public static final int songi2_stage05 = 0x7f0202dd;

        public static final int songi2_stage06 = 0x7f0202de;

        public static final int songi2_stage07 = 0x7f0202df;

        public static final int songi2_stage08 = 0x7f0202e0;

        public static final int songi2_stage09 = 0x7f0202e1;

        public static final int songi2_stage10 = 0x7f0202e2;

        public static final int songi2_stage11 = 0x7f0202e3;

        public static final int songi2_stage12 = 0x7f0202e4;

        public static final int stage01 = 0x7f0202e5;

        public static final int stage02 = 0x7f0202e6;

        public static final int stage03 = 0x7f0202e7;

        public static final int stage04 = 0x7f0202e8;

        public static final int stage05 = 0x7f0202e9;

        public static final int stage06 = 0x7f0202ea;

        public static final int stage07 = 0x7f0202eb;

        public static final int stage08 = 0x7f0202ec;

        public static final int stage09 = 0x7f0202ed;

        public static final int stage10 = 0x7f0202ee;

        public static final int stage11 = 0x7f0202ef;

        public static final int stage12 = 0x7f0202f0;

        public static final int stars = 0x7f0202f1;

        public static final int stgage01 = 0x7f0202f2;

        public static final int stop01 = 0x7f0202f3;

        public static final int stop01_o = 0x7f0202f4;

        public static final int stop02 = 0x7f0202f5;

        public static final int stop02_o = 0x7f0202f6;

        public static final int stop03 = 0x7f0202f7;

        public static final int stop03_o = 0x7f0202f8;

        public static final int sugin1_stage01 = 0x7f0202f9;

        public static final int sugin1_stage02 = 0x7f0202fa;

        public static final int sugin1_stage03 = 0x7f0202fb;

        public static final int sugin1_stage04 = 0x7f0202fc;

        public static final int sugin1_stage05 = 0x7f0202fd;

        public static final int sugin1_stage06 = 0x7f0202fe;

        public static final int sugin1_stage07 = 0x7f0202ff;

        public static final int sugin1_stage08 = 0x7f020300;

        public static final int sugin1_stage09 = 0x7f020301;

        public static final int sugin1_stage10 = 0x7f020302;

        public static final int sugin1_stage11 = 0x7f020303;

        public static final int sugin1_stage12 = 0x7f020304;

        public static final int sugin2_stage01 = 0x7f020305;

        public static final int sugin2_stage02 = 0x7f020306;

        public static final int sugin2_stage03 = 0x7f020307;

        public static final int sugin2_stage04 = 0x7f020308;

        public static final int sugin2_stage05 = 0x7f020309;

        public static final int sugin2_stage06 = 0x7f02030a;

        public static final int sugin2_stage07 = 0x7f02030b;

        public static final int sugin2_stage08 = 0x7f02030c;

        public static final int sugin2_stage09 = 0x7f02030d;

        public static final int sugin2_stage10 = 0x7f02030e;

        public static final int sugin2_stage11 = 0x7f02030f;

        public static final int sugin2_stage12 = 0x7f020310;

        public static final int sujin = 0x7f020311;

        public static final int sujin01 = 0x7f020312;

        public static final int tab_02 = 0x7f020313;

        public static final int tab_03 = 0x7f020314;

        public static final int tab_05 = 0x7f020315;

        public static final int tab_06 = 0x7f020316;

        public static final int tab_08 = 0x7f020317;

        public static final int tab_09 = 0x7f020318;

        public static final int time = 0x7f020319;

        public static final int time_number00 = 0x7f02031a;

        public static final int timeover = 0x7f02031b;

        public static final int touchtostart = 0x7f02031c;
    }

    public static final class id {
        public static final int ContentsUpload = 0x7f0a004e;

        public static final int LMainMenu = 0x7f0a00b8;

        public static final int LinearLayout1 = 0x7f0a00b0;

        public static final int LinearLayoutTopBanner = 0x7f0a00bd;

        public static final int appIcon = 0x7f0a013c;

        public static final int banner_layout_close_button = 0x7f0a0002;

        public static final int banner_layout_webView = 0x7f0a0001;

        public static final int banner_layout_webview_main_layout = 0x7f0a0000;

        public static final int bmodel1 = 0x7f0a0043;

        public static final int bmodel2 = 0x7f0a0044;

        public static final int bmodel3 = 0x7f0a0045;

        public static final int bpackage1 = 0x7f0a0046;

        public static final int bpackage2 = 0x7f0a0047;

        public static final int bpackage3 = 0x7f0a0048;

        public static final int btnExit = 0x7f0a00bc;

        public static final int btnGallery = 0x7f0a00ba;

        public static final int btnOption = 0x7f0a00bf;

        public static final int btnShop = 0x7f0a00bb;

        public static final int btnStart = 0x7f0a00b9;

        public static final int button1 = 0x7f0a0138;

        public static final int button2 = 0x7f0a0139;

        public static final int buy10 = 0x7f0a0017;

        public static final int buy100 = 0x7f0a001b;

        public static final int buy50 = 0x7f0a0019;

        public static final int buy500 = 0x7f0a001e;

        public static final int buyitem = 0x7f0a002f;

        public static final int buylips = 0x7f0a003a;

        public static final int checkbox = 0x7f0a00b4;

        public static final int checkok = 0x7f0a00b6;

        public static final int consentLayout = 0x7f0a00b1;

        public static final int continuebtn = 0x7f0a003c;

        public static final int description = 0x7f0a0142;

        public static final int detailViewPager = 0x7f0a0074;

        public static final int exitmessage = 0x7f0a0008;

        public static final int fail_no = 0x7f0a000e;

        public static final int fail_yes = 0x7f0a000d;

        public static final int gLockLayout = 0x7f0a00af;

        public static final int galleryViewPager = 0x7f0a007a;

        public static final int gallerybg = 0x7f0a0075;

        public static final int gameview = 0x7f0a013a;

        public static final int goLipshop = 0x7f0a00e6;

        public static final int goMain = 0x7f0a0058;

        public static final int gold_no = 0x7f0a0014;

        public static final int gold_yes = 0x7f0a0013;

        public static final int goldbuybg = 0x7f0a000f;

        public static final int goldmessage = 0x7f0a0012;

        public static final int goldshop = 0x7f0a0009;

        public static final int goldshop1 = 0x7f0a0016;

        public static final int goldshop11 = 0x7f0a001c;

        public static final int goldshop2 = 0x7f0a0018;

        public static final int goldshop3 = 0x7f0a001a;

        public static final int goldshop4 = 0x7f0a001d;

        public static final int goldtext = 0x7f0a0015;

        public static final int gotomainbtn = 0x7f0a003e;

        public static final int ibJewel = 0x7f0a00c3;

        public static final int ibLeft = 0x7f0a0076;

        public static final int ibRight = 0x7f0a0077;

        public static final int imageView1 = 0x7f0a0003;

        public static final int imgLipsPlus = 0x7f0a00ec;

        public static final int introagree = 0x7f0a00b5;

        public static final int introtitle = 0x7f0a00b2;

        public static final int item01 = 0x7f0a0026;

        public static final int item02 = 0x7f0a0029;

        public static final int item03 = 0x7f0a002c;

        public static final int item_no = 0x7f0a0023;

        public static final int item_yes = 0x7f0a0022;

        public static final int itemcntLayout1 = 0x7f0a0028;

        public static final int itemcntLayout2 = 0x7f0a002b;

        public static final int itemcntLayout3 = 0x7f0a002e;

        public static final int itemconf = 0x7f0a0025;

        public static final int itemconftxt = 0x7f0a0021;

        public static final int itemshop = 0x7f0a000b;

        public static final int ivBMLock1 = 0x7f0a00c1;

        public static final int ivBMLock2 = 0x7f0a00c6;

        public static final int ivBMLock3 = 0x7f0a00ca;

        public static final int ivBMLock4 = 0x7f0a00ce;

        public static final int ivBMLock5 = 0x7f0a00d2;

        public static final int ivBMLock6 = 0x7f0a00d6;

        public static final int ivBMLock7 = 0x7f0a00da;

        public static final int ivBMLock8 = 0x7f0a00de;

        public static final int ivBMLock9 = 0x7f0a00e2;

        public static final int ivBModel1 = 0x7f0a00c0;

        public static final int ivBModel2 = 0x7f0a00c5;

        public static final int ivBModel3 = 0x7f0a00c9;

        public static final int ivBModel4 = 0x7f0a00cd;

        public static final int ivBModel5 = 0x7f0a00d1;

        public static final int ivBModel6 = 0x7f0a00d5;

        public static final int ivBModel7 = 0x7f0a00d9;

        public static final int ivBModel8 = 0x7f0a00dd;

        public static final int ivBModel9 = 0x7f0a00e1;

        public static final int ivFPhoto1 = 0x7f0a011b;

        public static final int ivFPhoto10 = 0x7f0a012d;

        public static final int ivFPhoto11 = 0x7f0a012f;

        public static final int ivFPhoto12 = 0x7f0a0131;

        public static final int ivFPhoto2 = 0x7f0a011d;

        public static final int ivFPhoto3 = 0x7f0a011f;

        public static final int ivFPhoto4 = 0x7f0a0121;

        public static final int ivFPhoto5 = 0x7f0a0123;

        public static final int ivFPhoto6 = 0x7f0a0125;

        public static final int ivFPhoto7 = 0x7f0a0127;

        public static final int ivFPhoto8 = 0x7f0a0129;

        public static final int ivFPhoto9 = 0x7f0a012b;

        public static final int ivGBLock1 = 0x7f0a005a;

        public static final int ivGBLock2 = 0x7f0a005d;

        public static final int ivGBLock3 = 0x7f0a0060;

        public static final int ivGBLock4 = 0x7f0a0063;

        public static final int ivGBLock5 = 0x7f0a0066;

        public static final int ivGBLock6 = 0x7f0a0069;

        public static final int ivGBLock7 = 0x7f0a006c;

        public static final int ivGBLock8 = 0x7f0a006f;

        public static final int ivGBLock9 = 0x7f0a0072;

        public static final int ivGBModel1 = 0x7f0a0059;

        public static final int ivGBModel2 = 0x7f0a005c;

        public static final int ivGBModel3 = 0x7f0a005f;

        public static final int ivGBModel4 = 0x7f0a0062;

        public static final int ivGBModel5 = 0x7f0a0065;

        public static final int ivGBModel6 = 0x7f0a0068;

        public static final int ivGBModel7 = 0x7f0a006b;

        public static final int ivGBModel8 = 0x7f0a006e;

        public static final int ivGBModel9 = 0x7f0a0071;

        public static final int ivGPLock1 = 0x7f0a0095;

        public static final int ivGPLock2 = 0x7f0a0098;

        public static final int ivGPLock3 = 0x7f0a009b;

        public static final int ivGPLock4 = 0x7f0a009e;

        public static final int ivGPLock5 = 0x7f0a00a1;

        public static final int ivGPLock6 = 0x7f0a00a4;

        public static final int ivGPLock7 = 0x7f0a00a7;

        public static final int ivGPLock8 = 0x7f0a00aa;

        public static final int ivGPLock9 = 0x7f0a00ad;

        public static final int ivGPModel1 = 0x7f0a0094;

        public static final int ivGPModel2 = 0x7f0a0097;

        public static final int ivGPModel3 = 0x7f0a009a;

        public static final int ivGPModel4 = 0x7f0a009d;

        public static final int ivGPModel5 = 0x7f0a00a0;

        public static final int ivGPModel6 = 0x7f0a00a3;

        public static final int ivGPModel7 = 0x7f0a00a6;

        public static final int ivGPModel8 = 0x7f0a00a9;

        public static final int ivGPModel9 = 0x7f0a00ac;

        public static final int ivPMLock1 = 0x7f0a00f3;

        public static final int ivPMLock2 = 0x7f0a00f7;

        public static final int ivPMLock3 = 0x7f0a00fb;

        public static final int ivPMLock4 = 0x7f0a00ff;

        public static final int ivPMLock5 = 0x7f0a0103;

        public static final int ivPMLock6 = 0x7f0a0107;

        public static final int ivPMLock7 = 0x7f0a010b;

        public static final int ivPMLock8 = 0x7f0a010f;

        public static final int ivPMLock9 = 0x7f0a0113;

        public static final int ivPModel1 = 0x7f0a00f2;

        public static final int ivPModel2 = 0x7f0a00f6;

        public static final int ivPModel3 = 0x7f0a00fa;

        public static final int ivPModel4 = 0x7f0a00fe;

        public static final int ivPModel5 = 0x7f0a0102;

        public static final int ivPModel6 = 0x7f0a0106;

        public static final int ivPModel7 = 0x7f0a010a;

        public static final int ivPModel8 = 0x7f0a010e;

        public static final int ivPModel9 = 0x7f0a0112;

        public static final int ivPhoto1 = 0x7f0a011c;

        public static final int ivPhoto10 = 0x7f0a012e;

        public static final int ivPhoto11 = 0x7f0a0130;

        public static final int ivPhoto12 = 0x7f0a0132;

        public static final int ivPhoto2 = 0x7f0a011e;

        public static final int ivPhoto3 = 0x7f0a0120;

        public static final int ivPhoto4 = 0x7f0a0122;

        public static final int ivPhoto5 = 0x7f0a0124;

        public static final int ivPhoto6 = 0x7f0a0126;

        public static final int ivPhoto7 = 0x7f0a0128;

        public static final int ivPhoto8 = 0x7f0a012a;

        public static final int ivPhoto9 = 0x7f0a012c;

        public static final int ivSGPhoto1 = 0x7f0a007d;

        public static final int ivSGPhoto10 = 0x7f0a008f;

        public static final int ivSGPhoto11 = 0x7f0a0091;

        public static final int ivSGPhoto12 = 0x7f0a0093;

        public static final int ivSGPhoto2 = 0x7f0a007f;

        public static final int ivSGPhoto3 = 0x7f0a0081;

        public static final int ivSGPhoto4 = 0x7f0a0083;

        public static final int ivSGPhoto5 = 0x7f0a0085;

        public static final int ivSGPhoto6 = 0x7f0a0087;

        public static final int ivSGPhoto7 = 0x7f0a0089;

        public static final int ivSGPhoto8 = 0x7f0a008b;

        public static final int ivSGPhoto9 = 0x7f0a008d;

        public static final int ivSPhoto1 = 0x7f0a007c;

        public static final int ivSPhoto10 = 0x7f0a008e;

        public static final int ivSPhoto11 = 0x7f0a0090;

        public static final int ivSPhoto12 = 0x7f0a0092;

        public static final int ivSPhoto2 = 0x7f0a007e;

        public static final int ivSPhoto3 = 0x7f0a0080;

        public static final int ivSPhoto4 = 0x7f0a0082;

        public static final int ivSPhoto5 = 0x7f0a0084;

        public static final int ivSPhoto6 = 0x7f0a0086;

        public static final int ivSPhoto7 = 0x7f0a0088;

        public static final int ivSPhoto8 = 0x7f0a008a;

        public static final int ivSPhoto9 = 0x7f0a008c;

        public static final int ivTopBanner = 0x7f0a00be;

        public static final int jewellayout = 0x7f0a000a;

        public static final int linearLayout0 = 0x7f0a0133;

        public static final int linearLayout1 = 0x7f0a0134;

        public static final int linearLayout2 = 0x7f0a0137;

        public static final int lip_no = 0x7f0a0033;

        public static final int lip_yes = 0x7f0a0032;

        public static final int lipcntlayout = 0x7f0a000c;

        public static final int lipmessage = 0x7f0a0004;

        public static final int lips10 = 0x7f0a0034;

        public static final int lips40 = 0x7f0a0036;

        public static final int lips70 = 0x7f0a0038;

        public static final int lips_conf = 0x7f0a0031;

        public static final int lipslayout = 0x7f0a00ed;

        public static final int lockLayout = 0x7f0a0116;

        public static final int lstDemo = 0x7f0a0118;

        public static final int main_provision_webview = 0x7f0a00b3;

        public static final int menu_settings = 0x7f0a0143;

        public static final int modelViewPager = 0x7f0a00f1;

        public static final int model_conf = 0x7f0a003b;

        public static final int model_no = 0x7f0a0051;

        public static final int model_title = 0x7f0a0078;

        public static final int model_yes = 0x7f0a0050;

        public static final int modelbuybg = 0x7f0a003f;

        public static final int modellayoutbg = 0x7f0a00e5;

        public static final int modelmessage = 0x7f0a0007;

        public static final int nextPicture = 0x7f0a0057;

        public static final int no = 0x7f0a0006;

        public static final int notificationLayout = 0x7f0a013b;

        public static final int ok = 0x7f0a0119;

        public static final int package_no = 0x7f0a0056;

        public static final int package_yes = 0x7f0a0055;

        public static final int packagebuybg = 0x7f0a0053;

        public static final int packagemessage = 0x7f0a0054;

        public static final int premiumModelBuy = 0x7f0a0117;

        public static final int premiumShop = 0x7f0a0049;

        public static final int premium_message = 0x7f0a0040;

        public static final int premium_no = 0x7f0a0042;

        public static final int premium_title = 0x7f0a0079;

        public static final int premium_yes = 0x7f0a0041;

        public static final int progressBar1 = 0x7f0a00b7;

        public static final int progress_bar = 0x7f0a0141;

        public static final int progress_bar_frame = 0x7f0a0140;

        public static final int progress_text = 0x7f0a013d;

        public static final int remainlips01 = 0x7f0a00e7;

        public static final int remainlips02 = 0x7f0a00e8;

        public static final int remainlips03 = 0x7f0a00e9;

        public static final int remainlips04 = 0x7f0a00ea;

        public static final int remainlips05 = 0x7f0a00eb;

        public static final int restartbtn = 0x7f0a003d;

        public static final int restoreCenter = 0x7f0a00ef;

        public static final int restoreLeft = 0x7f0a00ee;

        public static final int restoreRight = 0x7f0a00f0;

        public static final int selectitem = 0x7f0a001f;

        public static final int selectitem01 = 0x7f0a0027;

        public static final int selectitem02 = 0x7f0a002a;

        public static final int selectitem03 = 0x7f0a002d;

        public static final int selectlips01 = 0x7f0a0035;

        public static final int selectlips02 = 0x7f0a0037;

        public static final int selectlips03 = 0x7f0a0039;

        public static final int text = 0x7f0a0024;

        public static final int textView1 = 0x7f0a0135;

        public static final int textView2 = 0x7f0a0136;

        public static final int time = 0x7f0a011a;

        public static final int time_remaining = 0x7f0a013f;

        public static final int title = 0x7f0a013e;

        public static final int top01 = 0x7f0a004a;

        public static final int top02 = 0x7f0a004b;

        public static final int top03 = 0x7f0a004c;

        public static final int top04 = 0x7f0a004d;

        public static final int txBModel1JewelCnt = 0x7f0a00c4;

        public static final int txBModel1Name = 0x7f0a00c2;

        public static final int txBModel2JewelCnt = 0x7f0a00c8;

        public static final int txBModel2Name = 0x7f0a00c7;

        public static final int txBModel3JewelCnt = 0x7f0a00cc;

        public static final int txBModel3Name = 0x7f0a00cb;

        public static final int txBModel4JewelCnt = 0x7f0a00d0;

        public static final int txBModel4Name = 0x7f0a00cf;

        public static final int txBModel5JewelCnt = 0x7f0a00d4;

        public static final int txBModel5Name = 0x7f0a00d3;

        public static final int txBModel6JewelCnt = 0x7f0a00d8;

        public static final int txBModel6Name = 0x7f0a00d7;

        public static final int txBModel7JewelCnt = 0x7f0a00dc;

        public static final int txBModel7Name = 0x7f0a00db;

        public static final int txBModel8JewelCnt = 0x7f0a00e0;

        public static final int txBModel8Name = 0x7f0a00df;

        public static final int txBModel9JewelCnt = 0x7f0a00e4;

        public static final int txBModel9Name = 0x7f0a00e3;

        public static final int txGBModel1Name = 0x7f0a005b;

        public static final int txGBModel2Name = 0x7f0a005e;

        public static final int txGBModel3Name = 0x7f0a0061;

        public static final int txGBModel4Name = 0x7f0a0064;

        public static final int txGBModel5Name = 0x7f0a0067;

        public static final int txGBModel6Name = 0x7f0a006a;

        public static final int txGBModel7Name = 0x7f0a006d;

        public static final int txGBModel8Name = 0x7f0a0070;

        public static final int txGBModel9Name = 0x7f0a0073;

        public static final int txGPModel1Name = 0x7f0a0096;

        public static final int txGPModel2Name = 0x7f0a0099;

        public static final int txGPModel3Name = 0x7f0a009c;

        public static final int txGPModel4Name = 0x7f0a009f;

        public static final int txGPModel5Name = 0x7f0a00a2;

        public static final int txGPModel6Name = 0x7f0a00a5;

        public static final int txGPModel7Name = 0x7f0a00a8;

        public static final int txGPModel8Name = 0x7f0a00ab;

        public static final int txGPModel9Name = 0x7f0a00ae;

        public static final int txGalleryPhotoTitle = 0x7f0a007b;

        public static final int txPModel1JewelCnt = 0x7f0a00f5;

        public static final int txPModel1Name = 0x7f0a00f4;

        public static final int txPModel2JewelCnt = 0x7f0a00f9;

        public static final int txPModel2Name = 0x7f0a00f8;

        public static final int txPModel3JewelCnt = 0x7f0a00fd;

        public static final int txPModel3Name = 0x7f0a00fc;

        public static final int txPModel4JewelCnt = 0x7f0a0101;

        public static final int txPModel4Name = 0x7f0a0100;

        public static final int txPModel5JewelCnt = 0x7f0a0105;

        public static final int txPModel5Name = 0x7f0a0104;

        public static final int txPModel6JewelCnt = 0x7f0a0109;

        public static final int txPModel6Name = 0x7f0a0108;

        public static final int txPModel7JewelCnt = 0x7f0a010d;

        public static final int txPModel7Name = 0x7f0a010c;

        public static final int txPModel8JewelCnt = 0x7f0a0111;

        public static final int txPModel8Name = 0x7f0a0110;

        public static final int txPModel9JewelCnt = 0x7f0a0115;

        public static final int txPModel9Name = 0x7f0a0114;

        public static final int txtcoin = 0x7f0a0010;

        public static final int txtitem = 0x7f0a0020;

        public static final int txtitemnum = 0x7f0a0052;

        public static final int txtlip = 0x7f0a0030;

        public static final int txtmoney = 0x7f0a0011;

        public static final int viewPager = 0x7f0a004f;

        public static final int yes = 0x7f0a0005;
    }

    public static final class layout {
        public static final int banner_layout = 0x7f030000;

        public static final int blank = 0x7f030001;

        public static final int dialog_cantgame = 0x7f030002;

        public static final int dialog_cantphotoview = 0x7f030003;

        public static final int dialog_exit = 0x7f030004;

        public static final int dialog_fail = 0x7f030005;

        public static final int dialog_goldbuy = 0x7f030006;

        public static final int dialog_goldshop = 0x7f030007;

        public static final int dialog_item_conf = 0x7f030008;

        public static final int dialog_itembuy = 0x7f030009;

        public static final int dialog_itemshop = 0x7f03000a;

        public static final int dialog_lipbuy = 0x7f03000b;

        public static final int dialog_lips_conf = 0x7f03000c;

        public static final int dialog_lipshop = 0x7f03000d;

        public static final int dialog_modelbuy = 0x7f03000e;

        public static final int dialog_pause = 0x7f03000f;

        public static final int dialog_premiumbuy = 0x7f030010;

        public static final int dialog_premiumshop_model = 0x7f030011;

        public static final int dialog_premiumshop_package = 0x7f030012;

        public static final int dialog_shop = 0x7f030013;

        public static final int dialog_shop_model = 0x7f030014;

        public static final int dialog_shop_package = 0x7f030015;

        public static final int dialog_success = 0x7f030016;

        public static final int gallery_basic_model_layout = 0x7f030017;

        public static final int gallery_detail = 0x7f030018;

        public static final int gallery_menu = 0x7f030019;

        public static final int gallery_photo_menu = 0x7f03001a;

        public static final int gallery_premium_model_layout = 0x7f03001b;

        public static final int intro = 0x7f03001c;

        public static final int main = 0x7f03001d;

        public static final int main_menu = 0x7f03001e;

        public static final int model_basic_model_layout = 0x7f03001f;

        public static final int model_menu = 0x7f030020;

        public static final int model_premium_model_layout = 0x7f030021;

        public static final int option_menu = 0x7f030022;

        public static final int photo_menu = 0x7f030023;

        public static final int popup = 0x7f030024;

        public static final int progress_dialog = 0x7f030025;

        public static final int start_game = 0x7f030026;

        public static final int status_bar_ongoing_event_progress_bar = 0x7f030027;
    }

    public static final class menu {
        public static final int activity_main = 0x7f090000;
    }

    public static final class raw {
        public static final int bgm000 = 0x7f050000;

        public static final int bgm002 = 0x7f050001;

        public static final int eff015 = 0x7f050002;

        public static final int eff030 = 0x7f050003;

        public static final int eff031 = 0x7f050004;

        public static final int eff036 = 0x7f050005;

        public static final int eff038 = 0x7f050006;

        public static final int game = 0x7f050007;
    }

    public static final class array {

        public static final int pa = 0x7f080000;

        public static final int language_array = 0x7f080001;
    }

    public static final class string {
        public static final int app_name = 0x7f060001;

        public static final int hello = 0x7f060000;

        public static final int notification_download_complete = 0x7f060002;

        public static final int notification_download_failed = 0x7f060003;

        public static final int state_unknown = 0x7f060004;
        public static final int state_idle = 0x7f060005;

        public static final int state_fetching_url = 0x7f060006;
        public static final int state_connecting = 0x7f060007;
        public static final int state_downloading = 0x7f060008;
        public static final int state_completed = 0x7f060009;

        public static final int state_paused_network_unavailable = 0x7f06000a;
        public static final int state_paused_network_setup_failure = 0x7f06000b;

        public static final int state_paused_by_request = 0x7f06000c;

        public static final int state_paused_wifi_unavailable = 0x7f06000d;
        public static final int state_paused_wifi_disabled = 0x7f06000e;
        public static final int state_paused_roaming = 0x7f06000f;
        public static final int state_paused_sdcard_unavailable = 0x7f060010;

        public static final int state_failed_unlicensed = 0x7f060011;
        public static final int state_failed_fetching_url = 0x7f060012;
        public static final int state_failed_sdcard_full = 0x7f060013;
        public static final int state_failed_cancelled = 0x7f060014;
        public static final int state_failed = 0x7f060015;

        public static final int kilobytes_per_second = 0x7f060016;
        public static final int time_remaining = 0x7f060017;

        public static final int time_remaining_notification = 0x7f060018;
        public static final int menu_settings = 0x7f06001a;
        public static final int nophotostate = 0x7f06001d;
        public static final int modelclear = 0x7f06001e;
        public static final int nohaveitem = 0x7f06001f;
        public static final int gamelipcounter = 0x7f06001c;
        public static final int language_prompt = 0x7f06001b;
        public static final int hello_world = 0x7f060019;
        public static final int introtitle = 0x7f060020;
        public static final int introagree = 0x7f060021;
        public static final int introcheck = 0x7f060022;
        public static final int gotogoldshop = 0x7f060023;
        public static final int goldmessage = 0x7f060024;
        public static final int selectlips = 0x7f060025;
        public static final int selectitems = 0x7f060026;
        public static final int premodelbuy = 0x7f060027;
        public static final int app_update_url = 0x7f060028;
        public static final int gcm_sender_id = 0x7f06002a;
        public static final int gcm_thirdparty_server = 0x7f06002b;
        public static final int gcm_reg_url = 0x7f06002c;
        public static final int gcm_unreg_url = 0x7f06002d;
        public static final int gcm_feedback_url = 0x7f06002e;
        public static final int gcm_healthchk_url = 0x7f06002f;
        public static final int gcm_noti_id = 0x7f060030;
        public static final int send = 0x7f060031;
        public static final int clear = 0x7f060032;
        public static final int error_config = 0x7f060033;
        public static final int already_registered = 0x7f060034;
        public static final int gcm_registered = 0x7f060035;
        public static final int gcm_unregistered = 0x7f060036;
        public static final int gcm_message = 0x7f060037;
        public static final int gcm_error = 0x7f060038;
        public static final int gcm_recoverable_error = 0x7f060039;
        public static final int gcm_deleted = 0x7f06003a;
        public static final int server_registering = 0x7f06003b;
        public static final int server_registered = 0x7f06003c;
        public static final int server_unregistered = 0x7f06003d;
        public static final int server_register_error = 0x7f06003e;
        public static final int server_unregister_error = 0x7f06003f;
        public static final int options_register = 0x7f060040;
        public static final int options_unregister = 0x7f060041;
        public static final int options_clear = 0x7f060042;
        public static final int options_exit = 0x7f060043;
        public static final int toast_error = 0x7f060044;
        public static final int json_header = 0x7f060029;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7f070005;

        public static final int AppTheme = 0x7f070006;

        public static final int ButtonBackground = 0x7f070003;

        public static final int NotificationText = 0x7f070000;

        public static final int NotificationTextSecondary = 0x7f070004;

        public static final int NotificationTextShadow = 0x7f070001;

        public static final int NotificationTitle = 0x7f070002;
    }

}
