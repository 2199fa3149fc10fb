/*
 * Decodes BigInteger values for fastjson2. Both the binary JSONB path and the text path delegate
 * to JSONReader.readBigInteger and ignore the field type, name and feature flags. INSTANCE is a
 * shared, stateless instance.
 */
package unnamed;

import com.alibaba.fastjson2.JSONReader;

import java.lang.reflect.Type;
import java.math.BigInteger;

public final class BigIntegerCodec extends ObjectCodec<BigInteger> {
    public static final BigIntegerCodec INSTANCE = new BigIntegerCodec();
    public BigIntegerCodec() {
        super(BigInteger.class);
    }

    @Override
    public BigInteger readJSONBObject(JSONReader jsonReader, Type fieldType, Object fieldName, long features) {
        return jsonReader.readBigInteger();
    }

    @Override
    public BigInteger readObject(JSONReader jsonReader, Type fieldType, Object fieldName, long features) {
        return jsonReader.readBigInteger();
    }
}
