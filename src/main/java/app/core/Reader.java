package app.core;

import androidx.media3.common.DataReader;

// Input that samples are read from.
public interface Reader extends DataReader {
}
