package scheduler;

import coroutines.Debug;

import strings.StringBuilders;

public final class RunnableTask extends Task {
    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, TaskContext taskContext) {
        super(submissionTime, taskContext);
        this.block = block;
    }

    @Override // java.lang.Runnable
    public void run() {
        // afterTask runs in finally, so the context is notified even when the block throws. The
        // exception still propagates.
        try {
            this.block.run();
        } finally {
            this.taskContext.afterTask();
        }
    }

    @Override
    public String toString() {
        // Renders as Task[SimpleName@hexAddress, submissionTime, taskContext].
        return StringBuilders.newBuilder("Task[").append(Debug.getClassSimpleName(this.block)).append('@')
                .append(Debug.getHexAddress(this.block)).append(", ").append(this.submissionTime).append(", ")
                .append(this.taskContext).append(']').toString();
    }
}
