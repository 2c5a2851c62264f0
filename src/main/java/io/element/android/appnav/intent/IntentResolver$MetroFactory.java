package io.element.android.appnav.intent;

import android.content.Context;

import androidx.compose.foundation.text.TextDelegate;
import androidx.room.concurrent.FileLock;
import androidx.webkit.internal.AssetHelper;

import com.caverock.androidsvg.SVG;
import com.brimelio.logs.BrimeLioLogsConfig;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.Factory;
import dev.zacsweers.metro.internal.InstanceFactory;
import dev.zacsweers.metro.internal.SetFactory;

import io.element.android.appnav.loggedin.LoggedInPresenter$MetroFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.features.contentscanner.api.ContentScannerService;
import io.element.android.features.contentscanner.impl.DefaultContentScannerService;
import io.element.android.features.contentscanner.impl.di.AlwaysValidContentScannerService;
import io.element.android.features.home.impl.filters.RoomListFiltersPresenter$MetroFactory;
import io.element.android.features.login.impl.DefaultLoginEntryPoint;
import io.element.android.features.login.impl.DefaultLoginIntentResolver$MetroFactory;
import io.element.android.features.login.impl.login.LoginModePresenter$MetroFactory;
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
import io.element.android.libraries.audio.impl.DefaultAudioFocus$MetroFactory;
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
import io.element.android.libraries.mediaupload.impl.VideoCompressor$MetroFactory;
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaItemsFactory;
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory;
import io.element.android.libraries.network.RetrofitFactory$MetroFactory;
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser$MetroFactory;
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider;
import io.element.android.libraries.permissions.impl.localnetwork.DefaultLocalNetworkPermissionAdvisor;
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader;
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator;
import io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore;
import io.element.android.libraries.push.impl.store.DefaultPushDataStore;
import io.element.android.libraries.push.impl.test.DefaultTestPush$MetroFactory;
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore;
import io.element.android.libraries.pushproviders.firebase.troubleshoot.FirebaseTokenTest;
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushDistributorProvider;
import io.element.android.libraries.pushproviders.unifiedpush.troubleshoot.UnifiedPushTest;
import io.element.android.libraries.textcomposer.mentions.DefaultMentionSpanFormatter;
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider;
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme;
import io.element.android.services.analytics.impl.DefaultScreenTracker$MetroFactory;
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider;
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider;
import io.element.android.x.intent.DefaultIntentProvider$MetroFactory;
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider$MetroFactory;
import io.sentry.DefaultVersionDetector;
import io.sentry.FeedbackApi;
import io.sentry.SentryThreadFactory;
import io.sentry.hints.SessionStartHint;

import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import org.jsoup.nodes.Printer;

import retrofit2.OkHttpCall$1;

public final class IntentResolver$MetroFactory implements Factory {
  @Override
  public final Object invoke() {
    switch(classId){
    case 0 -> {
      return new SVG(new BrimeLioLogsConfig(25), (DefaultLoginEntryPoint)DefaultLoginIntentResolver$MetroFactory.INSTANCE.invoke(), (SentryThreadFactory)((DefaultTestPush$MetroFactory)oAuthIntentResolver).invoke(), (DefaultPermalinkParser)permalinkParser.invoke(), (DefaultShareIntentHandler)((DefaultAudioFocus$MetroFactory)shareIntentHandler).invoke());
    }
    case 1 -> {
      RustContentScanner scanner = (RustContentScanner)((VideoCompressor$MetroFactory)oAuthIntentResolver).invoke();
      CoroutineScope scope = (CoroutineScope)permalinkParser.invoke();
      CoroutineDispatchers dispatchers = (CoroutineDispatchers)shareIntentHandler.invoke();
      // Without a scanner every content is treated as valid.
      return scanner != null ? new DefaultContentScannerService(scanner, scope, dispatchers) : new AlwaysValidContentScannerService();
    }
    case 2 -> {
      return new TextDelegate((FileLock)((RetrofitFactory$MetroFactory)oAuthIntentResolver).invoke(), (CoroutineDispatchers)permalinkParser.invoke(), (DefaultJsonProvider)shareIntentHandler.invoke());
    }
    case 3 -> {
      return new RootPresenter((BaseRoom)((InstanceFactory)oAuthIntentResolver).invoke(), (FileLock)((RetrofitFactory$MetroFactory)shareIntentHandler).invoke(), (DefaultPinnedEventsTimelineProvider)permalinkParser.invoke());
    }
    case 4 -> {
      return new RootPresenter((RustMediaPreviewService)((VideoCompressor$MetroFactory)oAuthIntentResolver).invoke(), (BaseRoom)((InstanceFactory)shareIntentHandler).invoke(), (ContentScannerService)permalinkParser.invoke());
    }
    case 5 -> {
      return new DefaultMediaPreviewConfigStateStore((CoroutineScope)permalinkParser.invoke(), (RustMediaPreviewService)((VideoCompressor$MetroFactory)oAuthIntentResolver).invoke(), (SnackbarDispatcher)shareIntentHandler.invoke());
    }
    case 6 -> {
      return new DefaultRageshakePreferencesPresenter((DefaultRageShake)permalinkParser.invoke(), (FeedbackApi)((DefaultOAuthUrlParser$MetroFactory)oAuthIntentResolver).invoke(), (DefaultRageshakeFeatureAvailability)shareIntentHandler.invoke());
    }
    case 7 -> {
      return new DefaultFeatureFlagService((Set)((SetFactory)oAuthIntentResolver).invoke(), (BuildMeta)permalinkParser.invoke(), (Set)shareIntentHandler.invoke());
    }
    case 8 -> {
      return new DefaultMediaPlayer((SimplePlayer)((VideoCompressor$MetroFactory)oAuthIntentResolver).invoke(), (CoroutineScope)permalinkParser.invoke(), (AudioFocus)shareIntentHandler.invoke());
    }
    case 9 -> {
      return new TimelineMediaItemsFactory((CoroutineDispatchers)permalinkParser.invoke(), (VirtualItemFactory)((DefaultOAuthUrlParser$MetroFactory)oAuthIntentResolver).invoke(), (PollRepository)((LoginModePresenter$MetroFactory)shareIntentHandler).invoke());
    }
    case 10 -> {
      return new DefaultLocalNetworkPermissionAdvisor((SessionStartHint)((RoomListFiltersPresenter$MetroFactory)oAuthIntentResolver).invoke(), (DefaultPermissionStateProvider)permalinkParser.invoke(), (BuildVersionSdkIntProvider)shareIntentHandler.invoke());
    }
    case 11 -> {
      return new LogoutPresenter((DefaultPushDataStore)permalinkParser.invoke(), (DefaultMutableBatteryOptimizationStore)((DefaultOAuthUrlParser$MetroFactory)oAuthIntentResolver).invoke(), (OkHttpCall$1)((RetrofitFactory$MetroFactory)shareIntentHandler).invoke(), 17);
    }
    case 12 -> {
      return new PollRepository((DefaultNotificationBitmapLoader)permalinkParser.invoke(), (AndroidStringProvider)oAuthIntentResolver.invoke(), (DefaultNotificationCreator)((LoggedInPresenter$MetroFactory)shareIntentHandler).invoke());
    }
    case 13 -> {
      return new FirebaseTokenTest((SharedPreferencesFirebaseStore)permalinkParser.invoke(), (FeedbackApi)((DefaultOAuthRedirectUrlProvider$MetroFactory)oAuthIntentResolver).invoke(), (AndroidStringProvider)shareIntentHandler.invoke());
    }
    case 14 -> {
      return new UnifiedPushTest((DefaultUnifiedPushDistributorProvider)permalinkParser.invoke(), (AssetHelper)((DefaultIntentProvider$MetroFactory)oAuthIntentResolver).invoke(), (AndroidStringProvider)shareIntentHandler.invoke());
    }
    case 15 -> {
      return new MentionSpanProvider((DefaultPermalinkParser)permalinkParser.invoke(), (DefaultMentionSpanFormatter)((DefaultScreenTracker$MetroFactory)oAuthIntentResolver).invoke(), (MentionSpanTheme)shareIntentHandler.invoke());
    }
    default -> {
      return new Printer((Context)((InstanceFactory)oAuthIntentResolver).invoke(), (BuildMeta)permalinkParser.invoke(), (DefaultVersionDetector)((DefaultOAuthRedirectUrlProvider$MetroFactory)shareIntentHandler).invoke(), 2);
    }
    }
  }

  public IntentResolver$MetroFactory(Provider permalinkParser, Factory oAuthIntentResolver,
      Provider shareIntentHandler, int classId) {
    this.classId=classId;
    this.permalinkParser=permalinkParser;
    this.oAuthIntentResolver=oAuthIntentResolver;
    this.shareIntentHandler=shareIntentHandler;
  }

  public IntentResolver$MetroFactory(Factory oAuthIntentResolver, Provider permalinkParser,
      Provider shareIntentHandler, int classId) {
    this.classId=classId;
    this.oAuthIntentResolver=oAuthIntentResolver;
    this.permalinkParser=permalinkParser;
    this.shareIntentHandler=shareIntentHandler;
  }

  public IntentResolver$MetroFactory(Factory oAuthIntentResolver, Factory shareIntentHandler,
      Provider permalinkParser, int classId) {
    this.classId=classId;
    this.oAuthIntentResolver=oAuthIntentResolver;
    this.shareIntentHandler=shareIntentHandler;
    this.permalinkParser=permalinkParser;
  }

  // Selects which binding invoke() builds.
  public final int classId;

  public final Provider permalinkParser;

  public final Provider oAuthIntentResolver;

  public final Provider shareIntentHandler;
}
