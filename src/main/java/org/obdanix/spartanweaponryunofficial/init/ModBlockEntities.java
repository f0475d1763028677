/*
 * Declares the mod's block entity types in a deferred register under its namespace. Its entries
 * are registered when SpartanWeaponryFabric calls REGISTER.register().
 */
package org.obdanix.spartanweaponryunofficial.init;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.obdanix.spartanweaponryunofficial.block.entity.ExtendedSkullBlockEntity;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredHolder;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredRegister;

public class ModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "spartan_weaponry_unofficial");

	/**
	 * No block of this code uses the type yet, so its block set is empty.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ExtendedSkullBlockEntity>> EXTENDED_SKULL_TYPE = REGISTER.register("extended_skull",
			() -> new BlockEntityType<>(ExtendedSkullBlockEntity::new, Set.of()));
}
