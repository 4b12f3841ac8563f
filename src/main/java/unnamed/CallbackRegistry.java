/*
 * Keeps two TreeMaps of callbacks ordered by priority, one for "edit" and one for "create", both
 * filled by registerCallback. invokeCallbacks wraps the event once and runs every edit callback in
 * ascending key order, possibly rolling the event's data back after each one. It then runs every
 * create callback and ignores their results.
 */
package unnamed;

import java.util.Collections;
import java.util.TreeMap;

/**
 * 回调注册表，管理create和edit回调的映射。
 */
public final class CallbackRegistry {

    public final TreeMap<Integer, CallbackFunction> createCallbacks;

    public final TreeMap<Integer, CallbackFunction> editCallbacks;

    public CallbackRegistry() {
        this.editCallbacks = new TreeMap<>();
        this.createCallbacks = new TreeMap<>();
    }

    /** 调用单个回调并返回整数结果，非数值结果时返回 -1。 */
    public static int invokeCallback(EvaluationContext evaluationContext, CallbackFunction callback, EvaluatedValue eventContext) {
        // The callback receives a one-element argument list holding the event value.
        EvaluatedValue result = callback.call(evaluationContext, Collections.singletonList(eventContext));
        return result instanceof NumberValue ? ValueConversions.toInt(result.numberValue()) : -1;
    }

    public final void registerCallback(String callbackName, int priority, CallbackFunction callback, String type) {
        TreeMap<Integer, CallbackFunction> map = "create".equals(type) ? this.createCallbacks : "edit".equals(type) ? this.editCallbacks : null;
        if (map == null) {
            throw new IllegalStateException("Unknown callback type: ".concat(String.valueOf(type)));
        }
        // A clashing priority is moved past the current highest key instead of replacing the
        // existing entry. With keys {1, 5}, registering priority 1 stores the callback at 6.
        map.put(map.containsKey(priority) ? map.lastKey() + 1 : priority, callback);
    }

    public final void invokeCallbacks(EvaluationContext evaluationContext, CallbackEvent event) {
        EventValue eventValue = new EventValue(event);
        // 按键顺序执行 edit 回调；结果为 2 或 -1 时恢复执行前的快照
        for (Integer key : this.editCallbacks.keySet()) {
            // A fresh clone is taken before each edit callback, so a rollback undoes only that one
            // callback's changes.
            EventData snapshot = (EventData) event.getData().clone();
            int result = invokeCallback(evaluationContext, this.editCallbacks.get(key), eventValue);

            if (result == 2 || result == -1) {
                event.setData(snapshot);
            }
        }
        for (Integer key : this.createCallbacks.keySet()) {
            invokeCallback(evaluationContext, this.createCallbacks.get(key), eventValue);
        }
    }
}
