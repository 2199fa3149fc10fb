/*
 * Bridges the fastjson 1.x API onto fastjson2 writing. createWriterContext turns a SerializeConfig
 * and 1.x SerializerFeature bits into a fastjson2 JSONWriter.Context, and applyMixins installs
 * whichever filter interfaces a marker object implements. toJsonString serializes one object using
 * the global config and default features. Static fields hold shared defaults that
 * createWriterContext reads on every call, and static initializers register 1.x reader and writer
 * modules with fastjson2's default providers when the class loads.
 */
package unnamed;

import com.alibaba.fastjson.Fastjson1xReaderModule;
import com.alibaba.fastjson.Fastjson1xWriterModule;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson2.JSONException;
import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.filter.AfterFilter;
import com.alibaba.fastjson2.filter.BeforeFilter;
import com.alibaba.fastjson2.filter.ContextValueFilter;
import com.alibaba.fastjson2.filter.LabelFilter;
import com.alibaba.fastjson2.filter.PropertyFilter;
import com.alibaba.fastjson2.filter.PropertyPreFilter;
import com.alibaba.fastjson2.filter.ValueFilter;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;
import com.alibaba.fastjson2.writer.ObjectWriterProvider;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.function.Supplier;

public abstract class JsonConfig {

    /**
     * Each check is independent, so a marker that implements several filter interfaces is set in
     * every matching slot. A marker that matches none leaves the context unchanged.
     */
    public static void applyMixins(JSONWriter.Context context, ProviderMarker marker) {
        if (marker instanceof NamingStrategyAdapter) {
            context.setNameFilter((NamingStrategyAdapter) marker);
        }

        if (marker instanceof ValueFilter) {
            context.setValueFilter((ValueFilter) marker);
        }

        if (marker instanceof PropertyPreFilter) {
            context.setPropertyPreFilter((PropertyPreFilter) marker);
        }

        if (marker instanceof PropertyFilter) {
            context.setPropertyFilter((PropertyFilter) marker);
        }

        if (marker instanceof BeforeFilter) {
            context.setBeforeFilter((BeforeFilter) marker);
        }

        if (marker instanceof AfterFilter) {
            context.setAfterFilter((AfterFilter) marker);
        }

        if (marker instanceof LabelFilter) {
            context.setLabelFilter((LabelFilter) marker);
        }

        if (marker instanceof ContextValueFilter) {
            context.setContextValueFilter((ContextValueFilter) marker);
        }
    }

    /**
     * flags starts as the caller's mask, and each extra SerializerFeature ORs in its own bit; each
     * 1.x bit is then mapped to a fastjson2 feature. Example: defaultSerializerFeatures includes
     * WriteEnumUsingName, so the context built by toJsonString gets WriteEnumsUsingName.
     */
    public static JSONWriter.Context createWriterContext(SerializeConfig config, int flags, SerializerFeature... serializerFeatures) {
        for (SerializerFeature serializerFeature : serializerFeatures) {
            flags |= serializerFeature.mask;
        }

        JSONWriter.Context context = new JSONWriter.Context(config.getProvider());
        if (config.fieldBased) {
            context.config(JSONWriter.Feature.FieldBased);
        }

        PropertyNamingStrategy propertyNamingStrategy = config.propertyNamingStrategy;
        // NeverUseThisValueExceptDefaultValue stands for no strategy and is skipped just like
        // null.
        if (propertyNamingStrategy != null && propertyNamingStrategy != PropertyNamingStrategy.NeverUseThisValueExceptDefaultValue) {
            applyMixins(context, NamingStrategyAdapter.fromNamingStrategy(propertyNamingStrategy));
        }

        // Unlike the other bits, this one works in reverse: reference detection is on unless
        // DisableCircularReferenceDetect is set.
        if ((SerializerFeature.DisableCircularReferenceDetect.mask & flags) == 0) {
            context.config(JSONWriter.Feature.ReferenceDetection);
        }

        // A date format is always set here, either iso8601 or epoch milliseconds; the
        // WriteDateUseDateFormat check further down may replace it.
        if ((SerializerFeature.UseISO8601DateFormat.mask & flags) != 0) {
            context.setDateFormat("iso8601");
        } else {
            context.setDateFormat("millis");
        }

        if ((SerializerFeature.WriteMapNullValue.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteMapNullValue);
        }

        if ((SerializerFeature.WriteNullListAsEmpty.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteNullListAsEmpty);
        }

        if ((SerializerFeature.WriteNullStringAsEmpty.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteNullStringAsEmpty);
        }

        if ((SerializerFeature.WriteNullNumberAsZero.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteNullNumberAsZero);
        }

        if ((SerializerFeature.WriteNullBooleanAsFalse.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteNullBooleanAsFalse);
        }

        if ((SerializerFeature.BrowserCompatible.mask & flags) != 0) {
            context.config(JSONWriter.Feature.BrowserCompatible);
        }

        if ((SerializerFeature.WriteClassName.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteClassName);
        }

        if ((SerializerFeature.WriteNonStringValueAsString.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteNonStringValueAsString);
        }

        if ((SerializerFeature.WriteEnumUsingToString.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteEnumUsingToString);
        }

        if ((SerializerFeature.WriteEnumUsingName.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteEnumsUsingName);
        }

        if ((SerializerFeature.NotWriteRootClassName.mask & flags) != 0) {
            context.config(JSONWriter.Feature.NotWriteRootClassName);
        }

        if ((SerializerFeature.IgnoreErrorGetter.mask & flags) != 0) {
            context.config(JSONWriter.Feature.IgnoreErrorGetter);
        }

        // This runs after the iso8601/millis choice, so WriteDateUseDateFormat wins and writes
        // dates with the static dateFormat pattern, read at call time.
        if ((SerializerFeature.WriteDateUseDateFormat.mask & flags) != 0) {
            context.setDateFormat(dateFormat);
        }

        if ((SerializerFeature.BeanToArray.mask & flags) != 0) {
            context.config(JSONWriter.Feature.BeanToArray);
        }

        if ((SerializerFeature.UseSingleQuotes.mask & flags) != 0) {
            context.config(JSONWriter.Feature.UseSingleQuotes);
        }

        if ((SerializerFeature.MapSortField.mask & flags) != 0) {
            context.config(JSONWriter.Feature.MapSortField);
        }

        if ((SerializerFeature.PrettyFormat.mask & flags) != 0) {
            context.config(JSONWriter.Feature.PrettyFormat);
        }

        if ((SerializerFeature.WriteNonStringKeyAsString.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteNonStringKeyAsString);
        }

        if ((SerializerFeature.IgnoreNonFieldGetter.mask & flags) != 0) {
            context.config(JSONWriter.Feature.IgnoreNonFieldGetter);
        }

        if ((SerializerFeature.NotWriteDefaultValue.mask & flags) != 0) {
            context.config(JSONWriter.Feature.NotWriteDefaultValue);
        }

        if ((SerializerFeature.WriteBigDecimalAsPlain.mask & flags) != 0) {
            context.config(JSONWriter.Feature.WriteBigDecimalAsPlain);
        }

        TimeZone timeZone = JsonConfig.timeZone;
        // The zone is set only when timeZone is a different object from the one captured at class
        // load. Because the check is by identity, an equal but distinct TimeZone still counts as a
        // change.
        if (timeZone != null && timeZone != defaultTimeZone) {
            context.setZoneId(timeZone.toZoneId());
        }

        // Byte arrays are always written as Base64, whatever flags are passed.
        context.config(JSONWriter.Feature.WriteByteArrayAsBase64);
        return context;
    }

    /**
     * Uses SerializeConfig.globalInstance and defaultSerializerFeatures as they are at call time,
     * so reassigning either global changes later output.
     */
    public static String toJsonString(Object object) {
        SerializeConfig config = SerializeConfig.globalInstance;
        JSONWriter.Context context = createWriterContext(config, defaultSerializerFeatures);

        try {
            JSONWriter writer = JSONWriter.of(context);

            String jsonStr;
            try {
                writer.setRootObject(object);
                if (object == null) {
                    writer.writeNull();
                } else {
                    writer.setRootObject(object);
                    Class<?> valueClass = object.getClass();
                    // The writer is looked up by runtime class, so a subclass is written by its
                    // own writer; field name and type are passed as null and features as 0.
                    context.getObjectWriter(valueClass, valueClass).write(writer, object, null, null, 0L);
                }

                jsonStr = writer.toString();
            } catch (Throwable jsonWriter) {
                try {
                    writer.close();
                } catch (Throwable jsonWriterClose) {
                    jsonWriter.addSuppressed(jsonWriterClose);
                }

                throw jsonWriter;
            }

            // The writer is closed only after toString has captured the text.
            writer.close();
            return jsonStr;
        } catch (JSONException jsonException) {
            Throwable cause = jsonException.getCause() != null ? jsonException.getCause() : jsonException;
            throw new com.alibaba.fastjson.JSONException(jsonException.getMessage(), cause);
        } catch (RuntimeException runtimeException) {
            throw new com.alibaba.fastjson.JSONException("toJSONString error", runtimeException);
        }
    }

    /**
     * Captured once when the class loads; createWriterContext compares timeZone against this exact
     * object.
     */
    public static TimeZone defaultTimeZone = TimeZone.getDefault();
    public static final CharBuffer charBufferHolder = new CharBuffer();
    /**
     * newUpdater finds field a by name when the class loads, so a must stay a volatile char[]
     * field in CharBuffer or class initialization fails.
     */
    public static final AtomicReferenceFieldUpdater<CharBuffer, char[]> charBufferUpdater = AtomicReferenceFieldUpdater.newUpdater(CharBuffer.class, char[].class, "a");
    /**
     * Starts as the same object as defaultTimeZone, so no zone is applied to contexts until this
     * field is reassigned.
     */
    public static TimeZone timeZone = defaultTimeZone;
    public static Locale locale = Locale.getDefault();
    public static String typeKey = "@type";
    /**
     * Used only when WriteDateUseDateFormat is set, and read fresh on each createWriterContext
     * call.
     */
    public static String dateFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * Bitwise OR of 1.x parser feature masks; each Feature owns its own bit.
     */
    public static int defaultParserFeatures = Feature.AutoCloseSource.getMask()
            | Feature.InternFieldNames.getMask()
            | Feature.UseBigDecimal.getMask()
            | Feature.AllowUnQuotedFieldNames.getMask()
            | Feature.AllowSingleQuotes.getMask()
            | Feature.AllowArbitraryCommas.getMask()
            | Feature.SortFeidFastMatch.getMask()
            | Feature.IgnoreNotMatch.getMask();
    /**
     * Of these four bits, only WriteEnumUsingName has a branch in createWriterContext;
     * QuoteFieldNames, SkipTransientField and SortField change nothing there.
     */
    public static int defaultSerializerFeatures = SerializerFeature.QuoteFieldNames.getMask()
            | SerializerFeature.SkipTransientField.getMask()
            | SerializerFeature.WriteEnumUsingName.getMask()
            | SerializerFeature.SortField.getMask();
    public static final Supplier<List> listSupplier = JSONArray::new;
    public static final Supplier<Map> mapSupplier = JSONObject::new;
    /**
     * Passing true makes the 1.x JSONObject keep keys in insertion order; the plain supplier makes
     * an unordered one.
     */
    public static final Supplier<Map> orderedMapSupplier = () -> new JSONObject(true);

    static {
        // Registration runs once, at class initialization, on fastjson2's default provider, which
        // other fastjson2 calls in the process also use.
        ObjectReaderProvider objectReaderProvider = JSONFactory.getDefaultObjectReaderProvider();
        objectReaderProvider.register(new Fastjson1xReaderModule(objectReaderProvider));
    }

    static {
        ObjectWriterProvider objectWriterProvider = JSONFactory.getDefaultObjectWriterProvider();
        objectWriterProvider.register(new Fastjson1xWriterModule(objectWriterProvider));
    }

    public static class CharBuffer {
        // Accessed by name through charBufferUpdater.
        public volatile char[] a;
    }

}
