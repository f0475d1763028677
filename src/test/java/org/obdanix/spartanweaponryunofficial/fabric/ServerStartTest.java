/*
 * Starts the mod once as a server over an edited config file, then checks what that start leaves
 * behind: registry entries, config values, quiver handling and the hammer slam trait. start must
 * run before every test: it writes the config, launches, then registers the test items quiver and
 * hammer. All tests share the static registries, the items and the temp game directory, so tag and
 * registry changes made in one test stay visible to the others.
 */
package org.obdanix.spartanweaponryunofficial.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.event.lifecycle.v1.CommonLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.obdanix.spartanweaponryunofficial.api.APIConfigValues;
import org.obdanix.spartanweaponryunofficial.api.trait.HammerSlamWeaponTrait;
import org.obdanix.spartanweaponryunofficial.event.ReloadResourceEventHandler;
import org.obdanix.spartanweaponryunofficial.fabric.neoforge.capabilities.ItemCapabilityHelper;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredHolder;
import org.obdanix.spartanweaponryunofficial.fabric.registry.DeferredRegister;
import org.obdanix.spartanweaponryunofficial.init.ModBlockEntities;
import org.obdanix.spartanweaponryunofficial.init.ModCapabilities;
import org.obdanix.spartanweaponryunofficial.init.ModSounds;
import org.obdanix.spartanweaponryunofficial.inventory.QuiverMenu;
import org.obdanix.spartanweaponryunofficial.util.OilHelper;

/** The mod started as a server in the stand-in host, over a config file a user edited. */
class ServerStartTest {
    private static final String MOD = "spartan_weaponry_unofficial";
    @TempDir
    static Path gameDir;
    static DeferredHolder<Item, Item> quiver;
    static DeferredHolder<Item, Item> hammer;

    @BeforeAll
    static void start() throws Exception {
        // The config is written before launch, so the mod's first read sees the edited values
        // instead of writing its defaults.
        Files.createDirectories(gameDir.resolve("config"));
        // damageBonusCheckArmorValue holds the string "yes" where a boolean belongs, and
        // damageBonusRidingVelocityForMaxBonus is left out. The config test therefore sees one
        // value taken, one default kept on a type mismatch, and one default filled in.
        Files.writeString(gameDir.resolve("config/spartan_weaponry_unofficial-common.json"),
                "{\"damageBonusCheckArmorValue\": \"yes\", \"damageBonusMaxArmorValue\": 12.5}");
        Launcher.launch(EnvType.SERVER, gameDir);
        // Test items get their own namespace. items.register runs last, after both registerItem
        // calls, so both entries are added.
        DeferredRegister.Items items = DeferredRegister.createItems("test");
        quiver = items.registerItem("quiver", Item::new);
        // The hammer gets durability 100 so the slam's cost shows up as a damage value on the
        // stack.
        hammer = items.registerItem("hammer", Item::new, p -> p.durability(100));
        items.register();
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD, path);
    }

    @Test
    void commonStartRegistersTheModsEntries() {
        assertSame(ModSounds.HAMMER_SLAMS_INTO_GROUND.get(), BuiltInRegistries.SOUND_EVENT.getValue(id("hammer_slams_into_ground")));
        assertSame(ModBlockEntities.EXTENDED_SKULL_TYPE.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("extended_skull")));
        // Asking the oil effects registry for an id nobody registered gives back the none entry.
        assertSame(OilHelper.NONE.get(), BuiltInRegistries.REGISTRY.getValue(id("oil_effects")).getValue(id("unknown")));
    }

    @Test
    void editedConfigValuesReachTheApiAndWrongTypesKeepTheirDefaults() throws Exception {
        // 12.5 is read as written. "yes" is not a boolean, so damageBonusCheckArmorValue keeps its
        // default of false.
        assertEquals(12.5f, APIConfigValues.damageBonusMaxArmorValue);
        assertFalse(APIConfigValues.damageBonusCheckArmorValue);
        assertEquals(0.25f, APIConfigValues.damageBonusRidingVelocityForMaxBonus);
        // Reading the file back shows the missing key was added with its default of 0.25.
        JsonObject file = JsonParser.parseString(Files.readString(gameDir.resolve("config/spartan_weaponry_unofficial-common.json"))).getAsJsonObject();
        assertEquals(0.25, file.get("damageBonusRidingVelocityForMaxBonus").getAsDouble());
    }

    @Test
    void quiversFollowTheTagAndOpenOnARightClickOnABlock() {
        MappedRegistry<Item> itemRegistry = (MappedRegistry<Item>) BuiltInRegistries.ITEM;
        itemRegistry.bindTag(ReloadResourceEventHandler.QUIVERS, List.of(quiver.get()));
        // Firing TAGS_LOADED with client set to false lets the mod read the tag as a server would.
        // An arrow is outside the tag, so it gets no quiver handler.
        CommonLifecycleEvents.TAGS_LOADED.invoker().onTagsLoaded(RegistryAccess.EMPTY, false);
        assertNull(ItemCapabilityHelper.getCapability(new ItemStack(Items.ARROW), ModCapabilities.QUIVER_HANDLER));

        BlockHitResult hit = new BlockHitResult(Vec3.ZERO, new BlockPos(0, 0, 0));
        ServerPlayer holder = new ServerPlayer(new ServerLevel());
        // Only the off hand holds the quiver, and the right click uses that hand, so the callback
        // opens QuiverMenu and answers SUCCESS.
        holder.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(quiver.get()));
        assertEquals(InteractionResult.SUCCESS, UseBlockCallback.EVENT.invoker().interact(holder, holder.level(), InteractionHand.OFF_HAND, hit));
        assertInstanceOf(QuiverMenu.class, holder.containerMenu);

        ServerPlayer other = new ServerPlayer(new ServerLevel());
        // A player holding only an arrow gets PASS, so other handling can go on, and no menu
        // opens.
        other.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.ARROW));
        assertEquals(InteractionResult.PASS, UseBlockCallback.EVENT.invoker().interact(other, other.level(), InteractionHand.MAIN_HAND, hit));
        assertNull(other.containerMenu);

        // The tag is emptied, but endDataPackReload with success false keeps the old quiver list.
        // Only a successful reload rebuilds the list from the now-empty tag.
        itemRegistry.bindTag(ReloadResourceEventHandler.QUIVERS, List.of());
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(new MinecraftServer(), null, false);
        assertEquals(List.of(quiver.get()), ReloadResourceEventHandler.quivers);
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(new MinecraftServer(), null, true);
        assertEquals(List.of(), ReloadResourceEventHandler.quivers);
    }

    /**
     * Places a living entity at height 0 on the given x and z, adds it to its level and returns it
     * for chaining.
     */
    private static <T extends LivingEntity> T at(T entity, double x, double z) {
        entity.setPos(x, 0, z);
        entity.level().addFreshEntity(entity);
        return entity;
    }

    /**
     * Builds a player for the level's side, with base attack damage 8 and the hammer in its main
     * hand. Five ticks bring its attack strength to full, which the slam needs.
     */
    private static Player fullyChargedPlayer(Level level) {
        Player player = level.isClientSide() ? new LocalPlayer((ClientLevel) level) : new ServerPlayer((ServerLevel) level);
        at(player, 0, 0).getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(8);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(hammer.get()));
        for (int i = 0; i < 5; i++) player.tick();
        return player;
    }

    private static InteractionResult slam(Player player) {
        // The hit is on the block under the player, at y -1, since the player stands at y 0.
        UseOnContext context = new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, new BlockPos(0, -1, 0)));
        return new HammerSlamWeaponTrait("hammer_slam", MOD).useOn(context);
    }

    @Test
    void hammerSlamHurtsAndKnocksBackWhatIsInTheBoxOnly() {
        ServerLevel level = new ServerLevel();
        // The player stands at the origin on team red. The target is one block east, outside is
        // two east, the ally is one block south on the same team, an armor stand is one block west
        // and a marker stand is one block north.
        Player player = fullyChargedPlayer(level);
        player.team = "red";
        LivingEntity target = at(new LivingEntity(level), 1, 0);
        LivingEntity outside = at(new LivingEntity(level), 2, 0);
        LivingEntity ally = at(new LivingEntity(level), 0, 1);
        ally.team = "red";
        ArmorStand stand = at(new ArmorStand(level), -1, 0);
        ArmorStand marker = at(new ArmorStand(level), 0, -1);
        marker.setMarker(true);

        // The slam answers PASS even when it lands. The target and the armor stand drop from 20 to
        // 16 health, 4 each with base attack damage 8.
        assertEquals(InteractionResult.PASS, slam(player));
        assertEquals(16, target.getHealth());
        assertEquals(16, stand.getHealth());
        assertNotEquals(Vec3.ZERO.toString(), target.getDeltaMovement().toString());
        // The player, the entity two blocks out, the teammate and the marker keep full health and
        // no motion. So the hit box reaches one block but not two, and it skips teammates and
        // markers.
        for (LivingEntity untouched : List.of(player, outside, ally, marker)) {
            assertEquals(20, untouched.getHealth());
            assertEquals(Vec3.ZERO.toString(), untouched.getDeltaMovement().toString());
        }
        ItemStack weapon = player.getMainHandItem();
        // One slam costs the hammer 2 durability, plays one sound and sends one explosion
        // particle.
        assertEquals(2, weapon.getDamageValue());
        assertEquals(List.of(ModSounds.HAMMER_SLAMS_INTO_GROUND.get()), level.playedSounds);
        assertEquals(List.of(ParticleTypes.EXPLOSION), level.sentParticles);
        assertTrue(player.getCooldowns().isOnCooldown(weapon));
        assertEquals(0, player.getAttackStrengthScale(0));

        // Five more ticks pass, but the second slam still does nothing: health stays 16 and no
        // second sound plays.
        for (int i = 0; i < 5; i++) player.tick();
        assertEquals(InteractionResult.PASS, slam(player));
        assertEquals(16, target.getHealth());
        assertEquals(1, level.playedSounds.size());
    }

    @Test
    void hammerSlamDoesNothingOnAClientOrBelowFullStrength() {
        ClientLevel clientLevel = new ClientLevel();
        LivingEntity clientTarget = at(new LivingEntity(clientLevel), 1, 0);
        // On a client level the slam does nothing, even fully charged, and the target keeps 20
        // health.
        assertEquals(InteractionResult.PASS, slam(fullyChargedPlayer(clientLevel)));
        assertEquals(20, clientTarget.getHealth());

        ServerLevel level = new ServerLevel();
        LivingEntity target = at(new LivingEntity(level), 1, 0);
        Player player = fullyChargedPlayer(level);
        // Resetting the ticker and ticking once leaves attack strength below full. So nothing is
        // hit, no sound plays and no cooldown starts.
        player.resetAttackStrengthTicker();
        player.tick();
        assertEquals(InteractionResult.PASS, slam(player));
        assertEquals(20, target.getHealth());
        assertTrue(level.playedSounds.isEmpty());
        assertFalse(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
    }
}
