/*
 * Holds a client's key store and trust store locations, their passwords and a hostname
 * verification flag. A Builder's chained setters write straight into one instance that is created
 * along with the builder, and build hands back that same instance. Fields that are never set stay
 * null, and the flag stays false.
 */
package io.dravefen.common.config;

/**
 * The key and trust stores of a client, and whether it verifies the server's hostname; made
 * through {@link #newBuilder()}.
 */
public class SslConfig {
    private String keystoreLocation;
    private PasswordConfig keystorePassword;
    private PasswordConfig keyPassword;
    private String truststoreLocation;
    private PasswordConfig truststorePassword;
    private boolean enableHostnameVerification;

    /**
     * With a private constructor, the only way to get an instance is through newBuilder.
     */
    private SslConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getKeystoreLocation() {
        return keystoreLocation;
    }

    public PasswordConfig getKeystorePassword() {
        return keystorePassword;
    }

    public PasswordConfig getKeyPassword() {
        return keyPassword;
    }

    public String getTruststoreLocation() {
        return truststoreLocation;
    }

    public PasswordConfig getTruststorePassword() {
        return truststorePassword;
    }

    public boolean isEnableHostnameVerification() {
        return enableHostnameVerification;
    }

    /**
     * Builds an {@link SslConfig}.
     */
    public static class Builder {
        /**
         * build returns this instance without copying it. Setter calls made after build therefore
         * change a config that was already returned, and calling build twice gives the same
         * object.
         */
        private final SslConfig config = new SslConfig();

        public Builder setKeystoreLocation(String keystoreLocation) {
            config.keystoreLocation = keystoreLocation;
            return this;
        }

        public Builder setKeystorePassword(PasswordConfig keystorePassword) {
            config.keystorePassword = keystorePassword;
            return this;
        }

        public Builder setKeyPassword(PasswordConfig keyPassword) {
            config.keyPassword = keyPassword;
            return this;
        }

        public Builder setTruststoreLocation(String truststoreLocation) {
            config.truststoreLocation = truststoreLocation;
            return this;
        }

        public Builder setTruststorePassword(PasswordConfig truststorePassword) {
            config.truststorePassword = truststorePassword;
            return this;
        }

        public Builder setEnableHostnameVerification(boolean enableHostnameVerification) {
            config.enableHostnameVerification = enableHostnameVerification;
            return this;
        }

        public SslConfig build() {
            return config;
        }
    }
}
