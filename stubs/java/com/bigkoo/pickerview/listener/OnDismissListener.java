// Stand-in for Android-PickerView 4.x com.bigkoo.pickerview.listener.OnDismissListener (library not served).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
