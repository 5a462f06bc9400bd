/*
 * Binds dialog or sheet content through a two-argument apply, with the variant code choosing the
 * behavior. The five untyped constructor slots are reused differently by each variant. Variant 0
 * launches a SheetLaunchTask coroutine in the lifecycle scope of the purchase sheet's owner. The
 * other variant fills latitude and longitude input fields from saved coordinates or defaults and
 * attaches a submit handler to the longitude field. It then focuses latitude and opens the soft
 * keyboard. Both variants return UnitResult.INSTANCE.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;

import np.NPFog;

public final class DialogContentBinder implements PairFunction {
    public final Object context;
    public final Object formatter;
    public final int variant;
    public final Object listener;
    public final Object numberFormat;
    public final Object callback;

    /**
     * Argument order differs from field order: obj goes to formatter, obj2 to context, obj3 to
     * listener, obj4 to numberFormat and obj5 to callback.
     */
    public DialogContentBinder(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.formatter = obj;
        this.context = obj2;
        this.listener = obj3;
        this.numberFormat = obj4;
        this.callback = obj5;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                SimplePurchaseSheet sheet = (SimplePurchaseSheet) obj;
                View sheetView = (View) obj2;
                LifecycleJobScope scope = LifecycleScopes.scopeOf(sheet.lifecycleOwner);
                // In this variant the slots named formatter, context, numberFormat, callback and
                // listener hold the controller, item, geocode source, event callback and sheet
                // listener.
                SheetController controller = (SheetController) this.formatter;
                SheetItem item = (SheetItem) this.context;
                GeocodeSearchSource geocodeSearchSource = (GeocodeSearchSource) this.numberFormat;
                EventCallback eventCallback = (EventCallback) this.callback;
                SheetListener sheetListener = (SheetListener) this.listener;
                CoroutineBuilders.launch(scope, null, new SheetLaunchTask(controller, sheet, sheetView, item, sheetListener, geocodeSearchSource, eventCallback, null), 3);
                return UnitResult.INSTANCE;
            }
            default: {
                AutocorrectSettings settings = (AutocorrectSettings) obj;
                View view = (View) obj2;
                // Each coordinate field contains an EditText and a TextInputLayout with the same
                // inner ids, so the inner lookups below are scoped to one field to tell them
                // apart.
                View latitudeField = view.findViewById(NPFog.d(2143030628));
                View longitudeField = view.findViewById(NPFog.d(2143030631));
                int editTextId = NPFog.d(2143030992);
                EditText latitudeEditText = (EditText) latitudeField.findViewById(editTextId);
                EditText longitudeEditText = (EditText) longitudeField.findViewById(editTextId);
                int inputLayoutId = NPFog.d(2143030994);
                TextInputLayout latitudeInputLayout = (TextInputLayout) latitudeField.findViewById(inputLayoutId);
                TextInputLayout longitudeInputLayout = (TextInputLayout) longitudeField.findViewById(inputLayoutId);
                Drawable latitudeIcon = latitudeInputLayout.getContext().getDrawable(NPFog.d(2143162175));
                Context settingsContext = settings.context;
                CharSequence latitudeLabel = settingsContext.getText(R.string.coordinates_latitude);
                Coordinates coordinates = (Coordinates) this.context;
                // Without saved coordinates the fields start from fixed default values
                Number latitudeValue = coordinates != null ? (Number) Float.valueOf(coordinates.latitude) : Double.valueOf(43.08);
                // The formatter slot holds the DecimalFormat here, and both field texts are
                // formatted through it, so they share one number style.
                Format decimalFormat = (DecimalFormat) this.formatter;
                // The latitude field gets no submit handler; only the longitude field, configured
                // below, receives one.
                TextFields.configure(latitudeInputLayout, latitudeEditText, decimalFormat.format(latitudeValue), latitudeLabel, null, null, latitudeIcon, 12290, true, null, null, 1584);
                Drawable longitudeIcon = longitudeInputLayout.getContext().getDrawable(NPFog.d(2143162172));
                CharSequence longitudeLabel = settingsContext.getText(R.string.coordinates_longitude);
                String longitudeText = decimalFormat.format(coordinates != null ? (Object) Float.valueOf(coordinates.longitude) : Double.valueOf(-79.07));
                GeocodeListener geocodeListener = (GeocodeListener) this.callback;
                CoordinateFormatter coordinateFormatter = (CoordinateFormatter) this.listener;
                NumberFormat numberFormat = (NumberFormat) this.numberFormat;
                // The submit handler gets both EditTexts and both layouts, so it has the pair of
                // fields and not just the one it is attached to.
                TextFields.configure(longitudeInputLayout, longitudeEditText, longitudeText, longitudeLabel, null, null, longitudeIcon, 12290, true, null,
                        new CoordinateSubmitHandler(settings, coordinateFormatter, numberFormat, latitudeEditText, longitudeEditText, latitudeInputLayout, longitudeInputLayout, geocodeListener),
                        2608);
                // Focus is requested before showSoftInput, because the keyboard is shown for the
                // focused view.
                latitudeEditText.requestFocus();
                ((AppServices) settings.services).inputMethodManager().showSoftInput(latitudeEditText, 1);
                // The dialog view itself gets a FocusChangeHandler with variant 1 bound to the
                // settings.
                view.setOnFocusChangeListener(new FocusChangeHandler(1, settings));
                return UnitResult.INSTANCE;
            }
        }
    }
}
