/*
 * Presents a dimmed full-screen dialog with three buttons whose art follows the saved locale and
 * whose click handlers the caller passes in as top, mid and bottom. onCreate inflates
 * dialog_pause, binds the buttons, sets their backgrounds and then attaches the handlers;
 * setImageSrc and setClickListner both need the buttons that setLayout finds. Resolving the locale
 * writes the shared static Constans.LANGAUGE_VALUE.
 */
package com.sylemex.game.matchpic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;

public class GamePauseDialog extends Dialog{

	Context mContext;
	
    /**
     * All three listeners stay null with this constructor, so its buttons do nothing.
     */
    public GamePauseDialog(Context context)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        // Unlike the listeners, mContext is set here, so setImageSrc can still read the locale.
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	
	   super.onCreate(savedInstanceState);
	
	   WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	   lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	   lpWindow.dimAmount = 0.8f;
	   getWindow().setAttributes(lpWindow);

	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   
	   // Has to precede setLayout so findViewById can locate the three buttons.
	   setContentView(R.layout.dialog_pause);

	   setLayout();
	   setImageSrc();
	   setClickListner(mContinueButton, mRestartButton, mGotomainButton);
   	}
    
    private View.OnClickListener mContinueButton;
    private View.OnClickListener mRestartButton;
    private View.OnClickListener mGotomainButton;
    
    private Button mContinue;
    private Button mRestart;
    private Button mGotomain;
    
    /**
     * top, mid and bottom go to mContinue, mRestart and mGotomain respectively, but only once
     * onCreate has found those buttons.
     */
    public GamePauseDialog(Context context, View.OnClickListener top,
	         View.OnClickListener mid, View.OnClickListener bottom) {
	  super(context, android.R.style.Theme_Translucent_NoTitleBar);
	  mContext = context; 
	  mContinueButton = top;
	  mRestartButton = mid;
	  mGotomainButton = bottom;
	  
	 }
	

    private void setLayout()
    {
    	mContinue = (Button)findViewById(R.id.continuebtn);
    	mRestart = (Button)findViewById(R.id.restartbtn);
    	mGotomain = (Button)findViewById(R.id.gotomainbtn);
    	
    }
    
    private void setImageSrc() {
		
 		String LANGAUGE = OptionMenu.getKeyValue(mContext,"Locale");
		
		  // Example: a saved "en" sets the shared index to 0 and the switch picks the _en
		  // backgrounds; a code outside en, ko, ja and zh leaves the index at its previous value.
		  if(LANGAUGE.equals("ko")){
           	Constans.LANGAUGE_VALUE =1;
     	  }else if(LANGAUGE.equals("en")){
           	Constans.LANGAUGE_VALUE =0;
     	  }else if(LANGAUGE.equals("ja")){
           	Constans.LANGAUGE_VALUE =2;
     	  }else if(LANGAUGE.equals("zh")){
           	Constans.LANGAUGE_VALUE =3;
     	  }
       
		// Values other than 0 to 3 skip every case, leaving the layout's default backgrounds.
		switch(Constans.LANGAUGE_VALUE)
		{
	     case 0:
	    	mContinue.setBackgroundResource(R.drawable.dialog_continue_en);
	    	mRestart.setBackgroundResource(R.drawable.dialog_restart_en);
	    	mGotomain.setBackgroundResource(R.drawable.dialog_gotomain_en);
	    	break;
	     case 1:
	    	mContinue.setBackgroundResource(R.drawable.dialog_continue);
	    	mRestart.setBackgroundResource(R.drawable.dialog_restart);
	    	mGotomain.setBackgroundResource(R.drawable.dialog_gotomain);
	    	break;
	     case 2:
	    	 mContinue.setBackgroundResource(R.drawable.dialog_continue_jap);
	    	 mRestart.setBackgroundResource(R.drawable.dialog_restart_jap);
	    	 mGotomain.setBackgroundResource(R.drawable.dialog_gotomain_jap);
	    	break;	    	
	     case 3:
	    	 mContinue.setBackgroundResource(R.drawable.dialog_continue_chin);
	    	 mRestart.setBackgroundResource(R.drawable.dialog_restart_chin);
	    	 mGotomain.setBackgroundResource(R.drawable.dialog_gotomain_chin);
	    	break;
		}
	}

	/**
	 * Called last in onCreate, once all three buttons have been found by setLayout.
	 */
	private void setClickListner(View.OnClickListener top, View.OnClickListener mid, View.OnClickListener bottom)
	{
		mContinue.setOnClickListener(top);
		mRestart.setOnClickListener(mid);
		mGotomain.setOnClickListener(bottom);
	}
}
