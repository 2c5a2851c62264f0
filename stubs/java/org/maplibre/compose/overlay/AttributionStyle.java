// Stand-in: maplibre-compose's attribution style (the maplibre-compose AAR can't be had here), with
// the one member the attribution text reads.
package org.maplibre.compose.overlay;

import androidx.compose.ui.text.TextStyle;

public final class AttributionStyle {
    private final TextStyle textStyle;

    public AttributionStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }
}
