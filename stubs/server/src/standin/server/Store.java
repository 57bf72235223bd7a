package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The server's records: named tables of JSON objects, seeded from seed.json (each top-level key a
 * table). Values are compared by their text, so 12 and "12" match. Handlers run one at a time
 * (the server locks the store around each), so no further locking is needed inside.
 */
public class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();

    Store(JSONObject seed) {
        for (String name : seed.keySet()) {
            JSONArray rows = seed.getJSONArray(name);
            for (int i = 0; i < rows.size(); i++) {
                table(name).add(rows.getJSONObject(i));
            }
        }
    }

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JSONObject> findAll(String table, String key, Object value) {
        return table(table).stream().filter(row -> same(row.get(key), value)).collect(Collectors.toList());
    }

    /** The first row whose key has this value, or null. */
    public JSONObject find(String table, String key, Object value) {
        List<JSONObject> rows = findAll(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds the row with the next free "id" (one above the largest) and returns it. */
    public JSONObject insert(String table, JSONObject row) {
        int id = table(table).stream().mapToInt(r -> r.getIntValue("id")).max().orElse(0) + 1;
        row.put("id", id);
        table(table).add(row);
        return row;
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && Objects.equals(String.valueOf(a), String.valueOf(b));
    }
}
