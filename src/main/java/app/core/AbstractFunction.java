/*
 * Gives function references value semantics: two references to the same function on the same
 * receiver compare and hash alike, whatever arity they were given. All fields are final and set
 * once by the constructors, so a reference never changes after it is built. The second constructor
 * is the shorthand for unbound references.
 */
package app.core;

/**
 * Base of the function references: the referenced function's arity, owner class, name and JVM
 * signature, its flags, and the receiver it is bound to (NO_RECEIVER when unbound).
 */
public abstract class AbstractFunction implements kotlin.jvm.internal.FunctionBase<Object> {
    /** Receiver of an unbound reference. */
    public static final Object NO_RECEIVER = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public AbstractFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    /**
     * Builds an unbound reference by passing NO_RECEIVER as the receiver.
     */
    public AbstractFunction(int arity, Class owner, String name, String signature, int flags) {
        this(arity, NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    /** References are equal when they name the same function on the same receiver. */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AbstractFunction)) {
            return false;
        }
        AbstractFunction other = (AbstractFunction) obj;
        // Arity is not compared. Name and signature must be non-null, or this throws
        // NullPointerException.
        return this.name.equals(other.name) && this.signature.equals(other.signature) && this.flags == other.flags
                && ObjectUtils.areEqual(this.receiver, other.receiver) && ObjectUtils.areEqual(this.owner, other.owner);
    }

    @Override
    public int hashCode() {
        // Covers only owner, name and signature, a subset of what equals compares, so equal
        // references always hash alike. With a null owner the result is name.hashCode() * 31 +
        // signature.hashCode().
        int ownerHash = this.owner == null ? 0 : this.owner.hashCode() * 31;
        return (ownerHash + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        // The text names the function only, with no owner, receiver or signature.
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
