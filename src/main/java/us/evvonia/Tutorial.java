/*
 * Simulates a fingerprint scan on a finger image and sends the user on to MainActivity only when
 * the press is held for the right time. A long press resets duration and starts a five-second
 * CountDownTimer, and each tick steps through imgs and adds 400 to duration. On release, the touch
 * listener cancels the timer and judges duration. Failures increase wrong, play a sound and show a
 * red message that placeFinger replaces a second later. Rate() uses the database handle opened in
 * onCreate and closed in onDestroy.
 */
package us.evvonia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBarActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class Tutorial extends ActionBarActivity {
	private CountDownTimer timer;
	private int cnt=0;
	TextView textView1;
	TextView scan;
	private int wrong=0;
	ImageView img;
	private MediaPlayer m=new MediaPlayer();
	private Boolean Conf=false;
	private Boolean CLicked=true;
	 SharedPreferences sharedPreferences ;
	    WindowManager manager ;
	    
	    
	    
	    
		/**
		 * Scan frames are shown in order, one per tick, and the last index is where a scan is
		 * marked failed.
		 */
		int[] imgs={R.drawable.finger_1,R.drawable.finger_2_full,R.drawable.finger_3_full,R.drawable.finger_4_full,R.drawable.finger_5_full,R.drawable.finger_6};
		int count=0;
		int idcount=0;
		/**
		 * Starts at 800, outside the 900–1500 pass range, so a release without a preceding long
		 * press is denied.
		 */
		int duration = 800; //Count Clicked Scanning Time
		// Shown a second after "Acess Denied".
		private final Runnable placeFinger = new Runnable() {
			public void run() {
				scan.setTextColor(Color.WHITE);
				scan.setText("Place your Finger");
			}
		};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	               WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.activity_tutorial);

	
		/**
		 * Databse
		 */
		mydb = openOrCreateDatabase("fingers", Context.MODE_PRIVATE, null);
		mydb.execSQL("CREATE TABLE IF NOT EXISTS RATES (id INTEGER PRIMARY KEY AUTOINCREMENT,RATING varchar);");
		
		
		img=(ImageView)findViewById(R.id.finger);
		scan=(TextView)findViewById(R.id.scan);
		textView1=(TextView)findViewById(R.id.textView1);
		sharedPreferences = getSharedPreferences(Strings.pref,
				MODE_PRIVATE);
		
		
		img.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
		        switch(event.getAction())
		        {
		        case MotionEvent.ACTION_UP:
		    
		        	
		        	// Stops the ticks so duration keeps the value it had at release; timer is null
		        	// before the first long press.
		        	if(timer!=null)
		        		timer.cancel();
		        	cnt=0;
		        	// Both branches below assign a newly created player to m, so the old one is
		        	// freed here first.
		        	m.release();

					// Ticks add 400 starting from 0, so 2 ticks give 800 (denied), 3 give 1200
					// (accepted) and 4 give 1600 (denied). Only a release during the third tick
					// passes.
					if(duration>=900 && duration<=1500)
					{
						duration=800;

						scan.setText("Place Again for 3 Second to Confirm");
						scan.setTextColor(Color.GREEN);
						img.setImageResource(R.drawable.finger_0);
						
						m=MediaPlayer.create(Tutorial.this, R.raw.ok);
						m.start();
						
						
						
						Intent k=new Intent(Tutorial.this,MainActivity.class);
						startActivity(k);
						Conf=true;
						}
					
					  
					else {
							wrong++;
							// The first three failures play the wrong sound; the fourth plays the
							// alarm, shows the red finger and resets the count to zero.
							if(wrong<=3)
							{
								m=MediaPlayer.create(Tutorial.this, R.raw.wrong);
								m.start();
								img.setImageResource(R.drawable.finger_0);
								
							}else
							{
								wrong=0;
								m=MediaPlayer.create(Tutorial.this, R.raw.alarm);
								m.start();	
								
								
								img.setImageResource(R.drawable.finger_1_wrong);
							}
							
							scan.setTextColor(Color.RED);
			        		scan.setText("Acess Denied");
			        		Conf=false;
			        		scan.postDelayed(placeFinger, 1000);
						}
					
				
		            break;
		        }
		 		// Not consuming the event leaves the view to handle touches itself, which is what
		 		// still fires the long-click listener.
		 		return false;
			}
		});
		
		
	//Long Touch listener	
			img.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					
					
					// There are at most five one-second ticks, and onFinish does nothing, so the
					// result is decided only on release.
					int seconds = 5;
					int millisInFuture = seconds * 1000 ;
					int countDownInterval = 1000;
					
					
					scan.setTextColor(getResources().getColor(R.color.scan));
					scan.setText("Scanning");
					
	        			duration = 0;
	        		
	        			count=0;
	        		
					timer=new CountDownTimer(millisInFuture,countDownInterval) {
					
					    public void onTick(long millisUntilFinished) {
					    	cnt=cnt+1;
					    	
					    	textView1.setText(cnt+"");
					    	
					    	img.setImageResource(imgs[count]);
					    	 duration = duration + 400;
					    	
					    	 // Once count reaches the last index it stops advancing, so every
					    	 // later tick shows the red finger, denies the scan and adds one to
					    	 // wrong.
					    	 if(count==imgs.length-1)
					         {
					         	img.setImageResource(R.drawable.finger_1_wrong);
					         	
					         	scan.setTextColor(Color.RED);
				        		scan.setText("Acess Denied");
				        		Conf=false;
				        		scan.postDelayed(placeFinger, 1000);
				        		wrong++;
					         
					         }
					    	 else count++;
					    	
					    }
					    
					 
					    public void onFinish() {
					    
					    } 
					  }.start();	
							
								return false;
				}});
		
		
		
		
	}

	
	// Back navigation is disabled on this screen
	@Override
	public void onBackPressed() {
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the handle opened in onCreate, so Rate() must run before this point.
		mydb.close();
	}

	
	
	
	
	

	
	/**
	 * Rate Application
	 */
	
	
	private SQLiteDatabase mydb;
	private Dialogs cdd;

	private Dialogs rates;
	
	public void Rate()
	{
		 // Rows are only inserted by the Yes button below, so any row means the box was already
		 // answered and is skipped.
		 Cursor cursor4 = mydb.rawQuery("SELECT * FROM RATES LIMIT 1 ",    null);
		    if(cursor4.moveToFirst())
		    {
		    	
		        while(cursor4.moveToNext())
		        {
	//Dont Show
		        }
		    }else
		    {
//		    	Show the rate box for Arabic or French display languages
		    	if(Locale.getDefault().getDisplayLanguage().equalsIgnoreCase("العربية") || Locale.getDefault().getDisplayLanguage().equalsIgnoreCase("Français"))
		    	{
		    		rates=new Dialogs(Tutorial.this);
		 			rates.setCancelable(false);
		 			rates.show();
			 		rates.yes.setOnClickListener(new View.OnClickListener() {
			 		
					public void onClick(View v) {
						rates.dismiss();
						
						final String PACKAGE_NAME = getApplicationContext().getPackageName();
					     // If no app handles market: links, the exception is swallowed and the row
					     // is still written, so the box will not show again.
					     try {
					     startActivity(new Intent(Intent.ACTION_VIEW,
					    		    Uri.parse("market://details?id=" + PACKAGE_NAME)));
					     } catch (ActivityNotFoundException e) {
					     }
					     
					     mydb.execSQL("insert into RATES (RATING) VALUES ('YES');");
					     
					}
				});
			 		rates.no.setOnClickListener(new View.OnClickListener() {
				 		
						public void onClick(View v) {
							
							rates.dismiss();

							  // No sends the user to the home screen without recording anything,
							  // so the box can return on a later call.
							  Intent startMain = new Intent(Intent.ACTION_MAIN);
								 
							  startMain.addCategory(Intent.CATEGORY_HOME);
	 
							  startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							  startActivity(startMain);
							  }
						  
		
					});
		    	}
		    	
		    	}
		    cursor4.close();
	}
	
	
	
	
	
	}
