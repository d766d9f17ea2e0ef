package com.bravotor.plat.businessframe.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its owner weakly; messages are dropped once the owner is gone.
 */
public abstract class BaseHandler extends Handler {
    public final WeakReference<Object> owner;

    public BaseHandler(Object owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void handleMessage(Message msg) {
        Object object = owner.get();
        if (object != null) {
            handler(object, msg);
        }
    }

    public abstract void handler(Object owner, Message msg);
}
