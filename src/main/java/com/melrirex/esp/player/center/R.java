package com.melrirex.esp.player.center;

public final class R {

    private R() {
    }

    public static final class color {

        public static int black = 0x7f05002a;

        public static int white = 0x7f0502f5;

        private color() {
        }
    }

    public static final class drawable {

        public static int bg_input_stroke = 0x7f07007a;

        public static int bg_myself_black = 0x7f07007b;

        public static int ic_launcher_background = 0x7f07008d;

        public static int ic_launcher_foreground = 0x7f07008e;

        public static int shape_bg_bottom_entrants = 0x7f0700df;

        public static int shape_bg_code = 0x7f0700e0;

        public static int shape_bg_confirm_bt = 0x7f0700e1;

        public static int shape_bg_goods = 0x7f0700e2;

        public static int shape_bg_goods_desc_nor = 0x7f0700e3;

        public static int shape_bg_goods_desc_sel = 0x7f0700e4;

        public static int shape_bg_home_get = 0x7f0700e5;

        public static int shape_bg_home_item = 0x7f0700e6;

        public static int shape_bg_home_item_recommend = 0x7f0700e7;

        public static int shape_bg_home_piao = 0x7f0700e8;

        public static int shape_bg_home_sp = 0x7f0700e9;

        public static int shape_bg_home_sp1 = 0x7f0700ea;

        public static int shape_bg_home_title = 0x7f0700eb;

        public static int shape_bg_home_title_recommend = 0x7f0700ec;

        public static int shape_bg_home_top = 0x7f0700ed;

        public static int shape_bg_info_bt_nor = 0x7f0700ee;

        public static int shape_bg_info_bt_sel = 0x7f0700ef;

        public static int shape_bg_input_pay = 0x7f0700f0;

        public static int shape_bg_login = 0x7f0700f1;

        public static int shape_bg_myself_name = 0x7f0700f2;

        public static int shape_bg_order_again = 0x7f0700f3;

        public static int shape_bg_order_delete = 0x7f0700f4;

        public static int shape_bg_reason = 0x7f0700f5;

        public static int shape_bg_shopping_top = 0x7f0700f6;

        public static int shape_bg_tips = 0x7f0700f7;

        public static int shape_bg_tips_center = 0x7f0700f8;

        public static int shape_bg_welcome = 0x7f0700f9;

        public static int shape_bg_white = 0x7f0700fa;

        private drawable() {
        }
    }

    public static final class id {

        public static int actualAmount = 0x7f080051;

        public static int address = 0x7f080053;

        public static int address_img = 0x7f080054;

        public static int address_name = 0x7f080055;

        public static int address_phone = 0x7f080056;

        public static int amount = 0x7f08005d;

        public static int banner = 0x7f08006b;

        public static int bottom_layout = 0x7f080076;

        public static int bt_add = 0x7f08007b;

        public static int bt_address = 0x7f08007c;

        public static int bt_again = 0x7f08007d;

        public static int bt_back = 0x7f08007e;

        public static int bt_buy = 0x7f08007f;

        public static int bt_buyTime = 0x7f080080;

        public static int bt_cancel = 0x7f080081;

        public static int bt_change = 0x7f080082;

        public static int bt_change_code = 0x7f080083;

        public static int bt_change_pass = 0x7f080084;

        public static int bt_code = 0x7f080085;

        public static int bt_delete = 0x7f080086;

        public static int bt_detail = 0x7f080087;

        public static int bt_edit = 0x7f080088;

        public static int bt_forget = 0x7f080089;

        public static int bt_go = 0x7f08008a;

        public static int bt_home = 0x7f08008b;

        public static int bt_login = 0x7f08008c;

        public static int bt_logout = 0x7f08008d;

        public static int bt_look = 0x7f08008e;

        public static int bt_no = 0x7f08008f;

        public static int bt_register = 0x7f080090;

        public static int bt_sell = 0x7f080091;

        public static int bt_service = 0x7f080092;

        public static int bt_show = 0x7f080093;

        public static int bt_specs = 0x7f080094;

        public static int bt_sure = 0x7f080095;

        public static int bt_theCharts = 0x7f080096;

        public static int bt_tickets = 0x7f080097;

        public static int bt_unRegister = 0x7f080098;

        public static int cb_agreement = 0x7f08009f;

        public static int cd_key = 0x7f0800a0;

        public static int check_status = 0x7f0800aa;

        public static int code = 0x7f0800b5;

        public static int content = 0x7f0800bd;

        public static int copy_cdkey = 0x7f0800c2;

        public static int copy_logisticsNo = 0x7f0800c3;

        public static int copy_orderSn = 0x7f0800c4;

        public static int desc = 0x7f0800d4;

        public static int dismiss = 0x7f0800e2;

        public static int edit_solid = 0x7f0800f4;

        public static int et_address = 0x7f0800fb;

        public static int et_bank = 0x7f0800fc;

        public static int et_code = 0x7f0800fd;

        public static int et_confirm_pass = 0x7f0800fe;

        public static int et_name = 0x7f080100;

        public static int et_pass = 0x7f080101;

        public static int et_pass_code = 0x7f080102;

        public static int et_pay = 0x7f080103;

        public static int et_phone = 0x7f080104;

        public static int eventBonus = 0x7f080105;

        public static int finish = 0x7f08010e;

        public static int freight = 0x7f08011b;

        public static int head = 0x7f080129;

        public static int home_name = 0x7f08012e;

        public static int huangguan1 = 0x7f080132;

        public static int huangguan2 = 0x7f080133;

        public static int huangguan3 = 0x7f080134;

        public static int ic_logo = 0x7f080135;

        public static int icon = 0x7f080136;

        public static int id = 0x7f080138;

        public static int image = 0x7f08013c;

        public static int img = 0x7f08013d;

        public static int img1 = 0x7f08013e;

        public static int img2 = 0x7f08013f;

        public static int img3 = 0x7f080140;

        public static int img_key = 0x7f080141;

        public static int img_top = 0x7f080142;

        public static int iv_agreement = 0x7f08014c;

        public static int iv_al = 0x7f08014d;

        public static int iv_bank = 0x7f08014e;

        public static int iv_code = 0x7f08014f;

        public static int iv_copy = 0x7f080150;

        public static int iv_default = 0x7f080151;

        public static int iv_delete = 0x7f080152;

        public static int iv_edit = 0x7f080153;

        public static int iv_recommend = 0x7f080156;

        public static int iv_select = 0x7f080157;

        public static int iv_select_ali = 0x7f080158;

        public static int iv_select_bank = 0x7f080159;

        public static int iv_select_vx = 0x7f08015a;

        public static int iv_status = 0x7f08015b;

        public static int iv_top = 0x7f08015c;

        public static int iv_vx = 0x7f08015d;

        public static int line = 0x7f08016c;

        public static int ll_address = 0x7f080172;

        public static int ll_ali = 0x7f080173;

        public static int ll_bank = 0x7f080174;

        public static int ll_bg_tickets = 0x7f080175;

        public static int ll_bottom = 0x7f080176;

        public static int ll_bt = 0x7f080177;

        public static int ll_card = 0x7f080178;

        public static int ll_cdkey = 0x7f080179;

        public static int ll_code = 0x7f08017a;

        public static int ll_content = 0x7f08017b;

        public static int ll_cs = 0x7f08017c;

        public static int ll_default = 0x7f08017d;

        public static int ll_desc = 0x7f08017e;

        public static int ll_empty = 0x7f08017f;

        public static int ll_finish = 0x7f080180;

        public static int ll_gift = 0x7f080181;

        public static int ll_input = 0x7f080182;

        public static int ll_join = 0x7f080183;

        public static int ll_logisticsName = 0x7f080184;

        public static int ll_logisticsNo = 0x7f080185;

        public static int ll_order = 0x7f080186;

        public static int ll_over = 0x7f080187;

        public static int ll_pass = 0x7f080188;

        public static int ll_pass_login = 0x7f080189;

        public static int ll_pay = 0x7f08018a;

        public static int ll_phone = 0x7f08018b;

        public static int ll_rank1 = 0x7f08018c;

        public static int ll_rank2 = 0x7f08018d;

        public static int ll_rank3 = 0x7f08018e;

        public static int ll_realName = 0x7f08018f;

        public static int ll_safe = 0x7f080190;

        public static int ll_sale = 0x7f080191;

        public static int ll_set = 0x7f080192;

        public static int ll_shipped = 0x7f080193;

        public static int ll_shipping = 0x7f080194;

        public static int ll_specs = 0x7f080195;

        public static int ll_status = 0x7f080196;

        public static int ll_tickets = 0x7f080197;

        public static int ll_title = 0x7f080198;

        public static int ll_top = 0x7f080199;

        public static int ll_top1 = 0x7f08019a;

        public static int ll_top2 = 0x7f08019b;

        public static int ll_top3 = 0x7f08019c;

        public static int ll_un_register = 0x7f08019d;

        public static int ll_vx = 0x7f08019e;

        public static int ll_ys = 0x7f08019f;

        public static int me_img = 0x7f0801c6;

        public static int me_name = 0x7f0801c7;

        public static int me_rank = 0x7f0801c8;

        public static int me_score = 0x7f0801c9;

        public static int money = 0x7f0801cd;

        public static int my_money = 0x7f0801ed;

        public static int name = 0x7f0801ee;

        public static int name1 = 0x7f0801ef;

        public static int name2 = 0x7f0801f0;

        public static int name3 = 0x7f0801f1;

        public static int next = 0x7f0801fc;

        public static int note = 0x7f080202;

        public static int note1 = 0x7f080203;

        public static int num = 0x7f080208;

        public static int oneStartView = 0x7f08020c;

        public static int order_sn = 0x7f08020d;

        public static int phone = 0x7f08021d;

        public static int placeImg = 0x7f080220;

        public static int price = 0x7f080227;

        public static int rank = 0x7f08022b;

        public static int rank1 = 0x7f08022c;

        public static int rank2 = 0x7f08022d;

        public static int rank3 = 0x7f08022e;

        public static int realPay = 0x7f080230;

        public static int refreshLayout = 0x7f080233;

        public static int rv = 0x7f08023f;

        public static int rv_content = 0x7f080240;

        public static int rv_mean = 0x7f080241;

        public static int rv_title = 0x7f080242;

        public static int saleNum = 0x7f080243;

        public static int schedule = 0x7f080248;

        public static int score = 0x7f080249;

        public static int scroll = 0x7f08024b;

        public static int select = 0x7f080268;

        public static int specs_name = 0x7f080281;

        public static int startTime = 0x7f080294;

        public static int status = 0x7f080299;

        public static int tab = 0x7f08029f;

        public static int tabLayout = 0x7f0802a0;

        public static int tab_alarm = 0x7f0802a2;

        public static int tab_bread = 0x7f0802a3;

        public static int tab_cart = 0x7f0802a4;

        public static int tab_home = 0x7f0802a5;

        public static int text = 0x7f0802b3;

        public static int text1 = 0x7f0802b4;

        public static int text2 = 0x7f0802b5;

        public static int text3 = 0x7f0802b6;

        public static int threeStartView = 0x7f0802c5;

        public static int time = 0x7f0802c6;

        public static int tips = 0x7f0802c7;

        public static int title = 0x7f0802c8;

        public static int top = 0x7f0802cc;

        public static int tv_address = 0x7f0802d7;

        public static int tv_agreement = 0x7f0802d8;

        public static int tv_buy = 0x7f0802d9;

        public static int tv_cdkey = 0x7f0802db;

        public static int tv_code = 0x7f0802dc;

        public static int tv_content = 0x7f0802de;

        public static int tv_copy = 0x7f0802df;

        public static int tv_default = 0x7f0802e0;

        public static int tv_desc = 0x7f0802e1;

        public static int tv_logisticsName = 0x7f0802e2;

        public static int tv_logisticsNo = 0x7f0802e3;

        public static int tv_money = 0x7f0802e4;

        public static int tv_msg = 0x7f0802e5;

        public static int tv_name = 0x7f0802e6;

        public static int tv_orderSn = 0x7f0802e7;

        public static int tv_pay = 0x7f0802e9;

        public static int tv_payTime = 0x7f0802ea;

        public static int tv_pay_type = 0x7f0802eb;

        public static int tv_phone = 0x7f0802ec;

        public static int tv_reason = 0x7f0802ee;

        public static int tv_register = 0x7f0802ef;

        public static int tv_select = 0x7f0802f1;

        public static int tv_specs = 0x7f0802f2;

        public static int tv_status = 0x7f0802f3;

        public static int tv_status1 = 0x7f0802f4;

        public static int tv_sure = 0x7f0802f5;

        public static int tv_time = 0x7f0802f7;

        public static int tv_tip = 0x7f0802f8;

        public static int tv_tips = 0x7f0802f9;

        public static int tv_title = 0x7f0802fa;

        public static int twoStartView = 0x7f0802fc;

        public static int voucher = 0x7f08030c;

        public static int webLayout = 0x7f08030e;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_buy_tickets = 0x7f0b002d;

        public static int activity_buy_time = 0x7f0b002e;

        public static int activity_confirm_order_details = 0x7f0b002f;

        public static int activity_confirm_tickets = 0x7f0b0030;

        public static int activity_customer_service = 0x7f0b0031;

        public static int activity_edit_address = 0x7f0b0032;

        public static int activity_edit_entrants_info = 0x7f0b0033;

        public static int activity_entrants_list = 0x7f0b0034;

        public static int activity_forget = 0x7f0b0035;

        public static int activity_gift = 0x7f0b0036;

        public static int activity_gift_card = 0x7f0b0037;

        public static int activity_goods_details = 0x7f0b0038;

        public static int activity_h5 = 0x7f0b0039;

        public static int activity_info_details = 0x7f0b003a;

        public static int activity_launcher = 0x7f0b003b;

        public static int activity_log_off = 0x7f0b003c;

        public static int activity_login = 0x7f0b003d;

        public static int activity_main = 0x7f0b003e;

        public static int activity_my_address = 0x7f0b003f;

        public static int activity_my_order = 0x7f0b0040;

        public static int activity_my_tickets_list = 0x7f0b0041;

        public static int activity_order_details = 0x7f0b0042;

        public static int activity_register = 0x7f0b0043;

        public static int activity_service = 0x7f0b0044;

        public static int activity_set = 0x7f0b0045;

        public static int activity_set_bank = 0x7f0b0046;

        public static int activity_set_pay_num = 0x7f0b0047;

        public static int activity_set_real_name = 0x7f0b0048;

        public static int activity_share = 0x7f0b0049;

        public static int activity_the_charts = 0x7f0b004a;

        public static int activity_tickets_info = 0x7f0b004b;

        public static int activity_welcome = 0x7f0b004c;

        public static int activity_wx_entry = 0x7f0b004d;

        public static int banner_my = 0x7f0b004f;

        public static int banner_welcome = 0x7f0b0050;

        public static int empty_view_order = 0x7f0b0064;

        public static int fragment_booking = 0x7f0b0065;

        public static int fragment_daily_info = 0x7f0b0066;

        public static int fragment_game = 0x7f0b0067;

        public static int fragment_goods_list = 0x7f0b0068;

        public static int fragment_home = 0x7f0b0069;

        public static int fragment_message = 0x7f0b006a;

        public static int fragment_myself = 0x7f0b006b;

        public static int fragment_notice = 0x7f0b006c;

        public static int fragment_ordrt_list = 0x7f0b006d;

        public static int fragment_recharge_bank = 0x7f0b006e;

        public static int fragment_retire_bank = 0x7f0b006f;

        public static int fragment_shopping = 0x7f0b0070;

        public static int item_address = 0x7f0b0071;

        public static int item_back_reason = 0x7f0b0072;

        public static int item_booking = 0x7f0b0073;

        public static int item_buy_time = 0x7f0b0075;

        public static int item_entrants = 0x7f0b0076;

        public static int item_exchange = 0x7f0b0077;

        public static int item_goods = 0x7f0b0078;

        public static int item_goods_desc = 0x7f0b0079;

        public static int item_home_fee = 0x7f0b007a;

        public static int item_image = 0x7f0b007b;

        public static int item_jd_content = 0x7f0b007c;

        public static int item_jd_title = 0x7f0b007d;

        public static int item_my_tickets = 0x7f0b007e;

        public static int item_notice_info = 0x7f0b007f;

        public static int item_order = 0x7f0b0080;

        public static int item_pop_bottom_entrants = 0x7f0b0081;

        public static int item_the_charts = 0x7f0b0082;

        public static int pop_back_money_tips = 0x7f0b00bc;

        public static int pop_bottom_address_tips = 0x7f0b00bd;

        public static int pop_bottom_edit_address = 0x7f0b00be;

        public static int pop_bottom_edit_entrants = 0x7f0b00bf;

        public static int pop_bottom_entrants = 0x7f0b00c0;

        public static int pop_bottom_goods_desc = 0x7f0b00c1;

        public static int pop_center_agreement = 0x7f0b00c2;

        public static int pop_center_back = 0x7f0b00c3;

        public static int pop_center_edit_order_pay = 0x7f0b00c4;

        public static int pop_center_edit_pay = 0x7f0b00c5;

        public static int pop_center_edit_pay_sms = 0x7f0b00c6;

        public static int pop_center_login_tips = 0x7f0b00c7;

        public static int pop_center_money_tips = 0x7f0b00c8;

        public static int pop_center_pay_type = 0x7f0b00c9;

        public static int pop_center_recharge_tips = 0x7f0b00ca;

        public static int pop_center_tips = 0x7f0b00cb;

        public static int pop_center_use_detail_tips = 0x7f0b00cc;

        public static int pop_confirm_tickets_tips = 0x7f0b00cd;

        public static int pop_home_tips = 0x7f0b00ce;

        public static int pop_sale_tips = 0x7f0b00cf;

        private layout() {
        }
    }

    public static final class menu {

        public static int main_tabs = 0x7f0d0000;

        private menu() {
        }
    }

    public static final class mipmap {

        public static int bg_buy_time = 0x7f0e0000;

        public static int bg_empty_address = 0x7f0e0001;

        public static int bg_empty_info = 0x7f0e0002;

        public static int bg_empty_order = 0x7f0e0003;

        public static int bg_jsyd1 = 0x7f0e0004;

        public static int bg_jsyd2 = 0x7f0e0005;

        public static int bg_jsyd3 = 0x7f0e0006;

        public static int bg_jsyd4 = 0x7f0e0007;

        public static int bg_jsyd5 = 0x7f0e0008;

        public static int bg_launch = 0x7f0e0009;

        public static int bg_tickets_top = 0x7f0e000a;

        public static int home_bt_bg = 0x7f0e000b;

        public static int ic_back_black = 0x7f0e000c;

        public static int ic_bank = 0x7f0e000d;

        public static int ic_banner_nor = 0x7f0e000e;

        public static int ic_banner_sel = 0x7f0e000f;

        public static int ic_bg_buy_door = 0x7f0e0010;

        public static int ic_bottom_entrants_delete = 0x7f0e0011;

        public static int ic_bottom_entrants_edit = 0x7f0e0012;

        public static int ic_bottom_home_normal = 0x7f0e0013;

        public static int ic_bottom_home_select = 0x7f0e0014;

        public static int ic_bottom_info_normal = 0x7f0e0015;

        public static int ic_bottom_info_select = 0x7f0e0016;

        public static int ic_bottom_myself_normal = 0x7f0e0017;

        public static int ic_bottom_myself_select = 0x7f0e0018;

        public static int ic_bottom_sai_normal = 0x7f0e0019;

        public static int ic_bottom_sai_select = 0x7f0e001a;

        public static int ic_bottom_shop_normal = 0x7f0e001b;

        public static int ic_bottom_shop_select = 0x7f0e001c;

        public static int ic_cdkey_look_no = 0x7f0e001d;

        public static int ic_cdkey_look_yes = 0x7f0e001e;

        public static int ic_customer_service = 0x7f0e001f;

        public static int ic_game_the_charts = 0x7f0e0020;

        public static int ic_home_buy_time = 0x7f0e0021;

        public static int ic_home_door = 0x7f0e0022;

        public static int ic_home_pai = 0x7f0e0023;

        public static int ic_home_tickets = 0x7f0e0024;

        public static int ic_home_tickets_recommend = 0x7f0e0025;

        public static int ic_home_time = 0x7f0e0026;

        public static int ic_info_address = 0x7f0e0027;

        public static int ic_info_jdyd_nor = 0x7f0e0028;

        public static int ic_info_jdyd_sel = 0x7f0e0029;

        public static int ic_info_phone = 0x7f0e002a;

        public static int ic_info_rczx_nor = 0x7f0e002b;

        public static int ic_info_rczx_sel = 0x7f0e002c;

        public static int ic_info_ssgg_nor = 0x7f0e002d;

        public static int ic_info_ssgg_sel = 0x7f0e002e;

        public static int ic_into_black = 0x7f0e002f;

        public static int ic_launcher = 0x7f0e0030;

        public static int ic_location = 0x7f0e0031;

        public static int ic_log_off_tips = 0x7f0e0032;

        public static int ic_myself_address = 0x7f0e0033;

        public static int ic_myself_aqzx = 0x7f0e0034;

        public static int ic_myself_card = 0x7f0e0035;

        public static int ic_myself_copy = 0x7f0e0036;

        public static int ic_myself_csxx = 0x7f0e0037;

        public static int ic_myself_gift = 0x7f0e0038;

        public static int ic_myself_money = 0x7f0e0039;

        public static int ic_myself_mp = 0x7f0e003a;

        public static int ic_myself_order = 0x7f0e003b;

        public static int ic_myself_real_name = 0x7f0e003c;

        public static int ic_myself_set = 0x7f0e003d;

        public static int ic_myself_yhk = 0x7f0e003e;

        public static int ic_ranking_1 = 0x7f0e003f;

        public static int ic_ranking_2 = 0x7f0e0040;

        public static int ic_ranking_3 = 0x7f0e0041;

        public static int ic_round = 0x7f0e0042;

        public static int ic_san_jiao = 0x7f0e0043;

        public static int ic_send_tickets = 0x7f0e0044;

        public static int ic_share_bg = 0x7f0e0045;

        public static int ic_share_bt = 0x7f0e0046;

        public static int ic_shopping_top = 0x7f0e0047;

        public static int ic_tickets_tips = 0x7f0e0048;

        public static int ic_ty_dx_nor = 0x7f0e0049;

        public static int ic_ty_dx_sel = 0x7f0e004a;

        public static int ic_vx = 0x7f0e004b;

        public static int ic_xx_black = 0x7f0e004c;

        public static int ic_zhifubao = 0x7f0e004d;

        private mipmap() {
        }
    }

    public static final class string {

        public static int app_name = 0x7f110037;

        private string() {
        }
    }

    public static final class style {

        public static int AppTheme_NoActionBar_Launcher = 0x7f120009;

        public static int Base_Theme_EspPlayerCenter = 0x7f120058;

        public static int SwitchStyle = 0x7f12018d;

        public static int TabLayoutTextSize = 0x7f12018e;

        public static int TabLayoutTextStyle = 0x7f12018f;

        public static int Theme_EspPlayerCenter = 0x7f120224;

        private style() {
        }
    }

    public static final class xml {

        public static int backup_rules = 0x7f140000;

        public static int data_extraction_rules = 0x7f140001;

        public static int filepaths = 0x7f140002;

        public static int network_config = 0x7f140003;

        private xml() {
        }
    }
}
