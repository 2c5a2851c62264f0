/*
 * Checks what DefaultPermalinkParser.MetroFactory produces in three forms: the shared INSTANCE
 * yields a PermalinkBuilder, while the factories built from a Boolean or from an Int both yield a
 * DefaultPermalinkParser.
 */
package io.element.android.libraries.matrix.impl.permalink

import io.element.android.libraries.matrix.api.permalink.PermalinkBuilder
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultPermalinkParserFactoryTest {
    @Test
    fun instanceNamesThePermalinkBuilderWhileTheKindFormsNameTheParser() {
        assertTrue(DefaultPermalinkParser.MetroFactory.INSTANCE.invoke() is PermalinkBuilder)
        assertTrue(DefaultPermalinkParser.MetroFactory(false).invoke() is DefaultPermalinkParser)
        assertTrue(DefaultPermalinkParser.MetroFactory(0).invoke() is DefaultPermalinkParser)
    }
}
