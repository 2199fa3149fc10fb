/*
 * Tests for the JSON helpers. They cover JsonConfig writing beans, maps and null, and JsonConfig
 * building fastjson2 writer contexts from fastjson's SerializeConfig and SerializerFeature flags.
 * They also cover installing filter mixins, a Bean reader built on the ObjectReader interface, and
 * several small codecs and error helpers. Bean and Other are the shared fixtures, and each test
 * builds its own objects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.filter.LabelFilter;
import com.alibaba.fastjson2.filter.ValueFilter;
import com.alibaba.fastjson2.reader.FieldReader;
import com.brivevel.calculator.util.DataClass;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class JsonPiecesTest {
    public enum Color { RED }

    public static class Bean {
        public int count;
        public String name;
        public Color color;
        public Date when;
        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Color getColor() { return color; }
        public Date getWhen() { return when; }
    }

    public static class Other extends Bean {
    }

    /** Reads Beans through fastjson2's field readers; an "@type" goes to the reader fastjson2 finds for it. */
    static class BeanReader implements ObjectReader<Bean>, AutoTypeReader {
        /**
         * Fastjson2's own reader for Bean, looked up once per BeanReader; it supplies the field
         * readers handed out by name hash.
         */
        final com.alibaba.fastjson2.reader.ObjectReader<?> fields = JSONFactory.getDefaultObjectReaderProvider().getObjectReader(Bean.class);
        @Override
        public Bean createInstance(long features) {
            // Always a plain Bean, so the Other instances read back in the test are not created
            // here.
            return new Bean();
        }

        @Override
        public FieldReader getFieldReaderByHash(long hashCode) {
            // The last read in readersFillBeansFromMapsAndText carries an "unknown" key and still
            // succeeds, so a hash with no matching field must not stop the read.
            return fields.getFieldReader(hashCode);
        }

        @Override
        public Bean readObjectInternal(JSONReader jsonReader, Type fieldType, Object fieldName, long features) {
            // Delegates unchanged to readObjectWithFeatures, which BeanReader gets from the
            // interfaces it implements.
            return readObjectWithFeatures(jsonReader, fieldType, fieldName, features);
        }
    }

    @Test
    public void writesBeansMapsAndNull() {
        Bean bean = new Bean();
        bean.count = 2;
        bean.name = "n";
        bean.color = Color.RED;
        bean.when = new Date(1234L);
        // Keys are expected in name order (color, count, name, when), not field order, and the
        // Date as its epoch milliseconds.
        assertEquals("{\"color\":\"RED\",\"count\":2,\"name\":\"n\",\"when\":1234}", JsonConfig.toJsonString(bean));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("b", 1);
        // A null map value is dropped by default, so only "b" is written.
        map.put("a", null);
        assertEquals("{\"b\":1}", JsonConfig.toJsonString(map));
        assertEquals("null", JsonConfig.toJsonString(null));
    }

    @Test
    public void writerContextFollowsTheFlags() {
        JSONWriter.Context plain = JsonConfig.createWriterContext(new SerializeConfig(), 0);
        assertFalse(plain.isEnabled(JSONWriter.Feature.WriteMapNullValue));
        assertFalse(plain.isEnabled(JSONWriter.Feature.PrettyFormat));
        // Reference detection is on by default and only DisableCircularReferenceDetect turns it
        // off, the reverse of the other flags checked here.
        assertTrue(plain.isEnabled(JSONWriter.Feature.ReferenceDetection));
        assertEquals("millis", plain.getDateFormat());

        // The int is a fastjson feature mask and the trailing arguments add more features; all
        // four are expected to take effect together.
        JSONWriter.Context flagged = JsonConfig.createWriterContext(new SerializeConfig(), SerializerFeature.WriteMapNullValue.mask,
                SerializerFeature.PrettyFormat, SerializerFeature.UseISO8601DateFormat, SerializerFeature.DisableCircularReferenceDetect);
        assertTrue(flagged.isEnabled(JSONWriter.Feature.WriteMapNullValue));
        assertTrue(flagged.isEnabled(JSONWriter.Feature.PrettyFormat));
        assertFalse(flagged.isEnabled(JSONWriter.Feature.ReferenceDetection));
        assertEquals("iso8601", flagged.getDateFormat());

        SerializeConfig snake = new SerializeConfig();
        snake.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
        // The config's naming strategy becomes the context's name filter; it is called with null
        // object and value, so renaming must not depend on them.
        assertEquals("foo_bar", JsonConfig.createWriterContext(snake, 0).getNameFilter().process(null, "fooBar", null));
    }

    /**
     * Lets one object be both a value filter and a label filter, so one marker can fill two slots.
     */
    interface ValueAndLabelFilter extends ProviderMarker, ValueFilter, LabelFilter {
    }

    @Test
    public void mixinsInstallEveryFilterTheMarkerIs() {
        ValueAndLabelFilter marker = new ValueAndLabelFilter() {
            @Override
            public Object apply(Object object, String name, Object value) {
                return value;
            }

            @Override
            public boolean apply(String label) {
                return true;
            }
        };
        JSONWriter.Context context = new JSONWriter.Context(JSONFactory.getDefaultObjectWriterProvider());
        // applyMixins is expected to put the marker into each filter slot whose type it implements
        // and leave the property filter slot empty.
        JsonConfig.applyMixins(context, marker);
        assertSame(marker, context.getValueFilter());
        assertSame(marker, context.getLabelFilter());
        assertEquals(null, context.getPropertyFilter());
    }

    @Test
    public void readersFillBeansFromMapsAndText() {
        Map<String, Object> map = new LinkedHashMap<>();
        // Count is given as the string "7", so createFromMap must convert it to the int field.
        map.put("count", "7");
        map.put("name", "m");
        Bean bean = new BeanReader().createFromMap(map);
        assertEquals(7, bean.count);
        assertEquals("m", bean.name);

        assertEquals(7, new BeanReader().createFromMap(map, JSONReader.Feature.SupportSmartMatch).count);
        map.put("@type", Other.class.getName());
        // With SupportAutoType in the mask the "@type" entry switches the class, and the remaining
        // count entry is still applied.
        Bean other = new BeanReader().readFromMap(map, JSONReader.Feature.SupportAutoType.mask);
        assertEquals(Other.class, other.getClass());
        assertEquals(7, other.count);
        // The same switch from text, with SupportAutoType carried by the reader context instead of
        // a mask.
        Bean typed = new BeanReader().readObject(JSONReader.of(
                "{\"@type\":\"" + Other.class.getName() + "\",\"name\":\"o\"}", JSONFactory.createReadContext(JSONReader.Feature.SupportAutoType)));
        assertEquals(Other.class, typed.getClass());
        assertEquals("o", typed.name);

        // An "@type" that names no loadable class is expected to throw JSONException, with no
        // fallback to a plain Bean.
        map.put("@type", "no.such.Type");
        assertThrows(JSONException.class, () -> new BeanReader().readFromMap(map, 0L));

        Bean read = new BeanReader().readObject(JSONReader.of("{\"name\":\"t\",\"unknown\":1,\"count\":3}"));
        assertEquals(3, read.count);
        assertEquals("t", read.name);
    }

    @Test
    public void smallPieces() {
        // The number exceeds Long.MAX_VALUE (9223372036854775807), so it cannot pass through a
        // long on the way to BigInteger.
        assertEquals(new BigInteger("12345678901234567890"),
                BigIntegerCodec.INSTANCE.readObject(JSONReader.of("12345678901234567890"), null, null, 0L));
        MethodMeta meta = new MethodMeta();
        meta.addRequired("a");
        meta.addRequired("b");
        // Each addRequired call is expected to append to a single "required" array, in call order.
        assertEquals("{\"required\":[\"a\",\"b\"]}", meta.schemaJson);
        // The prefix and the number are joined, and the null third argument adds nothing to the
        // message.
        assertEquals("bad at 3", assertThrows(JSONException.class, () -> JsonErrors.throwJsonException("bad at ", 3, null)).getMessage());
        assertEquals("abcd", assertThrows(JSONException.class, () -> JsonExceptions.throwJsonError("a", "b", 'c', "d")).getMessage());
        assertEquals(Long.valueOf(5), new Gson().fromJson("{\"t\":5}", DataClass.class).getTimestamp());
    }
}
