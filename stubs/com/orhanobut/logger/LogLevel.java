package com.orhanobut.logger;

/** Replacement for the logger library (not served on Maven Central): the level that turns output off. */
public enum LogLevel {
    NONE
}
