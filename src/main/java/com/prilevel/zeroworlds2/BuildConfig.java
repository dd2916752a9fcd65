package com.prilevel.zeroworlds2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
