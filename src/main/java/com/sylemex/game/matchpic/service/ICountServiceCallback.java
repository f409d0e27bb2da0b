/*
 * Carries a single call, onCountChanged, from the count service back to a listener that may live
 * in another process. Stub is the listener's side: it checks the token, reads the count and hands
 * it to the listener's implementation. Proxy is the sender's side: it writes the token and count
 * into a Parcel and sends it one way, so the sender never waits for the listener and gets no
 * reply.
 */
package com.sylemex.game.matchpic.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICountServiceCallback extends IInterface {

	public void onCountChanged(int aCount) throws RemoteException;

	public static abstract class Stub extends Binder implements ICountServiceCallback {
		private static final String DESCRIPTOR = "com.sylemex.game.matchpic.service.ICountServiceCallback";

		static final int TRANSACTION_onCountChanged = IBinder.FIRST_CALL_TRANSACTION;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static ICountServiceCallback asInterface(IBinder aIBinder) {
			if ((aIBinder == null)) {
				return null;
			}

			IInterface iin = aIBinder.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof ICountServiceCallback))) {
				return ((ICountServiceCallback) iin);
			}
			return new ICountServiceCallback.Stub.Proxy(aIBinder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onCountChanged: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				// Nothing is written to reply, matching the Proxy, which passes no reply parcel.
				this.onCountChanged(_arg0);
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ICountServiceCallback {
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
			public void onCountChanged(int aCount) throws RemoteException {
				Parcel _data = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(aCount);
					// FLAG_ONEWAY makes transact return once the call is queued, so a slow
					// listener cannot stall the sender, and exceptions thrown by the listener are
					// not reported back.
					mRemote.transact(Stub.TRANSACTION_onCountChanged, _data, null, IBinder.FLAG_ONEWAY);
				} finally {
					_data.recycle();
				}

			}

		}
	}

}
