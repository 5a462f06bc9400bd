package app.core;

/** Source of items that observers can be attached to. */
public interface ItemSource {
}
