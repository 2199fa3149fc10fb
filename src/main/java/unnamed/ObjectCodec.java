package unnamed;

/**
 * Base of a reader of one plain value type (fastjson2 keeps its own package-private).
 */
public abstract class ObjectCodec<T> implements com.alibaba.fastjson2.reader.ObjectReader<T> {
    public final Class<T> objectClass;

    public ObjectCodec(Class<T> objectClass) {
        this.objectClass = objectClass;
    }

    @Override
    public Class<T> getObjectClass() {
        return objectClass;
    }
}
