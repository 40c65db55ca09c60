// Stand-in for AllenVersionChecker 2.x com.allenliu.versionchecklib.v2.callback.OnCancelListener (library not served).
package com.allenliu.versionchecklib.v2.callback;

public interface OnCancelListener {
    void onCancel();
}
