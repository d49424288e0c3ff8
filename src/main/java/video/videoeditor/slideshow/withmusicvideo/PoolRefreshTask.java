package video.videoeditor.slideshow.withmusicvideo;

/**
 * Runs the deferred {@link AdSettings#refresh()}.
 */
final class PoolRefreshTask implements Runnable
{
    /** Singleton instance. */
    static final Runnable INSTANCE = new PoolRefreshTask();

    /** Use {@link #INSTANCE}. */
    private PoolRefreshTask()
    {

    }

    @Override
    public final void run()
    {
        // Stateless, so one shared instance serves every delayed post.
        AdSettings.getInstance().refresh();
    }
}
