/*
 * Enables the plugin on StandInServer in the working folder and gathers, through a print stream,
 * every line sent to players and the console; received() splits that text into lines. clean()
 * resets plugins/ between tests, start() enables and then runs command lines, and run() runs lines
 * on a server that may not be enabled.
 */
package io.github.pelrivan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import standin.StandInServer;

/**
 * The plugin on the stand-in server, in the tests' working folder target/test-server, with the
 * lines that players and the console receive.
 */
class ServerRun {

    final ByteArrayOutputStream received = new ByteArrayOutputStream();
    final StandInServer server = new StandInServer(new PrintStream(received, true));
    Main plugin;

    /**
     * Empties plugins/ and opts out of the usage report, so that no test posts it.
     */
    static void clean() throws IOException {
        if (new File("plugins").exists()) {
            try (Stream<Path> files = Files.walk(Paths.get("plugins"))) {
                // Reverse order visits files before their folders, so each folder is already empty
                // when it is deleted.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // The guid is present, so Metrics keeps this file and reads the opt-out.
        write("plugins/PluginMetrics/config.yml", "opt-out: true\nguid: test\n");
    }

    static void write(String path, String text) throws IOException {
        Files.createDirectories(Paths.get(path).getParent());
        Files.write(Paths.get(path), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    ServerRun start(String... lines) throws Exception {
        plugin = (Main) server.enable();
        return run(lines);
    }

    ServerRun run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
        return this;
    }

    List<String> received() {
        String text = new String(received.toByteArray(), StandardCharsets.UTF_8);
        // An empty buffer gives an empty list rather than one empty line; lines split on the
        // platform separator that println writes.
        return text.isEmpty() ? Arrays.<String>asList() : Arrays.asList(text.split(System.lineSeparator()));
    }
}
