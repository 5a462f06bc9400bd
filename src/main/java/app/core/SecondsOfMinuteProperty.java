/*
 * Mutable property reference exposing the secondsOfMinute value of TimeComponents as a nullable
 * Integer. get and set cast the receiver to TimeComponents, so another receiver type throws
 * ClassCastException. The shared instance carries the property name and the JVM getter signature.
 */
package app.core;

public final class SecondsOfMinuteProperty extends MutablePropertyRef {
    public static final SecondsOfMinuteProperty SECONDS_OF_MINUTE = new SecondsOfMinuteProperty(TimeComponents.class, "secondsOfMinute", "getSecondsOfMinute()Ljava/lang/Integer;");

    public SecondsOfMinuteProperty(Class cls, String name, String signature) {
        super(cls, name, signature);
    }

    @Override
    public final Object get(Object receiver) {
        Integer secondsOfMinute = ((TimeComponents) receiver).getSecondsOfMinute();
        return secondsOfMinute;
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((TimeComponents) receiver).setSecondsOfMinute((Integer) value);
    }
}
