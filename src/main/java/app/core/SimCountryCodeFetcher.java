/*
 * Coroutine body that reads the device's country from the telephony service and returns it as an
 * uppercase CountryCode, or null when none is available. invoke builds a fresh instance through
 * create and runs invokeSuspend at once. The body has no suspension points, so its value comes
 * back directly.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public final class SimCountryCodeFetcher extends SuspendLambda implements TwoArgFunction {
    public final Context context;

    public SimCountryCodeFetcher(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object obj) {
        // The extra argument is ignored; each new coroutine only needs the context.
        return new SimCountryCodeFetcher(this.context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object object) {
        kotlin.coroutines.Continuation $completion = (kotlin.coroutines.Continuation) object;
        kotlinx.coroutines.CoroutineScope cscope = (kotlinx.coroutines.CoroutineScope) p1;
        return ((SimCountryCodeFetcher) create($completion, cscope)).invokeSuspend(UnitResult.INSTANCE);
    }

    // Prefers the SIM's country and falls back to the network's; empty values count as missing.
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultChecker.check($result);
        // "phone" is the TELEPHONY_SERVICE name; a device without that service yields null, and
        // the result is null.
        TelephonyManager telephonyManager = (TelephonyManager) this.context.getSystemService("phone");
        if (telephonyManager == null) {
            return null;
        }
        String simCountryIso = telephonyManager.getSimCountryIso();
        String countryIso = (simCountryIso == null || simCountryIso.length() == 0) ? null : simCountryIso;
        if (countryIso == null) {
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            countryIso = (networkCountryIso == null || networkCountryIso.length() == 0) ? null : networkCountryIso;
            if (countryIso == null) {
                return null;
            }
        }
        // Uppercasing with Locale.ENGLISH keeps codes stable under locales with special casing
        // rules, such as Turkish dotless i; for example "us" becomes "US".
        Locale locale = Locale.ENGLISH;
        String upperCase = countryIso.toUpperCase(locale);
        CountryCode.validate(upperCase);
        return new CountryCode(upperCase);
    }
}
