package org.maplibre.compose.overlay;

/**
 * Merged actions that capture nothing, chosen by kind.
 */
public final class CompassButtonKt$$ExternalSyntheticLambda0 implements Runnable {
    public final int kind;

    public CompassButtonKt$$ExternalSyntheticLambda0(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // A handle closed again: its native side is already freed, so there is nothing to do.
                return;
            default:
                throw new IllegalArgumentException("no action of kind " + this.kind);
        }
    }
}
