// Stand-in for RxPermissions 0.10.x com.tbruyelle.rxpermissions2.Permission (library not served): one permission's answer.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
