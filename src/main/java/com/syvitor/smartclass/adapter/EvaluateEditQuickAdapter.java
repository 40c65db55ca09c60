/*
 * Edits a list of evaluation events. Each row shows the rule's project, option and
 * operator-prefixed score, an editable remark, and a horizontal strip of the event's images ending
 * in a blank slot. Remark edits, image deletions and the score buttons write straight into the
 * bound SCEvaluateEvent. The score buttons rebind only their row, while a deletion rebinds the
 * whole list. Image taps go to an optional PickerImageListener, which is told the item, the URL
 * list and whether the tapped slot is the trailing blank one.
 */
package com.syvitor.smartclass.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.model.SCEvaluateEvent;
import com.syvitor.smartclass.model.SCImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

public class EvaluateEditQuickAdapter extends BaseQuickAdapter<SCEvaluateEvent,BaseViewHolder>{

    /**
     * Optional receiver for image-strip taps; while it is null those taps do nothing. The click
     * handler reads this field when the tap happens, so setPickerListener also takes effect for
     * rows that are already bound.
     */
    private PickerImageListener pickerListener;

    public EvaluateEditQuickAdapter(int layoutResId, @Nullable List<SCEvaluateEvent> data) {
        this(layoutResId,data,null);
    }

    public void setPickerListener(PickerImageListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public EvaluateEditQuickAdapter(int layoutResId, @Nullable List<SCEvaluateEvent> data, PickerImageListener pickerListener) {
        super(layoutResId, data);
        this.pickerListener=pickerListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, SCEvaluateEvent item) {
        // A new layout manager and inner adapter are built on every bind, so the strip always
        // reflects item.getImages() as it stands at bind time.
        RecyclerView recyclerView=helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        // images is a separate list of URLs. Removing an entry from item.getImages() does not
        // change it, which is why a deletion rebinds the list so the strip is rebuilt.
        List<String> images=new ArrayList<>();
        for(SCImage image:item.getImages()){
            images.add(image.getUrl());
        }
        //使最后一条"图片"是一个空白的占位符,而不是一个真正的图片,对这个空白的占位符点击,会触发选择图片
        images.add("");
        // With two images the strip holds three entries: positions 0 and 1 are real URLs and
        // position 2 is the blank slot.
        BaseQuickAdapter imageAdapter=new MiddleImageQuickAdapter(R.layout.item_middle_image,images,true);
        recyclerView.setAdapter(imageAdapter);
        helper.addOnClickListener(R.id.image_delete);
        helper.setText(R.id.text_eval_name,item.getProjectName());
        helper.setText(R.id.text_eval_option,item.getOptionName());
        helper.setText(R.id.text_points,item.getMathOperator()+item.getScore());
        EditText remark=helper.getView(R.id.edit_eval_tips);
        // The tag doubles as a marker. It is null only on the first bind of this EditText, so the
        // watcher below is subscribed once per view and not once per bind; later binds only point
        // the tag at the new item.
        boolean watched=remark.getTag(R.id.edit_eval_tips)!=null;
        remark.setTag(R.id.edit_eval_tips,item);
        // Setting the text fires the watcher, which writes the remark back into whatever item the
        // tag holds. The tag must therefore be set first, or the new item's remark would be
        // written into the previous item.
        helper.setText(R.id.edit_eval_tips,item.getRemark());
        // One watcher per row writes every remark edit into the item the row shows now. The
        // subscription is disposed with the hosting activity's lifecycle, so mContext must be an
        // AppCompatActivity or the cast fails.
        if(!watched) RxTextView.textChanges(remark)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((AppCompatActivity)mContext)))
                .subscribe(s->{
                    ((SCEvaluateEvent) remark.getTag(R.id.edit_eval_tips)).setRemark(s.toString());
                });
        // A delete tap in the strip removes the image at that position from the item's own list,
        // then rebinds the whole outer list so this row rebuilds its strip from the shorter list.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.item_iv_delete){
                item.getImages().remove(position);
                notifyDataSetChanged();
            }
        });
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(pickerListener!=null){
                // With two images, size is 3, so position 2, the blank slot, gives isLastOne true
                // and positions 0 and 1 give false.
                boolean isLastOne=images.size()-1==position;
                pickerListener.onImageClick(item,images,isLastOne);
            }
        });
        // Lowering has no floor. When scored is 2 the step is a whole point, otherwise half a
        // point, so 3.0 becomes 2.5.
        helper.getView(R.id.image_subtract_score).setOnClickListener(v->{
            float score=item.getScore();
            if(item.getScored()==2){
                score-=1;
            }else{
                score=subtractHalfPoint(score);
            }
            item.setScore(score);
            // Rebinding this row refreshes text_points with the new score.
            notifyItemChanged(helper.getAdapterPosition());
        });
        helper.getView(R.id.image_superadd_score).setOnClickListener(v->{
            float score=item.getScore();
            //评分规则增满分限制,例如10，最多加10分,30，最多加30分
            int scored=item.getScored();
            String superAdd=score+"";
            // The cap depends on groupno: 0 allows raising while the score is below 10, 1 while it
            // is below 30, and any other groupno leaves the score unchanged. The check runs before
            // the step, so with half steps 9.5 rises to 10 and the next tap changes nothing.
            if(item.getGroupno()==0){
                if(score<10){
                    if(scored!=2){
                        score=addHalfPoint(score);
                    }else{
                        score+=1;
                    }
                }
            }else{
                //有一条规则是30分
                if(item.getGroupno()==1){
                    if(score<30){
                        if(scored!=2){
                            score=addHalfPoint(score);
                        }else{
                            score+=1;
                        }
                    }
                }
            }
            item.setScore(score);
            notifyItemChanged(helper.getAdapterPosition());
        });
    }
    /**
     * Half-point step, used whenever scored is not 2; subtractHalfPoint is its mirror.
     */
    public float addHalfPoint(float score){
        return score+0.5f;
    }
    public float subtractHalfPoint(float score){
        return score-0.5f;
    }
    /**
     * Implemented by the host to react to image-strip taps. isLastOne tells a tap on the blank
     * slot apart from a tap on a real image.
     */
    public interface PickerImageListener{
        void onImageClick(SCEvaluateEvent item, List<String> images,boolean isLastOne);
    }
}
