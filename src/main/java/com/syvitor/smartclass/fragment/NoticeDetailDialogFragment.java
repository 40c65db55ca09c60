/*
 * Shows a notice web page in a full-screen dialog. newInstance puts the page address in the
 * arguments, and onCreate reads it. onCreateDialog inflates the layout, binds it with ButterKnife
 * and sizes the window. onActivityCreated runs after the dialog exists, places an AgentWeb view in
 * rootLayout and loads the address. Touches on the background view end in dismiss.
 */
package com.syvitor.smartclass.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.syvitor.smartclass.R;
import com.just.agentweb.AgentWeb;

public class NoticeDetailDialogFragment extends DialogFragment {

    LinearLayout rootLayout;
    private String url;

    public static NoticeDetailDialogFragment newInstance(String url) {
        Bundle args = new Bundle();
        NoticeDetailDialogFragment fragment = new NoticeDetailDialogFragment();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_notice_detail_dialog, null);
        // This fills rootLayout and attaches the background touch listener through
        // NoticeDetailDialogFragment_ViewBinding; onActivityCreated later needs rootLayout set.
        ButterKnife.bind(this, view);
        Dialog dialog = new Dialog(getActivity(), R.style.FullscreenTransparentDialog);
        dialog.setContentView(view);
        dialog.show();
        Window window = dialog.getWindow();
        // Right gravity, zero decor padding and MATCH_PARENT width and height together make the
        // window cover the screen instead of taking the dialog's default inset size.
        window.setGravity(Gravity.RIGHT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows the notice page in a web view inside the root layout
        AgentWeb.PreAgentWeb web = AgentWeb.with(this)
                .setAgentWebParent(rootLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb();
        web.ready();
        // url is the value onCreate read from the arguments, so it is already set when this runs.
        web.go(url);
    }

    // Touching the area around the content closes the dialog
    boolean touchBackground() {
        // Returning true consumes the event, so the background view does no further handling of
        // it.
        dismiss();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            // Reached only if the fragment was created without newInstance, since newInstance
            // always sets arguments.
            throw new RuntimeException("url dismiss");
        }
        url = bundle.getString("url", "");
    }
}
