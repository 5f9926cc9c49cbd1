package com.selvolix.babysleep;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
