/*
 * Builds a dimmed, full-screen yes/no dialog whose message image and button art follow the saved
 * locale, with click handlers passed in by the caller. onCreate inflates dialog_cantphotoview and
 * then runs setLayout, setImageSrc and setClickListner in that order, since the last two use the
 * views the first one looks up. The locale index it resolves is stored in the shared static
 * Constans.LANGAUGE_VALUE.
 */
package com.sylemex.game.matchpic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.sylemex.game.common.Constans;
import com.sylemex.game.matchpic.R;
import com.sylemex.game.matchpic.activity.OptionMenu;

public class GameCantModel extends Dialog{

	ImageView message;
	Context mContext;
	
    /**
     * With this constructor mContext and the yes/no listeners are never set and stay null.
     */
    public GameCantModel(Context context)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }
    protected void onCreate(Bundle savedInstanceState) {
	
	   super.onCreate(savedInstanceState);
	
	   // These params carry only FLAG_DIM_BEHIND with a 0.8 dim amount; setAttributes applies them
	   // to the window so what lies behind the dialog is darkened.
	   WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	   lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	   lpWindow.dimAmount = 0.8f;
	   getWindow().setAttributes(lpWindow);

	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   
	   setContentView(R.layout.dialog_cantphotoview);
	   setLayout();
	   setImageSrc();
	   setClickListner(mYesButton, mNoButton);
   	}
    
    private View.OnClickListener mYesButton;
    private View.OnClickListener mNoButton;
    private Button mYes;
    private Button mNo;
    
    public GameCantModel(Context context, View.OnClickListener leftListner,
	         View.OnClickListener rightListner) {
	  super(context, android.R.style.Theme_Translucent_NoTitleBar);
	  // Kept for setImageSrc, which reads the locale preference through it during onCreate.
	  mContext = context; 
	  mYesButton = leftListner;
	  mNoButton = rightListner;
	  
	 }
	

    private void setLayout()
    {
    	mYes = (Button)findViewById(R.id.yes);
    	mNo = (Button)findViewById(R.id.no);
    	message = (ImageView)findViewById(R.id.modelmessage);
    }
    
    
	private void setImageSrc() {
		
		String LANGAUGE = OptionMenu.getKeyValue(mContext,"Locale");
		
		  // Example: a saved "zh" sets the shared index to 3, and the switch below then picks the
		  // Chinese message and button images.
		  if(LANGAUGE.equals("ko")){
          	Constans.LANGAUGE_VALUE =1;
    	  }else if(LANGAUGE.equals("en")){
          	Constans.LANGAUGE_VALUE =0;
    	  }else if(LANGAUGE.equals("ja")){
          	Constans.LANGAUGE_VALUE =2;
    	  }else if(LANGAUGE.equals("zh")){
          	Constans.LANGAUGE_VALUE =3;
    	  }				
		
		// When the index is none of 0 to 3, no branch runs and the layout's own images stay.
		switch(Constans.LANGAUGE_VALUE)
		{
	     case 0:
	    	message.setImageResource(R.drawable.en_modelbuy_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes_en);
	    	mNo.setBackgroundResource(R.drawable.dialog_no_en);
	    	break;
	     case 1:
	    	message.setImageResource(R.drawable.modelbuy_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes);
	    	mNo.setBackgroundResource(R.drawable.dialog_no);
	    	break;
	     case 2:
	    	message.setImageResource(R.drawable.jap_modelbuy_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes_jap);
	    	mNo.setBackgroundResource(R.drawable.dialog_no_jap);
	    	break;	    	
	     case 3:
	    	message.setImageResource(R.drawable.chin_modelbuy_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes_chin);
	    	mNo.setBackgroundResource(R.drawable.dialog_no_chin);
	    	break;
		}		
	}
	
	private void setClickListner(View.OnClickListener yes, View.OnClickListener no)
	{
		mYes.setOnClickListener(yes);
		mNo.setOnClickListener(no);
	}
}
