package com.dalvivio.zlapp.untils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One shared Gson for the app's JSON: beans from the server's replies and values kept in
 * preferences.
 */
public class GsonHelper {

    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /** A JSON array as an ArrayList of cls. */
    public static <T> List<T> fromJsonArray(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return fromJsonArray(json, cls);
    }

    /** A JSON object of integers, in its own order. */
    public static LinkedHashMap<String, Integer> fromJsonIntMap(String json) {
        return gson.fromJson(json, new TypeToken<LinkedHashMap<String, Integer>>() {
        }.getType());
    }
}
