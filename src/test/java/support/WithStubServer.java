/*
 * Each test gets a server on a new local port, and the app's static server URLs are pointed at it
 * before the test runs. Subclasses read counts through server and use waitFor so background
 * threads and main-thread callbacks can finish.
 */
package support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.by.xiaowu.MyCache;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs each test, on a tall screen that shows whole lists, with a fresh stub server that the app points at, and an empty answer cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public abstract class WithStubServer {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start();
		server.pointApp();
		// myCache is static and outlives a test. Without this, an answer kept from an earlier test
		// could be served instead of asking the new server.
		MyCache.myCache = null;
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// The condition is checked before each idle, so one that is already true returns at once.
		// 200 rounds of 50 ms make up the ten seconds.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// The sleep lets other threads, such as HTTP calls and the server, make progress
			// between idles.
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}
}
