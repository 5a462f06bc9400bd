package app.core;

import android.view.View;
import android.widget.TextView;

import np.NPFog;

import org.koin.core.context.GlobalContext;

public final class TypefaceViewHolder extends ItemRecord {
    public final TextView titleView;

    /**
     * Bit 4 of the hint marks the record fixed. Bit 8 clear selects the primary font family, and
     * set selects the secondary family.
     */
    public TypefaceViewHolder(HostContext2 context, View view, int typefacePolicyHint) {
        super(context, view, (typefacePolicyHint & 4) != 0);
        boolean primaryTypeface = (typefacePolicyHint & 8) == 0;
        this.titleView = (TextView) view.findViewById(NPFog.d(2143031066));
        // The font manager comes from the app-wide dependency registry. It is cast to its
        // implementation to reach the font families.
        FontManager fontManager = (FontManager) GlobalContext.INSTANCE.get().get(TypeKeys.of(FontManager.class), null, null);
        TextView label = this.titleView;
        label.setTypeface(primaryTypeface ? ((FontManager) fontManager).fontSet.body.typeface : ((FontManager) fontManager).fontSet.title.typeface);
    }
}
