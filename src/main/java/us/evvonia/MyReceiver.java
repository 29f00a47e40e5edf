/*
 * On any broadcast it receives, reads the app's shared preferences and opens the Lock activity
 * unless the stored lock flag is true.
 */
package us.evvonia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class MyReceiver extends BroadcastReceiver {

	SharedPreferences sharedPreferences ;

	@Override
	public void onReceive(Context context, Intent intent) {
		sharedPreferences =context.getSharedPreferences(Strings.pref, Context.MODE_PRIVATE);

		start_lockscreen(context);
	}



	private void start_lockscreen(Context context) {



		// The flag defaults to false when it was never written, so the lock screen is shown.
		boolean restricted = sharedPreferences.getBoolean(Strings.lock, false);

		if(!restricted)
		{

			Intent mIntent = new Intent(context, Lock.class);

			// A receiver's context is not an activity, so the new activity needs its own task.
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			context.startActivity(mIntent);
		}

	}

}
