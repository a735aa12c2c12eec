// Stand-in for the app's channel server, on a free loopback port: a path whose last part ends in <name>.png
// gets stubs/logos/<name>.png (404 where there is none), any other request stubs/channels.json.
package channelserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

public class ChannelServer implements HttpHandler {
	public final AtomicInteger requests = new AtomicInteger();
	private final HttpServer server;

	public ChannelServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String host() {
		return server.getAddress().getAddress().getHostAddress();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url() {
		return "http://" + host() + ":" + port() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		requests.incrementAndGet();
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		File file = new File("stubs/channels.json");
		exchange.getRequestBody().readAllBytes();
		
		if (name.endsWith(".png")) {
			file = null;
			for (File logo : new File("stubs/logos").listFiles()) {
				if (name.endsWith(logo.getName())) file = logo;
			}
		}
		
		if (file == null) {
			exchange.sendResponseHeaders(404, -1);
		}
		else {
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(200, body.length);
			OutputStream os = exchange.getResponseBody();
			os.write(body);
			os.close();
		}
		exchange.close();
	}
}
