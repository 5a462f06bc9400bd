package app.core;

/** A test on a view; invoke answers a Boolean. */
public interface ViewPredicate extends kotlin.jvm.functions.Function1 {
}
