/*
 * Each test gets a new Server that loads the plug-in from the test class path and enables it, and
 * the test expects the plug-in to write its config under BrandingManager in a fresh temporary
 * plugins folder. Commands go through dispatch with an in-memory sender that records every message
 * it receives and holds the manage permission while manager is true. To change the plug-in's
 * behaviour, tests edit config.yml with set and then run "bm reloadconfig", so that the next
 * command reads the edited file.
 */
package xyz.torronex.brandingmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Loads the plug-in through the stand-in server, as a server loads it, and runs its commands. */
class MainTest {
    /**
     * Gray plus strikethrough codes before the dashes; branding output puts one of these above and
     * one below its text, with an empty line outside each.
     */
    private static final String LINE = "§7§m---------------------------------------------------";

    /**
     * JUnit gives each test its own empty folder, so every test starts without a config.yml.
     */
    @TempDir
    File plugins;
    private Server server;
    private Path config;
    private final List<String> sent = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test method, so this flag is true again at the start
     * of every test.
     */
    private boolean manager = true;
    private final CommandSender sender = new CommandSender() {
        public void sendMessage(String message) {
            sent.add(message);
        }

        public boolean hasPermission(String name) {
            // Only the exact node brandingmanager.manage is granted; every other permission check
            // fails.
            return manager && name.equals("brandingmanager.manage");
        }
    };

    @BeforeEach
    void enable() throws Exception {
        server = new Server(plugins);
        server.load(getClass().getClassLoader());
        config = plugins.toPath().resolve("BrandingManager/config.yml");
    }

    private List<String> run(String line) {
        sent.clear();
        server.dispatch(sender, line);
        // Returns a copy because the next run clears sent, which would empty a list a test is
        // still holding.
        return new ArrayList<>(sent);
    }

    private void set(String key, String value) throws Exception {
        // With (?m), ^ and $ match at each line, so the whole line for the key is rewritten. For
        // example, set("Shop", "&bJoin") turns "Shop: anything" into "Shop: '&bJoin'". "Shop" does
        // not match "ShopEnabled:" because the colon must follow the key directly, and the value
        // must not contain a single quote.
        Files.writeString(config, Files.readString(config).replaceAll("(?m)^" + key + ":.*$", key + ": '" + value + "'"));
    }

    @Test
    void enablingWritesBundledConfigOnceAndDisablingKeepsEdits() throws Exception {
        assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes()), Files.readString(config));
        run("website");
        Files.writeString(config, "Website: edited\n");
        // A second server on the same folder enables the plug-in again; the edit must survive, so
        // defaults are copied only when the file is absent.
        new Server(plugins).load(getClass().getClassLoader());
        assertEquals("Website: edited\n", Files.readString(config));
        server.disable();
        assertEquals("Website: edited\n", Files.readString(config));
    }

    /**
     * Each pair is a command and the config key it shows: website and forums share Website, and
     * store and shop share Shop.
     */
    @ParameterizedTest
    @CsvSource({"website,Website", "forums,Website", "store,Shop", "shop,Shop", "teamspeak,Teamspeak", "discord,Discord", "twitter,Twitter"})
    void brandingCommandShowsItsTextOnlyWhenEnabled(String command, String key) throws Exception {
        set(key, "&bJoin &lus &zsoon");
        set("DisabledMessage", "&cOff");
        run("bm reloadconfig");
        // &b and &l become section codes, but &z is left as typed because z is not a colour or
        // format character.
        assertEquals(List.of("", LINE, "§bJoin §lus &zsoon", LINE, ""), run(command));
        set(key + "Enabled", "Disabled");
        run("bm reloadconfig");
        assertEquals(List.of("§cOff"), run(command));
        set(key + "Enabled", "Maybe");
        run("bm reloadconfig");
        // A value that is neither Enabled nor Disabled makes the command send nothing at all.
        assertEquals(List.of(), run(command));
    }

    @Test
    void statusPanelNeedsManagePermission() {
        for (String label : List.of("bm", "BrandingManager")) {
            List<String> panel = run(label);
            assertTrue(panel.contains("§cBranding Manager Version: §a1.2.5"));
            for (String key : List.of("Discord", "Teamspeak", "Shop", "Website", "Twitter")) {
                assertTrue(panel.contains("§a" + key + " Branding is: Enabled"), key);
            }
        }
        // The unknown subcommand reload gets no reply.
        assertEquals(List.of(), run("bm reload"));
        manager = false;
        assertEquals(List.of("§cYou do not have permission to use this command, The permission is: brandingmanager.manage"), run("bm"));
    }

    @Test
    void reloadconfigAppliesTheEditedFile() throws Exception {
        // Index 2 is the text: 0 is the empty line and 1 is the separator.
        assertEquals("§aDiscord: §fhttps://discord.example.com", run("discord").get(2));
        set("Discord", "&9New");
        assertEquals(List.of("§cConfiguration reloaded!"), run("bm reloadconfig"));
        assertEquals("§9New", run("discord").get(2));
    }
}
