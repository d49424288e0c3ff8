package video.videoeditor.slideshow.withmusicvideo;

/**
 * Declaration order matters: ordinal and compareTo rank LOW lowest and IMMEDIATE highest.
 */
public enum AdPriority
{
    /**
     * Priority levels, listed in ascending precedence.
     */
        LOW,
    NORMAL,
    HIGH,
    IMMEDIATE
}
