package com.torvitra.mpthreecutandmerg;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
