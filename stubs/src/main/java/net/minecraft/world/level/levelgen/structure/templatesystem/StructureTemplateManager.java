// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: templates read from the classpath (data/ns/structures/path.nbt, gzipped NBT).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplateManager {
	public final Map<ResourceLocation, Optional<StructureTemplate>> templates = new HashMap<>();

	public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
		return templates.computeIfAbsent(id, StructureTemplateManager::load);
	}

	/**
	 * Only the classpath path is tried, and a read error throws here. The game also searches its
	 * other template sources, and on a failed load it logs the error and returns empty.
	 */
	private static Optional<StructureTemplate> load(ResourceLocation id) {
		String path = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".nbt";
		try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				return Optional.empty();
			}
			DataInputStream data = new DataInputStream(new GZIPInputStream(in));
			byte type = data.readByte();
			data.readUTF();
			Object root = readPayload(data, type);
			StructureTemplate template = new StructureTemplate();
			fill(template, asMap(root));
			return Optional.of(template);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read structure template " + path, e);
		}
	}

	private static void fill(StructureTemplate template, Map<String, Object> root) {
		List<Object> sizeList = asList(root.get("size"));
		Vec3i size = sizeList.size() == 3 ? new Vec3i(asInt(sizeList.get(0)), asInt(sizeList.get(1)), asInt(sizeList.get(2))) : Vec3i.ZERO;
		// This stub keeps only the first of several palettes, while the game keeps them all and
		// picks one for each placement. When both keys exist, the game reads palettes ahead of
		// palette.
		List<Object> palette = root.containsKey("palette") ? asList(root.get("palette")) : asList(asList(root.get("palettes")).get(0));
		List<BlockState> states = new ArrayList<>();
		for (Object entry : palette) {
			states.add(readState(asMap(entry)));
		}
		List<StructureTemplate.BlockInfo> blocks = new ArrayList<>();
		// This stub reads no block entity data and no entities list.
		for (Object entry : asList(root.get("blocks"))) {
			Map<String, Object> block = asMap(entry);
			List<Object> pos = asList(block.get("pos"));
			BlockState state = states.get(asInt(block.get("state")));
			blocks.add(new StructureTemplate.BlockInfo(new BlockPos(asInt(pos.get(0)), asInt(pos.get(1)), asInt(pos.get(2))), state));
		}
		template.setLayout(size, blocks);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static BlockState readState(Map<String, Object> entry) {
		ResourceLocation name = new ResourceLocation((String) entry.get("Name"));
		Block block = name.equals(new ResourceLocation("minecraft", "air")) ? null : ForgeRegistries.BLOCKS.getValue(name);
		if (block == null) {
			block = Blocks.f_50016_;
		}
		BlockState state = block.m_49966_();
		if (entry.get("Properties") instanceof Map<?, ?> properties) {
			for (Map.Entry<?, ?> property : properties.entrySet()) {
				Property found = block.m_49965_().getProperty((String) property.getKey());
				if (found != null) {
					Optional<Comparable> value = found.getValue((String) property.getValue());
					if (value.isPresent()) {
						state = state.m_61124_(found, value.get());
					}
				}
			}
		}
		return state;
	}

	private static Object readPayload(DataInputStream in, byte type) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 7: {
				byte[] bytes = new byte[in.readInt()];
				in.readFully(bytes);
				return bytes;
			}
			case 8: return in.readUTF();
			case 9: {
				byte elementType = in.readByte();
				int length = in.readInt();
				List<Object> list = new ArrayList<>(length);
				for (int i = 0; i < length; i++) {
					list.add(readPayload(in, elementType));
				}
				return list;
			}
			case 10: {
				Map<String, Object> map = new LinkedHashMap<>();
				byte entryType;
				while ((entryType = in.readByte()) != 0) {
					String key = in.readUTF();
					map.put(key, readPayload(in, entryType));
				}
				return map;
			}
			case 11: {
				int[] ints = new int[in.readInt()];
				for (int i = 0; i < ints.length; i++) {
					ints[i] = in.readInt();
				}
				return ints;
			}
			case 12: {
				long[] longs = new long[in.readInt()];
				for (int i = 0; i < longs.length; i++) {
					longs[i] = in.readLong();
				}
				return longs;
			}
			default:
				throw new IOException("Unknown NBT tag type " + type);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> asMap(Object value) {
		return value instanceof Map ? (Map<String, Object>) value : Map.of();
	}

	@SuppressWarnings("unchecked")
	private static List<Object> asList(Object value) {
		return value instanceof List ? (List<Object>) value : List.of();
	}

	private static int asInt(Object value) {
		return ((Number) value).intValue();
	}
}
