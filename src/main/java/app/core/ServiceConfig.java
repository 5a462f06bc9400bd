package app.core;

// Settings a service is built with.
public interface ServiceConfig {
}
