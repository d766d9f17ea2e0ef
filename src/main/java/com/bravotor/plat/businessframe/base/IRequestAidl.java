/*
 * Hand-written binder interface that keeps a request object in the sending process while a remote
 * engine reads it and answers it. The Stub is the sending side: onTransact unmarshals each call
 * and invokes the local implementation. Proxy is the remote side: each method writes the interface
 * token and arguments into a Parcel, makes a blocking transact and reads the reply. Both sides
 * must agree on the transaction codes and on the order in which fields are written.
 */
package com.bravotor.plat.businessframe.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A request carried across a binder (hand-written AIDL): the sender keeps the Stub, the remote
 * engine reads the code and param and answers through the callbacks. Values travel with
 * Parcel.writeValue, so they must be parcelable types (String, numbers, Parcelable, Serializable, ...).
 */
public interface IRequestAidl extends IInterface {

    int getRequestCode() throws RemoteException;

    Object getParam() throws RemoteException;

    void onSuccess(Object data) throws RemoteException;

    void onFailure(int code, String msg) throws RemoteException;

    void onProgress(Object data) throws RemoteException;

    abstract class Stub extends Binder implements IRequestAidl {
        /**
         * Interface token that Proxy writes and enforceInterface checks; both processes must use
         * the same string.
         */
        private static final String DESCRIPTOR = "com.bravotor.plat.businessframe.base.IRequestAidl";
        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION, and onTransact range-checks against
         * them, so a new method must take the next number after onProgress and widen that check.
         */
        static final int TRANSACTION_getRequestCode = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getParam = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onProgress = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the Stub itself when the binder lives in this process, which avoids parceling;
         * otherwise it wraps the binder in a Proxy. A null binder gives null.
         */
        public static IRequestAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRequestAidl) {
                return (IRequestAidl) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the five known ones go to Binder's default handling before the
            // interface token is read.
            if (code < TRANSACTION_getRequestCode || code > TRANSACTION_onProgress) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Class loader that readValue uses to rebuild Parcelable or Serializable values.
            ClassLoader loader = getClass().getClassLoader();
            switch (code) {
                case TRANSACTION_getRequestCode:
                    int requestCode = getRequestCode();
                    reply.writeNoException();
                    reply.writeInt(requestCode);
                    return true;
                case TRANSACTION_getParam:
                    Object param = getParam();
                    reply.writeNoException();
                    reply.writeValue(param);
                    return true;
                case TRANSACTION_onSuccess:
                    onSuccess(data.readValue(loader));
                    break;
                case TRANSACTION_onFailure:
                    onFailure(data.readInt(), data.readString());
                    break;
                // Because of the range check above, only TRANSACTION_onProgress reaches here.
                default:
                    onProgress(data.readValue(loader));
                    break;
            }
            // The three callbacks with no return value still write a status, which Proxy.transact
            // reads with readException.
            reply.writeNoException();
            return true;
        }

        static class Proxy implements IRequestAidl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getRequestCode() throws RemoteException {
                Parcel reply = transact(TRANSACTION_getRequestCode, null);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public Object getParam() throws RemoteException {
                Parcel reply = transact(TRANSACTION_getParam, null);
                try {
                    // Read with the proxy's class loader, so a custom Parcelable param must be
                    // loadable there.
                    return reply.readValue(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void onSuccess(Object data) throws RemoteException {
                // The reply carries nothing, but it is recycled at once to return it to the pool.
                transact(TRANSACTION_onSuccess, p -> p.writeValue(data)).recycle();
            }

            @Override
            public void onFailure(int code, String msg) throws RemoteException {
                transact(TRANSACTION_onFailure, p -> {
                    p.writeInt(code);
                    p.writeString(msg);
                }).recycle();
            }

            @Override
            public void onProgress(Object data) throws RemoteException {
                transact(TRANSACTION_onProgress, p -> p.writeValue(data)).recycle();
            }

            /** Sends one call and returns the reply, positioned after its status. */
            private Parcel transact(int code, java.util.function.Consumer<Parcel> writer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (writer != null) {
                        writer.accept(data);
                    }
                    // Flags 0 make this a blocking call: the thread waits until the other
                    // process's onTransact returns.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the remote side wrote, so a failure there surfaces
                    // here.
                    reply.readException();
                    return reply;
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
