/*
 * Holds the metadata of one cached network response (key, etag, server date, three time-to-live
 * values and headers) and serializes it to and from a binary stream. An entry is built either from
 * a NetworkResponse, which also records its data length, or by readFromStream. readFromStream
 * reads fields in exactly the order writeToStream emits them: a format marker, the key, the etag,
 * four longs, then the header list. An absent etag is written as an empty string, and an empty
 * string read back becomes null, so both round-trip the same way.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CacheEntry {
    final String key;
    final String etag;
    final long serverDate;
    final long ttl;
    final long softTtl;
    final long ttlExtra;
    final List<Header> responseHeaders;
    /**
     * Not part of the serialized form. Only the NetworkResponse constructor sets it, so entries
     * from readFromStream keep 0.
     */
    long dataLength;

    private CacheEntry(String str, String str2, long j, long j2, long j3, long j4, List<Header> list) {
        this.key = str;
        this.etag = "".equals(str2) ? null : str2;
        this.serverDate = j;
        this.ttl = j2;
        this.softTtl = j3;
        this.ttlExtra = j4;
        this.responseHeaders = list;
    }

    CacheEntry(String str, NetworkResponse networkResponse) {
        this(str, networkResponse.etag, networkResponse.serverDate, networkResponse.ttl, networkResponse.softTtl,
                networkResponse.ttlExtra, headersOf(networkResponse));
        this.dataLength = networkResponse.data.length;
    }

    /**
     * Returns the response's own list when one is present. Otherwise it converts each header-map
     * entry into a Header, in the map's iteration order.
     */
    private static List<Header> headersOf(NetworkResponse networkResponse) {
        if (networkResponse.headerList != null) {
            return networkResponse.headerList;
        }
        Map<String, String> map = networkResponse.headerMap;
        List<Header> arrayList = new ArrayList<>(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            arrayList.add(new Header(entry.getKey(), entry.getValue()));
        }
        return arrayList;
    }

    static CacheEntry readFromStream(CountingInputStream countingInputStream) throws IOException {
        // Magic number marking the serialized entry format.
        if (IoUtils.readInt(countingInputStream) != 538247942) {
            throw new IOException();
        }
        // Field order must mirror writeToStream: key, etag, serverDate, ttl, softTtl, ttlExtra,
        // then the headers.
        String readString = IoUtils.readString(countingInputStream);
        String readString2 = IoUtils.readString(countingInputStream);
        long readLong = IoUtils.readLong(countingInputStream);
        long readLong2 = IoUtils.readLong(countingInputStream);
        long readLong3 = IoUtils.readLong(countingInputStream);
        long readLong4 = IoUtils.readLong(countingInputStream);
        return new CacheEntry(readString, readString2, readLong, readLong2, readLong3, readLong4,
                IoUtils.readHeaders(countingInputStream));
    }

    /**
     * Returns false instead of throwing when any write or the flush fails, after logging the
     * error. Bytes written before the failure may already be on the stream.
     */
    final boolean writeToStream(OutputStream outputStream) {
        try {
            IoUtils.writeInt(outputStream, 538247942);
            IoUtils.writeString(outputStream, this.key);
            String str = "";
            String str2 = this.etag;
            if (str2 == null) {
                str2 = str;
            }
            IoUtils.writeString(outputStream, str2);
            IoUtils.writeLong(outputStream, this.serverDate);
            IoUtils.writeLong(outputStream, this.ttl);
            IoUtils.writeLong(outputStream, this.softTtl);
            IoUtils.writeLong(outputStream, this.ttlExtra);
            List<Header> list = this.responseHeaders;
            // A null header list is written as a count of 0, the same bytes as an empty list.
            if (list != null) {
                IoUtils.writeInt(outputStream, list.size());
                for (Header header : list) {
                    IoUtils.writeString(outputStream, header.getName());
                    IoUtils.writeString(outputStream, header.getValue());
                }
            } else {
                IoUtils.writeInt(outputStream, 0);
            }
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Logger.debug("%s", e.toString());
            return false;
        }
    }
}
