/*
 * Checks HomePresenter.MetroFactory, which takes no kind number and decides what to build from the
 * arguments it is given. Two-argument calls are told apart by the type of their first factory.
 * Three-argument calls share one first factory and are told apart by their third. Each line checks
 * only the class of the result.
 */
package io.element.android.features.home.impl

import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePresenterFactoryTest {
    @Test
    fun kindLessBindingsAreToldApartByTheirFirstAndThirdDependencies() {
        // A factory returning null serves as the shared first argument for both three-argument
        // cases.
        val strings = DefaultTestPush.MetroFactory { null }
        assertTrue(HomePresenter.MetroFactory(IgnoredUsersTest.MetroFactory("context", "sdk", 2), "rest").invoke() is DefaultNotificationDrawerManager)
        assertTrue(HomePresenter.MetroFactory(MatrixSessionCache.MetroFactory { null }, "rest").invoke() is DefaultNotificationResultProcessor)
        // An empty SetFactory as the third argument, with no single or collection providers,
        // selects the push service.
        assertTrue(HomePresenter.MetroFactory(strings, "stores", SetFactory.builder<Any>(0, 0).build()).invoke() is DefaultPushService)
        // With the same first factory, an InstanceFactory as the third argument selects the
        // notifiable event resolver instead.
        assertTrue(HomePresenter.MetroFactory(strings, "cache", InstanceFactory("repo")).invoke() is DefaultNotifiableEventResolver)
    }
}
