package app.core;

/** Handles the responses given to wellbeing surveys. */
public interface ResponseHandler {
}
