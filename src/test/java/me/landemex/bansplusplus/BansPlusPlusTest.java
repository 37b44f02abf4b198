/*
 * Plays the plug-in end to end through ExampleServer: each test feeds lines such as "join NAME
 * PERMS", "NAME /command" or "NAME click SLOT" to the host and checks what the host printed into
 * one shared buffer. Before each test the plugins folder is deleted, the static session list is
 * emptied and a new host is built, which enables the plug-in. Written records are read only after
 * stop. Tests that restart must join their players again, since a new host has none.
 */
package me.landemex.bansplusplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.Stream;

import example.ExampleServer;
import me.landemex.bansplusplus.ui.mainUI;
import me.landemex.bansplusplus.ui.unPunish;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/**
 * The plug-in's uses played through the example host, as its input lines, then the rules they
 * rest on. The tests run in target/test-server, whose plugins/ folder each test starts without.
 */
class BansPlusPlusTest {
    private static final File DATA = new File("plugins/BansPlusPlus");
    /**
     * Shared by every host a test starts and emptied only by play, so after setUp it still holds
     * the enable lines that the first test checks.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private ExampleServer server;

    @BeforeEach
    void startOnAnEmptyServerFolder() throws Exception {
        if (new File("plugins").exists()) {
            try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
                // Reverse order deletes the deepest paths first, because File.delete will not
                // remove a folder that still has entries.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        // A real server loads the plug-in anew, so no session of an earlier test is left.
        Main.activePunishments.clear();
        start();
    }

    private void start() throws Exception {
        // The host's constructor makes it the server behind the static Bukkit calls, replacing the
        // one before it.
        server = new ExampleServer(new PrintStream(output, true, "UTF-8"));
        server.load(new File("../classes"));
    }

    /** Plays the input lines and returns what the server printed for them. */
    private String play(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Waits for the plug-in's writes, then reads Bob's records from history.yml. */
    private List<String> bobsRecords() throws Exception {
        // Bob's offline-mode UUID comes from his name alone, so this key finds his records again
        // after a restart.
        String key = "history." + Bukkit.getPlayerExact("Bob").getUniqueId();
        // stop disables the plug-in and joins its asynchronous task threads, so history.yml is
        // fully written before it is read.
        server.stop();
        return YamlConfiguration.loadConfiguration(new File(DATA, "history.yml")).getStringList(key);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void startPrintsItsLinesAndCopiesTheDefaultsOnlyWhenAbsent() throws Exception {
        assertTrue(new String(output.toByteArray(), StandardCharsets.UTF_8).startsWith(
                "console: [Bans++] Plugin initialised successfully!\nconsole: [Bans++] Created by Tamsin\nconsole: [Bans++] Enjoy!\n"));
        Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        // SnakeYAML reads an unquoted 1.13 as the Double 1.13, so this passes only when plugin.yml
        // gives the version as a quoted string.
        assertEquals("1.13", description.get("api-version"));
        assertTrue(new File(DATA, "history.yml").isFile());
        File config = new File(DATA, "config.yml");
        assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("times:"));
        write(config, "edited: true\n");
        // A second enable must leave the edited file as written, because the defaults are copied
        // only when config.yml is absent.
        start();
        assertEquals("edited: true\n", new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    void paxeGivesTheBanHammerOnlyToPlayersWithThePermission() throws Exception {
        String out = play("join Staff ban++.paxe", "join Guest", "Staff /paxe", "Guest /paxe", "console /paxe");
        assertTrue(out.contains("Staff gets IRON_AXE x1 §c§lBan Hammer [Ban players by hitting them with this]\n"));
        // Splitting gives one piece more than there are matches, so a result of 1 means exactly
        // one axe was handed out.
        assertEquals(1, out.split(" gets ").length - 1);
    }

    @Test
    void punishOpensThePunishGui() throws Exception {
        String out = play("join Staff *", "join Bob", "Staff /punish Bob");
        assertTrue(out.endsWith("Staff opens §c§lPunish GUI (27 slots)\n"
                + "  4: PLAYER_HEAD x1 §cBob [§7Player being banned]\n"
                + "  10: CHEST x1 §cHistory [§7Displays in chat the players history!]\n"
                + "  12: IRON_AXE x1 §cBan [§7The player has't been banned before]\n"
                + "  14: BEDROCK x1 §cUn Punish [§7Remove any punishemnts the player is facing]\n"
                + "  16: PAPER x1 §cMute [§7Remove any punishment from the player]\n"
                + "  22: BARRIER x1 §cClose [§7Closes the GUI]\n"), out);
    }

    @Test
    void banRunsThePublicCommandsAndKeepsTheRecordOnDisk() throws Exception {
        String out = play("join Staff *", "join Bob", "Staff /punish Bob", "Staff click 12");
        assertTrue(out.contains("  13: IRON_AXE x1 §cSecond offence [§7The player will be banned for §c7d§7.]\n"));
        out = play("Staff click 13", "Staff click 10", "Staff click 15");
        // The host prints "issued server command" only when a player chats a command, so the
        // plug-in ran the tempban as Staff.
        assertTrue(out.contains("console: Staff issued server command: /tempban Bob 7d Fly\n"));
        List<String> records = bobsRecords();
        // An equal list after a second enable shows that the record was kept on disk, neither lost
        // nor duplicated.
        start();
        play("join Bob");
        assertEquals(records, bobsRecords());
        assertEquals(1, records.size());
        // A record is '&'-separated: staff, reason, start and end in epoch seconds, the time text,
        // then two flags. The history test shows 'false&true' as a public ban and 'true&false' as
        // a silent mute.
        String[] fields = records.get(0).split("&");
        assertEquals("Staff Fly 7d false true", String.join(" ", fields[0], fields[1], fields[4], fields[5], fields[6]));
        assertEquals(7 * 24 * 3600, Long.parseLong(fields[3]) - Long.parseLong(fields[2]), 1);
    }

    @Test
    void muteRunsTheSilentCommandsOnTheAccountNameAndRecordsTheMute() throws Exception {
        play("join Staff *", "join Bob", "Staff /punish Bob");
        // Bob shows a nickname, as chat plug-ins set it; commands still need his account name.
        Player bob = Bukkit.getPlayerExact("Bob");
        // The only session's punished player becomes a proxy that answers getDisplayName with
        // "~Bobby" and passes every other call to the real Bob.
        Main.activePunishments.get(0).punished = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
                new Class<?>[] {Player.class},
                (proxy, method, args) -> method.getName().equals("getDisplayName") ? "~Bobby" : method.invoke(bob, args));
        String out = play("Staff click 16", "Staff click 15", "Staff click 10", "Staff click 11");
        assertTrue(out.contains("console: Staff issued server command: /mute Bob 100y Spam -s\n"), out);
        String[] fields = bobsRecords().get(0).split("&");
        assertEquals("Staff Spam 100y true false", String.join(" ", fields[0], fields[1], fields[4], fields[5], fields[6]));
        // 100 years of 365 days is 100 × 365 × 86400 = 3153600000. That is past the int maximum of
        // 2147483647, hence the long literal.
        assertEquals(100 * 365 * 86400L, Long.parseLong(fields[3]) - Long.parseLong(fields[2]), 1);
    }

    @Test
    void historyShowsOneChestPerRecord() throws Exception {
        play("join Bob");
        String key = "history." + Bukkit.getPlayerExact("Bob").getUniqueId();
        // Turns "history.<uuid>" into the nested YAML keys history: and <uuid>:, with the two
        // records listed under the latter.
        write(new File(DATA, "history.yml"), key.replace(".", ":\n  ") + ":\n"
                + "  - Staff&Fly&1700000000&1700604800&7d&false&true\n"
                + "  - Mod&Spam&1700000000&4102444800&100y&true&false\n");
        // Dates print in the default zone. In UTC, 1700000000 is 22:13:20 14-11-2023 and
        // 4102444800 is 00:00:00 01-01-2100.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        start();
        String out = play("join Staff *", "join Bob", "Staff /punish Bob", "Staff click 10");
        // One chest per record, titled with its start. The 2023 end has passed, so that record
        // shows Expired Yes, while the record ending in 2100 shows No.
        assertTrue(out.endsWith("Staff opens §c§lHistory (54 slots)\n"
                + "  0: CHEST x1 §c22:13:20 14-11-2023 [§cPunishment Info, §2Type §e» §6Ban, §2Reason §e» §6Fly,"
                + " §2Time §e» §67d, §2Punished §e» §622:13:20 14-11-2023, §2Expires §e» §622:13:20 21-11-2023,"
                + " §2Expired §e» §6Yes, §2Visibility §e» §6Public]\n"
                + "  1: CHEST x1 §c22:13:20 14-11-2023 [§cPunishment Info, §2Type §e» §6Mute, §2Reason §e» §6Spam,"
                + " §2Time §e» §6100y, §2Punished §e» §622:13:20 14-11-2023, §2Expires §e» §600:00:00 01-01-2100,"
                + " §2Expired §e» §6No, §2Visibility §e» §6Silent]\n"
                + "  49: BARRIER x1 §cClose [§7Closes the GUI]\n"), out);
    }

    @Test
    void theOlderStaticMenusKeepNoItemsOfAnEarlierViewer() throws Exception {
        play("join Staff *", "join Guest");
        mainUI.initialize();
        unPunish.initialize();
        // Each menu is built once for Staff and then for Guest, who holds no permissions. Guest's
        // copies must show none of the items built for Staff.
        mainUI.GUI(Bukkit.getPlayerExact("Staff"));
        unPunish.GUI(Bukkit.getPlayerExact("Staff"));
        Player guest = Bukkit.getPlayerExact("Guest");
        assertTrue(Stream.of(mainUI.GUI(guest).getContents()).allMatch(Objects::isNull));
        assertTrue(Stream.of(unPunish.GUI(guest).getContents()).allMatch(Objects::isNull));
    }

    @Test
    void unPunishRunsTheUnmuteAndUnbanCommands() throws Exception {
        String out = play("join Staff *", "join Bob", "Staff /punish Bob", "Staff click 14", "Staff click 11",
                "Staff click 15");
        // The host knows only the plug-in's own commands, so /unmute gets "Unknown command". The
        // plug-in still goes on to /unban after it.
        assertTrue(out.contains("console: Staff issued server command: /unmute Bob\n"
                + "to Staff: Unknown command: unmute\n"
                + "console: Staff issued server command: /unban Bob\n"), out);
    }

    @Test
    void clickingTheHeadSpectatesTheTarget() throws Exception {
        String out = play("join Staff *", "join Bob", "Staff /punish Bob", "Staff click 4");
        // A host player's x is 16 times the number of players who joined earlier, so Bob, the
        // second to join, stands at x=16.
        assertTrue(out.endsWith("Staff is now in game mode SPECTATOR\nStaff teleports to Bob at x=16\n"), out);
        assertTrue(Main.activePunishments.isEmpty());
    }

    @Test
    void closeEndsTheSessionAndTheNextPunishStartsAFreshOne() throws Exception {
        play("join Staff *", "join Bob", "Staff /punish Bob", "Staff click 22");
        assertTrue(Main.activePunishments.isEmpty());
        String out = play("Staff /punish Bob", "Staff click 12");
        assertTrue(out.contains("Staff opens §c§lPunish Time"));
        // Opening the time menu makes this host fire a close event for the main menu, yet exactly
        // one session must remain.
        assertEquals(1, Main.activePunishments.size());
        play("Staff close");
        assertTrue(Main.activePunishments.isEmpty());
    }

    @Test
    void recordsCountEachTimeUnitAndNothingForAnUnknownOne() throws Exception {
        // A month counts as 28 days and an unknown unit such as x adds no time. So 3mo must give 3
        // × 28 × 86400 = 7257600 seconds, and 3x must give 0.
        String[] units = {"s", "m", "h", "d", "w", "mo", "x"};
        long[] seconds = {1, 60, 3600, 86400, 604800, 28 * 86400, 0};
        for (int i = 0; i < units.length; i++) {
            server.stop();
            // history.yml is not cleared between rounds, so records pile up and the newest is read
            // from the end of the list.
            write(new File(DATA, "config.yml"), "times:\n  ban:\n    1:\n      command: 3" + units[i] + "\n");
            start();
            play("join Staff *", "join Bob", "Staff /punish Bob", "Staff click 12", "Staff click 11", "Staff click 10",
                    "Staff click 11");
            List<String> records = bobsRecords();
            String[] fields = records.get(records.size() - 1).split("&");
            assertEquals(3 * seconds[i], Long.parseLong(fields[3]) - Long.parseLong(fields[2]), 1, units[i]);
        }
    }

    @Test
    void permissionsHideMenuItems() throws Exception {
        String out = play("join Staff ban++.ban ban++.ban2 ban++.public", "join Bob", "Staff /punish Bob");
        assertTrue(out.endsWith("(27 slots)\n  12: IRON_AXE x1 §cBan [§7The player has't been banned before]\n"), out);
        out = play("Staff click 12");
        assertTrue(out.endsWith("(27 slots)\n  13: IRON_AXE x1 §cSecond offence [§7The player will be banned for §c7d§7.]\n"), out);
        out = play("Staff click 13");
        assertTrue(out.endsWith("(36 slots)\n"), out);
    }

    @Test
    void aClickOnAnEmptySlotDoesNothing() throws Exception {
        play("join Staff *", "join Bob", "Staff /punish Bob");
        assertEquals("", play("Staff click 0"));
        assertTrue(play("Staff click 12").contains("Staff opens §c§lPunish Time"));
    }

    @Test
    void aStaffPlayersClicksDriveOnlyTheirOwnSession() throws Exception {
        play("join Staff *", "join Mod *", "join Bob", "Staff /punish Bob", "Mod /punish Bob");
        String out = play("Mod click 12");
        assertTrue(out.startsWith("Mod opens §c§lPunish Time"), out);
        assertFalse(out.contains("Staff opens"));
        assertTrue(play("Staff click 16").startsWith("Staff opens §c§lMute Time"));
    }

    @Test
    void punishNeedsTheNameOfAnOnlinePlayer() throws Exception {
        // A bare /punish gets the plugin.yml usage because the executor returns false, and an
        // offline name gets the prefixed notice. The console's /punish prints nothing, because the
        // host echoes no console commands and the executor ignores non-players.
        assertEquals("console: Staff joined the game\n"
                + "console: Staff issued server command: /punish\n"
                + "to Staff: /punish <player>\n"
                + "console: Staff issued server command: /punish Nobody\n"
                + "to Staff: [Bans++] Nobody is not online.\n",
                play("join Staff *", "Staff /punish", "Staff /punish Nobody", "console /punish Staff"));
    }
}
