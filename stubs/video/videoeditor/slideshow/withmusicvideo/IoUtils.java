// Stand-in for an ad-SDK piece: disk-cache stream helpers
package video.videoeditor.slideshow.withmusicvideo;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class IoUtils {
    static int readInt(InputStream in) throws IOException {
        int n = 0;
        for (int i = 0; i < 32; i += 8) {
            n |= read(in) << i;
        }
        return n;
    }
    static long readLong(InputStream in) throws IOException {
        return (readInt(in) & 0xffffffffL) | ((long) readInt(in) << 32);
    }
    /**
     * Volley's disk cache rejects a negative length or one past the bytes left with an
     * IOException, but this stub reads byte by byte until EOFException.
     */
    static String readString(CountingInputStream in) throws IOException {
        byte[] b = new byte[(int) readLong(in)];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) read(in);
        }
        return new String(b, "UTF-8");
    }
    static List<Header> readHeaders(CountingInputStream in) throws IOException {
        int size = readInt(in);
        List<Header> headers = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            headers.add(new Header(readString(in), readString(in)));
        }
        return headers;
    }
    static void writeInt(OutputStream out, int n) throws IOException {
        for (int i = 0; i < 32; i += 8) {
            out.write(n >> i);
        }
    }
    static void writeLong(OutputStream out, long n) throws IOException {
        writeInt(out, (int) n);
        writeInt(out, (int) (n >>> 32));
    }
    static void writeString(OutputStream out, String s) throws IOException {
        byte[] b = s.getBytes("UTF-8");
        writeLong(out, b.length);
        out.write(b);
    }
    private static int read(InputStream in) throws IOException {
        int b = in.read();
        if (b == -1) {
            throw new EOFException();
        }
        return b;
    }
}
