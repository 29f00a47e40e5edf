package us.evvonia;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

/**
 * The rate prompt: a line asking to rate the app, with the buttons yes and no on which the caller
 * sets its listeners once show() has returned.
 */
public class Dialogs extends Dialog {
    public Button yes, no;

    public Dialogs(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogs);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
    }
}
