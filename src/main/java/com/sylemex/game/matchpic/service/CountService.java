package com.sylemex.game.matchpic.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;

/**
 * Runs a background loop that adds one lip every ten minutes while the stored lip count is 0 to 4,
 * and pushes the remaining seconds to registered callbacks.
 */
public class CountService extends Service {

	volatile boolean bRunThread;
	boolean bUpdateLips;
	
	DatabaseActvitiy mDB;

	// 입술 타이머 관련
	int count; // 카운트
	int lipsdata; // DB 입술 데이터
	long timedata; // DB 타임 데이터

	public int mRemainningTime = 0;

	public Thread mCountThread = null;

	@Override
	public void onCreate() {
		super.onCreate();

		bRunThread = true;
		bUpdateLips = false;
		mDB = DatabaseAct.getInstance(getApplicationContext());

		mCountThread = new Thread("Count Thread") {

			public void run() {

				while (bRunThread) {
					int lipsCnt = getLipsCnt();
					if (lipsCnt < 0) {
						Log.e("mytag", "입술 가져오기 실패.");
						try {
							Thread.sleep(100);
						} catch (Exception e) {
						}
						continue;
					}

					// A negative count means the read failed. A count of 5 or more means full, so
					// no timer runs and nothing is broadcast.
					if (lipsCnt >= 0 && lipsCnt <= 4) { // 입술 5개 이상 유지중 아닐 때

						long saveTime = getTimedata();
						// A stored time of 0 means no countdown is running, so one starts now; so does
						// a failed read (-1).
						if (saveTime <= 0) { // 타임정보가 0일 때 시간 업데이트
							long curTime = System.currentTimeMillis();
							mDB.dbTimeUpdate(curTime);
							saveTime = curTime;
						}

						// LIPS_REGEN_TIME (600000 ms) puts the limit ten minutes after the saved start.
						long limitTime = saveTime + Constans.LIPS_REGEN_TIME;

						if (System.currentTimeMillis() >= limitTime) { // 타임을 넘었을
																		// 경우

							// A lip that could not be added leaves the stored time as it is, so the
							// next pass tries again.
							try {
								setLipsData();

								mDB.dbTimeUpdate(System.currentTimeMillis() - limitTime);

								mRemainningTime = 0;

								// 입술이 업데이트되면 0초를 보낸다.
								bUpdateLips = true;

								// At 5 lips the stored time goes back to 0, which stops the
								// countdown. Below 5, a new ten-minute countdown starts from now.
								if (getLipsCnt() == 5) { // 입술이 5개일 때
									mDB.dbTimeUpdate(0);
								} else if (getLipsCnt() < 5) { // 입술이 5개 미만일 경우
									// 현재시간 업데이트
									mDB.dbTimeUpdate(System.currentTimeMillis());
								}
							} catch (Exception e) {
							}

						} else { // 시간을 넘지 않았을 경우

							// The millisecond difference is cast to int before dividing, so 90000
							// ms left gives 90.
							mRemainningTime = (int) (saveTime + Constans.LIPS_REGEN_TIME - System.currentTimeMillis()) / 1000;

						}

						sendTime(mRemainningTime);

					}
					try {
						Thread.sleep(100);
					} catch (Exception e) {
					}
				}
			}
		};
		mCountThread.start();
		Log.e("mytag", "Service onCreate()");

	}

	@Override
	public int onStartCommand(Intent aIntent, int aFlags, int aStartId) {
		super.onStartCommand(aIntent, aFlags, aStartId);

		// Thread.interrupted() reads and clears the flag of the calling thread, not of
		// mCountThread.
		if (Thread.interrupted()) {
			try {
				mCountThread.interrupt();
				mCountThread.join(1000);
			} catch (Exception e) {
			}
			mCountThread.start();
		}
		return START_STICKY;
	}

	public void sendTime(int time) {
		// Every beginBroadcast must be matched by the finishBroadcast below, since the list allows
		// only one broadcast at a time.
		int count = mCallbackList.beginBroadcast();
		for (int i = 0; i < count; i++) {
			try {
				ICountServiceCallback countServiceCallback = mCallbackList.getBroadcastItem(i);
				if (countServiceCallback != null) {
					// The flag is cleared after the first delivery, so later callbacks in the same
					// pass receive time, which is 0 too on the pass that added a lip.
					if(bUpdateLips) { // 입술 업데이트때문에 0초 넘길 때
						countServiceCallback.onCountChanged(0);
						bUpdateLips = false;
					} else { // 그 외
						countServiceCallback.onCountChanged(time);
					}
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
	}

	public int getRemainingTime() {
		return mRemainningTime;
	}

	// 입술 수 알아오기
	public int getLipsCnt() {
		int lipsCnt;
		try {
			lipsCnt = mDB.selectJLdata("lips");
		} catch (Exception e) {
			// Callers treat any negative count as a failed read.
			lipsCnt = -1;
		}
		return lipsCnt;
	}

	// 입술 수 업데이트
	public void setLipsData() {
		int value = mDB.selectJLdata("lips");
		value++;

		mDB.dbSingleUpdate("jewellips", "lips", value);
	}

	public long getTimedata() {
		long time = -1;
		try {
			time = mDB.selectTimedata("curtime");
		} catch (Exception e) {
		}
		return time;
	}

	@Override
	public void onDestroy() {
		Log.e("mytag", "Service onDestroy()");

		if (mCountThread != null) {
			// The loop ends at its next check, within about one 100 ms sleep.
			bRunThread = false;
		}

	}

	@Override
	public IBinder onBind(Intent arg0) {
		return mBinder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {

		return;
	}

	ICountService.Stub mBinder = new ICountService.Stub() {

		@Override
		public int sum(int aNumber1, int aNumber2) throws RemoteException {
			return aNumber1 + aNumber2;
		}

		@Override
		public int getCurNumber() throws RemoteException {
			return mRemainningTime;
		}

		@Override
		public boolean unregisterCountCallback(ICountServiceCallback aCallback) throws RemoteException {
			boolean isSucc = false;
			if (aCallback != null) {
				isSucc = mCallbackList.unregister(aCallback);
			}
			return isSucc;
		}

		@Override
		public boolean registerCountCallback(ICountServiceCallback aCallback) throws RemoteException {
			boolean isSucc = false;

			if (aCallback != null) {
				isSucc = mCallbackList.register(aCallback);
			}
			return isSucc;
		}
	};

	final RemoteCallbackList<ICountServiceCallback> mCallbackList = new RemoteCallbackList<ICountServiceCallback>();

}
