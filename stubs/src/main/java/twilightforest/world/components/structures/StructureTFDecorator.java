// Stand-in for Twilight Forest's structure decorator: the block palette a castle piece passes on to the pieces it adds.
package twilightforest.world.components.structures;

import net.minecraft.world.level.block.state.BlockState;

public class StructureTFDecorator {
    public final BlockState blockState;

    public StructureTFDecorator(BlockState blockState) {
        this.blockState = blockState;
    }
}
