/*
 * Immutable value of five ints: start and end line, start and end offset, and a leading margin.
 * Two positions are equal only when all five match, and hashCode and toString are derived from the
 * same five fields.
 */
package io.element.android.wysiwyg.view.inlinebg;

import androidx.camera.camera2.pipe.CameraId$$ExternalSyntheticOutline0;
import androidx.collection.MutableObjectIntMap$$ExternalSyntheticOutline0;

public final class DrawPosition {
    public final int endLine;
    public final int endOffset;
    public final int leadingMargin;
    public final int startLine;
    public final int startOffset;

    public DrawPosition(int startLine, int endLine, int startOffset, int endOffset, int leadingMargin) {
        this.startLine = startLine;
        this.endLine = endLine;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.leadingMargin = leadingMargin;
    }

    @Override
    public final boolean equals(Object other) {
        // Checking identity first skips the field comparisons when an object is compared with
        // itself.
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawPosition)) {
            return false;
        }
        DrawPosition drawPosition = (DrawPosition) other;
        if (this.startLine != drawPosition.startLine) {
            return false;
        }
        if (this.endLine != drawPosition.endLine) {
            return false;
        }
        if (this.startOffset != drawPosition.startOffset) {
            return false;
        }
        if (this.endOffset != drawPosition.endOffset) {
            return false;
        }
        return this.leadingMargin == drawPosition.leadingMargin;
    }

    public final int hashCode() {
        // Folds startLine, endLine, startOffset and endOffset in turn with 31 as the multiplier,
        // then adds leadingMargin. Positions equal under equals therefore hash alike.
        return Integer.hashCode(this.leadingMargin) + CameraId$$ExternalSyntheticOutline0.m(this.endOffset, CameraId$$ExternalSyntheticOutline0.m(this.startOffset, CameraId$$ExternalSyntheticOutline0.m(this.endLine, Integer.hashCode(this.startLine) * 31, 31), 31), 31);
    }

    public final String toString() {
        // Yields, for example, DrawPosition(startLine=1, endLine=2, startOffset=0, endOffset=5,
        // leadingMargin=8).
        StringBuilder builder = MutableObjectIntMap$$ExternalSyntheticOutline0.m_3("DrawPosition(startLine=", this.startLine, ", endLine=", this.endLine, ", startOffset=");
        builder.append(this.startOffset).append(", endOffset=").append(this.endOffset).append(", leadingMargin=");
        return CameraId$$ExternalSyntheticOutline0.m(builder, this.leadingMargin, ")");
    }
}
