/*
 * Defines the Binder contract for the count service: reading the current number, adding two ints,
 * and registering or unregistering callbacks. Stub is the receiving side: onTransact checks the
 * interface token, reads each call's arguments from the Parcel in the order a Proxy writes them,
 * calls the implementing method and writes the result into the reply. asInterface gives callers
 * either the local Stub itself, when it lives in the same process, or a Proxy that marshals every
 * call through transact. Both sides must agree on DESCRIPTOR and on the transaction codes for a
 * call to reach the right method.
 */
package com.sylemex.game.matchpic.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICountService extends IInterface {

	public int sum(int a, int b) throws RemoteException;

	public int getCurNumber() throws RemoteException;

	public boolean unregisterCountCallback(ICountServiceCallback aCallback) throws RemoteException;

	public boolean registerCountCallback(ICountServiceCallback aCallback) throws RemoteException;

	public static abstract class Stub extends Binder implements ICountService {
		/**
		 * Interface token that every Proxy call writes first and every Stub case checks with
		 * enforceInterface; a mismatch makes the call fail instead of running the wrong method.
		 */
		private static final String DESCRIPTOR = "com.sylemex.game.matchpic.service.ICountService";

		/**
		 * Codes start at FIRST_CALL_TRANSACTION so they stay clear of system codes such as
		 * INTERFACE_TRANSACTION; each value must be unique within this interface.
		 */
		static final int TRANSACTION_getCurNumber = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_sum = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_registerCountCallback = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_unregisterCountCallback = IBinder.FIRST_CALL_TRANSACTION + 3;

		public Stub() {
			// Attaching itself under DESCRIPTOR is what lets queryLocalInterface in asInterface
			// find this object, so same-process callers skip marshalling.
			this.attachInterface(this, DESCRIPTOR);

		}

		/**
		 * aIBinder 를 사용하는 서비스에 proxy 하는 interface로 capsule
		 */
		public static ICountService asInterface(IBinder aIBinder) {
			// A null binder yields null rather than a Proxy, so callers must check the result.
			if ((aIBinder == null)) {
				return null;
			}
			// Non-null only when the binder is a local object attached with this same descriptor;
			// otherwise the binder is wrapped in a Proxy.
			IInterface iin = aIBinder.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof ICountService))) {
				return ((ICountService) iin);
			}
			return new ICountService.Stub.Proxy(aIBinder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// Answers a client asking which descriptor this binder implements; no token check is
			// done for this code.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_getCurNumber: {
				data.enforceInterface(DESCRIPTOR);
				int _result = this.getCurNumber();
				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_sum: {
				data.enforceInterface(DESCRIPTOR);

				int _arg0;
				// Arguments are read in the order Proxy.sum writes them, a then b; swapping the
				// reads would swap the operands.
				_arg0 = data.readInt();
				int _arg1;
				_arg1 = data.readInt();

				int _result = this.sum(_arg0, _arg1);

				reply.writeNoException();
				reply.writeInt(_result);
				return true;
			}
			case TRANSACTION_registerCountCallback: {
				data.enforceInterface(DESCRIPTOR);
				ICountServiceCallback _arg0;
				// The callback arrives as a raw binder; asInterface turns it into a Proxy the
				// service can call back through, or null when a null binder was sent.
				_arg0 = ICountServiceCallback.Stub.asInterface(data.readStrongBinder());
				boolean _result = this.registerCountCallback(_arg0);
				reply.writeNoException();
				// Booleans travel as int 1 or 0, and the Proxy reads any nonzero value as true.
				reply.writeInt(((_result) ? (1) : (0)));
				return true;
			}
			case TRANSACTION_unregisterCountCallback: {
				data.enforceInterface(DESCRIPTOR);
				ICountServiceCallback _arg0;
				_arg0 = ICountServiceCallback.Stub.asInterface(data.readStrongBinder());
				boolean _result = this.unregisterCountCallback(_arg0);
				reply.writeNoException();
				reply.writeInt(((_result) ? (1) : (0)));
				return true;
			}

			}
			// Unrecognized codes go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ICountService {
			private IBinder mRemote;

			Proxy(IBinder aRemote) {
				mRemote = aRemote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public int getCurNumber() throws RemoteException {
				// Fresh parcels are obtained per call and both are recycled in finally, so they go
				// back to the pool even when transact throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getCurNumber, _data, _reply, 0);
					// Rethrows an exception the Stub side wrote in place of writeNoException,
					// before any result is read.
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int sum(int a, int b) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(a);
					_data.writeInt(b);
					mRemote.transact(Stub.TRANSACTION_sum, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public boolean unregisterCountCallback(ICountServiceCallback aCallback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean _result;

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null callback is sent as a null binder, which the Stub side turns back
					// into null.
					_data.writeStrongBinder((((aCallback != null)) ? (aCallback.asBinder()) : (null)));
					mRemote.transact(Stub.TRANSACTION_unregisterCountCallback, _data, _reply, 0);
					_reply.readException();
					_result = (0 != _reply.readInt());

				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public boolean registerCountCallback(ICountServiceCallback aCallback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				boolean _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeStrongBinder((((aCallback != null)) ? (aCallback.asBinder()) : (null)));
					mRemote.transact(Stub.TRANSACTION_registerCountCallback, _data, _reply, 0);
					_reply.readException();
					_result = (0 != _reply.readInt());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

		}
	}

}
