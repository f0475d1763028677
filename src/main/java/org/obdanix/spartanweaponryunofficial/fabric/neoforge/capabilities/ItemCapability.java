package org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * NeoForge {@code ItemCapability<T, C>} 的简易替代：每个 capability 只保存一个提供者，
 * 绑定到一组物品。
 *
 * @param <T> capability 类型
 * @param <C> 上下文类型（仅用于泛型签名，不保存）
 */
public final class ItemCapability<T, C> {

    /** 提供者及其适用的物品集合。 */
    private record Registration<T>(
            BiFunction<ItemStack, Object, T> provider,
            Set<Item> items) {}

    private final Identifier id;
    private final Class<T> typeClass;

    /** 由 {@link #registerProvider} 填充；后注册的覆盖先注册的。 */
    private Registration<T> registration;

    private ItemCapability(Identifier id, Class<T> typeClass) {
        this.id = id;
        this.typeClass = typeClass;
    }

    /** 创建无上下文 capability。 */
    public static <T> ItemCapability<T, Void> createVoid(Identifier id, Class<T> typeClass) {
        return new ItemCapability<>(id, typeClass);
    }

    /** 创建带上下文类型的 capability。 */
    public static <T, C> ItemCapability<T, C> create(Identifier id, Class<T> typeClass, Class<C> contextClass) {
        // contextClass only fixes the type parameter C and is not stored.
        return new ItemCapability<>(id, typeClass);
    }

    /** 此 capability 的注册 id。 */
    public Identifier id() {
        return id;
    }

    public Class<T> typeClass() {
        return typeClass;
    }

    /** 将提供者绑定到一组物品，替换之前的注册。 */
    void registerProvider(BiFunction<ItemStack, ? super Object, ? extends T> provider, Item[] items) {
        // The items are copied into a new HashSet, so later changes to the array have no effect
        // and duplicates collapse. Any earlier registration is replaced, not merged.
        registration = new Registration<>((BiFunction<ItemStack, Object, T>) provider, new HashSet<>(Arrays.asList(items)));
    }

    /**
     * 返回 {@code stack} 的 capability；无注册或物品未注册时返回 {@code null}。
     */
    T getCapability(ItemStack stack, Object context) {
        // The field is read once, so the null check, membership test and provider call all use the
        // same registration.
        Registration<T> reg = registration;
        if (reg == null) {
            return null;
        }
        // Matching uses the stack's Item alone; count and components are ignored.
        if (!reg.items.contains(stack.getItem())) {
            return null;
        }
        return reg.provider.apply(stack, context);
    }

    /** 如果 {@code item} 已为此 capability 注册则返回 true。 */
    boolean isRegisteredFor(Item item) {
        Registration<T> reg = registration;
        return reg != null && reg.items.contains(item);
    }
}
