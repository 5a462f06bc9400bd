/*
 * A Gson factory that returns its single delegate adapter only for matching types and null
 * otherwise, so Gson goes on to try other factories. Kind 0 matches Number, and every other kind
 * matches Calendar or GregorianCalendar.
 */
package app.core;

import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class BoundTypeAdapterFactory implements com.google.gson.TypeAdapterFactory {
    public final int kind;
    public final com.google.gson.TypeAdapter delegateAdapter;

    public BoundTypeAdapterFactory(com.google.gson.TypeAdapter delegateAdapter, int kind) {
        this.kind = kind;
        this.delegateAdapter = delegateAdapter;
    }

    @Override
    public final com.google.gson.TypeAdapter create(com.google.gson.Gson gson, TypeToken typeToken) {
        com.google.gson.TypeAdapter delegateAdapter;
        switch (this.kind) {
            case 0:
                Class<?> rawType = typeToken.getRawType();
                // The test is an exact class match, so Integer or Double tokens get null even
                // though they extend Number.
                if (((Class) rawType) == Number.class) {
                    delegateAdapter = this.delegateAdapter;
                } else {
                    delegateAdapter = null;
                }
                return delegateAdapter;
            default:
                Class<?> rawType2 = typeToken.getRawType();
                // Both calendar classes are checked because a GregorianCalendar token does not
                // equal Calendar.class.
                if (rawType2 != Calendar.class && rawType2 != GregorianCalendar.class) {
                    delegateAdapter = null;
                } else {
                    delegateAdapter = this.delegateAdapter;
                }
                return delegateAdapter;
        }
    }

    @Override
    public String toString() {
        // Kind 1 lists both calendar class names and the adapter; every other kind uses Object's
        // default text.
        switch (this.kind) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + this.delegateAdapter + "]";
            default:
                return super.toString();
        }
    }
}
