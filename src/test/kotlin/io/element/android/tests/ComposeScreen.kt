package io.element.android.tests

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Shows [content] in an activity (Robolectric) and returns the view that hosts it. */
fun showContent(content: @Composable () -> Unit): ComposeView {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val view = ComposeView(activity)
    activity.setContentView(view)
    view.setContent(content)
    ShadowLooper.idleMainLooper()
    return view
}

/** Shows a composable lambda in its compiled form, `(Composer, changed)`. */
fun showCompiled(lambda: Function2<Any?, Any?, Any?>): ComposeView = showContent { lambda(currentComposer as Composer, 0) }

/** Every text and content description on the screen, in layout order. */
fun ComposeView.texts(): List<String> {
    ShadowLooper.idleMainLooper()
    val out = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let(out::addAll)
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach(::walk)
    }
    walk((getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    return out
}
