package bytes;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Times one operation: enter() before it, exit(cause) after it. If the operation is still running
 * when timeoutMs has passed, the watchdog calls closeTimedOutSocket(), and exit reports the timeout
 * through newTimeoutException(cause).
 */
public abstract class TimeoutWatcher {
    // One daemon thread runs every watchdog.
    private static final ScheduledExecutorService watchdog = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "bytes watchdog");
        thread.setDaemon(true);
        return thread;
    });

    // 0 or less: no timeout.
    public long timeoutMs;
    private ScheduledFuture<?> pending;
    // Counts enter() calls, so a watchdog that fires late never acts on a later operation.
    private int entries;
    private boolean timedOut;

    protected abstract IOException newTimeoutException(IOException cause);

    protected abstract void closeTimedOutSocket();

    public final synchronized void enter() {
        this.timedOut = false;
        int entry = ++this.entries;
        if (this.timeoutMs > 0) {
            this.pending = watchdog.schedule(() -> fire(entry), this.timeoutMs, TimeUnit.MILLISECONDS);
        }
    }

    private void fire(int entry) {
        synchronized (this) {
            // exit() already ended this operation.
            if (this.pending == null || entry != this.entries) {
                return;
            }
            this.pending = null;
            this.timedOut = true;
        }
        try {
            closeTimedOutSocket();
        } catch (RuntimeException | Error e) {
            // Reported as an uncaught failure of the watchdog thread, which keeps running.
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
        }
    }

    /**
     * Ends the timed operation. Returns cause unchanged (null after a success) if the timeout did
     * not fire, else newTimeoutException(cause).
     */
    public final IOException exit(IOException cause) {
        boolean fired;
        synchronized (this) {
            if (this.pending != null) {
                this.pending.cancel(false);
                this.pending = null;
            }
            fired = this.timedOut;
            this.timedOut = false;
        }
        return fired ? newTimeoutException(cause) : cause;
    }
}
