/*
 * Collects an event code and an event source through chained setters. flush then sends them, with
 * the fixed payload, to the EventLogger's remote service. Nothing is sent unless the logger
 * reports connected. A RemoteException is logged and swallowed, so flush never throws it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

public final class LogEventBuilder {

    private int eventCode;
    private int eventSource;
    private final EventLogger logger;
    private final byte[] payload;

    LogEventBuilder(EventLogger logger, byte[] payload) {
        this.logger = logger;
        this.payload = payload;
    }

    public final LogEventBuilder setEventCode(int eventCode) {
        this.eventCode = eventCode;
        return this;
    }

    public final synchronized void flush() {
        try {
            // If the setters were never called, the code and source go out as 0.
            if (logger.connected) {
                logger.service.setPayload(payload);
                logger.service.setEventCode(eventCode);
                logger.service.setEventSource(eventSource);
                // Experiment ids are sent as null on every flush.
                logger.service.setExperimentIds((int[]) null);
                logger.service.log();
            }
            return;
        } catch (RemoteException e) {
            LogHelper.log("Clearcut log failed", e);
            return;
        }
    }

    public final LogEventBuilder setEventSource(int eventSource) {
        this.eventSource = eventSource;
        return this;
    }
}
