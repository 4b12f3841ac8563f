/*
 * Adds a suppressed exception by calling Throwable.addSuppressed through reflection, and supplies
 * a Random instance. The nested MethodCache looks up the addSuppressed and getSuppressed methods
 * once, when it is first initialized. addSuppressed then invokes the cached method, or does
 * nothing when no such method was found.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

/**
 * 异常帮助类，封装一些针对异常的处理逻辑
 */
public class ThrowableHelper {

    /**
     * 将指定异常添加到主异常中
     *
     * @param cause  主异常
     * @param exception  次级异常
     */
    public void addSuppressed(Throwable cause,
                              Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // A null method means Throwable has no public addSuppressed(Throwable), so the call is
            // skipped without any error.
            if (MethodCache.addSuppressedMethod != null) {
                MethodCache.addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Everything caught is rethrown unchanged without being declared. This includes the
            // exceptions from the null checks and the InvocationTargetException that wraps a
            // failure inside addSuppressed.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 生成一个随机控制器
     */
    public Random newRandom() {
        return new FallbackThreadLocalRandom();
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes as is while the
        // compiler treats it as unchecked.
        throw (T) thrown;
    }

    public static final class MethodCache {
        public static final MethodCache INSTANCE = new MethodCache();

        public static final Method addSuppressedMethod;

        public static final Method getSuppressedMethod;

        static {
            Method addSuppressedMethodCopy;
            Method getSuppressedMethodCopy;
            // getMethods returns only public methods, inherited ones included.
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    addSuppressedMethodCopy = null;
                    break;
                }
                Method method = throwableMethods[i];
                boolean matches = true;
                if (!Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    matches = false;
                } else {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // singleOrNull gives null unless there is exactly one parameter, so only a
                    // one-argument addSuppressed taking Throwable matches.
                    if (!Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        matches = false;
                    }
                }
                if (matches) {
                    addSuppressedMethodCopy = method;
                    break;
                }
                i++;
            }
            addSuppressedMethod = addSuppressedMethodCopy;
            int length2 = throwableMethods.length;
            int index = 0;
            while (true) {
                if (index >= length2) {
                    getSuppressedMethodCopy = null;
                    break;
                }
                Method copy = throwableMethods[index];
                // Unlike the addSuppressed search, this matches by name alone and takes the first
                // method found.
                if (Intrinsics.areEqual(copy.getName(), "getSuppressed")) {
                    getSuppressedMethodCopy = copy;
                    break;
                }
                index++;
            }
            getSuppressedMethod = getSuppressedMethodCopy;
        }
    }
}
