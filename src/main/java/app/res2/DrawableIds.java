/*
 * Keeps drawable resource identifiers as public static int fields on an abstract holder class, one
 * field per drawable name, so other code can read DrawableIds.name instead of repeating the raw
 * number. The class has no methods and no state beyond these fields. Each value is assigned in the
 * static initializer when the class is first initialized, and callers then read the fields
 * directly. The fields are not final, so they are not compile-time constants: readers get the
 * current value at run time, any code can reassign one, and none can serve as a switch case label.
 */
package app.res2;

/**
 * Declared abstract with no constructor, so it cannot be created with new. It can still be
 * subclassed, and a subclass shares these same static fields rather than getting copies, so a
 * write through either name changes the one value everyone reads.
 */
public abstract class DrawableIds {

	/**
	 * Fields are listed in alphabetical order of name, and each value is larger than the one on
	 * the field above it. A new entry has to keep both orders and pick an unused number to
	 * preserve that pairing.
	 */
	public static int bg_chapter = 2131230961;
	public static int bg_exam_type1 = 2131230962;
	public static int bg_exam_type2 = 2131230963;
	public static int bg_history_exam = 2131230964;
	public static int bg_login_rect = 2131230965;
	public static int bg_login_top = 2131230966;
	public static int bg_select_question = 2131230967;
	/**
	 * The value jumps from 2131230967 on the field above to 2131230969 here. No field in this
	 * class holds 2131230968, so mapping that int back to a name here finds no match.
	 */
	public static int border_79747e_r28 = 2131230969;
	public static int border_999999 = 2131230970;
	public static int border_c0d8c7_r20 = 2131230971;
	/**
	 * After another jump, from 2131230971 to 2131230980, this group of four takes consecutive
	 * values 2131230980 through 2131230983.
	 */
	public static int cfld_chooes_item_bg = 2131230980;
	public static int cfld_shape_blue_r15 = 2131230981;
	public static int cfld_shape_blue_r5 = 2131230982;
	public static int cfld_study_shape = 2131230983;
	public static int entry_info_item_text_def_bg = 2131230989;
	public static int entry_info_item_text_select_bg = 2131230990;
	/**
	 * The ic_ entries run from 2131230992 to 2131231068 but not without gaps. For example,
	 * ic_broadcast holds 2131231000 and the next field, ic_circle, holds 2131231007. The number of
	 * ic_ fields therefore cannot be worked out by subtracting the first value from the last.
	 */
	public static int ic_add = 2131230992;
	public static int ic_address = 2131230993;
	public static int ic_arrow = 2131230994;
	public static int ic_arrow_down = 2131230996;
	public static int ic_arrow_right = 2131230997;
	public static int ic_back = 2131230998;
	public static int ic_back_arrow = 2131230999;
	public static int ic_broadcast = 2131231000;
	public static int ic_circle = 2131231007;
	public static int ic_clock = 2131231009;
	public static int ic_correct = 2131231011;
	public static int ic_correct_not_selected = 2131231012;
	public static int ic_day_deco = 2131231013;
	public static int ic_delete = 2131231014;
	public static int ic_dialog_close = 2131231015;
	public static int ic_gift = 2131231016;
	public static int ic_head = 2131231017;
	public static int ic_home_diy_exam = 2131231018;
	public static int ic_home_exercise = 2131231019;
	public static int ic_home_exercise_room = 2131231020;
	public static int ic_home_news = 2131231021;
	public static int ic_home_syllabus = 2131231022;
	public static int ic_home_wrong_question = 2131231023;
	/**
	 * StartupIds also has a field named ic_launcher, with the value 2131689472. It is a separate
	 * field in another class and is unrelated to these two except by name prefix.
	 */
	public static int ic_launcher_background = 2131231025;
	public static int ic_launcher_foreground = 2131231027;
	public static int ic_loading = 2131231028;
	public static int ic_logout = 2131231029;
	public static int ic_more_type = 2131231033;
	public static int ic_paint = 2131231038;
	public static int ic_pdf = 2131231039;
	public static int ic_pdf_share = 2131231040;
	public static int ic_person_upload = 2131231041;
	public static int ic_phone_login = 2131231042;
	public static int ic_pic_add = 2131231043;
	public static int ic_pic_delete = 2131231044;
	public static int ic_questions = 2131231045;
	public static int ic_res_search = 2131231046;
	public static int ic_search = 2131231047;
	public static int ic_select_subject = 2131231049;
	public static int ic_setting = 2131231050;
	public static int ic_share = 2131231051;
	public static int ic_slogan = 2131231052;
	public static int ic_small_calendar = 2131231053;
	public static int ic_splash_bottom = 2131231054;
	public static int ic_splash_top = 2131231055;
	public static int ic_subject = 2131231056;
	public static int ic_suggest_add = 2131231057;
	public static int ic_suggestion = 2131231058;
	public static int ic_temp_selected = 2131231059;
	public static int ic_type_add = 2131231060;
	public static int ic_type_arrow_down = 2131231061;
	public static int ic_type_delete = 2131231062;
	public static int ic_user = 2131231063;
	public static int ic_wrong = 2131231064;
	public static int ic_wrong_count = 2131231065;
	public static int ic_wrong_question = 2131231066;
	public static int ic_wrong_question_selected = 2131231067;
	public static int ic_wx_login = 2131231068;
	public static int indicator = 2131231070;
	/**
	 * The lydt_ entries form an unbroken run of 33 values, 2131231072 through 2131231104, one per
	 * field. Inserting a field inside this run would mean renumbering its neighbours to keep the
	 * values unique and ascending.
	 */
	public static int lydt_blue_back_icon = 2131231072;
	public static int lydt_city_class_title = 2131231073;
	public static int lydt_city_select_title = 2131231074;
	public static int lydt_class_item_bg = 2131231075;
	public static int lydt_class_name_bg_selector = 2131231076;
	public static int lydt_class_name_selected_bg = 2131231077;
	public static int lydt_confirm_dialog_no_btn_bg = 2131231078;
	public static int lydt_confirm_dialog_top_image = 2131231079;
	public static int lydt_confirm_dialog_yes_btn_bg = 2131231080;
	public static int lydt_delete_user_dialog_bg = 2131231081;
	public static int lydt_down_arrow = 2131231082;
	public static int lydt_dt_btn_bg = 2131231083;
	public static int lydt_entry_info_item_text_bg = 2131231084;
	public static int lydt_error_list_image = 2131231085;
	public static int lydt_fav_item_bg = 2131231086;
	public static int lydt_go_to_question_btn_bg = 2131231087;
	public static int lydt_go_to_question_image = 2131231088;
	public static int lydt_green_back = 2131231089;
	public static int lydt_home_continu_answer_icon = 2131231090;
	public static int lydt_home_ct_icon = 2131231091;
	public static int lydt_home_ksstrk = 2131231092;
	public static int lydt_home_ktbs = 2131231093;
	public static int lydt_home_rate_layout_bg = 2131231094;
	public static int lydt_home_study_image = 2131231095;
	public static int lydt_home_top_bg = 2131231096;
	public static int lydt_home_wdjrcg = 2131231097;
	public static int lydt_learn_null_data_image = 2131231098;
	public static int lydt_news_item_bg = 2131231099;
	public static int lydt_news_top_image = 2131231100;
	public static int lydt_time_image = 2131231101;
	public static int lydt_to_pdf_image = 2131231102;
	public static int lydt_wechat_logo = 2131231103;
	public static int lydt_zx_top_image = 2131231104;
	/**
	 * The values skip from 2131231104 to 2131231126 here. These four fields then take consecutive
	 * values up to 2131231129.
	 */
	public static int mine_about_us_icon = 2131231126;
	public static int mine_contact_us_icon = 2131231127;
	public static int mine_private_policy_icon = 2131231128;
	public static int mine_user_policy_icon = 2131231129;
	public static int oval_f9f9f9_b7d3bf = 2131231181;
	/**
	 * These three take consecutive values 2131231182 to 2131231184, directly after the oval
	 * entry's 2131231181.
	 */
	public static int pb_exam = 2131231182;
	public static int pb_splash_bg = 2131231183;
	public static int pb_splash_front = 2131231184;
	/**
	 * The pkc_ entries are an unbroken run of 119 values, 2131231191 through 2131231309. Their
	 * trailing numbers do not follow value order: pkc_abhndnd91 holds 2131231191, while
	 * pkc_hmkbma0 holds 2131231222. This is because values follow the alphabetical order of the
	 * whole name, not the suffix.
	 */
	public static int pkc_abhndnd91 = 2131231191;
	public static int pkc_aihnsqd94 = 2131231192;
	public static int pkc_ajjwige110 = 2131231193;
	public static int pkc_ajkjnh7 = 2131231194;
	public static int pkc_atqzpgb32 = 2131231195;
	public static int pkc_awrefsb44 = 2131231196;
	public static int pkc_bhesqqc68 = 2131231197;
	public static int pkc_bidcfx23 = 2131231198;
	public static int pkc_bjmglcc54 = 2131231199;
	public static int pkc_bnyojg6 = 2131231200;
	public static int pkc_chjsayb50 = 2131231201;
	public static int pkc_dgzpyu20 = 2131231202;
	public static int pkc_dlbkceb30 = 2131231203;
	public static int pkc_dvtqdwd100 = 2131231204;
	public static int pkc_dxyvard95 = 2131231205;
	public static int pkc_elcjjjb35 = 2131231206;
	public static int pkc_epujevd99 = 2131231207;
	public static int pkc_eqvyzqb42 = 2131231208;
	public static int pkc_eydxzrc69 = 2131231209;
	public static int pkc_ezsaeje113 = 2131231210;
	public static int pkc_fldzwkc62 = 2131231211;
	public static int pkc_froehbe105 = 2131231212;
	public static int pkc_ftarbce106 = 2131231213;
	public static int pkc_fxwcuuc72 = 2131231214;
	public static int pkc_fytukic60 = 2131231215;
	public static int pkc_gocilz25 = 2131231216;
	public static int pkc_gqlzil11 = 2131231217;
	public static int pkc_gwyntid86 = 2131231218;
	public static int pkc_hlbqjoc66 = 2131231219;
	public static int pkc_hmbbap15 = 2131231220;
	public static int pkc_hmhvuvb47 = 2131231221;
	public static int pkc_hmkbma0 = 2131231222;
	public static int pkc_hozmbzd103 = 2131231223;
	public static int pkc_hqlirmb38 = 2131231224;
	public static int pkc_hwupifb31 = 2131231225;
	public static int pkc_hyyednb39 = 2131231226;
	public static int pkc_iclipad78 = 2131231227;
	public static int pkc_ilzfxme116 = 2131231228;
	public static int pkc_iqcqmm12 = 2131231229;
	public static int pkc_iwumjq16 = 2131231230;
	public static int pkc_iyvbfoe118 = 2131231231;
	public static int pkc_izbvkke114 = 2131231232;
	public static int pkc_izbzwhc59 = 2131231233;
	public static int pkc_jgdjfy24 = 2131231234;
	public static int pkc_jgpzmle115 = 2131231235;
	public static int pkc_jkdlmee108 = 2131231236;
	public static int pkc_kcwhjmc64 = 2131231237;
	public static int pkc_kfvhfbb27 = 2131231238;
	public static int pkc_khjrfsd96 = 2131231239;
	public static int pkc_konfcab26 = 2131231240;
	public static int pkc_kozgztd97 = 2131231241;
	public static int pkc_ksvbdbd79 = 2131231242;
	public static int pkc_kvzlqjc61 = 2131231243;
	public static int pkc_lmodtd3 = 2131231244;
	public static int pkc_lpcqjmd90 = 2131231245;
	public static int pkc_luaojhb33 = 2131231246;
	public static int pkc_lvqllwb48 = 2131231247;
	public static int pkc_mkrgcn13 = 2131231248;
	public static int pkc_mptivt19 = 2131231249;
	public static int pkc_mqxujj9 = 2131231250;
	public static int pkc_myljurb43 = 2131231251;
	public static int pkc_nalfbzb51 = 2131231252;
	public static int pkc_nanmvw22 = 2131231253;
	public static int pkc_nashlf5 = 2131231254;
	public static int pkc_ncixoac52 = 2131231255;
	public static int pkc_ndxhkkd88 = 2131231256;
	public static int pkc_ndxtahd85 = 2131231257;
	public static int pkc_ngpsmc2 = 2131231258;
	public static int pkc_nkgvcbc53 = 2131231259;
	public static int pkc_nmdbhdd81 = 2131231260;
	public static int pkc_nrglmfd83 = 2131231261;
	public static int pkc_oexxepb41 = 2131231262;
	public static int pkc_oihayvc73 = 2131231263;
	public static int pkc_onvfjcd80 = 2131231264;
	public static int pkc_pehjvie112 = 2131231265;
	public static int pkc_pjqcvub46 = 2131231266;
	public static int pkc_pwfbuv21 = 2131231267;
	public static int pkc_qbiyvdc55 = 2131231268;
	public static int pkc_qfontdb29 = 2131231269;
	public static int pkc_qkvflgd84 = 2131231270;
	public static int pkc_qogtbae104 = 2131231271;
	public static int pkc_qtzcpe4 = 2131231272;
	public static int pkc_qvbnltb45 = 2131231273;
	public static int pkc_rclqlud98 = 2131231274;
	public static int pkc_rcxdred82 = 2131231275;
	public static int pkc_ribvqsc70 = 2131231276;
	public static int pkc_rihmspd93 = 2131231277;
	public static int pkc_rriwbo14 = 2131231278;
	public static int pkc_rtlgexd101 = 2131231279;
	public static int pkc_rvtjnlb37 = 2131231280;
	public static int pkc_rxcjnld89 = 2131231281;
	public static int pkc_rykkegc58 = 2131231282;
	public static int pkc_rzbtacb28 = 2131231283;
	public static int pkc_sgryhtc71 = 2131231284;
	public static int pkc_smkolpc67 = 2131231285;
	public static int pkc_stjrune117 = 2131231286;
	public static int pkc_suuvpyd102 = 2131231287;
	public static int pkc_tdeimb1 = 2131231288;
	public static int pkc_tozmxk10 = 2131231289;
	public static int pkc_ubcwai8 = 2131231290;
	public static int pkc_ufkyuxb49 = 2131231291;
	public static int pkc_uhsgjib34 = 2131231292;
	public static int pkc_upverjd87 = 2131231293;
	public static int pkc_uqncrob40 = 2131231294;
	public static int pkc_uucvjlc63 = 2131231295;
	public static int pkc_vburfwc74 = 2131231296;
	public static int pkc_vcsmuzc77 = 2131231297;
	public static int pkc_vkmabfc57 = 2131231298;
	public static int pkc_vmjwzs18 = 2131231299;
	public static int pkc_vqymznc65 = 2131231300;
	public static int pkc_xbterhe111 = 2131231301;
	public static int pkc_xehiwxc75 = 2131231302;
	public static int pkc_xttvaod92 = 2131231303;
	public static int pkc_ydttnyc76 = 2131231304;
	public static int pkc_ykoiskb36 = 2131231305;
	public static int pkc_ylpmlfe109 = 2131231306;
	public static int pkc_ymyhlec56 = 2131231307;
	public static int pkc_zgcnvde107 = 2131231308;
	public static int pkc_zzzcjr17 = 2131231309;
	/**
	 * The value 2131231310 is skipped between the last pkc_ field and this one. No field in this
	 * class holds it.
	 */
	public static int progress_bar_loading = 2131231311;
	/**
	 * Four consecutive values, 2131231312 to 2131231315, with the tab1 through tab4 suffixes
	 * rising in step with the values.
	 */
	public static int selector_tab1 = 2131231312;
	public static int selector_tab2 = 2131231313;
	public static int selector_tab3 = 2131231314;
	public static int selector_tab4 = 2131231315;
	/**
	 * The shape_ run spans 2131231316 to 2131231349 across 33 fields. The only skipped value is
	 * 2131231343, just before shape_resource.
	 */
	public static int shape_12ba6f_r16 = 2131231316;
	public static int shape_16d229_r20 = 2131231317;
	public static int shape_222222_r20 = 2131231318;
	public static int shape_333333_r20 = 2131231319;
	public static int shape_607e68_c0d8c7_r25 = 2131231320;
	public static int shape_b1cbb8_r25 = 2131231321;
	public static int shape_b7d3bf_white_r30 = 2131231322;
	public static int shape_blue_r6 = 2131231323;
	public static int shape_btn = 2131231324;
	public static int shape_c0d8c7_r30 = 2131231325;
	public static int shape_c1d8c7_b_black_r30 = 2131231326;
	public static int shape_c1d8c7_r30 = 2131231327;
	public static int shape_c3d3c7_f5f5f5 = 2131231328;
	public static int shape_c3d3c7_r28 = 2131231329;
	public static int shape_c3d3c7_white = 2131231330;
	public static int shape_chapter = 2131231331;
	public static int shape_d2e2d7_r10 = 2131231332;
	public static int shape_d2e2d7_r30 = 2131231333;
	public static int shape_d6e6da_r20 = 2131231334;
	public static int shape_d9d9d9_r30 = 2131231335;
	public static int shape_e2e2e2_r30 = 2131231336;
	public static int shape_ededed_b_black_r30 = 2131231337;
	public static int shape_eeeeee_r30 = 2131231338;
	public static int shape_exam_paper = 2131231339;
	public static int shape_exercise_btn = 2131231340;
	public static int shape_exercise_mode_btn = 2131231341;
	public static int shape_f4f4f4_r10 = 2131231342;
	public static int shape_resource = 2131231344;
	public static int shape_splash = 2131231345;
	public static int shape_white_b_999999_r10 = 2131231346;
	public static int shape_white_r10 = 2131231347;
	public static int shape_white_r15 = 2131231348;
	public static int shape_white_top_r20 = 2131231349;
	/**
	 * Eight consecutive values, 2131231350 to 2131231357, paired per tab with _n before _p. For
	 * tab k, the _n field holds 2131231350 + 2(k-1) and the _p field holds one more, so tab3 gives
	 * 2131231354 and 2131231355.
	 */
	public static int svg_main_tab1_n = 2131231350;
	public static int svg_main_tab1_p = 2131231351;
	public static int svg_main_tab2_n = 2131231352;
	public static int svg_main_tab2_p = 2131231353;
	public static int svg_main_tab3_n = 2131231354;
	public static int svg_main_tab3_p = 2131231355;
	public static int svg_main_tab4_n = 2131231356;
	public static int svg_main_tab4_p = 2131231357;
	/**
	 * This last field holds 2131231358, the largest value in this class. The StartupIds values
	 * start far above it at 2131689472, so the two classes' numbers do not overlap.
	 */
	public static int svg_net_error = 2131231358;

}
