/*
 * Builds one of many unrelated objects from a single factory type: classId picks one of cases 0 to
 * 15 or the default branch in invoke(), and that branch is what gets built. The three public
 * constructors take the same three dependencies with different static types. A private constructor
 * stores them in permalinkParser, oAuthIntentResolver and shareIntentHandler, after argumentOrder
 * decides which argument lands in which field for that classId. invoke() then casts each field as
 * its branch needs, invokes it and passes the results to a constructor. The fields are final and
 * set once, and every branch returns a newly constructed object.
 */
package io.element.android.appnav.intent;

import android.content.Context;

import androidx.room.concurrent.FileLock;
import androidx.webkit.internal.AssetHelper;

import com.caverock.androidsvg.SVG;
import com.brimelio.logs.BrimeLioLogsConfig;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.Factory;
import dev.zacsweers.metro.internal.InstanceFactory;
import dev.zacsweers.metro.internal.SetFactory;

import io.element.android.appnav.loggedin.LoggedInPresenter;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.features.contentscanner.api.ContentScannerService;
import io.element.android.features.contentscanner.impl.DefaultContentScannerService;
import io.element.android.features.contentscanner.impl.di.AlwaysValidContentScannerService;
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.login.impl.DefaultLoginIntentResolver;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.LogoutPresenter;
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.preferences.impl.moderation.DefaultMediaPreviewConfigStateStore;
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability;
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter;
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake;
import io.element.android.features.share.impl.DefaultShareIntentHandler;
import io.element.android.libraries.androidutils.json.DefaultJsonProvider;
import io.element.android.libraries.audio.api.AudioFocus;
import io.element.android.libraries.audio.impl.DefaultAudioFocus;
import io.element.android.libraries.core.AppInfoHolder;
import io.element.android.libraries.core.AppServices;
import io.element.android.libraries.core.LockedJsonStore;
import io.element.android.libraries.core.OptionsHolder;
import io.element.android.libraries.core.ScopesHolder;
import io.element.android.libraries.core.TraceFactoryHolder;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser;
import io.element.android.libraries.matrix.impl.scanner.RustContentScanner;
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer;
import io.element.android.libraries.mediaplayer.impl.SimplePlayer;
import io.element.android.libraries.mediaupload.impl.VideoCompressor;
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaItemsFactory;
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser;
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider;
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor;
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader;
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator;
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore;
import io.element.android.libraries.pushproviders.firebase.troubleshoot.FirebaseTokenTest;
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushDistributorProvider;
import io.element.android.libraries.pushproviders.unifiedpush.troubleshoot.UnifiedPushTest;
import io.element.android.libraries.textcomposer.mentions.DefaultMentionSpanFormatter;
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider;
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme;
import io.element.android.services.analytics.impl.DefaultScreenTracker;
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.intent.DefaultIntentProvider;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.OkHttpCall$1;

/**
 * Turns the intents the app is opened with into where to go. The resolver itself is built by kind 0
 * of the merged factory below, with its parsers and handlers.
 */
public final class IntentResolver {
/**
 * One instance stands for one binding. Its three stored providers are its only inputs, except in
 * kind 0, which also calls the shared DefaultLoginIntentResolver factory singleton.
 */
public static final class MetroFactory implements Factory {
  @Override
  public final Object invoke() {
    // Java evaluates arguments left to right, so each branch invokes its dependencies in the order
    // written. Kind 5, for example, invokes permalinkParser before oAuthIntentResolver. Any
    // classId above 15 or below 0 falls to the default branch and builds an AppInfoHolder rather
    // than failing.
    switch(classId){
    case 0 -> {
      // The field casts are preconditions. oAuthIntentResolver has to be a
      // DefaultTestPush.MetroFactory and shareIntentHandler a DefaultAudioFocus.MetroFactory;
      // otherwise ClassCastException is thrown before anything is constructed.
      return new SVG(new BrimeLioLogsConfig(25), (DefaultLoginEntryPoint)DefaultLoginIntentResolver.MetroFactory.INSTANCE.invoke(), (TraceFactoryHolder)((DefaultTestPush.MetroFactory)oAuthIntentResolver).invoke(), (DefaultPermalinkParser)permalinkParser.invoke(), (DefaultShareIntentHandler)((DefaultAudioFocus.MetroFactory)shareIntentHandler).invoke());
    }
    case 1 -> {
      // All three dependencies are invoked before the null check below, so the scope and
      // dispatchers are fetched even when no scanner comes back.
      RustContentScanner scanner = (RustContentScanner)((VideoCompressor.MetroFactory)oAuthIntentResolver).invoke();
      CoroutineScope scope = (CoroutineScope)permalinkParser.invoke();
      CoroutineDispatchers dispatchers = (CoroutineDispatchers)shareIntentHandler.invoke();
      // Without a scanner every content is treated as valid.
      return scanner != null ? new DefaultContentScannerService(scanner, scope, dispatchers) : new AlwaysValidContentScannerService();
    }
    case 2 -> {
      return new LockedJsonStore((FileLock)((RetrofitFactory.MetroFactory)oAuthIntentResolver).invoke(), (CoroutineDispatchers)permalinkParser.invoke(), (DefaultJsonProvider)shareIntentHandler.invoke());
    }
    case 3 -> {
      // Kinds 3 and 4 both build RootPresenter, but with different argument types, so the fields
      // must hold providers of those types. Both kinds keep the argument order of whichever public
      // constructor was called.
      return new RootPresenter((BaseRoom)((InstanceFactory)oAuthIntentResolver).invoke(), (FileLock)((RetrofitFactory.MetroFactory)shareIntentHandler).invoke(), (DefaultPinnedEventsTimelineProvider)permalinkParser.invoke());
    }
    case 4 -> {
      return new RootPresenter((RustMediaPreviewService)((VideoCompressor.MetroFactory)oAuthIntentResolver).invoke(), (BaseRoom)((InstanceFactory)shareIntentHandler).invoke(), (ContentScannerService)permalinkParser.invoke());
    }
    case 5 -> {
      return new DefaultMediaPreviewConfigStateStore((CoroutineScope)permalinkParser.invoke(), (RustMediaPreviewService)((VideoCompressor.MetroFactory)oAuthIntentResolver).invoke(), (SnackbarDispatcher)shareIntentHandler.invoke());
    }
    case 6 -> {
      return new DefaultRageshakePreferencesPresenter((DefaultRageShake)permalinkParser.invoke(), (ScopesHolder)((DefaultOAuthUrlParser.MetroFactory)oAuthIntentResolver).invoke(), (DefaultRageshakeFeatureAvailability)shareIntentHandler.invoke());
    }
    case 7 -> {
      // The first set comes through a SetFactory held in oAuthIntentResolver. The second is
      // whatever set shareIntentHandler supplies.
      return new DefaultFeatureFlagService((Set)((SetFactory)oAuthIntentResolver).invoke(), (BuildMeta)permalinkParser.invoke(), (Set)shareIntentHandler.invoke());
    }
    case 8 -> {
      return new DefaultMediaPlayer((SimplePlayer)((VideoCompressor.MetroFactory)oAuthIntentResolver).invoke(), (CoroutineScope)permalinkParser.invoke(), (AudioFocus)shareIntentHandler.invoke());
    }
    case 9 -> {
      return new TimelineMediaItemsFactory((CoroutineDispatchers)permalinkParser.invoke(), (VirtualItemFactory)((DefaultOAuthUrlParser.MetroFactory)oAuthIntentResolver).invoke(), (PollRepository)((LoginModePresenter.MetroFactory)shareIntentHandler).invoke());
    }
    case 10 -> {
      return new DefaultLocalNetworkPermissionAdvisor((AppServices)((RoomListFiltersPresenter.MetroFactory)oAuthIntentResolver).invoke(), (DefaultPermissionStateProvider)permalinkParser.invoke(), (BuildVersionSdkIntProvider)shareIntentHandler.invoke());
    }
    case 11 -> {
      return new LogoutPresenter((DefaultPushDataStore)permalinkParser.invoke(), (DefaultMutableBatteryOptimizationStore)((DefaultOAuthUrlParser.MetroFactory)oAuthIntentResolver).invoke(), (OkHttpCall$1)((RetrofitFactory.MetroFactory)shareIntentHandler).invoke(), 17);
    }
    case 12 -> {
      // Here oAuthIntentResolver is invoked through the Provider type itself, with no cast to a
      // concrete factory class first.
      return new PollRepository((DefaultNotificationBitmapLoader)permalinkParser.invoke(), (AndroidStringProvider)oAuthIntentResolver.invoke(), (DefaultNotificationCreator)((LoggedInPresenter.MetroFactory)shareIntentHandler).invoke());
    }
    case 13 -> {
      return new FirebaseTokenTest((SharedPreferencesFirebaseStore)permalinkParser.invoke(), (ScopesHolder)((DefaultOAuthRedirectUrlProvider.MetroFactory)oAuthIntentResolver).invoke(), (AndroidStringProvider)shareIntentHandler.invoke());
    }
    case 14 -> {
      return new UnifiedPushTest((DefaultUnifiedPushDistributorProvider)permalinkParser.invoke(), (AssetHelper)((DefaultIntentProvider.MetroFactory)oAuthIntentResolver).invoke(), (AndroidStringProvider)shareIntentHandler.invoke());
    }
    case 15 -> {
      return new MentionSpanProvider((DefaultPermalinkParser)permalinkParser.invoke(), (DefaultMentionSpanFormatter)((DefaultScreenTracker.MetroFactory)oAuthIntentResolver).invoke(), (MentionSpanTheme)shareIntentHandler.invoke());
    }
    default -> {
      return new AppInfoHolder((Context)((InstanceFactory)oAuthIntentResolver).invoke(), (BuildMeta)permalinkParser.invoke(), (OptionsHolder)((DefaultOAuthRedirectUrlProvider.MetroFactory)shareIntentHandler).invoke(), 2);
    }
    }
  }

  /**
   * Chosen when the first argument's static type is Provider. For kinds 0, 2, 7 and 10,
   * argumentOrder overrides this constructor's tag, so the first argument, named permalinkParser
   * here, is stored as oAuthIntentResolver.
   */
  public MetroFactory(Provider permalinkParser, Factory oAuthIntentResolver,
      Provider shareIntentHandler, int classId) {
    this(classId, PERMALINK_OAUTH_SHARE, permalinkParser, oAuthIntentResolver, shareIntentHandler);
  }

  /**
   * Chosen when a Factory comes first and the second argument is statically a Provider. For kinds
   * 5, 6, 9, 11 and 12, the first argument, named oAuthIntentResolver here, ends up in
   * permalinkParser.
   */
  public MetroFactory(Factory oAuthIntentResolver, Provider permalinkParser,
      Provider shareIntentHandler, int classId) {
    this(classId, OAUTH_PERMALINK_SHARE, oAuthIntentResolver, permalinkParser, shareIntentHandler);
  }

  /**
   * Chosen when the first two arguments are both statically Factory, since this is then the most
   * specific applicable constructor. Example: with classId 0, argumentOrder returns
   * OAUTH_PERMALINK_SHARE, so the second argument, named shareIntentHandler, is stored as
   * permalinkParser.
   */
  public MetroFactory(Factory oAuthIntentResolver, Factory shareIntentHandler,
      Provider permalinkParser, int classId) {
    this(classId, OAUTH_SHARE_PERMALINK, oAuthIntentResolver, shareIntentHandler, permalinkParser);
  }

  // The three constructors differ only in their parameter types, so which one a call gets depends
  // on the static types of its arguments, not on the binding it builds. The arguments are bound in
  // the order the binding's callers pass them (argumentOrder); only bindings that no caller builds
  // keep the order of the constructor called.
  private MetroFactory(int classId, int order, Provider first, Provider second, Provider third) {
    this.classId=classId;
    // Example: new MetroFactory(f, p, q, 4), with f statically a Factory and p a Provider, calls
    // the second public constructor. Kind 4 keeps OAUTH_PERMALINK_SHARE, giving
    // oAuthIntentResolver=f and permalinkParser=p. The same call with classId 5 is remapped to
    // PERMALINK_OAUTH_SHARE, and f is stored as permalinkParser instead.
    switch (argumentOrder(classId, order)) {
      case PERMALINK_OAUTH_SHARE -> {
        this.permalinkParser=first;
        this.oAuthIntentResolver=second;
        this.shareIntentHandler=third;
      }
      case OAUTH_PERMALINK_SHARE -> {
        this.oAuthIntentResolver=first;
        this.permalinkParser=second;
        this.shareIntentHandler=third;
      }
      // Reached for OAUTH_SHARE_PERMALINK, the only tag the public constructors pass besides the
      // two handled above.
      default -> {
        this.oAuthIntentResolver=first;
        this.shareIntentHandler=second;
        this.permalinkParser=third;
      }
    }
  }

  /**
   * Each tag names the fields that the first, second and third arguments are stored in, in that
   * order.
   */
  private static final int PERMALINK_OAUTH_SHARE = 0;
  private static final int OAUTH_PERMALINK_SHARE = 1;
  private static final int OAUTH_SHARE_PERMALINK = 2;

  // Kinds 5, 6, 9, 11 and 12 are passed the permalinkParser provider first; kinds 0, 2, 7, 10 and
  // every id past 15 are passed the oAuthIntentResolver factory first, then permalinkParser.
  private static int argumentOrder(int classId, int order) {
    return switch (classId) {
      case 5, 6, 9, 11, 12 -> PERMALINK_OAUTH_SHARE;
      // These kinds take the tag of the constructor that was called, so for them the chosen
      // overload decides which field gets which argument.
      case 1, 3, 4, 8, 13, 14, 15 -> order;
      // Besides 0, 2, 7 and 10, this also covers negative ids, matching the ids that reach the
      // default branch of invoke().
      default -> OAUTH_PERMALINK_SHARE;
    };
  }

  // Selects which binding invoke() builds.
  public final int classId;

  /**
   * Declared as Provider, but the branches cast this field and the other two to concrete factory
   * classes before invoking them. The names do not limit what the fields hold.
   */
  public final Provider permalinkParser;

  public final Provider oAuthIntentResolver;

  public final Provider shareIntentHandler;
}
}
