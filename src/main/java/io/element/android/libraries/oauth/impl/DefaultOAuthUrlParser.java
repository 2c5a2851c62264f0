/*
 * Holds one Metro Factory whose invoke builds one of thirty kinds of object, chosen by the integer
 * classId fixed at construction. Each instance pairs that id with a single Provider. Invoke
 * normally calls the provider, null-checks the result with getClass(), and passes it to the
 * constructor for that branch. Nothing is cached, so every invoke returns a new object and, except
 * in case 13, queries the provider again.
 */
package io.element.android.libraries.oauth.impl;

import androidx.core.app.NotificationManagerCompat;

import com.brimelio.internal.GzipRequestInterceptor;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.DoubleCheck;
import dev.zacsweers.metro.internal.Factory;

import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.rageshake.impl.logs.DefaultLogFilesRemover;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationStateMachine;
import io.element.android.libraries.core.KindToken;
import io.element.android.libraries.core.OptionsHolder;
import io.element.android.libraries.core.ScopesHolder;
import io.element.android.libraries.core.TraceFactoryHolder;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DateFormatters;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver;
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer$$ExternalSyntheticLambda0;
import io.element.android.libraries.eventformatter.impl.ProfileChangeContentFormatter;
import io.element.android.libraries.eventformatter.impl.StateContentFormatter;
import io.element.android.libraries.matrix.impl.RustClientBuilderProvider;
import io.element.android.libraries.matrix.impl.RustSdkMetadata;
import io.element.android.libraries.matrix.impl.analytics.DefaultGetDatabaseSizesUseCase;
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.tracing.RustTracingService;
import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService;
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory;
import io.element.android.libraries.mediaviewer.impl.gallery.di.MediaItemPresenterFactories;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.network.di.NetworkBindingContainer$$ExternalSyntheticLambda0;
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider;
import io.element.android.libraries.permissions.impl.DefaultPermissionsStore;
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory;
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider;
import io.element.android.libraries.push.impl.notifications.FallbackNotificationFactory;
import io.element.android.libraries.push.impl.notifications.NotificationActionIds;
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider;
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory;
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore;
import io.element.android.services.toolbox.api.systemclock.SystemClock;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider;

import java.util.Locale;
import java.util.Map;

import kotlin.Lazy;
import kotlin.time.Clock;

import okhttp3.OkHttpClient;

/**
 * Parses the URLs the OAuth login redirects back to. Its bindings and those of several unrelated
 * classes are built by the merged factory below.
 */
public final class DefaultOAuthUrlParser {

/**
 * One class serves many bindings. Instances differ only in classId and the provider they hold, so
 * the provider field's name does not say what a given instance supplies. For example, id 19 needs
 * a provider yielding a DefaultUserAgentProvider, while id 17 needs one yielding a Map.
 */
public static final class MetroFactory implements Factory {
  /**
   * This is the only upstream dependency. The runtime type it must yield depends on classId, and a
   * mismatch shows up only as a ClassCastException inside invoke.
   */
  public final Provider oAuthRedirectUrlProvider;
  /**
   * Selects the switch branch in invoke and never changes, so an instance always builds the same
   * type. Values 0 to 28 reach explicit cases; any other value, negative ones included, reaches
   * the default branch.
   */
  public final int classId;

  public MetroFactory(Provider oAuthRedirectUrlProvider, int classId) {
    this.classId = classId;
    this.oAuthRedirectUrlProvider = oAuthRedirectUrlProvider;
  }

  /**
   * Dispatches once on classId. Case 3 also pulls RecoveryKeyTools from that factory's shared
   * INSTANCE, and cases 9 and 20 create extra collaborators directly; in all other branches the
   * provider is the only input.
   */
  public final Object invoke() {
    final int classId = this.classId;
    final Provider oAuthRedirectUrlProvider = this.oAuthRedirectUrlProvider;
    switch (classId) {
      case 0:
        DefaultOAuthRedirectUrlProvider defaultOAuthRedirectUrlProvider = (DefaultOAuthRedirectUrlProvider) oAuthRedirectUrlProvider.invoke();
        // A cast of null succeeds, so this getClass() call is what rejects a null dependency with
        // a NullPointerException before any constructor runs. The same check recurs in the
        // branches below.
        defaultOAuthRedirectUrlProvider.getClass();
        return new OptionsHolder(21, defaultOAuthRedirectUrlProvider);
      case 1:
        DefaultBugReporter defaultBugReporter = (DefaultBugReporter) oAuthRedirectUrlProvider.invoke();
        defaultBugReporter.getClass();
        return new DefaultLogFilesRemover(defaultBugReporter);
      case 2:
        DefaultPreferencesDataStoreFactory defaultPreferencesDataStoreFactory = (DefaultPreferencesDataStoreFactory) oAuthRedirectUrlProvider.invoke();
        defaultPreferencesDataStoreFactory.getClass();
        // The holder starts empty and its scopes field is assigned afterwards. Each invoke on this
        // instance calls create again with the same fixed name.
        ScopesHolder api = new ScopesHolder();
        api.scopes = defaultPreferencesDataStoreFactory.create("elementx_rageshake");
        return api;
      case 3:
        RustEncryptionService rustEncryptionService = (RustEncryptionService) oAuthRedirectUrlProvider.invoke();
        // This branch has one injected dependency and one it fetches itself from RecoveryKeyTools'
        // own factory singleton.
        RecoveryKeyTools recoveryKeyTools = (RecoveryKeyTools) RecoveryKeyTools.MetroFactory.INSTANCE.invoke();
        rustEncryptionService.getClass();
        return new LeaveSpacePresenter(rustEncryptionService, recoveryKeyTools);
      case 4:
        SpaceSelectionStateHolder spaceSelectionStateHolder = (SpaceSelectionStateHolder) oAuthRedirectUrlProvider.invoke();
        spaceSelectionStateHolder.getClass();
        // Builds the same presenter type as case 3, but through its integer-plus-dependency
        // constructor. Case 8 uses that constructor too, with a different integer and dependency
        // type.
        return new LeaveSpacePresenter(12, spaceSelectionStateHolder);
      case 5:
        UserProfilePresenter.Factory.Impl userProfilePresenter$Factory$Impl = (UserProfilePresenter.Factory.Impl) oAuthRedirectUrlProvider.invoke();
        userProfilePresenter$Factory$Impl.getClass();
        return new TraceFactoryHolder(10, userProfilePresenter$Factory$Impl);
      case 6:
        RustSessionVerificationService rustSessionVerificationService = (RustSessionVerificationService) oAuthRedirectUrlProvider.invoke();
        rustSessionVerificationService.getClass();
        return new IncomingVerificationStateMachine(rustSessionVerificationService);
      case 7:
        CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) oAuthRedirectUrlProvider.invoke();
        coroutineDispatchers.getClass();
        return new OptionsHolder(15, coroutineDispatchers);
      case 8:
        DatabaseSessionStore databaseSessionStore = (DatabaseSessionStore) oAuthRedirectUrlProvider.invoke();
        databaseSessionStore.getClass();
        return new LeaveSpacePresenter(14, databaseSessionStore);
      case 9:
        DefaultLocaleChangeObserver defaultLocaleChangeObserver = (DefaultLocaleChangeObserver) oAuthRedirectUrlProvider.invoke();
        DateFormatterBindingContainer$$ExternalSyntheticLambda0 dateFormatterBindingContainer$$ExternalSyntheticLambda0 = new DateFormatterBindingContainer$$ExternalSyntheticLambda0();
        // Locale.getDefault() is sampled each time this branch runs, so the formatters get
        // whatever the default locale is at build time. The clock is always Kotlin's Clock.System,
        // and the binding-container lambda is created new for each invoke.
        Locale locale = Locale.getDefault();
        locale.getClass();
        defaultLocaleChangeObserver.getClass();
        return new DateFormatters(defaultLocaleChangeObserver, Clock.System.INSTANCE, dateFormatterBindingContainer$$ExternalSyntheticLambda0, locale);
      case 10:
        AndroidStringProvider androidStringProvider = (AndroidStringProvider) oAuthRedirectUrlProvider.invoke();
        androidStringProvider.getClass();
        return new ProfileChangeContentFormatter(androidStringProvider);
      case 11:
        AndroidStringProvider androidStringProvider2 = (AndroidStringProvider) oAuthRedirectUrlProvider.invoke();
        androidStringProvider2.getClass();
        return new StateContentFormatter(androidStringProvider2);
      case 12:
        DefaultPermalinkParser defaultPermalinkParser = (DefaultPermalinkParser) oAuthRedirectUrlProvider.invoke();
        defaultPermalinkParser.getClass();
        return new OptionsHolder(17, defaultPermalinkParser);
      case 13:
        // Here the provider itself is injected, not its value. A provider that already implements
        // Lazy is passed as is; any other is wrapped by DoubleCheck.lazy, which invokes it at most
        // once, on first getValue. Nothing is fetched during this invoke.
        oAuthRedirectUrlProvider.getClass();
        Lazy lazy = oAuthRedirectUrlProvider instanceof Lazy ? (Lazy) oAuthRedirectUrlProvider : DoubleCheck.lazy(oAuthRedirectUrlProvider);
        return new DefaultGetDatabaseSizesUseCase(lazy);
      case 14:
        RustClientBuilderProvider rustClientBuilderProvider = (RustClientBuilderProvider) oAuthRedirectUrlProvider.invoke();
        rustClientBuilderProvider.getClass();
        return new KindToken(25, rustClientBuilderProvider);
      case 15:
        BuildMeta buildMeta = (BuildMeta) oAuthRedirectUrlProvider.invoke();
        buildMeta.getClass();
        return new RustTracingService(buildMeta);
      case 16:
        DefaultDateFormatter defaultDateFormatter = (DefaultDateFormatter) oAuthRedirectUrlProvider.invoke();
        defaultDateFormatter.getClass();
        return new VirtualItemFactory(defaultDateFormatter);
      case 17:
        // The cast is to a raw Map, so key and value types are unchecked here. A wrongly typed
        // entry fails only when MediaItemPresenterFactories reads it.
        Map map = (Map) oAuthRedirectUrlProvider.invoke();
        map.getClass();
        return new MediaItemPresenterFactories(map);
      case 18:
        OkHttpClient okHttpClient = (OkHttpClient) oAuthRedirectUrlProvider.invoke();
        okHttpClient.getClass();
        // Returns a lambda object that captures the client rather than a service. The client is
        // fetched when this binding is built, not when the lambda later runs.
        return new NetworkBindingContainer$$ExternalSyntheticLambda0(okHttpClient);
      case 19:
        DefaultUserAgentProvider defaultUserAgentProvider = (DefaultUserAgentProvider) oAuthRedirectUrlProvider.invoke();
        defaultUserAgentProvider.getClass();
        // Only passes the DefaultUserAgentProvider along, so this branch does not compute its
        // lazily built user-agent string.
        return new GzipRequestInterceptor(1, defaultUserAgentProvider);
      case 20:
        BuildMeta buildMeta2 = (BuildMeta) oAuthRedirectUrlProvider.invoke();
        // Builds the type that case 19 expects from its provider. RustSdkMetadata is created new
        // here rather than injected.
        RustSdkMetadata rustSdkMetadata = new RustSdkMetadata();
        buildMeta2.getClass();
        return new DefaultUserAgentProvider(buildMeta2, rustSdkMetadata);
      case 21:
        DefaultPreferencesDataStoreFactory defaultPreferencesDataStoreFactory2 = (DefaultPreferencesDataStoreFactory) oAuthRedirectUrlProvider.invoke();
        defaultPreferencesDataStoreFactory2.getClass();
        return new DefaultPermissionsStore(defaultPreferencesDataStoreFactory2);
      case 22:
        DefaultUserPushStoreFactory defaultUserPushStoreFactory = (DefaultUserPushStoreFactory) oAuthRedirectUrlProvider.invoke();
        defaultUserPushStoreFactory.getClass();
        return new ScopesHolder(defaultUserPushStoreFactory);
      case 23:
        NotificationManagerCompat notificationManagerCompat = (NotificationManagerCompat) oAuthRedirectUrlProvider.invoke();
        notificationManagerCompat.getClass();
        return new DefaultActiveNotificationsProvider(notificationManagerCompat);
      case 24:
        SystemClock systemClock = (SystemClock) oAuthRedirectUrlProvider.invoke();
        systemClock.getClass();
        return new FallbackNotificationFactory();
      case 25:
        BuildMeta buildMeta3 = (BuildMeta) oAuthRedirectUrlProvider.invoke();
        buildMeta3.getClass();
        return new NotificationActionIds(buildMeta3);
      case 26:
        // Cases 26 and 27 take the same DefaultPushDataStore type but wrap it in different
        // objects; which one an instance builds depends only on classId.
        DefaultPushDataStore defaultPushDataStore = (DefaultPushDataStore) oAuthRedirectUrlProvider.invoke();
        defaultPushDataStore.getClass();
        return new ScopesHolder(defaultPushDataStore);
      case 27:
        DefaultPushDataStore defaultPushDataStore2 = (DefaultPushDataStore) oAuthRedirectUrlProvider.invoke();
        defaultPushDataStore2.getClass();
        return new DefaultMutableBatteryOptimizationStore(defaultPushDataStore2);
      case 28:
        RetrofitFactory retrofitFactory = (RetrofitFactory) oAuthRedirectUrlProvider.invoke();
        retrofitFactory.getClass();
        return new TraceFactoryHolder(16, retrofitFactory);
      // Reached for id 29 and for any id not listed above. It still requires the provider to yield
      // a non-null DefaultEnterpriseService, or the cast or null check throws.
      default:
        DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) oAuthRedirectUrlProvider.invoke();
        enterpriseService.getClass();
        return new DefaultFirebaseGatewayProvider();
    }
  }
}
}
