/*
 * Defines a cross-process interface of six calls, together with the Binder plumbing for it. Two
 * calls report setup and readiness flags, and four return credits, slot odds, event results and
 * currency as strings. A caller turns a received IBinder into an InterBinder with
 * Stub.asInterface, which hands back the local object when it lives in the same process and
 * otherwise wraps the binder in Proxy. Proxy writes the interface token and any int argument into
 * a Parcel and calls transact with a fixed code. On the serving side, Stub.onTransact matches that
 * code, checks the token, calls the concrete method and writes the result back. Both sides must
 * agree on the codes, the descriptor and the order of values in each Parcel.
 */
package com.cs.bd.luckydog.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InterBinder extends IInterface {

    boolean isSetup() throws RemoteException;

    boolean isReady() throws RemoteException;

    String getCreditsSync() throws RemoteException;

    String getSlotPossibilitySync(int scene) throws RemoteException;

    String launchEventSync(int sequence) throws RemoteException;

    String getCurrencySync() throws RemoteException;


    abstract class Stub extends Binder implements InterBinder {

        /**
         * Interface token written by Proxy and checked by enforceInterface on the receiving side;
         * a Parcel carrying a different token is rejected, so both processes must use the same
         * string.
         */
        private static final String DESCRIPTOR = "com.cs.bd.luckydog.core.service.InterBinder";

        /**
         * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION, and Proxy sends
         * the same constant that onTransact matches, so any renumbering must change both sides
         * together; for example, getSlotPossibilitySync travels as FIRST_CALL_TRANSACTION + 3.
         */
        static final int TRANSACTION_isSetup = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_isReady = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_getCreditsSync = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_getSlotPossibilitySync = (IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_launchEventSync = (IBinder.FIRST_CALL_TRANSACTION + 4);

        static final int TRANSACTION_getCurrencySync = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in the same
            // process returns it directly instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder; a binder from this process yields the Stub registered in
         * the constructor, so its calls skip parceling, while any other binder is wrapped in a
         * Proxy that forwards each call.
         */
        public static InterBinder asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof InterBinder) {
                return (InterBinder) iin;
            }
            return new InterBinder.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case mirrors one Proxy method: it reads arguments in the order the Proxy wrote
            // them, calls the implementation, and writes the no-exception header before the result
            // so the Proxy's readException passes; unknown codes go to Binder's default handling.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query with the same token the Proxy
                    // writes.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_isSetup: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isSetup();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false; the Proxy treats any
                    // nonzero value as true.
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case TRANSACTION_isReady: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isReady();
                    reply.writeNoException();
                    reply.writeInt((_result ? 1 : 0));
                    return true;
                }
                case TRANSACTION_getCreditsSync: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getCreditsSync();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getSlotPossibilitySync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // The single int argument sits right after the interface token, matching the
                    // write order in the Proxy.
                    _arg0 = data.readInt();
                    String _result = this.getSlotPossibilitySync(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_launchEventSync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    String _result = this.launchEventSync(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getCurrencySync: {
                    data.enforceInterface(DESCRIPTOR);
                    // Strings, including null, are written as is, so a null result from the
                    // implementation arrives as null at the Proxy.
                    String result = this.getCurrencySync();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that holds the remote binder; every method follows the same
         * obtain, write, transact, read, recycle sequence.
         */
        private static class Proxy implements InterBinder {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder rather than this object, so the caller can
                // pass it on or watch it.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean isSetup() throws RemoteException {
                // Parcels come from a pool and are returned in finally, so they are recycled even
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a blocking two-way call, so the calling thread waits until
                    // the remote method has returned its reply.
                    mRemote.transact(TRANSACTION_isSetup, _data, _reply, 0);
                    // Rethrows an exception reported by the remote side; the reply starts with
                    // this header, so reading the result without consuming it first would misread
                    // the Parcel.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isReady() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isReady, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCreditsSync() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCreditsSync, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getSlotPossibilitySync(int scene) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The argument must follow the token, because onTransact reads it immediately
                    // after enforceInterface.
                    _data.writeInt(scene);
                    mRemote.transact(TRANSACTION_getSlotPossibilitySync, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String launchEventSync(int sequence) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sequence);
                    mRemote.transact(TRANSACTION_launchEventSync, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public String getCurrencySync() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCurrencySync, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

    }
}
