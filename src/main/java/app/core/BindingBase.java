/*
 * Holds what a member reference needs: the receiver, owner class, name, signature and flags, all
 * fixed at construction, plus a reflected member filled in on first use. delegate asks the
 * subclass's checkedSelf for that member the first time, stores it, and returns the stored value
 * afterwards.
 */
package app.core;

/**
 * Base of the property and function references: the bound receiver, the declaring class, the
 * member's name and JVM signature, and the reflected member, computed once on first use.
 */
public abstract class BindingBase implements CallableHandle {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    /**
     * The field is transient, so a serialized reference computes the member again after
     * deserialization.
     */
    private transient Object reflected;

    public BindingBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    /** Computes the reflected member this reference stands for. */
    public abstract CallableHandle checkedSelf();

    /**
     * The reflected member. Without full reflection the reference resolves to itself, which
     * cannot serve as its own target, so that case throws.
     */
    public final Object delegate() {
        Object result = this.reflected;
        if (result == null) {
            result = checkedSelf();
            this.reflected = result;
        }
        // The check runs on every call, including cached ones, so a reference that resolved to
        // itself keeps throwing.
        if (result == this) {
            throw new kotlin.jvm.KotlinReflectionNotSupportedError();
        }
        return result;
    }
}
