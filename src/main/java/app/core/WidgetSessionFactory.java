package app.core;

/** Key under which the container hands the widget host manager its session factory. */
public interface WidgetSessionFactory {
}
