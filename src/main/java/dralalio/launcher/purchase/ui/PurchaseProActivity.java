package dralalio.launcher.purchase.ui;

import android.app.Activity;

import app.core.PurchasePreview;

/** The screen that offers the paid unlock; its views attach the preview shown after buy is pressed. */
public class PurchaseProActivity extends Activity {
    public PurchasePreview previewImage;
}
