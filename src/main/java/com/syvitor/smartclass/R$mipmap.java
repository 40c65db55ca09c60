/*
 * Maps each mipmap image resource name to its integer resource ID, the value Android's resource
 * APIs take when asked for that image. Like the layout table, it contains only public static final
 * int constants, copied into every user at build time, plus an empty constructor. Values rise by
 * one per entry in name order starting at 2131361792, exactly 65536 above the first layout ID.
 * Because the last layout ID, 2131296508, is far below that start, the two tables never share a
 * number.
 */
package com.syvitor.smartclass;

/**
 * Declared final, with no instance state. Each field is a compile-time int constant, so changing a
 * value requires rebuilding every class that reads it, and each field can be used as a switch case
 * label.
 */
public final class R$mipmap {
    /**
     * The run starts at 2131361792, and each later line adds one. Inserting an image name earlier
     * in the sorted order would raise the ID of every entry below it, so callers must use the
     * field rather than the number.
     */
    public static final int bg_login_bottom = 2131361792;
    public static final int bg_operate_score = 2131361793;
    public static final int bg_splash = 2131361794;
    /**
     * Each btn_ image has a _normal and a _pressed name. "n" sorts before "p", so the normal one
     * always comes first, and the pair values differ by one; for example, btn_add is 2131361795
     * and 2131361796.
     */
    public static final int btn_add_normal = 2131361795;
    public static final int btn_add_pressed = 2131361796;
    public static final int btn_back_normal = 2131361797;
    public static final int btn_back_pressed = 2131361798;
    public static final int btn_green_left_arrow_normal = 2131361799;
    public static final int btn_green_left_arrow_pressed = 2131361800;
    public static final int btn_green_right_arrow_normal = 2131361801;
    public static final int btn_green_right_arrow_pressed = 2131361802;
    public static final int btn_minus_normal = 2131361803;
    public static final int btn_minus_pressed = 2131361804;
    public static final int btn_orange_close_normal = 2131361805;
    public static final int btn_orange_close_pressed = 2131361806;
    /**
     * demo_prizes sits between the btn_ and ic_ names at 2131361807, purely by alphabetical
     * position.
     */
    public static final int demo_prizes = 2131361807;
    public static final int ic_add_class_group = 2131361808;
    public static final int ic_add_new_work = 2131361809;
    public static final int ic_app_name = 2131361810;
    /**
     * ic_big_gary_cup and ic_big_yellow_cup are separate entries, 2131361811 and 2131361812. Which
     * one a view shows depends entirely on which constant the caller passes.
     */
    public static final int ic_big_gary_cup = 2131361811;
    public static final int ic_big_yellow_cup = 2131361812;
    public static final int ic_btn_close_normal = 2131361813;
    public static final int ic_btn_close_pressed = 2131361814;
    public static final int ic_btn_delete_normal = 2131361815;
    public static final int ic_btn_delete_pressed = 2131361816;
    public static final int ic_btn_logout_normal = 2131361817;
    public static final int ic_btn_logout_pressed = 2131361818;
    public static final int ic_calendar_green = 2131361819;
    public static final int ic_camera_with_border = 2131361820;
    public static final int ic_chevron_left_black_36dp = 2131361821;
    public static final int ic_chevron_right_black_36dp = 2131361822;
    /**
     * From here the _normal/_selected pairs are adjacent, with the normal one first because "n"
     * sorts before "s". For example, ic_class_evaluate_appeal_normal is 2131361823 and its
     * selected partner is 2131361824.
     */
    public static final int ic_class_evaluate_appeal_normal = 2131361823;
    public static final int ic_class_evaluate_appeal_selected = 2131361824;
    public static final int ic_class_evaluate_entry_normal = 2131361825;
    public static final int ic_class_evaluate_entry_selected = 2131361826;
    public static final int ic_class_evaluate_honor_normal = 2131361827;
    public static final int ic_class_evaluate_honor_selected = 2131361828;
    public static final int ic_class_evaluate_rule_normal = 2131361829;
    public static final int ic_class_evaluate_rule_selected = 2131361830;
    public static final int ic_class_evaluate_statistics_normal = 2131361831;
    public static final int ic_class_evaluate_statistics_selected = 2131361832;
    public static final int ic_classmanage_exercise_normal = 2131361833;
    public static final int ic_classmanage_exercise_selected = 2131361834;
    public static final int ic_classmanage_group_normal = 2131361835;
    public static final int ic_classmanage_group_selected = 2131361836;
    public static final int ic_classmanage_leave_normal = 2131361837;
    public static final int ic_classmanage_leave_selected = 2131361838;
    public static final int ic_classmanage_notice_normal = 2131361839;
    public static final int ic_classmanage_notice_selected = 2131361840;
    public static final int ic_classmanage_seattable_normal = 2131361841;
    public static final int ic_classmanage_seattable_selected = 2131361842;
    public static final int ic_classmanage_simmons_normal = 2131361843;
    public static final int ic_classmanage_simmons_selected = 2131361844;
    public static final int ic_classmanage_student_normal = 2131361845;
    public static final int ic_classmanage_student_selected = 2131361846;
    public static final int ic_classmanage_teacher_normal = 2131361847;
    public static final int ic_classmanage_teacher_selected = 2131361848;
    /**
     * ic_default_avatar through ic_excellent_flag are single images without state pairs, so each
     * takes only one value in the run.
     */
    public static final int ic_default_avatar = 2131361849;
    public static final int ic_delete = 2131361850;
    public static final int ic_download_normal = 2131361851;
    public static final int ic_edit = 2131361852;
    public static final int ic_empty_data = 2131361853;
    public static final int ic_empty_data_small = 2131361854;
    public static final int ic_excellent_flag = 2131361855;
    /**
     * The ic_file_ names form a ten-entry block from 2131361856 to 2131361865, ordered by the
     * suffix after "ic_file_".
     */
    public static final int ic_file_audio = 2131361856;
    public static final int ic_file_doc = 2131361857;
    public static final int ic_file_folder = 2131361858;
    public static final int ic_file_other = 2131361859;
    public static final int ic_file_pdf = 2131361860;
    public static final int ic_file_ppt = 2131361861;
    public static final int ic_file_rar = 2131361862;
    public static final int ic_file_txt = 2131361863;
    public static final int ic_file_video = 2131361864;
    public static final int ic_file_xlx = 2131361865;
    public static final int ic_gary_avatar = 2131361866;
    public static final int ic_gary_phone = 2131361867;
    public static final int ic_green_tick = 2131361868;
    public static final int ic_group_member = 2131361869;
    public static final int ic_group_name = 2131361870;
    public static final int ic_homework_collection_normal = 2131361871;
    public static final int ic_homework_collection_selected = 2131361872;
    public static final int ic_homework_excellent_normal = 2131361873;
    public static final int ic_homework_excellent_selected = 2131361874;
    public static final int ic_homework_publish_normal = 2131361875;
    public static final int ic_homework_publish_selected = 2131361876;
    public static final int ic_homework_statistics_normal = 2131361877;
    public static final int ic_homework_statistics_selected = 2131361878;
    /**
     * Worked example of the numbering: ic_launcher is 87 entries after bg_login_bottom, so its
     * value is 2131361792 + 87 = 2131361879.
     */
    public static final int ic_launcher = 2131361879;
    public static final int ic_login_account = 2131361880;
    public static final int ic_login_logo = 2131361881;
    public static final int ic_login_password = 2131361882;
    public static final int ic_main_login = 2131361883;
    public static final int ic_menu_certificate_upload = 2131361884;
    public static final int ic_menu_checkin = 2131361885;
    public static final int ic_menu_form_upload = 2131361886;
    public static final int ic_menu_summons = 2131361887;
    public static final int ic_notice_green = 2131361888;
    public static final int ic_outstanding_problem = 2131361889;
    public static final int ic_right_arrow = 2131361890;
    public static final int ic_school_evaluate_appeal_normal = 2131361891;
    public static final int ic_school_evaluate_appeal_selected = 2131361892;
    public static final int ic_school_evaluate_class_compare_normal = 2131361893;
    public static final int ic_school_evaluate_class_compare_selected = 2131361894;
    public static final int ic_school_evaluate_operate_normal = 2131361895;
    public static final int ic_school_evaluate_operate_selected = 2131361896;
    public static final int ic_school_evaluate_rule_detail_normal = 2131361897;
    public static final int ic_school_evaluate_rule_detail_selected = 2131361898;
    public static final int ic_school_evaluate_statistics_normal = 2131361899;
    public static final int ic_school_evaluate_statistics_selected = 2131361900;
    public static final int ic_school_logo = 2131361901;
    public static final int ic_shortcut_green = 2131361902;
    public static final int ic_small_add = 2131361903;
    public static final int ic_small_gary_cup = 2131361904;
    public static final int ic_small_green_cicrle = 2131361905;
    public static final int ic_small_yellow_cup = 2131361906;
    public static final int ic_student_honor = 2131361907;
    /**
     * The ic_subject_ names form thirteen pairs, twenty-six entries in all. The plain name sorts
     * before its _gary form because a shorter prefix-equal name comes first, so ic_subject_df is
     * 2131361908 and ic_subject_df_gary is 2131361909.
     */
    public static final int ic_subject_df = 2131361908;
    public static final int ic_subject_df_gary = 2131361909;
    public static final int ic_subject_dl = 2131361910;
    public static final int ic_subject_dl_gary = 2131361911;
    public static final int ic_subject_hx = 2131361912;
    public static final int ic_subject_hx_gary = 2131361913;
    public static final int ic_subject_ls = 2131361914;
    public static final int ic_subject_ls_gary = 2131361915;
    public static final int ic_subject_ms = 2131361916;
    public static final int ic_subject_ms_gary = 2131361917;
    public static final int ic_subject_sw = 2131361918;
    public static final int ic_subject_sw_gary = 2131361919;
    public static final int ic_subject_sx = 2131361920;
    public static final int ic_subject_sx_gary = 2131361921;
    public static final int ic_subject_ty = 2131361922;
    public static final int ic_subject_ty_gary = 2131361923;
    public static final int ic_subject_wl = 2131361924;
    public static final int ic_subject_wl_gary = 2131361925;
    public static final int ic_subject_wy = 2131361926;
    public static final int ic_subject_wy_gary = 2131361927;
    public static final int ic_subject_xt = 2131361928;
    public static final int ic_subject_xt_gary = 2131361929;
    public static final int ic_subject_yw = 2131361930;
    public static final int ic_subject_yw_gary = 2131361931;
    public static final int ic_subject_yy = 2131361932;
    public static final int ic_subject_yy_gary = 2131361933;
    /**
     * The ic_tab_ names form seven _normal/_selected pairs, from 2131361934 to 2131361947, with
     * the normal image one below its selected partner.
     */
    public static final int ic_tab_class_normal = 2131361934;
    public static final int ic_tab_class_selected = 2131361935;
    public static final int ic_tab_evaluate_normal = 2131361936;
    public static final int ic_tab_evaluate_selected = 2131361937;
    public static final int ic_tab_exam_normal = 2131361938;
    public static final int ic_tab_exam_selected = 2131361939;
    public static final int ic_tab_growup_normal = 2131361940;
    public static final int ic_tab_growup_selected = 2131361941;
    public static final int ic_tab_home_normal = 2131361942;
    public static final int ic_tab_home_selected = 2131361943;
    public static final int ic_tab_homework_normal = 2131361944;
    public static final int ic_tab_homework_selected = 2131361945;
    public static final int ic_tab_performance_normal = 2131361946;
    public static final int ic_tab_performance_selected = 2131361947;
    public static final int ic_thermometry_normal = 2131361948;
    public static final int ic_thermometry_selected = 2131361949;
    /**
     * ic_verify_green closes the run at 2131361950, which is 2131361792 + 158, so the class
     * declares 159 mipmap constants.
     */
    public static final int ic_verify_green = 2131361950;

    /**
     * The empty public constructor gives an instance nothing to hold, so the constants are read
     * statically.
     */
    public R$mipmap() {
    }
}
