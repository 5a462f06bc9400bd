/*
 * Pairs a MediaCodec.CryptoInfo, created once per instance, with a mutable timestamp, mode, flags
 * and key offset.
 */
package app.core;

import android.media.MediaCodec;

public final class CryptoBufferInfo {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public long timestamp;
    public int mode;
    public int flags;
    public int keyOffset;

    public CryptoBufferInfo() {
        MediaCodec.CryptoInfo info = new MediaCodec.CryptoInfo();
        this.cryptoInfo = info;
    }
}
