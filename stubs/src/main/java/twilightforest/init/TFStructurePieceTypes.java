// Stand-in for Twilight Forest's twilightforest.init.TFStructurePieceTypes: the piece types of the final castle pieces, each loading its piece from NBT.
package twilightforest.init;

import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

import twilightforest.world.components.structures.finalcastle.FinalCastleBellTower21Component;
import twilightforest.world.components.structures.finalcastle.FinalCastleBossGazeboComponent;
import twilightforest.world.components.structures.finalcastle.FinalCastleDungeonExitComponent;
import twilightforest.world.components.structures.finalcastle.FinalCastleDungeonForgeRoomComponent;
import twilightforest.world.components.structures.finalcastle.FinalCastleDungeonStepsComponent;
import twilightforest.world.components.structures.finalcastle.FinalCastleLargeTowerComponent;

/**
 * Plain fields entered in no registry; the mod registers each piece type by name so saved pieces
 * can be loaded back.
 */
public class TFStructurePieceTypes {
	public static final StructurePieceType TFFCLaTo = tag -> new FinalCastleLargeTowerComponent(tag);
	public static final StructurePieceType TFFCBel21 = tag -> new FinalCastleBellTower21Component(tag);
	public static final StructurePieceType TFFCBoGaz = tag -> new FinalCastleBossGazeboComponent(tag);
	public static final StructurePieceType TFFCDunEx = tag -> new FinalCastleDungeonExitComponent(tag);
	public static final StructurePieceType TFFCDunSt = tag -> new FinalCastleDungeonStepsComponent(tag);
	public static final StructurePieceType TFFCDunBoR = tag -> new FinalCastleDungeonForgeRoomComponent(tag);
}
