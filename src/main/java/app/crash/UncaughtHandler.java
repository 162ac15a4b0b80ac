package app.crash;

import android.os.Build;

import async.ContextExceptionHandler;

import context.AbstractContextElement;
import context.ExecutionContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Context exception handler. On API 26 and 27 only, it also passes the exception to the thread
 * pre-handler from Thread.getUncaughtExceptionPreHandler.
 */
public final class UncaughtHandler extends AbstractContextElement implements ContextExceptionHandler {
    private volatile Object _preHandler;

    public UncaughtHandler() {
        super(ContextExceptionHandler.Key.INSTANCE);
        // Holding this object means the reflective lookup has not run yet. Afterwards the field
        // holds the Method or null.
        this._preHandler = this;
    }

    @Override
    public void handleUncaught(ExecutionContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method mn;
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object obj2 = this._preHandler;
            if (obj2 != this) {
                mn = (Method) obj2;
            } else {
                // Look up the pre-handler getter once and cache the result (or null)
                Method declaredMethod;
                boolean isPublicStatic = true;
                try {
                    // A method that is missing, fails to look up, or is not public static is
                    // cached as null, so later calls skip the lookup.
                    declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    int modifiers = declaredMethod.getModifiers();
                    if (!Modifier.isPublic(modifiers) || !Modifier.isStatic(modifiers)) {
                        isPublicStatic = false;
                    }
                } catch (Throwable th) {
                    declaredMethod = null;
                }
                if (!isPublicStatic) {
                    declaredMethod = null;
                }
                this._preHandler = declaredMethod;
                mn = declaredMethod;
            }
            // The method is static, so invoke takes no receiver. A null result or one that is not
            // a handler skips forwarding.
            Object objInvoke = mn != null ? mn.invoke(null, new Object[0]) : null;
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = objInvoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) objInvoke : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
