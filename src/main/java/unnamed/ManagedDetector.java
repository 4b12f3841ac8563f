/*
 * Manages a reference-counted model whose tasks are submitted to a serial task queue. Callers
 * acquire before use. runWithCancellation loads the model if it is not yet loaded, then runs the
 * callable while honouring a cancel token. releaseAsync queues a decrement; when the count reaches
 * zero, it frees the resources and clears loaded, so the next task loads the model again.
 */
package unnamed;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ManagedDetector {
    public final AtomicInteger referenceCount;
    public final AtomicBoolean loaded;
    public final SerialTaskQueue taskQueue;

    public ManagedDetector() {
        this.referenceCount = new AtomicInteger(0);
        this.loaded = new AtomicBoolean(false);
        this.taskQueue = new SerialTaskQueue();
    }

    public void acquire() {
        this.referenceCount.incrementAndGet();
    }

    public abstract void loadModel() throws MlKitException;

    public abstract void releaseResources();

    /**
     * Same as releaseAsync but discards the returned task.
     */
    public void release(Executor executor) {
        this.releaseAsync(executor);
    }

    public TrackSession releaseAsync(Executor executor) {
        // Releasing requires an outstanding acquire; the decrement itself happens later, inside
        // the queued task, not here.
        Preconditions.checkState(this.referenceCount.get() > 0);
        TaskSource source = new TaskSource();
        this.taskQueue.submit(executor, () -> {
            int remaining = this.referenceCount.decrementAndGet();
            Preconditions.checkState(remaining >= 0);
            // The last release frees the loaded resources
            if(remaining == 0) {
                this.releaseResources();
                this.loaded.set(false);
            }
            ReleaseHook.notifyReleased();
            source.setResult(null);
        });
        return source.getTask();
    }

    public TrackSession runWithCancellation(Executor executor, Callable callable, CancelToken token) {
        Preconditions.checkState(this.referenceCount.get() > 0);
        if(token.isCancellationRequested()) {
            return TaskResults.forCanceled();
        }
        CancelTokenSource tokenSource = new CancelTokenSource();
        TaskSource source = new TaskSource(tokenSource.getToken());
        CancellableExecutor cancellableExecutor = new CancellableExecutor(executor, token, tokenSource, source);
        this.taskQueue.submit(cancellableExecutor, () -> {
            // Cancellation is checked before loading, before the call, after it and on failure;
            // once it is requested, tokenSource is cancelled instead of setting a result or
            // exception.
            if(token.isCancellationRequested()) {
                tokenSource.cancel();
                return;
            }
            try {
                Object result;
                try {
                    // Load the model once before the first task runs
                    if(!this.loaded.get()) {
                        this.loadModel();
                        this.loaded.set(true);
                    }
                    if(token.isCancellationRequested()) {
                        tokenSource.cancel();
                        return;
                    }
                    result = callable.call();
                }
                catch(RuntimeException e) {
                    // MlKitException is checked, so this wrapped error is caught by the outer
                    // catch and becomes the task's exception unless cancellation was requested.
                    throw new MlKitException("Internal error has occurred when executing ML Kit tasks", 13, e);
                }
                if(token.isCancellationRequested()) {
                    tokenSource.cancel();
                    return;
                }
                source.setResult(result);
            }
            catch(Exception e) {
                if(token.isCancellationRequested()) {
                    tokenSource.cancel();
                    return;
                }
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
