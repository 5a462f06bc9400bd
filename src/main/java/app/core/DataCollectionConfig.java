/*
 * Each instance gets its own event bus for consent listeners.
 */
package app.core;

/** Consent settings whose listeners are told when the consent changes. */
public class DataCollectionConfig extends ConsentSettings {
    public final EventBus settings = new EventBus();
}
