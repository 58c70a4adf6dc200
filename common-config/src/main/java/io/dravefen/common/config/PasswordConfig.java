package io.dravefen.common.config;

/**
 * A password held as the plain string it was given.
 */
public class PasswordConfig {
    private final String value;

    public PasswordConfig(String value) {
        this.value = value;
    }

    /**
     * Returns the string exactly as passed to the constructor, null included.
     */
    public String getValue() {
        return value;
    }
}
