package com.google.android.gms.internal.play_billing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Base of the messages: unknown fields, accessor calls and text form (MessageLiteToString). */
public abstract class GeneratedMessageLite implements MessageLite {
    /** Unknown fields; null when there are none. */
    public UnknownFieldSetLite unknownFields;

    /** Calls a no-argument accessor of the message. */
    public static Object invokeOrDie(Method method, Object message) {
        try {
            return method.invoke(message);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    /** Per-type operations; dynamicMethod(6) gives the type's default instance. */
    public abstract Object dynamicMethod(int method);

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("# ").append(super.toString());
        MessageLiteToString.reflectivePrintWithIndent(this, sb, 0);
        return sb.toString();
    }
}
