/*
 * Offers two shared executors: a direct one and a single background worker.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class TaskExecutors {
    /** Runs a callback at once, on the thread that completed the result. */
    static final Executor callbackExecutor = Runnable::run;
    /** One background thread loads and tells of engines, in order. */
    static final Executor workerExecutor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "js-engine-worker");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutors() {
    }
}
