// Stand-in for VerticalTabLayout's q.rorbin.verticaltablayout.adapter.TabAdapter (library not served): supplies
// the count and the badge, icon, title and background of each tab.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
