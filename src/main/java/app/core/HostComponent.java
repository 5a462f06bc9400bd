package app.core;

/**
 * The repository of launcher items as handed out by the dependency container; implemented by
 * {@link ItemRepository}.
 */
public interface HostComponent {
}
