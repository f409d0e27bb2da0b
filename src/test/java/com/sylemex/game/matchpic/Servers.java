package com.sylemex.game.matchpic;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.security.KeyStore;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.StandInServer;

/**
 * The servers the app names, played by the stand-in server on loopback: it is the JVM's HTTP proxy
 * while it runs; port 5984 is the one ACRA's formUri names (src/test/hosts points that name here),
 * where it answers HTTPS with the certificate that the test JVM trusts (javax.net.ssl.trustStore).
 */
final class Servers {

	final File root;
	final StandInServer server;

	Servers(int port) throws IOException {
		root = Files.createTempDirectory("standin").toFile();
		server = Phone.standIn(root, port);
	}

	/** The server reached directly (no proxy), over HTTPS with tls. */
	Servers(int port, SSLContext tls) throws IOException {
		root = Files.createTempDirectory("standin").toFile();
		server = new StandInServer(port, root, tls);
	}

	/** The key of the certificate that the test JVM trusts (javax.net.ssl.trustStore). */
	static SSLContext trustedKey() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(factory.getKeyManagers(), null, null);
		return tls;
	}

	/** The server answers URL (without the scheme) with this text. */
	Servers answer(String url, String body) throws IOException {
		File file = new File(root, url);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/** The bodies of the requests for URL (or a URL below it) so far. */
	List<String> received(String url) {
		List<String> bodies = new ArrayList<String>();
		synchronized (server.received) {
			for (String request : server.received) {
				String[] lines = request.split("\n", 2);
				if (lines[0].contains("://" + url)) bodies.add(lines[1]);
			}
		}
		return bodies;
	}

	/** The body of the last request for URL, waited for up to 10 s; null when none came. */
	String await(String url) throws InterruptedException {
		for (int i = 0; i < 100 && received(url).isEmpty(); i++) Thread.sleep(100);
		List<String> bodies = received(url);
		return bodies.isEmpty() ? null : bodies.get(bodies.size() - 1);
	}

	void stop() {
		Phone.offline(server);
	}
}
