package app.core;

// Parameters of a value request.
public interface RequestParams {
}
