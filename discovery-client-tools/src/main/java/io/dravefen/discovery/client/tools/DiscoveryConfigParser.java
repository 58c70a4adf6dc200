/*
 * Builds a DiscoveryConfig with SSL settings from a raw client configuration map and a parameter
 * map. A subclass fixes the endpoint suffix at construction. `parse` reads the application id and
 * version, the endpoint, the keystore and truststore locations and passwords, and the
 * hostname-verification setting. It then hands them to the DiscoveryConfig and SslConfig builders.
 */
package io.dravefen.discovery.client.tools;

import io.dravefen.common.config.ConfigParser;
import io.dravefen.common.config.PasswordConfig;
import io.dravefen.common.config.SslConfig;
import io.dravefen.discovery.client.DiscoveryConfig;

import java.util.Map;

import org.apache.kafka.common.config.types.Password;

public abstract class DiscoveryConfigParser {
    /**
     * The suffix is appended to every parsed endpoint, after at most one leading slash is stripped
     * from it.
     */
    private final String endpointSuffix;

    public DiscoveryConfigParser(String endpointSuffix) {
        this.endpointSuffix = endpointSuffix;
    }

    protected DiscoveryConfig parse(Map configs, Map<String, String> parameters) {
        final String applicationId = ConfigParser.parseStringConfig(
                configs,
                "app.id",
                true,
                null);

        final String applicationVersion = ConfigParser.parseStringConfig(
                configs,
                "app.version",
                false,
                "unknown");

        // When both keys are present, "endpoint" wins; "bootstrap.servers" is only a fallback.
        final String propertyName = (configs.containsKey("endpoint")) ? "endpoint" : "bootstrap.servers";

        String endpoint = ConfigParser.parseStringConfig(
                configs,
                propertyName,
                true,
                null);

        // Append the endpoint suffix
        String suffix = endpointSuffix;
        // Only one leading slash is removed, so a suffix of "//v1" still leaves a double slash in
        // the result.
        if (suffix.startsWith("/")) suffix = suffix.substring(1);
        endpoint = endpoint.endsWith("/") ? endpoint + suffix : endpoint + "/" + suffix;

        final String keystoreLocation = ConfigParser.parseStringConfig(
                configs,
                "ssl.keystore.location",
                true,
                null);

        final Password keystorePassword = ConfigParser.parsePasswordConfig(
                configs,
                "ssl.keystore.password",
                true,
                (String) null);

        // If "ssl.key.password" is absent, the key password falls back to the keystore password
        // read just above.
        final Password keyPassword = ConfigParser.parsePasswordConfig(
                configs,
                "ssl.key.password",
                false,
                keystorePassword);

        final String truststoreLocation = ConfigParser.parseStringConfig(
                configs,
                "ssl.truststore.location",
                true,
                null);

        // The truststore password is unwrapped and rewrapped as a PasswordConfig here, while the
        // key and keystore passwords are wrapped inside the SslConfig builder chain.
        final PasswordConfig truststorePassword = new PasswordConfig(ConfigParser.parsePasswordConfig(
                configs,
                "ssl.truststore.password",
                true,
                (String) null).value());

        final String verificationAlgorithm = ConfigParser.parseStringConfig(
                configs,
                "ssl.endpoint.identification.algorithm",
                false,
                "https");
        // Absent means "https", as in Kafka. Any non-empty algorithm name turns hostname
        // verification on; the name itself is not passed on, and empty turns it off.
        final boolean enableHostnameVerification = !verificationAlgorithm.isEmpty();

        return DiscoveryConfig.newBuilder()
                .setApplicationId(applicationId)
                .setApplicationVersion(applicationVersion)
                .setEndpoint(endpoint)
                .setParameters(parameters)
                .setSslConfig(SslConfig.newBuilder()
                        .setKeyPassword(new PasswordConfig(keyPassword.value()))
                        .setKeystoreLocation(keystoreLocation)
                        .setKeystorePassword(new PasswordConfig(keystorePassword.value()))
                        .setTruststoreLocation(truststoreLocation)
                        .setTruststorePassword(truststorePassword)
                        .setEnableHostnameVerification(enableHostnameVerification)
                        .build()
                )
                .build();
    }
}
