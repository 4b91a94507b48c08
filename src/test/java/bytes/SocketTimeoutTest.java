package bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class SocketTimeoutTest {

    @Test
    public void watchdogClosesTheSocketAndExitReportsTheTimeout() throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
                Socket peer = server.accept()) {
            // Guard only: the watchdog has to end the read long before this.
            client.setSoTimeout(5000);
            SocketTimeout timeout = new SocketTimeout(client);
            timeout.timeoutMs = 100;

            // Ended in time: nothing to report and the socket stays open.
            timeout.enter();
            assertNull(timeout.exit(null));
            Thread.sleep(300);
            assertFalse(client.isClosed());

            // The peer never writes, so only the watchdog can end this read.
            timeout.enter();
            IOException failure = null;
            try {
                client.getInputStream().read();
                fail("read returned");
            } catch (IOException e) {
                failure = e;
            }
            assertTrue(client.isClosed());
            IOException reported = timeout.exit(failure);
            assertTrue(reported instanceof SocketTimeoutException);
            assertEquals("timeout", reported.getMessage());
            assertSame(failure, reported.getCause());
        }
    }

    @Test
    public void failedCloseIsLoggedAndRefusedAssertionRethrown() {
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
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
        IoLogging.logger.addHandler(handler);
        IoLogging.logger.setUseParentHandlers(false);
        try {
            onClose[0] = new IOException("close failed");
            timeout.closeTimedOutSocket();
            onClose[0] = new AssertionError("close failed", new IOException("cause"));
            timeout.closeTimedOutSocket();

            assertEquals(2, records.size());
            for (int i = 0; i < 2; i++) {
                assertEquals(Level.WARNING, records.get(i).getLevel());
                assertEquals("Failed to close timed out socket " + socket, records.get(i).getMessage());
            }
            assertEquals("close failed", records.get(0).getThrown().getMessage());
            assertTrue(records.get(1).getThrown() instanceof AssertionError);

            AssertionError bare = new AssertionError("bug");
            onClose[0] = bare;
            assertSame(bare, assertThrows(AssertionError.class, timeout::closeTimedOutSocket));
            assertEquals(2, records.size());
        } finally {
            IoLogging.logger.removeHandler(handler);
            IoLogging.logger.setUseParentHandlers(true);
        }
    }
}
