package app.core;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public final int batchSize;
    public final ExecutorService primaryPool;
    public final Dispatcher mainScheduler;
    public final ExecutorService secondaryPool;

    public final BoundedMap slots;

    public final DispatcherKind ioDispatcher;
    public final DispatcherKind defaultDispatcher;

    public final CreditsClickListener throttle;
    public final int maxConcurrency;
    public final int retryLimit;

    public final IntValue cacheConfig;
    public final boolean enabled = true;


    public ThreadPools() {

        int primaryThreadCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        this.primaryPool = Executors.newFixedThreadPool(primaryThreadCount, new PoolThreadFactory(false));

        this.mainScheduler = DispatcherHolder.primaryPool;

        int secondaryThreadCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));
        this.secondaryPool = Executors.newFixedThreadPool(secondaryThreadCount, new PoolThreadFactory(true));

        this.slots = new BoundedMap(0);

        this.ioDispatcher = DispatcherKind.KIND_TWO;
        this.defaultDispatcher = DispatcherKind.KIND_SIX;

        this.throttle = new CreditsClickListener(11);

        this.maxConcurrency = Integer.MAX_VALUE;

        this.batchSize = (Build.VERSION.SDK_INT == 23) ? 10 : 20;

        this.retryLimit = 8;

        this.cacheConfig = new IntValue(13);
    }
}
