/*
 * Tests SocketTimeout on a loopback socket pair. With a 100 ms timeout, an enter/exit pair that
 * finishes in time returns null and leaves the socket open. When a read blocks instead, the
 * watchdog closes the socket and exit wraps the read's failure in a SocketTimeoutException
 * "timeout". A second test checks closeTimedOutSocket: it logs a failed close and rethrows an
 * AssertionError that has no cause.
 */
package bytes;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;

import org.junit.Test;

public class SocketTimeoutTest {

    @Test
    public void watchdogClosesTheSocketAndExitReportsTheTimeout() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket peer = server.accept()) {
            // Set well above the 100 ms timeout, so only the watchdog can end the blocking read in
            // time.
            client.setSoTimeout(5000); // guard only: the watchdog must end the read first
            SocketTimeout timeout = new SocketTimeout(client);
            timeout.timeoutMs = 100;
            timeout.enter();
            assertNull(timeout.exit(null));
            // Sleeping past the timeout after exit shows the watchdog was cancelled, since the
            // socket stays open.
            Thread.sleep(300);
            assertFalse(client.isClosed());

            timeout.enter();
            // The peer never writes, so the read blocks until the watchdog closes the socket.
            IOException failure = assertThrows(IOException.class, () -> client.getInputStream().read());
            assertTrue(client.isClosed());
            IOException reported = timeout.exit(failure);
            assertTrue(reported instanceof SocketTimeoutException);
            assertEquals("timeout", reported.getMessage());
            assertSame(failure, reported.getCause());
        }
    }

    @Test
    public void failedCloseIsLoggedAndRefusedAssertionRethrown() {
        Throwable[] onClose = new Throwable[1];
        Socket socket = new Socket() {
            @Override
            public synchronized void close() throws IOException {
                if (onClose[0] instanceof IOException) {
                    throw (IOException) onClose[0];
                }
                throw (AssertionError) onClose[0];
            }
        };
        SocketTimeout timeout = new SocketTimeout(socket);
        List<LogRecord> logged = new ArrayList<>();
        // The filter records each log record and returns false, so the records are collected
        // without being printed.
        IoLogging.logger.setFilter(record -> !logged.add(record));
        try {
            onClose[0] = new IOException("close failed");
            timeout.closeTimedOutSocket();
            onClose[0] = new AssertionError("close failed", new IOException("cause"));
            timeout.closeTimedOutSocket();
            assertEquals(2, logged.size());
            assertEquals("Failed to close timed out socket " + socket, logged.get(0).getMessage());
            assertTrue(logged.get(0).getThrown() instanceof IOException);
            assertTrue(logged.get(1).getThrown() instanceof AssertionError);

            onClose[0] = new AssertionError("bug");
            // An AssertionError with no cause is rethrown as the same instance and nothing more is
            // logged.
            assertSame(onClose[0], assertThrows(AssertionError.class, timeout::closeTimedOutSocket));
            assertEquals(2, logged.size());
        } finally {
            // The logger is static, so its filter is cleared even when an assertion fails.
            IoLogging.logger.setFilter(null);
        }
    }
}
