/*
 * Checks that SslEngineConfig, given store passwords as plain strings, opens the PKCS12 key and
 * trust stores that the JDK keytool writes into a temporary directory.
 */
package io.dravefen.common.config;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SslEngineConfigTest {
    @TempDir
    Path dir;

    /**
     * The command is split on single spaces, so no argument may contain a space; the test fails
     * unless keytool exits with 0.
     */
    private void keytool(String args) throws Exception {
        final String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        final String command = keytool + " -noprompt -storetype PKCS12 " + args;
        assertEquals(0, new ProcessBuilder(command.split(" ")).directory(dir.toFile()).inheritIO().start().waitFor());
    }

    @Test
    void loadsStoresFromPlainStrings() throws Exception {
        keytool("-genkeypair -alias client -keyalg RSA -dname CN=client -keystore ks.p12 -storepass secret1");
        keytool("-exportcert -alias client -file client.crt -keystore ks.p12 -storepass secret1");
        // The trust store gets the client's own certificate under the alias ca, with a password
        // that differs from the key store's, so each store must be opened with its own password.
        keytool("-importcert -alias ca -file client.crt -keystore ts.p12 -storepass secret2");
        final SslEngineConfig config = new SslEngineConfig(Map.of(
                "ssl.keystore.location", dir.resolve("ks.p12").toString(),
                "ssl.keystore.password", "secret1",
                "ssl.keystore.type", "PKCS12",
                "ssl.truststore.location", dir.resolve("ts.p12").toString(),
                "ssl.truststore.password", "secret2",
                "ssl.truststore.type", "PKCS12"));
        assertTrue(config.keystore().containsAlias("client"));
        assertTrue(config.truststore().containsAlias("ca"));
    }
}
