/*
 * Reads a typed value either from a JSON token stream or from a Map. Implementations supply
 * readObjectInternal and may override the field lookup, createInstance and finisher hooks, whose
 * defaults throw or return null. Both paths find fields by a 64-bit FNV hash of the name, with a
 * lowercase fallback. Both also honour a type key that can hand the whole value to another reader.
 */
package unnamed;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONFactory;
import com.alibaba.fastjson2.JSONObject;
import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.reader.FieldReader;
import com.alibaba.fastjson2.reader.ObjectReaderProvider;
import com.alibaba.fastjson2.util.Fnv;
import com.alibaba.fastjson2.util.TypeUtils;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public interface ObjectReader<T> {
   long typeKeyHash = Fnv.hashCode64("@type");

   default T createFromCollection(Collection collection) {
      throw new UnsupportedOperationException(this.getClass().getName());
   }

   default T createFromMap(
           Map map,
           JSONReader.Feature... features
   ) {
      long featuresValue = 0L;
      for (JSONReader.Feature feature : features) {
         // Each feature adds its mask bit; with no features the value stays 0.
         featuresValue |= feature.mask;
      }
      return this.readFromMap(map, featuresValue);
   }

   default T createInstance() {
      return this.createInstance(0L);
   }

   /**
    * createInstance() forwards here with no features, so readers that build objects must override
    * this overload.
    */
   default T createInstance(long features) {
      throw new UnsupportedOperationException();
   }

   default Function getFinisher() {
      return null;
   }

   default FieldReader getFieldReaderByHash(long hashCode) {
      return null;
   }

   /**
    * The exact-name hash is tried first. On a miss, getFieldReaderAutoType is tried with the
    * lowercase-form hash, unless both hashes are equal; with the defaults both lookups give null.
    */
   default FieldReader getFieldReaderByName(String name) {
      long nameHash = Fnv.hashCode64(name);
      FieldReader fieldReader = this.getFieldReaderByHash(nameHash);
      if (fieldReader == null) {
         long nameHashLCase = Fnv.hashCode64LCase(name);
         if (nameHashLCase != nameHash) {
            return this.getFieldReaderAutoType(nameHashLCase);
         }
      }

      return fieldReader;
   }

   default FieldReader getFieldReaderAutoType(long hashCode64) {
      return null;
   }

   default long getFeatures() {
      return 0L;
   }

   default Class<T> getObjectClass() {
      return null;
   }

   default com.alibaba.fastjson2.reader.ObjectReader getObjectReaderAutoType(JSONReader.Context jsonReaderContext, long typeHash) {
      return jsonReaderContext.getObjectReaderAutoType(typeHash);
   }

   default com.alibaba.fastjson2.reader.ObjectReader getObjectReaderFromProvider(ObjectReaderProvider provider, long typeHash) {
      return provider.getObjectReader(typeHash);
   }

   default T readArrayMapping(JSONReader jsonReader, Type fieldType, Object fieldName, long features) {
      throw new UnsupportedOperationException();
   }

   default T readArrayMappingTyped(JSONReader jsonReader, Type fieldType, Object fieldName, long features) {
      throw new UnsupportedOperationException();
   }

   default T readObject(JSONReader jsonReader) {
      return readObjectInternal(jsonReader, null, null, getFeatures());
   }

   /**
    * The only method without a default; readObject calls it with this reader's own features and no
    * field type or name.
    */
   T readObjectInternal(JSONReader jsonReader, Type fieldType, Object fieldName, long features);

   default T readObjectWithFeatures(JSONReader jsonReader,
                                    Type fieldType,
                                    Object fieldName,
                                    long features) {
      Object object = null;
      // An array token is read positionally only when bean-array support is on; the default
      // readArrayMappingTyped throws.
      if (jsonReader.isArray() && jsonReader.isSupportBeanArray()) {
         return this.readArrayMappingTyped(jsonReader, fieldType, fieldName, features);
      } else {
         jsonReader.nextIfObjectStart();
         int i = 0;

         while (!jsonReader.nextIfObjectEnd()) {
            long fieldNameHash = jsonReader.readFieldNameHashCode();
            // The type key is only honoured as the first field
            if (fieldNameHash == this.getTypeKeyHash() && i == 0) {
               // The type is resolved by hash first, then by its name; failure goes to
               // JsonFailures and yields null. If the resolved reader is this one, reading
               // continues with the next field.
               long typeId = jsonReader.readTypeHashCode();
               JSONReader.Context ctx = jsonReader.getContext();
               com.alibaba.fastjson2.reader.ObjectReader autoTypeReader = getObjectReaderAutoType(ctx, typeId);
               if (autoTypeReader == null) {
                  String autoTypeName = jsonReader.getString();
                  autoTypeReader = ctx.getObjectReaderAutoType(autoTypeName, null);

                  if (autoTypeReader == null) {
                     JsonFailures.fail(jsonReader.info("No suitable ObjectReader found for" + autoTypeName));
                     return null;
                  }
               }

               if (autoTypeReader != this) {
                  return (T) autoTypeReader.readObject(jsonReader, fieldType, fieldName, features);
               }
            } else {
               if (fieldNameHash != 0L) {
                  FieldReader fieldReader = getFieldReaderByHash(fieldNameHash);
                  // The lowercase-hash fallback runs only when smart matching is enabled by this
                  // reader's features or the call's.
                  if (fieldReader == null && jsonReader.isSupportSmartMatch(this.getFeatures() | features)) {
                     long hashCodeU = jsonReader.getNameHashCodeLCase();
                     if (hashCodeU != fieldNameHash) {
                        fieldReader = this.getFieldReaderAutoType(hashCodeU);
                     }
                  }

                  if (fieldReader == null) {
                     jsonReader.skipValue();
                  } else {
                     // The instance is created at the first matched field, with the context's
                     // features combined with the call's.
                     if (object == null) {
                       object = this.createInstance(jsonReader.getContext().getFeatures() | features);
                     }

                     fieldReader.readFieldValue(jsonReader, object);
                  }
               }
            }

            ++i;
         }

         // An object with no matched fields, such as "{}", still yields a fresh instance.
         if (object == null) {
            return this.createInstance(jsonReader.getContext().getFeatures() | features);
         }

         return (T) object;
      }
   }

   default void handleUnknownField(Object object, String name, Object value) {
   }

   /**
    * A String under the type key is resolved first. It is looked up by hash only with
    * SupportAutoType or an AutoTypeReader, and otherwise by name against this reader's object
    * class. Another reader found this way builds the value instead; otherwise each entry is
    * converted and stored in its field.
    */
   default T readFromMap(Map map, long features) {
      ObjectReaderProvider provider = JSONFactory.getDefaultObjectReaderProvider();
      Object typeKeyValue = map.get(this.getTypeKey());
      if (typeKeyValue instanceof String) {
         String objectType = (String) typeKeyValue;
         long hash = Fnv.hashCode64(objectType);
         com.alibaba.fastjson2.reader.ObjectReader autoTypeObjectReader = null;
         if ((JSONReader.Feature.SupportAutoType.mask & features) != 0L || this instanceof AutoTypeReader) {
            autoTypeObjectReader = this.getObjectReaderFromProvider(provider, hash);
         }

         if (autoTypeObjectReader == null) {
            autoTypeObjectReader = provider.getObjectReader(objectType, this.getObjectClass(), this.getFeatures() | features);
            if (autoTypeObjectReader == null) {
               JsonFailures.fail("No suitable ObjectReader found for" + objectType);
               return null;
            }
         }

         if (autoTypeObjectReader != this) {
            return (T) autoTypeObjectReader.createInstance(map, features);
         }
      }

      // The instance is always created with no features, whatever the caller passed.
      Object object = this.createInstance(0L);

      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         String key = entry.getKey().toString();
         Object value = entry.getValue();
         FieldReader fieldReader = this.getFieldReaderByName(key);
         if (fieldReader == null) {
            this.handleUnknownField(object, key, entry.getValue());
         } else {
            Class fieldClass = fieldReader.fieldClass;
            Type fieldType = fieldReader.fieldType;
            if (value != null) {
               Class valueClass = value.getClass();
               if (valueClass != fieldClass) {
                  Function typeConvert = provider.getTypeConvert(valueClass, fieldClass);
                  if (typeConvert != null) {
                     value = typeConvert.apply(value);
                  }
               }
            }

            if (value != null) {
               // Values not exactly of the field type convert in turn. JSONObject and JSONArray
               // values convert themselves. Other values go through TypeUtils.cast only with no
               // features, a non-instance value and no field format. Everything else is re-read
               // through the field's reader.
               if (fieldType != value.getClass()) {
                  if (value instanceof JSONObject) {
                     value = ((JSONObject) value).to(fieldType);
                  } else if (value instanceof JSONArray) {
                     value = ((JSONArray) value).to(fieldType);
                  } else if (features == 0L && !fieldClass.isInstance(value) && fieldReader.format == null) {
                     value = TypeUtils.cast(value, fieldClass, provider);
                  } else {
                     // Round-trip through JSON so the field's own reader handles the value
                     try (JSONReader jsonReader = JSONReader.of(JSON.toJSONString(value))) {
                        com.alibaba.fastjson2.reader.ObjectReader reader = fieldReader.getObjectReader(jsonReader);
                        value = reader.readObject(jsonReader, null, entry.getKey(), features);
                     }
                  }
               }
            }

            // Null values reach the field reader as well.
            fieldReader.accept(object, value);
         }
      }

      Function finisher = this.getFinisher();
      if (finisher != null) {
         // The finisher's return value replaces the instance and is what the caller receives.
         object = finisher.apply(object);
      }

      return (T) object;
   }

   /**
    * The stream path uses this hash and the map path uses getTypeKey, so overriding one without
    * the other makes them look for different keys.
    */
   default long getTypeKeyHash() {
      return ObjectReader.typeKeyHash;
   }

   default String getTypeKey() {
      return "@type";
   }
}
