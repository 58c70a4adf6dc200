package io.dravefen.common.config;

import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import org.apache.kafka.common.config.AbstractConfig;
import org.apache.kafka.common.config.ConfigDef;
import org.apache.kafka.common.config.SslConfigs;
import org.apache.kafka.common.security.auth.SslEngineFactory;
import org.apache.kafka.common.security.ssl.DefaultSslEngineFactory;

/**
 * The SslEngineConfig encapsulates all the SSL configurations that Kafka consumers, producers and streams require by
 * combining the abstract definition of the {@code ssl.engine.factory} configuration, as well as the
 * client fields from the {@link org.apache.kafka.common.config.SslConfigs} class
 */
public class SslEngineConfig extends AbstractConfig {
    public static final String SSL_ENGINE_FACTORY_CONFIG = "ssl.engine.factory";
    private final SslEngineFactory sslEngineFactory;
    private static final ConfigDef sslConfigDef;
    static {
        sslConfigDef = new ConfigDef();
        // Defaulting to DefaultSslEngineFactory means a map without this key still yields a
        // working factory.
        sslConfigDef.define(SSL_ENGINE_FACTORY_CONFIG, ConfigDef.Type.CLASS, DefaultSslEngineFactory.class, ConfigDef.Importance.LOW, "");
        // Registers the client ssl.* keys so their values are typed and validated alongside the
        // factory class.
        SslConfigs.addClientSslSupport(sslConfigDef);
    }

    public SslEngineConfig(Map<String, ?> configs) {
        super(sslConfigDef, configs);
        // Instantiates the named class and, since SslEngineFactory is Configurable, hands it the
        // values parsed by sslConfigDef so it reads the typed SSL settings itself; a class not
        // implementing SslEngineFactory fails here.
        this.sslEngineFactory = this.getConfiguredInstance(SSL_ENGINE_FACTORY_CONFIG, SslEngineFactory.class, new HashMap<>(values()));
    }

    /**
     * @return The Keystore provided by the configured {@link SslEngineFactory}.
     */
    public KeyStore keystore() {
        return sslEngineFactory.keystore();
    }

    /**
     * @return The Truststore provided by the configured {@link SslEngineFactory}.
     */
    public KeyStore truststore() {
        return sslEngineFactory.truststore();
    }
}
