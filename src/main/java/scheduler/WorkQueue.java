package scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Ring buffer of 128 slots, indexed by producerIndex and consumerIndex masked with 127. The
 * indices only grow, so size is their difference. Tasks in mode 1 (blocking) are counted
 * separately.
 */
public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater
            .newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater
            .newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater
            .newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater
            .newUpdater(WorkQueue.class, "blockingTasksInBuffer");
    private volatile int blockingTasksInBuffer;

    private volatile Object lastScheduledTask;
    private volatile int consumerIndex = 0;
    private volatile int producerIndex = 0;

    public final AtomicReferenceArray<Task> buffer = new AtomicReferenceArray<>(128);

    public final Task pollTask() {
        while (true) {
            int andIncrement = consumerIndexUpdater.get(this);
            // Equal indices mean the queue is empty. The subtraction stays correct after int
            // overflow wraps both indices.
            if (andIncrement - producerIndexUpdater.get(this) == 0) {
                return null;
            }
            int i = andIncrement & 127;
            // The slot is claimed by advancing consumerIndex first. A null slot means trySteal
            // already emptied it, so the loop retries.
            if (consumerIndexUpdater.compareAndSet(this, andIncrement, andIncrement + 1)) {
                Task andSet = this.buffer.getAndSet(i, null);
                if (andSet == null) {
                    continue;
                } else {
                    if (andSet.taskContext.getTaskMode() == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this);
                    }
                    return andSet;
                }
            }
        }
    }

    public final Task addLast(Task task) {
        // With 127 tasks queued, the task is handed back to the caller instead of being stored.
        if (size() == 127) {
            return task;
        }
        if (task.taskContext.getTaskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        int i = producerIndexUpdater.get(this) & 127;
        // Wait until whoever claimed this slot earlier has cleared it.
        while (this.buffer.get(i) != null) {
            Thread.yield();
        }
        this.buffer.lazySet(i, task);
        // The index is bumped only after the slot is filled.
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }

    public final int size() {
        return producerIndexUpdater.get(this) - consumerIndexUpdater.get(this);
    }

    // Takes the task at the given slot if its blocking mode matches.
    public final Task trySteal(int index, boolean onlyBlocking) {
        int i = index & 127;
        Task task = this.buffer.get(i);
        if (task != null && (task.taskContext.getTaskMode() == 1) == onlyBlocking
                && this.buffer.compareAndSet(i, task, null)) {
            if (onlyBlocking) {
                blockingTasksInBufferUpdater.decrementAndGet(this);
            }
            return task;
        }
        return null;
    }
}
