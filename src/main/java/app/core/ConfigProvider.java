package app.core;

/**
 * The source of configuration a HistoryStore is built with. No caller reads anything from it
 * through this type, so it declares no members.
 */
public interface ConfigProvider {
}
