/*
 * Supplies the default pieces of an attribution overlay: a button slot that slides in and out
 * horizontally and calls a toggle when tapped, a content slot that wraps attribution entries in a
 * FlowRow under a small text style, and the colors, link style and transitions they share. The
 * button builds its animations from expand and collapse, and ContentTextStyle takes its color from
 * ContentColor, so changing those values changes every default that uses them.
 */
package org.maplibre.compose.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

internal object AttributionDefaults {
  /**
   * The button is shown only while visible is true, and it grows out from and shrinks back toward
   * Alignment.End, so it unfolds from the trailing edge.
   */
  val button: @Composable BoxScope.(
    visible: Boolean,
    toggle: () -> Unit,
    image: @Composable () -> Unit,
    contentDescription: String,
    contentColor: Color
  ) -> Unit = { visible, toggle, image, contentDescription, contentColor ->
    AnimatedVisibility(
      visible,
      enter = expand(Alignment.End),
      exit = collapse(Alignment.End),
    ) {
      IconButton(
        onClick = toggle,
        modifier = Modifier.clearAndSetSemantics {
          // clearAndSetSemantics replaces the semantics of the image inside, so accessibility
          // services announce only this description.
          this.contentDescription = contentDescription
        },
      ) {
        // The alpha is split off the color: the color is provided fully opaque and the alpha goes
        // through LocalContentAlpha, e.g. black at 0.75 becomes opaque black with a content alpha
        // of 0.75.
        val contentAlpha = contentColor.alpha
        CompositionLocalProvider(
          LocalContentColor provides contentColor.copy(alpha = 1f),
        ) {
          CompositionLocalProvider(
            LocalContentAlpha provides contentAlpha,
            content = image,
          )
        }
      }
    }
  }

  val content: @Composable AttributionScope.(
    contentBlock: @Composable AttributionScope.() -> Unit
  ) -> Unit = { contentBlock ->
    androidx.compose.foundation.layout.FlowRow {
      // Text inside contentBlock that reads the ambient style gets 12sp in ContentColor unless it
      // sets its own style.
      ProvideTextStyle(ContentTextStyle) {
        contentBlock()
      }
    }
  }
  val ContainerColor: Color = Color.White.copy(alpha = 0.75f)
  val ContentColor: Color = Color.Black.copy(alpha = .75f)

  val ContentTextStyle: TextStyle = TextStyle(
    color = ContentColor,
    fontSize = 12.sp,
  )

  val LinkStyles: TextLinkStyles =
    TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))

  /**
   * The edge is a parameter so a caller can choose it; the button passes Alignment.End to both
   * expand and collapse.
   */
  val expand: (Alignment.Horizontal) -> EnterTransition = { alignment ->
    expandHorizontally(expandFrom = alignment)
  }

  val collapse: (Alignment.Horizontal) -> ExitTransition = { alignment ->
    shrinkHorizontally(shrinkTowards = alignment)
  }
}
