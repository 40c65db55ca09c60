/*
 * Shows a class's evaluation rules as a web page inside the fragment's container. onCreate reads
 * the class and school ids from the arguments and fails when there are none. onCreateView inflates
 * the layout and binds the container. onActivityCreated then builds the URL from both ids and
 * loads it in a web view with a progress indicator, attached to that container.
 */
package com.syvitor.smartclass.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.just.agentweb.AgentWeb;

public class ClassEvaluateRuleFragment extends BaseFragment {
    /**
     * Both ids go into the arguments under "classid" and "schoolid", the keys that onCreate reads.
     */
    public static ClassEvaluateRuleFragment newInstance(String classid, String schoolid) {
        ClassEvaluateRuleFragment fragment = new ClassEvaluateRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classid", classid);
        bundle.putString("schoolid", schoolid);
        fragment.setArguments(bundle);
        return fragment;
    }

    LinearLayout containerLayout;

    private String classId;
    private String schoolId;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Ids are appended without encoding, so they must already be valid in a query string;
        // empty ids still produce a request.
        // The page host is a setting (system property smartclass.pageUrl); the given host is the default.
        String url = System.getProperty("smartclass.pageUrl", "http://api.example/smart/") + "api/v1/publicdetail/rulesdetail.html?classid=" + classId + "&schoolid=" + schoolId;
        // Full-size layout params make the web view fill the container, which must already be
        // bound by onCreateView.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AgentWeb.PreAgentWeb agentWeb = AgentWeb
                .with(this)
                .setAgentWebParent(containerLayout, params)
                .useDefaultIndicator()
                .createAgentWeb();
        // The page is loaded only after ready() has been called on the built web view.
        agentWeb.ready();
        agentWeb.go(url);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A fragment created without arguments fails here. When arguments exist but a key is
        // missing, that id becomes empty instead of raising an error.
        if (bundle == null) {
            throw new RuntimeException("classid dismiss");
        } else {
            classId = bundle.getString("classid", "");
            schoolId = bundle.getString("schoolid", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluate_rule, container, false);
        bindViews(view);
        return view;
    }
}
