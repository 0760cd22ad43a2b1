// Stand-in for Twilight Forest's twilightforest.world.components.structures.finalcastle.FinalCastleDungeonExitComponent: the dungeon room whose steps lead on.
package twilightforest.world.components.structures.finalcastle;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;

import twilightforest.init.TFStructurePieceTypes;

public class FinalCastleDungeonExitComponent extends FinalCastleDungeonRoom31Component {

	public FinalCastleDungeonExitComponent(CompoundTag nbt) {
		super(TFStructurePieceTypes.TFFCDunEx, nbt);
	}

	public FinalCastleDungeonExitComponent(int genDepth, int x, int y, int z, Direction direction) {
		super(TFStructurePieceTypes.TFFCDunEx, genDepth, x, y, z, direction);
	}

	@Override
	public void addChildren(StructurePiece parent, StructurePieceAccessor list, RandomSource random) {
		BoundingBox box = this.m_73547_();
		Rotation direction = this.findStairDirectionTowards(parent.m_73547_().m_162395_(), parent.m_73547_().m_162398_());
		FinalCastleDungeonStepsComponent steps = new FinalCastleDungeonStepsComponent(this.getGenDepth() + 1, box.m_162395_() + 15, box.m_162396_(), box.m_162398_() + 15, direction.m_55954_(Direction.SOUTH));
		list.m_142679_(steps);
		steps.m_214092_(this, list, random);
	}

	public Rotation findStairDirectionTowards(int x, int z) {
		BoundingBox box = this.m_73547_();
		int dx = x - (box.m_162395_() + box.maxX()) / 2;
		int dz = z - (box.m_162398_() + box.maxZ()) / 2;
		if (Math.abs(dz) >= Math.abs(dx)) {
			return dz >= 0 ? Rotation.NONE : Rotation.CLOCKWISE_180;
		}
		return dx >= 0 ? Rotation.COUNTERCLOCKWISE_90 : Rotation.CLOCKWISE_90;
	}
}
