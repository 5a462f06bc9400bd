/*
 * Audio processor that drops trimStartFrames frames from the start of a stream and holds back the
 * newest trimEndFrames frames, counting dropped frames in frameCount. onConfigure accepts only
 * encoding 2 and sets pendingReset. The next onFlush then sizes the held-back buffer and loads the
 * start trim. queueInput skips start bytes and emits everything but the held tail, and getOutput
 * releases that tail once the base reports the end.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

public final class Pcm16AudioProcessor extends BaseAudioProcessor {
    /**
     * Frames dropped so far, from the start trim and from held bytes discarded at end of stream.
     */
    public long frameCount;
    public boolean pendingReset;
    public int pendingTrimStartBytes;
    public int trimEndFrames;
    public byte[] buffer;
    public int pendingEndBytes;
    public int trimStartFrames;

    @Override
    public final void onFlush() {
        // Sizing runs only after a configure, so a flush without one keeps the start trim already
        // consumed; held bytes are cleared either way.
        if(this.pendingReset) {
            this.pendingReset = false;
            int endFrames = this.trimEndFrames;
            int bytesPerFrame = this.inputAudioFormat.bytesPerFrame;
            this.buffer = new byte[endFrames * bytesPerFrame];
            this.pendingTrimStartBytes = this.trimStartFrames * bytesPerFrame;
        }
        this.pendingEndBytes = 0;
    }

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat)
            throws AudioProcessor.UnhandledAudioFormatException {
        if(audioFormat.encoding != 2) {
            throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
        }
        this.pendingReset = true;
        // With nothing to trim, NOT_SET marks this processor as inactive in the pipeline.
        return this.trimStartFrames == 0 && this.trimEndFrames == 0 ? AudioProcessor.AudioFormat.NOT_SET : audioFormat;
    }

    @Override
    public final void onReset() {
        this.buffer = EventCodes.EMPTY_BUFFER;
    }

    @Override
    public final void onQueueEndOfStream() {
        // pendingReset is still true only when no flush followed the configure; in that case the
        // held bytes are dropped and counted instead of emitted.
        if(this.pendingReset) {
            int endBytes = this.pendingEndBytes;
            if(endBytes > 0) {
                this.frameCount += ((long)(endBytes / this.inputAudioFormat.bytesPerFrame));
            }
            this.pendingEndBytes = 0;
        }
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        if(remaining == 0) {
            return;
        }
        // The start trim can swallow whole chunks; nothing is emitted until pendingTrimStartBytes
        // reaches zero.
        int trimBytes = Math.min(remaining, this.pendingTrimStartBytes);
        this.frameCount += ((long)(trimBytes / this.inputAudioFormat.bytesPerFrame));
        this.pendingTrimStartBytes -= trimBytes;
        inputBuffer.position(position + trimBytes);
        if(this.pendingTrimStartBytes > 0) {
            return;
        }
        // Output everything except the last bytes, which are held back in the end buffer.
        int remainingAfterTrim = remaining - trimBytes;
        // Keeps the end buffer full. With an 8-byte buffer holding 8 bytes and 20 new bytes,
        // outputSize is 20: 8 held bytes go out, then 12 input bytes, and the last 8 input bytes
        // are kept. With 0 held and 4 new bytes, outputSize is -4, so all 4 bytes are kept.
        int outputSize = this.pendingEndBytes + remainingAfterTrim - this.buffer.length;
        ByteBuffer outputBuffer = this.replaceOutputBuffer(outputSize);
        byte[] currentBuffer = this.buffer;
        int fromEndBuffer = EventCodes.constrainValue(outputSize, 0, this.pendingEndBytes);
        outputBuffer.put(currentBuffer, 0, fromEndBuffer);
        int fromInput = EventCodes.constrainValue(outputSize - fromEndBuffer, 0, remainingAfterTrim);
        // Narrowing the limit makes put copy only fromInput bytes; restoring it lets the tail be
        // read into the held buffer.
        inputBuffer.limit(inputBuffer.position() + fromInput);
        outputBuffer.put(inputBuffer);
        inputBuffer.limit(limit);
        int toEndBuffer = remainingAfterTrim - fromInput;
        int newEndBytes = this.pendingEndBytes - fromEndBuffer;
        this.pendingEndBytes = newEndBytes;
        byte[] shiftedBuffer = this.buffer;
        System.arraycopy(shiftedBuffer, fromEndBuffer, shiftedBuffer, 0, newEndBytes);
        inputBuffer.get(this.buffer, this.pendingEndBytes, toEndBuffer);
        this.pendingEndBytes += toEndBuffer;
        outputBuffer.flip();
    }

    @Override
    public final ByteBuffer getOutput() {
        if(super.isEnded()) {
            int endBytes = this.pendingEndBytes;
            if(endBytes > 0) {
                this.replaceOutputBuffer(endBytes).put(this.buffer, 0, this.pendingEndBytes).flip();
                this.pendingEndBytes = 0;
            }
        }
        return super.getOutput();
    }

    @Override
    public final boolean isEnded() {
        // Stays false while held bytes remain, so callers keep calling getOutput until they are
        // drained.
        return super.isEnded() && this.pendingEndBytes == 0;
    }
}
