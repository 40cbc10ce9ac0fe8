package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the movie feed server: serves vlist.php from vlist.json, and the files under
 * files/ (thumbnails, movie pages), over HTTPS on a loopback port. "${base}" in vlist.json becomes
 * https://host:port as the client named it. Run: java stubs/feed/FeedServer.java [port] [dir]
 */
public class FeedServer implements HttpHandler {
	private final File dir;

	FeedServer(File dir) {
		this.dir = dir;
	}

	public static HttpsServer start(File dir, int port) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		FileInputStream in = new FileInputStream(new File(dir, "feed-keystore.p12"));
		keyStore.load(in, "feedpass".toCharArray());
		in.close();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, "feedpass".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", new FeedServer(dir));
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = null;
		String type = "application/octet-stream";
		if (path.equals("/vlist.php")) {
			String base = "https://" + exchange.getRequestHeaders().getFirst("Host");
			String json = new String(Files.readAllBytes(new File(dir, "vlist.json").toPath()), "UTF-8");
			body = json.replace("${base}", base).getBytes("UTF-8");
			type = "application/json; charset=UTF-8";
		} else {
			File root = new File(dir, "files").getCanonicalFile();
			File file = new File(root, path).getCanonicalFile();
			if (file.isFile() && file.getPath().startsWith(root.getPath() + File.separator)) {
				body = Files.readAllBytes(file.toPath());
				type = path.endsWith(".png") ? "image/png" : "text/html; charset=UTF-8";
			}
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.getResponseHeaders().set("Content-Type", type);
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
		File dir = new File(args.length > 1 ? args[1] : "stubs/feed");
		start(dir, port);
		System.out.println("feed: https://127.0.0.1:" + port + "/vlist.php");
	}
}
