package app.crash;

import async.DelaySupport;
import async.TaskDispatcher;

import internal.ConstructorMarker;

/**
 * Task dispatcher with delay support; neither constructor adds state of its own.
 */
public abstract class BaseCallback extends TaskDispatcher implements DelaySupport {
    public BaseCallback(ConstructorMarker marker) {
    }

    public BaseCallback() {
    }
}
