/*
 * Mutable holder of reflective and descriptive metadata about one method, such as types, handles,
 * names, media types, tags, timeouts, locale, listeners and a JSON schema string. Only addRequired
 * has behavior, and it edits that schema string.
 */
package unnamed;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;

public class MethodMeta {
    public boolean strict = true,
            async, enabled, deprecated;
    public long minTimeout;
    public long maxTimeout;
    public Class returnType, errorType;
    public Method method, getterMethod;
    public Constructor ctor, altCtor;
    public Class[] paramTypes;
    public String displayName, shortName, description, apiName;
    public String[] paramNames, paramAliases, produces, consumes, tags;
    public String schemaTitle, schemaJson, contentType, path;
    public Locale locale;
    public Class<? extends MethodListener>[] listeners;
    public Class declaringClass;


    /**
     * With no schema yet, it creates {"required":[name]}. Otherwise it parses the stored JSON,
     * appends the name to the existing required array and serializes again, and duplicates are
     * kept. For example, "a" then "b" gives {"required":["a","b"]}. A stored schema needs a
     * required array, because the name is appended to it.
     */
    public void addRequired(String name) {
        if (schemaJson == null) {
            schemaJson = JSONObject.of("required", JSONArray.of(name)).toString();
        } else {
            JSONObject jsonObject = JSONObject.parseObject(schemaJson);
            jsonObject.getJSONArray("required").add(name);
            schemaJson = jsonObject.toString();
        }
    }
}
