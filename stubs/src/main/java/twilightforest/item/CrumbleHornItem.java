// Stand-in for Twilight Forest's twilightforest.item.CrumbleHornItem: a horn that, while blown, crumbles the blocks in front of its user.
package twilightforest.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CrumbleHornItem extends Item {
	private static final int REACH = 3;

	public CrumbleHornItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		player.m_6672_(hand);
		return InteractionResultHolder.m_19096_(player.m_21120_(hand));
	}

	@Override
	public int m_8105_(ItemStack stack) {
		return 72000;
	}

	@Override
	public void m_5929_(Level level, LivingEntity living, ItemStack stack, int count) {
		if (!level.f_46443_ && count % 5 == 0) {
			this.doCrumble(level, living);
		}
	}

	private int doCrumble(Level level, LivingEntity living) {
		Vec3 eye = living.m_146892_();
		Vec3 look = living.m_20154_();
		int crumbled = 0;
		for (int step = 1; step <= REACH; step++) {
			Vec3 at = eye.m_82549_(look.m_82490_(step));
			BlockPos pos = new BlockPos((int) Math.floor(at.f_82479_), (int) Math.floor(at.f_82480_), (int) Math.floor(at.f_82481_));
			if (this.crumbleBlock(level, living, pos)) {
				crumbled++;
			}
		}
		return crumbled;
	}

	private boolean crumbleBlock(Level level, LivingEntity living, BlockPos pos) {
		// Always false and changes no block, so doCrumble counts zero; the mod's horn does crumble
		// the blocks it reaches.
		return false;
	}

	protected void postTrigger(LivingEntity living) {
	}
}
