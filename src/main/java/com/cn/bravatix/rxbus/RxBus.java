/*
 * Keeps a list of subscriber objects and, on send, looks through each one's declared methods, up
 * its class chain, for those annotated with the sent code. Registration and the list copy are
 * synchronized; the lookups and calls run outside the lock on a snapshot. Each match goes to
 * deliver, which runs it at once or posts it to the main looper, and invoke checks registration
 * again just before calling.
 */
package com.cn.bravatix.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * An event bus keyed by int codes: {@link #send(int)} calls every {@link Subscribe} method with
 * that code on the registered objects, on the thread the method asks for.
 */
public class RxBus {

    /**
     * volatile makes the double-checked creation in getDefault publish a fully built instance.
     */
    private static volatile RxBus defaultInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Object> subscribers = new ArrayList<>();

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        // Registering twice keeps one entry, so each method is called once per send.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void send(int code) {
        List<Object> targets;
        synchronized (this) {
            // The snapshot lets subscribers register or unregister from inside their methods
            // without disturbing this loop.
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            // Walks up to, but not including, Object, because getDeclaredMethods lists only a
            // class's own methods, private ones too.
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe != null && subscribe.code() == code) {
                        deliver(subscribe.threadMode(), target, method);
                    }
                }
            }
        }
    }

    private void deliver(ThreadMode mode, final Object target, final Method method) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                invoke(target, method);
            }
        };
        if (mode == ThreadMode.MAIN) {
            // On the main thread already, the call runs at once instead of waiting for a later
            // turn of the looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                call.run();
            } else {
                mainHandler.post(call);
            }
        } else {
            call.run();
        }
    }

    private void invoke(Object target, Method method) {
        synchronized (this) {
            // unregistered after the event was sent: it no longer receives it
            if (!subscribers.contains(target)) {
                return;
            }
        }
        try {
            method.setAccessible(true);
            method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // An exception thrown by the method reaches the caller of send, or the main looper, as
            // the cause of a RuntimeException.
            throw new RuntimeException(e.getCause());
        }
    }
}
