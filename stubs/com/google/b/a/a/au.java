// Stand-in for the analytics library's hit builder (its obfuscated name is kept, since the app
// calls it): a(category, action, label) starts an event hit and a() gives its fields.
package com.google.b.a.a;

import java.util.LinkedHashMap;
import java.util.Map;

public final class au
{
    private final Map<String, String> fields = new LinkedHashMap<>();

    public static au a(String category, String action, String label)
    {
        au builder = new au();
        builder.fields.put("hitType", "event");
        builder.fields.put("eventCategory", category);
        builder.fields.put("eventAction", action);
        builder.fields.put("eventLabel", label);
        return builder;
    }

    public Map<String, String> a()
    {
        return new LinkedHashMap<>(this.fields);
    }
}
