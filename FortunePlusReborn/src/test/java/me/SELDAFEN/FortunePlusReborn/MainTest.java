/*
 * Drives the plug-in end to end through StandInServer: each test may write a config.yml under a
 * temporary root, enables the compiled classes, then feeds typed lines through run and checks the
 * captured text. Chat replies and console output share one byte buffer. Records on the "Minecraft"
 * logger are collected in logs by a handler that start attaches and removeHandler detaches after
 * each test. Lines beginning with "/" run as the player Steve and others as the console, while
 * "perm", "hold" and "break" set Steve's permissions and tool and simulate a block break.
 */
package me.SELDAFEN.FortunePlusReborn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Each test enables Main on the stand-in server, in a fresh class loader and server folder. */
class MainTest {
    /**
     * Pickaxe is shaped, with Flame hidden, Fortune 5 unhidden, an ampersand-coloured name and
     * damage 5; Plain has no Shaped key and an empty Enchantments map, and the tests expect it to
     * become a shapeless recipe without the hide-enchants flag.
     */
    private static final String TOOLS = "debug: false\nTools:\n"
            + "  Pickaxe:\n    Result: {material: diamond_pickaxe, name: '&6Hot &lpick', damage: 5}\n    Shaped: true\n"
            + "    Enchantments:\n      flame: {name: ARROW_FIRE, level: 1, hide: true}\n"
            + "      fortune: {name: LOOT_BONUS_BLOCKS, level: 5, hide: false}\n"
            + "  Plain:\n    Result: {material: iron_pickaxe, name: plain}\n    Enchantments: {}\n";

    /**
     * JUnit gives each test a new empty folder, so a config.yml written by one test never reaches
     * another.
     */
    @TempDir
    File root;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final List<String> logs = new ArrayList<>();
    /**
     * Keeps each record as its level plus raw message, e.g. "WARNING Default crafts has loaded !",
     * so tests can compare entries by index in arrival order.
     */
    private final Handler handler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            logs.add(record.getLevel() + " " + record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private StandInServer server;
    private JavaPlugin plugin;

    /**
     * A null config leaves the plug-in folder empty so the plug-in must write its own default; the
     * handler is attached before enabling so records logged during onEnable are caught.
     */
    private void start(String config) throws Exception {
        if (config != null) {
            configFile().getParentFile().mkdirs();
            Files.write(configFile().toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        Logger.getLogger("Minecraft").addHandler(handler);
        server = new StandInServer(root, new PrintStream(out, true, "UTF-8"));
        // Loads from target/classes, so the main classes must be compiled before these tests run.
        plugin = server.enable(new File("target/classes").toURI().toURL());
    }

    @AfterEach
    void removeHandler() {
        Logger.getLogger("Minecraft").removeHandler(handler);
    }

    private File configFile() {
        return new File(root, "plugins/FortunePlusReborn/config.yml");
    }

    /**
     * The buffer is cleared first, so the result holds only what these lines printed, in order; an
     * empty string means nothing was printed at all.
     */
    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString("UTF-8");
    }

    @Test
    void enableWritesConfigRegistersCommandsAndDefaultRecipes() throws Exception {
        start(null);
        // The file written when none exists holds only the debug flag.
        assertEquals("debug: false\n", new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8));
        assertTrue(run("/fortuneplusreborn").contains("You don't able to use"));
        assertTrue(run("/fpr help").contains("Check your permissions"));
        // With no permissions, tab completion offers just about and help.
        assertEquals("[about, help]\n", run("tab /fpr "));
        String recipes = run("recipes");
        for (String tier : new String[] {"STONE", "IRON", "DIAMOND"}) {
            // Without a Tools section each tier gets a default Flame recipe built from that tier's
            // pickaxe in the centre, fireballs and blaze powder.
            assertTrue(recipes.contains(tier + "_PICKAXE x1 ARROW_FIRE:1 name=null shape=CBC/BAB/CBC A=" + tier
                    + "_PICKAXE B=FIREBALL C=BLAZE_POWDER"), recipes);
        }
        // The missing-section error must come first and the fallback notice second, since logs is
        // read by index.
        assertTrue(logs.get(0).startsWith("SEVERE Config selections \"Tools\" is "), logs.toString());
        assertEquals("WARNING Default crafts has loaded !", logs.get(1));
        // Main.main is set on enable; "stop" calls onDisable, which must clear it, and handle
        // returns false for it.
        assertSame(plugin, plugin.getClass().getField("main").get(null));
        assertFalse(server.handle("stop"));
        assertNull(plugin.getClass().getField("main").get(null));
    }

    @Test
    void toolsSectionRegistersItsRecipesAndNoDefault() throws Exception {
        start(TOOLS);
        // Recipes print in config order, ampersand codes come back as section signs, and the
        // Pickaxe entry's shape prints empty.
        assertEquals("DIAMOND_PICKAXE x1 ARROW_FIRE:1 LOOT_BONUS_BLOCKS:5 name=\u00a76Hot \u00a7lpick damage=5 shape=\n"
                + "IRON_PICKAXE x1 name=plain shapeless\n", run("recipes"));
        // A valid Tools section means nothing at all is logged.
        assertTrue(logs.isEmpty(), logs.toString());
    }

    @Test
    void recipeBuilderMakesTheConfiguredResult() throws Exception {
        start(TOOLS);
        // Loaded through the plug-in's own loader so the class is the one the enabled plug-in
        // uses, with its static config state.
        Class<?> table = plugin.getClass().getClassLoader().loadClass("me.SELDAFEN.FortunePlusReborn.GamePlay.CraftingTable");
        Recipe shaped = (Recipe) table.getMethod("recipeBuilder", String.class).invoke(null, "Pickaxe");
        assertTrue(shaped instanceof ShapedRecipe);
        ItemStack result = shaped.getResult();
        assertEquals("DIAMOND_PICKAXE", result.getType().name());
        assertEquals("\u00a76Hot \u00a7lpick", result.getItemMeta().getDisplayName());
        assertEquals(1, result.getEnchantmentLevel(Enchantment.ARROW_FIRE));
        assertEquals(5, result.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS));
        // The configured damage of 5 must end up as the item's durability.
        assertEquals(5, result.getDurability());
        assertTrue(result.getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        Recipe plain = (Recipe) table.getMethod("recipeBuilder", String.class).invoke(null, "Plain");
        assertTrue(plain instanceof ShapelessRecipe);
        assertEquals("IRON_PICKAXE", plain.getResult().getType().name());
        assertFalse(plain.getResult().getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
    }

    @Test
    void permissionsListFollowsThePlayersPermissions() throws Exception {
        start(null);
        String reply = run("perm fortuneplusreborn.iron_ore", "perm fortuneplusreborn.reload", "/fpr");
        // The reply must be exactly four lines; granted permissions show after a green code,
        // missing ones after a red code.
        assertEquals(4, reply.split("\n").length);
        assertTrue(reply.contains("You can use \u00a7aIron ore"));
        assertTrue(reply.contains("You can use \u00a7aReload"));
        assertTrue(reply.contains("You don't able to use \u00a7cGold ore"));
        assertTrue(reply.contains("You don't able to use \u00a7cDebug"));
    }

    @Test
    void aboutShowsDescriptionAndDebugOnlyWithPermission() throws Exception {
        start(null);
        String about = run("/fpr about");
        // Consecutive player lines each carry the "[to Steve] " prefix added by the player's
        // sendMessage; the path is the plug-in folder under the temporary root.
        assertTrue(about.contains("Name: \u00a7fFortunePlusReborn\n[to Steve] \u00a77Version: \u00a7f1.0\n"
                + "[to Steve] \u00a77Authors: \u00a7fSELDAFEN\n[to Steve] \u00a77Config path: \u00a7f"
                + new File(root, "plugins/FortunePlusReborn").getPath() + "\n"), about);
        assertFalse(about.contains("Debug mode"));
        // The debug line appears only after the permission is granted, and the default flag is
        // off.
        assertTrue(run("perm fortuneplusreborn.debug", "/fpr about").contains("Debug mode: \u00a7cOFF"));
    }

    @Test
    void helpListsReloadAndDebugOnlyWithTheirPermissions() throws Exception {
        start(null);
        String help = run("/fpr help");
        assertFalse(help.contains("/fpr reload"));
        // The debug entry is matched as "/frp debug", exactly as the page prints it.
        assertFalse(help.contains("/frp debug"));
        help = run("perm fortuneplusreborn.reload", "perm fortuneplusreborn.debug", "/fpr help");
        assertTrue(help.contains("/fpr reload"));
        assertTrue(help.contains("/frp debug"));
    }

    @Test
    void reloadRepliesAndTellsTheConsoleOnlyWithPermission() throws Exception {
        start(null);
        // Without permission, reload prints nothing, not even to the console.
        assertEquals("", run("/fpr reload"));
        // Steve's reply comes first, then the console line without the player prefix.
        assertEquals("[to Steve] \u00a7eThat did nothink in this version ^^'\n"
                + "\u00a7aFortunePlusReborn v1.0 was be reloaded by Steve !\n",
                run("perm fortuneplusreborn.reload", "/fpr reload"));
    }

    @Test
    void debugTogglesTheSavedFlagAndEchoesArguments() throws Exception {
        start(null);
        assertEquals("", run("/fpr debug"));
        assertTrue(run("perm fortuneplusreborn.debug", "/fpr debug").contains("Debug mode is turned \u00a7aON"));
        // Toggling rewrites config.yml on disk; the second toggle below writes it back to false.
        assertEquals("debug: true\n", new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8));
        // With debug on and the permission held, the argument echo precedes the about reply.
        assertTrue(run("/fpr about").startsWith("[to Steve] \u00a78[DEBUG] \u00a77First argument : \u00a7oabout\n"));
        assertTrue(run("/fpr debug").contains("Debug mode is turned \u00a7cOFF"));
        assertEquals("debug: false\n", new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8));
    }

    @Test
    void unknownArgumentAndConsoleSender() throws Exception {
        start(null);
        assertTrue(run("/fpr nope").contains("\u00a7cInvalid argument"));
        // Without a leading slash the line runs as the console, which gets no reply; the refusal
        // only reaches the log as the last warning.
        assertEquals("", run("fpr"));
        assertEquals("WARNING Sorry but I'm lazzy uwu", logs.get(logs.size() - 1));
    }

    @Test
    void tabSuggestsByPermissionsAndOnlyForTheFirstArgument() throws Exception {
        start(null);
        // Permissions accumulate across run calls within a test; with debug added too, even the
        // partial "a" returns all four names, so suggestions are not filtered by prefix.
        assertEquals("[about, help, reload]\n", run("perm fortuneplusreborn.reload", "tab /fpr "));
        assertEquals("[about, debug, help, reload]\n", run("perm fortuneplusreborn.debug", "tab /fpr a"));
        // Removing reload with a leading minus changes both the list and its order.
        assertEquals("[about, help, debug]\n", run("perm -fortuneplusreborn.reload", "tab /fpr "));
        // Past the first argument the completion is a fixed one-item list.
        assertEquals("[:thinking:]\n", run("tab /fpr about "));
        assertEquals("[You can't use any command in console with this version ^^']\n", run("tab fpr "));
    }

    @Test
    void flameAndFortuneTurnIronOreIntoOneToFourIngots() throws Exception {
        start(null);
        run("perm fortuneplusreborn.iron_ore", "hold DIAMOND_PICKAXE ARROW_FIRE:1 LOOT_BONUS_BLOCKS:3");
        boolean more = false;
        // Fortune 3 gives 1 + nextInt(4), so 1 to 4 ingots; forty breaks that all yield one have
        // probability (1/4)^40, so more is practically certain to become true.
        for (int i = 0; i < 40; i++) {
            String drop = run("break IRON_ORE");
            assertTrue(drop.matches("dropped IRON_INGOT x[1-4]\n"), drop);
            more |= !drop.endsWith("x1\n");
        }
        assertTrue(more);
    }

    @Test
    void flameAloneMeltsOneGoldIngotAndFortuneAloneMultipliesTheOre() throws Exception {
        start(null);
        run("perm fortuneplusreborn.gold_ore", "hold IRON_PICKAXE ARROW_FIRE:1");
        // Flame without Fortune means fortune is 0, nextInt(1) returns 0, and exactly one ingot
        // drops.
        assertEquals("dropped GOLD_INGOT x1\n", run("break GOLD_ORE"));
        run("hold IRON_PICKAXE LOOT_BONUS_BLOCKS:2");
        // Fortune 2 without Flame keeps the ore itself and gives 1 + nextInt(3), so 1 to 3.
        assertTrue(run("break GOLD_ORE").matches("dropped GOLD_ORE x[1-3]\n"));
    }

    @Test
    void withoutPermissionOrEnchantmentTheOreDropsItself() throws Exception {
        start(null);
        run("perm fortuneplusreborn.iron_ore", "hold DIAMOND_PICKAXE ARROW_FIRE:1 LOOT_BONUS_BLOCKS:3");
        // Steve lacks the gold permission, so the listener returns early and the block's own
        // single drop appears.
        assertEquals("dropped GOLD_ORE x1\n", run("break GOLD_ORE"));
        run("hold STONE_PICKAXE");
        // A bare stone pickaxe has neither enchantment, so the listener returns before turning
        // drops off.
        assertEquals("dropped IRON_ORE x1\n", run("break IRON_ORE"));
    }
}
