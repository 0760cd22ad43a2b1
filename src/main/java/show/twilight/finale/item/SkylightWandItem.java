/*
 * Lets a server-side player move between Level.f_46428_ and the twilightforest:skylight_forest
 * dimension, going to whichever of the two they are not in. From any other dimension, nobody is
 * moved. teleportToDimension looks up the target level on the player's server and passes it to
 * changeDimension with a new TFTeleporter(false).
 */
package show.twilight.finale.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import twilightforest.world.TFTeleporter;

public class SkylightWandItem extends Item {
    public SkylightWandItem(Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // m_41524_ gets this item and 100 on every server-side use, even when no teleport
            // follows.
            player.m_36335_().m_41524_(this, 100);
            ResourceKey<Level> skylightForestKey = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.fromNamespaceAndPath("twilightforest", "skylight_forest"));
            ResourceKey<Level> overworldKey = Level.f_46428_;
            if (level.m_46472_() == overworldKey) {
                this.teleportToDimension(serverPlayer, skylightForestKey);
            } else if (level.m_46472_() == skylightForestKey) {
                this.teleportToDimension(serverPlayer, overworldKey);
            }
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    private void teleportToDimension(ServerPlayer player, ResourceKey<Level> targetDimensionKey) {
        ServerLevel targetLevel = player.f_8924_.m_129880_(targetDimensionKey);
        // If the server gives no level for the key, the use ends without moving the player.
        if (targetLevel != null) {
            TFTeleporter teleporter = new TFTeleporter(false);
            player.changeDimension(targetLevel, teleporter);
        }
    }
}
