package com.orhanobut.logger;

/**
 * Replacement for the logger library (not served on Maven Central), with only what the app calls:
 * init() hands out the process-wide settings, whose logLevel sets the level.
 */
public final class Logger {

    private static final Settings settings = new Settings();

    private Logger() {
    }

    public static Settings init() {
        return settings;
    }

    public static final class Settings {
        LogLevel logLevel;

        public Settings logLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
