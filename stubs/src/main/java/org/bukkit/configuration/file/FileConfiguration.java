// Stand-in of the Bukkit server API: the real one comes with the server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Values under paths whose keys are joined by a dot. */
public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** A new list; empty where the path holds no list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object values = get(path);
        if (values instanceof List) {
            for (Object value : (List<?>) values) {
                // Any non-null element is turned into text here, while Bukkit keeps only strings
                // and primitive wrappers.
                if (value != null) list.add(value.toString());
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
            section = (Map<String, Object>) section.get(keys[i]);
        }
        // Null is stored here as a value, unlike Bukkit, which removes the key when set is given
        // null.
        section.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    public abstract String saveToString();

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }
}
