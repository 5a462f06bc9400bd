/*
 * Decides when the new-year statistics tip is due and builds its dialog item. isEnabledFor
 * requires the feature gate to be on and at least nine months since the tip's stored last-shown
 * time. createTutorial accepts only the NEW_YEAR_STATISTICS kind and returns a slot item whose
 * message names the current report year, with an action bound to this object.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;

import java.util.Calendar;

import np.NPFog;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

public final class NewYearTipState implements NotificationSettings, KoinComponent {
    public final Context context;
    public final FeatureGate featureGate;
    public final SharedPreferences preferences;
    public final TipStateStore stateHolder;

    public NewYearTipState(SharedPreferences sharedPreferences, Context context, TipStateStore stateHolder, FeatureGate featureGate) {
        this.preferences = sharedPreferences;
        this.context = context;
        this.stateHolder = stateHolder;
        this.featureGate = featureGate;
    }

    @Override // org.koin.core.component.KoinComponent
    public final Koin getKoin() {
        // Dependency lookups resolve against the application-wide Koin container held by
        // GlobalContext.
        return GlobalContext.INSTANCE.get();
    }

    @Override // app.core.NotificationSettings
    public final boolean isEnabledFor(NoticeKind kind) {
        // With the gate off, the tip is never due, whatever time has passed.
        if (!this.featureGate.isEnabled()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // The stored value is a millisecond timestamp; a missing key yields zero, the epoch, so a
        // tip never shown is due at once.
        calendar.setTimeInMillis(this.preferences.getLong("dralalio.launcher.key.LAST_NEW_YEAR_USAGE_TIP_SHOWN_TIME", 0L));
        // Calendar field 2 is the month: show again once 9 months have passed.
        calendar.add(2, 9);
        // The comparison is strict, so at exactly nine months the result is still false.
        return calendar.getTimeInMillis() < currentTimeMillis;
    }

    @Override // app.core.NotificationSettings
    public final SlotViewItem createTutorial(NoticeKind kind, TipRequest request) {
        // Any other kind is rejected with an exception rather than an empty item.
        if (kind != NoticeKind.NEW_YEAR_STATISTICS) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        ReportYear reportYear = ReportYear.current();
        Object[] objArr = {reportYear};
        // The string resource id comes from NPFog.d and is formatted with the report year as its
        // only argument.
        String string = this.context.getString(NPFog.d(2141457013), objArr);
        ActionDispatcher2 action = new ActionDispatcher2(20, this);
        SlotViewItem dialog = FeatureA.create((FeatureA) request.feature, request, 0, string, R.string.button_show, R.drawable.ic_deprecated_rewind, action, 210);
        return dialog;
    }
}
