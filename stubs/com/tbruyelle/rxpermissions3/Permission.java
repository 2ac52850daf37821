/*
 * Holds one permission's name and whether it was granted; unlike the library class, it has no
 * shouldShowRequestPermissionRationale field.
 */
package com.tbruyelle.rxpermissions3;

/**
 * Stand-in for the permission library's result type (the library is not served): one
 * permission's name and whether it was granted.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
