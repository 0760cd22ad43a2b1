// Stand-in for Hadean Breathe's mod class vzling.hadean.breathe.HadeanBreatheMod: its FIRE rarity.
package vzling.hadean.breathe;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

public class HadeanBreatheMod {
	public static final Rarity FIRE = Rarity.create("FIRE", ChatFormatting.RED);
}
