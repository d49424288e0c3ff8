/*
 * Immutable name and value pair with value-based equality and a readable string form.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.text.TextUtils;

/**
 * A Header object is comprised of a name and a value.
 */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Header header = (Header) o;
        // TextUtils.equals treats two nulls as equal, so pairs whose fields match, including null
        // fields, compare equal.
        if (TextUtils.equals(this.name, header.name)
                && TextUtils.equals(this.value, header.value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the multiplier 31, so pairs that are equal give the
        // same hash.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        String str = this.name;
        String valueOf = String.valueOf(this.value);
        // The capacity is the two lengths plus 20 fixed characters. For example, name Accept and
        // value gzip give 6 + 20 + 4 = 30, exactly the length of Header[name=Accept,value=gzip].
        StringBuilder stringBuilder = new StringBuilder(((String.valueOf(str).length() + 20) + valueOf.length()));
        stringBuilder.append("Header[name=").append(str).append(",value=").append(valueOf).append("]");
        return stringBuilder.toString();
    }
}
