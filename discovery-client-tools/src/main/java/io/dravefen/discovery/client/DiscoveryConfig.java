/*
 * Carries what a discovery client needs: its application id and version, an endpoint, extra
 * parameters and an SslConfig. As with SslConfig, a Builder's chained setters write into the
 * single instance made with the builder, and build returns that instance uncopied. Fields that are
 * never set stay null.
 */
package io.dravefen.discovery.client;

import io.dravefen.common.config.SslConfig;

import java.util.Map;

/**
 * What a discovery client needs to reach its endpoint; made through {@link #newBuilder()}.
 */
public class DiscoveryConfig {
    private String applicationId;
    private String applicationVersion;
    private String endpoint;
    /**
     * setParameters stores the caller's map as the same reference, so later changes the caller
     * makes to that map show through getParameters.
     */
    private Map<String, String> parameters;
    private SslConfig sslConfig;

    private DiscoveryConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public SslConfig getSslConfig() {
        return sslConfig;
    }

    /**
     * Builds a {@link DiscoveryConfig}.
     */
    public static class Builder {
        private final DiscoveryConfig config = new DiscoveryConfig();

        public Builder setApplicationId(String applicationId) {
            config.applicationId = applicationId;
            return this;
        }

        public Builder setApplicationVersion(String applicationVersion) {
            config.applicationVersion = applicationVersion;
            return this;
        }

        public Builder setEndpoint(String endpoint) {
            config.endpoint = endpoint;
            return this;
        }

        public Builder setParameters(Map<String, String> parameters) {
            config.parameters = parameters;
            return this;
        }

        public Builder setSslConfig(SslConfig sslConfig) {
            config.sslConfig = sslConfig;
            return this;
        }

        /**
         * Any setter called after this still changes the returned config, because no copy is made.
         */
        public DiscoveryConfig build() {
            return config;
        }
    }
}
