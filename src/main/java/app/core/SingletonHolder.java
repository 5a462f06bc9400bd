/*
 * Single shared instance whose registry field is fixed at construction to Defaults3.DEFAULT_VALUE.
 */
package app.core;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
    public final IntValue registry;

    public SingletonHolder() {
        this.registry = Defaults3.DEFAULT_VALUE;
    }
}
