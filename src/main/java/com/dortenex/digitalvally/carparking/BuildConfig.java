package com.dortenex.digitalvally.carparking;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
