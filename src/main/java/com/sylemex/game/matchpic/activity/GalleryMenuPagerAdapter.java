/*
 * Backs a two-page gallery menu in a ViewPager: page 0 holds nine basic models and page 1 holds
 * nine premium models. instantiateItem reads open flags from the database object, inflates the
 * page layout and passes the view to setBasicModel or setPremiumModel. Those look up the nine
 * model, lock and name image views, fill the name images through setModelName, give the model
 * views new ids, and register this adapter as click listener only on models whose flag is 1.
 * onClick turns the clicked id into an index from 0 to 17, opens GalleryPhotoMenu with it and
 * closes the hosting GalleryMenu. The view arrays are shared fields that are overwritten whenever
 * a page is built.
 */
package com.sylemex.game.matchpic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.database.DatabaseActvitiy;

public class GalleryMenuPagerAdapter extends PagerAdapter implements View.OnClickListener {

	/**
	 * Used to inflate layouts and start activities, and cast to GalleryMenu at the end of onClick,
	 * so it must be a GalleryMenu or every click throws ClassCastException.
	 */
	public Context mContext;
	public LayoutInflater mInflater;
	public DatabaseActvitiy mDB;
	
	/**
	 * Replaced by the array that selectMODELdata returns each time page 0 is built, so this
	 * initial 9x2 array only matters before that. Column 1 of each row is the open flag, compared
	 * with 1. Column 0 is not read in this class.
	 */
	public int[][] bModeldata=new int[9][2];
	/**
	 * Index i in these three arrays refers to basic model i of the most recently built page 0;
	 * building the page again overwrites them.
	 */
	public ImageView[] bModel = new ImageView[9];
	public ImageView[] bAlpha = new ImageView[9];
	public ImageView[] bName=new ImageView[9];
	
	
	/**
	 * The premium counterpart of bModeldata, filled by selectPremiumModeldata when page 1 is
	 * built; column 1 is again the per-model open flag.
	 */
	public int[][] pModeldata=new int [9][2];
	public ImageView[] pModel = new ImageView[9];
	public ImageView[] pAlpha = new ImageView[9];
	/**
	 * The lock overlay layout of the premium page. It is hidden when the whole premium section is
	 * open and shown otherwise.
	 */
	public LinearLayout mLayout;
	public ImageView[] pName=new ImageView[9];
	/**
	 * Open flag for the premium section as a whole. Only the value 1 counts as open; any other
	 * value keeps every premium model locked.
	 */
	public int pOpendata;

	/**
	 * Ids that replace the layout ids of the nine basic model views. onClick maps them straight to
	 * data values 0 to 8.
	 */
	static final int gbImgButton_Model1 = 0;
	static final int gbImgButton_Model2 = 1;
	static final int gbImgButton_Model3 = 2;
	static final int gbImgButton_Model4 = 3;
	static final int gbImgButton_Model5 = 4;
	static final int gbImgButton_Model6 = 5;
	static final int gbImgButton_Model7 = 6;
	static final int gbImgButton_Model8 = 7;
	static final int gbImgButton_Model9 = 8;
	
	/**
	 * Ids for the premium model views. They start at 10, so onClick passes id minus one as data:
	 * for example id 13 (Model4) sends data 12, which gives 9 to 17 and continues after the basic
	 * range.
	 */
	static final int gpImgButton_Model1 = 10;
	static final int gpImgButton_Model2 = 11;
	static final int gpImgButton_Model3 = 12;
	static final int gpImgButton_Model4 = 13;
	static final int gpImgButton_Model5 = 14;
	static final int gpImgButton_Model6 = 15;
	static final int gpImgButton_Model7 = 16;
	static final int gpImgButton_Model8 = 17;
	static final int gpImgButton_Model9 = 18;

	/**
	 * Only stores references and builds the inflater. No page is built and the database is not
	 * queried until instantiateItem runs.
	 */
	public GalleryMenuPagerAdapter(Context context, DatabaseActvitiy database) {
		mContext = context;
		mDB = database;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The count is fixed at two: position 0 is the basic page and position 1 the premium page.
		// instantiateItem builds nothing for any other position.
		return 2;
	}

	@Override
	public boolean isViewFromObject(View pager, Object obj) {
		// The page key returned by instantiateItem is the page view itself, so an identity check
		// is enough.
		return pager == obj;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager drop every page when notifyDataSetChanged is called.
		// Each page is then built again, which reads the open flags from the database again.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View pager, int position) {
	
		View v = null;
		if (position == 0) {
			// The query reads the basic models' open flags each time the page is built, so unlocks
			// made elsewhere show up once the page is rebuilt.
			bModeldata = mDB.selectMODELdata("modelnum, modelopen");
			v = mInflater.inflate(R.layout.gallery_basic_model_layout, null);
			setBasicModel(v, bModeldata,position);
			
		} else if (position == 1) {
			// The section-wide premium flag is read first and both results are passed on, so
			// setPremiumModel can choose between the locked and open layouts.
			pOpendata=mDB.selectPremiumOpenData("open");
			pModeldata=mDB.selectPremiumModeldata("modelnum, modelopen");
			v = mInflater.inflate(R.layout.gallery_premium_model_layout, null);
			setPremiumModel(v, pModeldata,pOpendata,position);
		}

		((ViewPager) pager).addView(v, 0);

		// The view is both added to the pager and returned as its key, which is what
		// isViewFromObject and destroyItem rely on.
		return v;
	}
	
	public void setPremiumModel(View v, int Modeldata[][],int Opendata,int position){
		
		// Lookups use the layout's own ids and must run before the setId calls below; afterwards
		// these model views can no longer be found by their R ids.
		mLayout=(LinearLayout)v.findViewById(R.id.gLockLayout);
		pModel[0]=(ImageView)v.findViewById(R.id.ivGPModel1);
		pModel[1]=(ImageView)v.findViewById(R.id.ivGPModel2);
		pModel[2]=(ImageView)v.findViewById(R.id.ivGPModel3);
		pModel[3]=(ImageView)v.findViewById(R.id.ivGPModel4);
		pModel[4]=(ImageView)v.findViewById(R.id.ivGPModel5);
		pModel[5]=(ImageView)v.findViewById(R.id.ivGPModel6);
		pModel[6]=(ImageView)v.findViewById(R.id.ivGPModel7);
		pModel[7]=(ImageView)v.findViewById(R.id.ivGPModel8);
		pModel[8]=(ImageView)v.findViewById(R.id.ivGPModel9);
		
		pAlpha[0]=(ImageView)v.findViewById(R.id.ivGPLock1);
		pAlpha[1]=(ImageView)v.findViewById(R.id.ivGPLock2);
		pAlpha[2]=(ImageView)v.findViewById(R.id.ivGPLock3);
		pAlpha[3]=(ImageView)v.findViewById(R.id.ivGPLock4);
		pAlpha[4]=(ImageView)v.findViewById(R.id.ivGPLock5);
		pAlpha[5]=(ImageView)v.findViewById(R.id.ivGPLock6);
		pAlpha[6]=(ImageView)v.findViewById(R.id.ivGPLock7);
		pAlpha[7]=(ImageView)v.findViewById(R.id.ivGPLock8);
		pAlpha[8]=(ImageView)v.findViewById(R.id.ivGPLock9);
		
		pName[0]=(ImageView)v.findViewById(R.id.txGPModel1Name);
		pName[1]=(ImageView)v.findViewById(R.id.txGPModel2Name);
		pName[2]=(ImageView)v.findViewById(R.id.txGPModel3Name);
		pName[3]=(ImageView)v.findViewById(R.id.txGPModel4Name);
		pName[4]=(ImageView)v.findViewById(R.id.txGPModel5Name);
		pName[5]=(ImageView)v.findViewById(R.id.txGPModel6Name);
		pName[6]=(ImageView)v.findViewById(R.id.txGPModel7Name);
		pName[7]=(ImageView)v.findViewById(R.id.txGPModel8Name);
		pName[8]=(ImageView)v.findViewById(R.id.txGPModel9Name);
	
	    // Called only after pName is filled, because for position 1 setModelName writes into
	    // pName.
	    setModelName(position);
		
		// After this, a view's id identifies which premium model it is, and onClick depends on
		// that. The ids must stay distinct from the basic range 0 to 8.
		pModel[0].setId(gpImgButton_Model1);
		pModel[1].setId(gpImgButton_Model2);
		pModel[2].setId(gpImgButton_Model3);
		pModel[3].setId(gpImgButton_Model4);
		pModel[4].setId(gpImgButton_Model5);
		pModel[5].setId(gpImgButton_Model6);
		pModel[6].setId(gpImgButton_Model7);
		pModel[7].setId(gpImgButton_Model8);
		pModel[8].setId(gpImgButton_Model9);
		
		// Each model with flag 1 has its lock hidden and becomes clickable. Otherwise its lock is
		// shown and it gets no listener, so clicks on it do nothing.
		if (Opendata == 1) {// 프리미엄 모델이 열려있는 상태일때
			mLayout.setVisibility(View.GONE);
			for (int i1 = 0; i1 < 9; i1++) {
				if(Modeldata[i1][1]==1){
					pAlpha[i1].setVisibility(View.GONE);
					pModel[i1].setOnClickListener(this);
				}else{
					pAlpha[i1].setVisibility(View.VISIBLE);
				}
			
			}
		} else {
			// The whole section is locked: the overlay is shown, every lock is visible and no
			// listener is set, whatever the per-model flags say.
			mLayout.setVisibility(View.VISIBLE);
			for (int i2 = 0; i2 < 9; i2++) {
				pAlpha[i2].setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Fills page 0. Unlike the premium page, no section-wide flag applies here; each model's own
	 * flag decides.
	 */
	public void setBasicModel(View v, int Modeldata[][],int position){
		
		bModel[0]=(ImageView)v.findViewById(R.id.ivGBModel1);
		bModel[1]=(ImageView)v.findViewById(R.id.ivGBModel2);
		bModel[2]=(ImageView)v.findViewById(R.id.ivGBModel3);
		bModel[3]=(ImageView)v.findViewById(R.id.ivGBModel4);
		bModel[4]=(ImageView)v.findViewById(R.id.ivGBModel5);
		bModel[5]=(ImageView)v.findViewById(R.id.ivGBModel6);
		bModel[6]=(ImageView)v.findViewById(R.id.ivGBModel7);
		bModel[7]=(ImageView)v.findViewById(R.id.ivGBModel8);
		bModel[8]=(ImageView)v.findViewById(R.id.ivGBModel9);
		
		bAlpha[0]=(ImageView)v.findViewById(R.id.ivGBLock1);
		bAlpha[1]=(ImageView)v.findViewById(R.id.ivGBLock2);
		bAlpha[2]=(ImageView)v.findViewById(R.id.ivGBLock3);
		bAlpha[3]=(ImageView)v.findViewById(R.id.ivGBLock4);
		bAlpha[4]=(ImageView)v.findViewById(R.id.ivGBLock5);
		bAlpha[5]=(ImageView)v.findViewById(R.id.ivGBLock6);
		bAlpha[6]=(ImageView)v.findViewById(R.id.ivGBLock7);
		bAlpha[7]=(ImageView)v.findViewById(R.id.ivGBLock8);
		bAlpha[8]=(ImageView)v.findViewById(R.id.ivGBLock9);
		
		bName[0]=(ImageView)v.findViewById(R.id.txGBModel1Name);
		bName[1]=(ImageView)v.findViewById(R.id.txGBModel2Name);
		bName[2]=(ImageView)v.findViewById(R.id.txGBModel3Name);
		bName[3]=(ImageView)v.findViewById(R.id.txGBModel4Name);
		bName[4]=(ImageView)v.findViewById(R.id.txGBModel5Name);
		bName[5]=(ImageView)v.findViewById(R.id.txGBModel6Name);
		bName[6]=(ImageView)v.findViewById(R.id.txGBModel7Name);
		bName[7]=(ImageView)v.findViewById(R.id.txGBModel8Name);
		bName[8]=(ImageView)v.findViewById(R.id.txGBModel9Name);
    
		setModelName(position);
		
		// These ids 0 to 8 are the values onClick switches on for basic models.
		bModel[0].setId(gbImgButton_Model1);
		bModel[1].setId(gbImgButton_Model2);
		bModel[2].setId(gbImgButton_Model3);
		bModel[3].setId(gbImgButton_Model4);
		bModel[4].setId(gbImgButton_Model5);
		bModel[5].setId(gbImgButton_Model6);
		bModel[6].setId(gbImgButton_Model7);
		bModel[7].setId(gbImgButton_Model8);
		bModel[8].setId(gbImgButton_Model9);
		
		
		// Locks are only ever set visible here, never hidden. An open model's lock keeps whatever
		// visibility the layout gives it, and only its click listener is added.
		for(int i1=0;i1<9;i1++){
			if(Modeldata[i1][1]==1){
				bModel[i1].setOnClickListener(this);
			}else{
				bAlpha[i1].setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * The position chooses the array to fill: 0 fills bName and 1 fills pName. Any other position,
	 * or a language value outside 0 to 3, changes no images.
	 */
	public void setModelName(int position){
		
		// The stored locale code selects the name images. ko gives 1, en gives 0, ja gives 2 and
		// zh gives 3. Any other code leaves the shared Constans.LANGAUGE_VALUE as it was.
		String LANGAUGE = OptionMenu.getKeyValue(mContext, "Locale");
		 if (LANGAUGE.equals("ko")) {   	
				Constans.LANGAUGE_VALUE = 1;
		 }else if(LANGAUGE.equals("en")){
			    Constans.LANGAUGE_VALUE = 0;		   
		 }else if(LANGAUGE.equals("ja")){
			    Constans.LANGAUGE_VALUE = 2;
		 }else if(LANGAUGE.equals("zh")){
			    Constans.LANGAUGE_VALUE = 3;
		 }  
		 
		 switch(position){
		 case 0:
			 
			 // Only value 1 (ko) uses the unprefixed drawables. Values 0, 2 and 3 all pick the
			 // same en_ set, so ja and zh look the same as en.
			 switch(Constans.LANGAUGE_VALUE){
			 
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
			 
			 break;//end 기본모델
			 
		 case 1://프리미엄모델
			 
			 // The same rule applies on the premium page: value 1 uses the plain drawables, and 0,
			 // 2 and 3 share the lan_ set. Indices 0 to 2, 3 to 4, 5 to 6 and 7 to 8 share a name
			 // image.
			 switch(Constans.LANGAUGE_VALUE){
			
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
		 }//end switch(position)

	}

	/**
	 * Removes the page view from the pager. The field arrays still point to its image views until
	 * that page is built again.
	 */
	@Override
	public void destroyItem(View pager, int position, Object view) {
		((ViewPager) pager).removeView((View) view);
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	/**
	 * Fires only for views that received a listener, which are the open models. After starting
	 * GalleryPhotoMenu it finishes the hosting GalleryMenu and applies the appear/hold transition.
	 * These last two steps run after the switch for any id, even one with no matching case.
	 */
	@Override
	public void onClick(View v) {
		// The ids set in setBasicModel and setPremiumModel are switched on here, so changing those
		// constants changes which data value is sent.
		switch (v.getId()) {
		case gbImgButton_Model1:			
			// The data extra is the model index 0 to 8 for basic models. GalleryPhotoMenu receives
			// it under the key "data".
			Intent intent1 = new Intent(mContext,GalleryPhotoMenu.class);
			intent1.putExtra("data", 0);
			mContext.startActivity(intent1);	
			break;
		case gbImgButton_Model2:
			Intent intent2 = new Intent(mContext,GalleryPhotoMenu.class);
			intent2.putExtra("data", 1);
			mContext.startActivity(intent2);		
			break;
		case gbImgButton_Model3:
			Intent intent3 = new Intent(mContext,GalleryPhotoMenu.class);
			intent3.putExtra("data", 2);
			mContext.startActivity(intent3);		
			break;
		case gbImgButton_Model4:
			Intent intent4 = new Intent(mContext,GalleryPhotoMenu.class);
			intent4.putExtra("data", 3);
			mContext.startActivity(intent4);		
			break;
		case gbImgButton_Model5:
			Intent intent5 = new Intent(mContext,GalleryPhotoMenu.class);
			intent5.putExtra("data", 4);
			mContext.startActivity(intent5);		
			break;
		case gbImgButton_Model6:
			Intent intent6 = new Intent(mContext,GalleryPhotoMenu.class);
			intent6.putExtra("data", 5);
			mContext.startActivity(intent6);			
			break;
		case gbImgButton_Model7:
			Intent intent7 = new Intent(mContext,GalleryPhotoMenu.class);
			intent7.putExtra("data", 6);
			mContext.startActivity(intent7);			
			break;
		case gbImgButton_Model8:
			Intent intent8 = new Intent(mContext,GalleryPhotoMenu.class);
			intent8.putExtra("data", 7);
			mContext.startActivity(intent8);							
			break;
		case gbImgButton_Model9:
			Intent intent9 = new Intent(mContext,GalleryPhotoMenu.class);
			intent9.putExtra("data", 8);
			mContext.startActivity(intent9);		
			break;
			
		// Premium models continue the numbering at 9, one less than their view id, so the
		// receiving screen gets one continuous index range from 0 to 17.
		case gpImgButton_Model1:
			Intent intent10 = new Intent(mContext,GalleryPhotoMenu.class);
			intent10.putExtra("data", 9);
			mContext.startActivity(intent10);		
			break;
			
		case gpImgButton_Model2:
			Intent intent11 = new Intent(mContext,GalleryPhotoMenu.class);
			intent11.putExtra("data", 10);
			mContext.startActivity(intent11);		
			break;
			
		case gpImgButton_Model3:
			Intent intent12 = new Intent(mContext,GalleryPhotoMenu.class);
			intent12.putExtra("data", 11);
			mContext.startActivity(intent12);		
			break;
			
		case gpImgButton_Model4:
			Intent intent13 = new Intent(mContext,GalleryPhotoMenu.class);
			intent13.putExtra("data", 12);
			mContext.startActivity(intent13);		
			break;
			
		case gpImgButton_Model5:
			Intent intent14 = new Intent(mContext,GalleryPhotoMenu.class);
			intent14.putExtra("data", 13);
			mContext.startActivity(intent14);		
			break;
			
		case gpImgButton_Model6:
			Intent intent15 = new Intent(mContext,GalleryPhotoMenu.class);
			intent15.putExtra("data", 14);
			mContext.startActivity(intent15);		
			break;
			
		case gpImgButton_Model7:
			Intent intent16 = new Intent(mContext,GalleryPhotoMenu.class);
			intent16.putExtra("data", 15);
			mContext.startActivity(intent16);		
			break;
			
		case gpImgButton_Model8:
			Intent intent17 = new Intent(mContext,GalleryPhotoMenu.class);
			intent17.putExtra("data", 16);
			mContext.startActivity(intent17);		
			break;
			
		case gpImgButton_Model9:
			Intent intent18 = new Intent(mContext,GalleryPhotoMenu.class);
			intent18.putExtra("data", 17);
			mContext.startActivity(intent18);		
			break;
			
		}// end switch
		 ((GalleryMenu) mContext).finish();
		 ((GalleryMenu) mContext).overridePendingTransition(R.anim.appear, R.anim.hold);		
	}// end onClick

}
