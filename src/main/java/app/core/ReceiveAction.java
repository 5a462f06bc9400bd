/*
 * Three-argument callback that, on every call, refreshes the weather settings and returns
 * UnitResult.INSTANCE.
 */
package app.core;

/** Action of a weather dialog row; caseId 2 refreshes the weather for the fixed location. */
public final class ReceiveAction implements SuspendFunction {
    public final PackActionHandler handler;
    public final int caseId;
    public final WeatherSettings settings;

    public ReceiveAction(PackActionHandler handler, int caseId, WeatherSettings settings) {
        this.handler = handler;
        this.caseId = caseId;
        this.settings = settings;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        // The dialog, view, continuation, handler and caseId play no part here; every call
        // refreshes the same settings object.
        settings.refresh();
        return UnitResult.INSTANCE;
    }
}
