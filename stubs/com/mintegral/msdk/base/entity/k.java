package com.mintegral.msdk.base.entity;

/**
 * Stand-in for the Mintegral SDK's record of a package's install time.
 */
public class k {

    private String packageName;
    private int type;
    private long time;

    public void a(String packageName) {
        this.packageName = packageName;
    }

    public void a(int type) {
        this.type = type;
    }

    public void a(long time) {
        this.time = time;
    }

    public String a() {
        return packageName;
    }

    public int b() {
        return type;
    }

    public long c() {
        return time;
    }
}
