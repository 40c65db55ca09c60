/*
 * Shows each class's name next to a circular progress view that displays the class score as a
 * whole number.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;

import at.grabner.circleprogress.CircleProgressView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCClass;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeClassScoreQuickAdapter extends BaseQuickAdapter<SCClass ,BaseViewHolder> {
    public HomeClassScoreQuickAdapter(int layoutResId, @Nullable List<SCClass> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCClass item) {
        helper.setText(R.id.text_class_name,item.getClassname());
        CircleProgressView circleProgressView=helper.getView(R.id.circle_progress_score);
        // With a null score the view is cleared, so a recycled row does not keep the previous
        // class's value.
        if(item.getScore()!=null){
            // intValue truncates, so a score of 87.9 sets the ring to 87 and the label to 87
            // followed by the unit character.
            circleProgressView.setValue(item.getScore().intValue());
            circleProgressView.setText(item.getScore().intValue()+"分");
        }else{
            circleProgressView.setValue(0);
            circleProgressView.setText("");
        }
    }
}
