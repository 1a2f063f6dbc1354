/*
 * Loads a properties file from this class's package once, on first use, and answers key lookups
 * from it with a caller-given fallback.
 */
package com.pelrolix.zimbabwe_free;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's own settings, read once from app_config.properties beside this class.
 */
public class AppConfig {

    private static final Properties values = new Properties();

    static {
        // A relative name like this resolves against the package folder of AppConfig.
        try (InputStream in = AppConfig.class.getResourceAsStream("app_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            // This escapes the static block, so the first use of the class fails with
            // ExceptionInInitializerError.
            throw new IllegalStateException("app_config.properties unreadable", e);
        }
    }

    /**
     * The value the settings file holds for the key, else defaultValue.
     */
    public static String getString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }
}
