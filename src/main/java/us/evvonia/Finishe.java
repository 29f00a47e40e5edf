package us.evvonia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by Lock after a good scan: clears the Lock below it and starts one with "kill" = 1,
 * which finishes at once, so the lock screen closes.
 */
public class Finishe extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent k = new Intent(this, Lock.class);
        k.putExtra("kill", 1);
        k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(k);
        finish();
    }
}
