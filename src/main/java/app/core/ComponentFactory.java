/*
 * Sixteen shared instances differ only in their kind number, and getValue switches on that number
 * to produce the matching value: a random integer, a shared default, reflective InputMethodManager
 * field handles, compiled date, time and composite patterns, codec chains, fixed message strings,
 * or a window layout backend. Most branches build a fresh object on every call, so repeated calls
 * give separate objects. Kind 15 and any kind outside 0 to 14 take the default branch.
 */
package app.core;

import android.view.inputmethod.InputMethodManager;

import androidx.window.extensions.layout.WindowLayoutComponent;

import java.lang.reflect.Field;

public final class ComponentFactory extends FunctionBase implements Provider {
    public static final ComponentFactory DISPLAY_METRICS;
    public static final ComponentFactory DEFAULT_VALUE;
    public static final ComponentFactory INPUT_METHOD_FIELDS;
    public static final ComponentFactory UUID_FORMAT;
    public static final ComponentFactory UUID_PLAIN;
    public static final ComponentFactory MAC_FORMAT;
    public static final ComponentFactory PENDING_INPUT_MESSAGE;
    public static final ComponentFactory SCREEN_ROOT_ERROR;
    public static final ComponentFactory SUBSCREEN_HINT_TEXT;
    public static final ComponentFactory NESTED_LIST;
    public static final ComponentFactory SEQUENCE_ENTRY;
    public static final ComponentFactory STRING_DECODER;
    public static final ComponentFactory TEXT_READER;
    public static final ComponentFactory TEXT_WRITER;
    public static final ComponentFactory ZONE_OFFSET;
    public static final ComponentFactory ROOT_ENTRY;

    /**
     * Selects the getValue branch; the shared constants use 0 through 15, and any value outside 0
     * to 14 reaches the default branch.
     */
    public final int kind;

    /**
     * Each shared constant passes 0 for t, which goes straight to FunctionBase; only kind affects
     * getValue here.
     */
    public ComponentFactory(int t, int kind) {
        super(t);
        this.kind = kind;
    }

    static {
        // Kinds are assigned in declaration order, 0 to 15, and must stay in step with the case
        // labels in getValue.
        DISPLAY_METRICS = new ComponentFactory(0, 0);
        DEFAULT_VALUE = new ComponentFactory(0, 1);
        INPUT_METHOD_FIELDS = new ComponentFactory(0, 2);
        UUID_FORMAT = new ComponentFactory(0, 3);
        UUID_PLAIN = new ComponentFactory(0, 4);
        MAC_FORMAT = new ComponentFactory(0, 5);
        PENDING_INPUT_MESSAGE = new ComponentFactory(0, 6);
        SCREEN_ROOT_ERROR = new ComponentFactory(0, 7);
        SUBSCREEN_HINT_TEXT = new ComponentFactory(0, 8);
        NESTED_LIST = new ComponentFactory(0, 9);
        SEQUENCE_ENTRY = new ComponentFactory(0, 10);
        STRING_DECODER = new ComponentFactory(0, 11);
        TEXT_READER = new ComponentFactory(0, 12);
        TEXT_WRITER = new ComponentFactory(0, 13);
        ZONE_OFFSET = new ComponentFactory(0, 14);
        ROOT_ENTRY = new ComponentFactory(0, 15);
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            // If nextInt(n) yields 0 to n-1, results run from 65536 up to 2147418111 + 65536 =
            // 2147483647, the int maximum, so the sum never overflows.
            case 0:
                // Random value of at least 65536.
                return RandomSource.DEFAULT.nextInt(2147418112) + 65536;
            case 1:
                return DefaultValue.INSTANCE;
            case 2:
                // All three lookups must succeed; if any field is absent on the running platform,
                // the shared unavailable marker is returned instead. The constructor takes mH
                // first, then mServedView, then mNextServedView.
                try {
                    Field declaredField = InputMethodManager.class.getDeclaredField("mServedView");
                    declaredField.setAccessible(true);
                    Field declaredField2 = InputMethodManager.class.getDeclaredField("mNextServedView");
                    declaredField2.setAccessible(true);
                    Field declaredField3 = InputMethodManager.class.getDeclaredField("mH");
                    declaredField3.setAccessible(true);
                    return new ServedViewFields(declaredField3, declaredField, declaredField2);
                } catch (NoSuchFieldException e) {
                    return UnavailableServedViewFields.INSTANCE;
                }
            // Builds year, '-', month, '-', day and compiles the result into a date pattern with
            // hyphen separators.
            case 3:
                DateFormatBuilder dateBuilder = new DateFormatBuilder(new FormatPartList(1));
                dateBuilder.appendYear();
                FormatBuilderSupport.appendChar(dateBuilder, '-');
                dateBuilder.appendMonth();
                FormatBuilderSupport.appendChar(dateBuilder, '-');
                dateBuilder.appendDay();
                return new DatePattern(FormatCompiler.compile(dateBuilder));
            // Uses the same three fields as case 3, with no separators between them.
            case 4:
                DateFormatBuilder basicDateBuilder = new DateFormatBuilder(new FormatPartList(1));
                basicDateBuilder.appendYear();
                basicDateBuilder.appendMonth();
                basicDateBuilder.appendDay();
                return new DatePattern(FormatCompiler.compile(basicDateBuilder));
            // Hours, a colon and minutes, followed by an alternatives step built from
            // OFFSET_ALTERNATIVE and OFFSET_PRIMARY, then compiled into a time pattern.
            case 5:
                TimeFormatBuilder keyedWriter = new TimeFormatBuilder(new FormatPartList(1));
                keyedWriter.addPart(new FieldPart(new HoursField()));
                FormatBuilderSupport.appendChar(keyedWriter, ':');
                keyedWriter.addPart(new FieldPart(new MinutesField()));
                FormatBuilderSupport.appendAlternatives(keyedWriter, new ObjectFunction[]{FormatSteps.OFFSET_ALTERNATIVE}, FormatSteps.OFFSET_PRIMARY);
                return new TimePattern(FormatCompiler.compile(keyedWriter));
            case 6:
                return "There is more input to consume";
            case 7:
                return "A screen with key 'root' cannot be added as a sub-screen!\nIf you are trying to add a sub-screen to your preferences model,\nuse the `subScreen {}` function.";
            case 8:
                return new TextFactory(null).create();
            // Unlike cases 10 and 11, this one skips FormatCompiler and wraps the raw part list
            // directly: a wrapped prefix field followed by a value field.
            case 9:
                FormatPartList parts = new FormatPartList(1);
                parts.append(new WrappedFieldPart(new FieldPart(new PrefixField())));
                parts.append(new FieldPart(new ValueField()));
                return new PatternFormat(new CompositeFormat(parts.items));
            // Cases 10 and 11 share one shape and differ only in the alternative and primary steps
            // passed in.
            case 10:
                CompositeFormatBuilder compositeBuilder = new CompositeFormatBuilder(new FormatPartList(1));
                FormatBuilderSupport.appendAlternatives(compositeBuilder, new ObjectFunction[]{FormatSteps.COMPOSITE_ALTERNATIVE}, FormatSteps.COMPOSITE_PRIMARY);
                return new PatternFormat(FormatCompiler.compile(compositeBuilder));
            case 11:
                CompositeFormatBuilder zoneBuilder = new CompositeFormatBuilder(new FormatPartList(1));
                FormatBuilderSupport.appendAlternatives(zoneBuilder, new ObjectFunction[]{FormatSteps.ZONE_ALTERNATIVE}, ZoneFormatSteps.PRIMARY);
                return new PatternFormat(FormatCompiler.compile(zoneBuilder));
            // Cases 12 to 14 start the same chain with defaults and differ only in the one step
            // added before build.
            case 12:
                return CodecChain.build(CodecChain.withReader(CodecChain.withDefaults(CodecChain.begin())));
            case 13:
                return CodecChain.build(CodecChain.withWriter(CodecChain.withDefaults(CodecChain.begin())));
            case 14:
                return CodecChain.build(CodecChain.withZoneOffset(CodecChain.withDefaults(CodecChain.begin())));
            // Reached by kind 15. A null class loader, a null component or any Throwable during
            // loading all end in null.
            default:
                try {
                    ClassLoader classLoader = WindowInfoProvider.class.getClassLoader();
                    LayoutComponentLoader componentLoader = null;
                    // Without a class loader no component loader is made, so control falls through
                    // to the final return null.
                    if (classLoader != null) {
                        componentLoader = new LayoutComponentLoader(classLoader, new LoaderFunction(9, classLoader));
                    }
                    if (componentLoader != null) {
                        WindowLayoutComponent component = componentLoader.getComponent();
                        if (component == null) {
                            return null;
                        }
                        LoaderFunction adapter = new LoaderFunction(9, classLoader);
                        // Version 2 or higher picks the modern backend, exactly 1 picks the legacy
                        // one that also needs the adapter, and 0 or below gives the empty backend.
                        int version = ExtensionVersion.current();
                        if (2 <= version) {
                            return new ModernLayoutBackend(component);
                        }
                        return 1 == version ? new LegacyLayoutBackend(component, adapter) : new EmptyLayoutBackend();
                    }
                } catch (Throwable e) {
                    // Window extensions could not be loaded; no backend is provided.
                    LayoutDebug flag = LayoutDebug.INSTANCE;
                }
                return null;
        }
    }
}
