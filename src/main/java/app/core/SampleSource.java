/*
 * Contract for a source that takes a LongIndex, answers query(i, j) with a SampleSink and can be
 * released; DEFAULT is one shared LauncherCompat.
 */
package app.core;

public interface SampleSource {
    LauncherCompat DEFAULT = new LauncherCompat(18);
    void setIndex(LongIndex index);
    SampleSink query(int i, int j);
    void release();
}
