/*
 * Carries seven business-logic calls across an Android Binder connection. On the calling side,
 * Proxy writes an interface token, an action string and the request callback's binder into a
 * Parcel, then sends it with a fixed transaction code. On the receiving side, Stub.onTransact
 * checks the token, reads the arguments back in the same order and calls the matching method on
 * the concrete subclass. The two syncGet and syncSet calls also carry a Map back in the reply.
 * Both sides must agree on the descriptor string, the transaction codes and the order in which
 * arguments are written.
 */
package com.bravotor.plat.businessframe.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bravotor.plat.businessframe.base.IRequestAidl;

import java.util.Map;

/**
 * get, set, registerListener and unregisterListener return nothing to the caller, while syncGet
 * and syncSet return a Map that the receiving side serialises into the reply parcel.
 */
public interface IBusinessLogicApiAidl extends IInterface {


    void get(final String action, IRequestAidl requestAidl) throws RemoteException;

    Map syncGet(final String action, IRequestAidl requestAidl) throws RemoteException;

    void set(final String action, IRequestAidl requestAidl) throws RemoteException;

    Map syncSet(final String action, IRequestAidl requestAidl) throws RemoteException;

    void registerListener(String action, IRequestAidl requestAidl) throws RemoteException;

    void unregisterListener(String action, IRequestAidl requestAidl) throws RemoteException;

    void unBindBusinessLogic(String businessLogicName) throws RemoteException;

    /**
     * A service subclasses Stub, implements the interface methods and hands the Stub out as its
     * binder; incoming transactions then reach those methods through onTransact.
     */
    public static abstract class Stub extends Binder implements IBusinessLogicApiAidl {
        /**
         * The descriptor is written as the first token of every request and checked on receipt, so
         * both processes must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.bravotor.plat.businessframe.api.IBusinessLogicApiAidl";
        /**
         * These codes are part of the wire contract and are matched by number, not by name; their
         * numbering follows get, set, syncGet, syncSet rather than the order the methods are
         * declared in, so renumbering one side alone would route calls to the wrong method.
         */
        static final int TRANSACTION_get = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_set = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_syncGet = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_syncSet = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_registerListener = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_unregisterListener = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_unBindBusinessLogic = (IBinder.FIRST_CALL_TRANSACTION + 6);

        /**
         * attachInterface registers this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface find it when caller and service share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A binder living in the same process returns the local object
         * itself, so calls skip parceling entirely; any other binder is wrapped in a new Proxy
         * that marshals each call.
         */
        public static IBusinessLogicApiAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IBusinessLogicApiAidl) {
                return (IBusinessLogicApiAidl) iin;
            }
            return new IBusinessLogicApiAidl.Stub.Proxy(obj);
        }

        /**
         * The fallback lives in a static field on Proxy, so one value is shared by every proxy in
         * the process.
         */
        public static IBusinessLogicApiAidl getDefaultImpl() {
            return IBusinessLogicApiAidl.Stub.Proxy.sDefaultImpl;
        }

        /**
         * It can be set only once: a second call throws even when the new value equals the old
         * one, and passing null returns false without storing anything.
         */
        public static boolean setDefaultImpl(IBusinessLogicApiAidl impl) {
            if (IBusinessLogicApiAidl.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                IBusinessLogicApiAidl.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Every case reads arguments in the order Proxy writes them: first the action string, then
         * the callback binder. Swapping either side's order would misread the parcel.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // This system query lets a client ask which interface the binder serves; it is
                // answered before any token check, because no token is sent with it.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_get: {
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // SecurityException if it does not match DESCRIPTOR, which rejects parcels
                    // meant for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    this.get(data.readString(), IRequestAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_set: {
                    data.enforceInterface(DESCRIPTOR);
                    this.set(data.readString(), IRequestAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_syncGet: {
                    data.enforceInterface(DESCRIPTOR);
                    Map _result = this.syncGet(data.readString(), IRequestAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    // writeNoException must come before the map, because the proxy calls
                    // readException first and only then reads the HashMap from the same position.
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_syncSet: {
                    data.enforceInterface(DESCRIPTOR);
                    Map _result = this.syncSet(data.readString(), IRequestAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    reply.writeMap(_result);
                    return true;
                }
                case TRANSACTION_registerListener: {
                    data.enforceInterface(DESCRIPTOR);
                    this.registerListener(data.readString(), IRequestAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterListener: {
                    data.enforceInterface(DESCRIPTOR);
                    this.unregisterListener(data.readString(), IRequestAidl.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unBindBusinessLogic: {
                    data.enforceInterface(DESCRIPTOR);
                    // This call carries only a name string and no callback binder, so only one
                    // value is read here.
                    this.unBindBusinessLogic(data.readString());
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed here, such as other system transactions, go to Binder's own
                    // handling, which reports unknown codes as not handled.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Holds the remote binder and turns each interface call into one synchronous transact.
         * Flags 0 means a two-way call, so the calling thread waits for the reply.
         */
        public static class Proxy implements IBusinessLogicApiAidl {
            /**
             * This field is public and static, so it can be assigned directly, which bypasses the
             * once-only check in setDefaultImpl.
             */
            public static IBusinessLogicApiAidl sDefaultImpl;
            public final IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void get(String action, IRequestAidl requestAidl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    // A null callback is sent as a null binder rather than omitted, so the
                    // receiving side still finds a binder slot to read in the expected position.
                    data.writeStrongBinder(requestAidl != null ? requestAidl.asBinder() : null);
                    boolean _status = this.binder.transact(TRANSACTION_get, data, reply, 0);
                    // transact returns false when the remote side reports the code as unhandled.
                    // Only in that case, and only if a default implementation is set, is the call
                    // re-run locally instead. Otherwise readException rethrows any exception the
                    // service wrote into the reply.
                    if (_status || IBusinessLogicApiAidl.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    IBusinessLogicApiAidl.Stub.getDefaultImpl().get(action, requestAidl);
                } finally {
                    // The parcels go back to the pool in finally, so they are recycled on the
                    // fallback path and when readException throws. Reply is recycled before data,
                    // and neither is used afterwards.
                    reply.recycle();
                    data.recycle();
                }

            }

            public Map syncGet(String action, IRequestAidl requestAidl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Map _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    data.writeStrongBinder(requestAidl != null ? requestAidl.asBinder() : null);
                    boolean _status = this.binder.transact(TRANSACTION_syncGet, data, reply, 0);
                    if (_status || IBusinessLogicApiAidl.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Proxy's class loader is used to rebuild any custom Parcelable values
                        // inside the map, so those classes must be visible to it. A null map
                        // written by the service comes back as null.
                        _result = reply.readHashMap(this.getClass().getClassLoader());
                        return _result;
                    }

                    _result = IBusinessLogicApiAidl.Stub.getDefaultImpl().syncGet(action, requestAidl);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                // This line is reached only through the fallback path, where the map comes
                // straight from the local default implementation without any parceling.
                return _result;
            }

            public void set(String action, IRequestAidl requestAidl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    data.writeStrongBinder(requestAidl != null ? requestAidl.asBinder() : null);
                    boolean _status = this.binder.transact(TRANSACTION_set, data, reply, 0);
                    if (_status || IBusinessLogicApiAidl.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    IBusinessLogicApiAidl.Stub.getDefaultImpl().set(action, requestAidl);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public Map syncSet(String action, IRequestAidl requestAidl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Map _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    data.writeStrongBinder(requestAidl != null ? requestAidl.asBinder() : null);
                    boolean _status = this.binder.transact(TRANSACTION_syncSet, data, reply, 0);
                    if (_status || IBusinessLogicApiAidl.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        _result = reply.readHashMap(this.getClass().getClassLoader());
                        return _result;
                    }

                    _result = IBusinessLogicApiAidl.Stub.getDefaultImpl().syncSet(action, requestAidl);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return _result;
            }

            public void registerListener(String action, IRequestAidl requestAidl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    data.writeStrongBinder(requestAidl != null ? requestAidl.asBinder() : null);
                    boolean _status = this.binder.transact(TRANSACTION_registerListener, data, reply, 0);
                    if (_status || IBusinessLogicApiAidl.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    IBusinessLogicApiAidl.Stub.getDefaultImpl().registerListener(action, requestAidl);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void unregisterListener(String action, IRequestAidl requestAidl) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(action);
                    data.writeStrongBinder(requestAidl != null ? requestAidl.asBinder() : null);
                    boolean _status = this.binder.transact(TRANSACTION_unregisterListener, data, reply, 0);
                    if (_status || IBusinessLogicApiAidl.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    IBusinessLogicApiAidl.Stub.getDefaultImpl().unregisterListener(action, requestAidl);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            public void unBindBusinessLogic(String businessLogicName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(businessLogicName);
                    // As on the receiving side, only the name is marshalled, so this request
                    // carries no binder.
                    boolean _status = this.binder.transact(TRANSACTION_unBindBusinessLogic, data, reply, 0);
                    if (_status || IBusinessLogicApiAidl.Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }

                    IBusinessLogicApiAidl.Stub.getDefaultImpl().unBindBusinessLogic(businessLogicName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }

    /**
     * A no-op implementation: every void method does nothing and both sync methods return null. It
     * is suitable as a setDefaultImpl fallback that quietly absorbs calls the remote side does not
     * handle.
     */
    public static class Default implements IBusinessLogicApiAidl {
        public Default() {
        }

        public void get(String action, IRequestAidl requestAidl) throws RemoteException {
        }

        public Map syncGet(String action, IRequestAidl requestAidl) throws RemoteException {
            return null;
        }

        public void set(String action, IRequestAidl requestAidl) throws RemoteException {
        }

        public Map syncSet(String action, IRequestAidl requestAidl) throws RemoteException {
            return null;
        }

        public void registerListener(String action, IRequestAidl requestAidl) throws RemoteException {
        }

        public void unregisterListener(String action, IRequestAidl requestAidl) throws RemoteException {
        }

        public void unBindBusinessLogic(String businessLogicName) throws RemoteException {
        }

        /**
         * Returning null means this object cannot be sent over Binder and has no remote identity;
         * it can only be used within the process.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
