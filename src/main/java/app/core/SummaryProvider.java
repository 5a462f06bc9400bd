package app.core;

// Source of the look screen summaries (the icon pack label); the launch controller.
public interface SummaryProvider {
}
