// Stand-in for Twilight Forest's twilightforest.world.components.structures.StructureTFDecorator: the palette a castle piece passes on to the pieces it adds (the stand-in pieces build from fixed blocks, so it carries nothing).
package twilightforest.world.components.structures;

public class StructureTFDecorator {
}
