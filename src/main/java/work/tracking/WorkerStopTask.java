package work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import c9.ResultFuture;

public class WorkerStopTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ResultFuture resultFuture;

    public WorkerStopTask(ConstraintTrackingWorker worker, ResultFuture resultFuture) {
        this.worker = worker;
        this.resultFuture = resultFuture;
    }

    @Override
    public void run() {
        // Both branches run while holding the lock on worker.g, so the check of worker.h and the
        // call it selects cannot interleave with other holders of that lock.
        synchronized (worker.g) {
            if (worker.h) {
                worker.b();
            } else {
                worker.i.k(resultFuture);
            }
        }
    }
}
