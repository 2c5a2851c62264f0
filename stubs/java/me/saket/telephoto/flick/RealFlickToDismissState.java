// Stand-in: telephoto's flick-to-dismiss state (the telephoto AAR can't be had here). Only its type
// is used: the app passes it to the viewer's dismiss effects.
package me.saket.telephoto.flick;

public class RealFlickToDismissState {
}
