/*
 * Hands every caller the same lazily built single-thread executor, so submitted tasks run one at a
 * time, in order.
 */
package br.com.talrezo.printer_newland.device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thread pool, shared by the device work of the Newland printer.
 */
public class SDKExecutors {

    private static ExecutorService threadPool;

    /**
     * Synchronized, so racing first calls cannot create two executors.
     */
    public static synchronized ExecutorService getThreadPoolInstance() {
        if (threadPool == null) {
            threadPool = Executors.newSingleThreadExecutor();
        }
        return threadPool;
    }
}
