/*
 * Turns a drawable into a bitmap and writes it as PNG into a pipe, as the body of a coroutine. The
 * output stream is connected to the captured PipedInputStream, so whoever reads that stream
 * receives the encoded bytes. A piped write blocks while the pipe buffer is full, so a reader must
 * drain it for this body to finish. invoke creates a fresh copy through create and runs it
 * immediately.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public final class BitmapPipeWriter extends SuspendLambda implements SuspendFunction2 {
    public final Drawable $drawable;
    public final PipedInputStream $pipe;

    public BitmapPipeWriter(Drawable drawable, PipedInputStream pipedInputStream, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$drawable = drawable;
        this.$pipe = pipedInputStream;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultChecker.throwOnFailure(obj);
            Bitmap bitmap = BitmapUtils.toBitmap(this.$drawable);
            PipedInputStream pipedInputStream = this.$pipe;
            // Passing the input to the constructor connects the two ends. This throws IOException
            // if that input is already connected.
            PipedOutputStream pipedOutputStream = new PipedOutputStream(pipedInputStream);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            try {
                // PNG is lossless, so the quality argument 0 does not affect the encoded bytes.
                bitmap.compress(format, 0, pipedOutputStream);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    // closeFinally closes the stream while keeping the compress failure as the
                    // exception that propagates.
                    kotlin.io.CloseableKt.closeFinally(pipedOutputStream, e);
                }
            }
            // Closing after a successful write lets the reader see end of stream instead of
            // waiting for more bytes.
            pipedOutputStream.close();
            return UnitResult.INSTANCE;
        } catch (Throwable thrown) {
            // Every failure, including a checked IOException, leaves through sneakyThrow
            // unchanged. The throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapPipeWriter) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new BitmapPipeWriter(this.$drawable, this.$pipe, continuation);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
