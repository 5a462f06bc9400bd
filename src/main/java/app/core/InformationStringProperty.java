/*
 * A singleton property binding for informationString: get casts its argument to InformationHolder
 * and returns getInformationString(), so any other type throws ClassCastException.
 */
package app.core;

public final class InformationStringProperty extends MethodBinding {
    public static final InformationStringProperty INSTANCE = new InformationStringProperty(InformationHolder.class, "informationString", "getInformationString()Ljava/lang/String;");

    public InformationStringProperty(Class cls, String str, String str2) {
        super(cls, str, str2);
    }

    @Override // app.core.MethodBinding
    public final Object get(Object obj) {
        InformationHolder informationHolder = (InformationHolder) obj;
        return informationHolder.getInformationString();
    }
}
