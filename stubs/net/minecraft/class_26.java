// Stand-in: Minecraft PersistentStateManager; the states are saved by Java serialization.
package net.minecraft;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Path directory;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(Path directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
        return (T) loaded.computeIfAbsent(id, key -> {
            Path file = directory.resolve(id + ".dat");
            if (!Files.exists(file)) return create.get();
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
                return read.apply((class_2487) in.readObject());
            } catch (IOException | ClassNotFoundException e) {
                throw new IllegalStateException("Could not read " + file, e);
            }
        });
    }

    /** Called by the host when the server stops: writes each changed state. */
    public void save() throws IOException {
        Files.createDirectories(directory);
        for (Map.Entry<String, class_18> entry : loaded.entrySet()) {
            if (!entry.getValue().dirty) continue;
            try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(directory.resolve(entry.getKey() + ".dat")))) {
                // The state's compound is written bare; the game wraps it under a data key with a
                // DataVersion.
                out.writeObject(entry.getValue().method_75(new class_2487()));
            }
            entry.getValue().dirty = false;
        }
    }
}
