// Stand-in for the Bukkit API (not the real one): a result with no ingredient set yet.
package org.bukkit.inventory;

public class ShapelessRecipe implements Recipe {
    private final ItemStack output;

    public ShapelessRecipe(ItemStack result) {
        this.output = new ItemStack(result);
    }

    @Override
    public ItemStack getResult() {
        return new ItemStack(output);
    }
}
