/*
 * Fills in a sheet dialog's row view for the autocorrect option. It sets a tinted icon and the
 * title text, sets the switch's initial state from the stored flag, and then starts a
 * SwitchListener in the dialog's coroutine scope.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

import np.NPFog;

public final class AutocorrectToggleBinder implements TwoArgFunction {
    public final boolean enabled;

    public AutocorrectToggleBinder(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The caller must pass the dialog first and the row view second. Any other types throw
        // ClassCastException at these casts.
        SheetDialog dialog = (SheetDialog) obj;
        View view = (View) obj2;
        Context context = view.getContext();
        ColorSpec colorSpec = new AppComponent(1).resolve(context, 0);
        DrawableResult drawableResult = new DrawableResult(context.getDrawable(NPFog.d(2143162110)), colorSpec, 0.0f, null, 12);
        ((ImageView) view.findViewById(NPFog.d(2143030966))).setImageDrawable(drawableResult);
        ((TextView) view.findViewById(NPFog.d(2143030923))).setText(R.string.icon_assistant_feature_autocorrect_title);
        SwitchMaterial switchMaterial = (SwitchMaterial) view.findViewById(NPFog.d(2143031138));
        boolean z = this.enabled;
        // The switch starts as the negation of enabled, so a true flag leaves it unchecked. The
        // listener below receives the original flag, not the displayed state.
        switchMaterial.setChecked(!z);
        SwitchListener switchListener = new SwitchListener(switchMaterial, z, null);
        // The listener runs in the dialog's scope, so it is tied to the dialog's lifetime.
        CoroutineLauncher3.launch(dialog.scope, null, switchListener, 3);
        return UnitResult.INSTANCE;
    }
}
