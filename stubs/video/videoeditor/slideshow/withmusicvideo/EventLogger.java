// Stand-in for an ad-SDK piece: logger of ad events
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class EventLogger {
    interface Service {
        void setPayload(byte[] payload) throws RemoteException;
        void setEventCode(int code) throws RemoteException;
        void setEventSource(int source) throws RemoteException;
        void setExperimentIds(int[] ids) throws RemoteException;
        void log() throws RemoteException;
    }
    boolean connected;
    Service service;
}
