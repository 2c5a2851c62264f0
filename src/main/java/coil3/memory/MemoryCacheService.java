package coil3.memory;

/**
 * A merged holder: it keeps one object, under the field name the image
 * loader's memory cache service gave it.
 */
public final class MemoryCacheService {
    public Object imageLoader;

    public MemoryCacheService() {
    }

    public MemoryCacheService(Object imageLoader) {
        this.imageLoader = imageLoader;
    }
}
