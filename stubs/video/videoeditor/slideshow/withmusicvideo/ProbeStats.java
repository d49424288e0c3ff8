// Stand-in for an ad-SDK piece: timing stats of the probes
package video.videoeditor.slideshow.withmusicvideo;

interface ProbeStats {
    void record(int eventId, int metricId, long micros);
}
