/*
 * Groups two thread pools, the default coroutine dispatcher, a UTC clock, WorkManager's default
 * factories and a main-thread handler with fixed numeric limits. Everything is created once in the
 * constructor and held in final fields. The two pools get PoolThreadFactory instances built with
 * false and with true.
 */
package app.core;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public final int batchSize;
    public final ExecutorService primaryPool;
    public final kotlin.coroutines.CoroutineContext mainScheduler;
    public final ExecutorService secondaryPool;

    public final java.time.Clock slots;

    public final androidx.work.WorkerFactory ioDispatcher;
    public final androidx.work.InputMergerFactory defaultDispatcher;

    public final android.os.Handler throttle;
    public final int maxConcurrency;
    public final int retryLimit;

    public final IntValue cacheConfig;
    public final boolean enabled = true;


    public ThreadPools() {

        // Processors minus one, clamped to 2 through 4: 1 or 2 processors give 2, 4 give 3, 8 or
        // more give 4.
        int primaryThreadCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        this.primaryPool = Executors.newFixedThreadPool(primaryThreadCount, new PoolThreadFactory(false));

        this.mainScheduler = kotlinx.coroutines.Dispatchers.getDefault();

        // Same clamp as the primary pool, so both pools always have equal size.
        int secondaryThreadCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        this.secondaryPool = Executors.newFixedThreadPool(secondaryThreadCount, new PoolThreadFactory(true));

        this.slots = java.time.Clock.systemUTC();

        this.ioDispatcher = androidx.work.WorkerFactory.getDefaultWorkerFactory();
        this.defaultDispatcher = androidx.work.InputMergerFactory.getDefaultInputMergerFactory();

        // createAsync gives a main-looper handler whose messages are asynchronous and so are not
        // held back by sync barriers.
        this.throttle = androidx.core.os.HandlerCompat.createAsync(android.os.Looper.getMainLooper());

        this.maxConcurrency = Integer.MAX_VALUE;

        // API level 23 gets 10; every other level gets 20.
        this.batchSize = (Build.VERSION.SDK_INT == 23) ? 10 : 20;

        this.retryLimit = 8;

        this.cacheConfig = new IntValue(13);
    }
}
