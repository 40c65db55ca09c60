package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCClassRole;
import com.syvitor.smartclass.model.SCUser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The signed-in user as the screens need it: the class roles (one tab per class), the checked class
 * and the option flags that decide which menus and tabs are shown. Shared by the activity's
 * fragments.
 * <p>
 * Option flags: J = class duty (班级值日), L = class master (班主任), M = school duty (学校值日),
 * N = student, O = teacher.
 */
public class UserViewModel extends BaseViewModel {

    private final ApiManager apiManager;

    /**
     * Holds copies of the login's classes and is refilled by loadRoles.
     */
    private final List<SCClassRole> roles;

    @Inject
    public UserViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        this.roles = new ArrayList<>();
    }

    /**
     * (Re)reads the roles from the stored login. The list holds copies, so the checked mark here
     * does not touch the roles other screens read from ApiManager. If none is checked, the first
     * class the user is master of is checked, or the first class when he is master of none.
     */
    public List<SCClassRole> loadRoles() {
        roles.clear();
        SCUser user = apiManager.getCurrentUser();
        if (user != null && user.getClasses() != null) {
            List<SCClassRole> copies = FastJsonHelper.fromJsonArray(
                    FastJsonHelper.toJson(user.getClasses()), SCClassRole.class);
            // When parsing yields null, the list stays empty.
            if (copies != null) {
                roles.addAll(copies);
            }
        }

        boolean hasChecked = false;
        for (SCClassRole role : roles) {
            if (role.isCheck()) {
                hasChecked = true;
                break;
            }
        }
        // A check already present in the stored login wins over the master rule.
        if (!hasChecked) {
            for (SCClassRole role : roles) {
                if (role.isMaster()) {
                    role.setCheck(true);
                    hasChecked = true;
                    break;
                }
            }
            // With no roles nothing is checked, and getCheckedClassId returns "".
            if (!hasChecked && !roles.isEmpty()) {
                roles.get(0).setCheck(true);
            }
        }
        return roles;
    }

    private List<SCClassRole> getRoles() {
        // An empty list reloads on every call, so a user with no classes has the login reread each
        // time.
        if (roles.isEmpty()) {
            loadRoles();
        }
        return roles;
    }

    public int getRoleCount() {
        return getRoles().size();
    }

    public SCClassRole getRoleAt(int index) {
        return getRoles().get(index);
    }

    public String getRoleClassName(int index) {
        return getRoles().get(index).getClassname();
    }

    /**
     * Makes the role at index the only checked one.
     */
    public void selectRole(int index) {
        List<SCClassRole> list = getRoles();
        for (int i = 0; i < list.size(); i++) {
            // An out-of-range index leaves every role unchecked.
            list.get(i).setCheck(i == index);
        }
    }

    /**
     * The class id of the checked role, or "" when no role is checked.
     */
    public String getCheckedClassId() {
        for (SCClassRole role : getRoles()) {
            if (role.isCheck()) {
                return role.getClassid();
            }
        }
        return "";
    }

    public String getSchoolId() {
        SCUser user = apiManager.getCurrentUser();
        if (user == null || user.getSchool() == null) {
            // "" when there is no signed-in user or the user has no school.
            return "";
        }
        return user.getSchool().getSchoolid();
    }

    /**
     * The user is on class duty.
     */
    public boolean isClassDuty() {
        SCUser user = apiManager.getCurrentUser();
        return user != null && user.isClassDuty();
    }

    /**
     * The user is master (班主任) of a class.
     */
    public boolean isMaster() {
        SCUser user = apiManager.getCurrentUser();
        // A class list is required too, so a user without one never counts as master here.
        return user != null && user.getClasses() != null && user.isMaster();
    }

    /**
     * The user is on school duty (学校值日).
     */
    public boolean isSchoolDuty() {
        SCUser user = apiManager.getCurrentUser();
        return user != null && user.isSchoolSchement();
    }

    /**
     * The user is a student.
     */
    public boolean isStudent() {
        SCUser user = apiManager.getCurrentUser();
        return user != null && user.isStudent();
    }

    /**
     * The user is a teacher.
     */
    public boolean isTeacher() {
        SCUser user = apiManager.getCurrentUser();
        return user != null && user.isTeacher();
    }
}
