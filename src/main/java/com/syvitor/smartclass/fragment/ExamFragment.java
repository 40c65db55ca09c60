/*
 * Shows the fragment_exam layout with no state or logic; newInstance just calls the public no-arg
 * constructor that the framework also uses to recreate it.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;

public class ExamFragment extends BaseFragment {

    public ExamFragment() {

    }

    public static ExamFragment newInstance() {
        return new ExamFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam, container, false);
    }
}
