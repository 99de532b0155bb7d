/*
 * Runs a native display on one daemon worker thread. start submits a loop that creates the
 * NativeDisplay if there is none, then calls its run with a 1 ms sleep between calls until
 * interrupted. stop cancels that loop and queues deletion of the native display on the same
 * executor. Because one thread does all native work, the display is created, run and deleted on
 * that thread, and the delete task runs only after the loop task has ended. Both methods are
 * synchronized and check the run future, so a second start or stop in a row does nothing.
 */
package com.garritia.display;

import com.garritia.display.swig.NativeDisplay;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class Display {
    private NativeDisplay display = null;
    // A daemon thread, so a running display does not keep the program from ending.
    private ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "display");
            thread.setDaemon(true);
            return thread;
        }
    });
    private Future runFuture;
    private Future cleanupFuture;

    static {
        System.loadLibrary("display");
    }

    public synchronized void start() {
        // A loop cancelled by stop lets start submit a new one, while a loop that was never
        // cancelled blocks it.
        if(runFuture != null && !runFuture.isCancelled())
            return;

        runFuture = this.executor.submit(new Runnable() {
            @Override
            public void run() {
                if(Display.this.display == null)
                    Display.this.display = new NativeDisplay();

                try {
                    while(true) {
                        Display.this.display.run();
                        Thread.sleep(1);
                    }
                }
                catch (InterruptedException exception) {
                    // cancel(true) interrupts the worker, and the next sleep throws, even if the
                    // interrupt came during run, which ends the loop.
                    return;
                }
            }
        });
    }

    /**
     * Ends the display loop and deletes the native display on the loop's thread; start runs it again.
     */
    public synchronized void stop() {
        if(runFuture == null || runFuture.isCancelled())
            return;

        runFuture.cancel(true);
        // This task is queued behind the cancelled loop on the single thread, so it cannot delete
        // the display while run is still executing.
        cleanupFuture = this.executor.submit(new Runnable() {
            @Override
            public void run() {
                if(Display.this.display != null)
                    Display.this.display.delete();
                Display.this.display = null;
            }
        });
    }
}
