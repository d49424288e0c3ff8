// Stand-in for an ad-SDK piece: collected probe values
package video.videoeditor.slideshow.withmusicvideo;

final class ProbeResult {
    String adId;
    String stringResult;
    boolean adIdEnabled;
    int source;
    int booleanInt;
    int stackFlag;
    Long boxedLong;
    Long boxedLongField;
    Long sourceLong;
    long timestampNanos;
    long elapsedNanos;
    long startNanos;
    long flagResult;
    long pairFirst;
    long pairSecond;
    long longResult;
    long stackLong;
    Long fieldX;
    Long fieldY;
    Long parsedA;
    Long parsedB;
    DisplayMetricsInfo displayMetrics;
}
