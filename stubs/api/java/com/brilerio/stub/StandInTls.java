/*
 * Makes, on first use, a CA key store and a trust store holding its certificate, then for each
 * host a key store whose key the CA signs, each by running the JDK's keytool in a temporary folder
 * and moving the results into place. trustByDefault makes that CA the JVM's default trust; wrap
 * answers an accepted tunnel socket as TLS server with the host's context, built once and cached
 * per host string.
 */
package com.brilerio.stub;

/*
 * TLS for the API stand-in's CONNECT tunnels: its own CA and one certificate per host named in a
 * CONNECT, made with the JDK's keytool and kept on disk; the trust store holds only that CA.
 */

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

final class StandInTls {
    static final String PASSWORD = "stand-in";

    private final File dir;
    private final Map<String, SSLContext> contexts = new ConcurrentHashMap<>();

    StandInTls(File dir) {
        File target = new File("target");
        this.dir = target.isDirectory() ? new File(target, "api-stand-in-tls") : dir;
    }

    /** The trust store that holds the stand-in's CA (made on first use). */
    synchronized File trustStore() throws IOException {
        File trust = new File(dir, "trust.p12");
        if (trust.isFile()) return trust;
        dir.mkdirs();
        File work = Files.createTempDirectory(dir.toPath(), "ca").toFile();
        keytool(work, "-genkeypair", "-alias", "ca", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650",
                "-dname", "CN=API stand-in CA", "-ext", "bc:c", "-keystore", "ca.p12");
        keytool(work, "-exportcert", "-alias", "ca", "-keystore", "ca.p12", "-rfc", "-file", "ca.crt");
        keytool(work, "-importcert", "-noprompt", "-alias", "ca", "-file", "ca.crt", "-keystore", "trust.p12");
        for (String f : new String[]{"ca.p12", "ca.crt", "trust.p12"}) {
            Files.move(new File(work, f).toPath(), new File(dir, f).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        work.delete();
        return trust;
    }

    /** Makes this JVM's default TLS context trust the stand-in's CA. */
    void trustByDefault() throws IOException {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, trustManagers(), null);
            SSLContext.setDefault(ctx);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private javax.net.ssl.TrustManager[] trustManagers() throws Exception {
        KeyStore ks = load(trustStore());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        return tmf.getTrustManagers();
    }

    /** Answers the tunnel for host with TLS as its server. */
    SSLSocket wrap(Socket s, String host) throws IOException {
        SSLSocket ssl = (SSLSocket) context(host).getSocketFactory()
                .createSocket(s, s.getInetAddress().getHostAddress(), s.getPort(), true);
        ssl.setUseClientMode(false);
        ssl.startHandshake();
        return ssl;
    }

    private SSLContext context(String host) throws IOException {
        SSLContext ctx = contexts.get(host);
        if (ctx != null) return ctx;
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(load(hostStore(host)), PASSWORD.toCharArray());
            ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException(e);
        }
        contexts.put(host, ctx);
        return ctx;
    }

    private synchronized File hostStore(String host) throws IOException {
        trustStore();
        String name = host.replaceAll("[^A-Za-z0-9.\\-]", "_");
        File store = new File(dir, "host-" + name + ".p12");
        if (store.isFile()) return store;
        File work = Files.createTempDirectory(dir.toPath(), "host").toFile();
        Files.copy(new File(dir, "ca.p12").toPath(), new File(work, "host.p12").toPath());
        String san = host.matches("[0-9.]+") ? "SAN=ip:" + host : "SAN=dns:" + host;
        keytool(work, "-genkeypair", "-alias", "host", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650",
                "-dname", "CN=" + host, "-signer", "ca", "-ext", san, "-keystore", "host.p12");
        keytool(work, "-delete", "-alias", "ca", "-keystore", "host.p12");
        Files.move(new File(work, "host.p12").toPath(), store.toPath(), StandardCopyOption.REPLACE_EXISTING);
        for (File f : work.listFiles()) f.delete();
        work.delete();
        return store;
    }

    private static KeyStore load(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, PASSWORD.toCharArray());
            return ks;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static void keytool(File dir, String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.addAll(Arrays.asList(args));
        cmd.addAll(Arrays.asList("-storetype", "PKCS12", "-storepass", PASSWORD));
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        try {
            if (p.waitFor() != 0) throw new IOException("keytool " + args[0] + ": " + out);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }
}
