package com.ralmero.sonicbees;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
