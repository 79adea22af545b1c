package com.welbelix.hongbao;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
