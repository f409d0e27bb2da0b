// Stand-in for the outside servers the app names (banner.example, ads.example, game-server.example,
// crash-reports.example): none exists here and none is rebuilt. It listens on loopback and is used
// as the HTTP proxy (http.proxyHost=127.0.0.1, http.proxyPort=PORT), so the app's own URLs stay as
// they are. A request for http://HOST/PATH is answered with the file ROOT/HOST/PATH (404 without
// one), and every request is kept, with its body, in ROOT/received.log and in `received`. Given an
// SSLContext, it answers HTTPS with that context's key instead (ACRA's formUri, reached directly).
//   java -cp target/classes standin.StandInServer PORT ROOT
// stubs/standin/files is such a ROOT for the banner servers: the top banner's and the three end
// banners' JSON and pictures.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLContext;

public class StandInServer {

	public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;
	private final File root;

	public StandInServer(int port, File root) throws IOException {
		this(port, root, null);
	}

	public StandInServer(int port, File root, SSLContext tls) throws IOException {
		this.root = root;
		InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
		if (tls == null) {
			server = HttpServer.create(address, 0);
		} else {
			HttpsServer https = HttpsServer.create(address, 0);
			https.setHttpsConfigurator(new HttpsConfigurator(tls));
			server = https;
		}
		server.createContext("/", this::answer);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").split(":")[0];
		String scheme = server instanceof HttpsServer ? "https" : "http";
		String request = exchange.getRequestMethod() + " " + scheme + "://" + host + uri.getPath() + "\n"
				+ new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		received.add(request);
		try (OutputStream log = new FileOutputStream(new File(root, "received.log"), true)) {
			log.write((request + "\n\n").getBytes(StandardCharsets.UTF_8));
		}
		File file = new File(root, host + uri.getPath());
		if (!file.isFile() && "PUT".equals(exchange.getRequestMethod())) { // a PUT stores what it carries
			exchange.sendResponseHeaders(201, -1);
			exchange.close();
			return;
		}
		byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
		exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("stand-in server on 127.0.0.1:" + args[0] + " answering from " + args[1]);
	}
}
