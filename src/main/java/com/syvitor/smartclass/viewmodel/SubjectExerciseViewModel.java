package com.syvitor.smartclass.viewmodel;

import com.syvitor.smartclass.dataservice.ApiManager;
import com.syvitor.smartclass.model.SCSubjectExercise;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily exercises (每日一题) published for one class; one instance per class, keyed by class id.
 */
public class SubjectExerciseViewModel extends BaseViewModel {
    private final ApiManager apiManager;
    private List<SCSubjectExercise> exercises;

    public SubjectExerciseViewModel(ApiManager apiManager) {
        this.apiManager = apiManager;
        exercises = new ArrayList<>();
    }

    public List<SCSubjectExercise> getExercises() {
        return exercises;
    }

    /**
     * Loads the first page, or with isLoadMore the next page based on how many items are already
     * held; emits true when the page is short, meaning there is no more data. A first-page load
     * replaces the held list once it has arrived.
     */
    public Observable<Boolean> loadExercises(String classId, boolean isLoadMore) {
        // This one value drives both the page index and the end-of-data test.
        int pageSize = 15;
        int pageIndex = 1;
        if (isLoadMore) {
            // The next page follows from the held count: 15 held gives page 2 and 30 gives 3. With
            // 20 held it is page 2 again, and its rows already held are skipped.
            pageIndex = pageIndex + exercises.size() / pageSize;
        }

        return apiManager.getSubjectExercises(classId, pageIndex)
                .doOnNext(list -> {
                    if (!isLoadMore) {
                        exercises.clear();
                    }
                    for (SCSubjectExercise exercise : list) {
                        // Skips items already held, so a shifted page does not duplicate rows.
                        if (!exercises.contains(exercise)) {
                            exercises.add(exercise);
                        }
                    }
                })
                .map(list -> list.size() < pageSize);
    }

    /**
     * Removes the item locally only after the server delete completes.
     */
    public Completable deleteExercise(String classId, int position) {
        // The item is taken before the call, so the object removed is the one deleted even if
        // positions shift meanwhile.
        final SCSubjectExercise exercise = exercises.get(position);
        return apiManager.deleteSubjectExercise(classId, exercise.getExerciseid())
                .doOnComplete(() -> exercises.remove(exercise));
    }
}
