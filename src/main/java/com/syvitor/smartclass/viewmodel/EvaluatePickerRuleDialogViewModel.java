/*
 * Builds the sections for a rule picker, a header per project followed by one entry per option.
 * The sections come either from the scheme that saveScheme returns for the chosen classes or from
 * the projects of one class. The sections list is refilled in place, and getCheckedEvents reads
 * the option checked flags back from it to build one SCEvaluateEvent per checked option. The
 * scheme and projects fields record which source was loaded last, and they decide which projects
 * getCheckedEvents walks.
 */
package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCClass;
import com.syvitor.smartclass.model.SCEvaluateEvent;
import com.syvitor.smartclass.model.SCOption;
import com.syvitor.smartclass.model.SCProject;
import com.syvitor.smartclass.model.SCScheme;
import com.chad.library.adapter.base.entity.SectionEntity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluatePickerRuleDialogViewModel extends BaseViewModel {
    private final ApiManager apiManager;
    /**
     * Holds mixed entries: headers carry an SCProject in t and the other entries carry an
     * SCOption, with isHeader telling them apart.
     */
    private List<SectionEntity> sections;
    private SCScheme scheme;
    /**
     * Filled only by loadProjects; getCheckedEvents walks it when no scheme is held.
     */
    private List<SCProject> projects;

    public EvaluatePickerRuleDialogViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        sections = new ArrayList<>();
        projects = new ArrayList<>();
    }

    public Observable<SCScheme> loadScheme(List<SCClass> selectedClasses) {
        // Builds one single-key map per selected class, so two classes give [{classid=id1},
        // {classid=id2}] and an empty selection sends an empty list.
        List<Map<String, String>> maps = new ArrayList<>();
        for (SCClass scClass : selectedClasses) {
            Map<String, String> classMap = new HashMap<>();
            classMap.put("classid", scClass.getClassid());
            maps.add(classMap);
        }
        return apiManager.saveScheme(maps).doOnNext(scheme -> {
            this.scheme = scheme;
            // The same sections object is cleared and refilled, so callers holding getSections()
            // see the new entries. The projects field is left untouched here.
            sections.clear();
            for (SCProject project : scheme.getProjects()) {
                SectionEntity<SCProject> projectEntity = new SectionEntity<SCProject>(true, project.getProjectname()) {
                };
                // The header constructor is given only the name, so the project itself is put in t
                // here.
                projectEntity.t = project;
                sections.add(projectEntity);
                for (SCOption option : project.getOptions()) {
                    SectionEntity<SCOption> optionEntity = new SectionEntity<SCOption>(option) {
                    };
                    sections.add(optionEntity);
                }
            }
        });
    }

    public List<SectionEntity> getSections() {
        return sections;
    }

    /**
     * Rebuilds the sections from the class's projects and keeps a copy of those projects; the
     * stored scheme is cleared, since this view model is shared with the school form.
     */
    public Observable<List<SCProject>> loadProjects(String classId) {
        return apiManager.getProjects(classId).doOnNext(projects -> {
            // Dropping the scheme makes getCheckedEvents take its second branch and walk the
            // projects list filled below.
            this.scheme = null;
            sections.clear();
            this.projects.clear();
            for (SCProject project : projects) {
                SectionEntity<SCProject> projectEntity = new SectionEntity<SCProject>(true, project.getProjectname()) {
                };
                projectEntity.t = project;
                sections.add(projectEntity);
                for (SCOption option : project.getOptions()) {
                    SectionEntity<SCOption> optionEntity = new SectionEntity<SCOption>(option) {
                    };
                    sections.add(optionEntity);
                }
            }
            // The projects are copied after the sections are built from them, so getCheckedEvents
            // can match checked options back to their projects.
            this.projects.addAll(projects);
        });
    }

    public List<SCEvaluateEvent> getCheckedEvents() {
        List<SCEvaluateEvent> events = new ArrayList<>();

        List<SCOption> checkedOptions = new ArrayList<>();
        // Header entries are skipped before t is read, so only option entries are treated as
        // options.
        for (SectionEntity<SCOption> section : sections) {
            if (section.isHeader) continue;
            SCOption option = section.t;
            // For example, project P with option o1 checked and option o2 unchecked gives
            // checkedOptions [o1] and, below, one event for P and o1.
            if (option.isChecked()) {
                checkedOptions.add(option);
            }
        }

        // The scheme is set by the latest loadScheme and cleared by a later loadProjects.
        if (this.scheme != null) {
            for (SCProject project : this.scheme.getProjects()) {
                for (SCOption option : project.getOptions()) {
                    // contains compares with equals, so an option matches when it equals one taken
                    // from the sections, and those were built from these same projects.
                    if (checkedOptions.contains(option)) {
                        SCEvaluateEvent evaluateEvent = new SCEvaluateEvent();
                        if (this.scheme != null) {
                            evaluateEvent.setSchemeid(this.scheme.getSchemenid());
                        }
                        evaluateEvent.setProjectid(project.getProjectid());
                        evaluateEvent.setProjectName(project.getProjectname());
                        evaluateEvent.setOptionid(option.getOptionid());
                        evaluateEvent.setOptionName(option.getOptionname());
                        evaluateEvent.setScore(option.getScore());
                        evaluateEvent.setGroupno(option.getGroupno());
                        // Only this branch copies the scored value onto the event.
                        evaluateEvent.setScored(option.getScored());
                        events.add(evaluateEvent);
                    }
                }
            }
        } else {
            // Events built on this path carry no scheme id, because the scheme is null here, and
            // no scored value.
            for (SCProject project : projects) {
                for (SCOption option : project.getOptions()) {
                    if (checkedOptions.contains(option)) {
                        SCEvaluateEvent evaluateEvent = new SCEvaluateEvent();
                        if (this.scheme != null) {
                            evaluateEvent.setSchemeid(this.scheme.getSchemenid());
                        }
                        evaluateEvent.setProjectid(project.getProjectid());
                        evaluateEvent.setProjectName(project.getProjectname());
                        evaluateEvent.setOptionid(option.getOptionid());
                        evaluateEvent.setOptionName(option.getOptionname());
                        evaluateEvent.setScore(option.getScore());
                        evaluateEvent.setGroupno(option.getGroupno());
                        events.add(evaluateEvent);
                    }
                }
            }
        }
        // The list is empty when nothing is checked, or when neither loader has run, since the
        // scheme is then null and projects is empty.
        return events;
    }
}
