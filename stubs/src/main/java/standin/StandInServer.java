/*
 * Stand-in for a Minecraft server (not a real one): it loads one plug-in, enables it, and runs the
 * lines a person types, as the console or as the one player, "Steve". No world, no network.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, ConsoleCommandSender {
    private final File root;
    private final PrintStream out;
    private final List<Recipe> recipes = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<String> permissions = new HashSet<>();
    private ItemStack hand = new ItemStack(Material.AIR);
    private JavaPlugin plugin;

    private final Player player = new Player() {
        @Override
        public void sendMessage(String message) {
            out.println("[to Steve] " + message);
        }

        @Override
        public String getName() {
            return "Steve";
        }

        @Override
        public boolean hasPermission(String name) {
            // Only names added with "perm" count; Bukkit falls back to a permission's declared
            // default when it is unset, while here an unset permission is always false.
            return permissions.contains(name);
        }

        @Override
        public PlayerInventory getInventory() {
            return () -> hand;
        }
    };

    /** The server's folder is root (null: the current folder); the plug-in's is root/plugins/name. */
    public StandInServer(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** java -jar bukkit-stand-in.jar plugin.jar, then one line a command. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(null, System.out);
        server.enable(new File(args[0]).toURI().toURL());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (boolean running = true; running;) {
            String line = in.readLine();
            running = line != null;
            try {
                running = server.handle(running ? line : "stop");
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }

    /** Loads the plug-in from this jar or folder, its own classes first, and enables it. */
    public JavaPlugin enable(URL pluginClassPath) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {pluginClassPath}, StandInServer.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded == null) {
                        try {
                            loaded = findClass(name);
                        } catch (ClassNotFoundException e) {
                            return super.loadClass(name, resolve);
                        }
                    }
                    return loaded;
                }
            }
        };
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(new File(root, "plugins"), description.getName()));
        plugin.onEnable();
        return plugin;
    }

    /** Runs one typed line; false once the server has stopped. */
    public boolean handle(String line) throws Exception {
        String[] words = line.trim().split(" ");
        switch (words[0]) {
            case "":
                return true;
            case "stop":
                plugin.onDisable();
                return false;
            case "perm":
                if (words[1].startsWith("-")) {
                    permissions.remove(words[1].substring(1));
                } else {
                    permissions.add(words[1]);
                }
                return true;
            case "hold":
                hand = new ItemStack(Material.valueOf(words[1]));
                for (String ench : Arrays.copyOfRange(words, 2, words.length)) {
                    String[] nameLevel = ench.split(":");
                    hand.addUnsafeEnchantment(Enchantment.getByName(nameLevel[0]), Integer.parseInt(nameLevel[1]));
                }
                return true;
            case "break":
                breakBlock(Material.valueOf(words[1]));
                return true;
            case "recipes":
                for (Recipe recipe : recipes) {
                    out.println(describe(recipe));
                }
                return true;
            case "tab":
                String typed = line.replaceFirst("^\\s*tab ?", "");
                String[] parts = typed.replaceFirst("^/", "").split(" ", -1);
                PluginCommand tabbed = plugin.getCommand(parts[0]);
                if (tabbed != null) {
                    out.println(tabbed.tabComplete(sender(typed), parts[0], Arrays.copyOfRange(parts, 1, parts.length)));
                }
                return true;
            default:
                String label = words[0].replaceFirst("^/", "");
                PluginCommand command = plugin.getCommand(label);
                if (command == null) {
                    out.println("Unknown command: " + label);
                } else {
                    command.execute(sender(line.trim()), label, Arrays.copyOfRange(words, 1, words.length));
                }
                return true;
        }
    }

    private CommandSender sender(String typed) {
        return typed.startsWith("/") ? player : this;
    }

    /** The player breaks a block: listeners first, then the block's own drop unless one turned it off. */
    private void breakBlock(Material type) throws Exception {
        List<ItemStack> drops = new ArrayList<>();
        World world = (location, item) -> {
            drops.add(item);
            return new Item() { };
        };
        Location location = new Location();
        BlockBreakEvent event = new BlockBreakEvent(new Block() {
            @Override
            public Material getType() {
                return type;
            }

            @Override
            public World getWorld() {
                return world;
            }

            @Override
            public Location getLocation() {
                return location;
            }
        }, player);
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.setAccessible(true);
                    // Every matching handler is called in whatever order reflection lists the
                    // methods, ignoring EventPriority and ignoreCancelled, both of which Bukkit
                    // honours.
                    method.invoke(listener, event);
                }
            }
        }
        // Only the drop flag is checked, so a cancelled event still drops here, whereas Bukkit
        // does not break the block when the event is cancelled.
        if (event.isDropItems()) {
            world.dropItemNaturally(location, new ItemStack(type));
        }
        for (ItemStack drop : drops) {
            out.println("dropped " + drop.getType() + " x" + drop.getAmount());
        }
    }

    private static String describe(Recipe recipe) {
        ItemStack result = recipe.getResult();
        StringBuilder text = new StringBuilder(result.getType() + " x" + result.getAmount());
        for (Map.Entry<Enchantment, Integer> ench : result.getEnchantments().entrySet()) {
            text.append(' ').append(ench.getKey().getName()).append(':').append(ench.getValue());
        }
        text.append(" name=").append(result.getItemMeta().getDisplayName());
        if (result.getDurability() != 0) {
            text.append(" damage=").append(result.getDurability());
        }
        if (recipe instanceof ShapedRecipe) {
            ShapedRecipe shaped = (ShapedRecipe) recipe;
            text.append(" shape=").append(String.join("/", shaped.getShape()));
            for (Map.Entry<Character, ItemStack> ingredient : shaped.getIngredientMap().entrySet()) {
                text.append(' ').append(ingredient.getKey()).append('=').append(ingredient.getValue().getType());
            }
        } else {
            text.append(" shapeless");
        }
        return text.toString();
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        // The owner plug-in is ignored and handlers are looked up anew at each break, unlike
        // Bukkit, which binds them to the owning plug-in when registerEvents is called.
        return (listener, owner) -> listeners.add(listener);
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    @Override
    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }
}
