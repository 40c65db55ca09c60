// Small stand-in for the unserved BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the members the app uses,
// under the library's real names.
package com.chad.library.adapter.base.entity;

/**
 * One row of a sectioned list: either a header (isHeader, header text) or an item wrapping t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
