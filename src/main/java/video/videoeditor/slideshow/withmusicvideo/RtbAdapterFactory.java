/*
 * Creates an RtbAdapter from a class name by instantiating that class through its no-argument
 * constructor and wrapping it in RtbAdapterWrapper.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.RemoteException;

import java.lang.reflect.Constructor;

@Keep
public class RtbAdapterFactory {
    // Instantiates the named adapter class reflectively; any failure is reported as a RemoteException.
    public static RtbAdapter createAdapter(String androidManifestEntry) throws RemoteException {
        try {
            // Passing false defers static initialization until newInstance, and the class must be
            // visible to this class's loader.
            Class<?> adapterClass = Class.forName(androidManifestEntry,
                    false, RtbAdapterFactory.class.getClassLoader());
            Constructor<?> adapterConstructor = adapterClass.getDeclaredConstructor();
            Object adapterInstance = adapterConstructor.newInstance();
            // The instance must be an AdapterInstance; a failed cast is caught below like any
            // other failure.
            return new RtbAdapterWrapper((AdapterInstance) adapterInstance);
        } catch (Throwable e) {
            throw new RemoteException();
        }
    }
}
