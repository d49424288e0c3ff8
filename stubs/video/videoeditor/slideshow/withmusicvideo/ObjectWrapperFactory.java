// Stand-in for an ad-SDK piece: wraps an object in an IObjectWrapper
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Binder;

final class ObjectWrapperFactory {
    private static final class Wrapper extends Binder implements IObjectWrapper {
        final Object object;
        Wrapper(Object object) { this.object = object; }
        public android.os.IBinder asBinder() { return this; }
    }
    static IObjectWrapper wrap(Object object) { return new Wrapper(object); }
    static Object unwrap(IObjectWrapper wrapper) { return wrapper instanceof Wrapper ? ((Wrapper) wrapper).object : null; }
}
