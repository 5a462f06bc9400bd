/*
 * Continuation frame for OutputWriter.writeFiles: it keeps the suspend label, the resumed result
 * and the locals that must survive a suspension, such as the cache file, output streams and owner.
 * Resuming calls writeFiles again with this frame.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;

public final class ResumeContinuation4 extends Continuation {
    public FileOutputStream cacheOutput;
    public File cacheFile;
    public int labelState;
    public final OutputWriter dispatcher;
    public Object pendingResult;
    public OutputWriter owner;
    public FileOutputStream outputStream;

    public ResumeContinuation4(OutputWriter outputWriter, Continuation completion) {
        super(completion);
        this.dispatcher = outputWriter;
    }

    @Override // app.core.Continuation
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        // Setting the sign bit of the label marks a resume, so writeFiles reuses this frame
        // instead of allocating a new one.
        this.labelState |= Integer.MIN_VALUE;
        return this.dispatcher.writeFiles(null, this);
    }
}
