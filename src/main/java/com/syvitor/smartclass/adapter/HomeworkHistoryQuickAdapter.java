/*
 * Binds each homework entry to a row with subject, class, content and date, then fills two nested
 * lists. Image files from getFiles go to a three-column thumbnail grid, and the getAttachment list
 * goes to a vertical HomeworkAttachmentQuickAdapter. Tapping a thumbnail opens the photo browser
 * at that position. Download and open taps on an attachment are passed to the
 * HomeworkAttachmentListener set by the host. The row's action button is registered as a child
 * click, so the host handles it through this adapter's own child-click listener.
 */
package com.syvitor.smartclass.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.helper.ARouteHelper;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.model.SCFile;
import com.syvitor.smartclass.model.SCHomework;
import com.syvitor.smartclass.view.GridLayoutRightBottomItemDecoration;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeworkHistoryQuickAdapter extends BaseQuickAdapter<SCHomework, BaseViewHolder> {
    /**
     * May be null. The click handler reads it when a tap happens, not at bind time, so setting it
     * after the rows are bound still takes effect.
     */
    private HomeworkAttachmentListener attachmentListener;

    public void setAttachmentListener(HomeworkAttachmentListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    public interface HomeworkAttachmentListener{
        void onAttachmentDownload(SCFile file);
        void onAttachmentOpen(SCFile file);
    }

    private GridLayoutRightBottomItemDecoration gridDecoration = new GridLayoutRightBottomItemDecoration(8);

    public HomeworkHistoryQuickAdapter(int layoutResId, @Nullable List<SCHomework> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SCHomework item) {
        helper.setText(R.id.item_tv_subject, item.getSubjectname());
        helper.setText(R.id.item_tv_group, item.getClassname());
        helper.setText(R.id.item_tv_content, item.getContent());
        helper.setText(R.id.item_tv_publishtime, item.getShowWorkDate());
        // Hides the tag when there is no class name and shows it otherwise, so a recycled row
        // never keeps the state of the previous homework.
        helper.setGone(R.id.item_tv_onlyme, !StringUtils.isEmpty(item.getClassname()));

        RecyclerView imageRecycler = helper.getView(R.id.item_rv_attachment);
        //设置布局管理器
        imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Detaching before attaching stops the shared decoration from being stacked each time a
        // recycled row is bound again.
        imageRecycler.removeItemDecoration(gridDecoration);
        imageRecycler.addItemDecoration(gridDecoration);
        List<String> urls = new ArrayList<>();
        // Only files flagged as images reach the grid. Other files in getFiles are not shown here,
        // since the list below is built from getAttachment instead.
        for (SCFile file : item.getFiles()) {
            if (file.isImage()) {
                urls.add(file.getFileurl());
            }
        }
        BaseQuickAdapter adapter = new MiddleImageQuickAdapter(R.layout.item_middle_image, urls);
        imageRecycler.setAdapter(adapter);

        // Registers the action button so its taps are reported through this adapter's item-child
        // click listener.
        helper.addOnClickListener(R.id.item_btn_action);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ARouteHelper.openPhotoBrowser(FastJsonHelper.toJson(urls),position);
        });

        // 处理非图片附件
        RecyclerView rvAttachment = helper.getView(R.id.item_rv_attachment_normal);
        rvAttachment.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is built on every bind, so a recycled row always shows the current
        // homework's attachments and never the previous row's.
        BaseQuickAdapter attachmentAdapter = new HomeworkAttachmentQuickAdapter(R.layout.item_homework_attachment, item.getAttachment());
        rvAttachment.setAdapter(attachmentAdapter);
        // The position is looked up in item.getAttachment(), the same list that backs
        // attachmentAdapter, so the indexes match.
        attachmentAdapter.setOnItemChildClickListener((adapter2, view, position) -> {
            if (attachmentListener != null) {
                SCFile file = item.getAttachment().get(position);
                // The download and open buttons share one handler; any other child id is ignored.
                if (view.getId() == R.id.btn_download) {
                    attachmentListener.onAttachmentDownload(file);
                } else if (view.getId() == R.id.btn_open) {
                    attachmentListener.onAttachmentOpen(file);
                }
            }
        });
    }
}
