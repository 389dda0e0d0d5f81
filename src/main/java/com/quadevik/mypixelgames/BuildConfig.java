package com.quadevik.mypixelgames;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
