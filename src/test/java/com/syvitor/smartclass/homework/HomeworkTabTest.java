/*
 * Opens the homework tab and moves through its four sections, waiting for each section's fragment
 * and one text it should show. It then leaves for the home tab and comes back to check that the
 * rebuilt tab still loads its lists.
 */
package com.syvitor.smartclass.homework;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.activity.MainActivity;
import com.syvitor.smartclass.fragment.HomeworkCollectionHistoryFragment;
import com.syvitor.smartclass.fragment.HomeworkExcellentHistoryFragment;
import com.syvitor.smartclass.fragment.HomeworkPublishHistoryFragment;
import com.syvitor.smartclass.fragment.HomeworkStatisticsSingleClassFragment;

import org.junit.Test;

public class HomeworkTabTest extends HomeworkTestCase {

    /** The homework tab opens on the publish section and moves between its four sections. */
    @Test
    public void opensAndMovesBetweenSections() {
        MainActivity main = openHomework();
        waitFor(main, HomeworkPublishHistoryFragment.class);
        // The publish section is the one the tab opens on, so its homework text must appear with
        // no section tapped.
        idleUntil(() -> shows(main.getWindow().getDecorView(), "背诵课文《春晓》"));

        tap(main, "收缴作业");
        waitFor(main, HomeworkCollectionHistoryFragment.class);
        idleUntil(() -> shown(main, "赵六") != null);

        tap(main, "优秀作业");
        waitFor(main, HomeworkExcellentHistoryFragment.class);
        idleUntil(() -> shows(main.getWindow().getDecorView(), "一年级(1)班"));

        tap(main, "作业质量");
        waitFor(main, HomeworkStatisticsSingleClassFragment.class);
        // Here 七年级(1)班 is a class title of the statistics section.
        idleUntil(() -> shown(main, "七年级(1)班") != null);

        // Away to the home page and back: the tab is built again and works as before.
        click(main, R.id.btn_tab_home);
        idleUntil(() -> true);
        // After the round trip, both the publish list and the collection section must load again.
        click(main, R.id.btn_tab_homework);
        idleUntil(() -> shows(main.getWindow().getDecorView(), "背诵课文《春晓》"));
        tap(main, "收缴作业");
        idleUntil(() -> shown(main, "赵六") != null);
    }
}
