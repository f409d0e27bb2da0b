/*
 * Presents a dimmed full-screen dialog with a localized message image and two buttons, wiring
 * caller-given click handlers to them. onCreate inflates dialog_exit, then finds the views, sets
 * images by the saved locale and attaches the handlers, an order forced by each later step needing
 * the views found first. Resolving the locale updates the shared static Constans.LANGAUGE_VALUE.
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

public class GameExitDialog extends Dialog{

	ImageView message;
	Context mContext;
	
    protected void onCreate(Bundle savedInstanceState) {
	
	   super.onCreate(savedInstanceState);
	
	   WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	   lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	   lpWindow.dimAmount = 0.8f;
	   getWindow().setAttributes(lpWindow);

	   // Hides the status bar while the dialog shows, so together with the translucent theme the
	   // dialog covers the whole screen.
	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   
	   setContentView(R.layout.dialog_exit);
	   setLayout();
	   setImageSrc();
	   setClickListner(mYesButton, mNoButton);
   	}
    
    /**
     * mContext and both listeners stay null when this constructor is used.
     */
    public GameExitDialog(Context context)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }
    private View.OnClickListener mYesButton;
    private View.OnClickListener mNoButton;
    private Button mYes;
    private Button mNo;
    
    /**
     * Handlers are stored, not attached, because the buttons are only found after setContentView
     * in onCreate.
     */
    public GameExitDialog(Context context, View.OnClickListener leftListner,
	         View.OnClickListener rightListner) {
	  super(context, android.R.style.Theme_Translucent_NoTitleBar);
	  mContext = context; 
	  mYesButton = leftListner;
	  mNoButton = rightListner;
	  
	 }
    private void setLayout()
    {
    	mYes = (Button)findViewById(R.id.yes);
    	mNo = (Button)findViewById(R.id.no);
    	message = (ImageView)findViewById(R.id.exitmessage);
    }
    
    
	private void setImageSrc() {
		
		// Reads the saved locale code, under the key "Locale", through the context stored at
		// construction.
		String LANGAUGE = OptionMenu.getKeyValue(mContext,"Locale");
		
		  // Unknown codes leave the shared index untouched; only en, ko, ja and zh map to 0, 1, 2
		  // and 3.
		  if(LANGAUGE.equals("ko")){
          	Constans.LANGAUGE_VALUE =1;
    	  }else if(LANGAUGE.equals("en")){
          	Constans.LANGAUGE_VALUE =0;
    	  }else if(LANGAUGE.equals("ja")){
          	Constans.LANGAUGE_VALUE =2;
    	  }else if(LANGAUGE.equals("zh")){
          	Constans.LANGAUGE_VALUE =3;
    	  }
		
		// For index 1 this picks close_message and the plain dialog_yes and dialog_no art;
		// unmatched values change nothing.
		switch(Constans.LANGAUGE_VALUE)
		{
	     case 0:
	    	message.setImageResource(R.drawable.en_close_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes_en);
	    	mNo.setBackgroundResource(R.drawable.dialog_no_en);
	    	break;
	     case 1:
	    	message.setImageResource(R.drawable.close_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes);
	    	mNo.setBackgroundResource(R.drawable.dialog_no);
	    	break;
	     case 2:
	    	message.setImageResource(R.drawable.jap_close_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes_jap);
	    	mNo.setBackgroundResource(R.drawable.dialog_no_jap);
	    	break;	    	
	     case 3:
	    	message.setImageResource(R.drawable.chin_close_message);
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
