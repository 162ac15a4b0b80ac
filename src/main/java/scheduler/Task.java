package scheduler;

public abstract class Task implements Runnable {
    public long submissionTime;
    public TaskContext taskContext;

    /**
     * Defaults to submission time 0 and the non-blocking context.
     */
    public Task() {
        this(0L, TaskContexts.NonBlockingContext);
    }

    public Task(long submissionTime, TaskContext taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }
}
