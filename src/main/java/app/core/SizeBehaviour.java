package app.core;

// How a layout widget sizes itself on one axis.
public enum SizeBehaviour { FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT }
