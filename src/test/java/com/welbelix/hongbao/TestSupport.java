package com.welbelix.hongbao;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A local HTTP server for the tests, and helpers around the app's singletons and main looper. */
class TestSupport {
	final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
	final AtomicInteger requests = new AtomicInteger();
	final HttpServer server;

	TestSupport(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			byte[] body = files.get(exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	static byte[] gif() throws Exception {
		try (InputStream in = TestSupport.class.getResourceAsStream("/gif/anim.gif")) {
			return in.readAllBytes();
		}
	}

	/** The app is new for each test, but DataManager keeps its instance in a static field. */
	static void resetDataManager() throws Exception {
		Field field = DataManager.class.getDeclaredField("_instance");
		field.setAccessible(true);
		field.set(null, null);
	}

	/** Runs the main looper until the condition holds, for five seconds at most. */
	static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}
}
