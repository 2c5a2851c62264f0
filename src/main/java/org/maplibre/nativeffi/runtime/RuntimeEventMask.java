/*
 * Wraps a native event mask as a long and exposes predefined masks for map events, each computed
 * once at class load from its native event code. Instances compare, hash and print by nativeValue
 * alone.
 */
package org.maplibre.nativeffi.runtime;

import org.maplibre.nativeffi.internal.Options$Companion;

public final class RuntimeEventMask {

  public static final long MAP_CAMERA_WILL_CHANGE;
  public static final long MAP_CAMERA_IS_CHANGING;
  public static final long MAP_CAMERA_DID_CHANGE;
  public static final long MAP_STYLE_LOADED;
  public static final long MAP_LOADING_FINISHED;
  public static final long MAP_LOADING_FAILED;
  public static final long MAP_IDLE;
  public static final long MAP_RENDER_UPDATE_AVAILABLE;
  public static final long MAP_RENDER_ERROR;
  public static final long MAP_STYLE_IMAGE_MISSING;
  public static final long MAP_CAMERA_TRANSITION_FINISHED;

  // Masks are derived from the native event type codes.
  static {
    // Each constant passes its event's native code to of_3El_kpE; for example, MAP_IDLE comes from
    // code 8 and MAP_STYLE_IMAGE_MISSING from code 17.
    MAP_CAMERA_WILL_CHANGE = Options$Companion.of_3El_kpE(1);
    MAP_CAMERA_IS_CHANGING = Options$Companion.of_3El_kpE(2);
    MAP_CAMERA_DID_CHANGE = Options$Companion.of_3El_kpE(3);
    MAP_STYLE_LOADED = Options$Companion.of_3El_kpE(4);
    Options$Companion.of_3El_kpE(5);
    MAP_LOADING_FINISHED = Options$Companion.of_3El_kpE(6);
    MAP_LOADING_FAILED = Options$Companion.of_3El_kpE(7);
    MAP_IDLE = Options$Companion.of_3El_kpE(8);
    MAP_RENDER_UPDATE_AVAILABLE = Options$Companion.of_3El_kpE(9);
    MAP_RENDER_ERROR = Options$Companion.of_3El_kpE(10);
    Options$Companion.of_3El_kpE(11);
    Options$Companion.of_3El_kpE(12);
    Options$Companion.of_3El_kpE(13);
    Options$Companion.of_3El_kpE(14);
    Options$Companion.of_3El_kpE(15);
    Options$Companion.of_3El_kpE(16);
    MAP_STYLE_IMAGE_MISSING = Options$Companion.of_3El_kpE(17);
    Options$Companion.of_3El_kpE(18);
    // MAP_CAMERA_TRANSITION_FINISHED uses code 23, not the next code in sequence.
    MAP_CAMERA_TRANSITION_FINISHED = Options$Companion.of_3El_kpE(23);
    Options$Companion.of_3El_kpE(19);
    Options$Companion.of_3El_kpE(20);
    Options$Companion.of_3El_kpE(21);
    Options$Companion.of_3El_kpE(22);
  }

  /**
   * Raw mask bits, and the only instance state; equals, hashCode and toString all depend on it.
   */
  public final long nativeValue;

  public RuntimeEventMask(long nativeValue) {
    this.nativeValue = nativeValue;
  }

  @Override
  public final boolean equals(Object o) {
    // A null or differently typed argument fails the instanceof test and yields false.
    if (o instanceof RuntimeEventMask) {
      if (this.nativeValue == ((RuntimeEventMask) o).nativeValue) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Long.hashCode XORs the high and low 32 bits, so a nativeValue of 5 hashes to 5.
    return Long.hashCode(this.nativeValue);
  }

  @Override
  public final String toString() {
    return "RuntimeEventMask(nativeValue=" + this.nativeValue + ")";
  }
}
