package com.example.efl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
