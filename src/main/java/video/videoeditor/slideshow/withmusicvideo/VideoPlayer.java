/*
 * Binder interface for a remote video player covering data source, release, playback state, mute
 * and volume.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoPlayer extends IInterface {

    void setDataSource(String src) throws RemoteException;

    void release() throws RemoteException;

    boolean isPlaying();

    void setMuted(boolean mute) throws RemoteException;

    float getVolume();

    void setVolume(float volume) throws RemoteException;

    /**
     * The three setDataSource overloads differ in whether an IObjectWrapper accompanies the source
     * string, and on which side of it.
     */
    void setDataSource(IObjectWrapper wrapper, String src) throws RemoteException;

    void setDataSource(String src, IObjectWrapper extras) throws RemoteException;
}
