/*
 * Server-side base for the time provider. Code 1 calls getTimeMillis and replies with the status
 * marker followed by the long value; other codes return false.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;

public abstract class TimeProviderStub extends ServiceStub implements TimeProvider {

    protected TimeProviderStub() {
        super(null);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                long timeMillis = getTimeMillis();
                reply.writeNoException();
                reply.writeLong(timeMillis);
                return true;
        }
        return false;
    }
}
