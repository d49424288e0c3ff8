/*
 * Wraps a stream and counts the bytes actually delivered by either read method, so remaining() can
 * report how many are left before a given limit.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class CountingInputStream extends FilterInputStream {
    private long bytesRead;
    private final long limit;

    /**
     * j is the expected total length. Reads are not capped at it, so remaining() goes negative if
     * more is read. Bytes passed over with skip() bypass the counter.
     */
    CountingInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.limit = j;
    }

    final long remaining() {
        return this.limit - this.bytesRead;
    }

    @Override
    public final int read() throws IOException {
        int read = super.read();
        // End of stream (-1) is not counted.
        if (read != -1) {
            this.bytesRead++;
        }
        return read;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        i = super.read(bArr, i, i2);
        if (i != -1) {
            this.bytesRead += (long) i;
        }
        return i;
    }
}
