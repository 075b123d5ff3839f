// Stand-in for the Bukkit server API: a plug-in's YAML config.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> values = new LinkedHashMap<>();

    public String getString(String path) {
        // Top-level keys only; Bukkit also resolves dotted paths.
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    /** Reads the file; a missing or empty one leaves the config empty. */
    public void load(File file) {
        try {
            Map<String, Object> read = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
            values = read == null ? new LinkedHashMap<>() : read;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
