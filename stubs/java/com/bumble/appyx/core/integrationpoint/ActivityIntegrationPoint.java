// Stand-in for the appyx navigation library (com.bumble.appyx), which can't be had here: its activity integration point. Only its type is
// used: the app passes it through to the node host.
package com.bumble.appyx.core.integrationpoint;

public class ActivityIntegrationPoint {
}
