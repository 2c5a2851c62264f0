/*
 * Builds objects on demand for dependency injection. MetroFactory holds one provider and a class
 * id. Each invoke pulls the provider's value, throws NullPointerException if that value is null,
 * and returns a new object of the type picked by the id. The types range from this OAuth redirect
 * provider through push, voice player and analytics stores. Nothing is cached, so every invoke
 * builds a fresh instance, and any data store it opens is opened again.
 */
package io.element.android.x.oidc;

import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.libraries.core.OptionsHolder;
import io.element.android.libraries.core.ScopesHolder;
import io.element.android.libraries.core.TraceFactoryHolder;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.pushproviders.firebase.DefaultIsPlayServiceAvailable;
import io.element.android.libraries.pushproviders.firebase.DefaultRotateFirebaseSession;
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore;
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler;
import io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore;
import io.element.android.libraries.voicerecorder.impl.audio.AudioConfig;
import io.element.android.services.analytics.impl.store.DefaultAnalyticsStore;
import io.element.android.services.analytics.impl.store.DefaultAnalyticsStore$special$$inlined$map$1;
import io.element.android.services.apperror.impl.DefaultAppErrorStateService;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import retrofit2.OkHttpCall$1;

/**
 * Gives the URL the OAuth login redirects back to, from the app's strings.
 */
public final class DefaultOAuthRedirectUrlProvider {
    public final AndroidStringProvider stringProvider;

    public DefaultOAuthRedirectUrlProvider(AndroidStringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

/**
 * One factory class serves twelve branches: ids 0 to 10 plus a default. Despite its name, the
 * single provider supplies a different type in each branch.
 */
public static final class MetroFactory implements Factory {
    // Selects which dependency this shared factory builds
    public final int classId;
    /**
     * Must yield the type that the chosen branch casts to, or invoke throws ClassCastException.
     */
    public final Provider stringProvider;

    public MetroFactory(Provider provider, int classId) {
        this.classId = classId;
        this.stringProvider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.classId;
        Function0 stringProvider = this.stringProvider;
        // Ids outside 0 to 10, negatives included, fall to the default branch and build
        // DefaultAppErrorStateService.
        switch (id) {
            case 0: {
                AndroidStringProvider androidStringProvider = (AndroidStringProvider) stringProvider.invoke();
                androidStringProvider.getClass();
                return new DefaultOAuthRedirectUrlProvider(androidStringProvider);
            }
            case 1: {
                DefaultRotateFirebaseSession rotateFirebaseSession = (DefaultRotateFirebaseSession) stringProvider.invoke();
                rotateFirebaseSession.getClass();
                return new ScopesHolder(rotateFirebaseSession);
            }
            case 2: {
                DefaultIsPlayServiceAvailable isPlayServiceAvailable = (DefaultIsPlayServiceAvailable) stringProvider.invoke();
                isPlayServiceAvailable.getClass();
                return new TraceFactoryHolder(17, isPlayServiceAvailable);
            }
            case 3: {
                DefaultIsPlayServiceAvailable isPlayServiceAvailable = (DefaultIsPlayServiceAvailable) stringProvider.invoke();
                isPlayServiceAvailable.getClass();
                return new OptionsHolder(23, isPlayServiceAvailable);
            }
            case 4: {
                SharedPreferences sharedPreferences = (SharedPreferences) stringProvider.invoke();
                sharedPreferences.getClass();
                return new SharedPreferencesFirebaseStore(sharedPreferences);
            }
            case 5: {
                CoroutineScope coroutineScope = (CoroutineScope) stringProvider.invoke();
                coroutineScope.getClass();
                return new UnifiedPushRemovedGatewayThrottler(coroutineScope);
            }
            case 6: {
                // Cases 6, 7 and 9 all take the preferences data store factory. Case 6 hands the
                // factory on, while 7 and 9 open named stores while building.
                DefaultPreferencesDataStoreFactory dataStoreFactory = (DefaultPreferencesDataStoreFactory) stringProvider.invoke();
                dataStoreFactory.getClass();
                return new DataStorePushClientSecretStore(dataStoreFactory);
            }
            case 7: {
                DefaultPreferencesDataStoreFactory dataStoreFactory = (DefaultPreferencesDataStoreFactory) stringProvider.invoke();
                dataStoreFactory.getClass();
                OkHttpCall$1 playerStore = new OkHttpCall$1();
                // Opens the "elementx_voice_player" store and pairs it with the
                // "playback_speed_index" key, stored in the val$callback and this$0 fields as they
                // are named.
                playerStore.val$callback = dataStoreFactory.create("elementx_voice_player");
                playerStore.this$0 = new Preferences.Key("playback_speed_index");
                return playerStore;
            }
            case 8: {
                ((AudioConfig) stringProvider.invoke()).getClass();
                return new TraceFactoryHolder(19);
            }
            case 9: {
                DefaultPreferencesDataStoreFactory dataStoreFactory = (DefaultPreferencesDataStoreFactory) stringProvider.invoke();
                dataStoreFactory.getClass();
                DefaultAnalyticsStore analyticsStore = new DefaultAnalyticsStore();
                // The "user_consent" and "did_ask_user_consent" keys go into the url and method
                // fields, and the "vector_analytics" store goes into headers.
                analyticsStore.url = new Preferences.Key("user_consent");
                analyticsStore.method = new Preferences.Key("did_ask_user_consent");
                new Preferences.Key("analytics_id");
                DataStore store = dataStoreFactory.create("vector_analytics");
                analyticsStore.headers = store;
                Flow data = store.getData();
                // Both flows read the same store data, using mapping variant 0 for body and 1 for
                // tags. distinctUntilChanged drops repeated equal values, so collectors only see
                // changes.
                analyticsStore.body = FlowKt.distinctUntilChanged(new DefaultAnalyticsStore$special$$inlined$map$1(data, analyticsStore, 0));
                Flow data2 = store.getData();
                analyticsStore.tags = FlowKt.distinctUntilChanged(new DefaultAnalyticsStore$special$$inlined$map$1(data2, analyticsStore, 1));
                store.getData();
                return analyticsStore;
            }
            case 10: {
                BuildMeta buildMeta = (BuildMeta) stringProvider.invoke();
                buildMeta.getClass();
                return new OptionsHolder(26, buildMeta);
            }
            default: {
                AndroidStringProvider androidStringProvider = (AndroidStringProvider) stringProvider.invoke();
                androidStringProvider.getClass();
                return new DefaultAppErrorStateService(androidStringProvider);
            }
        }
    }
}
}
