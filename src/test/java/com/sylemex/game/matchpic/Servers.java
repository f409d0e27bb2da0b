package com.sylemex.game.matchpic;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * The servers the app names, played by the stand-in server on loopback: it is the JVM's HTTP proxy
 * while it runs; port 5984 is the one ACRA's formUri names (src/test/hosts points that name here).
 */
final class Servers {

	final File root;
	final StandInServer server;

	Servers(int port) throws IOException {
		root = Files.createTempDirectory("standin").toFile();
		server = Phone.standIn(root, port);
	}

	/** The server answers http://URL (without the scheme) with this text. */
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
				if (lines[0].contains(" http://" + url)) bodies.add(lines[1]);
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
