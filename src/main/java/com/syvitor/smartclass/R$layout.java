/*
 * Maps each layout resource name to the integer ID that Android's resource system uses to find and
 * inflate that layout, for example when a layout ID is passed to setContentView or
 * LayoutInflater.inflate. The class holds only public static final int constants and an empty
 * constructor, so callers read the fields through the class name and never need an instance. The
 * values form one unbroken ascending run that rises by one per entry in name order. A constant's
 * value therefore depends on how many names sort before it.
 */
package com.syvitor.smartclass;

/**
 * Declared final, so it cannot be subclassed, and it carries no instance state. Every field is a
 * constant variable of type int, so Java copies its value into each class that reads it at build
 * time, and any change here needs all users rebuilt together. For the same reason each constant
 * can serve as a case label in a switch statement.
 */
public final class R$layout {
    /**
     * The run starts at 2131296256 and each later line adds one. For example, abc_tooltip,
     * twenty-seven entries further down, holds 2131296256 + 27 = 2131296283. Inserting a new name
     * into the sorted order raises the value of every constant after it, so code must refer to the
     * field and never to its number.
     */
    public static final int abc_action_bar_title_item = 2131296256;
    public static final int abc_action_bar_up_container = 2131296257;
    public static final int abc_action_menu_item_layout = 2131296258;
    public static final int abc_action_menu_layout = 2131296259;
    public static final int abc_action_mode_bar = 2131296260;
    public static final int abc_action_mode_close_item_material = 2131296261;
    public static final int abc_activity_chooser_view = 2131296262;
    public static final int abc_activity_chooser_view_list_item = 2131296263;
    public static final int abc_alert_dialog_button_bar_material = 2131296264;
    public static final int abc_alert_dialog_material = 2131296265;
    public static final int abc_alert_dialog_title_material = 2131296266;
    public static final int abc_cascading_menu_item_layout = 2131296267;
    public static final int abc_dialog_title_material = 2131296268;
    public static final int abc_expanded_menu_layout = 2131296269;
    public static final int abc_list_menu_item_checkbox = 2131296270;
    public static final int abc_list_menu_item_icon = 2131296271;
    public static final int abc_list_menu_item_layout = 2131296272;
    public static final int abc_list_menu_item_radio = 2131296273;
    public static final int abc_popup_menu_header_item_layout = 2131296274;
    public static final int abc_popup_menu_item_layout = 2131296275;
    /**
     * The abc_ names come first because no other prefix here sorts ahead of "abc". Within the
     * group they are numbered by the same name order as everything else, with abc_screen_ entries
     * directly after abc_popup_menu_ ones.
     */
    public static final int abc_screen_content_include = 2131296276;
    public static final int abc_screen_simple = 2131296277;
    public static final int abc_screen_simple_overlay_action_mode = 2131296278;
    public static final int abc_screen_toolbar = 2131296279;
    public static final int abc_search_dropdown_item_icons_2line = 2131296280;
    public static final int abc_search_view = 2131296281;
    public static final int abc_select_dialog_material = 2131296282;
    public static final int abc_tooltip = 2131296283;
    /**
     * The activity_ names follow the twenty-eight abc_ entries, so activity_base is the first
     * value past that group: 2131296256 + 28 = 2131296284.
     */
    public static final int activity_base = 2131296284;
    public static final int activity_choice_school = 2131296285;
    public static final int activity_login = 2131296286;
    public static final int activity_main = 2131296287;
    public static final int activity_matisse = 2131296288;
    public static final int activity_media_preview = 2131296289;
    public static final int activity_notice = 2131296290;
    public static final int activity_photo_browse = 2131296291;
    public static final int activity_splash = 2131296292;
    /**
     * agentweb_error_page, album_list_item and brvah_quick_view_load_more fall between the
     * activity_ and dialog_ names only because of where they sort. Their values, 2131296293 to
     * 2131296295, carry no grouping beyond that position.
     */
    public static final int agentweb_error_page = 2131296293;
    public static final int album_list_item = 2131296294;
    public static final int brvah_quick_view_load_more = 2131296295;
    /**
     * The dialog_ layouts form a contiguous block of twelve names, from 2131296296 to 2131296307.
     * Each ID resolves to the layout resource of exactly the same name.
     */
    public static final int dialog_account_manage = 2131296296;
    public static final int dialog_approval_evaluate = 2131296297;
    public static final int dialog_approval_leavel_apply = 2131296298;
    public static final int dialog_edit_class_group = 2131296299;
    public static final int dialog_evaluate_error_appeal = 2131296300;
    public static final int dialog_family_info = 2131296301;
    public static final int dialog_feedback = 2131296302;
    public static final int dialog_loading = 2131296303;
    public static final int dialog_select_uploading_type = 2131296304;
    public static final int dialog_update_password = 2131296305;
    public static final int dialog_user_info = 2131296306;
    public static final int dialog_verify_honor = 2131296307;
    /**
     * downloading_layout sorts between dialog_verify_honor and the emtpy_ names, so it takes
     * 2131296308, one past the dialog block.
     */
    public static final int downloading_layout = 2131296308;
    /**
     * The field names must match the resource names exactly, so emtpy_data and emtpy_data_small
     * keep that spelling. The shorter name sorts first, giving 2131296309 and 2131296310.
     */
    public static final int emtpy_data = 2131296309;
    public static final int emtpy_data_small = 2131296310;
    /**
     * The fragment_ names make up the largest block: 94 entries from 2131296311 through
     * 2131296404. Adding or removing any fragment layout shifts the IDs of every header_, item_,
     * layout_ and later name.
     */
    public static final int fragment_class_evaluate = 2131296311;
    public static final int fragment_class_evaluate_appeal = 2131296312;
    public static final int fragment_class_evaluate_appeal_home = 2131296313;
    public static final int fragment_class_evaluate_entry = 2131296314;
    public static final int fragment_class_evaluate_entry_history = 2131296315;
    public static final int fragment_class_evaluate_entry_home = 2131296316;
    public static final int fragment_class_evaluate_entry_record = 2131296317;
    public static final int fragment_class_evaluate_honor_home = 2131296318;
    public static final int fragment_class_evaluate_honor_list = 2131296319;
    public static final int fragment_class_evaluate_honor_records = 2131296320;
    public static final int fragment_class_evaluate_honor_verify = 2131296321;
    public static final int fragment_class_evaluate_picker_student_dialog = 2131296322;
    public static final int fragment_class_evaluate_rule = 2131296323;
    public static final int fragment_class_evaluate_rule_home = 2131296324;
    public static final int fragment_class_evaluate_statistics_class = 2131296325;
    public static final int fragment_class_evaluate_statistics_class_container = 2131296326;
    public static final int fragment_class_evaluate_statistics_group = 2131296327;
    public static final int fragment_class_evaluate_statistics_home = 2131296328;
    public static final int fragment_class_evaluate_statistics_student = 2131296329;
    public static final int fragment_class_evaluate_statistics_student_container = 2131296330;
    public static final int fragment_class_group = 2131296331;
    public static final int fragment_class_home = 2131296332;
    public static final int fragment_class_leave = 2131296333;
    public static final int fragment_class_leave_apply = 2131296334;
    public static final int fragment_class_leave_approval = 2131296335;
    public static final int fragment_class_leave_container = 2131296336;
    /**
     * fragment_class_levae_edit lands after every fragment_class_leave name. Comparing "levae"
     * with "leave" first differs at the third letter, where "v" meets "a".
     */
    public static final int fragment_class_levae_edit = 2131296337;
    public static final int fragment_class_manage = 2131296338;
    public static final int fragment_class_notice = 2131296339;
    public static final int fragment_class_notice_content = 2131296340;
    public static final int fragment_class_notice_edit = 2131296341;
    public static final int fragment_class_recive_notice = 2131296342;
    public static final int fragment_class_seat_table = 2131296343;
    public static final int fragment_class_seat_table_container = 2131296344;
    public static final int fragment_class_seat_table_edit = 2131296345;
    public static final int fragment_class_seat_table_home = 2131296346;
    public static final int fragment_class_student = 2131296347;
    public static final int fragment_class_summons = 2131296348;
    public static final int fragment_class_summons_container = 2131296349;
    public static final int fragment_class_summons_edit = 2131296350;
    public static final int fragment_class_teacher = 2131296351;
    public static final int fragment_class_teacher_home = 2131296352;
    public static final int fragment_class_teacher_summons = 2131296353;
    /**
     * fragment_classevaluate_ names follow the whole fragment_class_ group because an underscore
     * sorts before any lowercase letter. fragment_evaluate_ names come next because "c" precedes
     * "e".
     */
    public static final int fragment_classevaluate_student_detail_dialog = 2131296354;
    public static final int fragment_evaluate_deduction_detail_dialog = 2131296355;
    public static final int fragment_evaluate_picker_class_dialog = 2131296356;
    public static final int fragment_evaluate_picker_rule_dialog = 2131296357;
    public static final int fragment_evaluate_picker_student_dialog = 2131296358;
    public static final int fragment_exam = 2131296359;
    public static final int fragment_growup = 2131296360;
    public static final int fragment_home = 2131296361;
    public static final int fragment_homework = 2131296362;
    public static final int fragment_homework_collection = 2131296363;
    public static final int fragment_homework_collection_history = 2131296364;
    public static final int fragment_homework_collection_home = 2131296365;
    public static final int fragment_homework_excellent_history = 2131296366;
    public static final int fragment_homework_excellent_home = 2131296367;
    public static final int fragment_homework_excellent_upload = 2131296368;
    public static final int fragment_homework_publish_dialog = 2131296369;
    public static final int fragment_homework_publish_history = 2131296370;
    public static final int fragment_homework_publish_home = 2131296371;
    /**
     * fragment_homework_pushish follows fragment_homework_publish_home because "pub" sorts before
     * "pus", and it is still part of the same contiguous fragment block.
     */
    public static final int fragment_homework_pushish = 2131296372;
    public static final int fragment_homework_statistics_home = 2131296373;
    public static final int fragment_homework_statistics_single = 2131296374;
    public static final int fragment_homework_statistics_single_class = 2131296375;
    public static final int fragment_homework_statistics_term = 2131296376;
    public static final int fragment_homework_statistics_term_class = 2131296377;
    /**
     * fragment_media_selection, fragment_notice_detail_dialog and fragment_preview_item fall
     * between the homework and register names purely by alphabetical position, at 2131296378
     * through 2131296380.
     */
    public static final int fragment_media_selection = 2131296378;
    public static final int fragment_notice_detail_dialog = 2131296379;
    public static final int fragment_preview_item = 2131296380;
    public static final int fragment_register_homework_not_handin_dialog = 2131296381;
    public static final int fragment_register_work_quality_dialog = 2131296382;
    public static final int fragment_school_evaluate = 2131296383;
    public static final int fragment_school_evaluate_appeal = 2131296384;
    public static final int fragment_school_evaluate_appeal_list = 2131296385;
    public static final int fragment_school_evaluate_class_detail = 2131296386;
    public static final int fragment_school_evaluate_class_detail_school = 2131296387;
    public static final int fragment_school_evaluate_class_detail_user = 2131296388;
    public static final int fragment_school_evaluate_operate = 2131296389;
    public static final int fragment_school_evaluate_operate_edit = 2131296390;
    public static final int fragment_school_evaluate_operate_record = 2131296391;
    public static final int fragment_school_evaluate_scheme = 2131296392;
    public static final int fragment_school_evaluate_statistic = 2131296393;
    public static final int fragment_school_evaluate_statistic_class = 2131296394;
    public static final int fragment_school_evaluate_statistic_detail = 2131296395;
    public static final int fragment_school_evaluate_statistic_school = 2131296396;
    public static final int fragment_school_evaluate_statistics_class_detail_dialog = 2131296397;
    public static final int fragment_school_home = 2131296398;
    public static final int fragment_school_system_look = 2131296399;
    public static final int fragment_show_subjec_homework_dialog = 2131296400;
    public static final int fragment_subject_exercise = 2131296401;
    public static final int fragment_subject_exercise_container = 2131296402;
    public static final int fragment_subject_exercise_publish = 2131296403;
    public static final int fragment_subject_exercise_record = 2131296404;
    /**
     * The header_ and include_ names occupy 2131296405 through 2131296408, right after the last
     * fragment_ value.
     */
    public static final int header_class = 2131296405;
    public static final int header_classevaluate_statistics = 2131296406;
    public static final int include_pickerview_topbar = 2131296407;
    public static final int include_week_switch = 2131296408;
    /**
     * The item_ layouts run from 2131296409 to 2131296457, forty-nine names in all. Several
     * item_home_ and item_homework_ names sit side by side because "item_home_" sorts before
     * "item_homework_".
     */
    public static final int item_class_evaluate_appeal = 2131296409;
    public static final int item_class_group = 2131296410;
    public static final int item_class_home_work = 2131296411;
    public static final int item_class_notice = 2131296412;
    public static final int item_class_students = 2131296413;
    public static final int item_class_teacher = 2131296414;
    public static final int item_classevaluate_honor = 2131296415;
    public static final int item_classevaluate_record = 2131296416;
    public static final int item_classevaluate_statistics_student = 2131296417;
    public static final int item_classevaluate_student_perf_detail = 2131296418;
    public static final int item_evaluate_deducation_detail = 2131296419;
    public static final int item_evaluate_edit = 2131296420;
    public static final int item_family_info = 2131296421;
    public static final int item_grade = 2131296422;
    public static final int item_home_class_evaluate_event = 2131296423;
    public static final int item_home_class_score = 2131296424;
    public static final int item_home_homework = 2131296425;
    public static final int item_home_notice = 2131296426;
    public static final int item_home_shortcut = 2131296427;
    public static final int item_home_teacher_simmons = 2131296428;
    public static final int item_homework_attachment = 2131296429;
    public static final int item_homework_collection_history = 2131296430;
    public static final int item_homework_excellent_history = 2131296431;
    public static final int item_homework_hitstory = 2131296432;
    public static final int item_homework_statistics_quality = 2131296433;
    public static final int item_homework_statistics_single = 2131296434;
    public static final int item_homework_statistics_term = 2131296435;
    public static final int item_leave_record = 2131296436;
    public static final int item_middle_image = 2131296437;
    public static final int item_notice = 2131296438;
    public static final int item_picker_class = 2131296439;
    public static final int item_picker_rule = 2131296440;
    public static final int item_picker_student = 2131296441;
    public static final int item_qtabview = 2131296442;
    public static final int item_reciver_class = 2131296443;
    public static final int item_rule_header = 2131296444;
    public static final int item_school = 2131296445;
    public static final int item_school_evaluate_appeal = 2131296446;
    public static final int item_school_evaluate_classinfo = 2131296447;
    public static final int item_school_evaluate_event = 2131296448;
    public static final int item_school_evaluate_record = 2131296449;
    /**
     * item_seat_table and item_seattable are two different names with neighbouring values,
     * 2131296450 and 2131296451, and the underscored one sorts first. Because both are plain ints,
     * passing one where the other was meant compiles and inflates the wrong layout.
     */
    public static final int item_seat_table = 2131296450;
    public static final int item_seattable = 2131296451;
    public static final int item_show_class = 2131296452;
    public static final int item_simple_text = 2131296453;
    public static final int item_small_image = 2131296454;
    public static final int item_subject_exercise = 2131296455;
    public static final int item_summons = 2131296456;
    public static final int item_work_quality_registre = 2131296457;
    /**
     * The layout_ names span 2131296458 to 2131296464: layout_basepickerview followed by six
     * layout_tab variants.
     */
    public static final int layout_basepickerview = 2131296458;
    public static final int layout_tab = 2131296459;
    public static final int layout_tab_bottom = 2131296460;
    public static final int layout_tab_left = 2131296461;
    public static final int layout_tab_right = 2131296462;
    public static final int layout_tab_segment = 2131296463;
    public static final int layout_tab_top = 2131296464;
    /**
     * The md_ names cover 2131296465 through 2131296483, nineteen entries. The md_dialog_ entries
     * come before the md_listitem_ and md_stub_ ones in name order.
     */
    public static final int md_dialog_basic = 2131296465;
    public static final int md_dialog_basic_check = 2131296466;
    public static final int md_dialog_custom = 2131296467;
    public static final int md_dialog_input = 2131296468;
    public static final int md_dialog_input_check = 2131296469;
    public static final int md_dialog_list = 2131296470;
    public static final int md_dialog_list_check = 2131296471;
    public static final int md_dialog_progress = 2131296472;
    public static final int md_dialog_progress_indeterminate = 2131296473;
    public static final int md_dialog_progress_indeterminate_horizontal = 2131296474;
    public static final int md_listitem = 2131296475;
    public static final int md_listitem_multichoice = 2131296476;
    public static final int md_listitem_singlechoice = 2131296477;
    public static final int md_stub_actionbuttons = 2131296478;
    public static final int md_stub_progress = 2131296479;
    public static final int md_stub_progress_indeterminate = 2131296480;
    public static final int md_stub_progress_indeterminate_horizontal = 2131296481;
    public static final int md_stub_titleframe = 2131296482;
    public static final int md_stub_titleframe_lesspadding = 2131296483;
    /**
     * media_grid_content and media_grid_item take 2131296484 and 2131296485, between the md_ and
     * notification_ groups.
     */
    public static final int media_grid_content = 2131296484;
    public static final int media_grid_item = 2131296485;
    /**
     * The notification_ names occupy fifteen entries, from 2131296486 to 2131296500.
     * notification_action and the notification_media_ entries come before the
     * notification_template_ ones.
     */
    public static final int notification_action = 2131296486;
    public static final int notification_action_tombstone = 2131296487;
    public static final int notification_media_action = 2131296488;
    public static final int notification_media_cancel_action = 2131296489;
    public static final int notification_template_big_media = 2131296490;
    public static final int notification_template_big_media_custom = 2131296491;
    public static final int notification_template_big_media_narrow = 2131296492;
    public static final int notification_template_big_media_narrow_custom = 2131296493;
    public static final int notification_template_custom_big = 2131296494;
    public static final int notification_template_icon_group = 2131296495;
    public static final int notification_template_lines_media = 2131296496;
    public static final int notification_template_media = 2131296497;
    public static final int notification_template_media_custom = 2131296498;
    public static final int notification_template_part_chronometer = 2131296499;
    public static final int notification_template_part_time = 2131296500;
    /**
     * photo_capture_item, pickerview_options and pickerview_time follow the notification block at
     * 2131296501 to 2131296503.
     */
    public static final int photo_capture_item = 2131296501;
    public static final int pickerview_options = 2131296502;
    public static final int pickerview_time = 2131296503;
    /**
     * The select_dialog_ names and support_simple_spinner_dropdown_item take 2131296504 to
     * 2131296507 in name order.
     */
    public static final int select_dialog_item_material = 2131296504;
    public static final int select_dialog_multichoice_material = 2131296505;
    public static final int select_dialog_singlechoice_material = 2131296506;
    public static final int support_simple_spinner_dropdown_item = 2131296507;
    /**
     * toast_layout closes the run at 2131296508, which is 2131296256 + 252, so the class declares
     * 253 layout constants in all.
     */
    public static final int toast_layout = 2131296508;

    /**
     * The public no-argument constructor sets nothing. An instance would hold no data, so the
     * constants are reached through the class name rather than through an object.
     */
    public R$layout() {
    }
}
