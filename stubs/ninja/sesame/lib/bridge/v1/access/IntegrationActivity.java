package ninja.sesame.lib.bridge.v1.access;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.core.IntegrationToggleListener;

/**
 * Stand-in for the bridge library's screen where the other app asks to enable the integration
 * (outside code that no registry serves). It shows the screen's two buttons, whose clicks the
 * tree's copy of the library's listener handles: cancel hands back the stored choice, enable
 * turns the integration on.
 */
public class IntegrationActivity extends android.app.Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new IntegrationToggleListener(this, 0));
        Button enable = new Button(this);
        enable.setText(android.R.string.ok);
        enable.setOnClickListener(new IntegrationToggleListener(this, 1));
        buttons.addView(cancel);
        buttons.addView(enable);
        setContentView(buttons);
    }
}
