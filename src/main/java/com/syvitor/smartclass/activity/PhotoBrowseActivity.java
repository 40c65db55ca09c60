/*
 * Shows a list of image URLs as swipeable full-screen pages with an "n/total" indicator. The URL
 * list is parsed from the JSON extra once in onCreate and then read by the pager adapter. A
 * missing, empty or unparsable extra leaves the list empty, which gives no pages and an empty
 * indicator. Each page is an ImageView loaded through GlideHelper, and it is removed from the
 * container when the pager drops it.
 */
package com.syvitor.smartclass.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvitor.smartclass.R;
import com.syvitor.smartclass.base.BaseActivity;
import com.syvitor.smartclass.helper.FastJsonHelper;
import com.syvitor.smartclass.helper.GlideHelper;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo pager. Route /app/photobrowse: the String extra "imagesJson" holds a JSON
 * array of image URLs, the int extra "position" the one to open at. A tap on a photo closes it.
 */
public class PhotoBrowseActivity extends BaseActivity {

    public static final String EXTRA_IMAGES_JSON = "imagesJson";
    public static final String EXTRA_POSITION = "position";

    private ViewPager viewPager;
    private TextView tvIndicator;

    /**
     * This list is filled only in onCreate, before the adapter is set; the adapter reads it
     * directly, so any later change would need notifyDataSetChanged.
     */
    private final List<String> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browse);

        viewPager = findViewById(R.id.view_pager);
        tvIndicator = findViewById(R.id.tv_indicator);

        String imagesJson = getIntent().getStringExtra(EXTRA_IMAGES_JSON);
        if (!StringUtils.isEmpty(imagesJson)) {
            List<String> urls = FastJsonHelper.fromJsonArray(imagesJson, String.class);
            if (urls != null) {
                images.addAll(urls);
            }
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // An out-of-range start falls back to the first photo: position 5 with 3 images becomes 0,
        // and so does any position when there are no images.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }

        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                updateIndicator(pos);
            }
        });
        // The jump has no animation; onPageSelected may not fire for the page that is already
        // current, so the indicator is also set directly below.
        viewPager.setCurrentItem(position, false);
        updateIndicator(position);
    }

    private void updateIndicator(int position) {
        if (images.isEmpty()) {
            tvIndicator.setText("");
        } else {
            // The count is shown one-based, so position 2 of 5 images reads "3/5".
            tvIndicator.setText((position + 1) + "/" + images.size());
        }
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its ImageView itself, so an identity check pairs a page
            // with its view.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any photo closes the browser.
            imageView.setOnClickListener(view -> finish());
            container.addView(imageView);
            // The image loads after the view is added to the container; the pager asks only for
            // positions below getCount, so images.get stays in range.
            GlideHelper.loadImage(PhotoBrowseActivity.this, images.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the ImageView returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }
    }
}
