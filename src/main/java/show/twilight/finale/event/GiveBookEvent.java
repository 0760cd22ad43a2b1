/*
 * Gives a player a one-time hint book on first entering the skylight forest dimension and on first
 * standing inside the final castle. Each gift is recorded as a boolean flag in the player's
 * persistent data. The tick handler checks both conditions on the server once every 20 ticks, and
 * the clone handler copies the flags to the new player after a death so the books are not handed
 * out again.
 */
package show.twilight.finale.event;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import twilightforest.init.TFLandmark;
import twilightforest.util.LandmarkUtil;
import twilightforest.util.LegacyLandmarkPlacements;
import twilightforest.world.components.structures.util.ProgressionStructure;
import twilightforest.world.components.structures.util.StructureHints;

@Mod.EventBusSubscriber(modid = "twilightforest_finale")
public class GiveBookEvent {

	/**
	 * These are keys in the player's persistent NBT. A missing key reads as false, so each new
	 * player gets each book once.
	 */
	private static final String HAS_RECEIVED_CASTLE_NOTE = "tf_finale_has_received_castle_note";
	private static final String HAS_RECEIVED_SKYLIGHT_NOTE = "tf_finale_has_received_skylight_note";

	private static final ResourceKey<Level> SKYLIGHT_FOREST_KEY = ResourceKey.m_135785_(Registries.f_256858_, ResourceLocation.fromNamespaceAndPath("twilightforest", "skylight_forest"));

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs only in the END phase, only on the server, and only when game time is a multiple of
		// 20, which is once a second at the normal tick rate.
		if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_() && event.player.m_9236_().m_46467_() % 20L == 0L) {
			ServerPlayer player = (ServerPlayer)event.player;
			ServerLevel level = player.m_284548_();
			CompoundTag persistentData = player.getPersistentData();

			// Dimension keys are compared by reference here. The skylight book has 5 pages.
			if (level.m_46472_() == SKYLIGHT_FOREST_KEY && !persistentData.m_128471_(HAS_RECEIVED_SKYLIGHT_NOTE)) {
				giveBook(player, persistentData, HAS_RECEIVED_SKYLIGHT_NOTE, "skylight", 5);
			}

			// The landmark search is skipped for good once the castle note has been recorded.
			if (!persistentData.m_128471_(HAS_RECEIVED_CASTLE_NOTE)) {
				BlockPos pos = player.m_20183_();
				// Searches from the player's chunk coordinates (block >> 4, so x = 100 gives chunk
				// 6). The nearest start is kept only if its bounding box contains the player and
				// its structure is a ProgressionStructure, and the legacy placement must then
				// confirm that the landmark at this block is the final castle.
				LandmarkUtil.locateNearestLandmarkStart(level, SectionPos.m_123171_(pos.m_123341_()), SectionPos.m_123171_(pos.m_123343_()))
						.filter(struct -> struct.m_73601_().m_71051_(pos) && struct.m_226861_() instanceof ProgressionStructure)
						.ifPresent(struct -> {
							if (LegacyLandmarkPlacements.pickLandmarkAtBlock(pos.m_123341_(), pos.m_123343_(), level) == TFLandmark.FINAL_CASTLE) {
								giveBook(player, persistentData, HAS_RECEIVED_CASTLE_NOTE, "castle", 4);
							}
						});
			}

		}
	}

	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event){
		// Flags are copied only on death, and only when the old data has the key; otherwise the
		// new player's data is left untouched.
		if (event.isWasDeath()) {
			CompoundTag oldData = event.getOriginal().getPersistentData();
			CompoundTag newData = event.getEntity().getPersistentData();
			if (oldData.m_128441_(HAS_RECEIVED_SKYLIGHT_NOTE)) {
				newData.m_128379_(HAS_RECEIVED_SKYLIGHT_NOTE, oldData.m_128471_(HAS_RECEIVED_SKYLIGHT_NOTE));
			}

			if (oldData.m_128441_(HAS_RECEIVED_CASTLE_NOTE)) {
				newData.m_128379_(HAS_RECEIVED_CASTLE_NOTE, oldData.m_128471_(HAS_RECEIVED_CASTLE_NOTE));
			}
		}
	}

	private static void giveBook(ServerPlayer player, CompoundTag data, String tag, String bookId, int pages) {
		// The flag is set before the book is handed over, so a full inventory cannot cause a
		// repeat gift. A book that does not fit in the inventory is dropped at the player instead.
		data.m_128379_(tag, true);
		ItemStack book = StructureHints.HintConfig.book(bookId, pages);
		if (!player.m_150109_().m_36054_(book)) {
			player.m_36176_(book, false);
		}

		// The notice is sent whether the book went into the inventory or was dropped.
		player.m_213846_(Component.m_237115_("chat.twilightforest_finale.pick_note"));
	}
}
