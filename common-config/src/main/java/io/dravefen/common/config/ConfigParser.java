/*
 * Reads named entries from an untyped config map as text or as a Kafka Password. A missing
 * optional entry yields the given default, and a missing required one throws a ConfigException.
 * Both password readers go through the string reader, so the required check and its message live
 * in one place.
 */
package io.dravefen.common.config;

import java.util.Map;

import org.apache.kafka.common.config.ConfigException;
import org.apache.kafka.common.config.types.Password;

/**
 * Reads values from a config map; a required one that is absent throws a {@link ConfigException}.
 */
public final class ConfigParser {
    private ConfigParser() {
    }

    public static String parseStringConfig(Map configs, String name, boolean required, String defaultValue) {
        final Object value = configs.get(name);
        // Any non-null value is turned to text with toString, whatever its type; only an absent or
        // null entry falls through.
        if (value != null) return value.toString();
        if (required) throw new ConfigException("Missing required configuration \"" + name + "\"");
        return defaultValue;
    }

    public static Password parsePasswordConfig(Map configs, String name, boolean required, String defaultValue) {
        return parsePasswordConfig(configs, name, required, defaultValue == null ? null : new Password(defaultValue));
    }

    public static Password parsePasswordConfig(Map configs, String name, boolean required, Password defaultValue) {
        // Passing null as the default lets a missing optional entry be noticed, so the caller's
        // Password default is returned as it is.
        final String text = parseStringConfig(configs, name, required, null);
        return text == null ? defaultValue : new Password(text);
    }
}
