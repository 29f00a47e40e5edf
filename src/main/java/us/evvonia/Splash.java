/*
 * Sends an AppsFlyer tracking event and makes sure the CONFIRM and RATES tables exist in the
 * "fingers" database. It then routes the user to MainActivity when CONFIRM holds at least one row,
 * and to Confirm otherwise.
 */
package us.evvonia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;

public class Splash extends Activity {
    private SQLiteDatabase mydb;
    private Boolean Conf=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
/**
 * Apps Flyer
 */
        AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_DEV_KEY");
        AppsFlyerLib.sendTracking(getApplicationContext());

/**
 * DATABASE
 */
        mydb = openOrCreateDatabase("fingers", Context.MODE_PRIVATE, null);
        // IF NOT EXISTS lets both statements run on every launch without failing once the tables
        // are there.
        mydb.execSQL("CREATE TABLE IF NOT EXISTS CONFIRM (id INTEGER PRIMARY KEY AUTOINCREMENT,CONFIRM varchar);");
        mydb.execSQL("CREATE TABLE IF NOT EXISTS RATES (id INTEGER PRIMARY KEY AUTOINCREMENT,RATING varchar);");
        // LIMIT 1 means the loop below runs at most once, so MainActivity is started a single
        // time.
        Cursor cursor4 = mydb.rawQuery("SELECT * FROM CONFIRM LIMIT 1 ",    null);

        if(cursor4.moveToFirst())
        {

            do
            {
                Intent k=new Intent(Splash.this,MainActivity.class);
                startActivity(k);
            } while(cursor4.moveToNext());
        }else
        {
            Intent k=new Intent(Splash.this,Confirm.class);
            startActivity(k);
        }
        // No handle is kept after routing is decided, so the cursor and database are closed here.
        cursor4.close();
        mydb.close();


    }



}
