/*
 * A beneficial effect that, on the server each tick while active on a player, spawns or removes a
 * CubeOfAnnihilation tied to that player depending on the m_6144_ state and the worn chestplate.
 * The cube's UUID is kept in the player's persistent data, and getCubeEntity resolves it back to
 * the live entity, which lets spawnCube skip duplicates and removeCube discard it. m_6386_ removes
 * the cube and puts the annihilation chestplate on a 200-tick cooldown.
 */
package show.twilight.finale.potions;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import show.twilight.finale.init.ModItem;

import twilightforest.entity.CubeOfAnnihilation;
import twilightforest.init.TFEntities;

public class AnnihilationCubeEffect extends MobEffect {
    /**
     * Key in the player's persistent NBT, so a cube spawned on an earlier tick can still be found
     * and removed later.
     */
    private static final String CUBE_UUID_KEY = "CubeEntity";

    public AnnihilationCubeEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x56cbfd);
    }

    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity instanceof Player player) {
            if (pLivingEntity.m_9236_().m_5776_()) return; // Only run server-side
            ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);

            // Nothing happens while m_6144_ is false. When it is true, the annihilation chestplate
            // off cooldown spawns a cube; otherwise the cube is removed, and if that chestplate is
            // worn it must be on cooldown, which is then restarted at 200 every tick and can't
            // expire while m_6144_ stays true.
            if (player.m_6144_()) {
                if (chestplate.m_41720_() == ModItem.ANNIHILATION_CHESTPLATE.get() && !player.m_36335_().m_41519_(chestplate.m_41720_())) {
                    spawnCube(player);
                } else {
                    removeCube(player);
                    if (chestplate.m_41720_() == ModItem.ANNIHILATION_CHESTPLATE.get()) {
                        player.m_36335_().m_41524_(chestplate.m_41720_(), 200); // 10 seconds cooldown
                    }
                }
            }
        }
    }

    private void spawnCube(Player player) {
        // Non-null only if the stored UUID resolves to a live CubeOfAnnihilation, so a stale UUID
        // lets a new cube spawn and overwrite it.
        if (getCubeEntity(player.m_9236_(), player) != null) return; // Already has a cube

        CubeOfAnnihilation cube = new CubeOfAnnihilation(TFEntities.CUBE_OF_ANNIHILATION.get(), player.m_9236_(), player);
        cube.m_6034_(player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_());
        player.m_9236_().m_7967_(cube);
        setCubeUUID(player, cube);
    }

    private void removeCube(Player player) {
        CubeOfAnnihilation cube = getCubeEntity(player.m_9236_(), player);
        if (cube != null) {
            cube.m_146870_();
        }
        // Cleared even when no cube was found, so a stale UUID doesn't linger.
        clearCubeUUID(player);
    }

    /**
     * Same 200-tick cooldown as the tick path, called only from m_6386_.
     */
    private void applyChestplateCooldown(LivingEntity pLivingEntity) {
        if (pLivingEntity instanceof Player player) {
            if (player.m_9236_().m_5776_()) return;
            ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
            if (chestplate.m_41720_() == ModItem.ANNIHILATION_CHESTPLATE.get()) {
                player.m_36335_().m_41524_(chestplate.m_41720_(), 200); // 10 seconds cooldown
            }
        }
    }

    @Nullable
    private static CubeOfAnnihilation getCubeEntity(Level level, Player player) {
        UUID cubeUUID = getCubeUUID(player);
        if (cubeUUID == null) return null;
        // Lookup by UUID is done only on a ServerLevel; any other level gives null.
        if (level instanceof ServerLevel serverLevel) {
            if (serverLevel.m_8791_(cubeUUID) instanceof CubeOfAnnihilation c) return c;
        }
        return null;
    }

    @Nullable
    private static UUID getCubeUUID(Player player) {
        CompoundTag nbt = player.getPersistentData();
        // Without the key the player has no cube on record and null is returned.
        if (nbt.m_128403_(CUBE_UUID_KEY)) {
            return nbt.m_128342_(CUBE_UUID_KEY);
        }
        return null;
    }

    private static void setCubeUUID(Player player, CubeOfAnnihilation cube) {
        CompoundTag nbt = player.getPersistentData();
        nbt.m_128362_(CUBE_UUID_KEY, cube.m_20148_());
    }

    private static void clearCubeUUID(Player player) {
        CompoundTag nbt = player.getPersistentData();
        nbt.m_128473_(CUBE_UUID_KEY);
    }

    @Override
    public void m_6386_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        super.m_6386_(pLivingEntity, pAttributeMap, pAmplifier);
        if (pLivingEntity instanceof Player player) {
            if (player.m_9236_().m_5776_()) return;
            removeCube(player);
            applyChestplateCooldown(pLivingEntity);
        }
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier) {
        return true; // Run every tick
    }
}
