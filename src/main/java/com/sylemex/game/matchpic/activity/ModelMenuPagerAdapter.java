/*
 * Builds the two pages of a model-selection ViewPager and handles what happens when a model tile
 * is tapped. Page 0 lists nine basic models and page 1 lists nine premium models. Each page's lock
 * state is read from the database when the page is built. Open tiles route clicks to onClick,
 * which starts PhotoMenu and finishes the hosting ModelMenu. Locked tiles route to gotoShop and
 * the yes handler, which spend 30 jewels to unlock one model. A locked premium page instead offers
 * an in-app purchase through an IabHelper and listener that the host must inject with setHelper
 * and setListner before the buy button is pressed.
 */
package com.sylemex.game.matchpic.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.billing.util.IabHelper;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;
import com.sylemex.game.matchpic.dialog.GameCantModel;
import com.sylemex.game.matchpic.dialog.PremiumBuyModelDialog;
import com.sylemex.game.matchpic.shop.DialogShop;
import com.sylemex.game.matchpic.shop.Dialog_model_conf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ModelMenuPagerAdapter extends PagerAdapter implements OnClickListener
{
	/**
	 * Used both as a Context and, in yes and onClick, cast to ModelMenu and Activity, so the
	 * adapter must be created with a ModelMenu.
	 */
	public Context mContext;
	public DatabaseActvitiy mDB;
	public LayoutInflater mInflater;
	// payment variation
	public static boolean viewPremium;

	public IabHelper mHelper;
	public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
	public PremiumBuyModelDialog mDialog;
	public LinearLayout mLayout;
	/**
	 * pOpendata is the premium page's open flag (1 unlocks the page); jeweldata holds the jewel
	 * balance computed in yes.
	 */
	public int pOpendata, jeweldata;
	/**
	 * View id of the locked tile last tapped, stored by gotoShop so the yes handler knows which
	 * model to unlock once the confirmation dialog answers.
	 */
	public int selectPhotoNum;
	public ProgressDialog progressDialog;
	public GameCantModel cantDialog;

	// image button ids
	final static int ImgButton_BModel1 = 1;
	final static int ImgButton_BModel2 = 2;
	final static int ImgButton_BModel3 = 3;
	final static int ImgButton_BModel4 = 4;
	final static int ImgButton_BModel5 = 5;
	final static int ImgButton_BModel6 = 6;
	final static int ImgButton_BModel7 = 7;
	final static int ImgButton_BModel8 = 8;
	final static int ImgButton_BModel9 = 9;

	final static int ImgButton_PModel1 = 11;
	final static int ImgButton_PModel2 = 12;
	final static int ImgButton_PModel3 = 13;
	final static int ImgButton_PModel4 = 14;
	final static int ImgButton_PModel5 = 15;
	final static int ImgButton_PModel6 = 16;
	final static int ImgButton_PModel7 = 17;
	final static int ImgButton_PModel8 = 18;
	final static int ImgButton_PModel9 = 19;

	// tab view variation
	// data : number of photo, open
	public int bModeldata[][] = new int[9][2];
	public ImageButton modelBuy;
	public ImageView bModel[] = new ImageView[9];
	public ImageView bAlpha[] = new ImageView[9];
	public ImageView bName[] = new ImageView[9];

	public int pModeldata[][] = new int[9][2];
	public ImageView pModel[] = new ImageView[9];
	public ImageView pAlpha[] = new ImageView[9];
	public ImageView pName[] = new ImageView[9];

	OnClickListener rightListner = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
		}
	};

	/**
	 * Creates a new PremiumBuyModelDialog on each press, so mDialog always refers to the dialog
	 * that left and right dismiss.
	 */
	OnClickListener modelbuy = new OnClickListener()
	{	
		@Override
		public void onClick(View view)
		{
			mDialog = new PremiumBuyModelDialog(mContext, left, right);
			mDialog.show();
		}
	};

	/**
	 * Confirm button of the premium purchase dialog. It shows a non-cancelable progress dialog,
	 * then starts the purchase with request code 10001. The host reaches the progress dialog
	 * through getProgressDialog so it can close it when the purchase finishes.
	 */
	OnClickListener left = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			mDialog.dismiss();
			progressDialog = new ProgressDialog(mContext);
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
			progressDialog.setContentView(R.layout.progress_dialog);
			mHelper.launchPurchaseFlow((Activity) mContext, "matchpic_premodel_7000", 10001, mPurchaseFinishedListener, "");
		}
	};

	OnClickListener right = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			mDialog.dismiss();
		}
	};

	/**
	 * Tapped locked tile: records its view id, then asks for confirmation before any jewels are
	 * spent.
	 */
	OnClickListener gotoShop = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			selectPhotoNum = v.getId();
			cantDialog.show();
		}
	};

	/**
	 * Confirmation of a jewel unlock. The cost is 30 jewels. For example, a balance of 45 becomes
	 * 15, and tile id 13 unlocks premium modelnum 3, which is array index 2.
	 */
	OnClickListener yes = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			jeweldata = mDB.selectJLdata("jewelcnt");
			jeweldata = jeweldata - 30;
			// A balance that would go negative is clamped only locally and never written. Nothing
			// is unlocked and the user is sent to the shop instead.
			if (jeweldata < 0)
			{
				jeweldata = 0;
				Toast.makeText(mContext, R.string.gotogoldshop, Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(mContext, DialogShop.class);
				intent.putExtra("itemdata", 0);
				mContext.startActivity(intent);
			}
			else if (selectPhotoNum > 0 && selectPhotoNum < 10)
			{
				// update
				mDB.dbSingleUpdate("jewellips", "jewelcnt", jeweldata);
				// After the balance is written, the tile's overlay is hidden and its click is
				// rebound to onClick, so the model opens without rebuilding the page.
				mDB.dbMultiUpdate("modelinfo", "modelopen", 1, "modelnum=" + selectPhotoNum);
				bAlpha[selectPhotoNum - 1].setVisibility(View.GONE);
				bModel[selectPhotoNum - 1].setOnClickListener(ModelMenuPagerAdapter.this);
				// The purchase log records the balance re-read from the database, not the local
				// value, together with a timestamp from getDate.
				int gold = mDB.selectJLdata("jewelcnt");
				mDB.addPURCHASEITEMdata(gold, getDate(), "model", "model " + selectPhotoNum);
				((ModelMenu) mContext).setJewelCnt();
				Intent intent = new Intent(mContext, Dialog_model_conf.class);
				mContext.startActivity(intent);
			}
			else if (selectPhotoNum > 10 && selectPhotoNum < 20)
			{
				mDB.dbSingleUpdate("jewellips", "jewelcnt", jeweldata);
				mDB.dbMultiUpdate("premiummodelinfo", "modelopen", 1, "modelnum=" + (selectPhotoNum - 10));
				pAlpha[selectPhotoNum - 11].setVisibility(View.GONE);
				pModel[selectPhotoNum - 11].setOnClickListener(ModelMenuPagerAdapter.this);
				int gold = mDB.selectJLdata("jewelcnt");
				mDB.addPURCHASEITEMdata(gold, getDate(), "p_model", "p_model " + (selectPhotoNum - 10));
				((ModelMenu) mContext).setJewelCnt();
				Intent intent = new Intent(mContext, Dialog_model_conf.class);
				mContext.startActivity(intent);
			}
			// Runs on every path, including the redirect to the shop.
			cantDialog.dismiss();
		}
	};
	OnClickListener no = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			cantDialog.dismiss();
		}
	};

	public ProgressDialog getProgressDialog()
	{
		return progressDialog;
	}

	/**
	 * setHelper and setListner must both be called before the premium buy dialog is confirmed, or
	 * left has no helper or listener to use.
	 */
	public void setHelper(IabHelper h)
	{
		mHelper = h;
	}

	public IabHelper getHelper()
	{
		return mHelper;
	}

	public void setListner(IabHelper.OnIabPurchaseFinishedListener listener)
	{
		mPurchaseFinishedListener = listener;
	}

	/**
	 * Creates the unlock confirmation dialog once, wired to yes and no, and reuses it for every
	 * locked tile.
	 */
	public ModelMenuPagerAdapter(Context c, DatabaseActvitiy db)
	{
		mInflater = LayoutInflater.from(c);
		mContext = c;
		mDB = db;
		viewPremium = false;
		cantDialog = new GameCantModel(mContext, yes, no);
	}

	@Override
	public int getCount()
	{
		// Fixed at two pages: position 0 holds the basic models and position 1 the premium models.
		return 2;// tab 갯수
	}

	@Override
	public Object instantiateItem(View pager, int position)
	{
		View v = null;
		if (position == 0)
		{
			viewPremium = false;
			bModeldata = mDB.selectMODELdata("modelnum, modelopen");
			v = mInflater.inflate(R.layout.model_basic_model_layout, null);
			setBasicModel(v, bModeldata, position);
		}
		else if (position == 1)
		{
			viewPremium = true;
			pOpendata = mDB.selectPremiumOpenData("open");
			pModeldata = mDB.selectPremiumModeldata("modelnum, modelopen");
			v = mInflater.inflate(R.layout.model_premium_model_layout, null);
			setPremiumModel(v, pModeldata, pOpendata, position);
		}
		((ViewPager) pager).addView(v, 0);
		return v;
	}

	/**
	 * Binds the premium layout's views into the shared arrays, sets the name images and tile ids,
	 * then delegates to the two-argument overload to apply the lock state. The ids must be set
	 * before that overload runs, because the click handlers decode them.
	 */
	public void setPremiumModel(View v, int data[][], int open, int position)
	{
		mLayout = (LinearLayout) v.findViewById(R.id.lockLayout);
		modelBuy = (ImageButton) v.findViewById(R.id.premiumModelBuy);
		pModel[0] = (ImageView) v.findViewById(R.id.ivPModel1);
		pModel[1] = (ImageView) v.findViewById(R.id.ivPModel2);
		pModel[2] = (ImageView) v.findViewById(R.id.ivPModel3);
		pModel[3] = (ImageView) v.findViewById(R.id.ivPModel4);
		pModel[4] = (ImageView) v.findViewById(R.id.ivPModel5);
		pModel[5] = (ImageView) v.findViewById(R.id.ivPModel6);
		pModel[6] = (ImageView) v.findViewById(R.id.ivPModel7);
		pModel[7] = (ImageView) v.findViewById(R.id.ivPModel8);
		pModel[8] = (ImageView) v.findViewById(R.id.ivPModel9);

		pAlpha[0] = (ImageView) v.findViewById(R.id.ivPMLock1);
		pAlpha[1] = (ImageView) v.findViewById(R.id.ivPMLock2);
		pAlpha[2] = (ImageView) v.findViewById(R.id.ivPMLock3);
		pAlpha[3] = (ImageView) v.findViewById(R.id.ivPMLock4);
		pAlpha[4] = (ImageView) v.findViewById(R.id.ivPMLock5);
		pAlpha[5] = (ImageView) v.findViewById(R.id.ivPMLock6);
		pAlpha[6] = (ImageView) v.findViewById(R.id.ivPMLock7);
		pAlpha[7] = (ImageView) v.findViewById(R.id.ivPMLock8);
		pAlpha[8] = (ImageView) v.findViewById(R.id.ivPMLock9);

		pName[0] = (ImageView) v.findViewById(R.id.txPModel1Name);
		pName[1] = (ImageView) v.findViewById(R.id.txPModel2Name);
		pName[2] = (ImageView) v.findViewById(R.id.txPModel3Name);
		pName[3] = (ImageView) v.findViewById(R.id.txPModel4Name);
		pName[4] = (ImageView) v.findViewById(R.id.txPModel5Name);
		pName[5] = (ImageView) v.findViewById(R.id.txPModel6Name);
		pName[6] = (ImageView) v.findViewById(R.id.txPModel7Name);
		pName[7] = (ImageView) v.findViewById(R.id.txPModel8Name);
		pName[8] = (ImageView) v.findViewById(R.id.txPModel9Name);
		setModelName(position);
		pModel[0].setId(ImgButton_PModel1);
		pModel[1].setId(ImgButton_PModel2);
		pModel[2].setId(ImgButton_PModel3);
		pModel[3].setId(ImgButton_PModel4);
		pModel[4].setId(ImgButton_PModel5);
		pModel[5].setId(ImgButton_PModel6);
		pModel[6].setId(ImgButton_PModel7);
		pModel[7].setId(ImgButton_PModel8);
		pModel[8].setId(ImgButton_PModel9);
		setPremiumModel(data, open);
	}

	/**
	 * Maps the stored Locale key to the global Constans.LANGAUGE_VALUE: en 0, ko 1, ja 2, zh 3.
	 * Any other value leaves the previous global value unchanged. The buy button background is
	 * then chosen from that value.
	 */
	public void setModelBuyButtonImage(ImageButton modelBuy)
	{
		String LANGAUGE = OptionMenu.getKeyValue(mContext, "Locale");
		if (LANGAUGE.equals("ko"))
		{
			Constans.LANGAUGE_VALUE = 1;
		}
		else if (LANGAUGE.equals("en"))
		{
			Constans.LANGAUGE_VALUE = 0;
		}
		else if (LANGAUGE.equals("ja"))
		{
			Constans.LANGAUGE_VALUE = 2;
		}
		else if (LANGAUGE.equals("zh"))
		{
			Constans.LANGAUGE_VALUE = 3;
		}
		switch (Constans.LANGAUGE_VALUE)
		{
		case 0:
			modelBuy.setBackgroundResource(R.drawable.en_btn_premium_open);
			break;
		case 1:
			modelBuy.setBackgroundResource(R.drawable.btn_premium_open);
			break;
		case 2:
			modelBuy.setBackgroundResource(R.drawable.jap_btn_premium_open);
			break;
		case 3:
			modelBuy.setBackgroundResource(R.drawable.chin_btn_premium_open);
			break;
		}
	}

	/**
	 * Same binding as the premium page. Open models go to onClick. Locked models show their
	 * overlay and go to gotoShop. For open models, the overlay visibility is left as the layout
	 * defines it.
	 */
	public void setBasicModel(View v, int data[][], int position)
	{
		bModel[0] = (ImageView) v.findViewById(R.id.ivBModel1);
		bModel[1] = (ImageView) v.findViewById(R.id.ivBModel2);
		bModel[2] = (ImageView) v.findViewById(R.id.ivBModel3);
		bModel[3] = (ImageView) v.findViewById(R.id.ivBModel4);
		bModel[4] = (ImageView) v.findViewById(R.id.ivBModel5);
		bModel[5] = (ImageView) v.findViewById(R.id.ivBModel6);
		bModel[6] = (ImageView) v.findViewById(R.id.ivBModel7);
		bModel[7] = (ImageView) v.findViewById(R.id.ivBModel8);
		bModel[8] = (ImageView) v.findViewById(R.id.ivBModel9);

		bAlpha[0] = (ImageView) v.findViewById(R.id.ivBMLock1);
		bAlpha[1] = (ImageView) v.findViewById(R.id.ivBMLock2);
		bAlpha[2] = (ImageView) v.findViewById(R.id.ivBMLock3);
		bAlpha[3] = (ImageView) v.findViewById(R.id.ivBMLock4);
		bAlpha[4] = (ImageView) v.findViewById(R.id.ivBMLock5);
		bAlpha[5] = (ImageView) v.findViewById(R.id.ivBMLock6);
		bAlpha[6] = (ImageView) v.findViewById(R.id.ivBMLock7);
		bAlpha[7] = (ImageView) v.findViewById(R.id.ivBMLock8);
		bAlpha[8] = (ImageView) v.findViewById(R.id.ivBMLock9);

		bName[0] = (ImageView) v.findViewById(R.id.txBModel1Name);
		bName[1] = (ImageView) v.findViewById(R.id.txBModel2Name);
		bName[2] = (ImageView) v.findViewById(R.id.txBModel3Name);
		bName[3] = (ImageView) v.findViewById(R.id.txBModel4Name);
		bName[4] = (ImageView) v.findViewById(R.id.txBModel5Name);
		bName[5] = (ImageView) v.findViewById(R.id.txBModel6Name);
		bName[6] = (ImageView) v.findViewById(R.id.txBModel7Name);
		bName[7] = (ImageView) v.findViewById(R.id.txBModel8Name);
		bName[8] = (ImageView) v.findViewById(R.id.txBModel9Name);
		setModelName(position);
		bModel[0].setId(ImgButton_BModel1);
		bModel[1].setId(ImgButton_BModel2);
		bModel[2].setId(ImgButton_BModel3);
		bModel[3].setId(ImgButton_BModel4);
		bModel[4].setId(ImgButton_BModel5);
		bModel[5].setId(ImgButton_BModel6);
		bModel[6].setId(ImgButton_BModel7);
		bModel[7].setId(ImgButton_BModel8);
		bModel[8].setId(ImgButton_BModel9);
		for (int i = 0; i < 9; i++)
		{
			// Column 1 holds the open flag; 1 means unlocked.
			if (data[i][1] == 1)
			{
				bModel[i].setOnClickListener(this);
			}
			else
			{
				bAlpha[i].setVisibility(View.VISIBLE);
				bModel[i].setOnClickListener(gotoShop);
			}
		}
	}

	/**
	 * When the premium page is open (open == 1), each tile gets its own lock state and click
	 * target. Otherwise the whole lock layout and every overlay are shown, no tile gets a click
	 * listener, and only the buy button responds.
	 */
	public void setPremiumModel(int data[][], int open)
	{
		if (open == 1)
		{
			mLayout.setVisibility(View.GONE);
			for (int i = 0; i < 9; i++)
			{
				if (data[i][1] == 1)
				{
					pAlpha[i].setVisibility(View.GONE);
					pModel[i].setOnClickListener(this);
				}
				else
				{
					pAlpha[i].setVisibility(View.VISIBLE);
					pModel[i].setOnClickListener(gotoShop);
				}
			}
		}
		else
		{
			mLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < 9; i++)
			{
				pAlpha[i].setVisibility(View.VISIBLE);
			}
			setModelBuyButtonImage(modelBuy);
			modelBuy.setOnClickListener(modelbuy);
		}
	}

	/**
	 * Uses the same locale-to-value mapping as setModelBuyButtonImage. Position 0 writes only
	 * bName and position 1 only pName, so it must run after the matching array has been filled for
	 * that page. Language values 2 and 3 reuse the value 0 images.
	 */
	public void setModelName(int position)
	{
		String LANGAUGE = OptionMenu.getKeyValue(mContext, "Locale");
		if (LANGAUGE.equals("ko"))
		{
			Constans.LANGAUGE_VALUE = 1;
		}
		else if (LANGAUGE.equals("en"))
		{
			Constans.LANGAUGE_VALUE = 0;
		}
		else if (LANGAUGE.equals("ja"))
		{
			Constans.LANGAUGE_VALUE = 2;
		}
		else if (LANGAUGE.equals("zh"))
		{
			Constans.LANGAUGE_VALUE = 3;
		}
		switch (position)
		{
		case 0:
			switch (Constans.LANGAUGE_VALUE)
			{
			case 0:
				bName[0].setImageResource(R.drawable.en_nayeong01);
				bName[1].setImageResource(R.drawable.en_nayeong01);
				bName[2].setImageResource(R.drawable.en_sejin01);
				bName[3].setImageResource(R.drawable.en_sejin01);
				bName[4].setImageResource(R.drawable.en_ipsae01);
				bName[5].setImageResource(R.drawable.en_ipsae01);
				bName[6].setImageResource(R.drawable.en_joy01);
				bName[7].setImageResource(R.drawable.en_hayuji01);
				bName[8].setImageResource(R.drawable.en_hayuji01);
				break;
			case 1:
				bName[0].setImageResource(R.drawable.nayeong01);
				bName[1].setImageResource(R.drawable.nayeong01);
				bName[2].setImageResource(R.drawable.sejin01);
				bName[3].setImageResource(R.drawable.sejin01);
				bName[4].setImageResource(R.drawable.ipsae01);
				bName[5].setImageResource(R.drawable.ipsae01);
				bName[6].setImageResource(R.drawable.joy01);
				bName[7].setImageResource(R.drawable.hayuji01);
				bName[8].setImageResource(R.drawable.hayuji01);
				break;
			case 2:
				bName[0].setImageResource(R.drawable.en_nayeong01);
				bName[1].setImageResource(R.drawable.en_nayeong01);
				bName[2].setImageResource(R.drawable.en_sejin01);
				bName[3].setImageResource(R.drawable.en_sejin01);
				bName[4].setImageResource(R.drawable.en_ipsae01);
				bName[5].setImageResource(R.drawable.en_ipsae01);
				bName[6].setImageResource(R.drawable.en_joy01);
				bName[7].setImageResource(R.drawable.en_hayuji01);
				bName[8].setImageResource(R.drawable.en_hayuji01);
				break;
			case 3:
				bName[0].setImageResource(R.drawable.en_nayeong01);
				bName[1].setImageResource(R.drawable.en_nayeong01);
				bName[2].setImageResource(R.drawable.en_sejin01);
				bName[3].setImageResource(R.drawable.en_sejin01);
				bName[4].setImageResource(R.drawable.en_ipsae01);
				bName[5].setImageResource(R.drawable.en_ipsae01);
				bName[6].setImageResource(R.drawable.en_joy01);
				bName[7].setImageResource(R.drawable.en_hayuji01);
				bName[8].setImageResource(R.drawable.en_hayuji01);
				break;
			}
			break;
		case 1:
			switch (Constans.LANGAUGE_VALUE)
			{
			case 0:
				pName[0].setImageResource(R.drawable.lan_seoa01);
				pName[1].setImageResource(R.drawable.lan_seoa01);
				pName[2].setImageResource(R.drawable.lan_seoa01);
				pName[3].setImageResource(R.drawable.lan_songi01);
				pName[4].setImageResource(R.drawable.lan_songi01);
				pName[5].setImageResource(R.drawable.lan_sujin01);
				pName[6].setImageResource(R.drawable.lan_sujin01);
				pName[7].setImageResource(R.drawable.lan_areum01);
				pName[8].setImageResource(R.drawable.lan_areum01);
				break;
			case 1:
				pName[0].setImageResource(R.drawable.seoa01);
				pName[1].setImageResource(R.drawable.seoa01);
				pName[2].setImageResource(R.drawable.seoa01);
				pName[3].setImageResource(R.drawable.songi01);
				pName[4].setImageResource(R.drawable.songi01);
				pName[5].setImageResource(R.drawable.sujin01);
				pName[6].setImageResource(R.drawable.sujin01);
				pName[7].setImageResource(R.drawable.areum01);
				pName[8].setImageResource(R.drawable.areum01);
				break;
			case 2:
				pName[0].setImageResource(R.drawable.lan_seoa01);
				pName[1].setImageResource(R.drawable.lan_seoa01);
				pName[2].setImageResource(R.drawable.lan_seoa01);
				pName[3].setImageResource(R.drawable.lan_songi01);
				pName[4].setImageResource(R.drawable.lan_songi01);
				pName[5].setImageResource(R.drawable.lan_sujin01);
				pName[6].setImageResource(R.drawable.lan_sujin01);
				pName[7].setImageResource(R.drawable.lan_areum01);
				pName[8].setImageResource(R.drawable.lan_areum01);
				break;
			case 3:
				pName[0].setImageResource(R.drawable.lan_seoa01);
				pName[1].setImageResource(R.drawable.lan_seoa01);
				pName[2].setImageResource(R.drawable.lan_seoa01);
				pName[3].setImageResource(R.drawable.lan_songi01);
				pName[4].setImageResource(R.drawable.lan_songi01);
				pName[5].setImageResource(R.drawable.lan_sujin01);
				pName[6].setImageResource(R.drawable.lan_sujin01);
				pName[7].setImageResource(R.drawable.lan_areum01);
				pName[8].setImageResource(R.drawable.lan_areum01);
				break;
			}
			break;
		}
	}

	/**
	 * Formats the current time as year.month.day hour:minute:second on a 24-hour clock with a
	 * Korean locale; used as the purchase-log timestamp.
	 */
	public String getDate()
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.KOREA);
		Date CurDate = new Date();
		return sdf.format(CurDate);
	}

	@Override
	public void destroyItem(View pager, int position, Object view)
	{
		((ViewPager) pager).removeView((View) view);
	}

	/**
	 * Works by identity because instantiateItem returns the inflated page view as its key.
	 */
	@Override
	public boolean isViewFromObject(View pager, Object obj)
	{
		return pager == obj;
	}

	@Override
	public Parcelable saveState()
	{
		// Nothing is saved, so pages are always rebuilt from the database.
		return null;
	}

	@Override
	public int getItemPosition(Object object)
	{
		// Makes every notifyDataSetChanged destroy and rebuild both pages, which reloads lock
		// states from the database.
		return POSITION_NONE;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = null;
		// Tile ids become PhotoMenu's data extra: basic ids 1..9 pass 1..9 and premium ids 11..19
		// pass 10..18. For example, ImgButton_PModel3 (13) passes 12.
		switch (v.getId())
		{
		case ImgButton_BModel1:	// basic mode
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 1);
			mContext.startActivity(intent);
			break;
		case ImgButton_BModel2:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 2);
			mContext.startActivity(intent);
			break;
		case ImgButton_BModel3:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 3);
			mContext.startActivity(intent);
			break;
		case ImgButton_BModel4:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 4);
			mContext.startActivity(intent);
			break;
		case ImgButton_BModel5:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 5);
			mContext.startActivity(intent);
			break;
		case ImgButton_BModel6:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 6);
			mContext.startActivity(intent);
			break;
		case ImgButton_BModel7:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 7);
			mContext.startActivity(intent);
			break;
		case ImgButton_BModel8:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 8);
			mContext.startActivity(intent);
			break;
		case ImgButton_BModel9:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 9);
			mContext.startActivity(intent);
			break;

		case ImgButton_PModel1:	// premium mode
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 10);
			mContext.startActivity(intent);
			break;
		case ImgButton_PModel2:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 11);
			mContext.startActivity(intent);
			break;
		case ImgButton_PModel3:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 12);
			mContext.startActivity(intent);
			break;
		case ImgButton_PModel4:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 13);
			mContext.startActivity(intent);
			break;
		case ImgButton_PModel5:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 14);
			mContext.startActivity(intent);
			break;
		case ImgButton_PModel6:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 15);
			mContext.startActivity(intent);
			break;
		case ImgButton_PModel7:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 16);
			mContext.startActivity(intent);
			break;
		case ImgButton_PModel8:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 17);
			mContext.startActivity(intent);
			break;
		case ImgButton_PModel9:
			intent = new Intent(mContext, PhotoMenu.class);
			intent.putExtra("data", 18);
			mContext.startActivity(intent);
			break;
		}
		((ModelMenu) mContext).finish();
		((ModelMenu) mContext).overridePendingTransition(R.anim.appear, R.anim.hold);
	}
}
