/*
 * Holds a thumbnail's height, width, MIME type and byte size as immutable fields, any of which may
 * be null, and gives value equality with a matching hash over all four.
 */
package org.gallarel.rustcomponents.sdk;

import java.util.Objects;

import kotlin.ULong;

/**
 * A thumbnail's size in pixels and bytes, and its MIME type; each may be unknown.
 */
public final class ThumbnailInfo {
    private final ULong height;
    private final ULong width;
    private final String mimetype;
    private final ULong size;

    public ThumbnailInfo(ULong height, ULong width, String mimetype, ULong size) {
        this.height = height;
        this.width = width;
        this.mimetype = mimetype;
        this.size = size;
    }

    public ULong getHeight_6VbMDqA() {
        return height;
    }

    public ULong getWidth_6VbMDqA() {
        return width;
    }

    public String getMimetype() {
        return mimetype;
    }

    public ULong getSize_6VbMDqA() {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        // Objects.equals counts two nulls as equal, so two unknown fields match; a null or
        // non-ThumbnailInfo argument fails the instanceof test and gives false.
        return obj instanceof ThumbnailInfo other && Objects.equals(height, other.height) && Objects.equals(width, other.width)
                && Objects.equals(mimetype, other.mimetype) && Objects.equals(size, other.size);
    }

    @Override
    public int hashCode() {
        // Objects.hash takes the same four fields and accepts nulls, so equal instances always get
        // equal hashes.
        return Objects.hash(height, width, mimetype, size);
    }
}
