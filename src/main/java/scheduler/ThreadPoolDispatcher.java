package scheduler;

import coroutinecontext.CoroutineContext;
import coroutines.ExecutorCoroutineDispatcher;

/**
 * Dispatcher backed by its own CoroutineScheduler built from the constructor settings. The
 * settings are also kept as public fields.
 */
public class ThreadPoolDispatcher extends ExecutorCoroutineDispatcher {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;
    public CoroutineScheduler scheduler;

    public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Every block is submitted as non-blocking. The context argument is not consulted.
        this.scheduler.dispatch(block, TaskContexts.NonBlockingContext, false);
    }
}
