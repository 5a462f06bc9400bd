package app.core;

import android.content.res.AssetFileDescriptor;
import java.util.concurrent.Callable;

/**
 * Opens the file descriptor an image decoder source reads from.
 */
public interface ImageSourceProvider extends Callable<AssetFileDescriptor> {
}
