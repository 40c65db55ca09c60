// Stand-in for VerticalTabLayout's q.rorbin.verticaltablayout.VerticalTabLayout (library not served): a vertical
// column of tabs built from a TabAdapter; setupWithFragment shows one fragment per tab in a container.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.QTabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private final TabStrip mTabStrip;
    private final List<OnTabSelectedListener> mTabSelectedListeners = new ArrayList<>();
    private TabView mSelectedTab;
    private TabAdapter mTabAdapter;
    private int mIndicatorColor = Color.parseColor("#FF4081");
    private int mIndicatorWidth;

    private FragmentManager mFragmentManager;
    private int mContainerResid;
    private List<Fragment> mFragments;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        mIndicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        mTabStrip = new TabStrip(context);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        removeAllTabs();
        mTabAdapter = adapter;
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            QTabView view = new QTabView(getContext());
            view.setIcon(adapter.getIcon(i)).setTitle(adapter.getTitle(i))
                    .setBackground(adapter.getBackground(i));
            addTab(view);
        }
    }

    public void addTab(final TabView tabView) {
        if (tabView == null) {
            throw new IllegalStateException("tabview can't be null");
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mTabStrip.addView(tabView, params);
        if (mTabStrip.indexOfChild(tabView) == 0) {
            tabView.setChecked(true);
            mSelectedTab = tabView;
            mTabStrip.invalidate();
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setTabSelected(mTabStrip.indexOfChild(view));
            }
        });
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        mSelectedTab = null;
    }

    public TabView getTabAt(int position) {
        return (TabView) mTabStrip.getChildAt(position);
    }

    public int getTabCount() {
        return mTabStrip.getChildCount();
    }

    public int getSelectedTabPosition() {
        int index = mTabStrip.indexOfChild(mSelectedTab);
        return index == -1 ? 0 : index;
    }

    public void setTabSelected(int position) {
        setTabSelected(position, true);
    }

    /** Selects a tab and calls the listeners (onTabReselected when it already was the selected one). */
    public void setTabSelected(int position, boolean updateIndicator) {
        TabView view = getTabAt(position);
        if (view == null) return;
        boolean selected = view == mSelectedTab;
        for (OnTabSelectedListener listener : new ArrayList<>(mTabSelectedListeners)) {
            if (selected) {
                listener.onTabReselected(view, position);
            } else {
                listener.onTabSelected(view, position);
            }
        }
        if (!selected) {
            if (mSelectedTab != null) mSelectedTab.setChecked(false);
            view.setChecked(true);
            mSelectedTab = view;
            showFragment(position);
        }
        if (updateIndicator) mTabStrip.invalidate();
        scrollToTab(view);
    }

    private void scrollToTab(final View view) {
        post(new Runnable() {
            @Override
            public void run() {
                int y = getScrollY();
                int top = view.getTop();
                int bottom = view.getBottom();
                if (top < y) smoothScrollTo(0, top);
                else if (bottom > y + getHeight()) smoothScrollTo(0, bottom - getHeight());
            }
        });
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) mTabSelectedListeners.add(listener);
    }

    public void setupWithFragment(FragmentManager manager, int containerResid, List<Fragment> fragments) {
        mFragmentManager = manager;
        mContainerResid = containerResid;
        mFragments = fragments;
        initFragments();
    }

    public void setupWithFragment(FragmentManager manager, int containerResid, List<Fragment> fragments, TabAdapter adapter) {
        setTabAdapter(adapter);
        setupWithFragment(manager, containerResid, fragments);
    }

    private void initFragments() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (Fragment fragment : mFragments) {
            if (!fragment.isAdded()) {
                ft.add(mContainerResid, fragment);
            }
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
        showFragment(getSelectedTabPosition());
    }

    private void showFragment(int position) {
        if (mFragmentManager == null || mFragments == null || position < 0 || position >= mFragments.size()) return;
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == position) {
                ft.show(mFragments.get(i));
            } else {
                ft.hide(mFragments.get(i));
            }
        }
        ft.commitAllowingStateLoss();
    }

    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private class TabStrip extends LinearLayout {
        private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        TabStrip(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (mSelectedTab == null) return;
            mIndicatorPaint.setColor(mIndicatorColor);
            canvas.drawRect(getWidth() - mIndicatorWidth, mSelectedTab.getTop(), getWidth(), mSelectedTab.getBottom(), mIndicatorPaint);
        }
    }
}
