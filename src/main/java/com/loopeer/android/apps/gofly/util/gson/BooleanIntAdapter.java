/*
 * Maps Boolean values to and from JSON integers for Gson: true and false are written as 1 and 0,
 * and on reading, 1 and 0 come back as true and false.
 */
package com.loopeer.android.apps.gofly.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanIntAdapter implements JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeBoolean(json, typeOfT, context);
    }

    @Override
    public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        return serializeBoolean(src, typeOfSrc, context);
    }

    /**
     * A null Boolean is written as JSON null rather than as a number.
     */
    public JsonElement serializeBoolean(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null)
            return JsonNull.INSTANCE;
        else
            return new JsonPrimitive(src ? 1 : 0);

    }

    /**
     * The element is read as an int, so values such as 2 or -1 yield null instead of a boolean;
     * only 1 and 0 map to a value.
     */
    public Boolean deserializeBoolean(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Boolean value = null;

        switch (json.getAsInt()) {
            case 1:
                value = true;
                break;
            case 0:
                value = false;
                break;
            default:
                value = null;
        }

        return value;

    }
}
