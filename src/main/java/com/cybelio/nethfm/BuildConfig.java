package com.cybelio.nethfm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
