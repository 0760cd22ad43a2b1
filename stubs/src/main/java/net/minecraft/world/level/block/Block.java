// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block type with its state definition, default state and item.
package net.minecraft.world.level.block;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	private static final List<BlockState> STATE_IDS = new ArrayList<>();

	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		this.m_7926_(builder);
		this.stateDefinition = builder.create();
		this.m_49959_(this.stateDefinition.m_61090_());
	}

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.m_83048_(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
	}

	public static synchronized void registerStateId(BlockState state) {
		STATE_IDS.add(state);
	}

	public static int getId(@Nullable BlockState state) {
		return state == null ? 0 : Math.max(0, STATE_IDS.indexOf(state));
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	public StateDefinition<Block, BlockState> m_49965_() {
		return stateDefinition;
	}

	protected final void m_49959_(BlockState state) {
		this.defaultState = state;
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	@Nullable
	public BlockState m_5573_(BlockPlaceContext context) {
		return this.m_49966_();
	}

	@Override
	public Item m_5456_() {
		return Item.f_41373_.getOrDefault(this, Items.f_41852_);
	}

	public String m_7705_() {
		ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
		return key == null ? "block.unregistered" : "block." + key.m_135827_() + "." + key.m_135815_().replace('/', '.');
	}

	public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
		// Decides by m_41691_ on the stack from m_21205_ being above 1, where Forge asks the
		// player whether the held item is the correct tool for drops.
		return !properties.requiresTool() || player.m_21205_().m_41691_(state) > 1.0F;
	}

	/**
	 * An empty body: unlike Minecraft, breaking gives no stats, exhaustion or drops.
	 */
	public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
	}

	@Nullable
	public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
		// Always null, so no tool changes any block, where Forge's default gives, for example,
		// stripped logs for an axe.
		return null;
	}

	public boolean isAirBlock() {
		return properties.isAir();
	}

	public boolean isInTag(TagKey<Block> tag) {
		// Reads tag JSON from the classpath and follows nested "#" references, where Minecraft
		// checks the tags loaded into its block registry.
		ResourceLocation key = Blocks.IDS.getOrDefault(this, ForgeRegistries.BLOCKS.getKey(this));
		return key != null && tagEntries(tag.location(), new HashSet<>()).contains(key);
	}

	private static Set<ResourceLocation> tagEntries(ResourceLocation tag, Set<ResourceLocation> visited) {
		Set<ResourceLocation> entries = new HashSet<>();
		if (!visited.add(tag)) {
			return entries;
		}
		String path = "data/" + tag.m_135827_() + "/tags/blocks/" + tag.m_135815_() + ".json";
		try (InputStream in = Block.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				return entries;
			}
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			for (JsonElement element : json.getAsJsonArray("values")) {
				String id = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
				if (id.startsWith("#")) {
					entries.addAll(tagEntries(new ResourceLocation(id.substring(1)), visited));
				} else {
					entries.add(new ResourceLocation(id));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read block tag " + path, e);
		}
		return entries;
	}

	@Override
	public String toString() {
		ResourceLocation key = ForgeRegistries.BLOCKS.getKey(this);
		return key == null ? getClass().getSimpleName() : key.toString();
	}
}
