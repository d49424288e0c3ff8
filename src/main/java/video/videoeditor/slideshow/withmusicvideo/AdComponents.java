/*
 * Bundles the ad client's collaborators into one holder of public final fields. create is the only
 * way to build one. It first initializes AdSettings with the context, then builds a
 * dictionary-backed settings source and passes that dictionary to the API client. The remaining
 * slots get fixed default implementations.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

@Keep
public final class AdComponents {
    public final JsonInfoProvider adRequestFactory;
    public final AdStore adStore;
    public final SignalStore signalStore;
    public final TaskFactory adApiClient;
    public final MessageBus messageBus;
    public final LifecycleListener dataFetcher;
    public final InfoProvider clock;
    public final JsonBuilder jsonBuilder;
    public final RequestBuilder requestBuilder;
    public final boolean flag;
    public final SettingsSource settings;
    public final Adapter adapter = null;

    private AdComponents(Adapter adapter, JsonInfoProvider adRequestFactory, AdStore adStore,
                         SignalStore signalStore, TaskFactory adApiClient, MessageBus messageBus, LifecycleListener dataFetcher,
                         InfoProvider clock, JsonBuilder jsonBuilder, RequestBuilder requestBuilder,
                         boolean flag, SettingsSource settings) {
        this.adRequestFactory = adRequestFactory;
        this.adStore = adStore;
        this.signalStore = signalStore;
        this.adApiClient = adApiClient;
        this.messageBus = messageBus;
        this.dataFetcher = dataFetcher;
        this.clock = clock;
        this.jsonBuilder = jsonBuilder;
        this.requestBuilder = requestBuilder;
        this.flag = true;
        this.settings = settings;
    }

    /**
     * Builds a fresh set of components on every call. Nothing is cached, so each call also repeats
     * the AdSettings initialization.
     */
    public static AdComponents create(Context context) {
        // Runs first so AdSettings is set up before the settings source is built. getDictionary is
        // then read only once, when the API client is constructed.
        AdSettings.initializer().init(context);
        SettingsSource settings = new AdDictionaryFetcher(context);
        return new AdComponents(
                /* adapter= */ null,
                /* adRequestFactory= */ new EmptyJsonInfoProvider(),
                /* adStore= */ new AdStoreImpl(),
                /* signalStore= */ new SignalStoreImpl(),
                /* adApiClient= */ new AdApiClient(context, settings.getDictionary()),
                /* messageBus= */ new MessageBusImpl(),
                /* dataFetcher= */ new NoOpLifecycleListener(),
                /* clock= */ new NullInfoProvider(),
                /* jsonBuilder= */ new JsonBuilderImpl(),
                /* requestBuilder= */ new RequestBuilderImpl(),
                /* flag= */ true,
                /* settings= */ settings);
    }
}
