/*
 * Decodes an ImageDecoder source into a wrapped bitmap while holding a DecodeDispatcher permit,
 * and returns the header info seen during decoding with it. The closeable is closed once decoding
 * ends, and the permit is released even if decoding throws.
 */
package app.core

import android.graphics.ImageDecoder

class ImageDecoderLoader(
    val source: ImageDecoder.Source,
    val closeable: AutoCloseable,
    val sourceInfo: SourceInfo,
    val decodeDispatcher: DecodeDispatcher,
) : SourceLoader {
    override suspend fun decode(): DecodeResult {
        // Acquiring happens before the try, so release runs only after a permit was actually
        // taken.
        decodeDispatcher.acquire()
        try {
            closeable.use {
                // The ObjectRef lets the HeaderListener store the image info it receives, so it
                // can be read after decodeBitmap returns.
                val resultInfo = kotlin.jvm.internal.Ref.ObjectRef<ImageDecoder.ImageInfo?>()
                val bmp = BitmapDecoder.decodeBitmap(source, HeaderListener(this, resultInfo))
                return DecodeResult(
                    source = BitmapWrapper(bmp),
                    codecInfo = resultInfo.element,
                )
            }
        } finally {
            decodeDispatcher.release()
        }
    }
}
