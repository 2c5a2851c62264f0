package androidx.room

/**
 * A merged holder; Key(kind) selects the use.
 */
class TransactionElement {
    class Key(@JvmField val kind: Int)
}
