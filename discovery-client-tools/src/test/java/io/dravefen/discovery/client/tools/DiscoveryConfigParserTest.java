/*
 * Drives DiscoveryConfigParser through an empty anonymous subclass, parsing a shared config map
 * that each test edits first. The tests cover how the endpoint is joined, the use of
 * bootstrap.servers, the hostname flag, the default version and the error for a missing key.
 */
package io.dravefen.discovery.client.tools;

import static org.junit.jupiter.api.Assertions.*;

import io.dravefen.common.config.SslConfig;
import io.dravefen.discovery.client.DiscoveryConfig;

import java.util.HashMap;
import java.util.Map;

import org.apache.kafka.common.config.ConfigException;
import org.junit.jupiter.api.Test;

class DiscoveryConfigParserTest {
    /**
     * The map is copied into a HashMap because Map.of is immutable and the tests add and remove
     * keys. JUnit makes a fresh instance for each test, so those edits don't carry over.
     */
    private final Map<String, String> configs = new HashMap<>(Map.of(
            "app.id", "billing",
            "endpoint", "https://disc.local:8443/",
            "bootstrap.servers", "broker:9092",
            "ssl.keystore.location", "ks.p12",
            "ssl.keystore.password", "secret1",
            "ssl.truststore.location", "ts.p12",
            "ssl.truststore.password", "secret2"));

    private DiscoveryConfig parse(String suffix) {
        return new DiscoveryConfigParser(suffix) {
        }.parse(configs, Map.of("region", "eu"));
    }

    @Test
    void parsesEndpointStoresAndDefaults() {
        final DiscoveryConfig config = parse("/v1/discovery");
        assertEquals("billing", config.getApplicationId());
        assertEquals("unknown", config.getApplicationVersion());
        // The endpoint's trailing slash and the suffix's leading slash are expected to merge into
        // one.
        assertEquals("https://disc.local:8443/v1/discovery", config.getEndpoint());
        assertEquals(Map.of("region", "eu"), config.getParameters());
        final SslConfig ssl = config.getSslConfig();
        // No ssl.key.password is given, so the key password is expected to fall back to the
        // keystore password.
        assertEquals("secret1", ssl.getKeyPassword().getValue());
        assertTrue(ssl.isEnableHostnameVerification());
    }

    @Test
    void usesBootstrapServersAndHostnameAlgorithm() {
        configs.remove("endpoint");
        configs.put("ssl.endpoint.identification.algorithm", "");
        final DiscoveryConfig config = parse("v1");
        // Without an endpoint, "broker:9092" and "v1" are expected to be joined by one added
        // slash.
        assertEquals("broker:9092/v1", config.getEndpoint());
        assertFalse(config.getSslConfig().isEnableHostnameVerification());
    }

    @Test
    void missingRequiredKeyIsNamed() {
        configs.remove("app.id");
        assertTrue(assertThrows(ConfigException.class, () -> parse("v1")).getMessage().contains("app.id"));
    }
}
