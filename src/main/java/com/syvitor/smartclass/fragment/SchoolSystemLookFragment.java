package com.syvitor.smartclass.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseFragment;
import com.just.agentweb.AgentWeb;

/**
 * Shows the regulations of one school evaluation scheme (one school section, e.g. 小学部 or 初中部)
 * as a web page in an embedded web view, the school-side counterpart of ClassEvaluateRuleFragment.
 */
public class SchoolSystemLookFragment extends BaseFragment {

    /**
     * schemeId is the schemenid of a SystemContent entry from the school's rule list.
     */
    public static SchoolSystemLookFragment newInstance(String schemeId, String schoolId) {
        // These keys must match the ones onCreate reads.
        SchoolSystemLookFragment fragment = new SchoolSystemLookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("schemenid", schemeId);
        bundle.putString("schoolid", schoolId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ViewGroup containerLayout;
    private AgentWeb agentWeb;

    private String schemeId = "";
    private String schoolId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Fragments created without newInstance keep the empty ids.
        if (bundle != null) {
            schemeId = bundle.getString("schemenid", "");
            schoolId = bundle.getString("schoolid", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the web view's parent.
        View view = inflater.inflate(R.layout.fragment_school_system_look, container, false);
        // The cast fails unless the layout's root is a ViewGroup.
        containerLayout = (ViewGroup) view;
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Same page family as the class rules (publicdetail/rulesdetail.html), keyed by the scheme.
        String url = System.getProperty("smartclass.pageUrl", "http://api.example/smart/") + "api/v1/publicdetail/rulesdetail.html?schemenid="
                + Uri.encode(schemeId) + "&schoolid=" + Uri.encode(schoolId);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A new web view is built each time the activity is created, and it loads url at once.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(containerLayout, params)
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void onPause() {
        // The web view follows the fragment's pause and resume. agentWeb is null before
        // onActivityCreated and after onDestroyView.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            // Setting it to null makes later onPause and onResume calls skip the destroyed web
            // view.
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        super.onDestroyView();
    }
}
