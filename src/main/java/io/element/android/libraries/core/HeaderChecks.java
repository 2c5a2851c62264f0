package io.element.android.libraries.core;

import okhttp3.internal._HeadersCommonKt;

/**
 * The header checks of a ValueList used as a header list: names and values as OkHttp allows them.
 */
final class HeaderChecks {
    private HeaderChecks() {
    }

    static void headersCheckName(String name) {
        _HeadersCommonKt.headersCheckName(name);
    }

    static void headersCheckValue(String value, String name) {
        _HeadersCommonKt.headersCheckValue(value, name);
    }

    /**
     * Adds the name and the trimmed value.
     */
    @SuppressWarnings("unchecked")
    static void commonAddLenient(ValueList list, String name, String value) {
        list.values.add(name);
        list.values.add(value.trim());
    }
}
