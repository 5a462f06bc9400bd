/*
 * Socket adapter that keeps the implementation class it was built for in a final field.
 */
package app.core;

/**
 * Socket adapter that reaches the socket implementation class by reflection.
 */
public class ReflectiveSocketAdapter implements TlsSocketAdapter {
    public final Class<?> socketClass;

    public ReflectiveSocketAdapter(Class<?> socketClass) {
        this.socketClass = socketClass;
    }
}
