/*
 * Shows a full-screen, dimmed dialog holding a localized message image and yes/no buttons whose
 * handlers the caller supplies. onCreate inflates dialog_cantgame, setLayout binds the views,
 * setImageSrc chooses images for the saved locale, and setClickListner attaches the handlers, each
 * step using fields the one before it fills. setImageSrc also writes the shared static
 * Constans.LANGAUGE_VALUE, which other code may read afterwards.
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

public class GameCantDialog extends Dialog{

	ImageView message;
	Context mContext;
	
    /**
     * Leaves mContext and both listeners null; only the three-argument constructor fills them.
     */
    public GameCantDialog(Context context)
    {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }
    protected void onCreate(Bundle savedInstanceState) {
	
	   super.onCreate(savedInstanceState);
	
	   WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
	   lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	   lpWindow.dimAmount = 0.8f;
	   getWindow().setAttributes(lpWindow);

	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	   
	   setContentView(R.layout.dialog_cantgame);
	   // Must come after setContentView, because findViewById only finds views in the inflated
	   // layout.
	   setLayout();
	   setImageSrc();
	   setClickListner(mYesButton, mNoButton);
   	}
    
    private View.OnClickListener mYesButton;
    private View.OnClickListener mNoButton;
    private Button mYes;
    private Button mNo;
    
    /**
     * Only stores the handlers; onCreate later attaches leftListner to the yes button and
     * rightListner to the no button.
     */
    public GameCantDialog(Context context, View.OnClickListener leftListner,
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
    	message = (ImageView)findViewById(R.id.lipmessage);
    }
    
    
	private void setImageSrc() {
		
		String LANGAUGE = OptionMenu.getKeyValue(mContext,"Locale");
		
		  // Maps the saved locale code to the shared index: en 0, ko 1, ja 2, zh 3. Any other code
		  // writes nothing, so the index keeps its last value; a saved "fr" after an earlier "ja"
		  // still yields 2.
		  if(LANGAUGE.equals("ko")){
          	Constans.LANGAUGE_VALUE =1;
    	  }else if(LANGAUGE.equals("en")){
          	Constans.LANGAUGE_VALUE =0;
    	  }else if(LANGAUGE.equals("ja")){
          	Constans.LANGAUGE_VALUE =2;
    	  }else if(LANGAUGE.equals("zh")){
          	Constans.LANGAUGE_VALUE =3;
    	  }		
		
		// An index outside 0 to 3 matches no case, and the views keep whatever the layout gave
		// them.
		switch(Constans.LANGAUGE_VALUE)
		{
	     case 0:
	    	message.setImageResource(R.drawable.en_lip_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes_en);
	    	mNo.setBackgroundResource(R.drawable.dialog_no_en);
	    	break;
	     case 1:
	    	message.setImageResource(R.drawable.lip_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes);
	    	mNo.setBackgroundResource(R.drawable.dialog_no);
	    	break;
	     case 2:
	    	message.setImageResource(R.drawable.jap_lip_message);
	    	mYes.setBackgroundResource(R.drawable.dialog_yes_jap);
	    	mNo.setBackgroundResource(R.drawable.dialog_no_jap);
	    	break;	    	
	     case 3:
	    	message.setImageResource(R.drawable.chin_lip_message);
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
