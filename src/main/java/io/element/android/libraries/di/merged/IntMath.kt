// Its callers name this app code after a class of a library that is not on the class path here:
// it keeps the simple name, so the graph changes only its import line.
package io.element.android.libraries.di.merged

import io.element.android.appnav.LoggedInFlowNode

/** The outlined constructor of the logged-in flow's node-factory holder. */
object IntMath {
    fun create(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Any?, p9: Any?, p10: Any?, p11: Any?, p12: Any?, p13: Any?, p14: Any?, p15: Any?, p16: Any?, p17: Any?, p18: Any?, p19: Any?, p20: Any?, p21: Any?): LoggedInFlowNode.MetroFactory =
        LoggedInFlowNode.MetroFactory(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21)
}
