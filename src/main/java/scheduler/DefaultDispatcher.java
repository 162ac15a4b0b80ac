package scheduler;

import coroutinecontext.CoroutineContext;
import coroutines.CoroutineDispatcher;

public final class DefaultDispatcher extends CoroutineDispatcher {
    public static final DefaultDispatcher instance = new DefaultDispatcher();

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // Routes through the shared default scheduler and tags every block as blocking, whatever
        // the context.
        Schedulers.defaultDispatcher.scheduler.dispatch(block, TaskContexts.BlockingContext, false);
    }
}
