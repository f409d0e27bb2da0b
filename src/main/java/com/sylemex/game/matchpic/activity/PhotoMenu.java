/*
 * Shows a twelve-photo stage grid for one model, chosen by the "data" intent extra, and starts
 * StartGame for a tapped photo when at least one lip remains. onResume drives setUpdate, which
 * reloads the jewel, lip and opened-photo counts from the shared database and redraws the counts
 * as digit images. It also wires the shop buttons and the grid through modelPicture, then binds or
 * unbinds the count service depending on whether lips are below five. While bound, the service
 * callback posts messages to the handler, which turns the remaining count into a minutes and
 * seconds display or hides it. The bShop flag is cleared by every shop-opening listener and reset
 * in onResume, and it tells onPause whether to pause the shared background music.
 */
package com.sylemex.game.matchpic.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.database.DatabaseAct;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.dialog.GameCantDialog;
import com.sylemex.game.matchpic.object.MediaPlayerAct;
import com.sylemex.game.matchpic.service.ICountService;
import com.sylemex.game.matchpic.service.ICountServiceCallback;
import com.sylemex.game.matchpic.shop.DialogShop;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as the click listener for unlocked photos only; every other control uses one of the
 * anonymous listeners declared near the end of the class.
 */
public class PhotoMenu extends Activity implements OnClickListener
{
	Context mContext;
	/**
	 * Five lip icons, index for index with the layout; setLipsImage makes the first min(lips, 5)
	 * of them visible.
	 */
	ImageView[] 		imgLips = new ImageView[5];
	/**
	 * Picture holds the twelve photo views, and alpha holds the overlay view drawn over each
	 * locked photo at the same index. left, right and number are scratch fields reassigned for
	 * every digit image the display methods create.
	 */
	ImageView			imgPlus, left, right, center, number, goldShop, itemShop,
						alpha[] = new ImageView[12],
						Picture[] = new ImageView[12];
	/**
	 * Containers that the digit methods clear and then refill with one ImageView per character of
	 * the number they show.
	 */
	LinearLayout		jewelLayout;
	LinearLayout		lipsLayout;
	LinearLayout		leftTimeLayout;
	LinearLayout		rightTimeLayout;
	LinearLayout		lipShop;
	DatabaseActvitiy	mDB;
	/**
	 * Opened-photo data for models 1 to 9, read at row modelNumber-1; column 1, the second
	 * requested column, is used as the count of unlocked photos. setUpdate replaces the whole
	 * array with the database result.
	 */
	int[][] photonum = new int[9][2];
	/**
	 * Same shape for models 10 to 18, read at row modelNumber-10.
	 */
	int[][] pre_photonum = new int[9][2];
	/**
	 * Field reused as the loop counter of modelPicture's unlock loops, so after a call it holds
	 * the unlocked count of the model shown.
	 */
	int					pictureIndex;
	/**
	 * modelNumber comes from the "data" extra with a default of 1. It selects both the picture set
	 * and the layout that the back key asks ModelMenu for.
	 */
	int					jeweldata, lipsdata, backData, openphotodata, modelData, modelNumber;
	/**
	 * strNumber is scratch text shared by setJewelCnt and setLipsCnt, and each rewrites it before
	 * reading it.
	 */
	String				leftTime, rightTime, strNumber;
	GameCantDialog		cantDialog;
	/**
	 * bShop stays true unless a shop was opened since the last onResume. bService records that
	 * bindService was called and that an unbind is still due.
	 */
	boolean				bShop, bService;
	/**
	 * View ids given to the twelve photos in setUpdate so onClick can switch on them. Each value
	 * equals the photo's array index and the backData sent to StartGame.
	 */
	static final int Picture_1 = 0;
	static final int Picture_2 = 1;
	static final int Picture_3 = 2;
	static final int Picture_4 = 3;
	static final int Picture_5 = 4;
	static final int Picture_6 = 5;
	static final int Picture_7 = 6;
	static final int Picture_8 = 7;
	static final int Picture_9 = 8;
	static final int Picture_10 = 9;
	static final int Picture_11 = 10;
	static final int Picture_12 = 11;
	/**
	 * Static, so it is reachable without this instance. It is created in onCreate, shown in
	 * onClick, and dismissed and set to null in onDestroy.
	 */
	public static ProgressDialog mProgressDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_menu);
		mContext = this;
		// Starts true so onPause pauses the music unless a shop listener clears the flag first.
		bShop = true;
		jewelLayout = (LinearLayout)findViewById(R.id.jewellayout);
		lipsLayout = (LinearLayout)findViewById(R.id.lipslayout);
		leftTimeLayout = (LinearLayout)findViewById(R.id.restoreLeft);
		rightTimeLayout = (LinearLayout)findViewById(R.id.restoreRight);
		center = (ImageView)findViewById(R.id.restoreCenter);
		lipShop = (LinearLayout)findViewById(R.id.goLipshop);
		imgPlus = (ImageView)findViewById(R.id.imgLipsPlus);
		goldShop = (ImageView)findViewById(R.id.goldshop);
		itemShop = (ImageView)findViewById(R.id.itemshop);
		imgLips[0] = (ImageView)findViewById(R.id.remainlips01);
		imgLips[1] = (ImageView)findViewById(R.id.remainlips02);
		imgLips[2] = (ImageView)findViewById(R.id.remainlips03);
		imgLips[3] = (ImageView)findViewById(R.id.remainlips04);
		imgLips[4] = (ImageView)findViewById(R.id.remainlips05);
		
		Picture[0] = (ImageView)findViewById(R.id.ivFPhoto1);
		Picture[1] = (ImageView)findViewById(R.id.ivFPhoto2);
		Picture[2] = (ImageView)findViewById(R.id.ivFPhoto3);
		Picture[3] = (ImageView)findViewById(R.id.ivFPhoto4);
		Picture[4] = (ImageView)findViewById(R.id.ivFPhoto5);
		Picture[5] = (ImageView)findViewById(R.id.ivFPhoto6);
		Picture[6] = (ImageView)findViewById(R.id.ivFPhoto7);
		Picture[7] = (ImageView)findViewById(R.id.ivFPhoto8);
		Picture[8] = (ImageView)findViewById(R.id.ivFPhoto9);
		Picture[9] = (ImageView)findViewById(R.id.ivFPhoto10);
		Picture[10] = (ImageView)findViewById(R.id.ivFPhoto11);
		Picture[11] = (ImageView)findViewById(R.id.ivFPhoto12);
		
		alpha[0] = (ImageView)findViewById(R.id.ivPhoto1);
		alpha[1] = (ImageView)findViewById(R.id.ivPhoto2);
		alpha[2] = (ImageView)findViewById(R.id.ivPhoto3);
		alpha[3] = (ImageView)findViewById(R.id.ivPhoto4);
		alpha[4] = (ImageView)findViewById(R.id.ivPhoto5);
		alpha[5] = (ImageView)findViewById(R.id.ivPhoto6);
		alpha[6] = (ImageView)findViewById(R.id.ivPhoto7);
		alpha[7] = (ImageView)findViewById(R.id.ivPhoto8);
		alpha[8] = (ImageView)findViewById(R.id.ivPhoto9);
		alpha[9] = (ImageView)findViewById(R.id.ivPhoto10);
		alpha[10] = (ImageView)findViewById(R.id.ivPhoto11);
		alpha[11] = (ImageView)findViewById(R.id.ivPhoto12);
		
		// Shared database handle obtained with the application context; every count this screen
		// shows is read through it.
		mDB = DatabaseAct.getInstance(getApplicationContext());
		
		// The out-of-lips dialog receives the yes and no listeners. It is made non-cancelable so
		// the player has to pick one of them.
		cantDialog = new GameCantDialog(mContext, yes, no);
		cantDialog.setCancelable(false);
		// Created once here but only shown when a game is launched from onClick.
		mProgressDialog = new ProgressDialog(mContext);
	}
	
	//타이머 좌측표시
	public void restoreLeft(String time)
	{
		// Clears the previous digits, so repeated timer ticks replace the display instead of
		// appending to it.
		leftTimeLayout.removeAllViews();

		// time is a whole number of seconds written in decimal. The handler passes msg.arg1, so
		// parsing on that path always gets a valid integer.
		int restoreTime = Integer.parseInt(time);
		// Minutes part; for example, 123 seconds gives 2.
		int lTime = restoreTime/60;
				
		leftTime = ""+lTime;
		
		// Pads a single digit to two characters, so 2 becomes "02". Three or more digits are left
		// as they are and simply produce more images.
		switch(leftTime.length())
		{
		case 1:
			leftTime = "0"+lTime;
			break;
		case 2:
			leftTime = ""+lTime;
			break;
		}
		
		// Creates one ImageView per character and maps it to a digit drawable. restoreRight uses
		// the same digit set, so both halves of the timer match.
		for(int i=0; i<leftTime.length(); i++)
		{
			left = new ImageView(mContext);
			left.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			switch(leftTime.charAt(i))
			{
				case '0':
					left.setImageResource(R.drawable.num0300);
					break;
				case '1':
					left.setImageResource(R.drawable.num0301);
					break;
				case '2':
					left.setImageResource(R.drawable.num0302);
					break;
				case '3':
					left.setImageResource(R.drawable.num0303);
					break;
				case '4':
					left.setImageResource(R.drawable.num0304);
					break;
				case '5':
					left.setImageResource(R.drawable.num0305);
					break;
				case '6':
					left.setImageResource(R.drawable.num0306);
					break;
				case '7':
					left.setImageResource(R.drawable.num0307);
					break;
				case '8':
					left.setImageResource(R.drawable.num0308);
					break;
				case '9':
					left.setImageResource(R.drawable.num0309);
					break;
			}
			leftTimeLayout.addView(left);
		}
	}
	
	//타이머 우측표시
	public void restoreRight(String time)
	{
		rightTimeLayout.removeAllViews();

		int restoreTime = Integer.parseInt(time);
		// Seconds part; 123 seconds gives 3, which the padding below turns into "03".
		int rTime = restoreTime%60;
		
		rightTime = ""+rTime;
		
		switch(rightTime.length())
		{
		case 1:
			rightTime = "0"+rTime;
			break;
		case 2:
			rightTime = ""+rTime;
			break;
		}
		
		for(int i=0; i<rightTime.length(); i++)
		{
			right = new ImageView(mContext);
			right.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			switch(rightTime.charAt(i))
			{
				case '0':
					right.setImageResource(R.drawable.num0300);
					break;
				case '1':
					right.setImageResource(R.drawable.num0301);
					break;
				case '2':
					right.setImageResource(R.drawable.num0302);
					break;
				case '3':
					right.setImageResource(R.drawable.num0303);
					break;
				case '4':
					right.setImageResource(R.drawable.num0304);
					break;
				case '5':
					right.setImageResource(R.drawable.num0305);
					break;
				case '6':
					right.setImageResource(R.drawable.num0306);
					break;
				case '7':
					right.setImageResource(R.drawable.num0307);
					break;
				case '8':
					right.setImageResource(R.drawable.num0308);
					break;
				case '9':
					right.setImageResource(R.drawable.num0309);
					break;
			}
			rightTimeLayout.addView(right);
		}
	}
	
	@Override
	protected void onResume()
    {
    	// Analytics session start, paired with the call at the top of onPause.
    	MobclickAgent.onResume(this);
		super.onResume();
		// Returning from a shop re-arms the music pause in onPause.
		bShop = true;
		
		// The player is a singleton shared across screens, so it is only started when not already
		// playing, for example after onPause or a game launch paused it.
		if (!MediaPlayerAct.getInstance(mContext).isPlaying())
    	{
			MediaPlayerAct.getInstance(mContext).start();
    	}
		// Reloads every count on each resume, so anything bought in a shop shows up when this
		// screen returns.
		setUpdate();
		
		// Picks the item shop button image from the stored locale. Any value other than the four
		// handled keeps the image set by the layout.
		String strLocale = OptionMenu.getKeyValue(mContext, "Locale");
		if ("en".equals(strLocale))
		{
			itemShop.setImageResource(R.drawable.en_bt_itemshop);
		}
		else if ("ko".equals(strLocale))
		{
			itemShop.setImageResource(R.drawable.bt_itemshop);
		}
		else if ("ja".equals(strLocale))
		{
			itemShop.setImageResource(R.drawable.jap_bt_itemshop);
		}
		else if ("zh".equals(strLocale))
		{
			itemShop.setImageResource(R.drawable.chin_bt_itemshop);
		}
	}
	
	public void setUpdate()
	{
		// Each call overwrites the cached counts and both photo arrays with fresh database values.
		jeweldata = mDB.selectJLdata("jewelcnt");
		lipsdata = mDB.selectJLdata("lips");
		photonum = mDB.selectPHOTOdata("modelnum, openphotonum");
		pre_photonum = mDB.selectPremiumPhotoData("modelnum, openphotonum");

		setJewelCnt();
		setLipsImage();
		
		// Above five lips, the plus sign and an overflow number appear beside the five icons; for
		// example, 8 lips shows five icons plus 3. This branch never hides them again.
		if(lipsdata > 5)
		{
			imgPlus.setVisibility(View.VISIBLE);
			lipsLayout.setVisibility(View.VISIBLE);
			setLipsCnt();
		}

		// Reattached on every call; setting a listener replaces the previous one, so repeats do no
		// harm.
		itemShop.setOnClickListener(goitemshop);
		goldShop.setOnClickListener(gogoldshop);
		lipShop.setOnClickListener(golipshop);
		
		//photo 마다 onClick 에서 구분할 id 를 설정
		for (int i = 0; i < 12; i++)
		{
			// Must run before modelPicture attaches this activity, because onClick dispatches on
			// these ids. The layout ids are replaced, so findViewById with the old photo ids no
			// longer finds these views.
			Picture[i].setId(Picture_1 + i);
		}

		// A missing extra means model 1.
		modelNumber = getIntent().getIntExtra("data", 1);
		modelPicture();
		
		// Below five lips, the count service is bound to drive the restore countdown. Exactly five
		// falls into the else branch, the same as any higher count.
		if (lipsdata < 5)
		{
			// An implicit action limited to this package, so only the app's own service can match
			// it.
			Intent bindIntent = new Intent("com.sylemex.game.matchpic.count").setPackage(getPackageName());
			bindService(bindIntent, mConnection, Context.BIND_AUTO_CREATE);
			
			bService = true;
		}
		else
		{
			// When lips reach five or more while a binding exists, the callback is unregistered
			// and the service unbound. The timer views are then hidden, dbTimeUpdate is given 0L,
			// and the flag is cleared so this runs once.
			if (bService)
			{
				mConnection.onServiceDisconnected(null);
				unbindService(mConnection);
				
				leftTimeLayout.setVisibility(View.GONE);
				center.setVisibility(View.GONE);
				rightTimeLayout.setVisibility(View.GONE);
				mDB.dbTimeUpdate(0L);
				
				bService = false;
			}
		}			
	}
	
	// lips 아이콘 개수 표시
	public void setLipsImage()
	{
		// Reads the database directly rather than lipsdata, so the handler can call it after the
		// count changed without a full setUpdate.
		int lipsCnt = mDB.selectJLdata("lips");
		
		// Capped at five because only five icons exist; 8 lips lights all five.
		if (lipsCnt > 5)
		{
			lipsCnt = 5;
		}
		
		// Only turns icons on. Icons above the count keep whatever visibility they already had.
		for (int i = 0; i < lipsCnt; i++)
		{
			imgLips[i].setVisibility(ImageView.VISIBLE);
			imgLips[i].invalidate();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Only unbinds if setUpdate left a binding, because unbindService on a connection that is
		// not bound throws IllegalArgumentException.
		if (bService)
		{
			mConnection.onServiceDisconnected(null);
			unbindService(mConnection);
		}
		
		// The dialog shown by onClick is still up when finish() leads here. Dismissing it keeps
		// its window from outliving the activity.
		if (mProgressDialog != null && mProgressDialog.isShowing()) 
		{
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}
	
	//보석 개수 표시
	public void setJewelCnt()
	{
		// Rebuilds the jewel number as one digit image per character; for example, 120 gives three
		// images for 1, 2 and 0.
		jewelLayout.removeAllViews();
		strNumber = Integer.toString(jeweldata);
		int strCnt = strNumber.length();
		
		for(int i=0; i<strCnt; i++)
		{
			number = new ImageView(mContext);
			number.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			switch(strNumber.charAt(i))
			{
				case '0':
					number.setImageResource(R.drawable.num0100);
					break;
				case '1':
					number.setImageResource(R.drawable.num0101);
					break;
				case '2':
					number.setImageResource(R.drawable.num0102);
					break;
				case '3':
					number.setImageResource(R.drawable.num0103);
					break;
				case '4':
					number.setImageResource(R.drawable.num0104);
					break;
				case '5':
					number.setImageResource(R.drawable.num0105);
					break;
				case '6':
					number.setImageResource(R.drawable.num0106);
					break;
				case '7':
					number.setImageResource(R.drawable.num0107);
					break;
				case '8':
					number.setImageResource(R.drawable.num0108);
					break;
				case '9':
					number.setImageResource(R.drawable.num0109);
					break;
			}
			jewelLayout.addView(number);
		}
	}
	
	//5개를 넘는 lips 카운트 표시
	public void setLipsCnt()
	{
		lipsLayout.removeAllViews();
		// Shows only the lips beyond the five icons, using its own digit set. It is called only
		// when lipsdata exceeds 5, so the number shown is at least 1.
		strNumber = Integer.toString(lipsdata-5);
		int strCnt = strNumber.length();
		
		for(int i=0; i<strCnt; i++)
		{
			number = new ImageView(mContext);
			number.setLayoutParams(new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

			switch(strNumber.charAt(i))
			{
				case '0':
					number.setImageResource(R.drawable.num0200);
					break;
				case '1':
					number.setImageResource(R.drawable.num0201);
					break;
				case '2':
					number.setImageResource(R.drawable.num0202);
					break;
				case '3':
					number.setImageResource(R.drawable.num0203);
					break;
				case '4':
					number.setImageResource(R.drawable.num0204);
					break;
				case '5':
					number.setImageResource(R.drawable.num0205);
					break;
				case '6':
					number.setImageResource(R.drawable.num0206);
					break;
				case '7':
					number.setImageResource(R.drawable.num0207);
					break;
				case '8':
					number.setImageResource(R.drawable.num0208);
					break;
				case '9':
					number.setImageResource(R.drawable.num0209);
					break;
			}
			lipsLayout.addView(number);
		}
	}
	
	//이미지 설정
	public void modelPicture()
	{
		// Each case loads its model's twelve images, then splits the grid at the unlocked count n.
		// Photos 0 to n-1 get this activity as listener, while photos n to 11 get a visible
		// overlay and the locked-photo toast. Models 1 to 9 read photonum and models 10 to 18 read
		// pre_photonum; any other number keeps the layout images and attaches no listeners.
		switch(modelNumber)
		{
		case 1:
			Picture[0].setImageResource(R.drawable.n1_stage01);
			Picture[1].setImageResource(R.drawable.n1_stage02);
			Picture[2].setImageResource(R.drawable.n1_stage03);
			Picture[3].setImageResource(R.drawable.n1_stage04);
			Picture[4].setImageResource(R.drawable.n1_stage05);
			Picture[5].setImageResource(R.drawable.n1_stage06);
			Picture[6].setImageResource(R.drawable.n1_stage07);
			Picture[7].setImageResource(R.drawable.n1_stage08);
			Picture[8].setImageResource(R.drawable.n1_stage09);
			Picture[9].setImageResource(R.drawable.n1_stage10);
			Picture[10].setImageResource(R.drawable.n1_stage11);
			Picture[11].setImageResource(R.drawable.n1_stage12);
			// n must lie in 0 to 12. For example, n = 4 overlays photos 4 to 11 and leaves 0 to 3
			// playable, while a value above 12 makes the next loop index past the twelve-element
			// arrays.
			for(int i=photonum[0][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			// Because pictureIndex is a field, it still holds n after this loop ends.
			for(pictureIndex=0; pictureIndex<photonum[0][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 2:
			Picture[0].setImageResource(R.drawable.n2_stage01);
			Picture[1].setImageResource(R.drawable.n2_stage02);
			Picture[2].setImageResource(R.drawable.n2_stage03);
			Picture[3].setImageResource(R.drawable.n2_stage04);
			Picture[4].setImageResource(R.drawable.n2_stage05);
			Picture[5].setImageResource(R.drawable.n2_stage06);
			Picture[6].setImageResource(R.drawable.n2_stage07);
			Picture[7].setImageResource(R.drawable.n2_stage08);
			Picture[8].setImageResource(R.drawable.n2_stage09);
			Picture[9].setImageResource(R.drawable.n2_stage10);
			Picture[10].setImageResource(R.drawable.n2_stage11);
			Picture[11].setImageResource(R.drawable.n2_stage12);
			for(int i=photonum[1][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<photonum[1][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 3:
			Picture[0].setImageResource(R.drawable.s1_stage01);
			Picture[1].setImageResource(R.drawable.s1_stage02);
			Picture[2].setImageResource(R.drawable.s1_stage03);
			Picture[3].setImageResource(R.drawable.s1_stage04);
			Picture[4].setImageResource(R.drawable.s1_stage05);
			Picture[5].setImageResource(R.drawable.s1_stage06);
			Picture[6].setImageResource(R.drawable.s1_stage07);
			Picture[7].setImageResource(R.drawable.s1_stage08);
			Picture[8].setImageResource(R.drawable.s1_stage09);
			Picture[9].setImageResource(R.drawable.s1_stage10);
			Picture[10].setImageResource(R.drawable.s1_stage11);
			Picture[11].setImageResource(R.drawable.s1_stage12);
			for(int i=photonum[2][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<photonum[2][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 4:
			Picture[0].setImageResource(R.drawable.s2_stage01);
			Picture[1].setImageResource(R.drawable.s2_stage02);
			Picture[2].setImageResource(R.drawable.s2_stage03);
			Picture[3].setImageResource(R.drawable.s2_stage04);
			Picture[4].setImageResource(R.drawable.s2_stage05);
			Picture[5].setImageResource(R.drawable.s2_stage06);
			Picture[6].setImageResource(R.drawable.s2_stage07);
			Picture[7].setImageResource(R.drawable.s2_stage08);
			Picture[8].setImageResource(R.drawable.s2_stage09);
			Picture[9].setImageResource(R.drawable.s2_stage10);
			Picture[10].setImageResource(R.drawable.s2_stage11);
			Picture[11].setImageResource(R.drawable.s2_stage12);
			for(int i=photonum[3][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<photonum[3][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 5:
			Picture[0].setImageResource(R.drawable.i1_stage01);
			Picture[1].setImageResource(R.drawable.i1_stage02);
			Picture[2].setImageResource(R.drawable.i1_stage03);
			Picture[3].setImageResource(R.drawable.i1_stage04);
			Picture[4].setImageResource(R.drawable.i1_stage05);
			Picture[5].setImageResource(R.drawable.i1_stage06);
			Picture[6].setImageResource(R.drawable.i1_stage07);
			Picture[7].setImageResource(R.drawable.i1_stage08);
			Picture[8].setImageResource(R.drawable.i1_stage09);
			Picture[9].setImageResource(R.drawable.i1_stage10);
			Picture[10].setImageResource(R.drawable.i1_stage11);
			Picture[11].setImageResource(R.drawable.i1_stage12);
			for(int i=photonum[4][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<photonum[4][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 6:
			Picture[0].setImageResource(R.drawable.i2_stage01);
			Picture[1].setImageResource(R.drawable.i2_stage02);
			Picture[2].setImageResource(R.drawable.i2_stage03);
			Picture[3].setImageResource(R.drawable.i2_stage04);
			Picture[4].setImageResource(R.drawable.i2_stage05);
			Picture[5].setImageResource(R.drawable.i2_stage06);
			Picture[6].setImageResource(R.drawable.i2_stage07);
			Picture[7].setImageResource(R.drawable.i2_stage08);
			Picture[8].setImageResource(R.drawable.i2_stage09);
			Picture[9].setImageResource(R.drawable.i2_stage10);
			Picture[10].setImageResource(R.drawable.i2_stage11);
			Picture[11].setImageResource(R.drawable.i2_stage12);
			for(int i=photonum[5][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<photonum[5][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}  
			break;
		case 7:
			Picture[0].setImageResource(R.drawable.j1_stage01);
			Picture[1].setImageResource(R.drawable.j1_stage02);
			Picture[2].setImageResource(R.drawable.j1_stage03);
			Picture[3].setImageResource(R.drawable.j1_stage04);
			Picture[4].setImageResource(R.drawable.j1_stage05);
			Picture[5].setImageResource(R.drawable.j1_stage06);
			Picture[6].setImageResource(R.drawable.j1_stage07);
			Picture[7].setImageResource(R.drawable.j1_stage08);
			Picture[8].setImageResource(R.drawable.j1_stage09);
			Picture[9].setImageResource(R.drawable.j1_stage10);
			Picture[10].setImageResource(R.drawable.j1_stage11);
			Picture[11].setImageResource(R.drawable.j1_stage12);
			for(int i=photonum[6][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<photonum[6][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 8:
			Picture[0].setImageResource(R.drawable.h1_stage01);
			Picture[1].setImageResource(R.drawable.h1_stage02);
			Picture[2].setImageResource(R.drawable.h1_stage03);
			Picture[3].setImageResource(R.drawable.h1_stage04);
			Picture[4].setImageResource(R.drawable.h1_stage05);
			Picture[5].setImageResource(R.drawable.h1_stage06);
			Picture[6].setImageResource(R.drawable.h1_stage07);
			Picture[7].setImageResource(R.drawable.h1_stage08);
			Picture[8].setImageResource(R.drawable.h1_stage09);
			Picture[9].setImageResource(R.drawable.h1_stage10);
			Picture[10].setImageResource(R.drawable.h1_stage11);
			Picture[11].setImageResource(R.drawable.h1_stage12);
			for(int i=photonum[7][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<photonum[7][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 9:
			Picture[0].setImageResource(R.drawable.h2_stage01);
			Picture[1].setImageResource(R.drawable.h2_stage02);
			Picture[2].setImageResource(R.drawable.h2_stage03);
			Picture[3].setImageResource(R.drawable.h2_stage04);
			Picture[4].setImageResource(R.drawable.h2_stage05);
			Picture[5].setImageResource(R.drawable.h2_stage06);
			Picture[6].setImageResource(R.drawable.h2_stage07);
			Picture[7].setImageResource(R.drawable.h2_stage08);
			Picture[8].setImageResource(R.drawable.h2_stage09);
			Picture[9].setImageResource(R.drawable.h2_stage10);
			Picture[10].setImageResource(R.drawable.h2_stage11);
			Picture[11].setImageResource(R.drawable.h2_stage12);
			for(int i=photonum[8][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<photonum[8][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 10:
			Picture[0].setImageResource(R.drawable.seoa1_stage01);
			Picture[1].setImageResource(R.drawable.seoa1_stage02);
			Picture[2].setImageResource(R.drawable.seoa1_stage03);
			Picture[3].setImageResource(R.drawable.seoa1_stage04);
			Picture[4].setImageResource(R.drawable.seoa1_stage05);
			Picture[5].setImageResource(R.drawable.seoa1_stage06);
			Picture[6].setImageResource(R.drawable.seoa1_stage07);
			Picture[7].setImageResource(R.drawable.seoa1_stage08);
			Picture[8].setImageResource(R.drawable.seoa1_stage09);
			Picture[9].setImageResource(R.drawable.seoa1_stage10);
			Picture[10].setImageResource(R.drawable.seoa1_stage11);
			Picture[11].setImageResource(R.drawable.seoa1_stage12);
			// Premium models start again at row 0 of pre_photonum, that is, row modelNumber minus
			// 10.
			for(int i=pre_photonum[0][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[0][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 11:
			Picture[0].setImageResource(R.drawable.seoa2_stage01);
			Picture[1].setImageResource(R.drawable.seoa2_stage02);
			Picture[2].setImageResource(R.drawable.seoa2_stage03);
			Picture[3].setImageResource(R.drawable.seoa2_stage04);
			Picture[4].setImageResource(R.drawable.seoa2_stage05);
			Picture[5].setImageResource(R.drawable.seoa2_stage06);
			Picture[6].setImageResource(R.drawable.seoa2_stage07);
			Picture[7].setImageResource(R.drawable.seoa2_stage08);
			Picture[8].setImageResource(R.drawable.seoa2_stage09);
			Picture[9].setImageResource(R.drawable.seoa2_stage10);
			Picture[10].setImageResource(R.drawable.seoa2_stage11);
			Picture[11].setImageResource(R.drawable.seoa2_stage12);
			for(int i=pre_photonum[1][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[1][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 12:
			Picture[0].setImageResource(R.drawable.seoa3_stage01);
			Picture[1].setImageResource(R.drawable.seoa3_stage02);
			Picture[2].setImageResource(R.drawable.seoa3_stage03);
			Picture[3].setImageResource(R.drawable.seoa3_stage04);
			Picture[4].setImageResource(R.drawable.seoa3_stage05);
			Picture[5].setImageResource(R.drawable.seoa3_stage06);
			Picture[6].setImageResource(R.drawable.seoa3_stage07);
			Picture[7].setImageResource(R.drawable.seoa3_stage08);
			Picture[8].setImageResource(R.drawable.seoa3_stage09);
			Picture[9].setImageResource(R.drawable.seoa3_stage10);
			Picture[10].setImageResource(R.drawable.seoa3_stage11);
			Picture[11].setImageResource(R.drawable.seoa3_stage12);
			for(int i=pre_photonum[2][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[2][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 13:
			Picture[0].setImageResource(R.drawable.songi1_stage01);
			Picture[1].setImageResource(R.drawable.songi1_stage02);
			Picture[2].setImageResource(R.drawable.songi1_stage03);
			Picture[3].setImageResource(R.drawable.songi1_stage04);
			Picture[4].setImageResource(R.drawable.songi1_stage05);
			Picture[5].setImageResource(R.drawable.songi1_stage06);
			Picture[6].setImageResource(R.drawable.songi1_stage07);
			Picture[7].setImageResource(R.drawable.songi1_stage08);
			Picture[8].setImageResource(R.drawable.songi1_stage09);
			Picture[9].setImageResource(R.drawable.songi1_stage10);
			Picture[10].setImageResource(R.drawable.songi1_stage11);
			Picture[11].setImageResource(R.drawable.songi1_stage12);
			for(int i=pre_photonum[3][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[3][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 14:
			Picture[0].setImageResource(R.drawable.songi2_stage01);
			Picture[1].setImageResource(R.drawable.songi2_stage02);
			Picture[2].setImageResource(R.drawable.songi2_stage03);
			Picture[3].setImageResource(R.drawable.songi2_stage04);
			Picture[4].setImageResource(R.drawable.songi2_stage05);
			Picture[5].setImageResource(R.drawable.songi2_stage06);
			Picture[6].setImageResource(R.drawable.songi2_stage07);
			Picture[7].setImageResource(R.drawable.songi2_stage08);
			Picture[8].setImageResource(R.drawable.songi2_stage09);
			Picture[9].setImageResource(R.drawable.songi2_stage10);
			Picture[10].setImageResource(R.drawable.songi2_stage11);
			Picture[11].setImageResource(R.drawable.songi2_stage12);
			for(int i=pre_photonum[4][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[4][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 15:
			Picture[0].setImageResource(R.drawable.sugin1_stage01);
			Picture[1].setImageResource(R.drawable.sugin1_stage02);
			Picture[2].setImageResource(R.drawable.sugin1_stage03);
			Picture[3].setImageResource(R.drawable.sugin1_stage04);
			Picture[4].setImageResource(R.drawable.sugin1_stage05);
			Picture[5].setImageResource(R.drawable.sugin1_stage06);
			Picture[6].setImageResource(R.drawable.sugin1_stage07);
			Picture[7].setImageResource(R.drawable.sugin1_stage08);
			Picture[8].setImageResource(R.drawable.sugin1_stage09);
			Picture[9].setImageResource(R.drawable.sugin1_stage10);
			Picture[10].setImageResource(R.drawable.sugin1_stage11);
			Picture[11].setImageResource(R.drawable.sugin1_stage12);
			for(int i=pre_photonum[5][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[5][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 16:
			Picture[0].setImageResource(R.drawable.sugin2_stage01);
			Picture[1].setImageResource(R.drawable.sugin2_stage02);
			Picture[2].setImageResource(R.drawable.sugin2_stage03);
			Picture[3].setImageResource(R.drawable.sugin2_stage04);
			Picture[4].setImageResource(R.drawable.sugin2_stage05);
			Picture[5].setImageResource(R.drawable.sugin2_stage06);
			Picture[6].setImageResource(R.drawable.sugin2_stage07);
			Picture[7].setImageResource(R.drawable.sugin2_stage08);
			Picture[8].setImageResource(R.drawable.sugin2_stage09);
			Picture[9].setImageResource(R.drawable.sugin2_stage10);
			Picture[10].setImageResource(R.drawable.sugin2_stage11);
			Picture[11].setImageResource(R.drawable.sugin2_stage12);
			for(int i=pre_photonum[6][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[6][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 17:
			Picture[0].setImageResource(R.drawable.areum1_stage01);
			Picture[1].setImageResource(R.drawable.areum1_stage02);
			Picture[2].setImageResource(R.drawable.areum1_stage03);
			Picture[3].setImageResource(R.drawable.areum1_stage04);
			Picture[4].setImageResource(R.drawable.areum1_stage05);
			Picture[5].setImageResource(R.drawable.areum1_stage06);
			Picture[6].setImageResource(R.drawable.areum1_stage07);
			Picture[7].setImageResource(R.drawable.areum1_stage08);
			Picture[8].setImageResource(R.drawable.areum1_stage09);
			Picture[9].setImageResource(R.drawable.areum1_stage10);
			Picture[10].setImageResource(R.drawable.areum1_stage11);
			Picture[11].setImageResource(R.drawable.areum1_stage12);
			for(int i=pre_photonum[7][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[7][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		case 18:
			Picture[0].setImageResource(R.drawable.areum2_stage01);
			Picture[1].setImageResource(R.drawable.areum2_stage02);
			Picture[2].setImageResource(R.drawable.areum2_stage03);
			Picture[3].setImageResource(R.drawable.areum2_stage04);
			Picture[4].setImageResource(R.drawable.areum2_stage05);
			Picture[5].setImageResource(R.drawable.areum2_stage06);
			Picture[6].setImageResource(R.drawable.areum2_stage07);
			Picture[7].setImageResource(R.drawable.areum2_stage08);
			Picture[8].setImageResource(R.drawable.areum2_stage09);
			Picture[9].setImageResource(R.drawable.areum2_stage10);
			Picture[10].setImageResource(R.drawable.areum2_stage11);
			Picture[11].setImageResource(R.drawable.areum2_stage12);
			for(int i=pre_photonum[8][1]; i<12; i++)
			{
				alpha[i].setVisibility(View.VISIBLE);
				Picture[i].setOnClickListener(nohavephoto);
			}
			
			for(pictureIndex=0; pictureIndex<pre_photonum[8][1]; pictureIndex++)
			{
				Picture[pictureIndex].setOnClickListener(this);
			}
			break;
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// The ids are the Picture_ constants set in setUpdate, and only unlocked photos have this
		// listener. Every case runs the same steps and differs only in the backData sent, which
		// equals the tapped index.
		switch (v.getId())
		{
		case Picture_1:
			// Lips are re-read at tap time, so a count that changed since the last resume is
			// respected.
			lipsdata = mDB.selectJLdata("lips");
			
			// At least one lip is needed to start. With none, cantDialog offers the lip shop
			// instead.
			if (lipsdata > 0)
			{
				// Touches outside the dialog cannot dismiss it while the next screen loads.
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				// The content view is set after show(), because the dialog builds its default
				// layout on its first show and would overwrite a view set earlier.
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				// StartGame receives the model and the photo index. This menu then finishes, which
				// removes it from the back stack.
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 0);
				startActivity(intent);
				finish();
				// Called after startActivity and finish so it replaces their default transition.
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				// The music is paused here because isFinishing() makes onPause skip its own pause.
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			break;
		case Picture_2:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 1);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			break;
		case Picture_3:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 2);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			break;
		case Picture_4:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 3);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		case Picture_5:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 4);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		case Picture_6:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 5);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		case Picture_7:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 6);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		case Picture_8:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 7);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		case Picture_9:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 8);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		case Picture_10:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 9);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		case Picture_11:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 10);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		case Picture_12:
			lipsdata = mDB.selectJLdata("lips");
			
			if (lipsdata > 0)
			{
				mProgressDialog.setCanceledOnTouchOutside(false);
				mProgressDialog.show();
				
				mProgressDialog.setContentView(R.layout.progress_dialog);
				
				Intent intent = new Intent(this, StartGame.class);
				intent.putExtra("modelData", modelNumber);
				intent.putExtra("backData", 11);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.appear, R.anim.hold);
				
				MediaPlayerAct.getInstance(mContext).pause();
			}
			else
			{
				cantDialog.show();
			}
			
			break;
		}
	}
	
	@Override
	protected void onPause() 
	{
		// Analytics session end, paired with the call in onResume.
		MobclickAgent.onPause(this);
		super.onPause();
	
		// Pauses the music only when no shop was opened and the activity is not finishing. Shops
		// therefore keep the music playing, and the finishing paths skip this pause; onClick
		// pauses the music itself before finishing.
		if( bShop == true ){
			if( !isFinishing() ){
				MediaPlayerAct.getInstance(mContext).pause();
			}
			bShop = true;
		}
	}

	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
	    boolean bRes = true;
	    
	    switch( keyCode )
	    {
	    	// Back goes to ModelMenu explicitly instead of relying on the back stack, and chooses
	    	// that screen's layout by model group.
	    	case KeyEvent.KEYCODE_BACK :
	    		finish();
            	overridePendingTransition(R.anim.hold, R.anim.disappear);
            	
            	Intent intent = new Intent(this, ModelMenu.class);
            
	    		// Models 10 to 18 are the pre_photonum group and get layout 1; for example, model
	    		// 12 sends setlayout 1 and model 3 sends 0.
	    		if (modelNumber > 9)
	    		{
	    			intent.putExtra("setlayout", 1);
	    			startActivity(intent);
	    		}
	    		else
	    		{
	    			intent.putExtra("setlayout", 0);
	    			startActivity(intent);
	    		}
	    		break;
	    	default :
	    		// Other keys are reported as unhandled, and the superclass handler is not called
	    		// for them.
	    		bRes = false;
	    		break;
	    }
	    
	    return bRes;
	}
	
	/**
	 * Gold shop, opened as DialogShop with itemdata 0. Clearing bShop stops onPause from pausing
	 * the music while the shop covers this screen, and onResume sets the flag back.
	 */
	private OnClickListener gogoldshop = new OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(PhotoMenu.this, DialogShop.class);
			intent.putExtra("itemdata", 0);
			startActivity(intent);
			
			bShop = false;
		}
	};
	
	/**
	 * Lip shop with itemdata 1, following the same bShop rule.
	 */
	private OnClickListener golipshop = new OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(PhotoMenu.this, DialogShop.class);
			intent.putExtra("itemdata", 1);
			startActivity(intent);
			
			bShop = false;
			
		}
	};
	
	//item shop으로 연결
	private OnClickListener goitemshop = new OnClickListener() {
		// Item shop with itemdata 2, following the same bShop rule.
		public void onClick(View v) {
			Intent intent = new Intent(PhotoMenu.this, DialogShop.class);
			intent.putExtra("itemdata", 2);
			startActivity(intent);
			
			bShop = false;
			
		}
	};
	
	/**
	 * Yes in the out-of-lips dialog opens the lip shop with the same itemdata 1 as golipshop.
	 * Either order of bShop and startActivity works, because onPause runs later on this thread.
	 */
	private OnClickListener yes = new OnClickListener() {
		public void onClick(View v) {
			cantDialog.dismiss();
			
			bShop = false;
			
			Intent intent = new Intent(PhotoMenu.this, DialogShop.class);
			intent.putExtra("itemdata", 1);
			startActivity(intent);
		}
	};
	
	/**
	 * No only closes the dialog and leaves the grid as it was.
	 */
	private OnClickListener no = new OnClickListener() {
		public void onClick(View v) {
			cantDialog.dismiss();
		}
	};
	
	/**
	 * Attached to locked photos by modelPicture; it shows a short toast and starts nothing.
	 */
	private OnClickListener nohavephoto = new OnClickListener() {
		public void onClick(View v) {
			Toast.makeText(getApplicationContext(), R.string.nophotostate, Toast.LENGTH_SHORT).show();
		}
	};
	
	/**
	 * Created with the activity on the UI thread, so handleMessage runs there. mCountCallback runs
	 * on a binder thread and routes every view change through this handler.
	 */
	Handler handler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			super.handleMessage(msg);
			
			switch (msg.what)
			{
				// A count of 2 or less hides the timer and redraws the lip icons from the
				// database.
				case 2:
					leftTimeLayout.setVisibility(View.GONE);
					center.setVisibility(View.GONE);
					rightTimeLayout.setVisibility(View.GONE);
					setLipsImage();
					break;
				// arg1 is the remaining seconds. Both halves get the same value, with restoreLeft
				// showing the minutes and restoreRight the seconds.
				case 3:
					leftTimeLayout.setVisibility(View.VISIBLE);
					center.setVisibility(View.VISIBLE);
					rightTimeLayout.setVisibility(View.VISIBLE);
					restoreLeft(msg.arg1 + "");
					restoreRight(msg.arg1 + "");
					break;
			}
		}
	};
	
	/**
	 * The service proxy, non-null only between onServiceConnected and onServiceDisconnected.
	 */
	private ICountService mBinder;
	
	ServiceConnection mConnection = new ServiceConnection()
	{
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			// Wraps the raw binder as the interface, then registers for count updates.
			mBinder = ICountService.Stub.asInterface(service);
			
			try
			{
				// Failures are swallowed, and the timer then never updates.
				mBinder.registerCountCallback(mCountCallback);
			}
			catch (Exception e)
			{
				
			}
		}
		
		// This runs when the connection to the service is lost, not on unbindService, so each
		// unbindService call is preceded by a call here to unregister the callback.
		public void onServiceDisconnected(ComponentName name)
		{
			try
			{
				// Also reached when unbinding before any connection arrived. mBinder is then null,
				// and the resulting exception is caught here.
				mBinder.unregisterCountCallback(mCountCallback);
			}
			catch (Exception e)
			{
				
			}
			
			// Cleared so a stale proxy is never used after the connection ends.
			mBinder = null;
		}
	};
	
	ICountServiceCallback mCountCallback = new ICountServiceCallback.Stub()
	{
		public void onCountChanged(int changedCount) throws RemoteException 
		{
			// A count of 2 or less ends the countdown (message 2), and 3 to 600 shows the count
			// minus 2 seconds (message 3). Above 600 nothing is posted; for example, 125 posts
			// arg1 123, displayed as 02 and 03.
			if (changedCount <= 2)
			{
				handler.sendEmptyMessage(2);
			}
			else if (changedCount > 2 && changedCount <= 600L)
			{
				// Message.obtain takes a pooled message; arg2 is not read by the handler.
				handler.sendMessage(Message.obtain(handler, 3, changedCount - 2, 0));
			}
		}
	};
}
