package com.dorsaza.ticketing.iso.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;

public class GsonUtil {

 private static final String SERVER_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String SERVER_TIME_ZONE = "America/New_York";

    /**
     * Creates a Gson object and returns it
     */
    public static Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are read with the pattern above in the America/New_York zone, because the pattern
        // itself carries no offset.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer(SERVER_DATE_TIME_FORMAT, SERVER_TIME_ZONE));
        // Null fields are written as JSON null instead of being left out.
        gsonBuilder.serializeNulls();

        return gsonBuilder.create();
    }

    /**
     * Gets the object type from inputJson and returns it
     * @param type Java mapping class
     */
    public static <T> T fromJson(JsonElement inputJson, Class<T> type) {
        return getGson().fromJson(inputJson, type);
    }
    /**
     * Gets the object type from inputJson and returns it
     * @param type Java mapping type
     */
    public static <T> T fromJson(String inputJson, Type type) throws JsonSyntaxException {
        return getGson().fromJson(inputJson, type);
    }

    /**
     * Converts JsonArray into a JsonString
     */
    public static String toJson(JsonArray jsonArray) {
        return getGson().toJson(jsonArray);
    }
    
    /**
     * Converts an object into a JsonString
     */
    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    /**
     * Parses a flat JSON object whose values are strings. Gson returns null for null or empty
     * input.
     */
    public static HashMap<String, String> convertToMap(String json) {
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        return getGson().fromJson(json, type);
    }
}
