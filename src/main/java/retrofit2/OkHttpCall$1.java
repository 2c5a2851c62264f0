package retrofit2;

/**
 * A type a node factory casts a provided value to; its job is not named yet.
 * As a binding's product (a merged class) it keeps the two objects it is
 * built with, under the field names its readers use.
 */
public final class OkHttpCall$1 {
    public Object this$0;
    public Object val$callback;

    public OkHttpCall$1() {
    }

    public OkHttpCall$1(Object first, Object second) {
        this.this$0 = first;
        this.val$callback = second;
    }
}
